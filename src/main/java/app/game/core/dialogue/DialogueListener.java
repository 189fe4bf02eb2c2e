/*
 * ScenarioPlayer.next calls onDialogueSelected for each bean in turn and finish once none remain.
 */
package app.game.core.dialogue;

import com.melvomex.game.bean.DialogueBean;

public interface DialogueListener {
    void onDialogueSelected(DialogueBean dialogueBean);

    void finish();
}
