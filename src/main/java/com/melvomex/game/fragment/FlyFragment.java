/*
 * Floor-picking panel. After its view is built, it hooks a FlyFloorSelectListener to the floor
 * view and posts a FlyScrollRunnable. Both get the fragment and reach the scroll and floor views
 * through the static getters.
 */
package com.melvomex.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import app.ui.listener.FlyFloorSelectListener;
import app.ui.listener.FlyScrollRunnable;

import com.itwonder.mota.mi.R;
import com.melvomex.game.widget.MapFloorSelectView;

public class FlyFragment extends BaseFragment {
    public ScrollView scrollView;
    public MapFloorSelectView floorSelectView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fly, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Calls the base first so the close button is wired.
        super.onViewCreated(view, savedInstanceState);
        scrollView = view.findViewById(R.id.fly_scroll);
        floorSelectView = view.findViewById(R.id.fly_floors);
        floorSelectView.setOnFloorSelectListener(new FlyFloorSelectListener(this));
        // Runs after layout, when the rows have their positions.
        view.post(new FlyScrollRunnable(this));
    }

    /**
     * Static getters return the fields set in onViewCreated; they are null before that runs.
     */
    public static ScrollView getScrollView(FlyFragment fragment) {
        return fragment.scrollView;
    }

    public static MapFloorSelectView getFloorSelectView(FlyFragment fragment) {
        return fragment.floorSelectView;
    }
}
