/*
 * Holds the GameActivity; GameActivity.onAttachFragment gives a new one to each attaching
 * ScenarioFragment.
 */
package app.game.core.host;

import com.melvomex.game.activity.GameActivity;

public class ScenarioHost {
    public final GameActivity activity;

    public ScenarioHost(GameActivity activity) {
        this.activity = activity;
    }
}
