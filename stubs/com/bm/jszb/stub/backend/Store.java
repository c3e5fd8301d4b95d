// Stand-in for the app's backend: the in-memory state that the stand-in server keeps between calls.
package com.bm.jszb.stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

/**
 * Everything the stand-in holds. Records are JSON objects whose keys are the names the app's beans
 * read; lists keep insertion order. All access goes through the server's handlers, which lock the
 * store while they run.
 */
public class Store {

    private final AtomicInteger seq = new AtomicInteger(1000);

    /** Accounts by id; "password" holds the 3DES text exactly as the app sends it. */
    public final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    public final Map<String, Integer> tokens = new HashMap<>();
    /** Verification codes by mobile (a stand-in for the SMS gateway: they are printed, not sent). */
    public final Map<String, String> codes = new HashMap<>();
    /** "follower:followed". */
    public final Set<String> follows = new HashSet<>();
    /** Posts of the show circle; each holds "thumbs" and "collectors" (user ids) and "comreplyList". */
    public final List<JSONObject> shows = new ArrayList<>();
    public final List<JSONObject> complaints = new ArrayList<>();
    public final List<JSONObject> feedback = new ArrayList<>();
    /** Approval (identity) submissions by "userId:roleType". */
    public final Map<String, JSONObject> approvals = new LinkedHashMap<>();
    /** Chat groups by group id. */
    public final Map<String, JSONObject> groups = new LinkedHashMap<>();
    /** Chat settings by "userId:otherId:chat". */
    public final Map<String, JSONObject> chatSettings = new HashMap<>();
    public final List<JSONObject> onlineMatches = new ArrayList<>();
    public final List<JSONObject> offlineMatches = new ArrayList<>();
    /** Project items of offline matches (each with "matchGroup"). */
    public final List<JSONObject> matchItems = new ArrayList<>();
    /** Online match entries (videos) with their comments, votes and gifts. */
    public final List<JSONObject> videos = new ArrayList<>();
    public final List<JSONObject> gifts = new ArrayList<>();
    /** Orders of every kind; none is ever paid. */
    public final List<JSONObject> orders = new ArrayList<>();
    public final List<JSONObject> magazines = new ArrayList<>();
    public final List<JSONObject> journals = new ArrayList<>();
    public final List<JSONObject> articles = new ArrayList<>();
    public final List<JSONObject> tags = new ArrayList<>();
    public final List<JSONObject> banners = new ArrayList<>();
    public final List<JSONObject> findBanners = new ArrayList<>();
    public final List<JSONObject> adverts = new ArrayList<>();
    public final List<JSONObject> complaintTypes = new ArrayList<>();
    public final List<JSONObject> rechargeScales = new ArrayList<>();
    /** The fields an approval names as the applicant's strengths ("tagType", "tagName"). */
    public final List<JSONObject> fieldTags = new ArrayList<>();
    /** Reading records: "userId:articleId" in reading order. */
    public final List<String> readings = new ArrayList<>();
    /** Article collections: "userId:articleId". */
    public final Set<String> articleCollections = new HashSet<>();
    /** Magazine notices switched on: "userId:magazineId". */
    public final Set<String> magazineNotices = new HashSet<>();
    /** Matches whose rule dialog a user turned off: "userId:matchId". */
    public final Set<String> ruleDialogsOff = new HashSet<>();
    /** Account records by user id. */
    public final Map<Integer, List<JSONObject>> accountRecords = new HashMap<>();
    /** Chat messages of the /gym/ backend (friend requests, transfers). */
    public final List<JSONObject> messages = new ArrayList<>();
    /** Friendships of the /gym/ backend: "a:b" with a &lt; b. */
    public final Set<String> friends = new HashSet<>();
    /** Touched by the upload handlers outside the store's lock. */
    public final Set<String> uploadTokens = java.util.concurrent.ConcurrentHashMap.newKeySet();
    public final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    public JSONObject about = new JSONObject();
    public JSONObject appVersion = new JSONObject();
    public JSONObject hint = new JSONObject();

    public int nextId() {
        return seq.incrementAndGet();
    }

    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The seed named by -Djszb.backend.seed, else stubs/com/bm/jszb/stub/backend/seed.json from the working directory, else the class path. */
    public static JSONObject loadSeed() {
        try {
            String name = System.getProperty("jszb.backend.seed", "stubs/com/bm/jszb/stub/backend/seed.json");
            File f = new File(name);
            if (f.isFile()) {
                return JSON.parseObject(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            }
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in != null) {
                    java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
                    byte[] b = new byte[4096];
                    int n;
                    while ((n = in.read(b)) > 0) {
                        out.write(b, 0, n);
                    }
                    return JSON.parseObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
                }
            }
        } catch (Exception e) {
            System.err.println("backend stand-in: seed not read: " + e);
        }
        return new JSONObject();
    }

    public void seed(JSONObject seed) {
        for (JSONObject u : list(seed, "users")) {
            users.put(u.getInteger("id"), u);
            seq.set(Math.max(seq.get(), u.getIntValue("id")));
        }
        for (JSONObject s : list(seed, "shows")) {
            s.put("thumbs", new JSONArray());
            s.put("collectors", new JSONArray());
            s.put("comreplyList", new JSONArray());
            shows.add(s);
            seq.set(Math.max(seq.get(), s.getIntValue("id")));
        }
        onlineMatches.addAll(list(seed, "onlineMatches"));
        offlineMatches.addAll(list(seed, "offlineMatches"));
        matchItems.addAll(list(seed, "matchItems"));
        gifts.addAll(list(seed, "gifts"));
        magazines.addAll(list(seed, "magazines"));
        journals.addAll(list(seed, "journals"));
        articles.addAll(list(seed, "articles"));
        tags.addAll(list(seed, "tags"));
        banners.addAll(list(seed, "banners"));
        findBanners.addAll(list(seed, "findBanners"));
        adverts.addAll(list(seed, "adverts"));
        complaintTypes.addAll(list(seed, "complaintTypes"));
        rechargeScales.addAll(list(seed, "rechargeScales"));
        fieldTags.addAll(list(seed, "fieldTags"));
        for (JSONObject a : list(seed, "approvals")) {
            approvals.put(a.get("userId") + ":" + a.get("roleType"), a);
        }
        for (JSONObject g : list(seed, "groups")) {
            groups.put(g.getString("groupId"), g);
        }
        for (Object f : seed.getJSONArray("follows") == null ? Collections.emptyList() : seed.getJSONArray("follows")) {
            follows.add(String.valueOf(f));
        }
        if (seed.getJSONObject("about") != null) {
            about = seed.getJSONObject("about");
        }
        if (seed.getJSONObject("appVersion") != null) {
            appVersion = seed.getJSONObject("appVersion");
        }
        if (seed.getJSONObject("hint") != null) {
            hint = seed.getJSONObject("hint");
        }
        seedPictures(seed);
    }

    /** Every picture the seed names ("files/seed-....jpg" or ".png") is a plain picture under that key, a colour each. */
    private void seedPictures(Object o) {
        if (o instanceof Map) {
            for (Object v : ((Map<?, ?>) o).values()) {
                seedPictures(v);
            }
        } else if (o instanceof List) {
            for (Object v : (List<?>) o) {
                seedPictures(v);
            }
        } else if (o instanceof String && ((String) o).matches("files/[^/]+\\.(jpg|png)")) {
            String key = ((String) o).substring("files/".length());
            plainPicture(key, 64, 48, 0x808080 | key.hashCode() & 0x7f7f7f);
        }
    }

    /** A picture of one colour stored under key (a JPEG for a .jpg name, else a PNG), made once. */
    public void plainPicture(String key, int width, int height, int rgb) {
        files.computeIfAbsent(key, k -> {
            BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    picture.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(picture, key.endsWith(".jpg") ? "jpg" : "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    private static List<JSONObject> list(JSONObject seed, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = seed.getJSONArray(key);
        if (a != null) {
            for (int i = 0; i < a.size(); i++) {
                out.add(a.getJSONObject(i));
            }
        }
        return out;
    }

    public JSONObject user(int id) {
        return users.get(id);
    }

    public JSONObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public JSONObject userByMobile(String mobile) {
        for (JSONObject u : users.values()) {
            if (mobile != null && mobile.equals(u.getString("mobile"))) {
                return u;
            }
        }
        return null;
    }

    public String issueToken(JSONObject user) {
        String old = user.getString("token");
        if (old != null) {
            tokens.remove(old);
        }
        String token = newId();
        tokens.put(token, user.getInteger("id"));
        user.put("token", token);
        return token;
    }

    public boolean isFollowing(int a, int b) {
        return follows.contains(a + ":" + b);
    }

    /** 1 following, 2 neither, 3 both ways, 4 only followed by the other; 0 for oneself. */
    public int followState(int me, int other) {
        if (me == other) {
            return 0;
        }
        boolean out = isFollowing(me, other);
        boolean in = isFollowing(other, me);
        return out && in ? 3 : out ? 1 : in ? 4 : 2;
    }

    public int countFollows(int id) {
        int n = 0;
        for (String f : follows) {
            if (f.startsWith(id + ":")) {
                n++;
            }
        }
        return n;
    }

    public int countFans(int id) {
        int n = 0;
        for (String f : follows) {
            if (f.endsWith(":" + id)) {
                n++;
            }
        }
        return n;
    }

    public int countShows(int id) {
        int n = 0;
        for (JSONObject s : shows) {
            if (s.getIntValue("userId") == id) {
                n++;
            }
        }
        return n;
    }

    public JSONObject account(JSONObject user) {
        JSONObject a = user.getJSONObject("account");
        if (a == null) {
            a = new JSONObject(true);
            a.put("showBean", 0);
            a.put("showCash", 0);
            a.put("changes", 0);
            user.put("account", a);
        }
        return a;
    }

    public JSONObject find(List<JSONObject> list, String key, Object value) {
        for (JSONObject o : list) {
            if (value != null && String.valueOf(value).equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }
}
