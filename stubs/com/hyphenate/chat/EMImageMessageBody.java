// Stand-in for com.hyphenate.chat.EMImageMessageBody: the picture of an image message.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File imageFile) {
        super(imageFile.getAbsolutePath());
    }

    /** Nothing is uploaded here, so there is no remote thumbnail. */
    public String getThumbnailUrl() {
        return null;
    }

    /** The picture itself stands as its thumbnail. */
    public String thumbnailLocalPath() {
        return getLocalUrl();
    }
}
