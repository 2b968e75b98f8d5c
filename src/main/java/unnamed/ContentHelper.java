/*
 * Checks whether rows exist in a content provider by querying the ContentResolver with a single
 * equality selection and testing the cursor's row count. It also formats the current time as a
 * timestamp string. The no-argument constructor leaves the resolver null, so both existence checks
 * need the Context constructor.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class ContentHelper {
    /**
     * One formatter shared by every call: 24-hour pattern with seconds, in the default locale.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public ContentResolver contentResolver;

    public ContentHelper(Context context) {
        this.contentResolver = context.getContentResolver();
    }

    public ContentHelper() { }

    public static String currentTimestamp() {
        final Date now = new Date();
        return DATE_FORMAT.format(now);
    }

    public final Boolean existsWithValue(Uri uri, String field, Long value) {
        String[] projection = null;
        // The field name goes into the selection text and the value is bound as an argument: field
        // "id" with 42 gives "id = ?" and argument "42".
        String selection = field.concat(" = ?");
        String[] selectionArgs = { String.valueOf(value) };
        String sortOrder = null;
        Cursor c = contentResolver.query(
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );
        // A null cursor counts as not found. The cursor is closed on both the found and the empty
        // path.
        if ( c != null ) {
            if ( c.getCount() > 0 ) {
                c.close();
                return true;
            }
            c.close();
        }
        return false;
    }

    /**
     * Same check as existsWithValue, but fixed to the theme_name column, with a projection chosen
     * by the caller.
     */
    public final Boolean themeExists(Uri uri, String themeName, String[] columns) {
        String selection = "theme_name = ?";
        String[] selectionArgs = { String.valueOf(themeName) };
        final Cursor c = contentResolver.query(
                uri,
                columns,
                selection,
                selectionArgs,
                null
        );
        if ( c != null ) {
            if ( c.getCount() > 0 ) {
                c.close();
                return true;
            }
            c.close();
        }
        return false;
    }
}
