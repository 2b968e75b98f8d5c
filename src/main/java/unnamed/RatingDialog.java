/*
 * The whole view tree is built in code in onCreate from the Builder's fields: a rating part and a
 * hidden feedback part in one vertical layout. A user's star tap goes through onRated, which hands
 * off to a rate listener, opens the store page, swaps to the feedback part, or closes the dialog.
 * Texts, colours and the dismiss listener are read once in onCreate, while the threshold and the
 * other listeners are read on each rating. Where the Builder holds two names for one part, the
 * first-named field wins and the second is the fallback.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Star-rating prompt. A rating at or above the threshold goes to onRateListener (the store page
 * when none is set). A lower rating opens the feedback form, whose text goes to
 * onFeedbackListener. "Not now" closes the prompt; "Never" marks feedback as given so the
 * screens stop offering it. Colour fields hold colour resource ids.
 */
public class RatingDialog extends Dialog {
    public final Builder builder;
    /**
     * Last rating from the bar, set on every change including ones made from code; 0 until the bar
     * changes.
     */
    public float rating = 0.0f;
    public LinearLayout ratingLayout;
    public LinearLayout feedbackLayout;
    public RatingBar ratingBar;
    public EditText feedbackText;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because a window feature cannot be requested once
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        int padding = dp(20);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        // Rating part
        this.ratingLayout = new LinearLayout(context);
        this.ratingLayout.setOrientation(LinearLayout.VERTICAL);
        this.ratingLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // icon takes precedence over header; with neither set no image view is added.
        Drawable icon = this.builder.icon != null ? this.builder.icon : this.builder.header;
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            iconView.setAdjustViewBounds(true);
            this.ratingLayout.addView(iconView, new LinearLayout.LayoutParams(dp(96), dp(96)));
        }
        TextView titleView = new TextView(context);
        titleView.setText(this.builder.title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(18);
        // A colour id of 0 means unset, which color() turns into the fallback, here black.
        titleView.setTextColor(color(this.builder.titleTextColor, Color.BLACK));
        titleView.setPadding(0, dp(12), 0, dp(12));
        this.ratingLayout.addView(titleView, matchWrap());

        this.ratingBar = new RatingBar(context);
        this.ratingBar.setNumStars(5);
        this.ratingBar.setStepSize(1.0f);
        int starColor = this.builder.starColor != 0 ? this.builder.starColor : this.builder.ratingBarColor;
        if (starColor != 0) {
            // The tint is applied only when one of the two colour ids is set; otherwise the
            // platform's default star colour stays.
            this.ratingBar.setProgressTintList(android.content.res.ColorStateList.valueOf(color(starColor, Color.YELLOW)));
        }
        this.ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar bar, float value, boolean fromUser) {
                RatingDialog.this.rating = value;
                // With the default threshold 4.0, ratings 4 and 5 clear it and 1 to 3 do not.
                boolean cleared = value >= RatingDialog.this.builder.threshold;
                if (RatingDialog.this.builder.onRatingChangedListener != null) {
                    RatingDialog.this.builder.onRatingChangedListener.onRatingChanged(value, cleared);
                }
                // notNowClickListener receives rating changes just like onRatingChangedListener;
                // no button click calls it.
                if (RatingDialog.this.builder.notNowClickListener != null) {
                    RatingDialog.this.builder.notNowClickListener.onRatingChanged(value, cleared);
                }
                // Only a user's touch runs onRated; a rating set from code updates rating and the
                // listeners but never opens the form or the store.
                if (fromUser) {
                    onRated(value, cleared);
                }
            }
        });
        LinearLayout.LayoutParams barParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.gravity = Gravity.CENTER_HORIZONTAL;
        this.ratingLayout.addView(this.ratingBar, barParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button neverButton = textButton(context, firstOf(this.builder.negativeButtonText, this.builder.noteButtonText),
                this.builder.negativeButtonTextColor);
        neverButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Never button records feedback as given before closing, which the Not now
                // button does not.
                AppPreferences.getInstance().setFeedbackGiven(true);
                dismiss();
            }
        });
        Button notNowButton = textButton(context, firstOf(this.builder.positiveButtonText, this.builder.cancelButtonText),
                this.builder.positiveButtonTextColor);
        notNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(neverButton);
        buttons.addView(notNowButton);
        this.ratingLayout.addView(buttons, matchWrap());
        root.addView(this.ratingLayout, matchWrap());

        // Feedback part, shown for a rating under the threshold
        this.feedbackLayout = new LinearLayout(context);
        this.feedbackLayout.setOrientation(LinearLayout.VERTICAL);
        this.feedbackLayout.setVisibility(View.GONE);
        TextView formTitleView = new TextView(context);
        // firstOf picks the first non-null text and falls back to an empty string, so unset texts
        // show blank rather than failing.
        formTitleView.setText(firstOf(this.builder.formTitle, this.builder.feedbackTextHint));
        formTitleView.setTextSize(16);
        int formTitleColor = this.builder.formTitleTextColor != 0 ? this.builder.formTitleTextColor : this.builder.noteDescriptionTextColor;
        formTitleView.setTextColor(color(formTitleColor, Color.BLACK));
        this.feedbackLayout.addView(formTitleView, matchWrap());
        this.feedbackText = new EditText(context);
        this.feedbackText.setHint(firstOf(this.builder.formHint, this.builder.hint));
        this.feedbackText.setMinLines(3);
        this.feedbackText.setGravity(Gravity.TOP | Gravity.START);
        this.feedbackLayout.addView(this.feedbackText, matchWrap());
        LinearLayout formButtons = new LinearLayout(context);
        formButtons.setGravity(Gravity.END);
        // Cancel and submit reuse the negative and positive text colours of the rating buttons.
        Button cancelButton = textButton(context, firstOf(this.builder.formCancelText, this.builder.closeButtonText),
                this.builder.negativeButtonTextColor);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        Button submitButton = textButton(context, firstOf(this.builder.formSubmitText, this.builder.submitButtonText),
                this.builder.positiveButtonTextColor);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes whitespace-only input count as empty.
                String feedback = RatingDialog.this.feedbackText.getText().toString().trim();
                if (TextUtils.isEmpty(feedback)) {
                    // The hint doubles as the error message and the form stays open.
                    RatingDialog.this.feedbackText.setError(RatingDialog.this.feedbackText.getHint());
                    return;
                }
                // Both feedback listeners get the same text when both are set; the dialog closes
                // even if neither is.
                if (RatingDialog.this.builder.onFeedbackListener != null) {
                    RatingDialog.this.builder.onFeedbackListener.onFeedback(feedback);
                }
                if (RatingDialog.this.builder.feedbackClickListener != null) {
                    RatingDialog.this.builder.feedbackClickListener.onFeedback(feedback);
                }
                dismiss();
            }
        });
        formButtons.addView(cancelButton);
        formButtons.addView(submitButton);
        this.feedbackLayout.addView(formButtons, matchWrap());
        root.addView(this.feedbackLayout, matchWrap());

        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background with full width lets the root's white background and
            // padding define the visible card.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Runs on every close, including those from Never, Not now, cancel, submit and onRated.
        if (this.builder.cancelButtonDismissListener != null) {
            setOnDismissListener(this.builder.cancelButtonDismissListener);
        }
    }

    /**
     * A rating that clears the threshold goes to the rate listener; a lower one opens the
     * feedback form when the form is enabled, otherwise the prompt closes.
     */
    public final void onRated(float value, boolean thresholdCleared) {
        if (thresholdCleared) {
            // onRateListener wins over onRatingDialogListener; the chosen one must close the
            // dialog itself, since this branch does not dismiss.
            Builder.OnRateListener listener = this.builder.onRateListener != null ? this.builder.onRateListener : this.builder.onRatingDialogListener;
            if (listener != null) {
                listener.onRate(this, value, true);
            } else {
                openPlayStore();
                // Dismisses even when openPlayStore returned early for a missing URL.
                dismiss();
            }
        } else if (!Boolean.FALSE.equals(this.builder.feedbackEmail)) {
            this.ratingLayout.setVisibility(View.GONE);
            this.feedbackLayout.setVisibility(View.VISIBLE);
        } else {
            dismiss();
        }
    }

    public final void openPlayStore() {
        // With a null or empty URL nothing opens and nothing is reported.
        if (this.builder.playStoreUrl == null || this.builder.playStoreUrl.isEmpty()) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.builder.playStoreUrl));
            // NEW_TASK lets the start succeed when the dialog's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private int dp(int value) {
        // Truncates: at density 1.5, dp(20) is 30 and dp(96) is 144; at 2.625, dp(20) is 52.5, cut
        // to 52.
        return (int) (value * getContext().getResources().getDisplayMetrics().density);
    }

    private int color(int resId, int fallback) {
        if (resId == 0) {
            return fallback;
        }
        try {
            // A missing or invalid resource id lands in the catch and yields the fallback.
            return ContextCompat.getColor(getContext(), resId);
        } catch (Throwable e) {
            return fallback;
        }
    }

    private static String firstOf(String first, String second) {
        // Example: firstOf(null, "Close") is "Close"; firstOf(null, null) is "".
        return first != null ? first : (second != null ? second : "");
    }

    private static LinearLayout.LayoutParams matchWrap() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private Button textButton(Context context, String text, int colorRes) {
        // Borderless style keeps the buttons as flat text, coloured by the given colour id or dark
        // grey.
        Button button = new Button(context, null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextColor(color(colorRes, Color.DKGRAY));
        return button;
    }

    /**
     * Settings of the prompt. Two sets of names are in use by the screens: header/cancel/note/...
     * (home) and icon/positive/negative/form... (compress result); each pair means the same part.
     */
    public static class Builder {
        public final Context context;
        public Drawable icon;
        public Drawable header;
        /**
         * Minimum star count that counts as cleared, compared with >=.
         */
        public float threshold = 4.0f;
        public String title;
        public int titleTextColor;
        /**
         * positiveButtonText and cancelButtonText both label the Not now button;
         * negativeButtonText and noteButtonText label the Never button.
         */
        public String positiveButtonText;
        public String cancelButtonText;
        public String negativeButtonText;
        public String noteButtonText;
        public int positiveButtonTextColor;
        public int negativeButtonTextColor;
        public int formTitleTextColor;
        public int noteDescriptionTextColor;
        /**
         * formTitle/feedbackTextHint title the form, formHint/hint set its hint and error text,
         * formSubmitText/submitButtonText and formCancelText/closeButtonText label its buttons.
         */
        public String formTitle;
        public String feedbackTextHint;
        public String formHint;
        public String hint;
        public String formSubmitText;
        public String submitButtonText;
        public String formCancelText;
        public String closeButtonText;
        /**
         * Not drawn: the screen that sets it (the compress result) gives black text, so its prompt is light too.
         */
        public Boolean darkTheme;
        /**
         * FALSE closes the prompt on a low rating instead of opening the feedback form.
         */
        public Boolean feedbackEmail;
        /**
         * starColor takes precedence over ratingBarColor; both are colour resource ids.
         */
        public int starColor;
        public int ratingBarColor;
        /**
         * Used only when the rating clears the threshold and no rate listener is set.
         */
        public String playStoreUrl;
        public OnRateListener onRateListener;
        /**
         * Fallback rate listener, used only when onRateListener is null.
         */
        public OnRateListener onRatingDialogListener;
        public OnRatingChangedListener onRatingChangedListener;
        public OnRatingChangedListener notNowClickListener;
        public OnFeedbackListener onFeedbackListener;
        public OnFeedbackListener feedbackClickListener;
        /**
         * Installed once in onCreate, so it must be set before the dialog first shows; it then
         * runs on every dismissal.
         */
        public DialogInterface.OnDismissListener cancelButtonDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public RatingDialog build() {
            // Only constructs; the caller still calls show(), which triggers onCreate.
            return new RatingDialog(this.context, this);
        }

        public interface OnRateListener {
            void onRate(RatingDialog ratingDialog, float rate, boolean thresholdCleared);
        }

        public interface OnRatingChangedListener {
            void onRatingChanged(float rating, boolean thresholdCleared);
        }

        public interface OnFeedbackListener {
            void onFeedback(String feedback);
        }
    }
}
