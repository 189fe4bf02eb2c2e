/*
 * Bare DialogFragment subclass declaring only the empty OnMenuSelectListener interface.
 */
package com.melvomex.game.dialog;

import android.support.v4.app.DialogFragment;

public class RecordItemMenuDialog extends DialogFragment {
    public interface OnMenuSelectListener {
    }
}
