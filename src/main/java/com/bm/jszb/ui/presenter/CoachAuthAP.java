/*
 * Auth presenter whose data setup and commit handlers both have empty bodies.
 */
package com.bm.jszb.ui.presenter;

import java.util.Map;

public class CoachAuthAP extends BaseAuthAP {
    @Override
    public void initData() {

    }

    @Override
    public void onCommitBtnClick(Map<String, String> mCommitMap) {
    }
}
