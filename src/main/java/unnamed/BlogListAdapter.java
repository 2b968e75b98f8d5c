/*
 * An abstract RecyclerView adapter that builds its rows in code rather than inflating layouts,
 * with two row types chosen by whether an entry in items is null. Entry rows parse the entry's
 * title as JSON into a TextItem, which supplies the shown text, an optional size in sp and an
 * optional colour string. Because holders are recycled, each bind first restores the defaults
 * captured in EntryHolder and only then applies the item's style. Subclasses supply only
 * clickKind, which each bind passes with the adapter and the entry into a fresh
 * MultiClickListener.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * The learn entries of a help page: a picture and the title text per row; a null entry is the
 * "loading more" row. items is what is shown, loadedItems everything loaded (the search filters
 * items from it, ConfigurableTextWatcher kinds 2/3, and reports to listener whether anything is
 * left). A tap goes through MultiClickListener (clickKind) to blogClickListener.
 */
public abstract class BlogListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of a non-null entry; a null entry in items gives TYPE_LOADING.
     */
    private static final int TYPE_ENTRY = 0;
    private static final int TYPE_LOADING = 1;

    public final ArrayList<BlogItem> items = new ArrayList<>();
    public final ArrayList<BlogItem> loadedItems = new ArrayList<>();
    public String searchQuery = "";
    public OnItemCheckedListener listener;
    public BlogClickListener blogClickListener;
    public GlideImageLoader imageLoader;

    /** MultiClickListener kind of this list's rows. */
    public abstract int clickKind();

    /** The entry title is a JSON text item; an unparsable or empty title gives an empty item. */
    public static TextItem getTextItem(String title) {
        // Stays null when the title is null or empty, or when parsing throws, so the return below
        // always yields a non-null TextItem.
        TextItem item = null;
        try {
            if (title != null && !title.isEmpty()) {
                item = new Gson().fromJson(title, TextItem.class);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return item != null ? item : new TextItem();
    }

    public static TextItem parseTextItem(String title) {
        return getTextItem(title);
    }

    public static TextItem parseTextStyle(String title) {
        return getTextItem(title);
    }

    @Override
    public int getItemViewType(int position) {
        return this.items.get(position) == null ? TYPE_LOADING : TYPE_ENTRY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 12 dp converted to pixels; at density 2.0 this is 24 px, making the square thumbnail
        // below 6 × 24 = 144 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        if (viewType == TYPE_LOADING) {
            row.setGravity(Gravity.CENTER);
            row.addView(new ProgressBar(context));
            // ViewHolder is abstract, so an empty anonymous subclass wraps the spinner row, which
            // binds nothing.
            return new RecyclerView.ViewHolder(row) {
            };
        }
        int size = padding * 6;
        ImageView thumb = new ImageView(context);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(thumb, new LinearLayout.LayoutParams(size, size));
        TextView title = new TextView(context);
        title.setPadding(padding, 0, 0, 0);
        // Zero width with weight 1 lets the title take whatever width the thumbnail leaves.
        row.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return new EntryHolder(row, thumb, title);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading rows use the anonymous holder and have nothing to bind.
        if (!(holder instanceof EntryHolder)) {
            return;
        }
        EntryHolder row = (EntryHolder) holder;
        BlogItem item = this.items.get(position);
        TextItem text = getTextItem(item.getTitle());
        row.title.setText(text.getTextValue() != null ? text.getTextValue() : "");
        // Only a positive size from the JSON applies; otherwise the holder's original pixel size
        // is restored so a recycled row does not keep an earlier entry's size.
        if (text.getTextSize() != null && text.getTextSize() > 0) {
            row.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, text.getTextSize());
        } else {
            row.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, row.defaultTextSize);
        }
        // Reset before the optional colour, so a missing or unparsable colour string leaves the
        // default colours.
        row.title.setTextColor(row.defaultTextColors);
        try {
            if (text.getTextColor() != null && !text.getTextColor().isEmpty()) {
                row.title.setTextColor(android.graphics.Color.parseColor(text.getTextColor()));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        if (this.imageLoader != null) {
            this.imageLoader.loadImage(row.thumb, item.getThumbnailImg());
        }
        // Rebound on every bind so a recycled row's tap refers to its current entry.
        row.itemView.setOnClickListener(new MultiClickListener(clickKind(), this, item));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    static final class EntryHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView title;
        final float defaultTextSize;
        final ColorStateList defaultTextColors;

        EntryHolder(LinearLayout row, ImageView thumb, TextView title) {
            super(row);
            this.thumb = thumb;
            this.title = title;
            // Captured when the holder is created, before any bind alters the title's size or
            // colours.
            this.defaultTextSize = title.getTextSize();
            this.defaultTextColors = title.getTextColors();
        }
    }
}
