package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * The image grid of the design editor's catalog pages (ImageItem rows of the server): kind 0
 * backgrounds (BackgroundListFragment2), 1 patterns (BackgroundListFragment), 2 stickers
 * (StickerListFragment). Each cell shows the thumbnail, with a Pro mark on locked items (the
 * catalog is not free and the item is not free). A tap gives listener the item's id with its image
 * (kinds 0 and 2: MultiClickListener kind 27) or with the item (kind 1).
 */
public final class BackgroundAdapter extends RecyclerView.Adapter<ImageCardViewHolder> {
    public final int kind;
    public ArrayList items = new ArrayList();
    public ImageLoader imageLoader;
    public ItemClickListener4 listener;
    /** The whole catalog is usable (free, bought or unlocked). */
    public boolean isFree;
    /** Cell size in pixels (0: the grid's own). */
    public float itemWidth;
    public float itemHeight;

    public BackgroundAdapter(int kind) {
        this.kind = kind;
    }

    /** Whether the item at position is shown as locked. */
    public boolean isLocked(int position) {
        Object item = items.get(position);
        return !isFree && item instanceof ImageItem && ((ImageItem) item).getIsFree() != null
                && ((ImageItem) item).getIsFree() == 0;
    }

    @Override
    public ImageCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        int fallback = Math.round(96 * density);
        CardView card = new CardView(context);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                itemWidth > 0 ? Math.round(itemWidth) : ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight > 0 ? Math.round(itemHeight) : fallback);
        int margin = Math.round(2 * density);
        params.setMargins(margin, margin, margin, margin);
        card.setLayoutParams(params);
        FrameLayout frame = new FrameLayout(context);
        ImageView thumbnail = new ImageView(context);
        // The card's picture under the id the catalog cards use (card_more_frame_sticker), so a cell can be named.
        thumbnail.setId(R.id.stickerThumb);
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(thumbnail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(context);
        frame.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView overlay = new ImageView(context);
        overlay.setImageResource(R.drawable.ob_cs_ic_pro);
        int badge = Math.round(20 * density);
        frame.addView(overlay, new FrameLayout.LayoutParams(badge, badge, Gravity.TOP | Gravity.END));
        card.addView(frame);
        ImageCardViewHolder holder = new ImageCardViewHolder(card);
        holder.card = card;
        holder.thumbnail = thumbnail;
        holder.progress = progress;
        holder.overlay = overlay;
        return holder;
    }

    @Override
    public void onBindViewHolder(final ImageCardViewHolder holder, int position) {
        Object item = items.get(position);
        holder.overlay.setVisibility(isLocked(position) ? View.VISIBLE : View.GONE);
        holder.thumbnail.setBackgroundColor(Color.LTGRAY);
        String url = null;
        if (item instanceof ImageItem) {
            ImageItem image = (ImageItem) item;
            url = image.getThumbnailImg() != null && !image.getThumbnailImg().isEmpty() ? image.getThumbnailImg() : image.getCompressedImg();
        }
        if (imageLoader != null && url != null && !url.isEmpty()) {
            holder.progress.setVisibility(View.VISIBLE);
            imageLoader.load(holder.thumbnail, url, new ImageLoadCallback(holder.progress, holder.thumbnail));
        } else {
            holder.progress.setVisibility(View.GONE);
        }
        if (kind == 1) {
            holder.itemView.setOnClickListener(view -> {
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION && items.get(at) instanceof ImageItem) {
                    listener.onItemClick(((ImageItem) items.get(at)).getImgId().intValue(), ((ImageItem) items.get(at)).getCompressedImg());
                }
            });
        } else {
            holder.itemView.setOnClickListener(new MultiClickListener(27, this, holder));
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
