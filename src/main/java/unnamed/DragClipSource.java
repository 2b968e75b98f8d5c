/*
 * Exposes a dragged clip's data, content and link URIs, description, and permission release.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface DragClipSource {
    void releasePermission();

    Object getData();

    Uri getContentUri();

    Uri getLinkUri();

    ClipDescription getDescription();
}
