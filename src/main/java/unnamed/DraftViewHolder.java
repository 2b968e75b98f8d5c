/*
 * Looks up the child views of one draft card once, so binding does not repeat the lookups, and
 * keeps the owning DraftCardAdapter. For view type 1, the share button is hidden.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.view.MyCardViewNew;
import com.ui.view.MaxHeightLinearLayout;

public final class DraftViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView shareButton;

    public final ImageView deleteButton;

    public final ProgressBar progressBar;

    public final ImageView thumbnail;

    public final TextView durationText;

    public final CardView draftCard;

    public final ImageView optionsImage;

    public final MaxHeightLinearLayout clickView;

    public final MyCardViewNew previewCard;

    public final CardView mainCard;

    public final RelativeLayout previewNotGeneratedView;

    public final RelativeLayout previewFailedView;

    public final DraftCardAdapter adapter;

    /**
     * Each cast throws ClassCastException if the layout holds a different view type for that id,
     * and a missing id leaves the field null.
     */
    public DraftViewHolder(DraftCardAdapter draftCardAdapter, View view, int viewType) {
        super(view);
        this.adapter = draftCardAdapter;
        this.shareButton = (ImageView) view.findViewById(R.id.btnShare);
        this.deleteButton = (ImageView) view.findViewById(R.id.btnDel);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        this.thumbnail = (ImageView) view.findViewById(R.id.imageView);
        this.durationText = (TextView) view.findViewById(R.id.valueDuration);
        this.draftCard = (CardView) view.findViewById(R.id.myDraftCardView);
        this.optionsImage = (ImageView) view.findViewById(R.id.btnOptionsImage);
        this.clickView = (MaxHeightLinearLayout) view.findViewById(R.id.clickView);
        this.previewCard = (MyCardViewNew) view.findViewById(R.id.layoutFHostFront);
        this.previewFailedView = (RelativeLayout) view.findViewById(R.id.imgPreviewFailed);
        this.mainCard = (CardView) view.findViewById(R.id.mainCardView);
        this.previewNotGeneratedView = (RelativeLayout) view.findViewById(R.id.layPreviewNotGenerate);
        // RecyclerView reuses holders only within the same view type, so hiding the button once
        // here holds for this holder's whole life.
        if (viewType == 1) {
            this.shareButton.setVisibility(View.GONE);
        }
    }
}
