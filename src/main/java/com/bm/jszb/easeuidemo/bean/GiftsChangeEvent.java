/*
 * Carries one double, giftCount, set by the one-argument constructor or by setGiftCount. The
 * no-argument constructor leaves it at 0.0.
 */
package com.bm.jszb.easeuidemo.bean;

/** 赠送礼物余额不足事件
 */
public class GiftsChangeEvent
{

    private static final String TAG = "GiftsChangeEvent";
    private double giftCount;

    public GiftsChangeEvent(double icalancercount)
    {
        this.giftCount = icalancercount;
    }

    public GiftsChangeEvent()
    {
    }

    public double getGiftCount()
    {
        return this.giftCount;
    }

    public void setGiftCount(double giftCount)
    {
        this.giftCount = giftCount;
    }


}
