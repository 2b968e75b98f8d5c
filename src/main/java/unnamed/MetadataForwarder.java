package unnamed;

import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataOutput;
import com.google.android.exoplayer2.offline.DownloadHelper;

/**
 * Passes every metadata event unchanged to DownloadHelper.e.
 */
public final class MetadataForwarder implements MetadataOutput {

    @Override
    public final void onMetadata(Metadata metadata) {
        // DownloadHelper.e was R8's name of DownloadHelper's private no-op metadata lambda (empty body).

    }

}
