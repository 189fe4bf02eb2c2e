/*
 * When a save record is picked, prepares the game, copies that record into the auto slot unless it
 * already is the auto slot, then enters the game.
 */
package app.main;

import android.text.TextUtils;

import app.game.core.record.RecordStore;

import com.melvomex.game.fragment.RecordFragment;
import com.melvomex.magictower.MainActivity;

public class RecordSelectListener implements RecordFragment.OnRecordSelectListener {
    public final MainActivity activity;

    public RecordSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRecordSelected(int slot, String key) {
        activity.prepareGame();
        // TextUtils.equals treats a null key as different from auto, so a null key also goes to
        // copyRecord.
        if (!TextUtils.equals(key, "auto")) {
            RecordStore recordStore = RecordStore.getInstance();
            recordStore.copyRecord(key, "auto");
        }
        MainActivity.enterGame(activity);
    }
}
