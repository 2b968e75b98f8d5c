/*
 * Backs three RecyclerView lists chosen by mode: modes 0 and 1 put a "more" tile at position 0 and
 * numbered transition thumbnails after it, and any other mode shows category tiles coloured from a
 * list of colours. getItemViewType picks the tile type from the position, onCreateViewHolder
 * inflates and caches views for that type, and onBindViewHolder fills them from items and attaches
 * click listeners that carry this adapter and a mode-specific code. The untyped fields are set by
 * the owner and cast per mode: loader is an ImageLoader in modes 0 and 1 but a colour list
 * otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class MediaItemAdapter extends RecyclerView.Adapter {
    /**
     * Fixed at construction; 0 and 1 select the transition layouts, and every other value selects
     * the category layout.
     */
    public final int mode;
    public Object extra;
    public Context context;
    /**
     * Cast to Activity in modes 0 and 1 to resolve colours.
     */
    public Object activity;
    /**
     * An ImageLoader in modes 0 and 1; in other modes an ArrayList of Integer colours indexed by
     * each category's gradient id.
     */
    public Object loader;
    /**
     * Must be set before the adapter is attached, since every mode reads its size; in modes 0 and
     * 1, index 0 lines up with the "more" tile, so each item sits at its adapter position.
     */
    public ArrayList items;

    public MediaItemAdapter(int paramInt) {
        mode = paramInt;
    }

    @Override
    public final int getItemCount() {
        // Every mode counts the full list; in modes 0 and 1 that count includes position 0, which
        // is drawn as the "more" tile rather than from the list.
        switch (mode) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    @Override
    public int getItemViewType(int paramInt) {
        // In modes 0 and 1, position 0 is type 0 (the more tile) and every other position is type
        // 1; other modes use the base adapter's default type.
        switch (mode) {
            case 0:
                if (paramInt == 0)
                    return 0;
                return 1;
            case 1:
                if (paramInt == 0)
                    return 0;
                return 1;
            default:
                return super.getItemViewType(paramInt);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder paramp, int paramInt) {
        // Binding must match onCreateViewHolder: each mode casts the holder to the class its
        // create branch built for that type.
        switch (mode) {
            case 0: {
                Context ctx = context;
                int itemViewType = paramp.getItemViewType();
                if (itemViewType == 0) {
                    MoreViewHolder layoutViewHolder = (MoreViewHolder) paramp;
                    // The more tile gets only a click listener, with code 12 here and 13 in mode
                    // 1; it reads nothing from items.
                    layoutViewHolder.moreItem.setOnClickListener(new IndexedClickListener(this, 12));
                } else if (itemViewType == 1) {
                    Activity act = (Activity) activity;
                    ImageLoader imageLoader = (ImageLoader) loader;
                    // Any failure while binding, such as a wrong item type or index, is printed
                    // and leaves the tile partly bound.
                    try {
                        ImageItem item = (ImageItem) items.get(paramInt);
                        TransitionViewHolder transitionviewholder = (TransitionViewHolder) paramp;
                        // Reset on every bind because holders are recycled; mode 0 always hides
                        // the pro badge and starts with the spinner showing.
                        transitionviewholder.proLabel.setVisibility(View.GONE);
                        transitionviewholder.progressBar.setVisibility(View.VISIBLE);
                        // Selection state sets both the frame background and the label colour.
                        if (item.isSelected()) {
                            transitionviewholder.viewSelected.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                            transitionviewholder.transId.setTextColor(ContextCompat.getColor(act, R.color.color_black));
                        } else {
                            transitionviewholder.viewSelected.setBackgroundColor(ContextCompat.getColor(act, R.color.trans));
                            transitionviewholder.transId.setTextColor(ContextCompat.getColor(act, R.color.videoEditorTextColor));
                        }
                        // Item 0 is the "more" entry, so numbering starts one position later
                        NumberFormat format = new DecimalFormat("00");
                        // E.g. position 1 shows "00", position 12 shows "11" and position 101
                        // shows "100", since the pattern only sets a two-digit minimum.
                        transitionviewholder.transId.setText(String.valueOf(format.format(paramInt - 1)));
                        // An image id of -1 marks the "none" entry, drawn with a fixed icon and
                        // label instead of a loaded thumbnail.
                        if (item.getImgId() != -1) {
                            String compressedImg;
                            // An empty compressed-image path counts as missing, so the spinner is
                            // hidden and no load starts.
                            if (item.getCompressedImg() != null && item.getCompressedImg().length() > 0) {
                                compressedImg = item.getCompressedImg();
                            } else {
                                compressedImg = null;
                            }
                            if (compressedImg != null) {
                                // The spinner stays visible here; ThumbLoadListener gets the
                                // holder and this mode's code.
                                imageLoader.loadImage(transitionviewholder.stickerThumb, compressedImg, new ThumbLoadListener(paramp, 0));
                            } else {
                                transitionviewholder.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            imageLoader.loadResource(transitionviewholder.stickerThumb, R.drawable.ic_video_none);
                            transitionviewholder.progressBar.setVisibility(View.GONE);
                            // The label is replaced only while the context is still alive;
                            // otherwise the number set above stays.
                            if (ActivityUtils.isAlive(ctx)) {
                                transitionviewholder.transId.setText(ctx.getString(R.string.none));
                            }
                        }
                        // ClickDispatcher receives code 6 (7 in mode 1), the item and the holder.
                        transitionviewholder.itemView.setOnClickListener(new ClickDispatcher(this, 6, item, paramp));
                    } catch (Throwable ta) {
                        ta.printStackTrace();
                    }
                }
                return;
            }
            case 1: {
                Context ctx = context;
                int itemViewType = paramp.getItemViewType();
                if (itemViewType == 0) {
                    MoreViewHolder moreViewHolder2 = (MoreViewHolder) paramp;
                    moreViewHolder2.moreItem.setOnClickListener(new IndexedClickListener(this, 13));
                } else if (itemViewType == 1) {
                    Activity act = (Activity) activity;
                    ImageLoader imageLoader = (ImageLoader) loader;
                    try {
                        ImageItem item = (ImageItem) items.get(paramInt);
                        TransitionViewHolder transitionviewholder22 = (TransitionViewHolder) paramp;
                        // Mode 1 binds like mode 0 but never touches the pro badge, which its
                        // holder does not store.
                        transitionviewholder22.progressBar.setVisibility(View.VISIBLE);
                        if (item.isSelected()) {
                            transitionviewholder22.viewSelected.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                            transitionviewholder22.transId.setTextColor(ContextCompat.getColor(act, R.color.color_black));
                        } else {
                            transitionviewholder22.viewSelected.setBackgroundColor(ContextCompat.getColor(act, R.color.trans));
                            transitionviewholder22.transId.setTextColor(ContextCompat.getColor(act, R.color.videoEditorTextColor));
                        }
                        NumberFormat format = new DecimalFormat("00");
                        transitionviewholder22.transId.setText(String.valueOf(format.format(paramInt - 1)));
                        if (item.getImgId() != -1) {
                            String compressedImg;
                            if (item.getCompressedImg() != null && item.getCompressedImg().length() > 0) {
                                compressedImg = item.getCompressedImg();
                            } else {
                                compressedImg = null;
                            }
                            if (compressedImg != null) {
                                imageLoader.loadImage(transitionviewholder22.stickerThumb, compressedImg, new ThumbLoadListener(paramp, 1));
                            } else {
                                transitionviewholder22.progressBar.setVisibility(View.GONE);
                            }
                        } else {
                            imageLoader.loadResource(transitionviewholder22.stickerThumb, R.drawable.ic_video_none);
                            transitionviewholder22.progressBar.setVisibility(View.GONE);
                            if (ActivityUtils.isAlive(ctx)) {
                                transitionviewholder22.transId.setText(ctx.getString(R.string.none));
                            }
                        }
                        transitionviewholder22.itemView.setOnClickListener(new ClickDispatcher(this, 7, item, paramp));
                    } catch (Throwable ta) {
                        ta.printStackTrace();
                    }
                }
                return;
            }
            default: {
                CategoryViewHolder2 categoryviewholder2 = (CategoryViewHolder2)paramp;
                try {
                    Category category1 = (Category) items.get(paramInt);
                    categoryviewholder2.categoryName.setText(category1.getName());
                    // The colour comes from the loader list at the category's gradient id, so
                    // gradient id 2 uses the third colour; an id past the end of the list throws
                    // and is caught below.
                    categoryviewholder2.layCategory.setBackgroundColor((Integer) ((ArrayList) loader).get(category1.getGradient_id()));
                    // Click code 3 passes the holder before the category, the reverse of the order
                    // used for transition tiles.
                    categoryviewholder2.itemView.setOnClickListener(new ClickDispatcher(this, 3, categoryviewholder2, category1));
                } catch (Throwable ta) {
                    ta.printStackTrace();
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup paramViewGroup, int paramInt) {
        switch (mode) {
            case 0: {
                // View type 0 inflates the more tile; any other type gets a transition card.
                if (paramInt == 0) {
                    View view = MiscUtils.inflateView(paramViewGroup, R.layout.card_video_more_new, paramViewGroup, false);
                    MoreViewHolder localMoreViewHolder = new MoreViewHolder(view);
                    localMoreViewHolder.moreItem = ((RelativeLayout) view.findViewById(R.id.moreItem));
                    return localMoreViewHolder;
                }

                View view = MiscUtils.inflateView(paramViewGroup, R.layout.card_transition_main, paramViewGroup, false);
                TransitionViewHolder transitionviewholder2 = new TransitionViewHolder(view);
                // Views are looked up once here and cached on the holder, so binding does no
                // lookups.
                transitionviewholder2.viewSelected = (LinearLayout) view.findViewById(R.id.viewSelected);
                transitionviewholder2.stickerThumb = (ImageView) view.findViewById(R.id.stickerThumb);
                transitionviewholder2.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
                transitionviewholder2.proLabel = (ImageView) view.findViewById(R.id.proLabel);
                transitionviewholder2.transId = (TextView) transitionviewholder2.itemView.findViewById(R.id.transId);
                return transitionviewholder2;
            }
            case 1: {
                if (paramInt == 0) {
                    View view = MiscUtils.inflateView(paramViewGroup, R.layout.card_video_more_new, paramViewGroup, false);
                    MoreViewHolder localMoreViewHolder2 = new MoreViewHolder(view);
                    localMoreViewHolder2.moreItem = ((RelativeLayout) view.findViewById(R.id.moreItem));
                    return localMoreViewHolder2;
                }

                View view = MiscUtils.inflateView(paramViewGroup, R.layout.card_transition_main, paramViewGroup, false);
                TransitionViewHolder transitionviewholder22 = new TransitionViewHolder(view);
                transitionviewholder22.stickerThumb = ((ImageView) view.findViewById(R.id.stickerThumb));
                transitionviewholder22.progressBar = (ProgressBar) transitionviewholder22.itemView.findViewById(R.id.progressBar);
                ImageView imageview2 = (ImageView) transitionviewholder22.itemView.findViewById(R.id.proLabel);
                transitionviewholder22.transId = (TextView) transitionviewholder22.itemView.findViewById(R.id.transId);
                transitionviewholder22.viewSelected = (LinearLayout) transitionviewholder22.itemView.findViewById(R.id.viewSelected);
                CardView cardView = (CardView) transitionviewholder22.itemView.findViewById(R.id.card);
                return transitionviewholder22;
            }
            default: {
                // Other modes ignore the view type and always build a category tile.
                View view = MiscUtils.inflateView(paramViewGroup, R.layout.card_category, paramViewGroup, false);
                CategoryViewHolder2 categoryviewholder2 = new CategoryViewHolder2(view);
                categoryviewholder2.categoryName = ((TextView) view.findViewById(R.id.categoryName));
                categoryviewholder2.layCategory = ((RelativeLayout) view.findViewById(R.id.layCategory));
                return categoryviewholder2;
            }
        }
    }
}
