package unnamed;

import android.app.Activity;

/**
 * A downloadable-file list page of another version (built nowhere in the tree): what its download
 * listener (AudioBank kind 26) needs from it.
 */
public abstract class AudioListFragment extends BaseFragment {
    public Activity activity;
    public StorageHelper storage;

    /** A download ended (true) or failed (false). */
    public abstract void updateDownloadState(boolean downloaded);

    /** Shows a download error to the user. */
    public abstract void showErrorMessage(String message);

    // ---- FragmentErrorListener7, this page's list-request error listener ----
    /** Hides the page's loading progress. */
    public abstract void hideLoading();

    public static void hideProgress(AudioListFragment fragment) {
        fragment.hideLoading();
    }

    public void showError(String message) {
        showErrorMessage(message);
    }
}
