package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;

import java.io.File;
import java.util.ArrayList;

/**
 * My Art's grid: the "add new" tile first (a null item), then the saved art files. A tap on a file
 * is MultiClickListener kind 8 (itemClickListener.onItemClick(position, path)); its delete mark
 * asks itemClickListener.onItemChecked(position, true); the add tile is onItemClick(view, 0).
 * Cells are itemWidth x itemHeight (0 keeps the layout's size).
 */
public final class FileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADD = 0;
    private static final int TYPE_FILE = 1;

    /** null (the add tile) then File rows; shared with the screen. */
    public ArrayList items = new ArrayList();
    public float itemWidth;
    public float itemHeight;
    public ImageLoader imageLoader;
    public ItemClickListener4 itemClickListener;
    /** Long-press on a row reports onItemChecked(position, true) (ViewLongClickHandler kind 1). */
    public ItemClickListener4 checkListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? TYPE_ADD : TYPE_FILE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                viewType == TYPE_ADD ? R.layout.design_my_art_add_item : R.layout.design_my_art_item, parent, false);
        if (itemWidth > 0 && itemHeight > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = (int) itemWidth;
            params.height = (int) itemHeight;
            view.setLayoutParams(params);
        }
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item == null) {
            holder.itemView.setOnClickListener(view -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, holder.getAdapterPosition());
                }
            });
            return;
        }
        File file = (File) item;
        ImageView image = holder.itemView.findViewById(R.id.imgArt);
        Glide.with(image.getContext()).load(file).into(image);
        holder.itemView.setOnClickListener(new MultiClickListener(8, this, holder));
        holder.itemView.findViewById(R.id.btnDeleteArt).setOnClickListener(view -> {
            if (itemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                itemClickListener.onItemChecked(holder.getAdapterPosition(), Boolean.TRUE);
            }
        });
    }
}
