package com.bm.jszb.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * The profile fields to change in one center/updateuserinfo call. A null field is left out of the
 * map and so stays as it is on the backend.
 */
public class UpdateUserInfoBean {
    private String headImg;
    private String nickName;
    private String signName;
    private Integer sex;
    private String area;
    private String birthday;

    public UpdateUserInfoBean(String headImg, String nickName, String signName, Integer sex, String area,
                              String birthday) {
        this.headImg = headImg;
        this.nickName = nickName;
        this.signName = signName;
        this.sex = sex;
        this.area = area;
        this.birthday = birthday;
    }

    /**
     * 请求参数：仅包含非空字段
     */
    public Map<String, Object> getMap() {
        Map<String, Object> map = new HashMap<>();
        put(map, "headImg", headImg);
        put(map, "nickName", nickName);
        put(map, "signName", signName);
        put(map, "sex", sex);
        put(map, "area", area);
        put(map, "birthday", birthday);
        return map;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }
}
