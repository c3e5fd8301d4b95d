/*
 * A hint entry with an id, its text and a click flag; equality and hashing depend on id and
 * context only.
 */
package com.bm.jszb.bean;

public class MagazineFindHintBean extends Bean {
    public int id;
    public String context;
    public boolean isClick = false;

    /**
     * Equal when the ids match and the contexts match, with two null contexts counting as equal.
     * isClick is ignored, so toggling it does not change whether a hint is found in a list or set.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MagazineFindHintBean)) return false;

        MagazineFindHintBean that = (MagazineFindHintBean) o;

        if (id != that.id) return false;
        return context != null ? context.equals(that.context) : that.context == null;

    }

    /**
     * Combines the two fields as 31 * id + context hash, using 0 for a null context: id 3 with a
     * null context gives 93.
     */
    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (context != null ? context.hashCode() : 0);
        return result;
    }
}
