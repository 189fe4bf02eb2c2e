/*
 * Click handler that flips the inner checkbox, then reports the new state to the SettingCheckBox's
 * change listener if one is set.
 */
package app.game.ui;

import android.view.View;

import com.melvomex.game.widget.SettingCheckBox;

public class SettingToggleListener implements View.OnClickListener {
    public final SettingCheckBox checkBox;

    public SettingToggleListener(SettingCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        // Toggling first means the listener gets the value after the click: an unchecked box
        // becomes checked and true is passed.
        SettingCheckBox.getCheckBox(checkBox).toggle();
        if (SettingCheckBox.getCheckListener(checkBox) != null) {
            SettingCheckBox.OnCheckChangeListener listener = SettingCheckBox.getCheckListener(checkBox);
            listener.onCheckChanged(checkBox, SettingCheckBox.getCheckBox(checkBox).isChecked());
        }
    }
}
