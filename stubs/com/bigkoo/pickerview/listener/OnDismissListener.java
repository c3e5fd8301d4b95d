// Stand-in for Android-PickerView's OnDismissListener: told when the picker closes, with the picker.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);
}
