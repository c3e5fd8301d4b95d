/*
 * Pop-up at the bottom of the window that collects a six-digit numeric pay password. Callers build
 * it through Builder with an activity and a title, register a PassListener, then call
 * showPopupWindow. Each show clears the field, and the text watcher closes the window and hands on
 * the digits as soon as the sixth is entered. The constructor is private, so Builder.build is the
 * only way to create one.
 */
package com.bm.jszb.easeuidemo.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The pay-password pop-up: a title and a field for the six digits of the pay password. When the
 * sixth digit is typed the pop-up closes and hands the password to its PassListener.
 */
public class PassPopWin extends PopupWindow {
    /**
     * Both the length filter and the watcher use this value, so the callback fires exactly when
     * input is full.
     */
    public static final int PASS_LENGTH = 6;

    public interface PassListener {
        void passListener(String pass);
    }

    private final EditText passField;
    private PassListener passListener;

    private PassPopWin(Builder builder) {
        super(builder.activity);
        Activity activity = builder.activity;
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                activity.getResources().getDisplayMetrics());
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(activity);
        title.setText(builder.title);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        content.addView(title);

        passField = new EditText(activity);
        // Numeric keypad, with the digits masked.
        passField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Typed or pasted text past six characters is cut, so the watcher never sees more than
        // six.
        passField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PASS_LENGTH)});
        passField.setGravity(Gravity.CENTER);
        passField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, but only a full six-digit entry acts; deleting back below
                // six does nothing.
                if (s.length() == PASS_LENGTH) {
                    // Takes the text first, then closes the pop-up, so the listener runs with the
                    // window already gone.
                    String pass = s.toString();
                    dismiss();
                    // With no listener set, the pop-up still closes and the password is dropped.
                    if (passListener != null) {
                        passListener.passListener(pass);
                    }
                }
            }
        });
        content.addView(passField, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(content);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focus lets the field get the keyboard; outside touch together with a background drawable
        // lets a tap outside dismiss the pop-up.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Resize mode keeps the pop-up above the soft keyboard.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void setPassListener(PassListener passListener) {
        this.passListener = passListener;
    }

    /** Shows the pop-up at the bottom of the window that parent is in. */
    public void showPopupWindow(View parent) {
        // Clears the previous entry; this also runs the watcher, and nothing happens because
        // length 0 is not 6.
        passField.setText("");
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        // Requests focus after showing, so the field takes the typing.
        passField.requestFocus();
    }

    public static class Builder {
        private final Activity activity;
        /**
         * The title stays empty if setTittle is never called.
         */
        private String title = "";

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * Returns the builder for chaining, as in new Builder(activity).setTittle(title).build().
         */
        public Builder setTittle(String title) {
            this.title = title;
            return this;
        }

        public PassPopWin build() {
            return new PassPopWin(this);
        }
    }
}
