/*
 * Click listener whose behaviour is fixed by an action code given at construction. Code 0 finishes
 * the activity with its exit transition, and any other code passes the activity to
 * AppConfig.performAction.
 */
package unnamed;

import android.view.View;

import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;

public final class ActivityCloseClickListener implements View.OnClickListener {
    public final ObFontBaseFragmentActivity activity;

    public final int action;

    public ActivityCloseClickListener(ObFontBaseFragmentActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is special-cased; every other value takes the default branch.
        switch (action) {
            case 0: {
                this.activity.finishAfterTransition();
                break;
            }
            default: {
                AppConfig.getInstance().getClass();
                AppConfig.performAction(this.activity);
            }
        }
    }
}
