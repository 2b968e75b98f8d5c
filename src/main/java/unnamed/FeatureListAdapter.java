/*
 * Feeds a horizontal strip whose look depends on kind, with items shared as one untyped list. Kind
 * 0 builds each 120dp square card in code and loads its asset image through imageLoader. Kind 1
 * inflates the frame layout, sized to a tenth of the content width, and shows each Bitmap item.
 * Both paths hand the view to FrameHolder, which finds the image by R.id.thumb.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

/**
 * Horizontal strip adapter, chosen by kind. Kind 1 is the trimmer's frame strip: items are the
 * frame bitmaps ffmpeg extracted, each shown one tenth of the frame-strip width wide. Kind 0 is
 * PremiumPurchaseFragment's feature cards: items are asset paths of the card images, loaded
 * through imageLoader (the sheet scrolls the strip by itself, ViewTaskRunnable kind 0).
 */
public final class FeatureListAdapter extends RecyclerView.Adapter<FeatureListAdapter.FrameHolder> {
    public final int kind;
    public ArrayList items = new ArrayList();
    public LayoutInflater inflater;
    public GlideImageLoader imageLoader;

    public FeatureListAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public FrameHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (kind == 0) {
            ImageView card = new ImageView(parent.getContext());
            // Dips to pixels: at density 2.0 a card is 240px square, with 8px margins.
            int size = (int) (120 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams cardParams = new RecyclerView.LayoutParams(size, size);
            int margin = (int) (4 * parent.getResources().getDisplayMetrics().density);
            cardParams.setMargins(margin, margin, margin, margin);
            card.setLayoutParams(cardParams);
            card.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The card is itself the thumb, and findViewById matches the view's own id, so
            // FrameHolder finds it.
            card.setId(R.id.thumb);
            return new FrameHolder(card);
        }
        LayoutInflater layoutInflater = inflater != null ? inflater : LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.video_thumb_item_layout, parent, false);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Integer division: a 1080px content width gives 108px per frame, so ten frames fill the
        // strip.
        params.width = ScreenMetrics.contentWidthPx / 10;
        view.setLayoutParams(params);
        return new FrameHolder(view);
    }

    @Override
    public void onBindViewHolder(FrameHolder holder, int position) {
        if (kind == 0) {
            // Without a loader or items, the card stays blank.
            if (imageLoader != null && items != null && !items.isEmpty()) {
                imageLoader.loadImage(holder.thumb, "file:///android_asset/" + items.get(position));
            }
            return;
        }
        Object item = items.get(position);
        if (item instanceof Bitmap) {
            holder.thumb.setImageBitmap((Bitmap) item);
        } else {
            // A non-Bitmap item clears the recycled view, so an earlier frame does not stay
            // visible.
            holder.thumb.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the strip shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    public static final class FrameHolder extends RecyclerView.ViewHolder {
        public final ImageView thumb;

        public FrameHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.thumb);
        }
    }
}
