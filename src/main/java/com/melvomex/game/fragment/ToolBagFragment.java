/*
 * Builds the tool bag panel from its layout and gives the close button a ToolBagClickListener that
 * holds this fragment, so a tap can act on it; the tests check that closing removes the fragment.
 */
package com.melvomex.game.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.listener.ToolBagClickListener;

import com.itwonder.mota.mi.R;

public class ToolBagFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tool_bag, container, false);
        view.findViewById(R.id.tool_bag_close).setOnClickListener(new ToolBagClickListener(this));
        return view;
    }
}
