/*
 * Holds one map from string keys to Type constants; the map is null until setExt is called.
 */
package com.bm.jszb.easeuidemo.bean;

import java.util.Map;

public class ExtBean {


    /**
     * ext : {"LFConversationExt_CustomedConversationType":"LFConversationExt_CustomedConversationType_Friend"}
     */

    private Map<String, Type> ext;

    public Map<String, Type> getExt() {
        return ext;
    }

    public void setExt(Map<String, Type> ext) {
        this.ext = ext;
    }

    /**
     * Only these three constants exist, and converting any other text with Type.valueOf throws
     * IllegalArgumentException.
     */
    public enum Type {
        LFConversationExt_CustomedConversationType_Friend,
        LFConversationExt_CustomedConversationType_Stranger,
        LFConversationExt_CustomedConversationType_BlackList
        ;
    }
}
