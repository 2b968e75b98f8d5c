/*
 * Shows a RecyclerView of tag chips inflated from card_tag, and reports taps to an optional
 * listener. Each row's label view is looked up once when the row is created.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Popular-tag chips of HomeFeaturedSearchActivity (card_tag: textTagName). The list is the
 * caller's own; a tap reports onItemClick(position, tag name).
 */
public final class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * The list is held by reference, not copied, so any change to it must be followed by the
     * matching notify call.
     */
    public final ArrayList<String> tags;
    public ItemClickListener4 listener;

    public TagAdapter(Activity activity, ArrayList<String> tags) {
        this.activity = activity;
        this.tags = tags;
    }

    /**
     * Passing null turns off tap reporting.
     */
    public void setOnItemClickListener(ItemClickListener4 listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return this.tags == null ? 0 : this.tags.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tag, parent, false);
        TagViewHolder holder = new TagViewHolder(view);
        holder.nameView = (TextView) view.findViewById(R.id.textTagName);
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // position comes from RecyclerView and must be within the list.
        final String tag = this.tags.get(position);
        TagViewHolder tagHolder = (TagViewHolder) holder;
        if (tagHolder.nameView != null) {
            tagHolder.nameView.setText(tag);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the holder's current position at tap time rather than the bound one. It is
                // NO_POSITION when the row has been removed.
                int adapterPosition = holder.getBindingAdapterPosition();
                // A tap is ignored when the row has no position, there is no listener, or the tag
                // is null or empty.
                if (adapterPosition == RecyclerView.NO_POSITION || listener == null || tag == null || tag.isEmpty()) {
                    return;
                }
                listener.onItemClick(adapterPosition, tag);
            }
        });
    }
}
