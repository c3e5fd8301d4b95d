/*
 * Chat user whose username is lowercased before EaseUser's constructor; a null username throws.
 */
package com.bm.jszb.easeuidemo.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

	public RobotUser(String username) {
		super(username.toLowerCase());
	}

}
