/*
 * Decorator that forwards every DialogueListener call unchanged and adds one step at the end of a
 * scenario.
 */
package app.game.ui;

import app.game.core.dialogue.DialogueListener;

import com.melvomex.game.bean.DialogueBean;

/**
 * Passes dialogue calls to the wrapped listener; once the dialogue finishes, the overlay goes on.
 */
public class OverlayScenarioCallback implements DialogueListener {
    public final MapOverlayView overlay;
    public final DialogueListener listener;

    public OverlayScenarioCallback(MapOverlayView overlay, DialogueListener listener) {
        this.overlay = overlay;
        this.listener = listener;
    }

    @Override
    public void onDialogueSelected(DialogueBean dialogueBean) {
        listener.onDialogueSelected(dialogueBean);
    }

    /**
     * The wrapped finish runs first and overlay.register second, so register sees whatever state
     * that finish leaves behind.
     */
    @Override
    public void finish() {
        listener.finish();
        overlay.register();
    }
}
