// Stand-in for Baidu location's LocationClientOption: what a fix should carry.
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;
    /**
     * This and the next two settings change no fix in this stub.
     */
    boolean needPoiList;
    boolean needDescribe;
    String addrType;

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setAddrType(String type) {
        addrType = type;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needDescribe = need;
    }
}
