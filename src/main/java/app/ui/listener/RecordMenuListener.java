/*
 * Connects a RecordFragment to RecordItemMenuDialog's menu-selection callback interface and keeps
 * the fragment in a final field.
 */
package app.ui.listener;

import com.melvomex.game.dialog.RecordItemMenuDialog;
import com.melvomex.game.fragment.RecordFragment;

public class RecordMenuListener implements RecordItemMenuDialog.OnMenuSelectListener{
    public final RecordFragment fragment;

    public RecordMenuListener(RecordFragment fragment){
        this.fragment = fragment;
    }
}
