package com.bm.jszb.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * @类   描   述：自定义微信分享回调activity
 */
public class WXEntryActivity extends WXCallbackActivity {

}
