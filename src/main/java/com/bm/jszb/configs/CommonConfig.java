/*
 * Fixed app-wide constants: the external storage folder for saved files and videos, a corner
 * radius, the customer service account, ID card type codes paired with display labels, payment
 * type codes, QR payload keys and a default header image.
 */
package com.bm.jszb.configs;

import android.os.Environment;

import java.io.File;

public class CommonConfig {
    /**
     * FILE_PARENT is a compile-time constant, so this forward reference reads its value rather
     * than null; the path is the external storage root, then ShowJianShen, then a trailing
     * separator.
     */
    public static final String SAVE_FILE_BASE = Environment.getExternalStorageDirectory().getPath() + File.separator + CommonConfig.FILE_PARENT + File.separator;
    public static final String SAVE_VIDEO_PATH = SAVE_FILE_BASE + "Camera";
    public static final String FILE_PARENT = "ShowJianShen";
    public static final int CORNER_RADIUS = 6;

    public static final String SERVICE_USER_NICK = "秀健身客服";
    public static final String SERVICE_ID = "1";

    /**
     * Each CARD_TYPE code pairs with the CARD_VALUE label declared right after it, numbered 1
     * through 5.
     */
    public static final int CARD_TYPE_ID_CARD = 1;
    public static final String CARD_VALUE_ID_CARD = "身份证";
    public static final int CARD_TYPE_G_A = 2;
    public static final String CARD_VALUE_G_A = "港澳通行证";
    public static final int CARD_TYPE_T_W = 3;
    public static final String CARD_VALUE_T_W = "台胞证";
    public static final int CARD_TYPE_H_Z = 4;
    public static final String CARD_VALUE_H_Z = "护照";
    public static final int CARD_TYPE_Q_T = 5;
    public static final String CARD_VALUE_Q_T = "其他";

    public static final int PAY_TYPE_WECHAT = 1;
    public static final int PAY_TYPE_ALIPAY = 2;
    public static final String QR_GROUP_ID = "groupId";
    public static final String QR_USER_ID = "show_id";

    public static final String SXG_WX_HEADER_PIC = "http://img06.tooopen.com/images/20171205/tooopen_sy_229624311389.jpg";
}
