/*
 * Runs the splash sequence through one CountDownTimer class whose selector picks what happens on
 * each tick and at the end. Selectors 0 and 1 fill the progress bar over two seconds, then set
 * saveLoginOnFinish and call proceedAfterProgress. Selector 2 waits one second, reveals the splash
 * content, animates five slide views and starts a selector-3 timer. Selector 3, like any unmatched
 * value, ends by marking the activity ready and calling onSplashFinished, storing is_login first
 * when saveLoginOnFinish is set.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.SplashActivity;

public final class SplashTimer extends CountDownTimer {
    public final int selector;
    public final SplashActivity activity;

    /**
     * 2000 ms in all, ticking every 1000 ms; this is the only constructor that takes the selector
     * from the caller, so selectors 0 and 1 come from here.
     */
    public SplashTimer(SplashActivity splashActivity, int i) {
        super(2000, 1000);
        this.selector = i;
        this.activity = splashActivity;
    }

    public SplashTimer(SplashActivity splashActivity) {
        super(1000, 1000);
        this.selector = 2;
        this.activity = splashActivity;
    }

    /**
     * The caller picks the length; selector 3 does nothing on ticks and acts only through
     * onFinish's default branch.
     */
    public SplashTimer(SplashActivity splashActivity, long j) {
        super(j, 1000);
        this.selector = 3;
        this.activity = splashActivity;
    }

    private final void tickEnd(long j) {
    }

    private final void tickStart(long j) {
    }

    @Override
    public final void onFinish() {
        SplashActivity splashActivity = this.activity;
        switch (this.selector) {
            case 0:
                // The default branch of onFinish reads this flag to decide whether to store
                // is_login, so selector 0 leaves the value unstored.
                splashActivity.saveLoginOnFinish = false;
                SplashActivity.proceedAfterProgress(splashActivity);
                return;
            case 1:
                splashActivity.saveLoginOnFinish = true;
                SplashActivity.proceedAfterProgress(splashActivity);
                return;
            case 2:
                View view = splashActivity.splashContentView;
                // Both views must exist; if either is null, nothing is shown and no further timer
                // starts, so this path never reaches onSplashFinished.
                if (view != null && splashActivity.progressLayout != null) {
                    view.setVisibility(0);
                    splashActivity.progressLayout.setVisibility(8);
                    // All five views must exist for any animation to be set. Each loadAnimation
                    // call builds a fresh instance with alternating direction, so slideAnimation
                    // ends up holding the fifth view's animation.
                    if (splashActivity.firstSlideView != null && splashActivity.secondSlideView != null && splashActivity.thirdSlideView != null && splashActivity.fourthSlideView != null && splashActivity.fifthSlideView != null) {
                        splashActivity.slideAnimation = AnimationUtils.loadAnimation(splashActivity.getApplicationContext(), R.anim.splash_left_to_right_anim);
                        splashActivity.firstSlideView.setAnimation(splashActivity.slideAnimation);
                        splashActivity.slideAnimation = AnimationUtils.loadAnimation(splashActivity.getApplicationContext(), R.anim.splash_right_to_left_anim);
                        splashActivity.secondSlideView.setAnimation(splashActivity.slideAnimation);
                        splashActivity.slideAnimation = AnimationUtils.loadAnimation(splashActivity.getApplicationContext(), R.anim.splash_left_to_right_anim);
                        splashActivity.thirdSlideView.setAnimation(splashActivity.slideAnimation);
                        splashActivity.slideAnimation = AnimationUtils.loadAnimation(splashActivity.getApplicationContext(), R.anim.splash_right_to_left_anim);
                        splashActivity.fourthSlideView.setAnimation(splashActivity.slideAnimation);
                        splashActivity.slideAnimation = AnimationUtils.loadAnimation(splashActivity.getApplicationContext(), R.anim.splash_left_to_right_anim);
                        splashActivity.fifthSlideView.setAnimation(splashActivity.slideAnimation);
                    }
                    ((SharedPreferences) AppPreferences.getInstance().preferences).getBoolean("is_login", false);
                    // Returning users get a longer splash
                    long j = ((SharedPreferences) AppPreferences.getInstance().preferences).getBoolean("is_login", false) ? 8000 : 5000;
                    // Stored on the activity before it starts; with is_login true the final step
                    // comes 8000 ms later, otherwise 5000 ms later.
                    splashActivity.countDownTimer = new SplashTimer(splashActivity, j);
                    splashActivity.countDownTimer.start();
                }
                return;
            default:
                // Both branches show the lets_go text, set isReadyToContinue and call
                // onSplashFinished, and both skip everything if the activity is no longer alive;
                // only this flag decides whether is_login is written.
                if (!splashActivity.saveLoginOnFinish) {
                    if (ActivityUtils.isActivityAlive(splashActivity)) {
                        splashActivity.statusText.setText(splashActivity.getString(R.string.lets_go_text));
                        splashActivity.isReadyToContinue = true;
                        splashActivity.onSplashFinished();
                    }
                } else if (ActivityUtils.isActivityAlive(splashActivity)) {
                    splashActivity.statusText.setText(splashActivity.getString(R.string.lets_go_text));
                    splashActivity.isReadyToContinue = true;
                    AppPreferences imageLoader = AppPreferences.getInstance();
                    ((SharedPreferences.Editor) imageLoader.editor).putBoolean("is_login", true);
                    ((SharedPreferences.Editor) imageLoader.editor).apply();
                    splashActivity.onSplashFinished();
                }
                return;
        }
    }

    @Override
    public final void onTick(long j) {
        SplashActivity splashActivity = this.activity;
        switch (this.selector) {
            case 0:
                String str = SplashActivity.TAG;
                if (ActivityUtils.isActivityAlive(splashActivity)) {
                    splashActivity.isReadyToContinue = false;
                    // Progress rises as time runs down: j of 1500 gives 1500 / 1000 = 1 after
                    // integer division, so progress is 4.
                    splashActivity.progressBar.setProgress(5 - (((int) j) / 1000));
                    splashActivity.progressLayout.setVisibility(0);
                }
                return;
            case 1:
                String str2 = SplashActivity.TAG;
                if (ActivityUtils.isActivityAlive(splashActivity)) {
                    splashActivity.isReadyToContinue = false;
                    // Same count-up from a base of 10, so j of 1800 gives 9; this case never makes
                    // progressLayout visible.
                    splashActivity.progressBar.setProgress(10 - (((int) j) / 1000));
                }
                return;
            default:
                return;
        }
    }
}
