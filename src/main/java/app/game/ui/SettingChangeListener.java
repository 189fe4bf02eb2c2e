/*
 * Click handler that reports the inner checkbox's current checked state to the SettingCheckBox's
 * change listener without toggling it, and does nothing when no listener is set.
 */
package app.game.ui;

import android.view.View;

import com.melvomex.game.widget.SettingCheckBox;

public class SettingChangeListener implements View.OnClickListener {
    public final SettingCheckBox checkBox;

    public SettingChangeListener(SettingCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onClick(View v) {
        if (SettingCheckBox.getCheckListener(checkBox) != null) {
            SettingCheckBox.OnCheckChangeListener listener = SettingCheckBox.getCheckListener(checkBox);
            // The state is read as the inner checkbox holds it at click time; this handler does
            // not change it.
            listener.onCheckChanged(checkBox, SettingCheckBox.getCheckBox(checkBox).isChecked());
        }
    }
}
