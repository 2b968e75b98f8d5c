/*
 * Holds the subviews of one font row so its owning adapter can bind them without repeated lookups.
 * Every subview is found by id once, in the constructor, and a reference to the adapter is kept
 * alongside them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrono.obfontpicker.ui.view.ObFontMaxHeightLinearLayout;
import com.talrono.obfontpicker.ui.view.ObFontMyCardView;

public final class FontItemViewHolder extends RecyclerView.ViewHolder {

    public final FontListAdapter2 adapter;
    public final ProgressBar progressBar;
    public final ImageView fontSampleView;
    public final ShimmerFrameLayout shimmerView;
    public final TextView fontFamilyName;
    public final ObFontMaxHeightLinearLayout clickView;
    public final ObFontMyCardView layoutFront;
    public final RelativeLayout freeLabel;
    public final LinearLayout proLabel;

    /**
     * Any field whose id is missing from the inflated layout stays null, and each cast assumes the
     * view type declared on that field.
     */
    public FontItemViewHolder(FontListAdapter2 adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.fontSampleView = (ImageView) itemView.findViewById(ObFontIds.imgFontSample);
        this.freeLabel = (RelativeLayout) itemView.findViewById(ObFontIds.freeLabel);
        this.progressBar = (ProgressBar) itemView.findViewById(ObFontIds.progressBar);
        this.shimmerView = (ShimmerFrameLayout) itemView.findViewById(ObFontIds.shimmer_view_container);
        ImageView imageView = (ImageView) itemView.findViewById(ObFontIds.imgBrandingLogo);
        this.proLabel = (LinearLayout) itemView.findViewById(ObFontIds.proLabel);
        this.fontFamilyName = (TextView) itemView.findViewById(ObFontIds.txtFontFamilyName);
        this.clickView = (ObFontMaxHeightLinearLayout) itemView.findViewById(ObFontIds.obfontclickView);
        this.layoutFront = (ObFontMyCardView) itemView.findViewById(ObFontIds.obfontlayoutFHostFront);
        if (imageView != null) {
            AppConfig.getInstance();
        }
    }
}
