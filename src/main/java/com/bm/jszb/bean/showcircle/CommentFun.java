package com.bm.jszb.bean.showcircle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.bm.jszb.ui.view.activity.showcircle.CirclerDetialActivity;

/**
 * Writing a comment on the circle detail page: asks for the text, adds it as a Comment of the
 * Moment that the tapped view belongs to (the first one when the view is outside the list) and
 * tells the listener.
 */
public class CommentFun {

    public interface InputCommentListener {
        void onCommitComment();
    }

    /**
     * @param receiver the user answered, null for a plain comment
     */
    public static void inputComment(final Activity activity, final ListView listView, final View v,
                                    final User receiver, final InputCommentListener listener) {
        final EditText input = new EditText(activity);
        if (receiver != null) {
            input.setHint("回复 " + receiver.getName());
        }
        new AlertDialog.Builder(activity)
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String content = input.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            return;
                        }
                        Moment moment = findMoment(listView, v);
                        if (moment == null) {
                            return;
                        }
                        moment.mComment.add(new Comment(CirclerDetialActivity.sUser, content, receiver));
                        if (listener != null) {
                            listener.onCommitComment();
                        }
                    }
                })
                .show();
    }

    private static Moment findMoment(ListView listView, View v) {
        Adapter adapter = listView.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return null;
        }
        int position = AdapterView.INVALID_POSITION;
        try {
            position = listView.getPositionForView(v);
        } catch (RuntimeException ignored) {
            // v is not inside the list
        }
        Object item = adapter.getItem(position == AdapterView.INVALID_POSITION ? 0 : position);
        return item instanceof Moment ? (Moment) item : null;
    }
}
