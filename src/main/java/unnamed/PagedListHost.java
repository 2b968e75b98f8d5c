package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A paged list page: its items, their adapter, and the next-page request. TaskRunnable's page-append
 * kinds 10, 11 and 13 drop the loading row, then ask for the page (roles the first commit names
 * DesignFragment, FileListHost and Holder; built nowhere). ObjectHandler posts the step on contentView
 * (the tree's contentView / pageView).
 */
public abstract class PagedListHost {
    public ArrayList items;
    public RecyclerView.Adapter adapter;
    /** The list's view; ObjectHandler posts the page-append step on it. */
    public View contentView;

    public abstract void onLoadMore(int page, Boolean isLoadMore);
}
