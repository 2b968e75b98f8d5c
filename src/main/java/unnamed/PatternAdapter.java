/*
 * Shows the merge screen's pattern grid. Each item is an asset path that PatternFragment fills in,
 * loaded through Glide from the asset URL. The current pattern gets a tick. PatternFragment sets
 * selectedItem and calls notifyDataSetChanged in its refresh(), and a tap sends the row's path
 * back to fragment.onPatternClick.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * The pattern list of the merge screen's pattern tab (PatternFragment): one PatternViewHolder per
 * pattern image (an asset path), the current one marked. A tap goes to fragment.onPatternClick.
 */
public final class PatternAdapter extends RecyclerView.Adapter<PatternViewHolder> {
    public final PatternFragment fragment;
    public final ArrayList<String> items = new ArrayList<>();
    /**
     * Compared with equals against each item; the empty default marks no row unless an item is
     * itself empty.
     */
    public String selectedItem = "";

    public PatternAdapter(PatternFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public PatternViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ob_cs_bg_static_options, parent, false);
        return new PatternViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(PatternViewHolder holder, int position) {
        final String item = items.get(position);
        if (holder.imagePattern != null) {
            Glide.with(holder.imagePattern).load("file:///android_asset/" + item).into(holder.imagePattern);
        }
        if (holder.progressBar != null) {
            // The row layout's progress bar is always hidden here; asset loads don't show one.
            holder.progressBar.setVisibility(View.GONE);
        }
        if (holder.selectRightImage != null) {
            holder.selectRightImage.setVisibility(item.equals(selectedItem) ? View.VISIBLE : View.GONE);
        }
        // Uses the captured item rather than the holder's position at click time, so the tapped
        // path is the one this row was bound with.
        holder.itemView.setOnClickListener(view -> fragment.onPatternClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
