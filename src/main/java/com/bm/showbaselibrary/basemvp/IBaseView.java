/*
 * Links a view to its presenter and to the connection interface that presenter uses.
 */
package com.bm.showbaselibrary.basemvp;

import android.os.Bundle;

public interface IBaseView<IBaseConnect extends IBaseConnectP2V, Presenter extends BasePresenter<IBaseConnect>> {
    void onBindView(Bundle savedInstanceState);

    Presenter getPresenter();

    IBaseConnect getIBaseConnect();
}
