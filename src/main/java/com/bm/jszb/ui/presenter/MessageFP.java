/*
 * A presenter for IMessageFCB views that adds nothing to BasePresenter.
 */
package com.bm.jszb.ui.presenter;

import com.bm.jszb.ui.connectp2v.IMessageFCB;
import com.bm.showbaselibrary.basemvp.BasePresenter;

public class MessageFP extends BasePresenter<IMessageFCB> {
}
