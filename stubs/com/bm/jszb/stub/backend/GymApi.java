// Stand-in for the app's second backend (full URLs ending in /gym/...): the AES-wrapped protocol of easeuidemo/http/PostCall, server side.
package com.bm.jszb.stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request carries one form field "data" = AES(URL-encoded JSON of the parameters), plus, after
 * an OSS upload, plain fields with the uploaded object keys. The answer is {"data": AES(URL-encoded
 * JSON)} whose JSON is {result, msg, data}: result &gt;= 0 is success, a negative result a refusal
 * with msg. AES/ECB/PKCS5Padding with the 16-byte key that PostCall names, text in Base64.
 * Users are the accounts of the main backend, named by their id ("ownerUserId", "memberId").
 */
public class GymApi {

    static final String KEY = "1234567890abcdef";

    interface Handler {
        Object handle(JSONObject p);
    }

    static final class Refused extends RuntimeException {
        Refused(String msg) {
            super(msg);
        }
    }

    private final Store st;
    private final Map<String, Handler> h = new HashMap<>();
    /** Per-member settings inside groups: "groupId:userId" -> fields. */
    private final Map<String, JSONObject> memberSettings = new HashMap<>();
    private final List<JSONObject> collections = new ArrayList<>();

    public GymApi(Store st) {
        this.st = st;
        groups();
        friends();
        community();
        misc();
    }

    public static String encrypt(String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String text) throws Exception {
        String t = text.trim();
        byte[] raw;
        if (t.matches("[0-9a-fA-F]+") && t.length() % 32 == 0) {
            raw = new byte[t.length() / 2];
            for (int i = 0; i < raw.length; i++) {
                raw[i] = (byte) Integer.parseInt(t.substring(2 * i, 2 * i + 2), 16);
            }
        } else {
            raw = Base64.getMimeDecoder().decode(t);
        }
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(c.doFinal(raw), StandardCharsets.UTF_8);
    }

    /** Wraps a plain answer as the app reads it back. */
    public static String wrap(Object answer) throws Exception {
        JSONObject out = new JSONObject();
        out.put("data", encrypt(URLEncoder.encode(JSON.toJSONString(answer, BackendServer.SERVED_PICTURES), "utf-8")));
        return out.toJSONString();
    }

    /** Unwraps an answer the way PostCall does (for tests and tools). */
    public static JSONObject unwrap(String body) throws Exception {
        return JSON.parseObject(URLDecoder.decode(decrypt(JSON.parseObject(body).getString("data")), "utf-8"));
    }

    public String handle(String path, Map<String, List<String>> form, Map<String, byte[]> files) {
        JSONObject answer = new JSONObject(true);
        try {
            JSONObject p = new JSONObject(true);
            String data = BackendServer.first(form, "data");
            if (data != null && !data.isEmpty()) {
                p.putAll(JSON.parseObject(URLDecoder.decode(decrypt(data), "utf-8")));
            }
            for (Map.Entry<String, List<String>> e : form.entrySet()) {
                if (!"data".equals(e.getKey())) {
                    p.put(e.getKey(), String.join(",", e.getValue()));
                }
            }
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String key = BackendServer.hash(f.getValue());
                st.files.put(key, f.getValue());
                p.put(f.getKey(), key);
            }
            Handler handler = h.get(path.replaceAll("^/+", ""));
            if (handler == null) {
                answer.put("result", -1);
                answer.put("msg", "未知接口: " + path);
            } else {
                Object result;
                synchronized (st) {
                    result = handler.handle(p);
                }
                answer.put("result", 0);
                answer.put("msg", "成功");
                answer.put("data", result);
            }
        } catch (Refused r) {
            answer.put("result", -1);
            answer.put("msg", r.getMessage());
        } catch (Exception e) {
            answer.put("result", -1);
            answer.put("msg", "请求无法解析: " + e);
        }
        try {
            return wrap(answer);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject user(JSONObject p, String... keys) {
        for (String k : keys) {
            String v = p.getString(k);
            if (v != null && !v.trim().isEmpty()) {
                try {
                    JSONObject u = st.user(Integer.parseInt(v.trim()));
                    if (u != null) {
                        return u;
                    }
                } catch (NumberFormatException ignored) {
                    // not an id
                }
            }
        }
        throw new Refused("用户不存在");
    }

    private JSONObject group(JSONObject p, String key) {
        JSONObject g = st.groups.get(String.valueOf(p.getString(key)).trim());
        if (g == null) {
            throw new Refused("群不存在");
        }
        if (g.getJSONArray("members") == null) {
            g.put("members", new JSONArray());
        }
        if (g.getJSONArray("managers") == null) {
            g.put("managers", new JSONArray());
        }
        return g;
    }

    private List<Integer> idList(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                try {
                    if (!s.trim().isEmpty() && st.user(Integer.parseInt(s.trim())) != null) {
                        out.add(Integer.parseInt(s.trim()));
                    }
                } catch (NumberFormatException ignored) {
                    // skipped
                }
            }
        }
        return out;
    }

    private JSONObject member(JSONObject g, int id) {
        JSONObject u = st.user(id);
        JSONObject m = new JSONObject(true);
        m.put("id", g.getString("groupId") + "_" + id);
        m.put("groupId", g.getString("groupId"));
        m.put("ownerUserId", String.valueOf(id));
        m.put("nickName", u == null ? "" : u.getString("nickName"));
        m.put("headImgUrlPath", u == null ? "" : u.getString("headImg"));
        m.put("role", g.getIntValue("owner") == id ? "1" : g.getJSONArray("managers").contains(id) ? "2" : "3");
        m.put("isTop", "0");
        m.put("isNoDisturb", "0");
        m.put("isShowName", "1");
        m.put("isSave", "0");
        JSONObject s = memberSettings.get(g.getString("groupId") + ":" + id);
        if (s != null) {
            m.putAll(s);
        }
        return m;
    }

    private void groups() {
        h.put("rest/gam/chat/group/list.do", p -> {
            int me = user(p, "ownerUserIdIn", "ownerUserId").getIntValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.groups.values()) {
                JSONArray m = g.getJSONArray("members");
                if (m != null && m.contains(me)) {
                    JSONObject v = new JSONObject(true);
                    v.put("id", g.getString("groupId"));
                    v.put("name", g.getString("groupName"));
                    v.put("groupHeadImgUrlPath", g.getString("groupImg"));
                    out.add(v);
                }
            }
            return out;
        });
        h.put("rest/gam/chat/group/detail.do", p -> {
            JSONObject g = group(p, "id");
            int me = user(p, "ownerUserId").getIntValue("id");
            JSONObject gv = new JSONObject(true);
            gv.put("id", g.getString("groupId"));
            gv.put("name", g.getString("groupName"));
            gv.put("notice", g.getString("groupNotice"));
            gv.put("description", g.getString("groupIntro"));
            gv.put("createDate", g.getString("createtime"));
            gv.put("ownerUserId", String.valueOf(g.get("owner")));
            gv.put("groupHeadImgUrlPath", g.getString("groupImg"));
            gv.put("isPublic", "1");
            gv.put("joinWay", "1");
            gv.put("countLimit", "500");
            gv.put("ownerUserCount", String.valueOf(g.getJSONArray("members").size()));
            List<JSONObject> ms = new ArrayList<>();
            for (Object id : g.getJSONArray("members")) {
                ms.add(member(g, (Integer) id));
            }
            gv.put("members", ms);
            JSONObject d = new JSONObject(true);
            d.put("gamChatGroup", gv);
            d.put("gamChatGroupUser", g.getJSONArray("members").contains(me) ? member(g, me) : null);
            d.put("gamChatGroupLive", null);
            return d;
        });
        h.put("rest/gam/chat/group/update.do", p -> {
            JSONObject g = group(p, "id");
            if (p.containsKey("name")) {
                g.put("groupName", p.getString("name"));
            }
            if (p.containsKey("notice")) {
                g.put("groupNotice", p.getString("notice"));
                g.put("noticeLastTime", Store.now());
            }
            if (p.containsKey("description")) {
                g.put("groupIntro", p.getString("description"));
            }
            if (p.containsKey("groupHeadImgUuid")) {
                g.put("groupImg", "/files/" + p.getString("groupHeadImgUuid"));
            }
            return null;
        });
        h.put("rest/gam/chat/group/user/add.do", p -> {
            JSONObject g = group(p, "groupId");
            int me = user(p, "ownerUserId").getIntValue("id");
            if (g.getJSONArray("members").contains(me)) {
                throw new Refused("已在群中");
            }
            g.getJSONArray("members").add(me);
            return null;
        });
        h.put("rest/gam/chat/group/user/multiple/add.do", p -> {
            JSONObject g = group(p, "groupId");
            for (int id : idList(p.getString("ownerUserIds"))) {
                if (!g.getJSONArray("members").contains(id)) {
                    g.getJSONArray("members").add(id);
                }
            }
            return null;
        });
        h.put("rest/gam/chat/group/user/exit.do", p -> {
            JSONObject g = group(p, "groupId");
            List<Integer> ids = idList(p.getString("ownerUserIds"));
            if (ids.isEmpty()) {
                throw new Refused("请选择成员");
            }
            for (int id : ids) {
                g.getJSONArray("members").remove((Object) id);
                g.getJSONArray("managers").remove((Object) id);
            }
            if (ids.contains(g.getIntValue("owner"))) {
                JSONArray m = g.getJSONArray("members");
                if (m.isEmpty()) {
                    st.groups.remove(g.getString("groupId"));
                } else {
                    g.put("owner", m.get(0));
                }
            }
            return null;
        });
        h.put("rest/gam/chat/group/user/update.do", p -> {
            JSONObject g = group(p, "groupId");
            int me = user(p, "ownerUserId").getIntValue("id");
            if (!g.getJSONArray("members").contains(me)) {
                throw new Refused("你不在该群中");
            }
            JSONObject s = memberSettings.computeIfAbsent(g.getString("groupId") + ":" + me, k -> new JSONObject(true));
            for (Map.Entry<String, Object> e : p.entrySet()) {
                if (!"groupId".equals(e.getKey()) && !"ownerUserId".equals(e.getKey()) && !"id".equals(e.getKey())) {
                    s.put(e.getKey(), String.valueOf(e.getValue()));
                }
            }
            return null;
        });
        h.put("rest/gam/chat/group/user/transferPrincipal.do", p -> {
            JSONObject g = group(p, "groupId");
            int to = user(p, "ownerUserId").getIntValue("id");
            if (!g.getJSONArray("members").contains(to)) {
                throw new Refused("该用户不在群中");
            }
            g.put("owner", to);
            g.getJSONArray("managers").remove((Object) to);
            return null;
        });
        h.put("rest/gam/chat/group/user/setVicePrincipal.do", p -> {
            JSONObject g = group(p, "groupId");
            int to = user(p, "ownerUserId").getIntValue("id");
            if (!g.getJSONArray("members").contains(to)) {
                throw new Refused("该用户不在群中");
            }
            if (!g.getJSONArray("managers").contains(to)) {
                g.getJSONArray("managers").add(to);
            }
            return null;
        });
        h.put("rest/gam/chat/group/live/enroll/add.do", p -> {
            group(p, "groupId");
            throw new Refused("直播不存在或已结束");
        });
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    private void friends() {
        h.put("rest/member/search.do", p -> {
            JSONObject u = st.userByMobile(p.getString("mobile"));
            if (u == null) {
                throw new Refused("该用户不存在");
            }
            JSONObject v = new JSONObject(true);
            v.put("id", String.valueOf(u.get("id")));
            v.put("nickName", u.getString("nickName"));
            v.put("headImgUrlPath", u.getString("headImg"));
            v.put("mobile", u.getString("mobile"));
            return v;
        });
        h.put("rest/gam/friend/add.do", p -> {
            int me = user(p, "ownerUserId").getIntValue("id");
            int other = user(p, "friendId").getIntValue("id");
            if (me == other) {
                throw new Refused("不能添加自己");
            }
            if (!st.friends.add(pair(me, other))) {
                throw new Refused("已经是好友");
            }
            JSONObject m = new JSONObject(true);
            m.put("kind", "friend");
            m.put("from", me);
            m.put("to", other);
            m.put("createDate", Store.now());
            st.messages.add(m);
            return null;
        });
        h.put("rest/gam/friend/detail.do", p -> {
            int me = user(p, "ownerUserId").getIntValue("id");
            JSONObject o = user(p, "friendId");
            if (!st.friends.contains(pair(me, o.getIntValue("id")))) {
                throw new Refused("不是好友");
            }
            return friendView(o);
        });
        h.put("rest/gam/friend/list.do", p -> {
            int me = user(p, "ownerUserId").getIntValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                if (st.friends.contains(pair(me, u.getIntValue("id")))) {
                    out.add(friendView(u));
                }
            }
            return out;
        });
        h.put("rest/gam/transfer/accounts/send.do", p -> {
            user(p, "ownerUserId");
            user(p, "toUserId");
            throw new Refused("转账服务暂不可用，未扣款");
        });
        Handler noTransfer = p -> {
            throw new Refused("转账记录不存在");
        };
        h.put("rest/gam/transfer/accounts/detail.do", noTransfer);
        h.put("rest/gam/transfer/accounts/receive.do", noTransfer);
        h.put("rest/admin/rule/setting/amount/send.do", p -> {
            JSONObject v = new JSONObject(true);
            v.put("tvalue", "200");
            return v;
        });
    }

    private JSONObject friendView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        v.put("friendId", String.valueOf(u.get("id")));
        v.put("nickName", u.getString("nickName"));
        v.put("headImgUrlPath", u.getString("headImg"));
        v.put("isShield", "0");
        v.put("isTop", "0");
        return v;
    }

    private JSONObject row(JSONObject s, int me) {
        JSONObject u = st.user(s.getIntValue("userId"));
        JSONObject r = new JSONObject(true);
        r.put("id", s.getString("id"));
        r.put("type", String.valueOf(s.getIntValue("contextType")));
        r.put("ftext", s.getString("content"));
        r.put("ownerUserId", s.getString("userId"));
        r.put("nickName", u == null ? "" : u.getString("nickName"));
        r.put("headImgUrlPath", u == null ? "" : u.getString("headImg"));
        List<JSONObject> imgs = new ArrayList<>();
        String url = s.getString("url");
        if (url != null && !url.isEmpty()) {
            for (String one : url.split(",")) {
                JSONObject i = new JSONObject(true);
                i.put("id", one);
                i.put("httpUrl", one);
                imgs.add(i);
            }
        }
        r.put("imgUrlPaths", imgs);
        r.put("createDate", s.getString("createDate"));
        r.put("createDateName", s.getString("createDate"));
        r.put("praises", String.valueOf(s.getJSONArray("thumbs").size()));
        r.put("isPraise", s.getJSONArray("thumbs").contains(me) ? "1" : "0");
        List<JSONObject> comments = new ArrayList<>();
        for (Object o : s.getJSONArray("comreplyList")) {
            JSONObject c = (JSONObject) o;
            JSONObject v = new JSONObject(true);
            v.put("id", String.valueOf(c.get("pid") != null && c.getIntValue("pid") != 0 ? c.get("pid") : c.get("commentid")));
            v.put("ftext", c.getString("replyContent"));
            v.put("ownerUserId", c.getString("replyId"));
            v.put("ownerUserName", c.getString("rnickName"));
            v.put("toUserId", c.getString("answeredId"));
            v.put("toUserName", c.getString("ansnickname"));
            comments.add(v);
        }
        r.put("gamCommunityComments", comments);
        return r;
    }

    private JSONObject rows(JSONObject p, int me, java.util.function.Predicate<JSONObject> keep) {
        List<JSONObject> all = new ArrayList<>();
        for (int i = st.shows.size() - 1; i >= 0; i--) {
            if (keep.test(st.shows.get(i))) {
                all.add(st.shows.get(i));
            }
        }
        int size = Math.max(1, p.getIntValue("pageSize") == 0 ? 10 : p.getIntValue("pageSize"));
        int page = Math.max(1, p.getIntValue("page"));
        List<JSONObject> rows = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            rows.add(row(all.get(i), me));
        }
        JSONObject d = new JSONObject(true);
        d.put("pages", String.valueOf((all.size() + size - 1) / size));
        d.put("rows", rows);
        return d;
    }

    private JSONObject commentView(JSONObject c, String communityId) {
        JSONObject v = new JSONObject(true);
        v.put("id", String.valueOf(c.get("pid") != null && c.getIntValue("pid") != 0 ? c.get("pid") : c.get("commentid")));
        v.put("type", c.getString("type"));
        v.put("communityId", communityId);
        v.put("commentId", c.getString("commentid"));
        v.put("ownerUserId", c.getString("replyId"));
        v.put("ownerUserName", c.getString("rnickName"));
        v.put("toUserId", c.getString("answeredId"));
        v.put("toUserName", c.getString("ansnickname"));
        v.put("ftext", c.getString("replyContent"));
        v.put("createDate", c.getString("rcreateTime"));
        return v;
    }

    private JSONObject newComment(JSONObject p, JSONObject author, Integer parent) {
        JSONObject c = new JSONObject(true);
        int id = st.nextId();
        c.put("commentid", parent == null ? id : parent);
        c.put("pid", parent == null ? 0 : id);
        c.put("replyId", author.get("id"));
        c.put("rnickName", author.get("nickName"));
        c.put("replyContent", p.getString("ftext"));
        c.put("type", p.getIntValue("type"));
        if (p.getString("toUserId") != null) {
            JSONObject to = st.user(p.getIntValue("toUserId"));
            c.put("answeredId", p.getIntValue("toUserId"));
            c.put("ansnickname", to == null ? "" : to.get("nickName"));
        }
        c.put("rcreateTime", Store.now());
        return c;
    }

    private void community() {
        h.put("rest/gam/community/list.do", p -> {
            int me = user(p, "ownerUserId").getIntValue("id");
            return rows(p, me, s -> s.getIntValue("userId") == me || st.friends.contains(pair(me, s.getIntValue("userId")))
                    || st.followState(me, s.getIntValue("userId")) == 3);
        });
        h.put("rest/gam/community/person.do", p -> {
            JSONObject u = user(p, "memberId", "ownerUserId");
            int who = u.getIntValue("id");
            return rows(p, who, s -> s.getIntValue("userId") == who);
        });
        h.put("rest/gam/community/remove.do", p -> {
            JSONObject s = st.find(st.shows, "id", p.getString("id"));
            if (s == null) {
                throw new Refused("该动态已删除");
            }
            st.shows.remove(s);
            return null;
        });
        h.put("rest/gam/community/comment/add.do", p -> {
            JSONObject author = user(p, "ownerUserId");
            JSONObject s = st.find(st.shows, "id", p.getString("communityId"));
            if (s == null) {
                throw new Refused("该动态已删除");
            }
            if (p.getString("ftext") == null || p.getString("ftext").isEmpty()) {
                throw new Refused("评论不能为空");
            }
            JSONObject c = newComment(p, author, null);
            s.getJSONArray("comreplyList").add(c);
            return commentView(c, s.getString("id"));
        });
        h.put("rest/gam/community/comment/remove.do", p -> {
            String id = p.getString("id");
            for (JSONObject s : st.shows) {
                if (s.getJSONArray("comreplyList").removeIf(o -> id.equals(((JSONObject) o).getString("pid"))
                        || (((JSONObject) o).getIntValue("pid") == 0 && id.equals(((JSONObject) o).getString("commentid"))))) {
                    s.getJSONArray("comreplyList").removeIf(o -> id.equals(((JSONObject) o).getString("commentid")));
                    return null;
                }
            }
            throw new Refused("该评论已删除");
        });
        h.put("rest/video/comment/reply.do", p -> {
            JSONObject author = user(p, "ownerUserId");
            String target = p.getString("commentId");
            for (JSONObject v : st.videos) {
                boolean isVideo = target != null && target.equals(v.getString("videoId"));
                JSONObject parent = null;
                for (Object o : v.getJSONArray("content")) {
                    if (target != null && target.equals(((JSONObject) o).getString("pid"))) {
                        parent = (JSONObject) o;
                    }
                }
                if (isVideo || parent != null) {
                    JSONObject c = newComment(p, author, parent == null ? null : parent.getInteger("commentid"));
                    v.getJSONArray("content").add(c);
                    return commentView(c, v.getString("videoId"));
                }
            }
            throw new Refused("视频或评论不存在");
        });
        h.put("rest/video/comment/remove.do", p -> {
            String id = p.getString("id");
            for (JSONObject v : st.videos) {
                if (v.getJSONArray("content").removeIf(o -> id.equals(((JSONObject) o).getString("pid")))) {
                    return null;
                }
            }
            throw new Refused("该评论已删除");
        });
        h.put("rest/video/detail.do", p -> {
            JSONObject v = st.find(st.videos, "videoId", p.getString("id"));
            if (v == null) {
                throw new Refused("视频不存在");
            }
            JSONObject u = st.user(v.getIntValue("uid"));
            JSONObject d = new JSONObject(true);
            d.put("id", v.getString("videoId"));
            d.put("videoUrlPath", v.getString("videoUrl"));
            d.put("videoImgUrlPath", v.getString("coverUrl"));
            d.put("ownerUserId", v.getString("uid"));
            d.put("nickName", u == null ? "" : u.getString("nickName"));
            d.put("headImgUrlPath", u == null ? "" : u.getString("headImg"));
            d.put("praises", v.getString("votesNumber"));
            d.put("plays", String.valueOf(v.getIntValue("pV")));
            return d;
        });
    }

    private void misc() {
        h.put("rest/member/detail.do", p -> {
            JSONObject o = user(p, "id");
            int me = st.user(p.getIntValue("memberId")) == null ? 0 : p.getIntValue("memberId");
            int id = o.getIntValue("id");
            JSONObject v = new JSONObject(true);
            v.put("id", String.valueOf(id));
            v.put("nickName", o.getString("nickName"));
            v.put("headImgUrlPath", o.getString("headImg"));
            v.put("signName", o.getString("signName"));
            v.put("sex", String.valueOf(o.get("sex")));
            v.put("fans", String.valueOf(st.countFans(id)));
            v.put("follows", String.valueOf(st.countFollows(id)));
            v.put("isFollow", String.valueOf(st.followState(me, id)));
            v.put("isFriend", st.friends.contains(pair(me, id)) ? "1" : "0");
            return v;
        });
        h.put("rest/member/auth/bigShot.do", p -> {
            JSONObject u = user(p, "memberId", "ownerUserId", "id");
            JSONObject a = new JSONObject(true);
            a.putAll(p);
            a.put("userId", u.get("id"));
            a.put("roleType", "bigShot");
            a.put("approvalStatus", 1);
            st.approvals.put(u.get("id") + ":bigShot", a);
            return null;
        });
        h.put("rest/video/match/enroll/share/enrollsecond.do", p -> {
            JSONObject d = new JSONObject(true);
            d.put("urlPath", "share/enroll?type=" + p.getString("type") + "&id=" + p.getString("id"));
            return d;
        });
        h.put("rest/member/collection/add.do", p -> {
            JSONObject u = user(p, "memberId");
            JSONObject c = new JSONObject(true);
            c.putAll(p);
            c.put("id", String.valueOf(st.nextId()));
            c.put("memberId", String.valueOf(u.get("id")));
            c.put("createDate", Store.now());
            collections.add(c);
            return c.getString("id");
        });
        h.put("rest/member/collection/delete.do", p -> {
            JSONObject c = st.find(collections, "id", p.getString("id"));
            if (c == null) {
                throw new Refused("收藏不存在");
            }
            collections.remove(c);
            return null;
        });
    }
}
