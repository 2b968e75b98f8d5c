/*
 * Turns a caller-owned list of SampleJson rows into five row kinds for a RecyclerView, and runs
 * paging from a scroll listener attached in the constructor. The scroll listener, the page-row tap
 * and the card tap all read shared mutable fields (loading, moreDataAvailable, pageNumber). The
 * caller keeps these current through the setters, and setLoaded must follow each page answer or no
 * further page is requested. Card images load through the ImageLoader and are cancelled when their
 * row is recycled.
 */
package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Search-result list of HomeFeaturedSearchActivity. The list is the caller's own (it edits it and
 * notifies). Rows: null = page loading, json id -11 = page row (tap asks for the page again through
 * onPageAppendClick), -20 = the server's message, -22 = a native-ad slot (ads give no fill, so the
 * slot stays empty), any other = a template card (tap → onItemClick(position, SampleJson)).
 * Paging: scrolled near the end, with more data available and no page loading, asks
 * loadMoreListener for pageNumber; the scroll-to-top button shows past the first rows.
 */
public final class SampleTemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TEMPLATE = 0;
    public static final int VIEW_LOADING = 1;
    public static final int VIEW_PAGE = 2;
    public static final int VIEW_AD = 3;
    public static final int VIEW_MESSAGE = 4;
    /**
     * Used twice: the scroll-to-top button shows once the first visible position exceeds 3, and a
     * page is requested once the last visible position is within 3 of the end, e.g. 20 rows with
     * position 17 visible gives 20 <= 20.
     */
    public static final int VISIBLE_THRESHOLD = 3;

    public final Activity activity;
    public final ImageLoader imageLoader;
    public final ArrayList<SampleJson> items;
    public ItemClickListener4 itemClickListener;
    public ListScrollListener listScrollListener;
    public OnLoadMoreListener loadMoreListener;
    /**
     * Starts FALSE, so nothing pages until the caller sets TRUE; the check uses
     * Boolean.TRUE.equals, so a null also means no more data.
     */
    public Boolean moreDataAvailable = Boolean.FALSE;
    /**
     * Set only by the scroll listener and cleared only by setLoaded, so at most one page request
     * is outstanding at a time.
     */
    public boolean loading;
    /**
     * The adapter never advances this itself; the caller must set the next page after each answer.
     */
    public int pageNumber = 1;

    public SampleTemplateAdapter(Activity activity, RecyclerView recyclerView, ImageLoader imageLoader, ArrayList<SampleJson> items) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        // Paging and the scroll-to-top button exist only if a LinearLayoutManager (or subclass) is
        // already set when the adapter is built.
        if (recyclerView != null && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView view, int dx, int dy) {
                    super.onScrolled(view, dx, dy);
                    if (listScrollListener != null) {
                        // Reported on every scroll event, both true and false, so the caller can
                        // hide the button again near the top.
                        listScrollListener.showScrollTopButton(layoutManager.findFirstVisibleItemPosition() > VISIBLE_THRESHOLD);
                    }
                    int last = layoutManager.findLastVisibleItemPosition();
                    // dy > 0 restricts requests to downward scrolls, so layout passes and upward
                    // scrolls never trigger a page.
                    if (dy > 0 && !loading && Boolean.TRUE.equals(moreDataAvailable)
                            && layoutManager.getItemCount() <= last + VISIBLE_THRESHOLD) {
                        // Set before the listener check, so with no listener paging stays blocked
                        // until setLoaded.
                        loading = true;
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore(pageNumber, Boolean.TRUE);
                        }
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(ItemClickListener4 listener) {
        this.itemClickListener = listener;
    }

    public void setListScrollListener(ListScrollListener listener) {
        this.listScrollListener = listener;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    /** A page answer arrived: the next scroll to the end may ask again. */
    public void setLoaded() {
        this.loading = false;
    }

    public void setMoreDataAvailable(Boolean moreDataAvailable) {
        this.moreDataAvailable = moreDataAvailable;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null item is a loading row; an item with a null json id falls through to a template
        // card.
        SampleJson item = this.items.get(position);
        if (item == null) {
            return VIEW_LOADING;
        }
        Integer jsonId = item.getJsonId();
        if (jsonId != null) {
            switch (jsonId.intValue()) {
                case -11:
                    return VIEW_PAGE;
                case -20:
                    return VIEW_MESSAGE;
                case -22:
                    return VIEW_AD;
                default:
                    break;
            }
        }
        return VIEW_TEMPLATE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case VIEW_LOADING:
                return new LoadingViewHolder(inflater.inflate(R.layout.view_loading_item, parent, false));
            case VIEW_PAGE:
                return new CatalogItemViewHolder(inflater.inflate(R.layout.view_refresh_item, parent, false));
            case VIEW_MESSAGE: {
                View view = inflater.inflate(R.layout.view_show_invalidtag_error, parent, false);
                ErrorViewHolder holder = new ErrorViewHolder(view);
                holder.messageView = (TextView) view.findViewById(R.id.textErrorView);
                return holder;
            }
            case VIEW_AD: {
                // No ad is ever filled: an empty, zero-height slot.
                View view = new View(parent.getContext());
                // Zero height with full width keeps the slot invisible while still occupying a
                // position in the list.
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
                return new LoadingViewHolder(view);
            }
            default:
                // Every unmatched view type, including VIEW_TEMPLATE, becomes a template card.
                return new MediaItemViewHolder(null, inflater.inflate(R.layout.card_template, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // Loading rows and ad slots are LoadingViewHolder instances, so they pass all three checks
        // and return unbound below.
        if (holder instanceof ErrorViewHolder) {
            SampleJson item = this.items.get(position);
            if (((ErrorViewHolder) holder).messageView != null) {
                ((ErrorViewHolder) holder).messageView.setText(item.message);
            }
            return;
        }
        if (holder instanceof CatalogItemViewHolder) {
            // pageNumber is read at tap time, not at bind time, so a later setPageNumber applies
            // to an already shown page row.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listScrollListener != null) {
                        listScrollListener.onPageAppendClick(pageNumber);
                    }
                }
            });
            return;
        }
        if (!(holder instanceof MediaItemViewHolder)) {
            return;
        }
        final MediaItemViewHolder row = (MediaItemViewHolder) holder;
        SampleJson sample = this.items.get(position);
        if (row.proLabel != null) {
            // Premium checks stay: a paid template shows its label until the app is bought.
            boolean locked = sample.getIsFree() != null && sample.getIsFree().intValue() == 0
                    && !AppPreferences.getInstance().isPurchased();
            row.proLabel.setVisibility(locked ? View.VISIBLE : View.GONE);
        }
        String video = sample.getVideoFile();
        // The extension test is case-insensitive, so "clip.GIF" counts as a GIF and gets only the
        // GIF icon.
        boolean isGif = video != null && video.toLowerCase().endsWith(".gif");
        if (row.playVideoIcon != null) {
            row.playVideoIcon.setVisibility(video != null && !video.isEmpty() && !isGif ? View.VISIBLE : View.GONE);
        }
        if (row.playGifIcon != null) {
            row.playGifIcon.setVisibility(isGif ? View.VISIBLE : View.GONE);
        }
        String image = sample.getSampleImage();
        // When there is no image to load, the else branch hides the spinner so a recycled row does
        // not keep one spinning.
        if (row.frontImage != null && image != null && !image.isEmpty() && this.imageLoader != null
                && ActivityUtils.isActivityAlive(this.activity)) {
            if (row.progressBar != null) {
                row.progressBar.setVisibility(View.VISIBLE);
            }
            this.imageLoader.loadImage(row.frontImage, image, new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    if (row.progressBar != null) {
                        row.progressBar.setVisibility(View.GONE);
                    }
                    // Returning false lets Glide go on with its normal handling of the target, so
                    // the listener only toggles the spinner.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    if (row.progressBar != null) {
                        row.progressBar.setVisibility(View.GONE);
                    }
                    return false;
                }
            });
        } else if (row.progressBar != null) {
            row.progressBar.setVisibility(View.GONE);
        }
        row.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read when tapped, so rows inserted or removed since binding
                // don't misroute the click; a removed row gives NO_POSITION and is ignored.
                int adapterPosition = row.getBindingAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION || itemClickListener == null) {
                    return;
                }
                itemClickListener.onItemClick(adapterPosition, (Object) items.get(adapterPosition));
            }
        });
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof MediaItemViewHolder && this.imageLoader != null && ((MediaItemViewHolder) holder).frontImage != null) {
            // Cancelling stops a late image from landing on a view that is now bound to another
            // row.
            this.imageLoader.cancelLoad(((MediaItemViewHolder) holder).frontImage);
        }
    }
}
