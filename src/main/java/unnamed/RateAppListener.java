package unnamed;

import android.widget.Toast;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Home rating prompt, rating at or above the threshold: opens the app's store page, marks
 * feedback as given and closes the prompt.
 */
public final class RateAppListener implements RatingDialog.Builder.OnRateListener {
    public final NEWBusinessCardMainActivity activity;

    public RateAppListener(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRate(RatingDialog ratingDialog, float rate, boolean thresholdCleared) {
        try {
            ActivityUtils.openCustomTab(this.activity, "http://play.google.com/store/apps/details?id=" + this.activity.getPackageName());
        } catch (Exception e) {
            Toast.makeText(this.activity, this.activity.getString(R.string.err_no_app_found), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        AppPreferences.getInstance().setFeedbackGiven(true);
        ratingDialog.dismiss();
    }
}
