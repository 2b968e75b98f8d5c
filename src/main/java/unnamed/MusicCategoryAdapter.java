/*
 * Feeds a RecyclerView with music catalog tiles. onCreateViewHolder inflates a tile and wires its
 * views. onBindViewHolder sizes the card, sets the title, starts or clears the thumbnail, and
 * installs a click listener that reports the catalog to clickHandler. The constructor's viewType
 * chooses a switch branch in every method, and both branches run the same steps. The caller must
 * set items and imageLoader before the list lays out. Setting activity, itemWidth/itemHeight and
 * clickHandler turns on tinting, fixed sizing and click reports.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import java.util.ArrayList;

public final class MusicCategoryAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction, it picks the switch branch in every override, whatever viewType
     * RecyclerView passes to onCreateViewHolder.
     */
    public final int viewType;

    /**
     * Used only for a validity check and to resolve the tile background colour; while it is
     * invalid, the background is left unchanged.
     */
    public Activity activity;
    /**
     * Holds MusicCatalog objects. It must be non-null before the adapter is queried, because
     * getItemCount reads its size directly.
     */
    public ArrayList items;
    /**
     * Card size in pixels, applied only when both are positive. For example, 180.6 by 240.9
     * becomes 180 by 240 after truncation, and 0 in either one keeps the layout's own size.
     */
    public float itemHeight;
    public float itemWidth;
    /**
     * May be null, in which case taps are ignored.
     */
    public AudioPickerListener clickHandler;
    /**
     * Must be set before binding, because both the load path and the clear path call it without a
     * check.
     */
    public GlideImageLoader imageLoader;

    public MusicCategoryAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0: {
                return this.items.size();
            }
            default: {
                return this.items.size();
            }
        }
    }

    @Override
    public final long getItemId(int position) {
        // The id is the catalog id truncated to int and widened to long; RecyclerView uses it only
        // when the caller enables stable ids.
        switch (this.viewType) {
            case 0: {
                return ((MusicCatalog) this.items.get(position)).getCatalogId().intValue();
            }
            default: {
                return ((MusicCatalog) this.items.get(position)).getCatalogId().intValue();
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        switch (this.viewType) {
            case 0: {
                final MusicCategoryViewHolder viewHolder = (MusicCategoryViewHolder) holder;
                final MusicCatalog catalog = (MusicCatalog) this.items.get(position);
                // Sizing runs on every bind so a recycled card picks up the current dimensions.
                // requestLayout is needed because only the existing LayoutParams object is
                // changed.
                float itemHeight = this.itemHeight;
                float itemWidth = this.itemWidth;
                if (itemHeight > 0.0F && itemWidth > 0.0F) {
                    viewHolder.cardView.getLayoutParams().width = (int) itemWidth;
                    viewHolder.cardView.getLayoutParams().height = (int) itemHeight;
                    viewHolder.cardView.requestLayout();
                }
                // A null name shows as empty text rather than leaving the previous tile's title.
                viewHolder.title.setText(catalog.getName() != null ? catalog.getName() : "");
                String imgPath = null;
                // Only a non-empty compressed image path starts a load. Otherwise the image,
                // background colour and progress bar left by a recycled tile are cleared.
                if (catalog.getCompressedImg() != null && !catalog.getCompressedImg().isEmpty()) {
                    imgPath = catalog.getCompressedImg();
                }
                if (imgPath != null && !imgPath.isEmpty()) {
                    // The tint is applied only when the activity is valid; an invalid activity
                    // skips the colour, but the load still starts.
                    final Activity activity = MusicCategoryAdapter.this.activity;
                    if (ActivityUtils.isActivityValid(activity)) {
                        int colorCode = ContextCompat.getColor(activity, R.color.obaudiopicker_category_bg_color);
                        viewHolder.layout.setBackgroundColor(colorCode);
                    }
                    // The bar is made visible before the request, and ImageProgressListener is
                    // given the same bar.
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    imageLoader.loadImage(viewHolder.image, imgPath, new ImageProgressListener(viewHolder.progressBar));
                } else {
                    imageLoader.clearImage(viewHolder.image);
                    viewHolder.layout.setBackground(null);
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
                // The click listener is replaced on every bind, so a recycled holder dispatches
                // for the catalog now bound. Code 12 is used here, 27 in the other branch.
                // ClickDispatcher kind 12: reports the tapped catalog to the grid's owner.
                holder.itemView.setOnClickListener(v -> {
                    // The position is read at tap time, not bind time, so it follows later moves
                    // and is -1 (NO_POSITION) once the holder is detached from data. The id and
                    // name are the ones captured at bind.
                    if (clickHandler != null) {
                        clickHandler.onItemClick(viewHolder.getAdapterPosition(), catalog.getCatalogId().intValue(), catalog.getName());
                    }
                });
                return;
            }
            default: {
                // Runs for any viewType other than 0, with the same steps as case 0.
                final MusicCategoryViewHolder viewHolder = (MusicCategoryViewHolder) holder;
                final MusicCatalog catalog = (MusicCatalog) this.items.get(position);
                float itemHeight = this.itemHeight;
                float itemWidth = this.itemWidth;
                if (itemHeight > 0.0F && itemWidth > 0.0F) {
                    viewHolder.cardView.getLayoutParams().width = (int) itemWidth;
                    viewHolder.cardView.getLayoutParams().height = (int) itemHeight;
                    viewHolder.cardView.requestLayout();
                }
                viewHolder.title.setText(catalog.getName() != null ? catalog.getName() : "");
                String imgPath = null;
                if (catalog.getCompressedImg() != null && !catalog.getCompressedImg().isEmpty()) {
                    imgPath = catalog.getCompressedImg();
                }
                if (imgPath != null && !imgPath.isEmpty()) {
                    final Activity activity = MusicCategoryAdapter.this.activity;
                    if (ActivityUtils.isActivityValid(activity)) {
                        int colorCode = ContextCompat.getColor(activity, R.color.obaudiopicker_category_bg_color);
                        viewHolder.layout.setBackgroundColor(colorCode);
                    }
                    viewHolder.progressBar.setVisibility(View.VISIBLE);
                    imageLoader.loadImage(viewHolder.image, imgPath, new ImageProgressListener(viewHolder.progressBar));
                } else {
                    imageLoader.clearImage(viewHolder.image);
                    viewHolder.layout.setBackground(null);
                    viewHolder.progressBar.setVisibility(View.GONE);
                }
                // ClickDispatcher kind 27: the same for the sound grid.
                holder.itemView.setOnClickListener(v -> {
                    if (clickHandler != null) {
                        clickHandler.onItemClick(viewHolder.getAdapterPosition(), catalog.getCatalogId().intValue(), catalog.getName());
                    }
                });
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // All five view fields are assigned here because the holder is built with only the
                // root view. onBindViewHolder relies on each id being present in this layout.
                final View view = MiscUtils.inflateView(parent, R.layout.obaudiopicker_music_category_adapter, parent, false);
                final MusicCategoryViewHolder holder = new MusicCategoryViewHolder(view);
                holder.title = (TextView) view.findViewById(R.id.txtMusicCat);
                holder.image = (ImageView) view.findViewById(R.id.imgViewMusicCat);
                holder.progressBar = (LinearProgressIndicator) view.findViewById(R.id.progressBar);
                holder.cardView = (CardView) view.findViewById(R.id.cardCategory);
                holder.layout = (RelativeLayout) view.findViewById(R.id.layCategory);
                return holder;
            }
            default: {
                final View view = MiscUtils.inflateView(parent, R.layout.obaudiopicker_music_category_adapter, parent, false);
                final MusicCategoryViewHolder holder = new MusicCategoryViewHolder(view);
                holder.title = (TextView) view.findViewById(R.id.txtMusicCat);
                holder.image = (ImageView) view.findViewById(R.id.imgViewMusicCat);
                holder.progressBar = (LinearProgressIndicator) view.findViewById(R.id.progressBar);
                holder.cardView = (CardView) view.findViewById(R.id.cardCategory);
                holder.layout = (RelativeLayout) view.findViewById(R.id.layCategory);
                return holder;
            }
        }
    }
}
