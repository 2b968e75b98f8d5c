/*
 * Feeds a RecyclerView with a list of DesignJson entries plus placeholder rows, picking a row
 * layout per entry and binding thumbnails, sizes and badges. getItemViewType maps each entry to
 * one of four view types, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it. The items list passed in is stored by reference, so the caller and the adapter share
 * it, and a null entry becomes a loading row. When the RecyclerView already has a
 * LinearLayoutManager, the constructor also attaches an InfiniteScrollListener bound to this
 * adapter, and recycled thumbnail rows have their pending image load cancelled.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.view.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.Collections;

public final class AspectRatioListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final ImageLoader imageLoader;
    public String[] lockedIds;
    /**
     * Captured once at construction. onBindViewHolder hands it to each thumbnail row's
     * MaxHeightLinearLayout as its maxHeight.
     */
    public final int screenWidth;
    public int selectedPosition;
    public int pendingPosition;
    public AdTracker itemClickHelper;
    public AspectRatioListener aspectRatioHelper;
    public ItemClickListener4 thumbnailHelper;
    public ArrayList items = new ArrayList();
    public Boolean showLoadingItem = Boolean.TRUE;
    public Boolean loadingMore = Boolean.FALSE;
    public Integer columnCount = 1;

    public AspectRatioListAdapter(Activity activity, RecyclerView recyclerView, ImageLoader imageLoader, ArrayList items, String[] lockedIds) {
        this.activity = activity;
        this.imageLoader = imageLoader;
        this.items = items;
        this.lockedIds = lockedIds;
        this.screenWidth = ScreenUtils2.getScreenWidth(activity);
        items.size();
        // The layout manager must be set on the RecyclerView before this adapter is built, or no
        // scroll listener is added. A manager that is not a LinearLayoutManager fails the cast.
        if (recyclerView != null) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 12));
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Checks run in order: a null entry gives type 1 (loading row), jsonId -20 gives 4 (error
        // row), jsonId -11 gives 2 (refresh row), and anything else gives 0 (thumbnail). For
        // example, an entry with jsonId -11 fails the -20 test and returns 2. Non-null entries
        // must be DesignJson or the cast throws.
        return this.items.get(i) == null ? 1
                : this.items.get(i) != null && ((DesignJson) this.items.get(i)).getJsonId() != null
                && ((DesignJson) this.items.get(i)).getJsonId().intValue() == -20 ? 4
                : this.items.get(i) != null && ((DesignJson) this.items.get(i)).getJsonId() != null
                && ((DesignJson) this.items.get(i)).getJsonId().intValue() == -11 ? 2 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof TemplateViewHolder2) {
            TemplateViewHolder2 templateViewHolder2 = (TemplateViewHolder2) holder;
            DesignJson designJson = (DesignJson) this.items.get(i);
            float width = designJson.getWidth();
            float height = designJson.getHeight();
            // The height cap is the adapter's screen width, read through the holder's owner
            // reference rather than this.
            int maxHeight = templateViewHolder2.owner.screenWidth;
            Activity activity = templateViewHolder2.owner.activity;
            MaxHeightLinearLayout maxHeightLinearLayout = templateViewHolder2.clickView;
            // If applying the cap fails, the stack trace is printed and binding carries on with
            // the ratio and image.
            try {
                maxHeightLinearLayout.maxHeight = maxHeight;
                maxHeightLinearLayout.activity = activity;
                maxHeightLinearLayout.invalidate();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The ratio is width divided by height; for example, 1080 by 1920 gives 0.5625. This
            // is float division, so a zero height yields Infinity or NaN rather than an exception.
            templateViewHolder2.hostFrontLayout.setRatioWithSize(width / height, width, height);
            // Only entries with a non-empty sample image start a load and switch the play icons.
            // Otherwise, whatever the recycled view last showed for image and icons stays.
            if (designJson.getSampleImg() != null && !designJson.getSampleImg().isEmpty()) {
                String sampleImg = designJson.getSampleImg();
                View progressBar = templateViewHolder2.progressBar;
                AspectRatioListAdapter aspectRatioListAdapter = templateViewHolder2.owner;
                if (sampleImg != null) {
                    try {
                        // The spinner is shown before the load starts. If loadImage throws, it is
                        // hidden again here.
                        progressBar.setVisibility(View.VISIBLE);
                        aspectRatioListAdapter.imageLoader.loadImage(templateViewHolder2.frontCard, sampleImg, new ImageLoadCallback3(templateViewHolder2, 27));
                    } catch (Throwable e) {
                        progressBar.setVisibility(View.GONE);
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                }
                templateViewHolder2.icPlayGif.setVisibility(View.GONE);
                templateViewHolder2.icPlayVideo.setVisibility(View.VISIBLE);
            }
            // The pro badge is hidden when isFree is null or non-zero, or when the user is
            // premium. Only isFree equal to 0 for a non-premium user reaches the id check.
            if (designJson.getIsFree() == null || designJson.getIsFree().intValue() != 0 || AppPreferences.getInstance().isPremiumUser()) {
                templateViewHolder2.proLabel.setVisibility(View.GONE);
            } else {
                int jsonId = designJson.getJsonId();
                boolean unlocked = false;
                // The jsonId is compared as a string against lockedIds. A match hides the badge,
                // while no match or a null or empty array shows it. For example, jsonId 57 with
                // lockedIds {"12","57"} matches "57" and hides it.
                if ((this.lockedIds != null) && this.lockedIds.length > 0) {
                    ArrayList idList = new ArrayList();
                    Collections.addAll(idList, this.lockedIds);
                    if (idList.size() > 0) {
                        unlocked = idList.contains(String.valueOf(jsonId));
                    }
                }
                if (!unlocked) {
                    templateViewHolder2.proLabel.setVisibility(View.VISIBLE);
                } else {
                    templateViewHolder2.proLabel.setVisibility(View.GONE);
                }
            }
            // A new listener is set on every bind, so a recycled row never keeps the click target
            // of the entry it showed before.
            templateViewHolder2.itemView.setOnClickListener(new ClickDispatcher(this, 26, templateViewHolder2, designJson));
        } else if (holder instanceof CatalogItemViewHolder) {
            ((CatalogItemViewHolder) holder).itemView.setOnClickListener(new RetryClickListener(this, 23));
        } else if (holder instanceof ErrorViewHolder) {
            // Error rows reuse the entry's name as the message to display.
            DesignJson errorJson = (DesignJson) this.items.get(i);
            ((ErrorViewHolder) holder).messageView.setText(errorJson.getName());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // These type codes must match those returned by getItemViewType. The type 0 holder keeps
        // this adapter as its owner, which onBindViewHolder reads for the screen width, activity
        // and image loader.
        if (i == 0) {
            return new TemplateViewHolder2(this, MiscUtils.inflateView(viewGroup, R.layout.view_aspect_ratio_cat_img, viewGroup, false));
        }
        if (i == 1) {
            View loadingView = MiscUtils.inflateView(viewGroup, R.layout.view_loading_item, viewGroup, false);
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(loadingView);
            ProgressBar progressBar = (ProgressBar) loadingView.findViewById(R.id.loadMore);
            return loadingViewHolder;
        } else if (i == 2) {
            View refreshView = MiscUtils.inflateView(viewGroup, R.layout.view_refresh_item, viewGroup, false);
            CatalogItemViewHolder refreshViewHolder = new CatalogItemViewHolder(refreshView);
            ImageView imageView = (ImageView) refreshView.findViewById(R.id.btnLoadMore);
            return refreshViewHolder;
        } else if (i != 4) {
            return null;
        } else {
            View errorView = MiscUtils.inflateView(viewGroup, R.layout.view_show_invalidtag_error, viewGroup, false);
            ErrorViewHolder errorViewHolder = new ErrorViewHolder(errorView);
            // The message view is stored on the holder here, so onBindViewHolder can set its text
            // without a lookup.
            errorViewHolder.messageView = (TextView) errorView.findViewById(R.id.textErrorView);
            return errorViewHolder;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Cancelling on recycle stops an earlier image request for this view from being delivered
        // after the view has been reused for another row.
        if (holder instanceof TemplateViewHolder2) {
            this.imageLoader.cancelLoad(((TemplateViewHolder2) holder).frontCard);
        }
    }
}
