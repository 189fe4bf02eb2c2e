/*
 * Static access to the coin balance kept in the shared preferences; the field must be set before
 * any call.
 */
package app.game.core.state;

import android.content.SharedPreferences;

/**
 * Coins and settings, kept in the "mota" preferences that AppApplication hands in.
 */
public class GameState {
    public static SharedPreferences preferences;

    public static int getCoin() {
        return preferences.getInt("coin", 0);
    }

    /**
     * Reads and then writes the total, so a negative n subtracts: 10 plus -3 stores 7.
     */
    public static void addCoin(int n) {
        preferences.edit().putInt("coin", getCoin() + n).commit();
    }

    // Paid coins go to the same balance as exchanged ones.
    public static void addMoney(int n) {
        addCoin(n);
    }
}
