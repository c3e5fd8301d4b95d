// Stand-in for the app's backend: the endpoints of https/ApiService (base NetConfig.DOMAIN), answering code/result/data.
package com.bm.jszb.stub.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Codes as https/NetCallBack reads them: 0 success, 1 refused with a message in "result",
 * 9801 missing or unknown token, 9901 empty list, and the screen-specific 103 (mobile already
 * registered), 106 and 201 (nick name taken), 9810 (too few beans for a gift). Every payment is
 * refused and no order is ever paid.
 */
public class ShowApi {

    static final int OK = 0, FAIL = 1, TOKEN = 9801, EMPTY = 9901, REGISTERED = 103, THIRD_NICK = 106, NICK = 201;
    /** The approval status of a role that was never applied for. */
    static final int NOT_APPLIED = 2;
    /** Beans for one coin in an exchange of a chosen amount. */
    static final int COIN_TO_BEAN = 1;

    interface Handler {
        Object handle(Req r);
    }

    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final class Req {
        final Map<String, List<String>> p;
        final Store st;
        String message = "成功";

        Req(Map<String, List<String>> p, Store st) {
            this.p = p;
            this.st = st;
        }

        String s(String k) {
            return BackendServer.first(p, k);
        }

        String need(String k) {
            String v = s(k);
            if (v == null || v.trim().isEmpty()) {
                throw new Fail(FAIL, "缺少参数" + k);
            }
            return v;
        }

        int i(String k, int def) {
            String v = s(k);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        int i(String k) {
            try {
                return Integer.parseInt(need(k).trim());
            } catch (NumberFormatException e) {
                throw new Fail(FAIL, "参数错误" + k);
            }
        }

        JSONObject user() {
            JSONObject u = st.userByToken(s("token"));
            if (u == null) {
                throw new Fail(TOKEN, "身份验证失效，请重新登录");
            }
            return u;
        }

        /** The caller when the token is known, else null (lists that anyone may read). */
        JSONObject maybeUser() {
            return st.userByToken(s("token"));
        }

        int me() {
            JSONObject u = maybeUser();
            return u == null ? 0 : u.getIntValue("id");
        }

        <T> List<T> page(List<T> all) {
            int size = i("pagesize", i("pageSize", 10));
            int index = i("pageindex", i("pageIndex", i("pageNumber", 1)));
            if (size <= 0) {
                size = 10;
            }
            int from = Math.max(0, index - 1) * size;
            if (from >= all.size()) {
                throw new Fail(EMPTY, "暂无数据");
            }
            return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
        }

        Object msg(String m, Object data) {
            message = m;
            return data;
        }
    }

    private final Store st;
    private final Map<String, Handler> h = new HashMap<>();

    public ShowApi(Store st) {
        this.st = st;
        users();
        shows();
        chat();
        matches();
        money();
        magazines();
    }

    /** Answers one call; the path is taken below whatever prefix the configured base carries. */
    public JSONObject handle(String path, Map<String, List<String>> params) {
        Handler handler = null;
        String p = path;
        while (handler == null) {
            handler = h.get(p);
            int slash = p.indexOf('/');
            if (handler != null || slash < 0) {
                break;
            }
            p = p.substring(slash + 1);
        }
        JSONObject out = new JSONObject(true);
        if (handler == null) {
            out.put("code", FAIL);
            out.put("result", "未知接口: " + path);
            return out;
        }
        Req r = new Req(params, st);
        try {
            Object data;
            synchronized (st) {
                data = handler.handle(r);
            }
            out.put("code", OK);
            out.put("result", r.message);
            out.put("data", data);
        } catch (Fail f) {
            out.put("code", f.code);
            out.put("result", f.getMessage());
        }
        return out;
    }

    // ------------------------------------------------------------------ users

    private JSONObject userView(JSONObject u) {
        JSONObject v = new JSONObject(true);
        for (Map.Entry<String, Object> e : u.entrySet()) {
            if (!"account".equals(e.getKey()) && !"thirds".equals(e.getKey())) {
                v.put(e.getKey(), e.getValue());
            }
        }
        v.put("headImgUrlPath", u.getString("headImg"));
        v.put("approvalStatus", approvalStatus(u.getIntValue("id")));
        v.put("singNameStatus", u.getIntValue("signNameStatus"));
        JSONObject thirds = u.getJSONObject("thirds");
        String[] names = {"bindQQ", "bindWeichat", "bindWeibo"};
        for (int t = 1; t <= 3; t++) {
            boolean bound = false;
            if (thirds != null) {
                for (String k : thirds.keySet()) {
                    bound |= k.startsWith(t + ":");
                }
            }
            // the account screen reads 0 as bound
            v.put(names[t - 1], bound ? 0 : 1);
        }
        return v;
    }

    private int approvalStatus(int userId) {
        int best = 0;
        for (JSONObject a : st.approvals.values()) {
            if (a.getIntValue("userId") == userId) {
                best = Math.max(best, a.getIntValue("approvalStatus"));
            }
        }
        return best;
    }

    /** An expert's target as bean/AppealExpertBean reads it: done when completeCount reaches aim. */
    private static JSONObject target(String index, String content, int completeCount, int aim) {
        JSONObject t = new JSONObject(true);
        t.put("index", index);
        t.put("expertContent", content);
        t.put("completeCount", completeCount);
        t.put("aim", aim);
        return t;
    }

    private JSONObject newUser(String mobile, String password) {
        JSONObject u = new JSONObject(true);
        int id = st.nextId();
        u.put("id", id);
        u.put("mobile", mobile);
        u.put("bindmobile", mobile);
        u.put("password", password);
        u.put("nickName", "用户" + id);
        u.put("headImg", "");
        u.put("signName", "");
        u.put("sex", 1);
        u.put("area", "");
        u.put("birthday", "");
        u.put("roleType", 0);
        u.put("firstLoginFlag", 1);
        u.put("createTime", Store.now());
        st.users.put(id, u);
        return u;
    }

    /** The 3DES text (Base64) compared without its line breaks. */
    private static String pw(String s) {
        return s == null ? null : s.replaceAll("\\s", "");
    }

    /** Keeps a new code for the mobile and prints it (the SMS gateway's stand-in). */
    private void sendCode(String mobile) {
        String code = String.format("%06d", new Random().nextInt(1000000));
        st.codes.put(mobile, code);
        System.out.println("backend stand-in: verification code for " + mobile + ": " + code);
    }

    private void checkCode(String mobile, String code) {
        String want = st.codes.get(mobile);
        if (want == null || !want.equals(code)) {
            throw new Fail(FAIL, "验证码错误");
        }
    }

    private boolean nickTaken(String nick, int except) {
        for (JSONObject u : st.users.values()) {
            if (u.getIntValue("id") != except && nick.equals(u.getString("nickName"))) {
                return true;
            }
        }
        return false;
    }

    private JSONObject share(String title, String content, String image, String url) {
        JSONObject s = new JSONObject(true);
        s.put("title", title);
        s.put("content", content);
        s.put("image", image);
        s.put("shareurl", url);
        s.put("wechaturl", url);
        s.put("qqurl", url);
        s.put("logurl", image);
        return s;
    }

    private void users() {
        h.put("user/login", r -> {
            JSONObject u = st.userByMobile(r.need("mobile"));
            if (u == null) {
                throw new Fail(FAIL, "该账号不存在");
            }
            if (!pw(r.need("password")).equals(pw(u.getString("password")))) {
                throw new Fail(FAIL, "密码错误");
            }
            st.issueToken(u);
            u.put("deviceToken", r.s("deviceToken"));
            JSONObject v = userView(u);
            u.put("firstLoginFlag", 0);
            return r.msg("登录成功", v);
        });
        h.put("user/register", r -> {
            String mobile = r.need("mobile");
            if (st.userByMobile(mobile) != null) {
                throw new Fail(REGISTERED, "该手机号已注册");
            }
            newUser(mobile, pw(r.need("password")));
            return r.msg("注册成功", null);
        });
        h.put("user/checkmobile", r -> {
            String mobile = r.need("mobile");
            boolean known = st.userByMobile(mobile) != null;
            if (r.i("type", 1) == 1 && known) {
                throw new Fail(FAIL, "该手机号已注册");
            }
            sendCode(mobile);
            return r.msg("验证码已发送", "");
        });
        h.put("user/checkvalidcode", r -> {
            checkCode(r.need("mobile"), r.need("validCode"));
            return null;
        });
        h.put("user/userpwd", r -> {
            String mobile = r.need("mobile");
            JSONObject u = st.userByMobile(mobile);
            if (u == null) {
                throw new Fail(FAIL, "该账号不存在");
            }
            checkCode(mobile, r.need("vaildcode"));
            u.put("password", pw(r.need("password")));
            st.codes.remove(mobile);
            return r.msg("密码已重置", null);
        });
        h.put("user/thirdlogin", r -> {
            String key = r.need("ttype") + ":" + r.need("mkey");
            JSONObject u = null;
            for (JSONObject x : st.users.values()) {
                JSONObject thirds = x.getJSONObject("thirds");
                if (thirds != null && thirds.containsKey(key)) {
                    u = x;
                }
            }
            if (u == null) {
                String nick = r.s("nickName");
                if (nick != null && nickTaken(nick, 0)) {
                    throw new Fail(THIRD_NICK, "昵称已被占用");
                }
                u = newUser(null, null);
                u.put("bindmobile", "");
                if (nick != null) {
                    u.put("nickName", nick);
                }
                u.put("sex", r.i("sex", 0));
                u.put("headImg", r.s("headImg") == null ? "" : r.s("headImg"));
                JSONObject thirds = new JSONObject();
                thirds.put(key, true);
                u.put("thirds", thirds);
            }
            st.issueToken(u);
            return r.msg("登录成功", userView(u));
        });
        h.put("center/checkvalidcodes", r -> {
            JSONObject u = r.user();
            String mobile = r.need("mobile");
            checkCode(mobile, r.need("validCode"));
            // type 2: the new mobile of a change of the bound one
            if (r.i("type", 0) == 2) {
                JSONObject other = st.userByMobile(mobile);
                if (other != null && other != u) {
                    throw new Fail(FAIL, "该手机号已被绑定");
                }
                u.put("mobile", mobile);
                u.put("bindmobile", mobile);
                st.codes.remove(mobile);
                return r.msg("绑定成功", null);
            }
            return null;
        });
        h.put("center/checkValidcode", r -> {
            JSONObject u = r.user();
            String mobile = r.need("mobile");
            if (!mobile.equals(u.getString("mobile"))) {
                throw new Fail(FAIL, "手机号与绑定的不一致");
            }
            checkCode(mobile, r.need("validCode"));
            return null;
        });
        h.put("center/logout", r -> {
            JSONObject u = r.user();
            st.tokens.remove(u.getString("token"));
            u.remove("token");
            return r.msg("已退出", null);
        });
        h.put("center/updateuserpassword", r -> {
            JSONObject u = r.user();
            if (!pw(r.need("password")).equals(pw(u.getString("password")))) {
                throw new Fail(FAIL, "原密码错误");
            }
            u.put("password", pw(r.need("newpassword")));
            return r.msg("密码已修改", null);
        });
        // Sends a code: type 1 to a mobile to bind, 2 to the bound one, 3 to the new one of a change.
        h.put("center/bindmobile", r -> {
            JSONObject u = r.user();
            String mobile = r.need("mobile");
            JSONObject other = st.userByMobile(mobile);
            if (r.i("type", 1) == 2 && other != u) {
                throw new Fail(FAIL, "手机号与绑定的不一致");
            }
            if (r.i("type", 1) != 2 && other != null && other != u) {
                throw new Fail(FAIL, "该手机号已被绑定");
            }
            sendCode(mobile);
            return r.msg("验证码已发送", null);
        });
        h.put("center/setpassword", r -> {
            JSONObject u = r.user();
            String mobile = r.need("mobile");
            checkCode(mobile, r.need("validCode"));
            JSONObject other = st.userByMobile(mobile);
            if (other != null && other != u) {
                throw new Fail(FAIL, "该手机号已被绑定");
            }
            u.put("mobile", mobile);
            u.put("bindmobile", mobile);
            if (r.s("password") != null && !r.s("password").isEmpty()) {
                u.put("password", pw(r.s("password")));
            }
            return r.msg("绑定成功", null);
        });
        h.put("center/bindthird", r -> {
            JSONObject u = r.user();
            String key = r.need("type") + ":" + r.need("mkey");
            for (JSONObject x : st.users.values()) {
                JSONObject t = x.getJSONObject("thirds");
                if (x != u && t != null && t.containsKey(key)) {
                    throw new Fail(FAIL, "该账号已绑定其他用户");
                }
            }
            JSONObject thirds = u.getJSONObject("thirds");
            if (thirds == null) {
                thirds = new JSONObject();
                u.put("thirds", thirds);
            }
            thirds.put(key, true);
            return r.msg("绑定成功", null);
        });
        h.put("center/unbundlingthird", r -> {
            JSONObject u = r.user();
            JSONObject thirds = u.getJSONObject("thirds");
            String prefix = r.need("type") + ":";
            boolean removed = false;
            if (thirds != null) {
                for (Iterator<String> it = thirds.keySet().iterator(); it.hasNext(); ) {
                    if (it.next().startsWith(prefix)) {
                        it.remove();
                        removed = true;
                    }
                }
            }
            if (!removed) {
                throw new Fail(FAIL, "未绑定该账号");
            }
            return r.msg("解绑成功", null);
        });
        h.put("center/insertappeal", r -> {
            JSONObject u = r.user();
            JSONObject f = new JSONObject(true);
            f.put("userId", u.get("id"));
            f.put("appealtext", r.need("appealtext"));
            f.put("appealimg", r.s("appealimg"));
            f.put("createTime", Store.now());
            st.feedback.add(f);
            return r.msg("反馈已提交", null);
        });
        h.put("system/systemupdateapp", r -> {
            JSONObject v = (JSONObject) st.appVersion.clone();
            v.put("isVersionStatus", st.appVersion.getIntValue("versionCode") > r.i("code", 0) ? st.appVersion.getIntValue("isVersionStatus") : 0);
            return v;
        });
        h.put("user/invite", r -> {
            JSONObject u = r.user();
            return share("邀请你加入", u.getString("nickName") + "邀请你一起来", u.getString("headImg"),
                    "invite?userId=" + u.get("id"));
        });
        // Roles 2 real name, 3 expert, 4 master, 5 coach, 6 company; status 1 under review, 2 not applied, 3 passed.
        h.put("approval/approvalStatus", r -> {
            int me = r.user().getIntValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (int role = 2; role <= 6; role++) {
                JSONObject a = st.approvals.get(me + ":" + role);
                JSONObject s = new JSONObject(true);
                s.put("roleType", role);
                s.put("approvalStatus", a == null ? NOT_APPLIED : a.get("approvalStatus"));
                out.add(s);
            }
            return out;
        });
        h.put("approval/approvalInfo", r -> {
            JSONObject a = st.approvals.get(r.user().get("id") + ":" + r.need("roleType"));
            JSONObject v = a == null ? new JSONObject(true) : (JSONObject) a.clone();
            v.put("approvalStatus", a == null ? NOT_APPLIED : a.get("approvalStatus"));
            v.put("image1", a == null || empty(a.getString("image")) ? new String[0] : a.getString("image").split(","));
            if ("3".equals(r.need("roleType"))) {
                int me = r.user().getIntValue("id");
                v.put("bigman", Arrays.asList(target("1", "粉丝达到100人", st.countFans(me), 100),
                        target("2", "发布动态达到10条", st.countShows(me), 10)));
            }
            v.put("tags", st.fieldTags);
            return v;
        });
        h.put("approval/saveApprovalInfo", r -> {
            JSONObject u = r.user();
            String role = r.need("roleType");
            JSONObject a = new JSONObject(true);
            for (Map.Entry<String, List<String>> e : r.p.entrySet()) {
                if (!"token".equals(e.getKey())) {
                    a.put(e.getKey(), e.getValue().get(0));
                }
            }
            a.put("userId", u.get("id"));
            a.put("roleType", Integer.valueOf(role));
            a.put("approvalStatus", 1);
            a.put("approvalAuth", r.s("auth01") != null ? 1 : 2);
            st.approvals.put(u.get("id") + ":" + role, a);
            return r.msg("已提交，等待审核", null);
        });
        h.put("center/updateuserinfo", r -> {
            JSONObject u = r.user();
            String nick = r.s("nickName");
            if (nick != null && nickTaken(nick, u.getIntValue("id"))) {
                throw new Fail(NICK, "昵称已被占用");
            }
            for (Map.Entry<String, List<String>> e : r.p.entrySet()) {
                String k = e.getKey();
                if (!"token".equals(k) && !"password".equals(k) && !"id".equals(k) && !"mobile".equals(k)) {
                    String v = e.getValue().get(0);
                    u.put(k, "sex".equals(k) ? (Object) r.i("sex", 0) : v);
                }
            }
            return r.msg("修改成功", userView(u));
        });
        h.put("message/getuserdetail", r -> {
            int me = r.user().getIntValue("id");
            JSONObject o = st.user(r.i("userId"));
            if (o == null) {
                throw new Fail(FAIL, "用户不存在");
            }
            JSONObject v = userView(o);
            int id = o.getIntValue("id");
            v.put("fans", st.countFans(id));
            v.put("follows", st.countFollows(id));
            v.put("communitys", st.countShows(id));
            v.put("isFollowStatus", st.followState(me, id));
            v.put("isFriend", st.followState(me, id) == 3 ? 1 : 0);
            v.put("userStatus", 1);
            v.put("signNameStatus", empty(o.getString("signName")) ? 0 : 1);
            v.put("userShare", share(o.getString("nickName"), o.getString("signName"), o.getString("headImg"), "user?id=" + id));
            return v;
        });
        h.put("center/mycenter", r -> {
            JSONObject u = r.user();
            int id = u.getIntValue("id");
            JSONObject v = userView(u);
            v.put("fans", st.countFans(id));
            v.put("follows", st.countFollows(id));
            v.put("communitys", st.countShows(id));
            v.put("signNameStatus", u.getIntValue("signNameStatus"));
            return v;
        });
        h.put("aboutShow/show", r -> st.about);
        h.put("index/getIndexInfo", r -> {
            JSONObject home = new JSONObject(true);
            home.put("banners", st.banners);
            List<JSONObject> shows = new ArrayList<>();
            for (JSONObject s : sortedShows(Comparator.comparingInt(s -> -s.getJSONArray("thumbs").size()))) {
                if (shows.size() < 6 && !empty(s.getString("url"))) {
                    JSONObject u = st.user(s.getIntValue("userId"));
                    JSONObject v = new JSONObject(true);
                    v.put("id", s.get("userId"));
                    v.put("sid", s.get("id"));
                    v.put("recommendImg", s.getString("url").split(","));
                    v.put("nickName", u == null ? "" : u.getString("nickName"));
                    v.put("headImg", u == null ? "" : u.getString("headImg"));
                    v.put("roleType", u == null ? 0 : u.getIntValue("roleType"));
                    shows.add(v);
                }
            }
            home.put("shows", shows);
            List<JSONObject> us = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                if (u.getIntValue("roleType") > 0 && us.size() < 6) {
                    JSONObject v = new JSONObject(true);
                    v.put("userid", u.get("id"));
                    v.put("nickName", u.get("nickName"));
                    v.put("headImg", u.get("headImg"));
                    v.put("signName", u.get("signName"));
                    v.put("roleType", u.get("roleType"));
                    v.put("advantags", empty(u.getString("advantags")) ? new String[0] : u.getString("advantags").split(","));
                    us.add(v);
                }
            }
            home.put("us", us);
            return home;
        });
        h.put("index/getadvertinfo", r -> {
            JSONObject a = new JSONObject(true);
            a.put("number", st.adverts.size());
            a.put("aVos", st.adverts);
            return a;
        });
        h.put("complaint/complaintType", r -> {
            r.user();
            if (st.complaintTypes.isEmpty()) {
                throw new Fail(EMPTY, "暂无数据");
            }
            return st.complaintTypes;
        });
        h.put("user/usercomplainant", r -> complaint(r, "user", r.i("becomplaintId")));
    }

    private Object complaint(Req r, String kind, int target) {
        JSONObject u = r.user();
        JSONObject c = new JSONObject(true);
        c.put("kind", kind);
        c.put("target", target);
        c.put("userId", u.get("id"));
        for (Map.Entry<String, List<String>> e : r.p.entrySet()) {
            if (!"token".equals(e.getKey())) {
                c.put(e.getKey(), e.getValue().get(0));
            }
        }
        c.put("createTime", Store.now());
        st.complaints.add(c);
        return r.msg("投诉已提交", null);
    }

    static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    // ------------------------------------------------------------------ show circle

    private List<JSONObject> sortedShows(Comparator<JSONObject> order) {
        List<JSONObject> l = new ArrayList<>(st.shows);
        l.sort(order);
        return l;
    }

    private List<JSONObject> newest(java.util.function.Predicate<JSONObject> keep) {
        List<JSONObject> out = new ArrayList<>();
        for (int i = st.shows.size() - 1; i >= 0; i--) {
            if (keep.test(st.shows.get(i))) {
                out.add(st.shows.get(i));
            }
        }
        return out;
    }

    private JSONObject showView(JSONObject s, int me) {
        JSONObject v = new JSONObject(true);
        for (Map.Entry<String, Object> e : s.entrySet()) {
            if (!"thumbs".equals(e.getKey()) && !"collectors".equals(e.getKey())) {
                v.put(e.getKey(), e.getValue());
            }
        }
        JSONArray thumbs = s.getJSONArray("thumbs");
        JSONArray collectors = s.getJSONArray("collectors");
        v.put("sid", s.get("id"));
        v.put("thumbsUpNum", thumbs.size());
        v.put("thumbsStatus", thumbs.contains(me) ? 1 : 2);
        v.put("collectionNum", collectors.size());
        v.put("collectionStatus", collectors.contains(me) ? 1 : 2);
        v.put("commentNum", s.getJSONArray("comreplyList").size());
        JSONObject u = st.user(s.getIntValue("userId"));
        if (u != null) {
            v.put("nickName", u.get("nickName"));
            v.put("headImg", u.get("headImg"));
            v.put("roleType", u.get("roleType"));
        }
        v.put("isFollowStatus", st.followState(me, s.getIntValue("userId")));
        v.put("publishType", s.containsKey("shows") ? 2 : 1);
        if (!s.containsKey("showShare")) {
            v.put("showShare", showShare(s));
        }
        return v;
    }

    /** What a post is shared as: its author's name, its text and first picture, its page. */
    private JSONObject showShare(JSONObject s) {
        JSONObject u = st.user(s.getIntValue("userId"));
        return share(u == null ? "" : u.getString("nickName"), s.getString("content"),
                empty(s.getString("url")) ? "" : s.getString("url").split(",")[0], "show?id=" + s.get("id"));
    }

    private List<JSONObject> showViews(Req r, List<JSONObject> all) {
        int me = r.me();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject s : r.page(all)) {
            out.add(showView(s, me));
        }
        return out;
    }

    private JSONObject show(int id) {
        JSONObject s = st.find(st.shows, "id", id);
        if (s == null) {
            throw new Fail(FAIL, "该动态已删除");
        }
        return s;
    }

    private JSONObject searchUser(JSONObject u, int me) {
        JSONObject v = new JSONObject(true);
        int id = u.getIntValue("id");
        v.put("userId", id);
        v.put("id", id);
        v.put("nickName", u.get("nickName"));
        v.put("headImg", u.get("headImg"));
        v.put("signName", u.get("signName"));
        v.put("sex", u.get("sex"));
        v.put("roleType", u.get("roleType"));
        v.put("fans", st.countFans(id));
        v.put("follows", st.countFollows(id));
        v.put("communitys", st.countShows(id));
        v.put("isFollowStatus", st.followState(me, id));
        v.put("isFollowState", st.followState(me, id));
        v.put("approvalStatus", approvalStatus(id));
        v.put("userStatus", 1);
        return v;
    }

    private JSONObject newShow(Req r, JSONObject u) {
        JSONObject s = new JSONObject(true);
        s.put("id", st.nextId());
        s.put("userId", u.get("id"));
        for (Map.Entry<String, List<String>> e : r.p.entrySet()) {
            if (!"token".equals(e.getKey())) {
                s.put(e.getKey(), e.getValue().get(0));
            }
        }
        for (String k : new String[]{"longitude", "latitude"}) {
            if (!empty(r.s(k))) {
                s.put(k, Double.parseDouble(r.s(k)));
            }
        }
        s.put("contextType", r.i("contextType", 0));
        s.put("moduleType", r.i("moduleType", 0));
        s.put("isSquare", r.i("isSquare", 1));
        s.put("imageWidth", r.i("picWidth", 0));
        s.put("imageHeight", r.i("picHeight", 0));
        s.put("createDate", Store.now());
        s.put("createTime", Store.now());
        s.put("publishTime", Store.now());
        s.put("timestamp", String.valueOf(System.currentTimeMillis()));
        s.put("shareNum", 0);
        s.put("thumbs", new JSONArray());
        s.put("collectors", new JSONArray());
        s.put("comreplyList", new JSONArray());
        st.shows.add(s);
        return s;
    }

    private void shows() {
        h.put("show/shareshowdynamic", r -> {
            r.user();
            return showShare(show(r.i("showId")));
        });
        h.put("show/hotshowdynamicrecommend", r -> {
            int me = r.me();
            JSONObject out = new JSONObject(true);
            List<JSONObject> hot = sortedShows(Comparator.comparingInt(s -> -s.getJSONArray("thumbs").size()));
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject s : r.page(hot)) {
                views.add(showView(s, me));
            }
            out.put("showList", views);
            List<JSONObject> users = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                if (u.getIntValue("id") != me && !st.isFollowing(me, u.getIntValue("id")) && users.size() < 10) {
                    users.add(searchUser(u, me));
                }
            }
            out.put("userList", users);
            return out;
        });
        h.put("show/getsquareshowlist", r -> showViews(r, newest(s -> s.getIntValue("isSquare") == 1)));
        h.put("show/getfriendshowlist", r -> {
            int me = r.user().getIntValue("id");
            return showViews(r, newest(s -> s.getIntValue("userId") == me || st.isFollowing(me, s.getIntValue("userId"))));
        });
        h.put("show/getothershowlist", r -> {
            int other = r.i("userId");
            return showViews(r, newest(s -> s.getIntValue("userId") == other));
        });
        h.put("show/getmyshowlist", r -> {
            int me = r.user().getIntValue("id");
            return showViews(r, newest(s -> s.getIntValue("userId") == me));
        });
        h.put("show/getmycollectionlist", r -> {
            int me = r.user().getIntValue("id");
            return showViews(r, newest(s -> s.getJSONArray("collectors").contains(me)));
        });
        h.put("show/gettrendshowlist", r -> showView(show(r.i("id")), r.me()));
        h.put("show/addshowcomment", r -> {
            JSONObject u = r.user();
            JSONObject s = show(r.i("showId"));
            JSONObject c = new JSONObject(true);
            int id = st.nextId();
            c.put("commentid", id);
            c.put("pid", 0);
            c.put("replyId", u.get("id"));
            c.put("rnickName", u.get("nickName"));
            c.put("replyContent", r.need("content"));
            c.put("type", r.i("type", 0));
            c.put("rcreateTime", Store.now());
            s.getJSONArray("comreplyList").add(c);
            return r.msg("评论成功", null);
        });
        h.put("show/addreplayinfo", r -> {
            JSONObject u = r.user();
            JSONObject s = show(r.i("showId"));
            int parent = r.i("commentid");
            if (st.find(comments(s), "commentid", parent) == null) {
                throw new Fail(FAIL, "该评论已删除");
            }
            JSONObject answered = st.user(r.i("answeredId", 0));
            JSONObject c = new JSONObject(true);
            int id = st.nextId();
            c.put("commentid", parent);
            c.put("pid", id);
            c.put("replyId", u.get("id"));
            c.put("rnickName", u.get("nickName"));
            c.put("answeredId", r.i("answeredId", 0));
            c.put("ansnickname", answered == null ? "" : answered.get("nickName"));
            c.put("replyContent", r.need("replyContent"));
            c.put("type", r.i("replyType", 0));
            c.put("rcreateTime", Store.now());
            s.getJSONArray("comreplyList").add(c);
            return r.msg("回复成功", null);
        });
        h.put("show/updatecomment", r -> {
            int me = r.user().getIntValue("id");
            int id = r.i("id");
            for (JSONObject s : st.shows) {
                JSONObject c = st.find(comments(s), "commentid", id);
                if (c != null && c.getIntValue("pid") == 0) {
                    if (c.getIntValue("replyId") != me && s.getIntValue("userId") != me) {
                        throw new Fail(FAIL, "无权删除该评论");
                    }
                    s.getJSONArray("comreplyList").removeIf(o -> ((JSONObject) o).getIntValue("commentid") == id);
                    return r.msg("删除成功", null);
                }
            }
            throw new Fail(FAIL, "该评论已删除");
        });
        h.put("show/updatecommentreply", r -> {
            int me = r.user().getIntValue("id");
            int id = r.i("id");
            for (JSONObject s : st.shows) {
                JSONObject c = st.find(comments(s), "pid", id);
                if (c != null) {
                    if (c.getIntValue("replyId") != me && s.getIntValue("userId") != me) {
                        throw new Fail(FAIL, "无权删除该回复");
                    }
                    s.getJSONArray("comreplyList").remove(c);
                    return r.msg("删除成功", null);
                }
            }
            throw new Fail(FAIL, "该回复已删除");
        });
        h.put("center/adddeletemyfollowinfo", r -> {
            int me = r.user().getIntValue("id");
            int other = r.i("followId");
            if (st.user(other) == null || other == me) {
                throw new Fail(FAIL, "无法关注该用户");
            }
            if (r.i("type") == 1) {
                st.follows.add(me + ":" + other);
            } else {
                st.follows.remove(me + ":" + other);
            }
            return r.msg(r.i("type") == 1 ? "关注成功" : "已取消关注", st.followState(me, other));
        });
        h.put("center/batchAddDeleteMyFollowInfo", r -> {
            int me = r.user().getIntValue("id");
            List<String> ids = r.p.get("followIds");
            if (ids == null || ids.isEmpty()) {
                throw new Fail(FAIL, "请选择用户");
            }
            for (String s : ids) {
                for (String id : s.split(",")) {
                    if (!id.trim().isEmpty() && st.user(Integer.parseInt(id.trim())) != null) {
                        if (r.i("type", 1) == 1) {
                            st.follows.add(me + ":" + id.trim());
                        } else {
                            st.follows.remove(me + ":" + id.trim());
                        }
                    }
                }
            }
            return r.msg("操作成功", null);
        });
        h.put("show/addthumbsup", r -> {
            int me = r.user().getIntValue("id");
            JSONArray thumbs = show(r.i("id")).getJSONArray("thumbs");
            if (r.i("thumbsupType") == 1) {
                if (!thumbs.contains(me)) {
                    thumbs.add(me);
                }
            } else {
                thumbs.remove((Object) me);
            }
            return r.msg("点赞数" + thumbs.size(), thumbs.size());
        });
        h.put("center/getfollowandfans", r -> {
            int me = r.user().getIntValue("id");
            boolean fans = r.i("type", 1) == 2;
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                int id = u.getIntValue("id");
                if (fans ? st.isFollowing(id, me) : st.isFollowing(me, id)) {
                    JSONObject v = new JSONObject(true);
                    v.put("id", String.valueOf(id));
                    v.put("avatar", u.get("headImg"));
                    v.put("markName", u.get("nickName"));
                    v.put("signName", u.get("signName"));
                    v.put("roleType", u.get("roleType"));
                    v.put("isFollow", st.followState(me, id));
                    all.add(v);
                }
            }
            return r.page(all);
        });
        h.put("show/publishshowdynamic", r -> {
            JSONObject u = r.user();
            if (empty(r.s("content")) && empty(r.s("url"))) {
                throw new Fail(FAIL, "内容不能为空");
            }
            newShow(r, u);
            return r.msg("发布成功", null);
        });
        h.put("show/publishshareshow", r -> {
            JSONObject u = r.user();
            JSONObject s = newShow(r, u);
            JSONObject shared = new JSONObject(true);
            shared.put("sid", r.s("shareId"));
            shared.put("content", r.s("context"));
            shared.put("headImg", r.s("image"));
            shared.put("nickName", r.s("title"));
            s.put("shows", shared);
            s.put("showShare", share(r.s("title"), r.s("context"), r.s("image"), r.s("shareId")));
            return r.msg("分享成功", null);
        });
        h.put("show/addshowcomplaint", r -> {
            show(r.i("showId"));
            return complaint(r, "show", r.i("showId"));
        });
        h.put("show/deletemyshowdynamic", r -> {
            int me = r.user().getIntValue("id");
            JSONObject s = show(r.i("showId"));
            if (s.getIntValue("userId") != me) {
                throw new Fail(FAIL, "只能删除自己的动态");
            }
            st.shows.remove(s);
            return r.msg("删除成功", null);
        });
        h.put("show/addshowsharecount", r -> {
            r.user();
            JSONObject s = show(r.i("id"));
            s.put("shareNum", s.getIntValue("shareNum") + 1);
            return r.msg("分享数" + s.getIntValue("shareNum"), s.getIntValue("shareNum"));
        });
        h.put("show/searchshowdynamic", r -> {
            int me = r.me();
            String key = r.need("key");
            JSONObject out = new JSONObject(true);
            List<JSONObject> found = newest(s -> s.getString("content") != null && s.getString("content").contains(key));
            List<JSONObject> views = new ArrayList<>();
            int size = r.i("pagesize", 10), index = Math.max(1, r.i("pageindex", 1));
            for (int i = (index - 1) * size; i < Math.min(found.size(), index * size); i++) {
                views.add(showView(found.get(i), me));
            }
            List<JSONObject> users = matchingUsers(key, me);
            out.put("showList", views);
            out.put("userList", users.size() > 3 ? users.subList(0, 3) : users);
            return out;
        });
        h.put("show/getsearchfriendlist", r -> r.page(matchingUsers(r.need("key"), r.me())));
        h.put("show/addshowcollection", r -> {
            int me = r.user().getIntValue("id");
            JSONArray c = show(r.i("showId")).getJSONArray("collectors");
            if (c.contains(me)) {
                throw new Fail(FAIL, "已收藏");
            }
            c.add(me);
            return r.msg("收藏成功", c.size());
        });
        h.put("show/deleteallmyshow", r -> {
            int me = r.user().getIntValue("id");
            for (String id : r.need("showId").split(",")) {
                JSONObject s = st.find(st.shows, "id", id.trim());
                if (s != null) {
                    s.getJSONArray("collectors").remove((Object) me);
                }
            }
            return r.msg("已取消收藏", null);
        });
    }

    private List<JSONObject> matchingUsers(String key, int me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject u : st.users.values()) {
            String nick = u.getString("nickName");
            if ((nick != null && nick.contains(key)) || key.equals(u.getString("id"))) {
                out.add(searchUser(u, me));
            }
        }
        return out;
    }

    private static List<JSONObject> comments(JSONObject s) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : s.getJSONArray("comreplyList")) {
            l.add((JSONObject) o);
        }
        return l;
    }

    // ------------------------------------------------------------------ chat and groups

    private JSONObject group(String id) {
        JSONObject g = id == null ? null : st.groups.get(id.trim());
        if (g == null) {
            throw new Fail(FAIL, "群不存在");
        }
        return g;
    }

    private static JSONArray members(JSONObject g) {
        JSONArray m = g.getJSONArray("members");
        if (m == null) {
            m = new JSONArray();
            g.put("members", m);
        }
        return m;
    }

    private static JSONArray managers(JSONObject g) {
        JSONArray m = g.getJSONArray("managers");
        if (m == null) {
            m = new JSONArray();
            g.put("managers", m);
        }
        return m;
    }

    private void requireManager(JSONObject g, int me) {
        if (g.getIntValue("owner") != me && !managers(g).contains(me)) {
            throw new Fail(FAIL, "只有群主或管理员可以操作");
        }
    }

    private List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv != null) {
            for (String s : csv.split(",")) {
                if (!s.trim().isEmpty()) {
                    int id = Integer.parseInt(s.trim());
                    if (st.user(id) != null) {
                        out.add(id);
                    }
                }
            }
        }
        return out;
    }

    private JSONObject memberView(JSONObject g, int id) {
        JSONObject u = st.user(id);
        JSONObject v = new JSONObject(true);
        v.put("id", id);
        v.put("userid", String.valueOf(id));
        v.put("nickName", u == null ? "" : u.get("nickName"));
        v.put("headImg", u == null ? "" : u.get("headImg"));
        v.put("memberType", g.getIntValue("owner") == id ? 1 : managers(g).contains(id) ? 2 : 3);
        return v;
    }

    private JSONObject groupView(JSONObject g, int me) {
        JSONObject v = new JSONObject(true);
        v.put("groupId", g.get("groupId"));
        v.put("groupid", g.get("groupId"));
        v.put("id", g.get("groupId"));
        v.put("groupName", g.get("groupName"));
        v.put("groupImg", g.get("groupImg"));
        v.put("groupIntro", g.get("groupIntro"));
        v.put("groupNotice", g.get("groupNotice"));
        v.put("introLastTime", g.get("introLastTime"));
        v.put("noticeLastTime", g.get("noticeLastTime"));
        v.put("createtime", g.get("createtime"));
        StringBuilder owners = new StringBuilder(String.valueOf(g.get("owner")));
        for (Object m : managers(g)) {
            owners.append(',').append(m);
        }
        v.put("userid", owners.toString());
        v.put("memberSize", members(g).size());
        v.put("isJoinGroup", members(g).contains(me) ? 0 : 1);
        JSONObject setting = st.chatSettings.get(me + ":" + g.get("groupId") + ":2");
        v.put("isGroupTop", setting == null ? 0 : setting.getIntValue("istop"));
        v.put("isDisturb", setting == null ? 0 : setting.getIntValue("isdisturb"));
        JSONObject owner = st.user(g.getIntValue("owner"));
        JSONObject userInfo = new JSONObject(true);
        userInfo.put("nickName", owner == null ? "" : owner.get("nickName"));
        v.put("userInfo", userInfo);
        return v;
    }

    private void chat() {
        h.put("qiniu/gettoken", r -> {
            JSONObject policy = new JSONObject(true);
            policy.put("scope", "jszb");
            policy.put("deadline", System.currentTimeMillis() / 1000 + 3600);
            // A Qiniu upload token is the access key, a URL-safe Base64 HMAC-SHA1 signature of the
            // encoded put policy, and the encoded policy, joined by colons. This stub puts a fresh
            // id where the signature belongs, so the policy is encoded but never signed.
            String token = "stand-in-ak:" + Store.newId() + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
            st.uploadTokens.add(token);
            return token;
        });
        h.put("message/getgroupmembers", r -> {
            r.user();
            JSONObject g = group(r.s("groupid"));
            List<JSONObject> out = new ArrayList<>();
            for (Object id : members(g)) {
                out.add(memberView(g, (Integer) id));
            }
            return out;
        });
        h.put("message/singlechatlimitinfo", r -> {
            int me = r.user().getIntValue("id");
            int other = r.i("friendid");
            JSONObject u = st.user(other);
            if (u == null) {
                throw new Fail(FAIL, "用户不存在");
            }
            JSONObject v = new JSONObject(true);
            v.put("isStrange", st.followState(me, other) == 3 ? 0 : 1);
            v.put("markName", u.get("nickName"));
            return v;
        });
        h.put("friend/isfriendstatus", r -> {
            int me = r.user().getIntValue("id");
            int other = r.i("userId");
            JSONObject v = new JSONObject(true);
            JSONObject o = st.user(other);
            if (o == null) {
                throw new Fail(FAIL, "用户不存在");
            }
            v.put("isFriendStatus", st.followState(me, other) == 3 ? 1 : 0);
            v.put("nickName", o.get("nickName"));
            return v;
        });
        h.put("message/getgrouplist", r -> {
            int me = r.user().getIntValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.groups.values()) {
                if (members(g).contains(me)) {
                    out.add(groupView(g, me));
                }
            }
            if (out.isEmpty()) {
                throw new Fail(EMPTY, "暂无群聊");
            }
            return out;
        });
        h.put("message/geteasemobcommunicationlist", r -> {
            int me = r.user().getIntValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                if (st.followState(me, u.getIntValue("id")) == 3) {
                    JSONObject v = new JSONObject(true);
                    v.put("username", String.valueOf(u.get("id")));
                    v.put("nick", u.get("nickName"));
                    v.put("nickname", u.get("nickName"));
                    v.put("markName", u.get("nickName"));
                    v.put("avatar", u.get("headImg"));
                    out.add(v);
                }
            }
            if (out.isEmpty()) {
                throw new Fail(EMPTY, "暂无好友");
            }
            return out;
        });
        h.put("message/getmysinglefanslist", r -> {
            int me = r.user().getIntValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                int id = u.getIntValue("id");
                if (st.isFollowing(id, me) && !st.isFollowing(me, id)) {
                    JSONObject v = searchUser(u, me);
                    v.put("username", String.valueOf(id));
                    out.add(v);
                }
            }
            return r.page(out);
        });
        h.put("message/recommendedfriends", r -> {
            int me = r.user().getIntValue("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject u : st.users.values()) {
                int id = u.getIntValue("id");
                if (id != me && !st.isFollowing(me, id)) {
                    out.add(searchUser(u, me));
                }
            }
            return r.page(out);
        });
        h.put("message/gethotgroups", r -> {
            int me = r.user().getIntValue("id");
            List<JSONObject> all = new ArrayList<>(st.groups.values());
            all.sort(Comparator.comparingInt(g -> -members(g).size()));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : r.page(all)) {
                out.add(groupView(g, me));
            }
            return out;
        });
        h.put("message/searchuserbykey", r -> r.page(matchingUsers(r.need("key"), r.user().getIntValue("id"))));
        h.put("message/searchgroupsbynameorid", r -> {
            int me = r.user().getIntValue("id");
            String key = r.need("key");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : st.groups.values()) {
                if (key.equals(g.getString("groupId")) || String.valueOf(g.getString("groupName")).contains(key)) {
                    out.add(groupView(g, me));
                }
            }
            return r.page(out);
        });
        h.put("message/createGroupForandroid", r -> {
            JSONObject u = r.user();
            int me = u.getIntValue("id");
            JSONObject g = new JSONObject(true);
            String id = String.valueOf(st.nextId());
            g.put("groupId", id);
            g.put("groupName", empty(r.s("groupname")) ? u.getString("nickName") + "的群" : r.s("groupname"));
            g.put("groupImg", u.get("headImg"));
            g.put("groupIntro", "");
            g.put("groupNotice", "");
            g.put("owner", me);
            g.put("createtime", Store.now());
            JSONArray m = members(g);
            m.add(me);
            for (int other : ids(r.s("ids"))) {
                if (!m.contains(other)) {
                    m.add(other);
                }
            }
            st.groups.put(id, g);
            return r.msg("创建成功", groupView(g, me));
        });
        h.put("message/removeuserfromgroup", r -> {
            int me = r.user().getIntValue("id");
            JSONObject g = group(r.s("groupid"));
            if (r.i("type", 1) == 2) {
                requireManager(g, me);
                for (int id : ids(r.s("ids"))) {
                    if (id != g.getIntValue("owner")) {
                        members(g).remove((Object) id);
                        managers(g).remove((Object) id);
                    }
                }
            } else {
                if (g.getIntValue("owner") == me) {
                    throw new Fail(FAIL, "群主不可退群");
                }
                members(g).remove((Object) me);
                managers(g).remove((Object) me);
            }
            return r.msg("操作成功", g.getString("groupId"));
        });
        h.put("message/addSingleUserToChatGroup", r -> {
            int me = r.user().getIntValue("id");
            JSONArray m = members(group(r.s("groupid")));
            if (m.contains(me)) {
                throw new Fail(FAIL, "已在群中");
            }
            m.add(me);
            return r.msg("加入成功", null);
        });
        h.put("message/addBatchUsersToChatGroup", r -> {
            int me = r.user().getIntValue("id");
            JSONObject g = group(r.s("groupid"));
            if (!members(g).contains(me)) {
                throw new Fail(FAIL, "你不在该群中");
            }
            for (int id : ids(r.need("ids"))) {
                if (!members(g).contains(id)) {
                    members(g).add(id);
                }
            }
            return r.msg("添加成功", null);
        });
        h.put("message/getgroupdetail", r -> {
            int me = r.user().getIntValue("id");
            JSONObject g = group(r.s("groupId"));
            JSONObject v = groupView(g, me);
            List<JSONObject> ms = new ArrayList<>();
            for (Object id : members(g)) {
                ms.add(memberView(g, (Integer) id));
            }
            v.put("groupMember", ms);
            v.put("groupShare", share(g.getString("groupName"), g.getString("groupIntro"), g.getString("groupImg"), "group?id=" + g.get("groupId")));
            return v;
        });
        h.put("message/setgroupowner", r -> {
            int me = r.user().getIntValue("id");
            JSONObject g = group(r.s("groupid"));
            int to = r.i("id");
            if (g.getIntValue("owner") != me) {
                throw new Fail(FAIL, "只有群主可以转让");
            }
            if (!members(g).contains(to)) {
                throw new Fail(FAIL, "该用户不在群中");
            }
            g.put("owner", to);
            managers(g).remove((Object) to);
            return r.msg("转让成功", null);
        });
        h.put("message/setgroupmanager", r -> {
            int me = r.user().getIntValue("id");
            JSONObject g = group(r.s("groupid"));
            if (g.getIntValue("owner") != me) {
                throw new Fail(FAIL, "只有群主可以设置管理员");
            }
            managers(g).clear();
            for (int id : ids(r.s("ids"))) {
                if (members(g).contains(id) && id != me) {
                    managers(g).add(id);
                }
            }
            return r.msg("设置成功", null);
        });
        h.put("message/updategroupname", r -> {
            JSONObject g = group(r.s("groupid"));
            requireManager(g, r.user().getIntValue("id"));
            g.put("groupName", r.need("groupname"));
            return r.msg("修改成功", null);
        });
        h.put("message/setgroupintroduction", r -> {
            JSONObject g = group(r.s("groupid"));
            requireManager(g, r.user().getIntValue("id"));
            g.put("groupIntro", r.s("text") == null ? "" : r.s("text"));
            g.put("introLastTime", Store.now());
            return r.msg("修改成功", g.getString("introLastTime"));
        });
        h.put("message/setgroupnotice", r -> {
            JSONObject g = group(r.s("groupid"));
            requireManager(g, r.user().getIntValue("id"));
            g.put("groupNotice", r.s("text") == null ? "" : r.s("text"));
            g.put("noticeLastTime", Store.now());
            return r.msg("修改成功", g.getString("noticeLastTime"));
        });
        h.put("message/setmessagetopanddisturb", r -> {
            int me = r.user().getIntValue("id");
            String key = me + ":" + r.need("userid") + ":" + r.i("chat", 0);
            JSONObject s = st.chatSettings.get(key);
            if (s == null) {
                s = new JSONObject(true);
                s.put("istop", 2);
                s.put("isdisturb", 2);
                st.chatSettings.put(key, s);
            }
            for (String flag : new String[]{"istop", "isdisturb"}) {
                int v = r.i(flag, 3);
                if (v == 1 || v == 2) {
                    s.put(flag, v);
                }
            }
            return r.msg("设置成功", s);
        });
        h.put("message/chatcomplaint", r -> complaint(r, "chat", r.i("id", 0)));
        h.put("redpackets/limitredpackets", r -> {
            JSONObject u = r.user();
            JSONObject v = new JSONObject(true);
            v.put("signleredEnvelopeLimit", 200);
            v.put("groupredEnvelopeLimit", 200);
            v.put("redEnvelopeMaxmum", 100);
            v.put("showbean", st.account(u).get("showBean"));
            return v;
        });
        Handler refusedRedPacket = r -> {
            r.user();
            throw new Fail(FAIL, "红包功能暂不可用，未扣款");
        };
        h.put("redpackets/sendgroupredpackets", refusedRedPacket);
        h.put("redpackets/singleredpackets", refusedRedPacket);
        h.put("redpackets/receiveInfo", r -> {
            r.user();
            throw new Fail(FAIL, "红包不存在或已过期");
        });
        h.put("redpackets/getredpacketsmessage", r -> {
            r.user();
            throw new Fail(FAIL, "红包不存在或已过期");
        });
    }

    // ------------------------------------------------------------------ matches

    private JSONObject online(int id) {
        JSONObject m = st.find(st.onlineMatches, "onlinematchid", id);
        if (m == null) {
            throw new Fail(FAIL, "比赛不存在");
        }
        return m;
    }

    private JSONObject offline(Integer id) {
        JSONObject m = st.find(st.offlineMatches, "offlinematchid", id);
        if (m == null) {
            throw new Fail(FAIL, "比赛不存在");
        }
        return m;
    }

    private JSONObject video(int id) {
        JSONObject v = st.find(st.videos, "videoId", id);
        if (v == null) {
            throw new Fail(FAIL, "视频不存在");
        }
        return v;
    }

    private List<JSONObject> items(int matchId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject i : st.matchItems) {
            if (i.getIntValue("matchid") == matchId) {
                out.add(i);
            }
        }
        return out;
    }

    private JSONObject videoView(JSONObject v, int rank) {
        JSONObject o = new JSONObject(true);
        o.putAll(v);
        o.remove("voters");
        o.remove("content");
        o.remove("idCardUrl");
        JSONObject u = st.user(v.getIntValue("uid"));
        o.put("nickName", u == null ? "" : u.get("nickName"));
        o.put("headImgUrl", u == null ? "" : u.get("headImg"));
        o.put("roleType", u == null ? 0 : u.get("roleType"));
        o.put("ranks", rank);
        return o;
    }

    private List<JSONObject> videosOf(int matchId, Comparator<JSONObject> order) {
        List<JSONObject> l = new ArrayList<>();
        for (JSONObject v : st.videos) {
            if (v.getIntValue("matchId") == matchId) {
                l.add(v);
            }
        }
        l.sort(order);
        return l;
    }

    private int rankOf(JSONObject v) {
        List<JSONObject> byVotes = videosOf(v.getIntValue("matchId"), Comparator.comparingInt(x -> -x.getIntValue("votesNumber")));
        return byVotes.indexOf(v) + 1;
    }

    private List<JSONObject> videoViews(Req r, List<JSONObject> all) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject v : r.page(all)) {
            out.add(videoView(v, rankOf(v)));
        }
        return out;
    }

    private JSONObject preOrder(Req r, JSONObject u, int matchId, String kind) {
        JSONObject o = new JSONObject(true);
        String no = "PO" + st.nextId();
        o.put("preOrder", no);
        o.put("orderNo", no);
        o.put("kind", kind);
        o.put("userId", u.get("id"));
        o.put("matchId", matchId);
        o.put("paid", false);
        for (Map.Entry<String, List<String>> e : r.p.entrySet()) {
            if (!"token".equals(e.getKey())) {
                o.put(e.getKey(), e.getValue().get(0));
            }
        }
        o.put("createtime", Store.now());
        st.orders.add(o);
        return o;
    }

    private void matches() {
        h.put("match/getallonlinematchlist", r -> r.page(st.onlineMatches));
        h.put("match/getonlinematchdetailbyid", r -> {
            int me = r.me();
            JSONObject m = online(r.i("matchId"));
            JSONObject v = new JSONObject(true);
            v.put("matchId", m.get("onlinematchid"));
            v.put("coverUrl", m.get("coverurl"));
            v.put("endTime", m.get("endtime"));
            v.put("title", m.get("title"));
            v.put("rulesUrl", m.get("rulesurl"));
            v.put("matchStatus", String.valueOf(m.get("matchstatus")));
            boolean entered = false;
            for (JSONObject x : st.videos) {
                entered |= x.getIntValue("matchId") == m.getIntValue("onlinematchid") && x.getIntValue("uid") == me;
            }
            v.put("isExits", entered ? 1 : 0);
            v.put("model", m.get("model"));
            return v;
        });
        h.put("match/sendMatch", r -> st.about.getString("matchUrl"));
        h.put("match/getallofflinematchlist", r -> r.page(st.offlineMatches));
        h.put("match/getofflinematchdetailbyid", r -> {
            int me = r.me();
            JSONObject m = offline(r.i("matchId"));
            JSONObject v = (JSONObject) m.clone();
            boolean entered = false;
            for (JSONObject o : st.orders) {
                entered |= o.getIntValue("userId") == me && o.getIntValue("matchId") == m.getIntValue("offlinematchid") && o.getBooleanValue("paid");
            }
            v.put("isoffenter", entered ? 1 : 0);
            v.put("matchShare", share(m.getString("title"), m.getString("title"), m.getString("posterurl"), "match?id=" + m.get("offlinematchid")));
            return v;
        });
        Handler enterInfo = r -> {
            JSONObject u = r.user();
            JSONObject m = offline(r.i("matchId"));
            JSONObject v = new JSONObject(true);
            v.put("total", items(m.getIntValue("offlinematchid")));
            JSONObject muser = new JSONObject(true);
            muser.put("id", u.get("id"));
            muser.put("userName", u.getString("realName") == null ? "" : u.getString("realName"));
            muser.put("name", u.get("nickName"));
            muser.put("sex", u.get("sex"));
            muser.put("phone", u.get("mobile"));
            muser.put("itemsmoney", m.get("itemsmoney"));
            muser.put("otheritemsmoney", m.get("otheritemsmoney"));
            for (JSONObject o : st.orders) {
                if (o.getIntValue("userId") == u.getIntValue("id") && o.getIntValue("matchId") == m.getIntValue("offlinematchid") && o.getBooleanValue("paid")) {
                    v.put("muser", muser);
                }
            }
            return v;
        };
        h.put("match/getofflinematchenterinfo", enterInfo);
        h.put("match/getallofflinematchenterinfo", r -> {
            int me = r.user().getIntValue("id");
            int matchId = r.i("matchId");
            offline(matchId);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject o : st.orders) {
                if (o.getIntValue("userId") == me && o.getIntValue("matchId") == matchId && o.getBooleanValue("paid")) {
                    out.addAll(items(matchId));
                }
            }
            if (out.isEmpty()) {
                throw new Fail(EMPTY, "暂无报名");
            }
            return out;
        });
        Handler enter = r -> {
            JSONObject u = r.user();
            int matchId = r.i("matchId");
            offline(matchId);
            JSONObject order = preOrder(r, u, matchId, "offline");
            if (r.s("payType") != null) {
                throw new Fail(FAIL, "支付服务暂不可用，订单" + order.getString("orderNo") + "未支付");
            }
            return r.msg("订单已创建，待支付", order);
        };
        h.put("match/enterofflinematch", enter);
        h.put("match/addofflinesimultaneousentry", enter);
        Handler unpaid = r -> {
            r.user();
            throw new Fail(FAIL, "订单未支付");
        };
        h.put("match/offlinematchpay", r -> {
            JSONObject u = r.user();
            JSONObject order = st.find(st.orders, "preOrder", r.need("preOrderId"));
            if (order == null || order.getIntValue("userId") != u.getIntValue("id")) {
                throw new Fail(FAIL, "订单不存在");
            }
            order.put("payType", r.i("payType"));
            JSONObject pay = new JSONObject(true);
            pay.put("orderNo", order.get("orderNo"));
            pay.put("orderStr", "out_trade_no=" + order.get("orderNo") + "&subject=" + offline(order.getIntValue("matchId")).get("title"));
            return pay;
        });
        h.put("enterzpay/ifpay", unpaid);
        h.put("order/pay/query", unpaid);
        h.put("match/onlinematchbombbox", r -> {
            int me = r.user().getIntValue("id");
            JSONObject m = online(r.i("matchId"));
            if (st.ruleDialogsOff.contains(me + ":" + m.get("onlinematchid"))) {
                throw new Fail(EMPTY, "不再显示");
            }
            JSONObject v = new JSONObject(true);
            v.put("rulesUrl", m.get("rulesurl"));
            JSONObject company = new JSONObject(true);
            JSONObject owner = st.user(m.getIntValue("systemuserid"));
            company.put("uid", String.valueOf(m.get("systemuserid")));
            company.put("nickName", owner == null ? "" : owner.get("nickName"));
            company.put("headImg", owner == null ? "" : owner.get("headImg"));
            company.put("signName", owner == null ? "" : owner.get("signName"));
            company.put("approvalStatus", owner == null ? 0 : approvalStatus(owner.getIntValue("id")));
            v.put("company", company);
            return v;
        });
        h.put("match/addmatchbombbox", r -> {
            int me = r.user().getIntValue("id");
            st.ruleDialogsOff.add(me + ":" + online(r.i("matchId")).get("onlinematchid"));
            return null;
        });
        h.put("match/shareMatch", r -> {
            r.user();
            JSONObject m = online(r.i("onlinematchId"));
            return share(m.getString("title"), m.getString("title"), m.getString("coverurl"), "onlinematch?id=" + m.get("onlinematchid"));
        });
        h.put("match/shareMyOnlineMatch", r -> {
            r.user();
            JSONObject v = video(r.i("rankId"));
            return share(String.valueOf(v.get("macthName")), "第" + rankOf(v) + "名", v.getString("coverUrl"), "video?id=" + v.get("videoId"));
        });
        h.put("match/enteronlinematch", r -> {
            JSONObject u = r.user();
            JSONObject m = online(r.i("matchId"));
            JSONObject v = new JSONObject(true);
            int id = st.nextId();
            v.put("videoId", id);
            v.put("matchId", m.get("onlinematchid"));
            v.put("macthName", m.get("title"));
            v.put("uid", u.get("id"));
            // the app sends the uploaded video, first frame and ID photo keys joined: "video,frame,idcard"
            String[] keys = r.need("videoUrl").split(",");
            v.put("videoUrl", keys[0]);
            v.put("coverUrl", keys[keys.length > 1 ? 1 : 0]);
            v.put("idCardUrl", keys.length > 2 ? keys[2] : null);
            v.put("userName", r.s("userName"));
            v.put("address", r.s("address"));
            v.put("phone", r.s("phone"));
            v.put("account", r.s("account"));
            v.put("votesNumber", 0);
            v.put("watchNumber", "0");
            v.put("pV", 0);
            v.put("createTime", Store.now());
            v.put("voters", new JSONArray());
            v.put("content", new JSONArray());
            st.videos.add(v);
            return r.msg("报名成功", null);
        });
        h.put("match/getonlinematchvideodetailbyid", r -> {
            int me = r.me();
            JSONObject v = video(r.i("videoId"));
            JSONObject m = online(v.getIntValue("matchId"));
            JSONObject u = st.user(v.getIntValue("uid"));
            JSONObject d = new JSONObject(true);
            d.put("videoId", v.get("videoId"));
            d.put("matchId", v.get("matchId"));
            d.put("userId", v.get("uid"));
            d.put("videoUrl", v.get("videoUrl"));
            d.put("votesNumber", v.get("votesNumber"));
            d.put("pV", v.get("pV"));
            d.put("nickName", u == null ? "" : u.get("nickName"));
            d.put("headImg", u == null ? "" : u.get("headImg"));
            d.put("roleType", u == null ? 0 : u.get("roleType"));
            d.put("isFollowStatus", st.followState(me, v.getIntValue("uid")));
            d.put("matchTime", m.get("endtime"));
            d.put("matchStatus", m.get("matchstatus"));
            d.put("numberrank", String.valueOf(rankOf(v)));
            d.put("isAble", v.getJSONArray("voters").contains(me) ? 0 : 1);
            d.put("ifExtist", 1);
            d.put("content", v.get("content"));
            return d;
        });
        h.put("match/getvideolistbyhot", r -> videoViews(r, videosOf(r.i("matchId"), Comparator.comparingInt(x -> -x.getIntValue("votesNumber")))));
        h.put("match/getvideolistbycreatetime", r -> videoViews(r, videosOf(r.i("matchId"), Comparator.comparingInt(x -> -x.getIntValue("videoId")))));
        h.put("match/getmyonlinematchlist", r -> {
            int me = r.user().getIntValue("id");
            List<JSONObject> mine = new ArrayList<>();
            for (int i = st.videos.size() - 1; i >= 0; i--) {
                if (st.videos.get(i).getIntValue("uid") == me) {
                    mine.add(st.videos.get(i));
                }
            }
            return videoViews(r, mine);
        });
        h.put("match/getmyofflinematchlist", r -> {
            int me = r.user().getIntValue("id");
            List<JSONObject> mine = new ArrayList<>();
            for (JSONObject o : st.orders) {
                if (o.getIntValue("userId") == me && "offline".equals(o.getString("kind")) && o.getBooleanValue("paid")) {
                    JSONObject m = offline(o.getIntValue("matchId"));
                    JSONObject v = (JSONObject) m.clone();
                    v.put("coverUrl", m.get("coverurl"));
                    if (!mine.contains(v)) {
                        mine.add(v);
                    }
                }
            }
            return r.page(mine);
        });
        h.put("match/deletemyonlinematch", r -> {
            int me = r.user().getIntValue("id");
            List<JSONObject> named = new ArrayList<>();
            for (String id : r.need("voideId").split(",")) {
                if (!id.trim().isEmpty()) {
                    JSONObject v = st.find(st.videos, "videoId", id.trim());
                    if (v == null) {
                        throw new Fail(FAIL, "视频不存在");
                    }
                    if (v.getIntValue("uid") != me) {
                        throw new Fail(FAIL, "只能删除自己的视频");
                    }
                    named.add(v);
                }
            }
            st.videos.removeAll(named);
            return r.msg("删除成功", null);
        });
        h.put("match/searchonlinematchbynameorid", r -> {
            String key = r.s("key") == null ? "" : r.s("key");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject v : videosOf(r.i("matchId"), Comparator.comparingInt(x -> -x.getIntValue("votesNumber")))) {
                JSONObject u = st.user(v.getIntValue("uid"));
                if (key.equals(v.getString("videoId")) || (u != null && u.getString("nickName").contains(key))) {
                    found.add(v);
                }
            }
            return videoViews(r, found);
        });
        h.put("match/voteonlinematchvideo", r -> {
            int me = r.user().getIntValue("id");
            JSONObject v = video(r.i("videoId"));
            if (v.getJSONArray("voters").contains(me)) {
                throw new Fail(FAIL, "你已为该视频投过票");
            }
            v.getJSONArray("voters").add(me);
            v.put("votesNumber", v.getIntValue("votesNumber") + 1);
            return r.msg("投票成功", voteResult(v, null));
        });
        h.put("match/getgiftlist", r -> {
            JSONObject u = r.user();
            online(r.i("matchId"));
            JSONObject g = new JSONObject(true);
            g.put("nickName", u.get("nickName"));
            g.put("headImgUrl", u.get("headImg"));
            g.put("showBean", String.valueOf(st.account(u).get("showBean")));
            g.put("gifts", st.gifts);
            return g;
        });
        h.put("match/givinggifts", r -> {
            JSONObject u = r.user();
            JSONObject v = video(r.i("videoId"));
            JSONObject gift = st.find(st.gifts, "giftId", r.i("giftId"));
            if (gift == null) {
                throw new Fail(FAIL, "礼物不存在");
            }
            int cost = gift.getIntValue("unitPrice") * Math.max(1, r.i("number", 1));
            JSONObject acc = st.account(u);
            if (acc.getIntValue("showBean") < cost) {
                // 9810: the gift dialog answers it with its recharge prompt
                throw new Fail(9810, "赛事值不足，请先充值");
            }
            acc.put("showBean", acc.getIntValue("showBean") - cost);
            v.put("votesNumber", v.getIntValue("votesNumber") + gift.getIntValue("votes") * Math.max(1, r.i("number", 1)));
            record(u, "赠送礼物" + gift.getString("giftName"), -cost, 0);
            return r.msg("赠送成功", voteResult(v, gift.getString("giftName")));
        });
        h.put("match/addvideocomment", r -> {
            JSONObject u = r.user();
            JSONObject v = video(r.i("voideId"));
            JSONObject c = new JSONObject(true);
            int id = st.nextId();
            Integer parent = r.s("videoCommentId") == null ? null : r.i("videoCommentId");
            c.put("commentid", parent == null ? id : parent);
            c.put("pid", id);
            c.put("replyId", u.get("id"));
            c.put("rnickName", u.get("nickName"));
            c.put("replyContent", r.need("message"));
            c.put("type", r.i("type", 0));
            if (r.s("replayId") != null) {
                JSONObject a = st.user(r.i("replayId"));
                c.put("answeredId", r.i("replayId"));
                c.put("ansnickname", a == null ? "" : a.get("nickName"));
            }
            c.put("rcreateTime", Store.now());
            v.getJSONArray("content").add(c);
            return r.msg("评论成功", null);
        });
        h.put("match/deletevideocomment", r -> {
            int me = r.user().getIntValue("id");
            JSONObject v = video(r.i("voideId"));
            int pid = r.i("pid");
            for (Object o : v.getJSONArray("content")) {
                JSONObject c = (JSONObject) o;
                if (c.getIntValue("pid") == pid) {
                    if (c.getIntValue("replyId") != me && v.getIntValue("uid") != me) {
                        throw new Fail(FAIL, "无权删除该评论");
                    }
                    v.getJSONArray("content").removeIf(x -> ((JSONObject) x).getIntValue("pid") == pid
                            || (((JSONObject) x).getIntValue("commentid") == pid));
                    return r.msg("删除成功", null);
                }
            }
            throw new Fail(FAIL, "该评论已删除");
        });
        h.put("match/onlinematchvideocomplaints", r -> {
            video(r.i("videoId"));
            return complaint(r, "video", r.i("videoId"));
        });
        h.put("match/watchfrequencystatistics", r -> {
            r.user();
            JSONObject v = video(r.i("videoId"));
            v.put("pV", v.getIntValue("pV") + Math.max(1, r.i("count", 1)));
            v.put("watchNumber", String.valueOf(v.getIntValue("pV")));
            JSONObject p = new JSONObject(true);
            p.put("rankid", v.get("videoId"));
            p.put("matchid", v.get("matchId"));
            p.put("userid", v.get("uid"));
            p.put("videourl", v.get("videoUrl"));
            p.put("coverurl", v.get("coverUrl"));
            p.put("watchnumber", v.get("pV"));
            p.put("votesnumber", v.get("votesNumber"));
            p.put("uploadtime", v.get("createTime"));
            return p;
        });
    }

    /** The picture of a magazine page, served under /files/: a plain placeholder page, colours alternating. */
    private String pagePicture(int id, int index) {
        String key = "page-" + id + ".png";
        st.plainPicture(key, 60, 80, index % 2 == 0 ? 0xf5e6c8 : 0xc8dcf5);
        return BackendServer.fileUrl(key);
    }

    private JSONObject voteResult(JSONObject v, String giftName) {
        JSONObject u = st.user(v.getIntValue("uid"));
        JSONObject o = new JSONObject(true);
        o.put("number", v.get("votesNumber"));
        o.put("votenumbers", v.get("votesNumber"));
        o.put("ballotnumber", v.get("votesNumber"));
        o.put("numberrank", String.valueOf(rankOf(v)));
        o.put("nickName", u == null ? "" : u.get("nickName"));
        o.put("headImgUrl", u == null ? "" : u.get("headImg"));
        o.put("status", 1);
        o.put("giftName", giftName);
        return o;
    }

    // ------------------------------------------------------------------ account (every payment refused)

    /** One record of type 2 for the beans and one of type 3 for the coins that changed, newest first. */
    private void record(JSONObject u, String remark, int beans, int cash) {
        for (int type = 2; type <= 3; type++) {
            int change = type == 2 ? beans : cash;
            if (change != 0) {
                JSONObject rec = new JSONObject(true);
                rec.put("createTime", Store.now());
                rec.put("remark", remark);
                rec.put(type == 2 ? "showbean" : "showCash", String.format("%+d", change));
                rec.put("type", type);
                st.accountRecords.computeIfAbsent(u.getIntValue("id"), k -> new ArrayList<>()).add(0, rec);
            }
        }
    }

    /** Moves coins to beans; answers the coins left. */
    private int exchange(JSONObject u, int cost, int beans) {
        JSONObject acc = st.account(u);
        if (cost <= 0 || acc.getIntValue("showCash") < cost) {
            throw new Fail(FAIL, "余额不足，兑换未完成");
        }
        acc.put("showCash", acc.getIntValue("showCash") - cost);
        acc.put("showBean", acc.getIntValue("showBean") + beans);
        record(u, "兑换赛事值", beans, -cost);
        return acc.getIntValue("showCash");
    }

    private void money() {
        Handler refusedPay = r -> {
            r.user();
            throw new Fail(FAIL, "支付服务暂不可用，未支付");
        };
        Handler unpaid = r -> {
            r.user();
            throw new Fail(FAIL, "订单未支付");
        };
        h.put("acc/getEnchashmentInfo", r -> {
            JSONObject u = r.user();
            JSONObject acc = st.account(u);
            JSONObject v = new JSONObject(true);
            // the real name is the one of a passed real-name approval
            JSONObject real = st.approvals.get(u.get("id") + ":2");
            boolean named = real != null && real.getIntValue("approvalStatus") == 3;
            v.put("showCash", acc.get("showCash"));
            v.put("accruedShowCash", acc.getIntValue("accruedShowCash"));
            v.put("userName", named ? real.getString("introduce") : "");
            v.put("zPayAccount", u.getString("zPayAccount") == null ? "" : u.getString("zPayAccount"));
            v.put("isPay", named ? 1 : 0);
            v.put("alipayCharge", 0);
            v.put("alipayDepositCharge", 0.1);
            v.put("coinToMoney", 2);
            v.put("depositdivide", 0.1);
            v.put("fixedAmount", 100);
            return v;
        });
        h.put("account/getaccountinfo", r -> st.account(r.user()));
        h.put("account/recharge/getrecharge", r -> {
            JSONObject u = r.user();
            JSONObject v = new JSONObject(true);
            List<JSONObject> scales = new ArrayList<>();
            for (JSONObject s : st.rechargeScales) {
                if (s.getIntValue("type") == r.i("type", 1)) {
                    scales.add(s);
                }
            }
            v.put("accountScale", scales);
            v.put("showBean", st.account(u).get("showBean"));
            return v;
        });
        h.put("account/message/getmyrechargeshowbean", r -> {
            JSONObject u = r.user();
            JSONObject v = new JSONObject(true);
            v.put("accountScale", st.rechargeScales);
            v.put("showCash", st.account(u).get("showCash"));
            v.put("cointobean", COIN_TO_BEAN);
            return v;
        });
        h.put("account/getaccountrecord", r -> {
            JSONObject u = r.user();
            List<JSONObject> all = new ArrayList<>();
            for (JSONObject rec : st.accountRecords.getOrDefault(u.getIntValue("id"), new ArrayList<>())) {
                if (r.s("type") == null || rec.getIntValue("type") == r.i("type", 0)) {
                    all.add(rec);
                }
            }
            return r.page(all);
        });
        // The order is made; paying it is the payment service's part, which refuses.
        h.put("account/recharge/recharge", r -> {
            JSONObject u = r.user();
            JSONObject scale = st.find(st.rechargeScales, "accountscid", r.i("accountscid"));
            if (scale == null) {
                throw new Fail(FAIL, "充值档位不存在");
            }
            JSONObject o = preOrder(r, u, 0, "recharge");
            o.put("amount", scale.get("coinsnum"));
            o.put("beans", scale.get("beansnum"));
            o.put("orderStr", "out_trade_no=" + o.getString("orderNo") + "&total_amount=" + scale.get("coinsnum"));
            return r.msg("订单已创建，待支付", o);
        });
        h.put("account/recharge/ifpay", unpaid);
        h.put("account/recharge/wifpay", unpaid);
        h.put("acc/insshowbeanwithformat", r -> {
            JSONObject u = r.user();
            JSONObject scale = st.find(st.rechargeScales, "accountscid", r.i("aid"));
            if (scale == null) {
                throw new Fail(FAIL, "兑换档位不存在");
            }
            return r.msg("兑换成功", exchange(u, (int) Math.ceil(scale.getDoubleValue("coinsnum")), scale.getIntValue("beansnum")));
        });
        h.put("acc/insshowbean", r -> {
            JSONObject u = r.user();
            int cost = r.i("showCase");
            return r.msg("兑换成功", exchange(u, cost, cost * COIN_TO_BEAN));
        });
        h.put("alipay/transfer", r -> {
            r.user();
            throw new Fail(FAIL, "提现服务暂不可用，未提现");
        });
        h.put("account/setpaypassword", r -> {
            JSONObject u = r.user();
            if (!empty(u.getString("payPass"))) {
                throw new Fail(FAIL, "已设置支付密码");
            }
            u.put("payPass", pw(r.need("payPass")));
            return r.msg("设置成功", null);
        });
        h.put("account/updatepaypass", r -> {
            JSONObject u = r.user();
            String old = r.s("payPass");
            if (!empty(u.getString("payPass")) && !pw(u.getString("payPass")).equals(pw(old))) {
                throw new Fail(FAIL, "原支付密码错误");
            }
            u.put("payPass", pw(r.need("newpayPass")));
            return r.msg("修改成功", null);
        });
        h.put("magazine/magazineSubscribe", refusedPay);
        h.put("magazine/aliOrderQuery", unpaid);
        h.put("magazine/weiChatOrderQuery", unpaid);
    }

    // ------------------------------------------------------------------ magazines

    private JSONObject magazine(int id) {
        JSONObject m = st.find(st.magazines, "id", id);
        if (m == null) {
            throw new Fail(FAIL, "杂志不存在");
        }
        return m;
    }

    private JSONObject article(int id) {
        JSONObject a = st.find(st.articles, "id", id);
        if (a == null) {
            throw new Fail(FAIL, "文章不存在");
        }
        return a;
    }

    private boolean subscribed(int me, int magazineId) {
        for (JSONObject o : st.orders) {
            if (o.getIntValue("userId") == me && o.getIntValue("magazineId") == magazineId && o.getBooleanValue("paid")) {
                return true;
            }
        }
        return false;
    }

    private JSONObject subscribeInfo(JSONObject m, int me) {
        JSONObject v = new JSONObject(true);
        JSONObject info = (JSONObject) m.clone();
        info.remove("combos");
        info.put("isInSubscriptionPeriod", subscribed(me, m.getIntValue("id")) ? 1 : 0);
        v.put("magazine", info);
        v.put("magazineChare", m.get("combos"));
        return v;
    }

    private List<JSONObject> articleList(List<JSONObject> all) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject a : all) {
            JSONObject v = new JSONObject(true);
            v.put("id", a.get("id"));
            v.put("title", a.get("title"));
            v.put("author", a.get("author"));
            v.put("imgUrl", a.get("imgUrl"));
            v.put("createTime", a.get("createTime"));
            out.add(v);
        }
        return out;
    }

    private void magazines() {
        h.put("complaint/getfoundbanner", r -> {
            if (st.findBanners.isEmpty()) {
                throw new Fail(EMPTY, "暂无数据");
            }
            return st.findBanners;
        });
        h.put("steroid/getmagazinerecommendation", r -> st.hint);
        h.put("steroid/getAllTags", r -> {
            if (st.tags.isEmpty()) {
                throw new Fail(EMPTY, "暂无标签");
            }
            return st.tags;
        });
        h.put("steroid/selectsteroidcontext", r -> {
            List<JSONObject> pages = new ArrayList<>();
            for (JSONObject a : st.articles) {
                JSONObject p = new JSONObject(true);
                p.put("id", a.get("id"));
                p.put("chapterId", a.get("magazineId"));
                p.put("chapterTitle", a.get("title"));
                p.put("sectionId", a.get("id"));
                p.put("sectionTitle", a.get("title"));
                p.put("context", pagePicture(a.getIntValue("id"), pages.size()));
                p.put("pageNumber", pages.size() + 1);
                pages.add(p);
            }
            return r.page(pages);
        });
        h.put("steroid/selectAllArticleByTitle", r -> {
            String key = r.need("key");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject a : st.articles) {
                if (a.getString("title").contains(key) || String.valueOf(a.get("tag")).contains(key)) {
                    found.add(a);
                }
            }
            return articleList(r.page(found));
        });
        h.put("steroid/getrelevantarticlesrecommend", r -> articleList(r.page(st.articles)));
        h.put("steroid/getarticlebyid", r -> {
            JSONObject u = r.maybeUser();
            JSONObject a = article(r.i("id"));
            if (u != null) {
                st.readings.add(u.get("id") + ":" + a.get("id"));
            }
            JSONObject v = new JSONObject(true);
            v.put("h5Url", a.get("h5Url"));
            v.put("isCollection", u != null && st.articleCollections.contains(u.get("id") + ":" + a.get("id")) ? 1 : 0);
            v.put("share", share(a.getString("title"), a.getString("author"), a.getString("imgUrl"), a.getString("h5Url")));
            return v;
        });
        h.put("steroid/steroidarticlecollection", r -> {
            int me = r.user().getIntValue("id");
            article(r.i("id"));
            if (!st.articleCollections.add(me + ":" + r.i("id"))) {
                throw new Fail(FAIL, "已收藏");
            }
            return r.msg("收藏成功", null);
        });
        h.put("steroid/cancelArticle", r -> {
            int me = r.user().getIntValue("id");
            if (!st.articleCollections.remove(me + ":" + r.i("magazineId"))) {
                throw new Fail(FAIL, "未收藏该文章");
            }
            return r.msg("已取消收藏", null);
        });
        h.put("steroid/getsteroidshare", r -> {
            JSONObject a = article(r.i("id"));
            return share(a.getString("title"), a.getString("author"), a.getString("imgUrl"), a.getString("h5Url"));
        });
        h.put("magazine/getJournalsList", r -> {
            int me = r.me();
            JSONObject m = magazine(r.i("magazineId"));
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject j : st.journals) {
                if (j.getIntValue("magazineId") == m.getIntValue("id")) {
                    JSONObject v = (JSONObject) j.clone();
                    v.put("subscribe", subscribed(me, m.getIntValue("id")) ? 1 : 0);
                    list.add(v);
                }
            }
            JSONObject out = new JSONObject(true);
            out.put("text", m.get("context"));
            out.put("list", r.page(list));
            return out;
        });
        h.put("magazine/getCycleType", r -> {
            JSONObject j = st.find(st.journals, "id", r.i("journals"));
            if (j == null) {
                throw new Fail(FAIL, "期刊不存在");
            }
            return subscribeInfo(magazine(j.getIntValue("magazineId")), r.me());
        });
        h.put("magazine/getSubscribeType", r -> subscribeInfo(magazine(r.i("magazineId")), r.me()));
        h.put("magazine/getMagazineList", r -> {
            int me = r.me();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject m : st.magazines) {
                JSONObject v = (JSONObject) m.clone();
                v.remove("combos");
                v.put("isOrder", subscribed(me, m.getIntValue("id")) ? 1 : 0);
                v.put("isNotice", st.magazineNotices.contains(me + ":" + m.get("id")) ? 1 : 0);
                list.add(v);
            }
            JSONObject out = new JSONObject(true);
            out.put("bannerUrls", st.findBanners);
            out.put("magazines", r.page(list));
            return out;
        });
        h.put("magazine/notifyMe", r -> {
            int me = r.user().getIntValue("id");
            magazine(r.i("magazineId"));
            if (r.i("type", 1) == 1) {
                st.magazineNotices.add(me + ":" + r.i("magazineId"));
            } else {
                st.magazineNotices.remove(me + ":" + r.i("magazineId"));
            }
            return r.msg("设置成功", null);
        });
    }
}
