package com.bm.jszb.pop;

import android.widget.PopupWindow;

/**
 * <p>
 * 说明 : PopupWindow继承统一管理
 * </p>
 */
public class BasePopupWindow extends PopupWindow {

}
