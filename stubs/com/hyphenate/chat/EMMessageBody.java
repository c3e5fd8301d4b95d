// Stand-in for com.hyphenate.chat.EMMessageBody: the content of a message in the in-memory chat store.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
