// Stand-in for androidx.datastore:datastore-preferences (not served): Preferences.Pair (a key and its value),
// used to seed a preferences map.
package unnamed;

public final class PreferencePair {
    public final StringKey key;
    public final Object value;

    public PreferencePair(StringKey key, Object value) {
        this.key = key;
        this.value = value;
    }
}
