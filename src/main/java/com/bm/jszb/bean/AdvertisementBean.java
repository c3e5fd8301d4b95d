/*
 * Groups a count with a list of ad entries, each holding an id, a module type and an image URL,
 * all as public fields.
 */
package com.bm.jszb.bean;

import java.util.List;

/**
 * 类描述:广告模块实体类
 */

public class AdvertisementBean {
    public int number;
    public List<AdvertisementInfo> aVos;

    public class AdvertisementInfo {
        public int id;
        public int moduleType;
        public String imgUrl;
    }
}
