package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Answer of an image load (ResultCallback3: onResult with the drawable, onComplete when the load
 * failed or ended), chosen by kind. Kind 0: a reference image of the feedback screen — the slot's
 * view is shown with the image and the progress dialog goes away; on failure only the dialog goes.
 * (Kinds 3/4 CategoryAdapter2 and 6 MultiTypeOptionsAdapter belong to those adapters' owners.)
 */
public final class ClickCallback implements ResultCallback3 {
    public final int kind;
    public final Object host;
    public final Object view;

    public ClickCallback(int kind, Object host, Object view) {
        this.kind = kind;
        this.host = host;
        this.view = view;
    }

    @Override
    public void onResult(Object result) {
        switch (this.kind) {
            case 0:
                FeedbackFragment fragment = (FeedbackFragment) this.host;
                ImageView imageView = (ImageView) this.view;
                if (result instanceof Drawable && imageView != null) {
                    imageView.setImageDrawable((Drawable) result);
                    imageView.setVisibility(View.VISIBLE);
                }
                fragment.hideProgressBar();
                return;
            case 3:
            case 4:
                // CategoryAdapter2's category thumbnail (both list versions): shown, spinner hidden.
                CardViewHolder3 card = (CardViewHolder3) this.view;
                if (result instanceof Drawable && card.thumbnail != null) {
                    card.thumbnail.setImageDrawable((Drawable) result);
                }
                if (card.progressIndicator != null) {
                    card.progressIndicator.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onComplete() {
        switch (this.kind) {
            case 0:
                ((FeedbackFragment) this.host).hideProgressBar();
                return;
            case 3:
            case 4:
                // CategoryAdapter2 — the load failed or ended: spinner hidden.
                CardViewHolder3 failedCard = (CardViewHolder3) this.view;
                if (failedCard.progressIndicator != null) {
                    failedCard.progressIndicator.setVisibility(View.GONE);
                }
                return;
            default:
                return;
        }
    }
}
