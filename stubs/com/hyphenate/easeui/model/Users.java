// Stand-in for com.hyphenate.easeui.model.Users: the contact list kept as one object (stored as JSON by the app).
package com.hyphenate.easeui.model;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class Users {
    private List<EaseUser> users;

    public List<EaseUser> getUsers() {
        return users;
    }

    public void setUsers(List<EaseUser> users) {
        this.users = users;
    }
}
