/*
 * RecyclerView adapter for the drafts list. Each non-null SlideShowJson in items becomes a draft
 * card, and a null entry becomes the loading footer. The constructor measures the screen width and
 * creates a Glide-based thumbnail loader. When the RecyclerView has a layout manager, it also
 * attaches an InfiniteScrollListener with threshold 5 that receives this adapter. Binding sizes
 * the preview to the video's aspect ratio, shows a duration or GIF label, and loads the thumbnail
 * or shows a failed-preview state. It also wires option, open, delete and share clicks. Recycling
 * cancels the pending thumbnail load.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

public final class DraftCardAdapter extends RecyclerView.Adapter {
    /**
     * Shared with the caller, not copied, so entries added or removed there change what the
     * adapter shows.
     */
    public final ArrayList<SlideShowJson> items;
    public final int screenWidth;
    public final Activity activity;
    public final ImageLoader videoLoader;
    public MyDraftFragment footerListener;

    /**
     * Paging state starts as: more data may exist, not loading, not refreshing.
     */
    public boolean hasMore = true;
    public boolean isLoading = false;
    public boolean isRefreshing = false;
    public ItemClickListener4 cardClickListener;

    public AdTracker adTracker;

    public DraftCardAdapter(Activity activity, ArrayList<SlideShowJson> items, RecyclerView recyclerView) {
        new ArrayList<>();
        this.activity = activity;
        this.items = items;
        ObAdsManager.getInstance().getEntries().isEmpty();
        this.screenWidth = ScreenUtils2.getScreenWidth(activity);
        videoLoader = new GlideImageLoader(activity);

        if (recyclerView != null) {
            // The cast requires a LinearLayoutManager; any other manager type throws
            // ClassCastException here.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (layoutManager != null) {
                recyclerView.addOnScrollListener(new InfiniteScrollListener(this, layoutManager, 5));
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }


    @Override
    public int getItemViewType(int position) {
        // Type 4 inflates view_loading_item and type 2 inflates card_draft.
        Object item = items.get(position);
        if (item == null) {
            return 4; // footer
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 2: {
                View v = MiscUtils.inflateView(parent, R.layout.card_draft, parent, false);
                return new DraftViewHolder(this, v, viewType);
            }
            case 1: {
                View v = MiscUtils.inflateView(parent, R.layout.card_home_draft, parent, false);
                return new DraftViewHolder(this, v, viewType);
            }
            case 4: {
                View v = MiscUtils.inflateView(parent, R.layout.view_loading_item, parent, false);
                LoadingViewHolder vh = new LoadingViewHolder(v);
                ProgressBar progressBar = v.findViewById(R.id.loadMore);
                return vh;
            }
            default:
                // Unknown view types yield a null holder.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For the footer the item is null and the holder is a LoadingViewHolder. The cast of null
        // succeeds and the draft branch is skipped, so nothing is bound.
        Object item = this.items.get(position);
        SlideShowJson slideShow = (SlideShowJson) item;
        if (holder instanceof DraftViewHolder) {
            DraftViewHolder draftViewHolder = (DraftViewHolder) holder;

            // Every state is reset first because holders are reused. Without this, a recycled card
            // could keep the failed-preview look, elevation or duration label of a previous draft.
            draftViewHolder.previewFailedView.setVisibility(View.GONE);
            draftViewHolder.previewNotGeneratedView.setVisibility(View.GONE);
            draftViewHolder.mainCard.setCardElevation(0);
            draftViewHolder.mainCard.setRadius(6.0f);
            draftViewHolder.mainCard.setCardBackgroundColor(Color.TRANSPARENT);
            draftViewHolder.mainCard.setUseCompatPadding(false);

            draftViewHolder.durationText.setVisibility(View.GONE);

            // Both aspect values must be non-null, otherwise the preview keeps its previous size.
            // Example: 16 by 9 gives a multiplier of about 1.78, which is passed together with
            // both raw values to the preview card.
            if(slideShow.getVideoAspectX() != null && slideShow.getVideoAspectY() != null) {
                float x = slideShow.getVideoAspectX();
                float y = slideShow.getVideoAspectY();
                // width-to-height ratio of the video
                float multiplier = x / y;

                DraftCardAdapter adapter = draftViewHolder.adapter;

                // set aspect ratio
                int width = adapter.screenWidth;

                draftViewHolder.clickView.applyScreenWidth(adapter.activity, width);
                draftViewHolder.previewCard.setAspectRatio(multiplier, x, y);
            }

            Activity activity = this.activity;
            // Binding stops when ActivityUtils reports the activity is not alive. This happens
            // before any string lookup or image load.
            if (!ActivityUtils.isAlive(activity)) {
                return;
            }

            // video duration
            if(FileUtils2.isVideoFile(slideShow.getSampleVideo())) {
                // A zero duration on a gif sample shows the GIF label, a positive duration shows
                // the formatted duration, and anything else hides the label.
                if(slideShow.getVideoDurationInMillis() == 0 && FileUtils2.getExtension(slideShow.getSampleVideo()).equals("gif")) {
                    draftViewHolder.durationText.setVisibility(View.VISIBLE);
                    draftViewHolder.durationText.setText(activity.getString(R.string.gif));
                } else if(slideShow.getVideoDurationInMillis() > 0) {

                    draftViewHolder.durationText.setVisibility(View.VISIBLE);
                    draftViewHolder.durationText.setText(slideShow.getVideoDuration());
                } else {
                    draftViewHolder.durationText.setVisibility(View.GONE);
                }
            } else {
                draftViewHolder.durationText.setVisibility(View.GONE);
            }

            // A null or empty sample path is treated as having no preview.
            String path = null;
            if (slideShow.getSampleVideo() != null && slideShow.getSampleVideo().length() > 0) {
                path = slideShow.getSampleVideo();
            }

            if (path != null) {
                // The spinner is shown before loading; ImageLoadCallback3 with code 13 receives
                // the result. If the load call throws, the exception is printed and the spinner is
                // left visible.
                draftViewHolder.progressBar.setVisibility(View.VISIBLE);
                draftViewHolder.previewNotGeneratedView.setVisibility(View.GONE);
                try {
                    videoLoader.loadThumbnail(draftViewHolder.thumbnail, FileUtils2.toUri(path), new ImageLoadCallback3(draftViewHolder, 13));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            } else {
                // With no preview, the failed view is shown on a raised white card with compat
                // padding, replacing the flat transparent style set above.
                draftViewHolder.progressBar.setVisibility(View.GONE);
                draftViewHolder.previewFailedView.setVisibility(View.VISIBLE);
                draftViewHolder.durationText.setVisibility(View.GONE);

                draftViewHolder.mainCard.setCardElevation(6.0f);
                draftViewHolder.mainCard.setRadius(6.0f);
                draftViewHolder.mainCard.setCardBackgroundColor(Color.WHITE);
                draftViewHolder.mainCard.setUseCompatPadding(true);
            }

            // Listeners are recreated on every bind, so each one captures the current holder and
            // draft rather than those of an earlier position.
            draftViewHolder.optionsImage.setOnClickListener(new MultiClickListener(10, this, draftViewHolder));
            draftViewHolder.draftCard.setOnClickListener(new ClickDispatcher(this, 14, draftViewHolder, slideShow));
            draftViewHolder.deleteButton.setOnClickListener(new InHouseAdsClickListener(0));

            draftViewHolder.shareButton.setOnClickListener(new MultiClickListener(11, this, slideShow));
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof DraftViewHolder) {
            DraftViewHolder draftViewHolder = (DraftViewHolder) holder;
            // The pending thumbnail request for the old draft is cancelled before the holder is
            // reused.
            videoLoader.cancelLoad(draftViewHolder.thumbnail);
        }
    }
}
