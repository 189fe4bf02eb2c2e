/*
 * Base for the game's panels. A view with the close id removes the fragment when tapped, and close
 * allows state loss so it still works after the activity has saved its state.
 */
package com.melvomex.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import app.ui.listener.BaseFragmentClickListener;

import com.itwonder.mota.mi.R;

public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        View close = view.findViewById(R.id.close);
        if (close != null) {
            close.setOnClickListener(new BaseFragmentClickListener(this));
        }
    }

    public void close() {
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
