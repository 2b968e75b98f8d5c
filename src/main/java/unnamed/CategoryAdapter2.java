/*
 * RecyclerView adapter that shows CatalogItem2 entries as category cards, each with a title, a
 * thumbnail loaded through imageLoader and a progress indicator. The type value set in the
 * constructor picks one of two branches in each method. Both branches build the same card from the
 * same layout and differ only in the code given to ClickCallback (3 or 4) and to ClickDispatcher
 * (22 or 23). Callers must set items and imageLoader before binding. Item ids come from each
 * entry's catalog id.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class CategoryAdapter2 extends RecyclerView.Adapter {
    /**
     * Every element must be a CatalogItem2, because getItemId and onBindViewHolder cast each one.
     */
    public ArrayList items;
    /**
     * Read only for the category background color, and only while ActivityUtils3.isActivityValid
     * accepts it.
     */
    public Activity activity;
    public ItemClickListener6 selectionListener;
    /**
     * Card size in pixels, applied only when both values are above zero. The int cast truncates,
     * so 120.9 becomes 120.
     */
    public float itemHeight;
    public float itemWidth;
    public GlideImageLoader imageLoader;
    /**
     * Any value other than 0 takes the default branch of each switch.
     */
    public final int type;

    public CategoryAdapter2(int value) {
        type = value;
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (type) {
            case 0:
                // The catalog id is narrowed to int, then widened to long. RecyclerView only uses
                // these ids if stable ids are turned on with setHasStableIds.
                return ((CatalogItem2) this.items.get(i)).getCatalogId().intValue();
            default:
                return ((CatalogItem2) this.items.get(i)).getCatalogId().intValue();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (type) {
            case 0:
                // Inflates without attaching to the parent, as RecyclerView requires. The five
                // child views are looked up once here and kept in the holder, so binding does no
                // lookups.
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds3.obaudiopicker_music_category_adapter, viewGroup, false);
                CardViewHolder3 cardViewHolder = new CardViewHolder3(inflate);
                cardViewHolder.title = inflate.findViewById(ViewIds2.txtMusicCat);
                cardViewHolder.thumbnail = inflate.findViewById(ViewIds2.imgViewMusicCat);
                cardViewHolder.progressIndicator = inflate.findViewById(ViewIds2.progressBar);
                cardViewHolder.cardView = inflate.findViewById(ViewIds2.cardCategory);
                cardViewHolder.container = inflate.findViewById(ViewIds2.layCategory);
                return cardViewHolder;
            default:
                View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds3.obaudiopicker_music_category_adapter, viewGroup, false);
                CardViewHolder3 cardViewHolder2 = new CardViewHolder3(inflate2);
                cardViewHolder2.title = inflate2.findViewById(ViewIds2.txtMusicCat);
                cardViewHolder2.thumbnail = inflate2.findViewById(ViewIds2.imgViewMusicCat);
                cardViewHolder2.progressIndicator = inflate2.findViewById(ViewIds2.progressBar);
                cardViewHolder2.cardView = inflate2.findViewById(ViewIds2.cardCategory);
                cardViewHolder2.container = inflate2.findViewById(ViewIds2.layCategory);
                return cardViewHolder2;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (type) {
            case 0:
                CardViewHolder3 cardViewHolder = (CardViewHolder3) holder;
                CatalogItem2 catalogItem = (CatalogItem2) this.items.get(i);
                float f = this.itemHeight;
                // Both sizes must be positive to force the size. For example, width 300.7 and
                // height 200 give a 300 by 200 card; if either is 0, the layout's own size stays.
                if (f > 0.0f) {
                    float f2 = this.itemWidth;
                    if (f2 > 0.0f) {
                        cardViewHolder.cardView.getLayoutParams().width = (int) f2;
                        View view = cardViewHolder.cardView;
                        view.getLayoutParams().height = (int) f;
                        // Editing the LayoutParams fields in place does not start a layout pass,
                        // so requestLayout is needed for the new size to apply.
                        view.requestLayout();
                    }
                }
                // A null name shows as an empty title, so a recycled card does not keep the last
                // item's text.
                cardViewHolder.title.setText(catalogItem.getName() != null ? catalogItem.getName() : "");
                // An empty image string is treated like null. Then no load starts, the progress
                // indicator is left as it was, and the thumbnail is hidden and the background cleared.
                String compressedImg = (catalogItem.getCompressedImg() == null || catalogItem.getCompressedImg().isEmpty()) ? null : catalogItem.getCompressedImg();
                if (compressedImg != null && !compressedImg.isEmpty()) {
                    Activity activity = this.activity;
                    // If the activity fails this check, the container keeps whatever background it
                    // already had.
                    if (ActivityUtils3.isActivityValid(activity)) {
                        RelativeLayout relativeLayout = cardViewHolder.container;
                        relativeLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, ColorIds.obaudiopicker_category_bg_color));
                    }
                    // The indicator is shown before the load starts.
                    cardViewHolder.progressIndicator.setVisibility(View.VISIBLE);
                    cardViewHolder.thumbnail.setVisibility(View.VISIBLE);
                    // Each bind starts a new load into this holder's thumbnail, so a recycled card
                    // switches to the current item's image.
                    this.imageLoader.load(cardViewHolder.thumbnail, compressedImg, new ClickCallback(3, this, cardViewHolder));
                } else {
                    // INVISIBLE rather than GONE keeps the thumbnail's space in the card layout.
                    cardViewHolder.thumbnail.setVisibility(View.INVISIBLE);
                    cardViewHolder.container.setBackground(null);
                }
                // A new listener is set on each bind and carries the item bound now, so a recycled
                // view does not report an older item.
                cardViewHolder.itemView.setOnClickListener(new ClickDispatcher(this, 22, catalogItem, cardViewHolder));
                return;
            default:
                // Same steps as type 0; only the codes passed to ClickCallback (4) and
                // ClickDispatcher (23) differ.
                CardViewHolder3 cardViewHolder2 = (CardViewHolder3) holder;
                CatalogItem2 catalogItem2 = (CatalogItem2) this.items.get(i);
                float f3 = this.itemHeight;
                if (f3 > 0.0f) {
                    float f4 = this.itemWidth;
                    if (f4 > 0.0f) {
                        cardViewHolder2.cardView.getLayoutParams().width = (int) f4;
                        View view2 = cardViewHolder2.cardView;
                        view2.getLayoutParams().height = (int) f3;
                        view2.requestLayout();
                    }
                }
                cardViewHolder2.title.setText(catalogItem2.getName() != null ? catalogItem2.getName() : "");
                String compressedImg2 = (catalogItem2.getCompressedImg() == null || catalogItem2.getCompressedImg().isEmpty()) ? null : catalogItem2.getCompressedImg();
                if (compressedImg2 != null && !compressedImg2.isEmpty()) {
                    Activity activity2 = this.activity;
                    if (ActivityUtils3.isActivityValid(activity2)) {
                        RelativeLayout relativeLayout2 = cardViewHolder2.container;
                        relativeLayout2.setBackgroundColor(androidx.core.content.ContextCompat.getColor(activity2, ColorIds.obaudiopicker_category_bg_color));
                    }
                    cardViewHolder2.progressIndicator.setVisibility(View.VISIBLE);
                    cardViewHolder2.thumbnail.setVisibility(View.VISIBLE);
                    this.imageLoader.load(cardViewHolder2.thumbnail, compressedImg2, new ClickCallback(4, this, cardViewHolder2));
                } else {
                    cardViewHolder2.thumbnail.setVisibility(View.INVISIBLE);
                    cardViewHolder2.container.setBackground(null);
                }
                // As in type 0, the listener is replaced on every bind.
                cardViewHolder2.itemView.setOnClickListener(new ClickDispatcher(this, 23, catalogItem2, cardViewHolder2));
                return;
        }
    }
}
