/*
 * RecyclerView adapter for a strip of transition themes whose first and last positions show a more
 * card that opens the transition store for a result, while the rest show theme cards. Binding
 * reads each ThemeType: type 2 is the none entry with a fixed drawable, type 3 loads an animated
 * asset through Fresco when featured or a compressed image through themeLoader otherwise, and
 * shows a pro badge unless the theme is free, the user is premium, or its name is in
 * purchasedThemeNames. Every theme card gets selection styling and a ThemeClickListener.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeControllerBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.Priority;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Objects;

public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public ArrayList<ThemeType> items;
    public boolean showMoreItem;
    public GlideImageLoader themeLoader;
    public ItemClickListener4 viewCache;
    /**
     * Theme names that lift the pro badge; null is treated as an empty list.
     */
    public ArrayList<String> purchasedThemeNames;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Position 0 and the last position are type 0, the more card; all others are type 1. With
        // 5 items, positions 0 and 4 are more cards, and a single item gives just one more card.
        return i != 0 && i != items.size() - 1 ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's view type decides the cast, matching the holder class onCreateViewHolder
        // built for that type.
        switch (holder.getItemViewType()) {
            case 0:
                // The "more" card opens the transition store; its pick comes back under request
                // 1011 (the tree's ActionClickListener kind 0).
                ((MoreViewHolder) holder).moreItem.setOnClickListener(view -> this.activity.startActivityForResult(
                        new android.content.Intent(this.activity, com.ui.videoeditor.activity.TransitionStoreActivityPortrait.class), 1011));
                break;
            case 1:
                try {
                    ThemeType theme = this.items.get(position);
                    Objects.toString(theme);
                    int type = theme.getType();
                    // Type 2 is bound as the none entry in the else branch and type 3 as a theme
                    // card with image and badge; any other type only gets the selection styling
                    // and click listener below. For type 3 the progress bar is shown first, and
                    // hidden again at once when a featured theme has no animated image.
                    if (type != 2) {
                        if (type == 3) {
                            ((ImageItemViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                            // Featured themes (getIsFeatured() == 1) play the animated image in
                            // the drawee view; others show the compressed image in the plain
                            // thumbnail view.
                            if (theme.getThemesnew().getIsFeatured() == 1) {
                                String cacheDir = null;
                                if (theme.getThemesnew().getAnimatedImg() != null && theme.getThemesnew().getAnimatedImg().length() > 0) {
                                    cacheDir = theme.getThemesnew().getAnimatedImg();
                                }

                                if (cacheDir != null) {
                                    ((ImageItemViewHolder) holder).photoView.setVisibility(View.VISIBLE);
                                    ((ImageItemViewHolder) holder).thumbnailView.setVisibility(View.GONE);
                                    // The path is loaded through Fresco's asset scheme with high
                                    // priority, full fetch allowed and the small image cache; the
                                    // controller autoplays animations and reports load events to
                                    // ThemeControllerListener.
                                    ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource((new Uri.Builder()).scheme("asset").path(cacheDir).build()).setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH).setRequestPriority(Priority.HIGH).setCacheChoice(ImageRequest.CacheChoice.SMALL);
                                    AbstractDraweeControllerBuilder controllerBuilder = Fresco.newDraweeControllerBuilder();
                                    controllerBuilder.setImageRequest(requestBuilder.build());
                                    controllerBuilder.setAutoPlayAnimations(true);
                                    controllerBuilder.setControllerListener(new ThemeControllerListener(holder));
                                    ((ImageItemViewHolder) holder).photoView.setController(controllerBuilder.build());
                                } else {
                                    ((ImageItemViewHolder) holder).progressBar.setVisibility(View.GONE);
                                }
                            } else {
                                String cacheDir = null;
                                if (theme.getThemesnew().getCompressedImg() != null && theme.getThemesnew().getCompressedImg().length() > 0) {
                                    cacheDir = theme.getThemesnew().getCompressedImg();
                                }

                                if (cacheDir != null) {
                                    ((ImageItemViewHolder) holder).photoView.setVisibility(View.GONE);
                                    ((ImageItemViewHolder) holder).thumbnailView.setVisibility(View.VISIBLE);
                                    // Loaded through themeLoader with ImageLoadCallback5 and the
                                    // value 3, where the none entry passes 4.
                                    this.themeLoader.loadImage(((ImageItemViewHolder) holder).thumbnailView, cacheDir, new ImageLoadCallback5(holder, 3));
                                }
                            }

                            String themeName = theme.findThemeNameFromType();
                            int isFree = theme.getThemesnew().getIsFree();
                            boolean purchased;
                            if (this.purchasedThemeNames != null && this.purchasedThemeNames.contains(themeName)) {
                                purchased = true;
                            } else {
                                purchased = false;
                            }

                            // The pro badge needs all three: a non-free theme (getIsFree() == 0),
                            // a non-premium user per AppPreferences, and the name absent from
                            // purchasedThemeNames.
                            if (isFree == 0 && !AppPreferences.getInstance().isPremium() && !purchased) {
                                ((ImageItemViewHolder) holder).iconView.setVisibility(View.VISIBLE);
                            } else {
                                ((ImageItemViewHolder) holder).iconView.setVisibility(View.GONE);
                            }

                            // The title is the adapter position minus 1 as two digits, because
                            // position 0 is the more card: position 3 shows 02 and position 12
                            // shows 11.
                            NumberFormat indexFormat = new DecimalFormat("00");
                            ((ImageItemViewHolder) holder).titleView.setText(String.valueOf(indexFormat.format(holder.getAdapterPosition() - 1)));
                        }
                    } else {
                        ((ImageItemViewHolder) holder).photoView.setVisibility(View.GONE);
                        ((ImageItemViewHolder) holder).thumbnailView.setVisibility(View.VISIBLE);
                        ((ImageItemViewHolder) holder).iconView.setVisibility(View.GONE);
                        this.themeLoader.loadResource(((ImageItemViewHolder) holder).thumbnailView, R.drawable.ic_video_none, new ImageLoadCallback5(holder, 4));
                        // getString runs only while ActivityUtils.isContextValid accepts the
                        // activity, so a bind after the activity has gone leaves the label unset.
                        if (ActivityUtils.isContextValid(this.activity)) {
                            ((ImageItemViewHolder) holder).titleView.setText(this.activity.getString(R.string.none));
                        }
                    }

                    // Selected themes get the rounded blue background and a black title, others a
                    // transparent background and the editor icon colour; both branches set
                    // background and text colour, so a recycled holder doesn't keep the previous
                    // item's styling.
                    if (theme.isSelected()) {
                        ((ImageItemViewHolder) holder).container.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                        ((ImageItemViewHolder) holder).titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.color_black));
                    } else {
                        ((ImageItemViewHolder) holder).container.setBackgroundColor(ContextCompat.getColor(this.activity, R.color.trans));
                        ((ImageItemViewHolder) holder).titleView.setTextColor(ContextCompat.getColor(this.activity, R.color.videoEditorIconColor));
                    }

                    ((ImageItemViewHolder) holder).itemView.setOnClickListener(new ThemeClickListener(this, holder, theme));
                } catch (Throwable error) {
                    // Any Throwable while binding, such as a failed cast, is printed and not
                    // rethrown, so the holder keeps whatever was set before it.
                    error.printStackTrace();
                }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Type 0 inflates the more card; any other type inflates the theme card, whose child views
        // are looked up once here and kept on the holder for onBindViewHolder.
        if (viewType == 0) {
            View moreView = MiscUtils.inflateView(parent, R.layout.card_video_more_new, parent, false);
            holder = new MoreViewHolder(moreView);
            ((MoreViewHolder) holder).moreItem = (RelativeLayout) moreView.findViewById(R.id.moreItem);
        } else {
            View itemView = MiscUtils.inflateView(parent, R.layout.card_transition_main, parent, false);
            holder = new ImageItemViewHolder(itemView);
            ((ImageItemViewHolder) holder).thumbnailView = (ImageView) itemView.findViewById(R.id.stickerThumb);
            ((ImageItemViewHolder) holder).progressBar = (ProgressBar) holder.itemView.findViewById(R.id.progressBar);
            ((ImageItemViewHolder) holder).iconView = (ImageView) holder.itemView.findViewById(R.id.proLabel);
            ((ImageItemViewHolder) holder).titleView = (TextView) holder.itemView.findViewById(R.id.transId);
            ((ImageItemViewHolder) holder).container = (LinearLayout) holder.itemView.findViewById(R.id.viewSelected);
            CardView card = (CardView) holder.itemView.findViewById(R.id.card);
            ((ImageItemViewHolder) holder).photoView = (SimpleDraweeView) itemView.findViewById(R.id.stickerDraweeView);
        }

        return holder;
    }
}
