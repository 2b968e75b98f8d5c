package unnamed;

import android.app.Activity;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The industries of the settings screen's industry-preference dialog. A tap on a row goes to
 * ClickDispatcher kind 9: it ticks or unticks the row (free users may keep two; a third opens the
 * premium sheet once per showPrompt), and the row holding ApiUrls.defaultCatalogId ("suggest an
 * industry") goes to listener.onItemClick(defaultCatalogId). TaskRunner kind 14 re-arms showPrompt.
 */
public final class IndustryPreferenceAdapter extends RecyclerView.Adapter<IndustryPreferenceHolder> {
    public final Activity activity;
    public final ArrayList<IndustryPreference> items;
    public ItemClickListener4 listener;
    /** The premium sheet is offered at most once until TaskRunner kind 14 sets this again. */
    public Boolean showPrompt = Boolean.TRUE;

    public IndustryPreferenceAdapter(Activity activity, ArrayList<IndustryPreference> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public IndustryPreferenceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckedTextView row = new CheckedTextView(parent.getContext());
        TypedValue checkMark = new TypedValue();
        parent.getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, checkMark, true);
        if (checkMark.resourceId != 0) {
            row.setCheckMarkDrawable(checkMark.resourceId);
        }
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new IndustryPreferenceHolder(row);
    }

    @Override
    public void onBindViewHolder(IndustryPreferenceHolder holder, int position) {
        IndustryPreference preference = this.items.get(position);
        holder.bind(preference, new ClickDispatcher(this, position, holder, preference, 9));
    }

    @Override
    public int getItemCount() {
        return this.items != null ? this.items.size() : 0;
    }
}
