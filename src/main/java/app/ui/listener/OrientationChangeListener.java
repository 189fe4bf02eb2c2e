/*
 * Persists the orientation picked in SettingFragment's radio group under "screen_orientation" in
 * GameState.preferences, then calls applyOrientation on the fragment. Checked ids other than the
 * two orientation buttons change nothing.
 */
package app.ui.listener;

import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.widget.RadioGroup;

import app.game.core.state.GameState;

import com.melvomex.game.fragment.SettingFragment;
import com.itwonder.mota.mi.R;

public class OrientationChangeListener implements RadioGroup.OnCheckedChangeListener{
    public final SettingFragment fragment;

    public OrientationChangeListener(SettingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        SharedPreferences.Editor editor;
        // Each case saves first and applies second, so anything that reads the preference during
        // applyOrientation sees the new value.
        switch (checkedId) {
            case R.id.orientation_land:
                editor = GameState.preferences.edit();
                editor.putInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // commit writes synchronously, so the stored orientation is in place before the
                // next line runs.
                editor.commit();
                SettingFragment.applyOrientation(fragment);
                break;
            case R.id.orientation_port:
                editor = GameState.preferences.edit();
                editor.putInt("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                editor.commit();
                SettingFragment.applyOrientation(fragment);
                break;
        }
    }
}
