package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * View of content carrying clip data, source and flags.
 */
public interface ClipContentInfo {
    /**
     * Returns the {@link ClipData} holding the content.
     */
    ClipData getClipData();

    /**
     * Returns the source of the content.
     */
    int getSource();

    /**
     * Returns the flags of the content.
     */
    int getFlags();

    /**
     * Converts to the platform's ContentInfo type.
     */
    ContentInfo toContentInfo();
}
