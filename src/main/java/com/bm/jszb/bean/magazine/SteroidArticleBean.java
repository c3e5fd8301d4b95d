/*
 * Plain data holder for one article: an integer id plus author, title, image URL and creation time
 * strings.
 */
package com.bm.jszb.bean.magazine;

import com.bm.jszb.bean.BaseBean;

public class SteroidArticleBean extends BaseBean {
    public  int id;
    public  String author;
    public  String title;
    public  String imgUrl;
    public  String createTime;
}
