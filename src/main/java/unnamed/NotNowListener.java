package unnamed;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Home rating prompt: keeps the latest star value in the shared one-element array, which the
 * feedback mail reports.
 */
public final class NotNowListener implements RatingDialog.Builder.OnRatingChangedListener {
    public final NEWBusinessCardMainActivity activity;
    public final float[] rating;

    public NotNowListener(NEWBusinessCardMainActivity activity, float[] rating) {
        this.activity = activity;
        this.rating = rating;
    }

    @Override
    public final void onRatingChanged(float value, boolean thresholdCleared) {
        this.rating[0] = value;
    }
}
