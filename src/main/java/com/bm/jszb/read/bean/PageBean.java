/*
 * One page of content with its chapter and section ids and titles plus its text.
 */
package com.bm.jszb.read.bean;

import com.bm.jszb.bean.Bean;

public class PageBean extends Bean {

    public int chapterId;

    public int id;

    public int pageNumber;

    public String chapterTitle;

    public int sectionId;

    public String sectionTitle;

    public String context;
}
