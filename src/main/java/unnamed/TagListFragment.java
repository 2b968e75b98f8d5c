package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Load-more step of a tag list page (TaskRunnable kind 16; built nowhere): the page it belongs to. */
public class TagListFragment {
    public Host host;

    public abstract static class Host {
        public ArrayList tagList;
        public RecyclerView.Adapter adapter;

        public abstract void onLoadMore(int page, Boolean isLoadMore);
    }
}
