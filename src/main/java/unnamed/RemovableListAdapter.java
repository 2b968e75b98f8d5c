package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Slide grid of EditImageFragment (a project's slides, each a DesignJson): the slide image in a
 * cell of the project's ratio, with preview, copy, delete and edit actions going to listener
 * (onItemClick(position, path) preview, onItemClick(position) copy, onItemClick(view, position)
 * delete, onItemClick(position, design) edit). Rows can be removed (TaskRunnable kind 5 removes
 * one from items and tells the listener).
 */
public class RemovableListAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public ItemClickListener4 listener;
    public ArrayList imageList;
    public Activity activity;
    public ImageLoader imageLoader;
    public RecyclerView recyclerView;
    public boolean isEditable;
    public float aspectX = 16f;
    public float aspectY = 9f;
    public ResultCallback7 resultCallback;
    /** Set after a delayed row action (SwitchRunnable2 kind 24): the list changed since it was shown. */
    public boolean isChanged;

    /** The slides: imageList as EditImageFragment gives it (also kept as items). */
    public ArrayList list() {
        if (this.items == null && this.imageList != null) {
            this.items = this.imageList;
        }
        return this.items != null ? this.items : new ArrayList();
    }

    @Override
    public int getItemCount() {
        return list().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_edit_image, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final DesignJson slide = (DesignJson) list().get(position);
        View row = holder.itemView;
        ImageView image = row.findViewById(R.id.imgSlide);
        int width = this.recyclerView != null && this.recyclerView.getWidth() > 0 ? this.recyclerView.getWidth() / 2 : 0;
        if (width > 0 && this.aspectX > 0) {
            image.getLayoutParams().height = (int) (width * this.aspectY / this.aspectX);
        }
        if (slide.getSampleImg() != null && ActivityUtils.isActivityAlive(this.activity)) {
            Glide.with(this.activity).load(FileUtils2.normalizePath(slide.getSampleImg())).into(image);
        }
        View copy = row.findViewById(R.id.btnCopy);
        View delete = row.findViewById(R.id.btnDelete);
        copy.setVisibility(this.isEditable ? View.VISIBLE : View.GONE);
        delete.setVisibility(this.isEditable ? View.VISIBLE : View.GONE);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(at, list().get(at));
                }
            }
        });
        row.findViewById(R.id.btnPreview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(at, FileUtils2.normalizePath(((DesignJson) list().get(at)).getSampleImg()));
                }
            }
        });
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(at);
                }
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int at = holder.getAdapterPosition();
                if (listener != null && at != RecyclerView.NO_POSITION) {
                    listener.onItemClick(view, at);
                }
            }
        });
    }
}
