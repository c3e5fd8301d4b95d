/*
 * Contract for paged group-list loading on top of the base module interface; results arrive
 * asynchronously through the supplied NetCallBack.
 */
package com.bm.jszb.ui.moduleIml;

import com.bm.jszb.bean.BaseBean;
import com.bm.jszb.bean.GroupBean;
import com.bm.jszb.https.NetCallBack;
import com.bm.showbaselibrary.basemvp.BaseModuleIml;

import java.util.List;

public interface HotGroupModuleIml extends BaseModuleIml {

    void getGroupListByPaging(int page, int pageNum, NetCallBack<BaseBean<List<GroupBean>>> callBack);


}
