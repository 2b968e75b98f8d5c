package unnamed;

import android.app.Activity;

/**
 * A media list page that needs the media permission (PermissionResultDispatcher kind 19,
 * MultiClickListener2 kind 14: settings prompt, request 1617). No page of this version is built in
 * the tree.
 */
public abstract class VideoListFragment extends BaseFragment {
    public Activity activity;

    public abstract void loadMediaList();

    /** Shows the "go to settings" prompt. */
    public abstract void showPermissionDialog();

    public static void showPermissionDialog(VideoListFragment fragment) {
        fragment.showPermissionDialog();
    }
}
