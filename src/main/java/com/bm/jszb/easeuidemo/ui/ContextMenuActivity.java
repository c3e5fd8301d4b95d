package com.bm.jszb.easeuidemo.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The long-press menu of a chat message ("message"): copy (text messages only), delete, and
 * forward (not in a chat opened as "black", nor in a chat room). The chosen item comes back as
 * the result code: 1 copy, 2 delete, 3 forward.
 */
public class ContextMenuActivity extends Activity {
    private static final int RESULT_CODE_COPY = 1;
    private static final int RESULT_CODE_DELETE = 2;
    private static final int RESULT_CODE_FORWARD = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EMMessage message = getIntent().getParcelableExtra("message");
        boolean black = "black".equals(getIntent().getStringExtra("type"));
        boolean chatRoom = getIntent().getBooleanExtra("ischatroom", false);

        final List<String> labels = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        if (message != null && message.getType() == EMMessage.Type.TXT) {
            labels.add("复制");
            codes.add(RESULT_CODE_COPY);
        }
        labels.add("删除");
        codes.add(RESULT_CODE_DELETE);
        if (!black && !chatRoom) {
            labels.add("转发");
            codes.add(RESULT_CODE_FORWARD);
        }
        new AlertDialog.Builder(this)
                .setItems(labels.toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(codes.get(which));
                        finish();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        finish();
                    }
                })
                .show();
    }
}
