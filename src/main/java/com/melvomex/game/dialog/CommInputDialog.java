/*
 * The dialog never dismisses itself; the listener receives the dialog so it can close it after
 * using the text.
 */
package com.melvomex.game.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.itwonder.mota.mi.R;

/**
 * Asks for one line of text; ok hands it to the listener.
 */
public class CommInputDialog extends DialogFragment implements View.OnClickListener {
    public EditText input;
    /**
     * Must be set before the ok button is tapped, because onClick calls it without a null check.
     */
    public OnInputListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        input = view.findViewById(R.id.input_text);
        view.findViewById(R.id.input_ok).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // The text is passed raw, so it can be empty or padded with spaces.
        listener.onInputConfirmed(this, input.getText().toString());
    }

    public interface OnInputListener {
        void onInputConfirmed(DialogFragment dialog, String text);
    }
}
