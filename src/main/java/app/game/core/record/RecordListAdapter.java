/*
 * Shows each RecordEntry's name as one row of the list it was given. The list is held by
 * reference, so changes to it or to its entries appear once the rows are rebuilt.
 */
package app.game.core.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class RecordListAdapter extends BaseAdapter {
    public final List<RecordEntry> records;
    public final RecordSelectListener listener;

    public RecordListAdapter(List<RecordEntry> records, RecordSelectListener listener) {
        this.records = records;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public RecordEntry getItem(int position) {
        return records.get(position);
    }

    /**
     * The row id is the slot id, so the long id passed to item-click callbacks equals
     * RecordEntry.id.
     */
    @Override
    public long getItemId(int position) {
        return records.get(position).id;
    }

    /**
     * A recycled convertView is reused as it is, so it must be a TextView from this same row
     * layout.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(getItem(position).name);
        return view;
    }

    public interface RecordSelectListener {
    }
}
