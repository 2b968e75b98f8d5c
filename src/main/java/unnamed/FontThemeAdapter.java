/*
 * RecyclerView adapter with two modes set by the constructor's viewType: 0 lists fonts, and any
 * other value lists themes. In font mode each row is drawn in its own typeface, loaded from an
 * asset or a file and cached on its FontInfo2, and a tap sends that typeface to fontClickListener
 * or else to a PlayerControls held in imageLoader. Which font is highlighted lives in two statics
 * shared by all instances, matched against the tab holder in selectedHolder. In theme mode,
 * viewType 1 makes row 0 a none card and the rest thumbnail cards with a pro badge, and selectItem
 * moves the single selection.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Objects;

public final class FontThemeAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * This is the adapter mode, not a row type: 0 is font mode, and getItemViewType derives the
     * row types from it separately.
     */
    public final int viewType;
    /**
     * Holds FontInfo2 rows in font mode and ThemeType rows otherwise. It must be set before the
     * adapter is attached, since getItemCount reads its size.
     */
    public ArrayList items;
    public Activity activity;
    /**
     * When false, font rows keep the layout's own text and margins; only their typeface and color
     * change.
     */
    public boolean showFontName;
    /**
     * List of selected theme names. A pro theme whose name is in it hides its badge even without a
     * purchase.
     */
    public Object selectedThemes;
    /**
     * Theme mode casts this to GlideImageLoader to load thumbnails; font mode uses it as the
     * PlayerControls fallback target for taps.
     */
    public Object imageLoader;

    /**
     * In font mode this is the tab-row holder whose adapter position is compared with
     * selectedTabPosition to decide whether this list shows the highlight. It must be set before
     * font rows are bound.
     */
    public Object selectedHolder;

    /**
     * Font mode: the tab (adapter position of the tab row in selectedHolder) and the font position
     * last picked. In the first commit these were statics of the text editor's R8-merged hub
     * (ArgChecks.selectedTabPosition / selectedFontIndex); the design editor may join them there.
     */
    public static int selectedTabPosition = -1;
    /**
     * Both statics start at -1, so no row is highlighted until the first tap.
     */
    public static int selectedFontIndex = -1;

    /** Font mode: receives the picked font (first commit: ClickDispatcher kind 17 → PlayerControls). */
    public interface OnFontClickListener {
        void onFontClick(String fontUrl, Typeface typeface);
    }

    /**
     * When set, this takes priority over the PlayerControls fallback in imageLoader.
     */
    public OnFontClickListener fontClickListener;

    public FontThemeAdapter(int viewType) {
        this.viewType = viewType;
    }

    public static Typeface loadTypeface(Activity context, String url) {
        try {
            if (url.startsWith("fonts/")) {
                return Typeface.createFromAsset(context.getAssets(), url);
            } else {
                return Typeface.createFromFile(url.replace("file://", ""));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            return Typeface.DEFAULT;
        }
    }

    /**
     * Sets only the top and bottom margins and zeroes left and right. Views without margin params
     * are left as they are.
     */
    public static void setVerticalMargins(TextView view, int top, int bottom) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(0, top, 0, bottom);
        view.requestLayout();
    }

    public void selectItem(int position, ArrayList selectedThemes) {
        // Negative positions are ignored. A position past the end still clears every selected
        // flag, but it skips the redraw and leaves selectedThemes unchanged.
        if (position < 0) {
            return;
        }

        ArrayList itemList = this.items;

        try {
            // Deselect all items first
            for (ThemeType theme : (ArrayList<ThemeType>) itemList) {
                theme.setSelected(false);
            }

            if (itemList.size() > position) {
                ThemeType currentTheme = (ThemeType) itemList.get(position);
                // After the clear the item is always unselected, so this toggle always selects it;
                // tapping the already selected row keeps it selected.
                currentTheme.setSelected(!currentTheme.isSelected());
                this.selectedThemes = selectedThemes;
                notifyDataSetChanged();
            }
        } catch (Throwable t) {
            if (FirebaseCrashlytics.getInstance() != null) {
                FirebaseCrashlytics.getInstance()
                        .log("ThemeAdapterMarketing Video maker:- ThemeAdapter ArrayIndexOutOfBound occurred !! ");
                FirebaseCrashlytics.getInstance().recordException(t);
            }
        }
    }

    /**
     * A font row was tapped: its typeface (cached on the item, else loaded from its URL) goes to
     * fontClickListener, the position is recorded and the rows are redrawn so the highlight moves.
     */
    private void onFontClick(FontInfo2 fontInfo, FontViewHolder fontViewHolder) {
        int position = fontViewHolder.getAdapterPosition();
        // -1 means the holder no longer has an adapter position, so the tap is dropped.
        if (position == -1) {
            return;
        }
        Typeface typeface = fontInfo.getTypeface() != null ? fontInfo.getTypeface()
                : loadTypeface(this.activity, fontInfo.getFontUrl());
        if (typeface == null) {
            return;
        }
        // The tab's position is captured at tap time so that onBindViewHolder highlights rows only
        // in the list whose tab matches.
        if (this.selectedHolder instanceof androidx.recyclerview.widget.RecyclerView.ViewHolder) {
            selectedTabPosition = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) this.selectedHolder).getAdapterPosition();
        }
        selectedFontIndex = position;
        if (fontClickListener != null) {
            fontClickListener.onFontClick(fontInfo.getFontUrl(), typeface);
        } else if (this.imageLoader instanceof PlayerControls) {
            // FontListAdapter gives its font listener here (first commit: ClickDispatcher kind 17 → onTypefaceSelected).
            ((PlayerControls) this.imageLoader).onTypefaceSelected(fontInfo.getFontUrl(), typeface);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // In viewType 1, row 0 is type 0 (the none card) and every other row is type 1. Other
        // modes fall back to the default type 0, so outside font mode every row there binds as a
        // none card.
        int type;
        switch (this.viewType) {
            case 1: {
                if (position == 0) {
                    type = 0;
                    break;
                } else {
                    type = 1;
                }
                break;
            }
            default: {
                type = super.getItemViewType(position);
                break;
            }
        }
        return type;
    }

    @Override
    public final int getItemCount() {
        int count;
        switch (this.viewType) {
            case 0:
                count = items.size();
                break;
            default:
                count = items.size();
                break;
        }
        return count;
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        ThemeType themeType;
        LinearViewHolder linearViewHolder;
        int itemViewType;
        switch (this.viewType) {
            case 0: {
                FontViewHolder fontViewHolder = (FontViewHolder) holder;
                ArrayList items = this.items;
                FontInfo2 fontInfo = (FontInfo2) items.get(position);
                androidx.recyclerview.widget.RecyclerView.ViewHolder mainPopTabHolder = (androidx.recyclerview.widget.RecyclerView.ViewHolder) this.selectedHolder;
                // A row is highlighted only when this adapter's tab holder sits at the recorded
                // tab position and the row is the recorded font. For example, tab 2 with font 5
                // colors row 5 only in the list under tab 2; every other row gets the normal tab
                // color.
                int focusedTab = selectedTabPosition;

                int holderAdapterPosition = mainPopTabHolder.getAdapterPosition();
                if (holderAdapterPosition == focusedTab) {
                    int focusedFont = selectedFontIndex;
                    if (focusedFont == position) {
                        int color = ContextCompat.getColor(this.activity, R.color.editorSelectedFontColor);
                        fontViewHolder.titleText.setTextColor(color);
                    } else {
                        int color = ContextCompat.getColor(this.activity, R.color.editorTabTextColor);
                        fontViewHolder.titleText.setTextColor(color);
                    }
                } else {
                    int color = ContextCompat.getColor(this.activity, R.color.editorTabTextColor);
                    fontViewHolder.titleText.setTextColor(color);
                }

                try {
                    // A typeface cached on the item is reused. Otherwise it is loaded once and
                    // stored on the item, so later binds and taps skip loading it again.
                    if (fontInfo.getTypeface() != null) {
                        fontViewHolder.titleText.setTypeface(fontInfo.getTypeface());
                    } else {
                        Typeface typeface = loadTypeface(this.activity, fontInfo.getFontUrl());
                        if (typeface != null) {
                            fontViewHolder.titleText.setTypeface(typeface);
                            fontInfo.setTypeface(typeface);
                        }
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                if (this.showFontName) {
                    fontViewHolder.titleText.setText(fontInfo.getFontName());
                    // Converts 20 dp to pixels; at density 3.0 that gives 60 px.
                    float density = this.activity.getResources().getDisplayMetrics().density;
                    int margin = Math.round(density * 20.0F);
                    // Only visible titles get outer margins: a single-row list gets both, the
                    // first row gets top, the last row gets bottom, and the rest get none. Every
                    // branch sets margins, so recycled holders do not keep stale ones.
                    if (position == 0 && position == items.size() - 1 && fontViewHolder.titleText.getVisibility() == View.VISIBLE) {
                        setVerticalMargins(fontViewHolder.titleText, margin, margin);
                    } else if (position == 0 && fontViewHolder.titleText.getVisibility() == View.VISIBLE) {
                        setVerticalMargins(fontViewHolder.titleText, margin, 0);
                    } else if (position == items.size() - 1 && fontViewHolder.titleText.getVisibility() == View.VISIBLE) {
                        setVerticalMargins(fontViewHolder.titleText, 0, margin);
                    } else {
                        setVerticalMargins(fontViewHolder.titleText, 0, 0);
                    }
                }

                // The listener captures this row's FontInfo2 but reads the adapter position again
                // at tap time.
                fontViewHolder.itemView.setOnClickListener(v -> onFontClick(fontInfo, fontViewHolder));
                break;
            }

            default: {
                // Theme mode branches on the holder's row type, which getItemViewType derived from
                // viewType.
                itemViewType = holder.getItemViewType();
                Activity activity = this.activity;
                ArrayList items = this.items;
                switch (itemViewType) {
                    case 0:
                        themeType = (ThemeType) items.get(position);
                        if (themeType.isSelected()) {
                            linearViewHolder = (LinearViewHolder) holder;
                            // Selected rows get the rounded blue background, and others are reset
                            // to transparent because holders are recycled.
                            linearViewHolder.layout.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                        } else {
                            linearViewHolder = (LinearViewHolder) holder;
                            int color = ContextCompat.getColor(activity, R.color.trans);
                            linearViewHolder.layout.setBackgroundColor(color);
                        }
                        // DelayedItemClickListener kind 1 serves the none row, while theme cards
                        // use kind 0.
                        holder.itemView.setOnClickListener(new DelayedItemClickListener(this, holder, themeType, 1));
                        break;
                    case 1:
                        try {
                            Objects.toString(items.get(position));
                            ThemeType theme = (ThemeType) items.get(position);
                            ((TemplateViewHolder) holder).loadingBar.setVisibility(View.VISIBLE);

                            int type = theme.getType();
                            int thumbnailDrawable = 0;
                            boolean isProTheme = false;

                            // The type picks which theme object supplies the thumbnail and pro
                            // flag: -1 uses a built-in none image, 0 getThemes, 1 getThemes3D and
                            // 2 getThemenone. Any other type hides the badge and leaves
                            // thumbnailDrawable at 0.
                            switch (type) {
                                case -1:
                                    ((TemplateViewHolder) holder).badge.setVisibility(View.GONE);
                                    thumbnailDrawable = R.drawable.ic_video_none;
                                    break;

                                case 0:
                                    thumbnailDrawable = theme.getThemes().getThemeDrawable();

                                    String themeName = theme.findThemeNameFromType();
                                    isProTheme = theme.getThemes().isPro();

                                    boolean isSelected = false;
                                    ArrayList currList = (ArrayList) this.selectedThemes;
                                    if (currList != null && currList.contains(themeName)) {
                                        isSelected = true;
                                    }

                                    AppPreferences.getInstance().isPurchased();
                                    Objects.toString((ArrayList) this.selectedThemes);

                                    // The pro badge shows only for a pro theme when nothing is
                                    // purchased and the theme's name is not already in
                                    // selectedThemes. For example, a pro 3D theme the user has
                                    // already chosen shows no badge.
                                    if (isProTheme && !AppPreferences.getInstance().isPurchased() && !isSelected) {
                                        ((TemplateViewHolder) holder).badge.setVisibility(View.VISIBLE);
                                    } else {
                                        ((TemplateViewHolder) holder).badge.setVisibility(View.GONE);
                                    }
                                    break;

                                case 1:
                                    thumbnailDrawable = theme.getThemes3D().getThemeDrawable();


                                    String current3dThemeName = theme.findThemeNameFromType();
                                    isProTheme = theme.getThemes3D().isPro();

                                    boolean isAlreadySelected = false;
                                    ArrayList userSelectedThemes = (ArrayList) this.selectedThemes;
                                    if (userSelectedThemes != null && userSelectedThemes.contains(current3dThemeName)) {
                                        isAlreadySelected = true;
                                    }

                                    AppPreferences.getInstance().isPurchased();
                                    Objects.toString((ArrayList) this.selectedThemes);

                                    if (isProTheme && !AppPreferences.getInstance().isPurchased() && !isAlreadySelected) {
                                        ((TemplateViewHolder) holder).badge.setVisibility(View.VISIBLE);
                                    } else {
                                        ((TemplateViewHolder) holder).badge.setVisibility(View.GONE);
                                    }
                                    break;

                                case 2:
                                    thumbnailDrawable = theme.getThemenone().getThemeDrawable();
                                    String genericThemeName = theme.findThemeNameFromType();
                                    isProTheme = theme.getThemenone().isPro();

                                    boolean isUiSelected = false;
                                    ArrayList genericThemeChoices = (ArrayList) this.selectedThemes;
                                    if (genericThemeChoices != null && genericThemeChoices.contains(genericThemeName)) {
                                        isUiSelected = true;
                                    }

                                    AppPreferences.getInstance().isPurchased();
                                    Objects.toString((ArrayList) this.selectedThemes);

                                    if (isProTheme && !AppPreferences.getInstance().isPurchased() && !isUiSelected) {
                                        ((TemplateViewHolder) holder).badge.setVisibility(View.VISIBLE);
                                    } else {
                                        ((TemplateViewHolder) holder).badge.setVisibility(View.GONE);
                                    }
                                    break;

                                default:
                                    ((TemplateViewHolder) holder).badge.setVisibility(View.GONE);
                                    break;
                            }

                            // The card background follows the ThemeType selected flag set by
                            // selectItem. The thumbnail then loads through GlideImageLoader with
                            // an ImageLoadCallback5 of kind 2.
                            if (theme.isSelected()) {
                                ((TemplateViewHolder) holder).container.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                            } else {
                                ((TemplateViewHolder) holder).container.setBackgroundColor(ContextCompat.getColor(activity, R.color.trans));
                            }

                            ((GlideImageLoader) this.imageLoader).loadResource(((TemplateViewHolder) holder).thumbnail, thumbnailDrawable, new ImageLoadCallback5(holder, 2));
                            holder.itemView.setOnClickListener(new DelayedItemClickListener(this, holder, theme, 0));
                        } catch (Throwable e) {
                            // Errors while binding a card are printed and swallowed, which can
                            // leave the card partly bound.
                            e.printStackTrace();
                        }
                        break;
                }
            }
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        androidx.recyclerview.widget.RecyclerView.ViewHolder vH;

        // Font mode always inflates card_font_item. Theme mode inflates the none card for row type
        // 0 and the thumbnail card for any other row type.
        switch (this.viewType) {
            case 0:
                View fontView = MiscUtils.inflateView(viewGroup, R.layout.card_font_item, viewGroup, false);
                FontViewHolder fontHolder = new FontViewHolder(fontView);
                // Each holder's views are looked up once here and stored on the holder, so binding
                // never calls findViewById.
                fontHolder.titleText = fontView.findViewById(R.id.txtFontName);
                vH = fontHolder;
                break;
            default:
                if (viewType == 0) {
                    View noneView = MiscUtils.inflateView(viewGroup, R.layout.card_video_theme_none, viewGroup, false);
                    LinearViewHolder noneHolder = new LinearViewHolder(noneView);
                    noneHolder.layout = noneView.findViewById(R.id.viewSelected);
                    vH = noneHolder;
                } else {
                    View themeView = MiscUtils.inflateView(viewGroup, R.layout.card_video_theme, viewGroup, false);
                    TemplateViewHolder themeHolder = new TemplateViewHolder(themeView);
                    themeHolder.container = themeView.findViewById(R.id.viewSelected);
                    themeHolder.thumbnail = themeView.findViewById(R.id.stickerThumb);
                    themeHolder.loadingBar = themeView.findViewById(R.id.progressBar);
                    themeHolder.badge = themeView.findViewById(R.id.proLabel);
                    vH = themeHolder;
                }
        }

        return vH;
    }
}
