/*
 * Binds a list of ratio items into selectable cards. Each card gets the item's aspect ratio, an
 * optional drawable background, its ratio label, selection styling and an optional thumbnail from
 * the image loader. Holders look up their child views once when created. Each bind attaches a
 * click listener that carries the adapter and the item.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.view.MyCardViewNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class RatioAdapter extends RecyclerView.Adapter {
    public Context context;

    /**
     * Must be assigned before the adapter is queried, because getItemCount reads its size
     * directly.
     */
    public ArrayList<OverlayElement> items;
     public RatioListener listener;
    /** Taps are taken at most once per 2 s. */
    public boolean isClickable = true;
     /**
      * When this is null, every card hides its thumbnail card and progress bar.
      */
     public GlideImageLoader imageLoader;

    /**
     * Compared with the bound position on every bind to decide which row is highlighted.
     */
    public int selectedPosition;

    public boolean isSelectable;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder p, int i) {
        MyCardViewNew myCardViewNew;
        RatioViewHolder ratioViewHolder = (RatioViewHolder) p;
        // Any failure while binding is printed and swallowed, so the row keeps whatever was set
        // before the failing step.
        try {
            OverlayElement overlayElement = this.items.get(i);
             myCardViewNew = ratioViewHolder.cardViewNew;
             TextView textView = ratioViewHolder.ratioText;

            // The card receives the width divided by the height, along with the raw width and
            // height.
            myCardViewNew.setAspectRatio(overlayElement.getWidth() / overlayElement.getHeight(), overlayElement.getWidth(), overlayElement.getHeight());
             if (overlayElement.getBackground() != null && !overlayElement.getBackground().isEmpty()) {
                RatioViewHolder ratioViewHolder2 = (RatioViewHolder) p;
                String background = overlayElement.getBackground();
                SimpleDateFormat dateFormat = ActivityUtils.dateFormat;

                Context context = this.context;
                Resources resources = context.getResources();
                // The background string is a drawable resource name resolved with getIdentifier at
                // bind time. A name with no match yields id 0, and the lookup for that id throws
                // into the catch below.
                ratioViewHolder2.cardViewNew.setBackground(androidx.core.content.ContextCompat.getDrawable(context, resources.getIdentifier(background, "drawable", context.getPackageName())));

            }
            textView.setText(overlayElement.getRatio());
             // Compat padding is turned off only for the item whose number is 0.
             if (overlayElement.getNo() == 0) {
                 ratioViewHolder.cardView.setUseCompatPadding(false);
             } else {
                 ratioViewHolder.cardView.setUseCompatPadding(true);
             }
             // Both branches set the background and the text colour, so a recycled holder never
             // keeps the styling of the row it showed before.
             if (this.selectedPosition == i) {

                 ratioViewHolder.selectedView.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                 ratioViewHolder.ratioText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.color_black));
             } else {
                 ratioViewHolder.selectedView.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.trans));

                 ratioViewHolder.ratioText.setTextColor(androidx.core.content.ContextCompat.getColor(this.context, R.color.videoEditorTextColor));

             }
             String serverPath = overlayElement.getImage();
             GlideImageLoader imageLoader2 = this.imageLoader;
             // A thumbnail needs a loader and a non-empty path. Otherwise the card and its
             // progress bar are hidden; both branches set visibility, again because holders are
             // recycled.
             if (imageLoader2 != null && serverPath != null && !serverPath.isEmpty()) {
                 ratioViewHolder.cardView.setVisibility(View.VISIBLE);


                 ImageView thumbView = ratioViewHolder.thumbView;

                 ImageLoadCallback5 callback3 = new ImageLoadCallback5(ratioViewHolder, 26);

                 imageLoader2.loadImage(thumbView, serverPath, callback3);


             } else {
                 ratioViewHolder.cardView.setVisibility(View.GONE);
                 ratioViewHolder.progressBar.setVisibility(View.GONE);
             }
             // A new listener on each bind ties the tap to the item this holder now shows.
             ratioViewHolder.itemView.setOnClickListener(new RatioClickListener(this, overlayElement));
        } catch (Throwable th) {
             th.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View inflateView = android.view.LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_ratio_main, viewGroup, false);
         RatioViewHolder ratioViewHolder = new RatioViewHolder(inflateView);
        // Child views are looked up once here and stored on the holder, so binding does no
        // findViewById calls.
        ratioViewHolder.thumbView = (ImageView) inflateView.findViewById(R.id.stickerThumb);
        ratioViewHolder.progressBar = (ProgressBar) ratioViewHolder.itemView.findViewById(R.id.progressBar);
        ratioViewHolder.ratioText = (TextView) ratioViewHolder.itemView.findViewById(R.id.transId);
        ratioViewHolder.selectedView = (LinearLayout) ratioViewHolder.itemView.findViewById(R.id.viewSelected);
        ratioViewHolder.cardView = (CardView) ratioViewHolder.itemView.findViewById(R.id.cardSticker);
        ratioViewHolder.cardViewNew = (MyCardViewNew) ratioViewHolder.itemView.findViewById(R.id.myCardViewNew);
         return ratioViewHolder;
    }

}
