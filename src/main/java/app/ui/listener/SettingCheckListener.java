/*
 * Saves each SettingCheckBox toggle in SettingFragment as a boolean in GameState.preferences,
 * choosing the key by the box's view id and committing synchronously. The background music box
 * also starts or stops the fragment's music player at once when one exists. Ids without a case
 * change nothing.
 */
package app.ui.listener;

import android.content.SharedPreferences;

import app.game.core.state.GameState;

import com.melvomex.game.fragment.SettingFragment;
import com.melvomex.game.widget.SettingCheckBox;
import com.itwonder.mota.mi.R;

public class SettingCheckListener implements SettingCheckBox.OnCheckChangeListener{
    public final SettingFragment fragment;

    public SettingCheckListener(SettingFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onCheckChanged(SettingCheckBox view, boolean isChecked) {
        SharedPreferences.Editor editor;
        // Each case opens its own editor and commits exactly one key.
        switch (view.getId()) {
            case R.id.shop_shortcut:
                editor = GameState.preferences.edit();
                editor.putBoolean("shop_shortcut", isChecked);
                editor.commit();
                break;
            case R.id.open_all_function:
                editor = GameState.preferences.edit();
                editor.putBoolean("open_all_function", isChecked);
                editor.commit();
                break;
            case R.id.show_fight_dialog:
                editor = GameState.preferences.edit();
                // This box is stored under "show_fight_view", not its id name, so code reading
                // this setting must use that key.
                editor.putBoolean("show_fight_view", isChecked);
                editor.commit();
                break;
            case R.id.background_music: //背景音樂
                editor = GameState.preferences.edit();
                editor.putBoolean("background_music", isChecked);
                editor.commit();
                // Without a music player, only the preference changes.
                if (SettingFragment.getMusicPlayer(fragment) != null) {
                    if (isChecked) {
                        SettingFragment.getMusicPlayer(fragment).onPlay();
                    } else {
                        SettingFragment.getMusicPlayer(fragment).onStop();
                    }
                }
                break;
            case R.id.game_sound:
                editor = GameState.preferences.edit();
                editor.putBoolean("game_sound", isChecked);
                editor.commit();
                break;
        }
    }
}
