package unnamed;

import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.SplashActivity;

/**
 * The splash's last phase, started by SplashActivity.startFadeOut while the text fades out. When
 * it ends, a first launch (splashFinished) is remembered as logged in, so later launches take the
 * shorter progress path, and the splash hands over to the home screen: at once when the splash is
 * in front, otherwise when it resumes (needsRedirect; SplashActivity.onResume posts the hand-over).
 */
public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!SplashActivity.isActivityValid(activity)) {
            return;
        }
        if (activity.loadingCounter != null) {
            activity.loadingCounter.setText(activity.getString(R.string.lets_go_text));
        }
        if (activity.splashFinished) {
            AppPreferences preferences = AppPreferences.getInstance();
            preferences.editor.putBoolean("is_login", true);
            preferences.editor.apply();
        }
        if (activity.isResumed) {
            new Handler(Looper.getMainLooper()).post(new DelayedAction(activity, 23));
        } else {
            activity.needsRedirect = true;
        }
    }
}
