/*
 * Builds content URIs for the app's own content provider and holds the MIME prefix for directory
 * cursors.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.digitalmarketing.slideshowmaker.R;

import java.io.File;

public abstract class ContentProviderUtils {
    public static final String CURSOR_DIR_PREFIX;

    static {
        String CURSOR_DIR_PREFIX2 = "vnd.android.cursor.dir" + File.separator;
        CURSOR_DIR_PREFIX = CURSOR_DIR_PREFIX2;
        MiscUtils.concatStrings("vnd.android.cursor.item", File.separator);
    }

    public static Uri buildContentUri(Context context, String table) {
        return Uri.parse("content://" + context.getString(R.string.app_content_provider)).buildUpon().appendPath(table)
                .build();
    }
}
