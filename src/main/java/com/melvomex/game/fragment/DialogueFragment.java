/*
 * Relies on FragmentHelper's tags: the ScenarioFragment is looked up by its class name, and the
 * shown text comes from a DialogueBean stored under "dialogue".
 */
package com.melvomex.game.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.itwonder.mota.mi.R;
import com.melvomex.game.bean.DialogueBean;

/**
 * Shows the "dialogue" argument; a tap closes it and the running scenario goes on.
 */
public class DialogueFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialogue, container, false);
        DialogueBean bean = (DialogueBean) getArguments().getSerializable("dialogue");
        ((TextView) view.findViewById(R.id.dialogue_name)).setText(bean.name);
        ((TextView) view.findViewById(R.id.dialogue_text)).setText(bean.text);
        view.setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Closing comes first, so this panel's removal is queued before anything next triggers.
        // With no ScenarioFragment under that tag, the tap only closes.
        close();
        Fragment scenario = getFragmentManager().findFragmentByTag(ScenarioFragment.class.getName());
        if (scenario != null) {
            ScenarioFragment.getScenarioPlayer((ScenarioFragment) scenario).next();
        }
    }
}
