package unnamed;

import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * Handles a tap on a shape. It logs the tap, sends locked shapes to the purchase flow, and
 * otherwise moves the highlight and passes the shape URL to the host.
 */
public final class ShapeItemClickListener implements View.OnClickListener {
    public final StickerCropFragment cropFragment;
    public final int position;
    public final ShapeListResponse.ProductItem shape;
    public final ImageCardViewHolder2 holder;

    public ShapeItemClickListener(StickerCropFragment cropFragment, int position, ShapeListResponse.ProductItem shape, ImageCardViewHolder2 holder) {
        this.cropFragment = cropFragment;
        this.position = position;
        this.shape = shape;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        StickerCropFragment cropFragment = this.cropFragment;

        // Nothing happens without an item click listener or when the already selected shape is
        // tapped again.
        if (cropFragment.itemClickListener != null) {
            if (cropFragment.selectedIndex != position) {
                // Logging happens only when the id, free flag, image URL and referrer are all
                // present.
                if (shape.getImgId() != null && shape.getIsFree() != null && shape.getOriginalImg() != null && !shape.getOriginalImg().isEmpty() && AppSessionConfig.getInstance().referrer != null && !AppSessionConfig.getInstance().referrer.isEmpty()) {
                    String imgid = String.valueOf(shape.getImgId());
                    String tag = LogTags.TAG;
                    // Keeps the text after the last '/' in lower case, so "a/b/Star.PNG" becomes
                    // "star.png".
                    String fimgstr = shape.getOriginalImg().substring(shape.getOriginalImg().lastIndexOf('/') + 1).toLowerCase();
                    int listingtype = shape.getIsFree();
                    String fromapp = AppSessionConfig.getInstance().referrer;
                    ShapeEventListener listener = AppSessionConfig.getInstance().config;

                    Logger3.logEvent(listingtype, imgid, fimgstr, fromapp);
                }

                // Locked shapes open the purchase screen instead of being selected
                if (shape.getIsFree() == null || shape.getIsFree().intValue() != 1) {
                    // When notificationsEnabled is set, locked shapes are selected like free ones.
                    if (!AppSessionConfig.getInstance().notificationsEnabled) {
                        ShapeEventListener purchaseListener = cropFragment.purchaseListener;
                        if (purchaseListener != null) {
                            Log.println(4, "GN", "onClick: goto purchase screen");
                            if (ScreenUtils2.isContextValid(cropFragment.context)) {
                                HostActivity activity = (HostActivity) cropFragment.context;
                                ((ShapeListResponse.ProductItem) cropFragment.items.get(position)).getImgId().getClass();
                                purchaseListener.showInterstitialAd(activity);
                            }
                        }
                        // A locked tap ends here even when no purchase screen could be opened.
                        return;
                    }
                }

                int i = cropFragment.selectedIndex;
                if (i >= 0) {
                    RecyclerView recyclerView = cropFragment.recyclerView;
                    if (recyclerView != null) {
                        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                        // The old row is repainted as unselected only if its holder is currently
                        // laid out.
                        if (viewHolder instanceof ImageCardViewHolder2) {
                            ImageCardViewHolder2 h = (ImageCardViewHolder2) viewHolder;
                            h.imgShape.setColorFilter(ColorUtils.getColor(cropFragment.context, ColorIds.ob_cs_shape_dis_selected_color), PorterDuff.Mode.SRC_ATOP);
                            h.mainView.setBackgroundResource(DrawableIds4.ob_cs_unselect_border);

                        } else {
                            // The old row has no matching holder, so its index is kept in
                            // previousIndex instead.
                            cropFragment.previousIndex = cropFragment.selectedIndex;
                        }


                    }
                }
                // The selection index changes before the new row is highlighted.
                cropFragment.selectedIndex = position;

                holder.imgShape.setColorFilter( ColorUtils.getColor(cropFragment.context, ColorIds.ob_cs_shape_selected_color),  PorterDuff.Mode.SRC_ATOP);
                holder.mainView.setBackgroundResource(DrawableIds4. ob_cs_select_border);

                ClickDispatcher2 dispatcher =cropFragment.itemClickListener;
                String mparams =  shape.getOriginalImg();

                // dispatcher.target must be a Holder, or this cast throws ClassCastException.
                Holder target =(Holder) dispatcher.target;
                // Scroll the shape list to the selected position
                try {
                    if (ScreenUtils2.isContextValid(target.context) && target.isAdded()) {
                        RecyclerView list= target.recyclerView;
                        if (list != null && position != -11) {
                            ScreenUtils2.scrollToPosition(target.context,list, position);
                        }
                    }
                } catch (Throwable th2) {
                    // A failed scroll does not stop the shape change below.
                    th2.printStackTrace();
                }

                String shapeUrl=mparams;
                // currentUrl is updated even when no shape listener is set.
                target.currentUrl = shapeUrl;
                ShapeListener listener = target.shapeListener;
                if (listener != null) {
                    // shapeListener must be an ObCShapeMainActivity.
                    ObCShapeMainActivity activity = (ObCShapeMainActivity) listener;
                    Log.println(4, "com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity", "OnShapeChange: shapeUrl : " + shapeUrl);
                    activity.A = shapeUrl;
                    activity.V0();
                }
            }
        }
    }
}
