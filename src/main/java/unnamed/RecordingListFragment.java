package unnamed;

import android.app.Activity;

/**
 * The recordings list page of the audio picker (MultiClickListener2 kind 13: settings prompt,
 * request code in flags). No page of this version is built in the tree.
 */
public abstract class RecordingListFragment extends BaseFragment {
    public Activity activity;
}
