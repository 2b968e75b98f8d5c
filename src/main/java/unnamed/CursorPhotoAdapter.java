/*
 * Shows a photo grid backed by a MediaStore cursor and counts how many times each photo is chosen.
 * Each row's path comes from the cursor's _data column through getPath. A tap adds one choice
 * through addItem if the total from getSelectedCount is still under maxCount, then tells the
 * listener. selectedItems keeps one entry per distinct path with its count. Any change redraws the
 * whole grid, so every row shows its current count.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Photo grid of the gallery picker over a MediaStore cursor (column _data = the file path). A
 * tap chooses the photo once more (up to maxCount photos in all) and tells
 * onSelectionChangeListener; a chosen photo shows how often it was chosen.
 */
public final class CursorPhotoAdapter extends RecyclerView.Adapter<CursorPhotoAdapter.PhotoHolder> {
    /** Told the path of every tapped photo, also when the limit stopped it from being chosen. */
    public interface OnSelectionChangeListener {
        void onImageSelected(String path);
    }

    public final Context context;
    public final int mode;
    public final int rowCount;
    public Cursor cursor;
    /**
     * The limit counts repeats: one photo chosen three times uses three of the allowed choices.
     */
    public int maxCount = Integer.MAX_VALUE;
    /**
     * One entry per distinct path, in the order each path was first chosen; every count stays at 1
     * or more.
     */
    public final ArrayList<SelectedItem> selectedItems = new ArrayList<>();
    public OnSelectionChangeListener onSelectionChangeListener;

    public CursorPhotoAdapter(Context context, Cursor cursor, int mode, int rowCount) {
        this.context = context;
        this.cursor = cursor;
        this.mode = mode;
        this.rowCount = rowCount;
    }

    /**
     * Every row is redrawn, because the new cursor can change both positions and paths.
     */
    public void swapCursor(Cursor newCursor) {
        this.cursor = newCursor;
        notifyDataSetChanged();
    }

    /**
     * Returns null without a cursor or for a position the cursor cannot reach;
     * getColumnIndexOrThrow throws if the cursor has no _data column.
     */
    public String getPath(int position) {
        if (this.cursor == null || !this.cursor.moveToPosition(position)) {
            return null;
        }
        return this.cursor.getString(this.cursor.getColumnIndexOrThrow("_data"));
    }

    /** Number of chosen photos, repeats included. */
    public int getSelectedCount() {
        // Example: photo A chosen twice and photo B once gives 3.
        int total = 0;
        for (SelectedItem item : this.selectedItems) {
            total += item.count;
        }
        return total;
    }

    /**
     * Linear search over the distinct paths; a path that was never chosen gives 0.
     */
    public int countOf(String path) {
        for (SelectedItem item : this.selectedItems) {
            if (item.path.equals(path)) {
                return item.count;
            }
        }
        return 0;
    }

    public void addItem(String path) {
        for (SelectedItem item : this.selectedItems) {
            if (item.path.equals(path)) {
                // A repeat choice raises the existing count instead of adding a second entry for
                // the same path.
                item.count++;
                notifyDataSetChanged();
                return;
            }
        }
        this.selectedItems.add(new SelectedItem(path, 1));
        notifyDataSetChanged();
    }

    /** Takes back one choice of path (the photo leaves the selection with its last choice). */
    public void removeItem(String path) {
        // Example: a count of 2 drops to 1 and the entry stays; a count of 1 drops to 0 and the
        // entry is removed. An unknown path changes nothing, but the grid is still redrawn.
        for (int i = 0; i < this.selectedItems.size(); i++) {
            SelectedItem item = this.selectedItems.get(i);
            if (item.path.equals(path)) {
                item.count--;
                if (item.count <= 0) {
                    this.selectedItems.remove(i);
                }
                break;
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A closed cursor counts as empty, so no row tries to read from it.
        return this.cursor == null || this.cursor.isClosed() ? 0 : this.cursor.getCount();
    }

    @Override
    public PhotoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.obgallerylib_item_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final PhotoHolder holder, int position) {
        final String path = getPath(position);
        // A row with no readable path keeps whatever the recycled holder last showed.
        if (path == null) {
            return;
        }
        // Skips the Glide load once the context is no longer alive.
        if (ActivityUtils.isContextAlive(this.context)) {
            Glide.with(this.context).load(path).centerCrop().into(holder.imageView);
        }
        int count = countOf(path);
        // The badge is hidden at count 0; its text is set anyway.
        holder.countText.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        holder.countText.setText(String.valueOf(count));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: with maxCount 5 and five choices already made, the tap adds nothing,
                // yet the listener below still gets the path.
                if (getSelectedCount() < maxCount) {
                    addItem(path);
                }
                if (onSelectionChangeListener != null) {
                    onSelectionChangeListener.onImageSelected(path);
                }
            }
        });
    }

    public static final class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final TextView countText;

        public PhotoHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.imageView);
            this.countText = itemView.findViewById(R.id.txtCount);
        }
    }
}
