package com.bm.jszb.bean;

/**
 * A live room, carried by RefreshLiveInfoEvent.
 */
public class LiveRoomBean {
}
