/*
 * Groups a list of matched users with a list of show-circle posts.
 */
package com.bm.jszb.bean.showcircle;

import com.bm.jszb.bean.BaseBean;

import java.util.List;

public class SearchAndRecommendBean extends BaseBean {

    public List<SearchAllUserBean> userList;
    public List<ShowCircleBean> showList;
}
