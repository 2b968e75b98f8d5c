/*
 * Lists font families in a RecyclerView, showing each family as a nested list of its fonts. A null
 * entry stands for a get-more button row. Each family row gets a new FontThemeAdapter, laid out
 * vertically in portrait and horizontally otherwise. That adapter shares the outer RecyclerView
 * and the font listener. The static selected category and font positions in ArgChecks decide where
 * each nested list scrolls after binding.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

public final class FontListAdapter extends RecyclerView.Adapter {

    public final Activity activity;
    public PlayerControls fontListener;

    public final PremiumFlow fragmentHost;

    public final ArrayList<FontFamily2> items;
    /**
     * This is set once from the orientation at construction; later orientation changes do not
     * update it.
     */
    public boolean isPortrait = true;

    public final RecyclerView recyclerView;

    public FontListAdapter(PremiumFlow premiumFlow, Activity activity, ArrayList<FontFamily2> items, RecyclerView recyclerView) {
        this.fragmentHost = premiumFlow;
        new ArrayList();
        this.activity = activity;
        this.items = items;
        this.recyclerView = recyclerView;
        this.isPortrait = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public final int getItemCount() {
        ArrayList<FontFamily2> arrayList = this.items;
        // A null list counts as empty.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 marks a null entry, the get-more row; type 0 is a font family.
        return this.items.get(i) == null ? 1 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // The get-more row only gets a click listener. Holders of any other class are left
        // untouched.
        if (!(holder instanceof FontViewHolder)) {
            if (holder instanceof TextItemHolder) {
                ((TextItemHolder) holder).textView.setOnClickListener(new HeaderClickListener(this, 11));
                return;
            }
            return;
        }
        try {
            FontViewHolder fontListHolder = (FontViewHolder) holder;
            FontFamily2 category = this.items.get(i);
            // Portrait stacks a family's fonts vertically; any other orientation lays them out
            // horizontally.
            if (this.isPortrait) {
                Activity activity = this.fragmentHost.activity;
                fontListHolder.recyclerView.setLayoutManager(new LinearLayoutManager(fontListHolder.recyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
            } else {
                Activity activity2 = this.fragmentHost.activity;
                fontListHolder.recyclerView.setLayoutManager(new LinearLayoutManager(fontListHolder.recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            }
            Activity activity3 = this.activity;
            ArrayList<FontInfo2> fontList = category.getFontList();
            RecyclerView recyclerView = this.recyclerView;
            // A new nested adapter is built on every bind and wired by direct field assignment.
            // The showFontName value set here is overwritten from the orientation below.
            FontThemeAdapter fontThemeAdapter = new FontThemeAdapter(0);
            fontThemeAdapter.showFontName = true;
            fontThemeAdapter.activity = activity3;
            fontThemeAdapter.items = fontList;
            fontThemeAdapter.selectedThemes = recyclerView;
            fontThemeAdapter.selectedHolder = fontListHolder;
            activity3.getAssets();
            fontThemeAdapter.showFontName = activity3.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            fontThemeAdapter.imageLoader = this.fontListener;
            fontListHolder.recyclerView.setAdapter(fontThemeAdapter);
            // -1 means no font is selected, so nothing scrolls. Otherwise the selected category's
            // row scrolls to the selected font and every other row scrolls back to its start.
            if (ArgChecks.selectedFontPosition == -1) {
                return;
            }
            if (ArgChecks.selectedCategoryPosition != fontListHolder.getAdapterPosition()) {
                fontListHolder.recyclerView.smoothScrollToPosition(0);
            } else {
                fontListHolder.recyclerView.smoothScrollToPosition(ArgChecks.selectedFontPosition);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 0 inflates the font family card with its nested list; any other type inflates
        // the get-more card.
        if (i == 0) {
            View view = MiscUtils.inflateView(viewGroup, R.layout.card_font_vertical_font_list, viewGroup, false);
            FontViewHolder fontListHolder = new FontViewHolder(view);
            fontListHolder.recyclerView = (RecyclerView) view.findViewById(R.id.listAllFont);
            return fontListHolder;
        }
        View view = MiscUtils.inflateView(viewGroup, R.layout.card_font_more, viewGroup, false);
        TextItemHolder moreHolder = new TextItemHolder(view);
        moreHolder.textView = (TextView) view.findViewById(R.id.btnGetMore);
        return moreHolder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
