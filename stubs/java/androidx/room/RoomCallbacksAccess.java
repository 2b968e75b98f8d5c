// Access to a protected member of the served Room 2.5 RoomDatabase (not public API): its callbacks
// list (mCallbacks), which the app's flattened copy of a generated open-helper delegate
// (ComplexColor.migrate, the destructive-migration path) walks.
package androidx.room;

import java.util.List;

public final class RoomCallbacksAccess {
    private RoomCallbacksAccess() {
    }

    public static List<? extends RoomDatabase.Callback> callbacks(RoomDatabase database) {
        return database.mCallbacks;
    }
}
