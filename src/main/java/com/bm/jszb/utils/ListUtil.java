package com.bm.jszb.utils;

import java.util.List;

public final class ListUtil {

    /**
     * 判断集合是否为空
     *
     * @param list 单例集合
     * @return 是否为空
     */
    public static boolean isEmpty(List list) {
        return (list == null || list.size() == 0);
    }
}
