/*
 * Connects a RecordFragment to RecordListAdapter's record-selection callback interface and keeps
 * the fragment in a final field.
 */
package app.ui.listener;

import app.game.core.record.RecordListAdapter;

import com.melvomex.game.fragment.RecordFragment;

public class RecordListener implements RecordListAdapter.RecordSelectListener{
    public final RecordFragment fragment;

    public RecordListener(RecordFragment fragment){
        this.fragment = fragment;
    }
}
