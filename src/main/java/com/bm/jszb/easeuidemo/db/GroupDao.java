/*
 * Static entry point for group records: each method forwards to the ShowDBManager singleton, and
 * the constants name the group table and its columns.
 */
package com.bm.jszb.easeuidemo.db;

import com.bm.jszb.bean.GroupInfoBean;

import java.util.List;
import java.util.Map;

public class GroupDao {

	/**
	 * These constants are package-private, so only classes in this db package can see them.
	 */
	static final String TABLE_NAME = "my_groups_msgs";
	static final String COLUMN_ID = "id";
	static final String COLUMN_USER_ID = "user_id";
	static final String COLUMN_IS_TOP = "top";
	static final String COLUMN_IS_DISTURB = "disturb";
	static final String COLUMN_GROUP_NAME = "name";
	static final String COLUMN_IMG = "group_img";

	/**
	 * The map comes straight from ShowDBManager.getGroupList, with nothing added here.
	 */
	public static Map<String,GroupInfoBean> getGroupInfoList(){
		return ShowDBManager.getInstance().getGroupList();
	}

	public static void saveGroup(GroupInfoBean group){
		ShowDBManager.getInstance().saveGroup(group);
	}

	public static void saveGroupList(List<GroupInfoBean> groups){
		ShowDBManager.getInstance().saveGroupList(groups);
	}

}
