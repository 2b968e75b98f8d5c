/*
 * Shows the launch screen. On a rooted device it only shows an exit dialog and stops. Otherwise it
 * binds the splash views, schedules reminders, records today's date in preferences and runs a
 * two-second CountDownTimer that fills a progress bar. When that timer finishes, startFadeOut sets
 * a fade animation on the text layout and stores a SplashCountDownTimer in the same splashTimer
 * field, so onDestroy cancels whichever timer is running. The flags isRooted, isResumed and
 * needsRedirect are shared by onCreate, the timers, onResume and onDestroy; onResume posts a
 * DelayedAction only when the device is not rooted and needsRedirect is set.
 */
package com.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.util.Objects;

import unnamed.AlertDialogFragment;
import unnamed.AppInfo;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.BaseActivity;
import unnamed.DelayedAction;
import unnamed.GlideImageLoader;
import unnamed.ImageLoader;
import unnamed.ReminderScheduler;
import unnamed.SplashCountDownTimer;
import unnamed.SplashTouchBlocker;
import unnamed.TaggedHolder;

public class SplashActivity extends BaseActivity{
    public static String TAG = "SplashActivity";
    /**
     * Cleared on every timer tick and in onDestroy; when it is true at onResume on a non-rooted
     * device, a DelayedAction is posted.
     */
    public boolean needsRedirect = false;
    public boolean isResumed = true;
    /**
     * Set by the first timer's onFinish: false when the user is logged in, true otherwise.
     */
    public boolean splashFinished = false;
    public boolean isRooted = false;
    /**
     * Holds the first countdown and later the SplashCountDownTimer that startFadeOut puts in its
     * place, so onDestroy cancels whichever one is current.
     */
    public CountDownTimer splashTimer;
    public TextView appVersion,appNameText,appSubDetailText,loadingCounter;

    public ProgressBar horizontalProgress,progressBar;
    public HorizontalScrollView firstScrollView,secondScrollView,thirdScrollView, fourthScrollView, fifthScrollView;
    public Animation fadeOutAnimation;
    public ImageView splashImage1,splashImage2,splashImage3,splashImage4,splashImage5, curveAppImage, bannerImage;
    public ImageLoader imageLoader;
    public LinearLayout imgSplashAnimLayout, txtSplashLayout;
    public ConstraintLayout splashView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

         // On a rooted device the return below comes before every findViewById, so all view fields
         // stay null; the null checks in onDestroy are what let it run after that path.
         if(ActivityUtils.isContextAlive(this)){
            isRooted = CommonUtils.isRooted(this);
             if (isRooted) {
                 try {
                     AlertDialogFragment alert = AlertDialogFragment.newInstance(getString(R.string.closing_title), getString(R.string.closing_msg), getString(R.string.exit_app), "");
                     alert.listener = new TaggedHolder(this, 4);
                     Dialog dialog = alert.createDialog(this);
                     if(dialog != null) dialog.show();
                 } catch(Throwable e){
                     e.printStackTrace();
                 }return;
             }
        }

        imageLoader = new GlideImageLoader(getApplicationContext());
        AppInfo info = new AppInfo(SplashActivity.this);
        splashView = findViewById(R.id.splashView);
        imgSplashAnimLayout = findViewById(R.id.imgSplashAnimView);
        txtSplashLayout = findViewById(R.id.txtSplashView);

        loadingCounter = findViewById(R.id.loadingCounter);
        horizontalProgress = findViewById(R.id.horizontal_progress);
        appVersion=findViewById(R.id.appVersion);
        progressBar = findViewById(R.id.progressBar);
        curveAppImage = findViewById(R.id.curveAppImageView);
        bannerImage = findViewById(R.id.imgBanner);
        appNameText = findViewById(R.id.txtAppName);

        appSubDetailText = findViewById(R.id.txtAppSubDetail);

        splashImage1 = findViewById(R.id.img_splash_1);
        splashImage2 = findViewById(R.id.img_splash_2);
        splashImage3 = findViewById(R.id.img_splash_3);
        splashImage4 = findViewById(R.id.img_splash_4);
        splashImage5 = findViewById(R.id.img_splash_5);

        firstScrollView = findViewById(R.id.scroll1);
        secondScrollView = findViewById(R.id.scroll2);
        thirdScrollView = findViewById(R.id.scroll3);
        fourthScrollView = findViewById(R.id.scroll4);
        fifthScrollView = findViewById(R.id.scroll5);

        // Reminders are scheduled and today's date is stored under "app_use_date"; commit() writes
        // synchronously, before either timer starts.
        if(ActivityUtils.isContextAlive(this)){
            new ReminderScheduler(this).scheduleAlarms(333); //Schedule Reminders
            AppPreferences preferences = AppPreferences.getInstance();
            String currentDate = ActivityUtils.getCurrentDate();
            preferences.editor.putString("app_use_date", currentDate);
            preferences.editor.commit();
        }

        // Each scroll view gets its own SplashTouchBlocker bound to this activity.
        firstScrollView.setOnTouchListener(new SplashTouchBlocker(this));
        secondScrollView.setOnTouchListener(new SplashTouchBlocker(this));
        thirdScrollView.setOnTouchListener(new SplashTouchBlocker(this));
        fourthScrollView.setOnTouchListener(new SplashTouchBlocker(this));
        fifthScrollView.setOnTouchListener(new SplashTouchBlocker(this));

        appVersion.setText(info.getAppVersion());

        splashView.setVisibility(View.VISIBLE);
        imgSplashAnimLayout.setVisibility(View.GONE);

        // Both branches use the same two-second timer with one-second ticks; they differ only in
        // the progress scale and in the splashFinished value set at the end.
        if(AppPreferences.getInstance().isLogin()) {
            horizontalProgress.setMax(4);
            splashTimer = new CountDownTimer(2000L, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // A tick that arrives after the activity is no longer alive returns early, so
                    // no view is touched.
                    if (!isActivityValid(SplashActivity.this)) return;
                    needsRedirect = false;
                    // The cast applies to millisUntilFinished before the division: 2000 ms left
                    // gives 5 - 2 = 3 of a max of 4, and 999 ms gives 5 - 0 = 5, which ProgressBar
                    // clamps to 4.
                    horizontalProgress.setProgress(5 - (int) millisUntilFinished / 1000);
                    txtSplashLayout.setVisibility(View.VISIBLE);
                }

                public void onFinish() {
                    splashFinished = false;
                    startFadeOut(SplashActivity.this);
                }
            }.start();
        }else{
            horizontalProgress.setMax(9);
            splashTimer = new CountDownTimer(2000L, 1000L) {
                public void onTick(long millisUntilFinished) {
                    if (!isActivityValid(SplashActivity.this)) return;
                    needsRedirect = false;
                    // Same arithmetic on a 0 to 9 scale: 2000 ms left gives 10 - 2 = 8, and 999 ms
                    // gives 10, which is clamped to 9.
                    horizontalProgress.setProgress(10 - (int) millisUntilFinished / 1000);
                }

                public void onFinish() {
                    splashFinished = true;
                    startFadeOut(SplashActivity.this);
                }
            }.start();}
    }

    public static boolean isActivityValid(SplashActivity splashActivity) {
        // A null argument throws NullPointerException here; otherwise the result is whatever
        // ActivityUtils.isContextAlive returns.
        Objects.requireNonNull(splashActivity);
        return ActivityUtils.isContextAlive(splashActivity);
    }

    public static void startFadeOut(SplashActivity splashActivity){
        // txtSplashLayout is null once onDestroy has run, so a finish callback that arrives after
        // destruction does nothing.
        if(splashActivity.txtSplashLayout != null){
            // Fade out animation of txtSplashView layout
            splashActivity.fadeOutAnimation = AnimationUtils.loadAnimation(splashActivity.getApplicationContext(), R.anim.splash_fade_out);
            splashActivity.txtSplashLayout.setAnimation(splashActivity.fadeOutAnimation);
            // Replacing splashTimer lets onDestroy cancel the timer that is now running, because
            // the first timer has already finished.
            splashActivity.splashTimer = new SplashCountDownTimer(splashActivity, 1000L, 1000L).start();
        }
    }

    /**
     * Positive button of the rooted-device exit dialog: closes the app.
     */
    public static void confirmExit(SplashActivity splashActivity) {
        splashActivity.finishAffinity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The timer is cancelled first, so no tick or finish callback runs against the views
        // nulled below.
        if(splashTimer != null){
            splashTimer.cancel();
            splashTimer = null;
        }


        if(splashView != null) {
            splashView.removeAllViews();
            splashView = null;
        }

        if(firstScrollView != null){
            firstScrollView = null;
        }

        if(secondScrollView != null){
            secondScrollView = null;
        }

        if(thirdScrollView != null) {
            thirdScrollView = null;
        }

        if(fourthScrollView != null){
            fourthScrollView = null;
        }

        if(fifthScrollView != null){
            fifthScrollView = null;
        }

        if(horizontalProgress != null){
            horizontalProgress = null;
        }

        if(appVersion != null){
            appVersion = null;
        }

        if(curveAppImage != null){
            curveAppImage.setOnClickListener(null);
            ((GlideImageLoader) imageLoader).clearImage(curveAppImage);
            curveAppImage = null;
        }

        if(bannerImage != null){
            bannerImage.setOnClickListener(null);
            ((GlideImageLoader) imageLoader).clearImage(bannerImage);
            bannerImage = null;
        }

        if(appNameText != null){
            appNameText = null;
        }

        if(appSubDetailText != null){
            appSubDetailText = null;
        }

        if(progressBar!= null){
            progressBar = null;
        }

        if(splashImage1 != null){
            splashImage1.clearAnimation();
            splashImage1 = null;
        }

        if(splashImage2 != null){
            splashImage2.clearAnimation();
            splashImage2 = null;
        }

        if(splashImage3 != null){
            splashImage3.clearAnimation();
            splashImage3 = null;
        }

        if(splashImage4 != null){
            splashImage4.clearAnimation();
            splashImage4 = null;
        }

        if(imgSplashAnimLayout != null) {
            imgSplashAnimLayout.removeAllViews();
            imgSplashAnimLayout = null;
        }

        if(txtSplashLayout != null) {
            txtSplashLayout.removeAllViews();
            txtSplashLayout = null;
        }

        if(imageLoader != null)
            imageLoader = null;

        if(fadeOutAnimation != null){
            fadeOutAnimation.cancel();
            fadeOutAnimation = null;
        }

        if(loadingCounter != null){
            loadingCounter = null;
        }

        if(TAG != null){
            // TAG is static, so this clears it for every instance of the class, not just this one.
            TAG = null;
        }

        needsRedirect = false;
        isResumed = false;
        isRooted = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        isResumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a rooted device isResumed stays false and nothing is posted, so only the exit dialog
        // remains.
        if(!isRooted) {
            isResumed = true;
            if (needsRedirect) {
                // Handler() binds to the calling thread's looper, so the DelayedAction with tag 23
                // runs after onResume returns rather than inside it.
                new Handler().post(new DelayedAction(this, 23));
            }
        }
    }
}
