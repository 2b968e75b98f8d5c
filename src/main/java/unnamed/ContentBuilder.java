package unnamed;

import android.net.Uri;
import android.os.Bundle;

import androidx.core.view.ContentInfoCompat;

/**
 * Builds the content a drop or paste hands to a view (the ContentInfoCompat builder roles: TaggedHolder
 * from API 31, a legacy builder before).
 */
public interface ContentBuilder {
    void setLinkUri(Uri uri);

    void setExtras(Bundle bundle);

    void setFlags(int flags);

    ContentInfoCompat build();
}
