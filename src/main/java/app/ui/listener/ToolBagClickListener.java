/*
 * Closes the ToolBagFragment on any click. The clicked view is never checked, so every view using
 * this listener acts as a close control.
 */
package app.ui.listener;

import android.view.View;

import com.melvomex.game.fragment.ToolBagFragment;

public class ToolBagClickListener implements View.OnClickListener{
    public final ToolBagFragment fragment;

    public ToolBagClickListener(ToolBagFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
