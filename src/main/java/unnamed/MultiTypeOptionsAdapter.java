/*
 * RecyclerView adapter whose type field picks one of four list styles for every callback: 0 shows
 * background option cards from GradientSettings, 1 shows color swatches plus a static picker and
 * none-color row, 2 shows color swatches plus a static options row with badges, and any other
 * value shows aspect-ratio cards from RatioOption. For types 1 and 2 a null item stands for the
 * static row and every other item is an Integer color. selectedPosition, set through
 * selectPosition or setSelectedItem, decides which row is drawn highlighted when bound, and
 * refreshSelectionBackground un-highlights it in place using the RecyclerView captured on attach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

public final class MultiTypeOptionsAdapter extends RecyclerView.Adapter {

    /**
     * Chooses the inflate and bind branch in every adapter callback; fixed at construction.
     */
    public final int type;
    public static final int DEFAULT_TYPE = 0;
    /**
     * Rows to show: GradientSettings for type 0, Integer colors or null for types 1 and 2,
     * RatioOption for any other type.
     */
    public ArrayList items;
    public Context context;
    /**
     * Cast to ImageLoader when binding type 0 and ratio rows; the type 2 constructor stores the
     * activity here instead.
     */
    public Object imageLoader;
    /**
     * Type 1 stores the attached RecyclerView here, while the type 2 constructor stores the shared
     * AppSessionConfig config.
     */
    public Object host;
    /**
     * Adapter position drawn as selected; -1 means no row, while -2 and -3 are markers, -3
     * highlighting the none-color option in type 1.
     */
    public int selectedPosition;

      /**
       * Sets only type; items and context stay null, so items must be assigned before the adapter
       * is attached because getItemCount reads it.
       */
      public MultiTypeOptionsAdapter(int i) {
        this.type = i;
    }
    
    /**
     * Builds a type 2 adapter with position 0 selected; the listener activity is kept in
     * imageLoader and the shared session config in host.
     */
    public MultiTypeOptionsAdapter(Activity context, ArrayList items, com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity listener) {
          this.type = 2;
        this.selectedPosition = 0;
        this.context = context;
        this.items = items;
        this.imageLoader = listener;
        this.host = AppSessionConfig.getInstance().config;
    }

    /**
     * Redraws the selected type 2 holder with the unselected borders and hidden tick; does nothing
     * for a negative selection or before a type 2 adapter has been attached.
     */
    public static void refreshSelectionBackground(MultiTypeOptionsAdapter multiTypeOptionsAdapter) {
        int integerPosition = multiTypeOptionsAdapter.selectedPosition;
        if (integerPosition < 0 || multiTypeOptionsAdapter.attachedRecyclerView == null) {
            return;
        }
        // Returns null for a position not currently laid out, which fails both instanceof checks
        // and leaves nothing to redraw.
        RecyclerView.ViewHolder viewHolder = ((RecyclerView) multiTypeOptionsAdapter.attachedRecyclerView).findViewHolderForAdapterPosition(integerPosition);
        if (viewHolder instanceof StaticOptionsViewHolder) {
            StaticOptionsViewHolder staticViewHolder = (StaticOptionsViewHolder) viewHolder;
            staticViewHolder.borderLayout.setBackgroundResource(DrawableIds.ob_cs_select_bkg_pattern_border_white_2_radius);
            staticViewHolder.defaultBorderLayout.setBackgroundResource(DrawableIds.ob_cs_bkg_pattern_border_default);
        } else if (viewHolder instanceof ColorViewHolder) {
            ColorViewHolder holder = (ColorViewHolder) viewHolder;
            holder.defaultBorderLayout.setBackgroundResource(DrawableIds.ob_cs_bkg_pattern_border_default);
            holder.colorLayout.setBackgroundResource(DrawableIds.ob_cs_select_bkg_pattern_border_white_2_radius);
            holder.selectedIcon.setVisibility(View.GONE);
        }
    }

    /**
     * The markers -2 and -3 are kept as they are; any other value is an item value, not a
     * position, looked up with indexOf, e.g. items [null, 0xFF0000] and i = 0xFF0000 give 1, while
     * a missing color gives -1.
     */
    public int selectPosition(int i) {
        if (i == -2) {
            this.selectedPosition = -2;
        } else if (i == -3) {
            this.selectedPosition = -3;
        } else {
            this.selectedPosition = this.items.indexOf(Integer.valueOf(i));
        }
        return this.selectedPosition;
    }

    /**
     * null clears the selection to -1 and 9999 selects position 0; any other value becomes the
     * index of an equal item, or -1 when absent.
     */
    public void setSelectedItem(Integer num) {
        if (num == null) {
            this.selectedPosition = -1;
        } else if (num.intValue() == 9999) {
            this.selectedPosition = 0;
        } else {
            this.selectedPosition = this.items.indexOf(num);
        }
    }

    @Override
    public final int getItemCount() {
        // Every type counts all items, including null entries that become the static row.
        switch (this.type) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // Types 1 and 2 return 1 for a null item, which onCreateViewHolder turns into the static
        // row, and 0 for a color; other types use the single default view type.
        switch (this.type) {
            case 1:
                return this.items.get(i) == null ? 1 : 0;
            case 2:
                return this.items.get(i) == null ? 1 : 0;
            default:
                return super.getItemViewType(i);
        }
    }

    private void attachRecycler(RecyclerView recyclerView) {
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Type 1 keeps the RecyclerView in host and type 2 in attachedRecyclerView, the field
        // refreshSelectionBackground reads; type 0 keeps nothing.
        switch (this.type) {
            case 0:
                return;
            case 1:
                this.host = recyclerView;
                return;
            case 2:
                this.attachedRecyclerView = recyclerView;
                return;
            default:
                super.onAttachedToRecyclerView(recyclerView);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.type) {
            case 0:
                // Inflates the background option card and caches its name text, thumbnail and
                // selection container in the holder.
                View inflateView = StringUtils.inflateView(viewGroup, R.layout.card_bg_opt_main, null);
                ItemViewHolder viewHolder = new ItemViewHolder(inflateView);
                viewHolder.textView = (TextView) inflateView.findViewById(R.id.bgOptName);
                viewHolder.imageView = (ImageView) inflateView.findViewById(R.id.stickerThumb);
                viewHolder.container = (LinearLayout) inflateView.findViewById(R.id.viewSelected);
                return viewHolder;
            case 1:
                // View type 0 is a color swatch; any other view type gets the static row holding
                // the picker and none-color cards.
                if (i == 0) {
                    View colorView = StringUtils.inflateView(viewGroup, R.layout.card_color_picker_new, null);
                    ColorSwatchViewHolder swatchHolder = new ColorSwatchViewHolder(colorView);
                    swatchHolder.colorPickerView = (CardView) colorView.findViewById(R.id.color_picker_view);
                    swatchHolder.colorLayout = (RelativeLayout) colorView.findViewById(R.id.layColor);
                    swatchHolder.selectedIcon = (ImageView) colorView.findViewById(R.id.imgSelectRight);
                    return swatchHolder;
                }
                View optionsView = StringUtils.inflateView(viewGroup, R.layout.color_static_options, null);
                StaticColorViewHolder staticOptionsHolder = new StaticColorViewHolder(optionsView);
                staticOptionsHolder.colorPickerCard = (CardView) optionsView.findViewById(R.id.cardColorPicker);
                staticOptionsHolder.noneColorCard = (CardView) optionsView.findViewById(R.id.cardNoneColor);
                staticOptionsHolder.noneColorLayout = (RelativeLayout) optionsView.findViewById(R.id.layNoneColor);
                return staticOptionsHolder;
            case 2:
                // Inflated with a null root, so the root's XML layout params are not applied and
                // RecyclerView supplies defaults.
                if (i == 0) {
                    return new ColorViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds5.ob_cs_bg_color_list, null));
                }
                AppSessionConfig.getInstance();
                return new StaticOptionsViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(LayoutIds5.ob_cs_bg_static_options, null));
            default:
                // Any other type inflates the aspect-ratio card and caches its image, selection
                // container and name view.
                View inflateView2 = StringUtils.inflateView(viewGroup, R.layout.card_canvas_ratio_main, null);
                final RatioViewHolder ratioHolder = new RatioViewHolder(inflateView2);
                ratioHolder.imageView = (ImageView) ratioHolder.itemView.findViewById(R.id.ratioImage);
                ratioHolder.container = (LinearLayout) ratioHolder.itemView.findViewById(R.id.laySelected);
                ratioHolder.nameView = (TextView) ratioHolder.itemView.findViewById(R.id.ratioName);
                RelativeLayout relativeLayout = (RelativeLayout) ratioHolder.itemView.findViewById(R.id.relative);
                return ratioHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        switch (this.type) {
            case 0:
                ItemViewHolder holder = (ItemViewHolder) viewHolder;
                // Type 0 items must be GradientSettings, or this cast throws.
                GradientSettings gradientSettings = (GradientSettings) this.items.get(i);
                TextView textView = holder.textView;
                ImageView imageView = holder.imageView;
                textView.setText(gradientSettings.label);
                // Any failure while setting the image falls back to the plain white drawable
                // instead of aborting the bind.
                try {
                    // position holds a drawable resource id; bg_white is set directly on the view,
                    // while any other id goes through the ImageLoader.
                    int position = gradientSettings.position;
                    if (position == R.drawable.bg_white) {
                        imageView.setImageResource(R.drawable.bg_white);
                        imageView.setBackgroundResource(R.drawable.bg_white);
                    } else {
                        ((ImageLoader) this.imageLoader).loadResource(imageView, position);
                    }
                } catch (Throwable th) {
                    imageView.setImageResource(R.drawable.bg_white);
                    th.printStackTrace();
                }
                imageView.setOnClickListener(new ClickDispatcher(this, 1, holder, gradientSettings));
                int i2 = this.selectedPosition;
                View view = holder.container;
                // The selected row gets the blue rounded background, and when that row is position
                // 0 its image is also swapped for coll_bg_blur_click.
                if (i2 == i) {
                    if (i2 == 0) {
                        imageView.setImageResource(R.drawable.coll_bg_blur_click);
                    }
                    view.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                    return;
                }
                // Unselected rows get a transparent background so that a recycled holder drops any
                // earlier highlight.
                view.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.trans));
                return;
            case 1:
                // Swatch rows paint the Integer item color on the card; the selected row shows the
                // pattern border and the tick icon.
                if (viewHolder instanceof ColorSwatchViewHolder) {
                    ColorSwatchViewHolder colorViewHolder = (ColorSwatchViewHolder) viewHolder;
                    Object obj = this.items.get(i);
                    colorViewHolder.getClass();
                    Integer num = (Integer) obj;
                    colorViewHolder.colorPickerView.setCardBackgroundColor(num.intValue());
                    int selectedPosition = this.selectedPosition;
                    ImageView imageView2 = colorViewHolder.selectedIcon;
                    View view2 = colorViewHolder.colorLayout;
                    if (selectedPosition == i) {
                        view2.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                        imageView2.setVisibility(View.VISIBLE);
                    } else {
                        view2.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.trans));
                        imageView2.setVisibility(View.GONE);
                    }
                    colorViewHolder.itemView.setOnClickListener(new ColorOptionClickListener(this, 0));
                    return;
                }
                // Otherwise this is the static row, highlighted only when selectedPosition holds
                // the -3 marker that selectPosition(-3) sets.
                StaticColorViewHolder staticColorViewHolder = (StaticColorViewHolder) viewHolder;
                if (this.selectedPosition == -3) {
                    staticColorViewHolder.noneColorLayout.setBackgroundResource(R.drawable.select_bkg_pattern_border);
                } else {
                    staticColorViewHolder.noneColorLayout.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.trans));
                }
                ColorOptionClickListener onClickListener = new ColorOptionClickListener(this, 1);
                staticColorViewHolder.colorPickerCard.setOnClickListener(onClickListener);
                ColorOptionClickListener listener = new ColorOptionClickListener(this, 2);
                staticColorViewHolder.noneColorCard.setOnClickListener(listener);
                return;
            case 2:
                // Type 2 swatches also switch the outer border to the deselected style when
                // selected; the unselected branch sets the same three views that
                // refreshSelectionBackground resets.
                if (viewHolder instanceof ColorViewHolder) {
                    ColorViewHolder holder2 = (ColorViewHolder) viewHolder;
                    Integer num2 = (Integer) this.items.get(i);
                    holder2.colorPickerView.setCardBackgroundColor(num2.intValue());
                    int i3 = this.selectedPosition;
                    ImageView imageView3 = holder2.selectedIcon;
                    View view3 = holder2.defaultBorderLayout;
                    View view4 = holder2.colorLayout;
                    if (i3 == i) {
                        view4.setBackgroundResource(DrawableIds.ob_cs_select_bkg_pattern_border);
                        view3.setBackgroundResource(DrawableIds.ob_cs_bkg_pattern_border_disselected);
                        imageView3.setVisibility(View.VISIBLE);
                    } else {
                        view4.setBackgroundResource(DrawableIds.ob_cs_select_bkg_pattern_border_white_2_radius);
                        imageView3.setVisibility(View.GONE);
                        view3.setBackgroundResource(DrawableIds.ob_cs_bkg_pattern_border_default);
                    }
                    holder2.itemView.setOnClickListener(new ItemClickListener2(this, i, holder2, 4));
                    return;
                }
                final StaticOptionsViewHolder staticHolder = (StaticOptionsViewHolder) viewHolder;
                AppSessionConfig appSessionConfig = AppSessionConfig.getInstance();
                // Badge and overlay show only when notificationsEnabled is false and trial is
                // true; false with trial false, or notificationsEnabled true, hides both.
                if (!appSessionConfig.notificationsEnabled) {
                    AppSessionConfig appSessionConfig2 = AppSessionConfig.getInstance();
                    if (appSessionConfig2.trial) {
                        staticHolder.badgeView.setVisibility(View.VISIBLE);
                        staticHolder.badgeOverlay.setVisibility(View.VISIBLE);
                    } else {
                        staticHolder.badgeView.setVisibility(View.GONE);
                        staticHolder.badgeOverlay.setVisibility(View.GONE);
                    }
                } else {
                    AppSessionConfig appSessionConfig3 = AppSessionConfig.getInstance();
                    if (!appSessionConfig3.notificationsEnabled) {
                        staticHolder.badgeView.setVisibility(View.VISIBLE);
                        staticHolder.badgeOverlay.setVisibility(View.VISIBLE);
                    } else {
                        staticHolder.badgeView.setVisibility(View.GONE);
                        staticHolder.badgeOverlay.setVisibility(View.GONE);
                    }
                }
                // A selected static row uses the same border pair as a selected swatch.
                if (this.selectedPosition == i) {
                    staticHolder.borderLayout.setBackgroundResource(DrawableIds.ob_cs_select_bkg_pattern_border);
                    staticHolder.defaultBorderLayout.setBackgroundResource(DrawableIds.ob_cs_bkg_pattern_border_disselected);
                } else {
                    staticHolder.borderLayout.setBackgroundResource(DrawableIds.ob_cs_select_bkg_pattern_border_white_2_radius);
                    staticHolder.defaultBorderLayout.setBackgroundResource(DrawableIds.ob_cs_bkg_pattern_border_default);
                }
                StaticOptionClickListener listener2 = new StaticOptionClickListener(this, 0);
                staticHolder.clearButton.setOnClickListener(listener2);
                ItemClickListener2 listener3 = new ItemClickListener2(this, i, staticHolder, 5);
                staticHolder.optionLayout.setOnClickListener(listener3);
                StaticOptionClickListener listener4 = new StaticOptionClickListener(this, 1);
                staticHolder.pickerButton.setOnClickListener(listener4);
                return;
            default:
                RatioViewHolder ratioHolder = (RatioViewHolder) viewHolder;
                RatioOption ratioOption;
                String str;
                int selected;
                // Each failing stage prints its error and ends the bind early, e.g. a
                // non-RatioOption item stops before the border, image or click listener are set.
                try {
                    ratioOption = (RatioOption) this.items.get(i);
                    str = ratioOption.getImage();
                    ratioHolder.nameView.setText(ratioOption.getRatio());
                    selected = this.selectedPosition;
                } catch (Throwable th4) {
                    th4.printStackTrace();
                    return;
                }
                View container = ratioHolder.container;
                try {
                    if (selected == i) {
                        container.setBackgroundResource(R.drawable.select_ratio_border);
                    } else {
                        container.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.trans));
                    }
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
                ImageLoader loader = (ImageLoader) this.imageLoader;
                try {
                    // An image is loaded only when a loader exists and the path is non-empty; a
                    // null path throws, is caught below and skips the click listener.
                    if (loader != null && !str.isEmpty()) {
                        loader.load(ratioHolder.imageView, str, new ClickCallback(6, this, ratioHolder));
                    }
                    ratioHolder.itemView.setOnClickListener(new MultiModeClickListener(this, ratioOption, 2));
                    return;
                } catch (Throwable th3) {
                    th3.printStackTrace();
                    return;
                }
        }
    }

    /**
     * Set only when a type 2 adapter is attached; refreshSelectionBackground casts it to
     * RecyclerView.
     */
    public Object attachedRecyclerView;
}
