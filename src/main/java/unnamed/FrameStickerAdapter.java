package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * The frame grid of a frame catalog page (viewType 1: card_more_frame_sticker_new; 0:
 * card_more_frame_sticker, the other page version). A card shows the frame, its Pro mark (unless
 * the page is free, showProBadge, or the frame is free) and a download mark until the frame is in
 * the frames folder (then it is usable, so no Pro mark either). A tap is
 * clickListener.onItemClick(position, item).
 */
public final class FrameStickerAdapter extends RecyclerView.Adapter<FrameStickerAdapter.FrameCardHolder> {
    public final int viewType;
    public ArrayList items;
    public Activity activity;
    public ItemClickListener4 clickListener;
    /** The page is free (or paid for): no card shows the Pro mark. */
    public boolean showProBadge;
    public ImageLoader imageLoader;
    public float itemWidth;
    public float itemHeight;
    public StorageHelper fileUtils;

    /** A frame card. */
    public static final class FrameCardHolder extends RecyclerView.ViewHolder {
        public final ImageView stickerThumb;
        public final ProgressBar progressBar;
        public final View proLabel;
        public final View stickerDownload;
        public final View tagItem;

        public FrameCardHolder(View view) {
            super(view);
            stickerThumb = view.findViewById(R.id.stickerThumb);
            progressBar = view.findViewById(R.id.progressBar);
            proLabel = view.findViewById(R.id.proLabel);
            stickerDownload = view.findViewById(R.id.stickerDownload);
            tagItem = view.findViewById(R.id.tagItem);
        }
    }

    public FrameStickerAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** Whether the card at position carries the Pro mark (locked for this user). */
    public boolean isLocked(int position) {
        ImageItem item = (ImageItem) items.get(position);
        return !showProBadge && (item.getIsFree() == null || item.getIsFree() != 1) && !isDownloaded(item);
    }

    /** Whether the frame's file is already in the frames folder. */
    public boolean isDownloaded(ImageItem item) {
        if (activity == null || item.getCompressedImg() == null) {
            return false;
        }
        String folder = FileUtils2.getDirectoryPath(activity, MarketingVideoMakerApplication.framesFolder);
        return StorageHelper.fileExists(folder + File.separator + FileUtils2.getFileName(item.getCompressedImg()));
    }

    @Override
    public void onBindViewHolder(FrameCardHolder holder, int position) {
        ImageItem item = (ImageItem) items.get(position);
        // Cards are resized only when both sizes were set; the default 0 keeps the layout's size.
        if (itemWidth > 0.0f && itemHeight > 0.0f && holder.tagItem != null) {
            holder.tagItem.getLayoutParams().width = (int) itemWidth;
            holder.tagItem.getLayoutParams().height = (int) itemHeight;
            holder.tagItem.requestLayout();
        }
        boolean downloaded = isDownloaded(item);
        holder.proLabel.setVisibility(isLocked(position) ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps the download mark's space in the card.
        holder.stickerDownload.setVisibility(downloaded ? View.INVISIBLE : View.VISIBLE);
        String image = item.getCompressedImg();
        if (image != null && !image.isEmpty() && ActivityUtils.isActivityValid(activity)) {
            holder.progressBar.setVisibility(View.GONE);
            Glide.with(activity).load(image).into(holder.stickerThumb);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> {
            int at = holder.getAdapterPosition();
            if (clickListener != null && at != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(at, items.get(at));
            }
        });
    }

    @Override
    public FrameCardHolder onCreateViewHolder(ViewGroup parent, int type) {
        int layout = viewType == 0 ? R.layout.card_more_frame_sticker : R.layout.card_more_frame_sticker_new;
        return new FrameCardHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onViewRecycled(FrameCardHolder holder) {
        super.onViewRecycled(holder);
        if (activity != null && ActivityUtils.isActivityValid(activity)) {
            Glide.with(activity).clear(holder.stickerThumb);
        }
    }
}
