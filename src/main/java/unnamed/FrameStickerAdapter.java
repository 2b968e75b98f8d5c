package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.util.ArrayList;

/**
 * Serves one of two card layouts, fixed per instance by the viewType given at construction. Every
 * callback switches on that field: 0 uses card_more_frame_sticker with MoreFrameStickerHolder5,
 * and any other value uses the _new layout with MoreFrameStickerHolder6. The holder casts depend
 * on all callbacks picking the same branch.
 */
public final class FrameStickerAdapter extends RecyclerView.Adapter {
    public final int viewType;

    public ArrayList items;

    public Activity activity;

    public ItemClickListener4 clickListener;

    public boolean showProBadge;

    public ImageLoader2 imageLoader;

    public float itemWidth;

    public float itemHeight;

    public StorageHelper fileUtils;

    public FrameStickerAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // Both branches return the same count. items must be set before the adapter is attached,
        // or this throws NullPointerException.
        return switch (viewType) {
            case 0 -> this.items.size();
            default -> this.items.size();
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0 -> {
                MoreFrameStickerHolder5 moreFrameStickerHolderVar = (MoreFrameStickerHolder5) holder;
                final ArrayList list = this.items;
                ImageItem imagesVar = (ImageItem) list.get(position);
                // Cards are resized only when both sizes were set; the default 0 keeps the
                // layout's own size.
                if (this.itemWidth > 0.0f && this.itemHeight > 0.0f) {
                    moreFrameStickerHolderVar.tagItem.getLayoutParams().width = (int) this.itemHeight;
                    moreFrameStickerHolderVar.tagItem.getLayoutParams().height = (int) this.itemWidth;
                    moreFrameStickerHolderVar.tagItem.requestLayout();
                }

                // getIsFree() is unboxed, so it must not return null. 8 and 0 are GONE and
                // VISIBLE.
                if (this.showProBadge || imagesVar.getIsFree().intValue() == 1) {
                    moreFrameStickerHolderVar.proLabel.setVisibility(8);
                } else {
                    moreFrameStickerHolderVar.proLabel.setVisibility(0);
                }
                ProjectConfig configVar = ProjectConfig.instance;
                String dataDirStr = MarketingVideoMakerApplication.STICKER_FOLDER;
                Activity activityVar = this.activity;
                String directory = FileUtils2.getDirectory(activityVar, dataDirStr);
                // The name is read through the holder's current adapter position, which equals
                // position in an ordinary bind.
                String fileName = FileUtils2.getFileName(((ImageItem) list.get(moreFrameStickerHolderVar.getAdapterPosition())).getCompressedImg());
                String string = StringBuilderUtils.appendAndBuild(StringUtils.newBuilderWith(directory), File.separator, fileName);
                StorageHelper storageHelper = this.fileUtils;
                // getClass() throws NullPointerException when fileUtils is unset, although
                // fileExists itself is static.
                storageHelper.getClass();
                // A sticker already on disk shows no download icon and no pro label, overriding
                // the free/pro choice above. INVISIBLE (4) keeps the icon's space in the card.
                if (!StorageHelper.fileExists(string)) {
                    moreFrameStickerHolderVar.stickerDownload.setVisibility(0);
                } else {
                    moreFrameStickerHolderVar.stickerDownload.setVisibility(4);
                    moreFrameStickerHolderVar.proLabel.setVisibility(8);
                }
                String compressedImgStr = null;
                // A null or empty compressed image skips the load and hides the spinner.
                if (imagesVar.getCompressedImg() != null && imagesVar.getCompressedImg().length() > 0) {
                    compressedImgStr = imagesVar.getCompressedImg();
                }
                if (compressedImgStr != null) {
                    moreFrameStickerHolderVar.progressBar.setVisibility(0);
                    ImageLoadCallback3 imageLoadCallbackVar = new ImageLoadCallback3(moreFrameStickerHolderVar, 10);
                    ((ImageLoader) this.imageLoader).loadImage(moreFrameStickerHolderVar.stickerThumb, compressedImgStr, imageLoadCallbackVar);
                } else {
                    moreFrameStickerHolderVar.progressBar.setVisibility(8);
                }
                // A new listener is made on every bind so it holds this bind's position and item.
                ClickDispatcher2 funcVar = new ClickDispatcher2(this, position, moreFrameStickerHolderVar, imagesVar, 10);
                moreFrameStickerHolderVar.itemView.setOnClickListener(funcVar);
            }
            default -> {
                MoreFrameStickerHolder6 moreFrameStickerHolderVar = (MoreFrameStickerHolder6) holder;
                final ArrayList list = this.items;
                ImageItem imagesVar = (ImageItem) list.get(position);
                if (this.itemWidth > 0.0f && this.itemHeight > 0.0f) {
                    moreFrameStickerHolderVar.tagItem.getLayoutParams().width = (int) this.itemHeight;
                    moreFrameStickerHolderVar.tagItem.getLayoutParams().height = (int) this.itemWidth;
                    moreFrameStickerHolderVar.tagItem.requestLayout();
                }

                if (this.showProBadge || imagesVar.getIsFree().intValue() == 1 ) {
                    moreFrameStickerHolderVar.proLabel.setVisibility(8);
                } else {
                    moreFrameStickerHolderVar.proLabel.setVisibility(0);
                }
                ProjectConfig configVar = ProjectConfig.instance;
                String dataDirStr = MarketingVideoMakerApplication.STICKER_FOLDER;
                Activity activityVar = this.activity;
                String directory = FileUtils2.getDirectory(activityVar, dataDirStr);
                String fileName = FileUtils2.getFileName(((ImageItem) list.get(moreFrameStickerHolderVar.getAdapterPosition())).getCompressedImg());
                String string = StringBuilderUtils.appendAndBuild(StringUtils.newBuilderWith(directory), File.separator, fileName);
                StorageHelper storageHelper = this.fileUtils;
                storageHelper.getClass();
                if (!StorageHelper.fileExists(string)) {
                    moreFrameStickerHolderVar.stickerDownload.setVisibility(0);
                } else {
                    moreFrameStickerHolderVar.stickerDownload.setVisibility(4);
                    moreFrameStickerHolderVar.proLabel.setVisibility(8);
                }
                String compressedImgStr = null;
                if (imagesVar.getCompressedImg() != null && imagesVar.getCompressedImg().length() > 0) {
                    compressedImgStr = imagesVar.getCompressedImg();
                }
                if (compressedImgStr != null) {
                    moreFrameStickerHolderVar.progressBar.setVisibility(0);
                    ImageLoadCallback3 imageLoadCallbackVar = new ImageLoadCallback3(moreFrameStickerHolderVar, 11);
                    ((ImageLoader) this.imageLoader).loadImage(moreFrameStickerHolderVar.stickerThumb, compressedImgStr, imageLoadCallbackVar);
                } else {
                    moreFrameStickerHolderVar.progressBar.setVisibility(8);
                }
                ClickDispatcher2 funcVar = new ClickDispatcher2(this, position, moreFrameStickerHolderVar, imagesVar, 11);
                moreFrameStickerHolderVar.itemView.setOnClickListener(funcVar);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the adapter's own viewType field, not the parameter RecyclerView passes.
        switch (this.viewType) {
            case 0 -> {
                // Child views are found once here and kept on the holder, so binding does no
                // lookups.
                View m = StringUtils.inflateView(parent, R.layout.card_more_frame_sticker, null);
                MoreFrameStickerHolder5 moreFrameStickerHolderVar = new MoreFrameStickerHolder5(m);
                moreFrameStickerHolderVar.stickerThumb = m.findViewById(R.id.stickerThumb);
                moreFrameStickerHolderVar.progressBar = moreFrameStickerHolderVar.itemView.findViewById(R.id.progressBar);
                moreFrameStickerHolderVar.proLabel = moreFrameStickerHolderVar.itemView.findViewById(R.id.proLabel);
                moreFrameStickerHolderVar.stickerDownload = moreFrameStickerHolderVar.itemView.findViewById(R.id.stickerDownload);
                moreFrameStickerHolderVar.tagItem = m.findViewById(R.id.tagItem);
                return moreFrameStickerHolderVar;
            }
            default -> {
                View m = StringUtils.inflateView(parent, R.layout.card_more_frame_sticker_new, null);
                MoreFrameStickerHolder6 moreFrameStickerHolderVar = new MoreFrameStickerHolder6(m);
                moreFrameStickerHolderVar.stickerThumb = m.findViewById(R.id.stickerThumb);
                moreFrameStickerHolderVar.progressBar = moreFrameStickerHolderVar.itemView.findViewById(R.id.progressBar);
                moreFrameStickerHolderVar.proLabel = moreFrameStickerHolderVar.itemView.findViewById(R.id.proLabel);
                moreFrameStickerHolderVar.stickerDownload = moreFrameStickerHolderVar.itemView.findViewById(R.id.stickerDownload);
                moreFrameStickerHolderVar.tagItem = m.findViewById(R.id.tagItem);
                return moreFrameStickerHolderVar;
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (this.viewType) {
            case 0 -> {
                MoreFrameStickerHolder5 moreFrameStickerHolderVar = (MoreFrameStickerHolder5) holder;
                // Clears the loader's work for the thumbnail so a reused card does not keep its
                // previous item's image.
                super.onViewRecycled(moreFrameStickerHolderVar);
                ((ImageLoader) this.imageLoader).clear(moreFrameStickerHolderVar.stickerThumb);
            }
            default -> {
                MoreFrameStickerHolder6 moreFrameStickerHolderVar = (MoreFrameStickerHolder6) holder;
                super.onViewRecycled(moreFrameStickerHolderVar);
                ((ImageLoader) this.imageLoader).clear(moreFrameStickerHolderVar.stickerThumb);
            }
        }
    }
}
