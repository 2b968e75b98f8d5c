package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * ImageSequenceFragment's slide strip. Position 0 holds the placeholder item (json id 2210): the
 * "add images" card, whose click goes to refreshListener (the gallery picker after the storage
 * permission). Every other row is a slide (card_edit_image) sized to the project's aspect ratio:
 * tapping the image edits it (itemClickListener.onItemClick(pos, item)), preview opens it full
 * screen (onItemClick(pos, path)), copy and delete (shown while isActive) duplicate or remove it
 * (onItemClick(pos) / onItemClick(view, pos)). Slides are reordered by drag (SwipeDragCallback
 * mode 1, started by a long press on a slide); when the drag ends resultCallback rebuilds, saves
 * and reports the new order.
 */
public final class SequenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListAdapterActions {
    public static final int PLACEHOLDER_JSON_ID = 2210;

    public boolean isActive;
    public Activity activity;
    public ImageLoader imageLoader;
    public ArrayList<DesignJson> items = new ArrayList<>();
    public RecyclerView recyclerView;
    public float aspectWidth = 16.0F;
    public float aspectHeight = 9.0F;
    public ItemClickListener4 itemClickListener;
    public View.OnClickListener refreshListener;
    public ResultCallback7 resultCallback;
    /** The fragment's drag helper: a long press on a slide starts dragging it (mode 1 has no long-press drag of its own). */
    public androidx.recyclerview.widget.ItemTouchHelper touchHelper;
    /** Set by the editors while their progress dialog / a dialog is up (read by nothing here). */
    public boolean showMore;
    public boolean dialogShown;
    /** The editor's floating popup, handed over by FloatingViewTouchListener. */
    public LinearLayout popupLayout;
    private boolean moved;

    private boolean isPlaceholder(int position) {
        DesignJson item = position >= 0 && position < items.size() ? items.get(position) : null;
        return item != null && item.getJsonId() != null && item.getJsonId().intValue() == PLACEHOLDER_JSON_ID;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isPlaceholder(position) ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_video_more_new, parent, false);
            MoreViewHolder holder = new MoreViewHolder(view);
            holder.moreItem = view.findViewById(R.id.moreItem);
            return holder;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_edit_image, parent, false);
        // The strip sits in the editor's panel: a slide is 120 dp high there.
        view.findViewById(R.id.imgSlide).getLayoutParams().height = Math.round(120 * parent.getResources().getDisplayMetrics().density);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MoreViewHolder) {
            View card = ((MoreViewHolder) holder).moreItem != null ? ((MoreViewHolder) holder).moreItem : holder.itemView;
            card.setOnClickListener(view -> {
                if (refreshListener != null) {
                    refreshListener.onClick(view);
                }
            });
            return;
        }
        DesignJson slide = items.get(position);
        View row = holder.itemView;
        ImageView image = row.findViewById(R.id.imgSlide);
        // The slide keeps the project's ratio at the card's height, and the row wraps it in the strip.
        int height = image.getLayoutParams().height > 0 ? image.getLayoutParams().height
                : recyclerView != null && recyclerView.getHeight() > 0 ? recyclerView.getHeight() : 0;
        if (height > 0 && aspectHeight > 0) {
            image.getLayoutParams().width = (int) (height * aspectWidth / aspectHeight);
            row.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (slide.getSampleImg() != null && ActivityUtils.isActivityAlive(activity)) {
            Glide.with(activity).load(FileUtils2.normalizePath(slide.getSampleImg())).into(image);
        }
        View copy = row.findViewById(R.id.btnCopy);
        View delete = row.findViewById(R.id.btnDelete);
        copy.setVisibility(isActive ? View.VISIBLE : View.GONE);
        delete.setVisibility(isActive ? View.VISIBLE : View.GONE);
        image.setOnClickListener(view -> {
            int at = holder.getAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(at, (Object) items.get(at));
            }
        });
        image.setOnLongClickListener(view -> {
            if (touchHelper != null) {
                touchHelper.startDrag(holder);
            }
            return touchHelper != null;
        });
        row.findViewById(R.id.btnPreview).setOnClickListener(view -> {
            int at = holder.getAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(at, FileUtils2.normalizePath(items.get(at).getSampleImg()));
            }
        });
        copy.setOnClickListener(view -> {
            int at = holder.getAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(at);
            }
        });
        delete.setOnClickListener(view -> {
            int at = holder.getAdapterPosition();
            if (itemClickListener != null && at != RecyclerView.NO_POSITION) {
                itemClickListener.onItemClick(view, at);
            }
        });
    }

    /** The placeholder stays first: slides move among themselves only. */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()
                || isPlaceholder(fromPosition) || isPlaceholder(toPosition) || fromPosition == toPosition) {
            return;
        }
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        moved = true;
        notifyItemMoved(fromPosition, toPosition);
    }

    /** No swipe in the strip (mode 1 has no swipe flags); a dismiss asks for removal. */
    @Override
    public void onItemDismiss(int position) {
        if (itemClickListener != null && !isPlaceholder(position)) {
            itemClickListener.onItemClick((View) null, position);
        }
    }

    @Override
    public void syncLayerPositions() {
        if (moved) {
            moved = false;
            if (resultCallback != null) {
                resultCallback.onResult(Boolean.TRUE);
            }
        }
    }
}
