package unnamed;

import android.app.Activity;

/**
 * An audio-picker list page that needs the audio permission (PermissionResultDispatcher kind 17,
 * MultiClickListener2 kind 11: settings prompt, request 1002). No page of this version is built in
 * the tree; the live picker tabs are AudioPickerFragment and MyMusicFragment.
 */
public abstract class AudioFragment extends BaseFragment {
    public Activity activity;
    // ---- the delete-confirm dialog of ComplexColor kind 5 ----
    public final java.util.ArrayList audioList = new java.util.ArrayList();
    public MediaCallbackHolder adapter;
    public AudioRepository audioRepository;

    /** Shows the empty-list view once the last row is removed. */
    public abstract void showEmptyView();

    public abstract void loadAudioList();

    public abstract void showPermissionView();

    /** Shows the "go to settings" prompt. */
    public abstract void showPermissionDialog();

    public static void showPermissionDialog(AudioFragment fragment) {
        fragment.showPermissionDialog();
    }
}
