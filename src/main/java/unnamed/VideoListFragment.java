package unnamed;

import android.app.Activity;

/**
 * A media list page that needs the media permission (PermissionResultDispatcher kind 19,
 * MultiClickListener2 kind 14: settings prompt, request 1617). No page of this version is built in
 * the tree.
 */
public abstract class VideoListFragment extends BaseFragment {
    public Activity activity;
    // ---- the delete-confirm dialog of ComplexColor kind 7 ----
    public final java.util.ArrayList items = new java.util.ArrayList();
    public MediaCallbackHolder adapter;
    public TextToSpeechRepository textToSpeechRepository;

    /** Reloads the saved rows. */
    public abstract void loadDrafts();

    /** Redraws the list. */
    public abstract void refreshList();

    public abstract void loadMediaList();

    /** Shows the "go to settings" prompt. */
    public abstract void showPermissionDialog();

    public static void showPermissionDialog(VideoListFragment fragment) {
        fragment.showPermissionDialog();
    }
}
