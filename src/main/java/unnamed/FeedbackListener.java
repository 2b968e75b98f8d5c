package unnamed;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Home rating prompt, feedback form submitted: mails the text with the chosen stars and marks
 * feedback as given.
 */
public final class FeedbackListener implements RatingDialog.Builder.OnFeedbackListener {
    public final NEWBusinessCardMainActivity activity;
    public final float[] rating;

    public FeedbackListener(NEWBusinessCardMainActivity activity, float[] rating) {
        this.activity = activity;
        this.rating = rating;
    }

    @Override
    public final void onFeedback(String feedback) {
        String subject = "FeedBack (" + this.activity.getString(com.karumi.dexter.R.string.app_name) + ")";
        ActivityUtils.sendFeedbackEmail(this.activity, subject, feedback, this.rating[0]);
        AppPreferences.getInstance().setFeedbackGiven(true);
    }
}
