/*
 * Two halves share the public state that callers set directly: a scroll listener, added by the
 * constructor, decides when to ask for another page, and onBindViewHolder fills each card and
 * wires its tap. The list passed in is kept by reference, so callers add or remove rows and notify
 * the adapter themselves. The listener sets isLoading but nothing here clears it or advances
 * nextPage, so whoever receives onPositionChanged must do both, or no further page is ever
 * requested.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Template feed (SampleJson rows) of the Templates tab and the catalog template list. A null row,
 * or a SampleJson with json id -11, is the loading footer. Paging: when the list is scrolled to
 * within a few rows of its end, and no page is loading and more exist, the next page is asked
 * for through loadMoreHolder / itemEventListener (AdTracker). A tap on a template goes to
 * itemListener / itemClickListener as onItemClick(position, SampleJson).
 */
public final class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * LOAD_THRESHOLD serves twice: as the row margin that triggers paging and as the first-visible
     * position past which the bottom button shows.
     */
    public static final int VIEW_TEMPLATE = 1;
    public static final int VIEW_LOADING = 2;
    public static final int LOAD_THRESHOLD = 3;

    public final Activity activity;
    public final RecyclerView recyclerView;
    public final ImageLoader imageLoader;
    /**
     * Mixes SampleJson rows and footer entries; every non-footer row must be a SampleJson, because
     * onBindViewHolder casts it.
     */
    public final ArrayList items;
    /**
     * The same list as items (SampleImageListFragment reads it under this name).
     */
    public final ArrayList dataList;
    /**
     * 0: catalog template list, 1: Templates tab feed.
     */
    public final int kind;
    /**
     * A request fires only while isLoading is not TRUE, hasMore is TRUE and isLastPage is not
     * TRUE, all checked with Boolean.TRUE.equals. A null hasMore therefore stops paging, but a
     * null isLoading or isLastPage does not.
     */
    public Boolean isLoading = Boolean.FALSE;
    public Boolean isLastPage = Boolean.FALSE;
    public Boolean hasMore = Boolean.TRUE;
    /**
     * The page number passed to onPositionChanged; it starts at 2 and this class never changes it.
     */
    public int nextPage = 2;
    /**
     * Each role has two slots, and the first non-null one is read at use time: itemListener before
     * itemClickListener, loadMoreHolder before itemEventListener.
     */
    public ItemClickListener4 itemListener;
    public ItemClickListener4 itemClickListener;
    public AdTracker itemEventListener;
    public AdTracker loadMoreHolder;
    public OnLoadMoreListener loadMoreListener;

    public TemplateAdapter(Activity activity, RecyclerView recyclerView, ImageLoader imageLoader, ArrayList items, int kind) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.imageLoader = imageLoader;
        this.items = items;
        this.dataList = items;
        this.kind = kind;
        // The scroll listener is installed only for a LinearLayoutManager, which includes its
        // GridLayoutManager subclass; with a null RecyclerView or any other manager, no page is
        // ever requested.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    AdTracker tracker = TemplateAdapter.this.loadMoreHolder != null ? TemplateAdapter.this.loadMoreHolder : TemplateAdapter.this.itemEventListener;
                    if (tracker == null) {
                        return;
                    }
                    // Runs on scrolls in either direction. With LOAD_THRESHOLD 3, the button shows
                    // once position 4 or later is the first visible row.
                    tracker.setBottomButtonVisible(layoutManager.findFirstVisibleItemPosition() > LOAD_THRESHOLD);
                    int last = layoutManager.findLastVisibleItemPosition();
                    // Only downward scrolls can trigger a request. Example: with 20 items, a last
                    // visible position of 17 gives 20 <= 20 and fires, while 16 gives 20 <= 19 and
                    // does not.
                    if (dy > 0 && !Boolean.TRUE.equals(TemplateAdapter.this.isLoading) && Boolean.TRUE.equals(TemplateAdapter.this.hasMore)
                            && !Boolean.TRUE.equals(TemplateAdapter.this.isLastPage) && layoutManager.getItemCount() <= last + LOAD_THRESHOLD) {
                        // Set before calling out, so that the many onScrolled calls of one fling
                        // send a single request.
                        TemplateAdapter.this.isLoading = Boolean.TRUE;
                        tracker.onPositionChanged(TemplateAdapter.this.nextPage);
                    }
                }
            });
        }
    }

    public static boolean isFooter(Object item) {
        return item == null || (item instanceof SampleJson && ((SampleJson) item).getJsonId() != null
                && ((SampleJson) item).getJsonId().intValue() == -11);
    }

    @Override
    public final int getItemCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        return isFooter(this.items.get(position)) ? VIEW_LOADING : VIEW_TEMPLATE;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_LOADING) {
            return new LoadingViewHolder(inflater.inflate(R.layout.view_loading_item, parent, false));
        }
        return new MediaItemViewHolder(this, inflater.inflate(R.layout.card_template, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MediaItemViewHolder)) {
            return;
        }
        final MediaItemViewHolder row = (MediaItemViewHolder) holder;
        final SampleJson sample = (SampleJson) this.items.get(position);
        // The card is capped at the screen width and keeps the template's ratio (as the tree's
        // other template lists do: AspectRatioListAdapter, DraftCardAdapter).
        if (row.clickView != null) {
            row.clickView.applyScreenWidth(this.activity, ErrorHandler.getDisplayWidth(this.activity));
        }
        // The height check avoids a division by zero; for example, a 1080x1920 template gives a
        // ratio of 0.5625.
        if (row.cardView != null && sample.getWidth() != null && sample.getHeight() != null && sample.getHeight().intValue() > 0) {
            row.cardView.setRatioWithSize(sample.getWidth() / (float) sample.getHeight(), sample.getWidth(), sample.getHeight());
        }
        if (row.proLabel != null) {
            // The pro label shows only when is_free is exactly 0 and nothing has been purchased; a
            // null is_free counts as free.
            boolean locked = sample.getIsFree() != null && sample.getIsFree().intValue() == 0
                    && !AppPreferences.getInstance().isPurchased();
            row.proLabel.setVisibility(locked ? View.VISIBLE : View.GONE);
        }
        String video = sample.getVideoFile();
        // The check ignores case, so clip.GIF shows the GIF icon; any other non-empty name shows
        // the video icon, and a null or empty name shows neither.
        boolean isGif = video != null && video.toLowerCase().endsWith(".gif");
        if (row.playVideoIcon != null) {
            row.playVideoIcon.setVisibility(video != null && !video.isEmpty() && !isGif ? View.VISIBLE : View.GONE);
        }
        if (row.playGifIcon != null) {
            row.playGifIcon.setVisibility(isGif ? View.VISIBLE : View.GONE);
        }
        if (row.frontImage != null && sample.getSampleImage() != null && !sample.getSampleImage().isEmpty()
                && ActivityUtils.isActivityAlive(this.activity)) {
            Glide.with(this.activity).load(sample.getSampleImage()).into(row.frontImage);
        }
        if (row.progressBar != null) {
            row.progressBar.setVisibility(View.GONE);
        }
        // The tap reads the row's position at tap time rather than the bound position, because
        // rows may have moved since binding.
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int adapterPosition = row.getAdapterPosition();
                // NO_POSITION means the row was removed or the data changed before layout caught
                // up, so the tap is dropped.
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                Object item = TemplateAdapter.this.items.get(adapterPosition);
                ItemClickListener4 listener = TemplateAdapter.this.itemListener != null ? TemplateAdapter.this.itemListener : TemplateAdapter.this.itemClickListener;
                if (listener != null && !isFooter(item)) {
                    listener.onItemClick(adapterPosition, item);
                }
            }
        });
    }
}
