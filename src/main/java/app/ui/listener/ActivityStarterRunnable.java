/*
 * Runnable that starts the AlipayManager flow with the fragment's host activity. Run it while the
 * fragment is attached, because getActivity returns null otherwise.
 */
package app.ui.listener;

import app.game.AlipayManager;

import com.melvomex.game.fragment.BaseFragment;

public class ActivityStarterRunnable implements Runnable{
    public final BaseFragment fragment;

    public ActivityStarterRunnable(BaseFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AlipayManager.start(fragment.getActivity());
    }
}
