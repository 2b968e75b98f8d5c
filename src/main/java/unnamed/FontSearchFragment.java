package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Load-more step of a font search page (TaskRunnable kind 15; built nowhere): the page it belongs to. */
public abstract class FontSearchFragment extends androidx.fragment.app.Fragment {
    public Host host;

    // ---- the font-search page's side of its font-download listener (AudioBank default kind) ----
    public android.app.Activity activity;
    public android.app.Activity baseActivity;
    public StorageHelper storage;
    /** Search button and the layout the snackbar anchors to. */
    public android.widget.ImageView btnSearchFont;
    public android.widget.LinearLayout anchorView;

    /** The page's log tag (a compiler accessor name in the tree). */
    public static String access$1000() {
        return "FontSearchFragment";
    }

    /** A font download ended (true) or failed (false). */
    public abstract void updateDownloadState(boolean downloaded);

    public abstract static class Host {
        public ArrayList fontFamilies;
        public RecyclerView.Adapter obFontSearchFamilyAdapter;

        public abstract void onLoadMore(int page, Boolean isLoadMore);
    }
}
