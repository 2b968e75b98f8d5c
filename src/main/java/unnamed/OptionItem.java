/*
 * Builds and binds the transition-store cards in code, with no layout file. create() makes a
 * square-ish card: a thumbnail filling it, the number at the bottom start and a PRO badge at the
 * top end. bind() fills a CardHolder from one TransitionTheme: it loads the image, formats the
 * number, works out the lock from the theme, the premium flag in AppPreferences and unlockedNames,
 * and sets the click. The owning adapter calls create() from onCreateViewHolder and bind() from
 * onBindViewHolder.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.text.DecimalFormat;

/**
 * Binds the transition cards of the transition store grid: the transition's thumbnail (an asset
 * image), its number, a PRO badge for a locked one (is_free 0, not unlocked, user not premium) and
 * the selection; a tap reports (transition id, transition) to the listener.
 */
public class OptionItem {
    public final ItemClickListener4 listener;
    public final Activity activity;
    public final boolean isTablet;
    /**
     * Transition names that count as unlocked even when is_free is 0; a null list counts as none
     * unlocked.
     */
    public java.util.ArrayList unlockedNames = new java.util.ArrayList();

    public OptionItem(ItemClickListener4 listener, Activity activity, boolean isTablet) {
        this.listener = listener;
        this.activity = activity;
        this.isTablet = isTablet;
    }

    public static final class CardHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView number;
        public final TextView proBadge;

        CardHolder(FrameLayout card, ImageView thumbnail, TextView number, TextView proBadge) {
            super(card);
            this.thumbnail = thumbnail;
            this.number = number;
            this.proBadge = proBadge;
        }
    }

    public RecyclerView.ViewHolder create(ViewGroup parent) {
        FrameLayout card = new FrameLayout(parent.getContext());
        // Card height is 100dp, or 120dp on a tablet, converted to pixels: at density 2.0 that is
        // 200px or 240px; the width fills the grid cell.
        int size = Math.round((isTablet ? 120 : 100) * parent.getResources().getDisplayMetrics().density);
        card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        // 4dp of padding on every side, 8px at density 2.0, so the selection colour shows as a
        // frame around the thumbnail.
        int margin = Math.round(4 * parent.getResources().getDisplayMetrics().density);
        card.setPadding(margin, margin, margin, margin);
        ImageView thumbnail = new ImageView(parent.getContext());
        thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
        card.addView(thumbnail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView number = new TextView(parent.getContext());
        number.setTextColor(Color.WHITE);
        card.addView(number, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.START));
        TextView proBadge = new TextView(parent.getContext());
        proBadge.setText("PRO");
        proBadge.setTextColor(Color.YELLOW);
        card.addView(proBadge, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END));
        return new CardHolder(card, thumbnail, number, proBadge);
    }

    public void bind(RecyclerView.ViewHolder viewHolder, TransitionTheme theme) {
        CardHolder holder = (CardHolder) viewHolder;
        String image = theme.getCompressedImg();
        // Glide is only started while the activity is alive; otherwise the thumbnail is left as it
        // was.
        if (image != null && !image.isEmpty() && ActivityUtils.isActivityAlive(activity)) {
            String url = image.startsWith("http") || image.startsWith("file:") ? image : "file:///android_asset/" + image;
            Glide.with(activity).load(url).into(holder.thumbnail);
        }
        Integer number = theme.getTransitionTypeForSave();
        // The "00" pattern pads to two digits: 7 shows as "07" and 123 as "123"; a null number
        // shows empty text.
        holder.number.setText(number != null ? new DecimalFormat("00").format(number) : "");
        // Locked only when all three hold: is_free is 0, the user is not premium, and the name is
        // not in unlockedNames. Any one of them failing hides the badge.
        boolean locked = theme.getIsFree() == 0 && !AppPreferences.getInstance().isPremium()
                && (unlockedNames == null || !unlockedNames.contains(theme.getTransitionName()));
        holder.proBadge.setVisibility(locked ? View.VISIBLE : View.GONE);
        // A selected card gets a translucent pink background (alpha 0x66); all other cards get a
        // transparent one.
        holder.itemView.setBackgroundColor(theme.isSelected() ? Color.parseColor("#66FF4081") : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // A tap with no listener or no transition id does nothing.
            if (listener != null && theme.getTransitionId() != null) {
                listener.onItemClick(theme.getTransitionId(), theme);
            }
        });
    }
}
