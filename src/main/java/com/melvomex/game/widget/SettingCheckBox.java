/*
 * Builds a horizontal settings row from code. The label comes from the android:text attribute in
 * the layout, and a CheckBox follows it. Two listener classes receive this view:
 * SettingToggleListener for taps on the row and SettingChangeListener for taps on the box. They
 * reach the box and the registered OnCheckChangeListener through the static accessors. The owner
 * registers its listener with setOnCheckChangeListener before any tap.
 */
package com.melvomex.game.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.game.ui.SettingChangeListener;
import app.game.ui.SettingToggleListener;

/**
 * A settings row: its android:text as the label and a CheckBox. A tap on the row toggles the box;
 * either tap reports the box's state to the listener.
 */
public class SettingCheckBox extends LinearLayout {
    public CheckBox checkBox;
    public OnCheckChangeListener checkListener;

    public SettingCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextView label = new TextView(context);
        // Only android:text is read, so index 0 of the TypedArray is that attribute; recycle
        // returns the array once the text has been taken.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        label.setText(a.getText(0));
        a.recycle();
        // A width of 0 with weight 1 lets the label take all the space that is left, which pushes
        // the box to the end of the row.
        addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        checkBox = new CheckBox(context);
        addView(checkBox);
        // The row and the box get separate listeners, because a tap on the CheckBox is consumed by
        // the box and never reaches the row's own click handler.
        setOnClickListener(new SettingToggleListener(this));
        checkBox.setOnClickListener(new SettingChangeListener(this));
    }

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        checkListener = listener;
    }

    /**
     * The static accessors give the listener classes the box and the callback without needing a
     * reference to more than this view.
     */
    public static OnCheckChangeListener getCheckListener(SettingCheckBox view) {
        return view.checkListener;
    }

    public static CheckBox getCheckBox(SettingCheckBox view) {
        return view.checkBox;
    }

    public interface OnCheckChangeListener {
        void onCheckChanged(SettingCheckBox view, boolean isChecked);
    }
}
