/*
 * Bare DialogFragment subclass whose only content is the empty OnNewGameListener interface.
 */
package com.melvomex.game.dialog;

import android.support.v4.app.DialogFragment;

public class NewGameDialog extends DialogFragment {
    public interface OnNewGameListener {
    }
}
