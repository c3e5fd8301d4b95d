/*
 * Bundles three lists in one object: banners, shows of HomeCircleRecommendBean and us of
 * HomeMasterRecommendBean. The setters keep the given list reference as it is, so later changes to
 * that list show through the getters.
 */
package com.bm.jszb.bean;

import java.util.List;

public class HomeBean extends Bean {

    private List<BannerBean> banners;
    private List<HomeCircleRecommendBean> shows;
    private List<HomeMasterRecommendBean> us;

    public List<BannerBean> getBanners() {
        return banners;
    }

    public void setBanners(List<BannerBean> banners) {
        this.banners = banners;
    }

    public List<HomeCircleRecommendBean> getShows() {
        return shows;
    }

    public void setShows(List<HomeCircleRecommendBean> shows) {
        this.shows = shows;
    }

    public List<HomeMasterRecommendBean> getUs() {
        return us;
    }

    public void setUs(List<HomeMasterRecommendBean> us) {
        this.us = us;
    }
}
