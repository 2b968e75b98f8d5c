package unnamed;

import android.app.Activity;
import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Role of another version of the audio picker's category music page as TaskHolder kind 2 (song
 * download listener) uses it: the song being downloaded, the table it is stored in, the list
 * adapter, the progress dialog and its state. The page in use (CategoryMusicFragment2) handles its
 * downloads itself; nothing builds kind 2.
 */
public abstract class MusicCategoryHolder extends Fragment {
    public MusicRecord music;
    public AudioDAO audioDAO;
    public RecyclerView.Adapter obCategoryMusicListAdapter;
    public Dialog dialog;
    public Activity baseActivity;
    public int dialogState;

    public abstract void showToast(String message);

    /** The stored record of the downloaded item. */
    public abstract MusicRecord buildMusicRecord(AnalyticsHelper item);

    public static void hideProgressDialog(MusicCategoryHolder holder) {
        if (holder.dialog != null && holder.dialog.isShowing()) {
            holder.dialog.dismiss();
        }
    }

    public static void setDialogState(MusicCategoryHolder holder, int state) {
        holder.dialogState = state;
    }

    public static MusicRecord createMusicRecord(MusicCategoryHolder holder, AnalyticsHelper item) {
        return holder.buildMusicRecord(item);
    }
}
