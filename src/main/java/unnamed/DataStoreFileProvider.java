/*
 * Function that gets a DataStore's file from its owner's producer and records the file's absolute
 * path in a shared static set. It fails if that path is already recorded. The check and the insert
 * happen under one static lock, so two concurrent callers cannot both claim the same file.
 */
package unnamed;

import java.io.File;
import java.util.Set;

/**
 * Provides access to a file to initialize a DataStore.
 */
public final class DataStoreFileProvider extends FunctionBase implements Function0 {
    final /* synthetic */ CoroutineOwner this$0;

    @Override
    public final File invoke() {
        File file = (File) this.this$0.producer.invoke();
        String absolutePath = file.getAbsolutePath();
        synchronized (CoroutineOwner.lock) {
            Set set = CoroutineOwner.activePaths;
            // The double negation means it throws when the path is already in the set.
            if (!(!set.contains(absolutePath))) {
                throw new IllegalStateException(("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString());
            }
            ArgChecks.checkValue(absolutePath, "it");
            set.add(absolutePath);
        }
        return file;
    }

    public DataStoreFileProvider(CoroutineOwner ownerScope) {
        super(0);
        this.this$0 = ownerScope;
    }
}
