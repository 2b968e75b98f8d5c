package unnamed;

/**
 * Listener of the audio lists' rows (saved-audio rows, track rows, the preview sheet): a tapped
 * file, a removed or checked row, a download asked for. Each owner overrides what its list
 * reports; the rest do nothing. Written from its callers (AudioItemListener, ItemClickListener2,
 * AudioPreviewDialog).
 */
public interface AudioItemCallback {
    default void onAudioClick(String path) {
    }

    default void onAudioRemoved() {
    }

    default void onItemChecked(int position, Boolean checked) {
    }

    default void onDownload(int position, MusicList item) {
    }

    // ---- the download sheet's other calls (DownloadCallbackHolder) ----
    default void onReset() {
    }

    default void onWarning(String message) {
    }

    default void showPlayDialog(String fileUri, String fileTitle, boolean enableTrimmer, String fileTime, CreditNote creditNote, MusicList item) {
    }

    default void handleDownloadResult(int result, MusicList item) {
    }
}
