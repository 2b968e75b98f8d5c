/*
 * RecyclerView adapter showing ZoomOption entries as cards with a thumbnail, a name and a pro
 * badge. onBindViewHolder styles each card by its selected state and premium status, and starts a
 * looping scale animation chosen by the option's type. Thumbnail clicks go to a ClickDispatcher
 * with code 29. toggleItemSelection leaves exactly one option selected when its index is in range
 * and redraws the list. The fields are not assigned in this class, so context, imageLoader and
 * items must be set before the list binds.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ZoomAnimOptAdapter extends RecyclerView.Adapter {
    public Context context;
    public ImageLoader imageLoader;
    public ItemClickListener4 listener;
    /**
     * Raw list whose entries are cast to ZoomOption on every read.
     */
    public ArrayList items;

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = StringUtils.inflateView(viewGroup, R.layout.card_zoom_main, null);
        ItemViewHolder3 itemViewHolder = new ItemViewHolder3(inflateView);
        itemViewHolder.contentContainer = (LinearLayout) inflateView.findViewById(R.id.viewSelected);
        itemViewHolder.overlay = (RelativeLayout) inflateView.findViewById(R.id.rel_view_selected);
        itemViewHolder.thumbnail = (ImageView) inflateView.findViewById(R.id.stickerThumb);
        ProgressBar progressBar = (ProgressBar) inflateView.findViewById(R.id.progressBar);
        itemViewHolder.icon = (ImageView) inflateView.findViewById(R.id.proLabel);
        itemViewHolder.title = (TextView) inflateView.findViewById(R.id.transId);
        CardView cardView = (CardView) inflateView.findViewById(R.id.card);
        return itemViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder3 itemViewHolder = (ItemViewHolder3) viewHolder;
        ZoomOption zoomOption = (ZoomOption) this.items.get(i);
        itemViewHolder.title.setText(((ZoomOption) this.items.get(i)).getZoomTypeName());
        this.imageLoader.loadResource(itemViewHolder.thumbnail, zoomOption.getZoomTypeRes());
        // Transient state tells RecyclerView not to reuse this view while its animation runs.
        itemViewHolder.thumbnail.setHasTransientState(true);
        if (zoomOption.isSelected()) {
            // Type 0 gets the blue selected background but never the overlay.
            if (zoomOption.getType() != 0) {
                itemViewHolder.overlay.setVisibility(View.VISIBLE);
            }
            itemViewHolder.contentContainer.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
            itemViewHolder.title.setTextColor(ContextCompat.getColor(this.context, R.color.color_black));
        } else {
            // The unselected branch resets the overlay, background and text color explicitly,
            // because a reused holder may still show the selected look from an earlier bind.
            itemViewHolder.overlay.setVisibility(View.GONE);
            itemViewHolder.contentContainer.setBackgroundColor(ContextCompat.getColor(this.context, R.color.trans));
            itemViewHolder.title.setTextColor(ContextCompat.getColor(this.context, R.color.videoEditorTextColor));
        }
        AppPreferences.getInstance().isPremium();
        // The badge is shown only for a pro option when the user is not premium; every other
        // pairing hides it.
        if (!zoomOption.isPro() || AppPreferences.getInstance().isPremium()) {
            itemViewHolder.icon.setVisibility(View.GONE);
        } else {
            itemViewHolder.icon.setVisibility(View.VISIBLE);
        }
        // Types 1 to 4 each build two 2000 ms scale animations and give each one's listener the
        // thumbnail and the other animation. Type 1 grows 1.0 to 1.2 in both, type 2 shrinks 1.2
        // to 1.0 in both, type 3 grows then shrinks, and type 4 shrinks then grows. Any other type
        // starts no animation here.
        int type = zoomOption.getType();
        if (type == 1) {
            // RELATIVE_TO_SELF with pivot 0, 0 scales from the thumbnail's top-left corner, so it
            // grows toward the right and bottom.
            ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation.setDuration(2000L);
            ScaleAnimation scaleAnimation2 = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation2.setDuration(2000L);
            itemViewHolder.thumbnail.startAnimation(scaleAnimation);
            scaleAnimation.setAnimationListener(new ChainedAnimationListener(itemViewHolder.thumbnail, scaleAnimation2, 0));
            scaleAnimation2.setAnimationListener(new ChainedAnimationListener(itemViewHolder.thumbnail, scaleAnimation, 1));
        } else if (type == 2) {
            ScaleAnimation scaleAnimation3 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation3.setDuration(2000L);
            ScaleAnimation scaleAnimation4 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation4.setDuration(2000L);
            itemViewHolder.thumbnail.startAnimation(scaleAnimation3);
            scaleAnimation3.setAnimationListener(new ChainedAnimationListener(itemViewHolder.thumbnail, scaleAnimation4, 2));
            scaleAnimation4.setAnimationListener(new ChainedAnimationListener(itemViewHolder.thumbnail, scaleAnimation3, 3));
        } else if (type == 3) {
            ScaleAnimation scaleAnimation5 = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation5.setDuration(2000L);
            ScaleAnimation scaleAnimation6 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation6.setDuration(2000L);
            itemViewHolder.thumbnail.startAnimation(scaleAnimation5);
            scaleAnimation5.setAnimationListener(new ChainedAnimationListener(itemViewHolder.thumbnail, scaleAnimation6, 4));
            scaleAnimation6.setAnimationListener(new ChainedAnimationListener(itemViewHolder.thumbnail, scaleAnimation5, 5));
        } else if (type == 4) {
            ScaleAnimation scaleAnimation7 = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation7.setDuration(2000L);
            ScaleAnimation scaleAnimation8 = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            scaleAnimation8.setDuration(2000L);
            itemViewHolder.thumbnail.startAnimation(scaleAnimation7);
            scaleAnimation7.setAnimationListener(new ChainedAnimationListener(itemViewHolder.thumbnail, scaleAnimation8, 6));
            scaleAnimation8.setAnimationListener(new ChainedAnimationListener(itemViewHolder.thumbnail, scaleAnimation7, 7));
        }
        // A fresh listener on every bind carries this option and holder, so a reused holder does
        // not keep an older option's click.
        itemViewHolder.thumbnail.setOnClickListener(new ClickDispatcher(this, 29, zoomOption, itemViewHolder));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Clears every option, then flips the one at i. Since it was just cleared, the flip always
     * selects it, so tapping the selected item again keeps it selected.
     */
    public final void toggleItemSelection(final int i) {
        try {
            Iterator it = this.items.iterator();
            while (it.hasNext()) {
                ((ZoomOption) it.next()).setSelected(false);
            }
            // An index at or past the end clears all selections but skips notifyDataSetChanged, so
            // the list is not redrawn. A negative index throws from get and lands in the catch
            // after the clearing.
            if (this.items.size() > i) {
                ZoomOption zoomOption = (ZoomOption) this.items.get(i);
                zoomOption.setSelected(!zoomOption.isSelected());
                notifyDataSetChanged();
            }
        } catch (Throwable th) {
            if (FirebaseCrashlytics.getInstance() != null) {
                FirebaseCrashlytics.getInstance().log("ZoomAnimOptAdapterMarketing Video maker:- ZoomAnimOptAdapter ArrayIndexOutOfBound occurred !! ");
                FirebaseCrashlytics.getInstance().recordException(th);
            }
        }
    }
}
