package unnamed;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The music list page of another version of the audio picker (swipe to delete a song: ComplexColor
 * kind 4, ItemTouchCallback mode 0). No page of this version is built in the tree; the live picker
 * tabs are AudioPickerFragment and MyMusicFragment.
 */
public abstract class MusicPickerFragment extends BaseFragment {
    public Activity hostActivity;
    /** The songs shown (AudioFileInfo). */
    public final ArrayList musicList = new ArrayList();
    public MultiListAdapter adapter;
    /** Removes the song rows from the content provider. */
    public BusinessCardDao musicLoader;

    /** Shows the empty-list view once the last song is removed. */
    public abstract void showEmptyView();
}
