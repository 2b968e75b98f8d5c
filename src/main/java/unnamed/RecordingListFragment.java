package unnamed;

import android.app.Activity;

/**
 * The recordings list page of the audio picker (MultiClickListener2 kind 13: settings prompt,
 * request code in flags). No page of this version is built in the tree.
 */
public abstract class RecordingListFragment extends BaseFragment {
    public Activity activity;
    // ---- the delete-confirm dialog of ComplexColor kind 6 ----
    public final java.util.ArrayList recordings = new java.util.ArrayList();
    public MediaCallbackHolder adapter;
    /** The recordings dao (TaggedHolder2 with its DatabaseHelper payload). */
    public TaggedHolder2 recordingRepository;

    /** Shows the empty-list view once the last recording is removed. */
    public abstract void showEmptyView();
    // ---- the click gates StateFlagRunnable (kinds 0-4) re-opens after a tap ----
    public boolean isItemClickAllowed = true;
    public boolean isMenuClickAllowed = true;
    public boolean isClickAllowed = true;
}
