package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Load-more step of a font search page (TaskRunnable kind 15; built nowhere): the page it belongs to. */
public class FontSearchFragment {
    public Host host;

    public abstract static class Host {
        public ArrayList fontFamilies;
        public RecyclerView.Adapter obFontSearchFamilyAdapter;

        public abstract void onLoadMore(int page, Boolean isLoadMore);
    }
}
