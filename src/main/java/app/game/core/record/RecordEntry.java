/*
 * One save slot as RecordStore.getRecords builds it: id indexes RecordStore.KEYS, key is that
 * entry, and name can be reassigned.
 */
package app.game.core.record;

public class RecordEntry {
    public final int id;
    public String name;
    public final String key;

    public RecordEntry(int id, String name, String key) {
        this.id = id;
        this.name = name;
        this.key = key;
    }
}
