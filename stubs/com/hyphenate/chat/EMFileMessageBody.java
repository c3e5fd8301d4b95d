// Stand-in for com.hyphenate.chat.EMFileMessageBody: a message body that points at a local file (nothing is uploaded here).
package com.hyphenate.chat;

import java.io.File;

public class EMFileMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String fileName;

    public EMFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
        this.fileName = localUrl == null ? null : new File(localUrl).getName();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    /** Nothing is uploaded here, so there is no remote copy. */
    public String getRemoteUrl() {
        return null;
    }

    /** The token that guards the remote copy; empty as there is none. */
    public String getSecret() {
        return "";
    }

    public String getFileName() {
        return fileName;
    }
}
