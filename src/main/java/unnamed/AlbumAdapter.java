/*
 * Shows gallery albums in a RecyclerView straight from a cursor, reading the row for each position
 * at bind time instead of copying rows into a list. swapCursor replaces the cursor and redraws
 * everything; the old cursor is neither closed nor returned, so closing it stays with the caller.
 * A tap hands the album built from that row to albumClickListener.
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

/**
 * Album list of the gallery picker over MediaBucketLoader's cursor (_id, bucket_id,
 * bucket_display_name, count, _data = cover): cover, name and count; a tap goes to
 * albumClickListener with the album.
 */
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumHolder> {
    public final Context context;
    /**
     * May be null or closed; getItemCount then reports 0 instead of touching it.
     */
    public Cursor cursor;
    /**
     * Optional; taps are ignored while it is null.
     */
    public AlbumSelectListener albumClickListener;

    public AlbumAdapter(Context context, Cursor cursor) {
        this.context = context;
        this.cursor = cursor;
    }

    public void swapCursor(Cursor newCursor) {
        this.cursor = newCursor;
        // Full refresh because the new cursor can differ in any row; a null cursor empties the
        // list.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.cursor == null || this.cursor.isClosed() ? 0 : this.cursor.getCount();
    }

    @Override
    public AlbumHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.obgallerylib_item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(AlbumHolder holder, int position) {
        // Bails out when the cursor cannot reach the row, e.g. it shrank between count and bind;
        // the holder keeps its old content.
        if (this.cursor == null || !this.cursor.moveToPosition(position)) {
            return;
        }
        final ImageBucket album = ImageBucket.fromCursor(this.cursor);
        holder.nameText.setText(album.bucketName);
        // MediaBucketLoader puts the photo count where fromCursor reads dateAdded.
        holder.countText.setText(String.valueOf(album.dateAdded));
        // Glide.with throws for a destroyed activity, so the load is skipped when isContextAlive
        // says the context is gone; an album without a cover path is skipped too, leaving the
        // recycled image as it was.
        if (album.filePath != null && !album.filePath.isEmpty() && ActivityUtils.isContextAlive(this.context)) {
            Glide.with(this.context).load(album.filePath).centerCrop().into(holder.coverImage);
        }
        // The album is captured per bind, so a recycled holder reports the album of its current
        // row, not an earlier one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (albumClickListener != null) {
                    albumClickListener.onAlbumSelected(album);
                }
            }
        });
    }

    public static final class AlbumHolder extends RecyclerView.ViewHolder {
        public final ImageView coverImage;
        public final TextView nameText;
        public final TextView countText;

        public AlbumHolder(View itemView) {
            super(itemView);
            this.coverImage = itemView.findViewById(R.id.imageView);
            this.nameText = itemView.findViewById(R.id.txtAlbumName);
            this.countText = itemView.findViewById(R.id.txtCount);
        }
    }
}
