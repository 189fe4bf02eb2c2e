/*
 * Takes the text confirmed in a CommInputDialog and applies it as the name of the record
 * RecordFragment is currently editing.
 */
package app.ui.listener;

import android.support.v4.app.DialogFragment;

import app.game.core.record.RecordEntry;
import app.game.core.record.RecordStore;

import com.melvomex.game.dialog.CommInputDialog;
import com.melvomex.game.fragment.RecordFragment;

public class RecordInputListener implements CommInputDialog.OnInputListener{
    public final RecordFragment fragment;

    public RecordInputListener(RecordFragment fragment){
        this.fragment = fragment;
    }

    // Renames the record being edited and refreshes the list
    @Override
    public void onInputConfirmed(DialogFragment dialog, String text) {
        // dismissAllowingStateLoss closes the dialog even after the host has saved its state,
        // where plain dismiss would throw.
        dialog.dismissAllowingStateLoss();
        RecordEntry entry = RecordFragment.getEditingRecord(fragment);
        // The stored record is renamed before the in-memory entry, so the adapter refresh shows
        // the same name that was saved.
        RecordStore.updateName(entry.id, text);
        entry.name = text;
        RecordFragment.getAdapter(fragment).notifyDataSetChanged();
    }
}
