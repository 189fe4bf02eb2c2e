/*
 * Holds the hero's values as a map from name to integer, behind a lazily created shared instance,
 * together with the current floor's MapBean. Callers read values with get and change them with add
 * or its wrappers, so a name that has no entry behaves as zero. Tests replace the instance field
 * directly to start from the defaults.
 */
package game.core.play.hero;

import com.melvomex.game.bean.MapBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The hero's state: named values (keys, stats, gold, floor) that the stores and ShopRules change.
 */
public class KeyStore {
    /**
     * The field is public so tests can install a new KeyStore; getInstance creates one only when
     * the field is null.
     */
    public static KeyStore instance;

    public final Map<String, Integer> values = new HashMap<>();
    public MapBean currentMap;

    public KeyStore() {
        // These are the starting values for a new hero, for example one yellow key and floor 1.
        values.put("hp", 1000);
        values.put("attack", 10);
        values.put("defense", 10);
        values.put("gold", 0);
        values.put("redKey", 0);
        values.put("blueKey", 0);
        values.put("yellowKey", 1);
        values.put("floor", 1);
        values.put("shop_price", 20);
    }

    public static KeyStore getInstance() {
        if (instance == null) {
            instance = new KeyStore();
        }
        return instance;
    }

    public int get(String name) {
        Integer value = values.get(name);
        // A missing name reads as 0 instead of null, so a name that was never set causes no error.
        return value == null ? 0 : value;
    }

    public void add(String name, int n) {
        // add creates the entry if it is missing, and a negative n subtracts: "gold" at 25 with n
        // -20 leaves 5.
        values.put(name, get(name) + n);
    }

    public MapBean getCurrentMap() {
        return currentMap;
    }

    public void addRedKey(int n) {
        add("redKey", n);
    }

    public void addBlueKey(int n) {
        add("blueKey", n);
    }

    public void addYellowKey(int n) {
        add("yellowKey", n);
    }

    public void addDamage(int n) {
        // This changes the "attack" entry.
        add("attack", n);
    }

    public void addDefense(int n) {
        add("defense", n);
    }
}
