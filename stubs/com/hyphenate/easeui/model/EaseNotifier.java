// Stand-in for the chat UI's new-message notifier: there is no sound or vibration device here, so it plays nothing.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public void vibrateAndPlayTone(EMMessage message) {
    }

    public void reset() {
    }
}
