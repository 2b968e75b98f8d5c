// Local map of the app's R8-inlined copy of datastore's PreferencesSerializer (WebViewCompatHandler
// readPreferences / writePreferences), playing MutablePreferences / Preferences: the caller keys it with
// the app's StringKey and reads preferencesMap / calls checkMutable directly, while the served
// datastore-preferences-core 1.0.0 MutablePreferences takes only Preferences.Key and keeps preferencesMap
// and checkMutable Kotlin-internal. A frozen map rejects set; a set value is stored as an unmodifiable copy.
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class PreferenceMap {
    public final Map preferencesMap;
    public final boolean frozen;

    public PreferenceMap(boolean frozen) {
        this(new LinkedHashMap(), frozen);
    }

    public PreferenceMap(Map preferencesMap, boolean frozen) {
        this.preferencesMap = preferencesMap;
        this.frozen = frozen;
    }

    public void checkMutable() {
        if (frozen) {
            throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        }
    }

    public void set(StringKey key, Object value) {
        checkMutable();
        if (value == null) {
            preferencesMap.remove(key);
        } else if (value instanceof Set) {
            preferencesMap.put(key, Collections.unmodifiableSet(new LinkedHashSet((Set) value)));
        } else {
            preferencesMap.put(key, value);
        }
    }
}
