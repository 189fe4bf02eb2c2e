/*
 * Forwards the settings fragment's play and stop events to the main activity's static startPlaying
 * and stopPlaying helpers, passing the stored activity.
 */
package app.main;

import com.melvomex.game.fragment.SettingFragment;
import com.melvomex.magictower.MainActivity;

public class SettingPlayListener implements SettingFragment.OnPlayStateListener {
    public final MainActivity activity;

    public SettingPlayListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlay() {
        MainActivity.startPlaying(activity);
    }

    @Override
    public void onStop() {
        MainActivity.stopPlaying(activity);
    }
}
