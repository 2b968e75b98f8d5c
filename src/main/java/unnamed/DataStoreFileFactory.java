/*
 * Builds, on each invoke call, the File that holds the owner's data store. It is placed in the
 * application's files directory and named after the owner's name field.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class DataStoreFileFactory extends FunctionBase implements ViewAction {
    final Context applicationContext;
    final DataStoreDelegate owner;

    public DataStoreFileFactory(Context context, DataStoreDelegate dataStoreDelegate) {
        super(0);
        this.applicationContext = context;
        this.owner = dataStoreDelegate;
    }

    // Resolves to <files dir>/datastore/<name>.preferences_pb
    @Override
    public final File invoke() {
        Context context = this.applicationContext;
        ArgChecks.checkNotNullExpressionValue(context, "applicationContext");
        String str = this.owner.name;
        ArgChecks.checkNotNullParameter(str, "name");
        String fileName = ArgChecks.concat(".preferences_pb", str);
        ArgChecks.checkNotNullParameter(fileName, "fileName");
        // getApplicationContext is called again here, so even an activity context resolves to the
        // app-wide files directory.
        return new File(context.getApplicationContext().getFilesDir(), ArgChecks.concat(fileName, "datastore/"));
    }
}
