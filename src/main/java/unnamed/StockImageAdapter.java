package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * The shape list of the shape-crop screens (the grid of ObCShapeListActivity, the strip of
 * ObCShapeMainActivity): one card per shape (the server's shape catalog images), a Pro mark on
 * shapes of locked catalogs, the chosen one highlighted. A null item at the end is the "loading
 * more" row; binding it asks pageListener for nextPage.
 */
public final class StockImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_SHAPE = 0;
    private static final int TYPE_LOADING = 1;

    public final Context context;
    /** ImageItem rows; a trailing null is the loading row. */
    public final ArrayList<Object> items;
    public RecyclerView recyclerView;
    public int selectedIndex = -1;
    /** The highlighted row that was off screen when the selection moved (repainted when bound). */
    public int previousIndex = -1;
    /** Where a free (or paid-for) shape goes. */
    public ShapeListener shapeListener;
    /** Opens the Pro screen for a locked shape. */
    public PremiumHandler purchaseListener;
    /** Asked for the next page when the loading row is shown. */
    public ItemListener pageListener;
    public Boolean isLoading = Boolean.FALSE;
    public boolean hasNextPage;
    public int nextPage = 1;
    /** Grid cells are square with this side; 0 keeps the layout's size. */
    public int itemSize;

    public StockImageAdapter(Context context, ArrayList<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position) == null ? TYPE_LOADING : TYPE_SHAPE;
    }

    /** Whether the shape at position is locked for this user (not free, not paid). */
    public boolean isLocked(int position) {
        Object item = items.get(position);
        if (!(item instanceof ImageItem)) {
            return false;
        }
        Integer free = ((ImageItem) item).getIsFree();
        return (free == null || free != 1) && !AppSessionConfig.getInstance().isPurchased;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.ob_cs_view_loading_item, parent, false)) {
            };
        }
        View view = inflater.inflate(R.layout.ob_cs_shape_image_item, parent, false);
        if (itemSize > 0) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = itemSize;
            params.height = itemSize;
            view.setLayoutParams(params);
        }
        return new ImageCardViewHolder2(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ImageCardViewHolder2)) {
            if (hasNextPage && !isLoading && pageListener != null) {
                isLoading = Boolean.TRUE;
                pageListener.onPageAppendClick(nextPage);
            }
            return;
        }
        ImageCardViewHolder2 row = (ImageCardViewHolder2) holder;
        ImageItem shape = (ImageItem) items.get(position);
        String thumbnail = shape.getThumbnailImg() != null ? shape.getThumbnailImg() : shape.getOriginalImg();
        if (thumbnail != null && ActivityUtils.isActivityValid(context)) {
            Glide.with(context).load(thumbnail).into(row.imgShape);
        }
        row.progressBar.setVisibility(View.GONE);
        row.proTag.setVisibility(isLocked(position) ? View.VISIBLE : View.GONE);
        paintSelection(row, position == selectedIndex);
        if (position == previousIndex) {
            previousIndex = -1;
        }
        row.itemView.setOnClickListener(new ShapeItemClickListener(this, position, shape, row));
    }

    /** The chosen shape is tinted and framed; the others are grey. */
    public void paintSelection(ImageCardViewHolder2 row, boolean selected) {
        row.imgShape.setColorFilter(ContextCompat.getColor(context,
                selected ? R.color.ob_cs_shape_selected_color : R.color.ob_cs_shape_dis_selected_color), PorterDuff.Mode.SRC_ATOP);
        row.mainView.setBackgroundResource(selected ? R.drawable.ob_cs_select_border : R.drawable.ob_cs_unselect_border);
    }

    /** Adds one page of shapes (before the loading row when there is a next page). */
    public void addPage(ArrayList<ImageItem> page, boolean more) {
        if (!items.isEmpty() && items.get(items.size() - 1) == null) {
            items.remove(items.size() - 1);
        }
        if (page != null) {
            items.addAll(page);
        }
        hasNextPage = more;
        if (more) {
            items.add(null);
        }
        isLoading = Boolean.FALSE;
        notifyDataSetChanged();
    }
}
