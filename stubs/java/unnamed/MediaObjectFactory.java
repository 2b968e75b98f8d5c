package unnamed;

import android.content.Context;

/**
 * Stand-in for Media-for-Mobile's org.m4m.android.AndroidMediaObjectFactory (not served): gives
 * the file reader its Android context.
 */
public final class MediaObjectFactory {
    public final Context context;
    public final int flags;

    public MediaObjectFactory(Context context, int flags) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.flags = flags;
    }
}
