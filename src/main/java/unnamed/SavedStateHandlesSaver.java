/*
 * Saves and restores the state of a store of SavedStateHandle objects through a
 * SavedStateRegistry. performRestore pulls the bundle stored under the provider key once, merges
 * it into restoredState and forces the lazily created store. saveState then writes restoredState
 * plus each handle's own non-empty bundle under its key, and clears the restored flag so a later
 * performRestore reads from the registry again.
 */
package unnamed;

import android.os.Bundle;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class SavedStateHandlesSaver implements SavedStateProvider {
    public final LazyValue handlesProvider;
    public Bundle restoredState;
    public boolean restored;
    public final SavedStateRegistry savedStateRegistry;

    public SavedStateHandlesSaver(
            SavedStateRegistry savedStateRegistry, ViewModelStoreOwner viewModelStoreOwner) {
        ArgChecks.requireNonNullArg(savedStateRegistry, "savedStateRegistry");
        ArgChecks.requireNonNullArg(viewModelStoreOwner, "viewModelStoreOwner");
        this.savedStateRegistry = savedStateRegistry;
        // The store is not built here; it is created from the owner on the first getValue.
        this.handlesProvider = ArgChecks.lazy(new SavedStateHandlesInit(viewModelStoreOwner));
    }

    @Override
    public final Bundle saveState() {
        Bundle bundle = new Bundle();
        Bundle bundle2 = this.restoredState;
        if (bundle2 != null) {
            // Entries restored but not yet claimed are copied first, so a handle bundle with the
            // same key overwrites them.
            bundle.putAll(bundle2);
        }
        Set<Map.Entry<String, SavedStateHandle>> entrySet =
                ((SavedStateHandlesStore) this.handlesProvider.getValue())
                        .handles
                        .entrySet();
        Iterator it = entrySet.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String str = (String) entry.getKey();
            Bundle saveState = ((SavedStateHandle) entry.getValue())
                    .saver.saveState();
            // Handles with nothing to save are left out of the result.
            if (!ArgChecks.areEqual(saveState, Bundle.EMPTY)) {
                bundle.putBundle(str, saveState);
            }
        }
        this.restored = false;
        return bundle;
    }

    public final void performRestore() {
        if (!this.restored) {
            Bundle bundle = this.savedStateRegistry.consumeRestoredState(
                    "androidx.lifecycle.internal.SavedStateHandlesProvider");
            Bundle bundle1 = new Bundle();
            Bundle bundle2 = this.restoredState;
            if (bundle2 != null) {
                bundle1.putAll(bundle2);
            }
            if (bundle != null) {
                // Registry entries overwrite existing restoredState entries with the same key; a
                // null bundle adds nothing.
                bundle1.putAll(bundle);
            }
            this.restoredState = bundle1;
            this.restored = true;
            // Forces the lazy handles store to be created
            SavedStateHandlesStore value = (SavedStateHandlesStore) this.handlesProvider.getValue();
        }
    }
}
