// Stand-in for com.hyphenate.EMContactListener: told when the local contact list changes.
package com.hyphenate;

public interface EMContactListener {
    void onContactAdded(String username);

    void onContactDeleted(String username);
}
