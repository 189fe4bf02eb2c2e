/*
 * Click listener built from a RecordFragment; it keeps no reference to the fragment, and its
 * onClick performs no work.
 */
package app.ui.listener;

import android.view.View;

import com.melvomex.game.fragment.RecordFragment;

public class RecordClickListener implements View.OnClickListener{
    public RecordClickListener(RecordFragment fragment){
    }

    @Override
    public void onClick(View v) {
    }
}
