/*
 * Dialogue callbacks for a ScenarioFragment. A selected line is shown as a DialogueFragment
 * through the game activity's fragment helper. Finishing closes the scenario fragment and ends the
 * scenario in GameActivity, but only once the player reports that it has ended.
 */
package app.ui.listener;

import app.game.core.dialogue.DialogueListener;

import com.melvomex.game.activity.GameActivity;
import com.melvomex.game.bean.DialogueBean;
import com.melvomex.game.fragment.DialogueFragment;
import com.melvomex.game.fragment.ScenarioFragment;

public class ScenarioListener implements DialogueListener{
    public final ScenarioFragment fragment;

    public ScenarioListener(ScenarioFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onDialogueSelected(DialogueBean dialogueBean) {
        if(ScenarioFragment.getListener(fragment) != null ){
            // The argument array pairs the key "dialogue" with the bean. Both callbacks reach
            // GameActivity through the fragment's listener, so without a listener nothing is
            // shown.
            GameActivity.getFragmentHelper(ScenarioFragment.getListener(fragment).activity).showFragment(DialogueFragment.class ,new Object[]{"dialogue" , dialogueBean});
        }

    }

    @Override
    public void finish() {
        // The fragment is always closed first; finishScenario additionally needs an ended player
        // and a listener.
        fragment.close();
        if (ScenarioFragment.getScenarioPlayer(fragment).isEnded() && ScenarioFragment.getListener(fragment) != null) {
            GameActivity.finishScenario(ScenarioFragment.getListener(fragment).activity);
        }
    }
}
