/*
 * Feeds a RecyclerView from a list of product items. Three row kinds come from the entries: a null
 * entry is a loading row, an item with image id -11 is a refresh row, and any other item is an
 * image row. Binding an image row sizes it, sets the premium badge, starts loading the original
 * image and attaches a click handler. Recycled image rows have their image loads cleared.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ImageListAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_IMAGE = 0;
    public int pageIndex;
    public ArrayList items;
    public Activity activity;
    public ProjectClickHandler clickHandler;
    public int pageSize;
    public LayoutProvider layoutProvider;
    public ItemClickListener5 itemListener;
    public ViewLayoutUtils imageLoader;
    public StickerCropFragment placeholderProvider;
    public Boolean isFreeFlag;
    public Boolean isPremiumFlag;
    public float viewHeight;
    public float viewWidth;
    public Integer imageId;
    public String imageUrl;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: entries with image ids 5, -11, then a null entry give types 0, 2, 1; an item
        // with no image id counts as an image row.
        ArrayList arrayList = this.items;
        if (arrayList.get(i) == null) {
            return 1;
        }
        if (arrayList.get(i) == null || ((ProductList.ProductItem) arrayList.get(i)).getImgId() == null || ((ProductList.ProductItem) arrayList.get(i)).getImgId().intValue() != -11) {
            return 0;
        }
        return 2;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Log.println(4, "LN", "onAttachedToRecyclerView");
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        // Only image rows carry item data; a null item in an image holder is left unchanged.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            final ProductList.ProductItem productItem = (ProductList.ProductItem) this.items.get(i);
            boolean hideBadge = false;
            if (productItem != null) {
                // The stored size is applied only when both height and width are positive, and the
                // floats are truncated, so 120.7 becomes 120 pixels.
                float height = this.viewHeight;
                if (height > 0.0f) {
                    float width = this.viewWidth;
                    if (width > 0.0f) {
                        View sizedView = imageViewHolder.sizedView;
                        if (sizedView != null) {
                            sizedView.getLayoutParams().width = (int) width;
                            View resizedView = imageViewHolder.sizedView;
                            resizedView.getLayoutParams().height = (int) height;
                            resizedView.requestLayout();
                        }
                    }
                }
                AppConfig3.getInstance();
                // The badge is hidden (GONE) when the item is marked free with isFree 1 or the
                // shared config's notificationsEnabled flag is on; otherwise it is shown.
                if ((productItem.getIsFree() != null && productItem.getIsFree().intValue() == 1) || AppConfig3.getInstance().notificationsEnabled) {
                    hideBadge = true;
                }
                if (hideBadge) {
                    imageViewHolder.premiumBadge.setVisibility(8);
                } else {
                    imageViewHolder.premiumBadge.setVisibility(0);
                }
                // The subtitle is removed from layout on every image row.
                imageViewHolder.subtitleView.setVisibility(8);
                // The image is loaded only for a non-empty original image URL; without one the
                // visibility of the preview and container is left unchanged.
                if (productItem.getOriginalImg() != null && productItem.getOriginalImg().length() > 0) {
                    String originalImg = productItem.getOriginalImg();
                    final View previewView = imageViewHolder.previewView;
                    final View containerView = imageViewHolder.container;
                    if (originalImg != null) {
                        try {
                            // The config's verified flag decides whether the container or the
                            // preview view is shown.
                            if (AppConfig3.getInstance().verified) {
                                if (containerView != null) {
                                    containerView.setVisibility(0);
                                }
                            } else if (previewView != null) {
                                previewView.setVisibility(0);
                            }
                            // INVISIBLE keeps the badge's space in the layout while the image
                            // loads.
                            imageViewHolder.badgeView.setVisibility(4);
                            Log.println(4, "LN", "loadImage: imageResponse.getPreviewURL() : ".concat(originalImg));
                            // The loader is reached through the holder's adapter and is given a
                            // load listener and high priority.
                            ViewLayoutUtils loader = imageViewHolder.adapter.imageLoader;
                            ((ImageLoader) loader).load(imageViewHolder.iconView, originalImg, new ImageLoadListener(imageViewHolder, 20), RequestPriority.HIGH);
                        } catch (Throwable unused) {
                            // If starting the load throws, the container is still shown when
                            // verified, but an unverified row hides its preview.
                            if (AppConfig3.getInstance().verified) {
                                if (containerView != null) {
                                    containerView.setVisibility(0);
                                }
                            } else if (previewView != null) {
                                previewView.setVisibility(8);
                            }
                        }
                    } else if (AppConfig3.getInstance().verified) {
                        if (containerView != null) {
                            containerView.setVisibility(0);
                        }
                    } else if (previewView != null) {
                        previewView.setVisibility(8);
                    }
                }
                // The handler captures the position and item at bind time.
                imageViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, i, productItem));
            }
            return;
        }
        // A refresh row's click goes to the retry handler, and a loading row needs no binding.
        if (holder instanceof RefreshViewHolder) {
            ((RefreshViewHolder) holder).itemView.setOnClickListener(new RetryClickListener(this, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // The view type picks the layout to inflate; a type other than 0, 1 or 2 gets null.
        if (i == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds5.ob_cs_shape_image_item, viewGroup, false);
            return new ImageViewHolder(this, view);
        }
        if (i == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds5.ob_cs_view_loading_item, viewGroup, false);
            // The load-more spinner is made visible once, when the loading row is created.
            LoadingViewHolder loadingViewHolder = new LoadingViewHolder(view);
            ((ProgressBar) view.findViewById(LayoutIds.loadMore)).setVisibility(0);
            return loadingViewHolder;
        }
        if (i != 2) {
            return null;
        }
        view = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds5.ob_cs_view_refresh_item, viewGroup, false);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(view);
        ImageView imageView = (ImageView) view.findViewById(LayoutIds.btnLoadMore);
        return refreshViewHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Both image views are cleared in the loader before the holder is reused for another
        // position.
        if (holder instanceof ImageViewHolder) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            ViewLayoutUtils loader = this.imageLoader;
            ((ImageLoader) loader).clear(imageViewHolder.iconView);
            ((ImageLoader) loader).clear(imageViewHolder.badgeView);
        }
    }
}
