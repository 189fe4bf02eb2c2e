/*
 * Save-slot list that fills a RecordListAdapter from RecordStore and reports taps to an optional
 * OnRecordSelectListener. A long tap stores the entry in editingRecord and opens a
 * CommInputDialog. The dialog's RecordInputListener reads the entry and adapter back through the
 * static getters, so editingRecord must be set before the dialog is shown.
 */
package com.melvomex.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.game.core.record.RecordEntry;
import app.game.core.record.RecordListAdapter;
import app.game.core.record.RecordStore;
import app.ui.listener.RecordClickListener;
import app.ui.listener.RecordInputListener;
import app.ui.listener.RecordListener;
import app.ui.listener.RecordMenuListener;

import com.itwonder.mota.mi.R;
import com.melvomex.game.dialog.CommInputDialog;
import com.melvomex.game.dialog.RecordItemMenuDialog;

/**
 * Lists RecordStore's records: a tap plays one, a long tap renames it.
 */
public class RecordFragment extends BaseFragment
        implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    public OnRecordSelectListener listener;
    public RecordItemMenuDialog.OnMenuSelectListener menuListener = new RecordMenuListener(this);
    public RecordListAdapter adapter;
    /**
     * Entry of the last long press; it is kept until the next long press replaces it.
     */
    public RecordEntry editingRecord;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Takes taps on the panel itself, so they don't reach the menu under it.
        view.setOnClickListener(new RecordClickListener(this));
        // Slots are read once when the view is built, so the adapter's list goes stale unless
        // something updates it.
        adapter = new RecordListAdapter(RecordStore.getInstance().getRecords(), new RecordListener(this));
        ListView list = view.findViewById(R.id.record_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        list.setOnItemLongClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        RecordEntry entry = adapter.getItem(position);
        if (listener != null) {
            // Passes both the slot index and its preferences key, for example slot 2 with
            // "record2". While listener is null, the tap does nothing.
            listener.onRecordSelected(entry.id, entry.key);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        editingRecord = adapter.getItem(position);
        CommInputDialog dialog = new CommInputDialog();
        dialog.listener = new RecordInputListener(this);
        dialog.show(getFragmentManager(), "record_name");
        // Returning true consumes the long press, so onItemClick does not also fire for it.
        return true;
    }

    public static RecordEntry getEditingRecord(RecordFragment fragment) {
        return fragment.editingRecord;
    }

    public static RecordListAdapter getAdapter(RecordFragment fragment) {
        return fragment.adapter;
    }

    public interface OnRecordSelectListener {
        void onRecordSelected(int slot, String key);
    }
}
