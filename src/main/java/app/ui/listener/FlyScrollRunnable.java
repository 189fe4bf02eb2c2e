/*
 * Scrolls the FlyFragment's scroll view vertically so the current floor's y position sits at the
 * top edge, with x held at 0.
 */
package app.ui.listener;

import com.melvomex.game.fragment.FlyFragment;

public class FlyScrollRunnable implements Runnable{
    public final FlyFragment fragment;

    public FlyScrollRunnable(FlyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        FlyFragment.getScrollView(fragment).scrollTo(0, FlyFragment.getFloorSelectView(fragment).getCurrentFloorY());
    }
}
