/*
 * Bundles a LiveRoomBean and a LiveUserBean; getters return the exact references the constructor
 * or setters stored.
 */
package com.bm.jszb.easeuidemo.bean;

import com.bm.jszb.bean.LiveRoomBean;
import com.bm.jszb.bean.LiveUserBean;

public class RefreshLiveInfoEvent {
    private static final String TAG = "RefreshLiveInfoEvent";

    private LiveRoomBean roomInfo;
    private LiveUserBean userInfo;
    /**
     * Leaves both references null, so set them before any reader calls methods on getRoomInfo() or
     * getUserInfo().
     */
    public RefreshLiveInfoEvent() {
    }

    public RefreshLiveInfoEvent( LiveRoomBean roomInfo, LiveUserBean userInfo) {
        this.roomInfo = roomInfo;
        this.userInfo = userInfo;
    }



    public LiveRoomBean getRoomInfo() {
        return roomInfo;
    }

    public void setRoomInfo(LiveRoomBean roomInfo) {
        this.roomInfo = roomInfo;
    }

    public LiveUserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(LiveUserBean userInfo) {
        this.userInfo = userInfo;
    }
}
