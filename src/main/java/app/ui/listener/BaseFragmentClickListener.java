/*
 * Click listener that closes the given BaseFragment. The clicked view is never inspected, so any
 * view it is set on acts as a close control.
 */
package app.ui.listener;

import android.view.View;

import com.melvomex.game.fragment.BaseFragment;

public class BaseFragmentClickListener implements View.OnClickListener {
    public final BaseFragment fragment;

    public BaseFragmentClickListener(BaseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
