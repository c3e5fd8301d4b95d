// Stand-in for com.hyphenate.chat.EMNormalFileMessageBody: the body of a file message.
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(File file) {
        super(file.getAbsolutePath());
    }
}
