/*
 * Plays a scenario. Once the activity exists, it builds a ScenarioPlayer over the argument's beans
 * and shows the first one. DialogueFragment's taps then call next for each following bean.
 */
package com.melvomex.game.fragment;

import android.os.Bundle;

import app.game.core.dialogue.DialogueListener;
import app.game.core.host.ScenarioHost;
import app.ui.listener.ScenarioListener;

import com.melvomex.game.bean.DialogueBean;

/**
 * Plays the "scenario" argument's DialogueBeans one after another through ScenarioListener.
 */
public class ScenarioFragment extends BaseFragment {
    public ScenarioHost listener;
    public ScenarioPlayer scenarioPlayer;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        scenarioPlayer = new ScenarioPlayer((DialogueBean[]) getArguments().getSerializable("scenario"),
                new ScenarioListener(this));
        scenarioPlayer.next();
    }

    public static ScenarioHost getListener(ScenarioFragment fragment) {
        return fragment.listener;
    }

    public static ScenarioPlayer getScenarioPlayer(ScenarioFragment fragment) {
        return fragment.scenarioPlayer;
    }

    public static class ScenarioPlayer {
        public final DialogueBean[] beans;
        public final DialogueListener listener;
        /**
         * Index of the next bean to show; only next advances it.
         */
        public int index;

        public ScenarioPlayer(DialogueBean[] beans, DialogueListener listener) {
            this.beans = beans;
            this.listener = listener;
        }

        public boolean isEnded() {
            return index >= beans.length;
        }

        // Shows the next dialogue, or finishes after the last one.
        public void next() {
            if (isEnded()) {
                listener.finish();
            } else {
                listener.onDialogueSelected(beans[index++]);
            }
        }
    }
}
