/*
 * Builds the slot list from preferences and copies or renames slots. It only reads
 * GameState.preferences, so that field must be set before any call.
 */
package app.game.core.record;

import android.content.SharedPreferences;

import app.game.core.state.GameState;

import java.util.ArrayList;
import java.util.List;

/**
 * Saved games, kept in GameState's preferences: "record_" + key holds a record's data and
 * "record_name_" + id its name. Slot 0 is the "auto" record the game plays from.
 */
public class RecordStore {
    public static final String[] KEYS = {"auto", "record1", "record2", "record3"};

    private static RecordStore instance;

    public static RecordStore getInstance() {
        if (instance == null) {
            instance = new RecordStore();
        }
        return instance;
    }

    /**
     * Makes fresh entries on every call: an unnamed slot 0 gets the auto-record default, and an
     * unnamed slot 2, for instance, gets 存档2.
     */
    public List<RecordEntry> getRecords() {
        List<RecordEntry> records = new ArrayList<>();
        for (int i = 0; i < KEYS.length; i++) {
            records.add(new RecordEntry(i, GameState.preferences.getString("record_name_" + i, i == 0 ? "自动存档" : "存档" + i), KEYS[i]));
        }
        return records;
    }

    /**
     * Copying from a slot with no data passes null to putString, which removes the target's key.
     */
    public void copyRecord(String from, String to) {
        SharedPreferences prefs = GameState.preferences;
        prefs.edit().putString("record_" + to, prefs.getString("record_" + from, null)).commit();
    }

    public static void updateName(int id, String name) {
        GameState.preferences.edit().putString("record_name_" + id, name).commit();
    }
}
