/*
 * RecyclerView holder that only carries public view fields; the constructor binds none of them, so
 * the code creating it must assign the views it uses.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FontViewHolder extends RecyclerView.ViewHolder
{
    public ImageView iconImage;
    public TextView titleText;
    public TextView subtitleText;
    public TextView detailText;
    public TextView badgeText;
    public TextView footerText;
    /** A font category row's inner font list (FontListAdapter, DispatchHolder). */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    
    public FontViewHolder(final View view) {
        super(view);
    }
}
