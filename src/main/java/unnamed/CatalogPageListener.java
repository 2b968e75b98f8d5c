/*
 * Hides the progress view when a catalog page answer arrives. Only while the host activity is
 * valid and the fragment is attached, it swaps the answer's images into the caller's items list,
 * asks the adapter to redraw and runs shown. The progress view, activity and adapter come from
 * suppliers, so each is read when the answer arrives, not when the listener was built. items is
 * changed in place, so every holder of that list sees the new contents.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;

import java.util.List;
import java.util.function.Supplier;

/**
 * A catalog page's answer (CatalogResponse4): the page's progress view goes, its images replace the
 * page's list, the adapter shows them and the page's empty view is updated. Each page's listener
 * names its parts.
 */
public class CatalogPageListener implements Response.Listener {
    private final Fragment page;
    private final Supplier<View> progress;
    private final Supplier<Activity> host;
    private final List items;
    private final Supplier<RecyclerView.Adapter<?>> adapter;
    private final Runnable shown;

    CatalogPageListener(Fragment page, Supplier<View> progress, Supplier<Activity> host, List items,
            Supplier<RecyclerView.Adapter<?>> adapter, Runnable shown) {
        this.page = page;
        this.progress = progress;
        this.host = host;
        this.items = items;
        this.adapter = adapter;
        this.shown = shown;
    }

    @Override
    public void onResponse(Object response) {
        // The progress view is hidden before the liveness check, so it goes even when the rest is
        // skipped.
        View progressView = progress.get();
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (!ActivityUtils.isActivityValid(host.get()) || !page.isAdded()) {
            return;
        }
        CatalogResponse4 answer = (CatalogResponse4) response;
        // The list is cleared before the null checks, so an answer without data or image_list
        // leaves it empty rather than stale, and shown then sees the empty state.
        items.clear();
        if (answer != null && answer.getResponse() != null && answer.getResponse().getImageList() != null) {
            items.addAll(answer.getResponse().getImageList());
        }
        RecyclerView.Adapter<?> grid = adapter.get();
        if (grid != null) {
            grid.notifyDataSetChanged();
        }
        shown.run();
    }
}
