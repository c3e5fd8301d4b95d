/*
 * Gives CallActivity the voice-call message attribute name and the call name shown to the user.
 */
package com.bm.jszb.easeuidemo.ui;

/**
 * A voice call (see CallActivity).
 */
public class VoiceCallActivity extends CallActivity {

    @Override
    protected String callAttribute() {
        return "is_voice_call";
    }

    @Override
    protected String callName() {
        return "语音通话";
    }
}
