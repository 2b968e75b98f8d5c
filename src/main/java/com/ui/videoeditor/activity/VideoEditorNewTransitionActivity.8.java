package com.ui.videoeditor.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.EasyFlipView;
import com.ui.view.MyCardViewNew;
import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AdManager;
import unnamed.AlertDialogCompat;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.BaseAlertDialog;
import unnamed.ConfirmDialogFragment2;
import unnamed.ContentQueryHelper;
import unnamed.DesignData;
import unnamed.DurationUtils;
import unnamed.EditorActionHelper;
import unnamed.EditorSettings;
import unnamed.EditorTabListener;
import unnamed.EditorToolListener;
import unnamed.ImageSequenceListener;
import unnamed.ResourceHelper;
import unnamed.RewardedAdLoader;
import unnamed.SlideShowJson;
import unnamed.ThemeVideoFragment;
import unnamed.ZoomOption;

/**
 * Slideshow editor screen. It builds the thumbnail strip, keeps the project JSON in step with the
 * edit options, drives the preview zoom animations, and sends save and export through the reward,
 * ad and pro checks.
 */
public class VideoEditorNewTransitionActivity extends BaseActivity implements
        View.OnClickListener, TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener,
        ImageSequenceListener, Player.Listener,
        MyCardViewNew.CardListener, RewardedAdLoader.Listener, EditorToolListener, EditorTabListener {
    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
    /**
     * This is static, so the value is shared by every instance of this activity and outlives each
     * one.
     */
    public static long currentPositionMs = 0L;
    public EditorSettings editOptions;
    public float sampleWidth;
    public HorizontalThumbnailListView thumbnailList;
    public float delayTimeSec;
    public float baseScale;
    public float scaleX;
    public int lastEffectId;
    public float durationScale;
    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator fadeOutAnimator;
    public ObjectAnimator pulseAnimator;
    public ObjectAnimator rotateAnimator;
    public ObjectAnimator fadeInAnimator2;
    public ObjectAnimator alphaAnimator;
    public SimpleExoPlayer player;
    public ObjectAnimator scaleAnimator;
    public ObjectAnimator blinkAnimator;
    public TabLayout tabLayout;
    public Gson gson;
    public TextView timeText;
    public ImageView actionIcon;
    public ImageView repeatButton;
    public AlertDialogCompat exitDialog;
    public LinearLayout toolbarLayout;
    public EasyFlipView flipView;
    public ProgressBar progressBar;
    public Handler uiHandler;
    public Runnable progressRunnable;
    public MyCardViewNew cardView;
    public int rewardRequestType;
    public AlertDialogCompat alertDialog;
    public ImageView previewIcon;
    public int bitrate;
    public LinearLayout bottomLayout;
    public LinearLayout errorLayout;
    public ImageView playButton;
    public ImageView musicIcon;
    public IEPreviewView previewView;
    /**
     * -1 means no tab position has been recorded yet.
     */
    public int currentTabIndex = -1;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public float aspectWidth;
    public float aspectHeight;
    public int defaultRatioId;
    public boolean captureReady;
    public boolean isMuted;
    public boolean isPaused;
    public boolean isRewardUnlocked;
    public SlideShowJson project;
    public boolean hasZoomOptions;
    public float zoomValue;
    public int aspectMode;
    public String exportFilePath;
    public long durationMs;
    public boolean isPlaying;
    public boolean hasResumed;
    public int pendingIndex;
    public String effectName;
    public boolean isPreviewReady;
    public AnimatorSet animatorSet;
    public AnimatorSet hideAnimatorSet;
    public boolean isRepeatEnabled;
    public boolean fromMyDesign;
    public int lastProgress;
    public int audioState;
    public String currentTitle;
    public String bitrateLabel;
    public boolean canNavigate;
    public HorizontalThumbnailListView.ImageGroupListener thumbnailListener;

    public final void populateThumbnails() {
        // 70dp and 2dp are converted to pixels with +0.5 rounding. At density 3.0, 70dp is 210 px
        // and 2dp is 6 px.
        int min = (int) ((getResources().getDisplayMetrics().density * 70.0f) + 0.5f);
        // Start and end padding are half the display width less 2dp. On a 1080 px wide display at
        // density 3.0 that is 540 - 6 = 534 px.
        int width = (getWindowManager().getDefaultDisplay().getWidth() / 2) - ((int) ((getResources().getDisplayMetrics().density * 2.0f) + 0.5f));
        int i2 = (int) ((getResources().getDisplayMetrics().density * 2.0f) + 0.5f);
        this.thumbnailList.setImageHeight(min);
        this.thumbnailList.setImageWidth(min);
        this.thumbnailList.setStartPaddingWidth(width);
        this.thumbnailList.setEndPaddingWidth(width);
        this.thumbnailList.setGroupPaddingWidth(i2);
        this.thumbnailList.setPaddingVerticalHeight(i2);
        this.thumbnailList.setSelectedGroupBg(ResourceHelper.DrawableLoader.getDrawable(getResources(), R.drawable.border_shape_solid_corner_red, null));
        this.thumbnailList.setImageGroupListener(this.thumbnailListener);

        float f4 = this.aspectWidth;
        float f5 = this.aspectHeight;
        // The longer side of the output gets the full thumbnail size, the other keeps the aspect ratio
        float thumbWidth;
        float thumbHeight;
        // A 16:9 output with min 210 gives 210 x ceil(9/16*210) = 210 x 119. A square output takes
        // the else branch and gets 210 x 210.
        if (f4 > f5) {
            thumbWidth = min;
            thumbHeight = (int) Math.ceil(f5 / f4 * thumbWidth);
        } else {
            thumbHeight = min;
            thumbWidth = (int) Math.ceil(f4 / f5 * thumbHeight);
        }

        // Files that no longer exist are skipped, so there can be fewer groups than entries in
        // imagePaths.
        for (int i3 = 0; i3 < this.imagePaths.size(); i3++) {
            if (new File(this.imagePaths.get(i3)).exists()) {
                // One bitmap is decoded per image and shared by both items of its group.
                Bitmap decodeScaledBitmap = decodeScaledBitmap(this.imagePaths.get(i3), min);
                ArrayList arrayList = new ArrayList();
                HorizontalThumbnailListView.ImageItem dVar = new HorizontalThumbnailListView.ImageItem(decodeScaledBitmap, thumbWidth, thumbHeight, 0, min, this);
                HorizontalThumbnailListView.ImageItem dVar2 = new HorizontalThumbnailListView.ImageItem(decodeScaledBitmap, thumbWidth, thumbHeight, 0, min, this);
                arrayList.add(dVar);
                arrayList.add(dVar2);

                HorizontalThumbnailListView horizontalThumbnailListView = this.thumbnailList;
                if (arrayList.size() != 0) {
                    // The first group starts at index 0 and becomes the selected group. Each later
                    // group starts at the previous group's endIndex, so the indices stay
                    // contiguous.
                    if (horizontalThumbnailListView.imageGroups.size() == 0) {
                        horizontalThumbnailListView.imageGroups.add(horizontalThumbnailListView.new ImageGroup(0, arrayList));
                        horizontalThumbnailListView.selectedGroup = horizontalThumbnailListView.imageGroups.get(0);
                    } else {
                        List<HorizontalThumbnailListView.ImageGroup> list = horizontalThumbnailListView.imageGroups;
                        horizontalThumbnailListView.imageGroups.add(horizontalThumbnailListView.new ImageGroup(list.get(list.size() - 1).endIndex, arrayList));
                    }
                }
            }
        }
        this.thumbnailList.requestLayout();
    }

    public final void applyEditOptions() {
        EditorSettings editorSettings = this.editOptions;
        this.delayTimeSec = editorSettings.delayTimeInSec;
        this.baseScale = editorSettings.transitionTimeInSec;
        this.hasZoomOptions = editorSettings.isZoomChecked;
        this.zoomValue = editorSettings.zoomValue;
        this.aspectMode = editorSettings.currZoomType;

        float f2 = this.imagePaths.size() * this.delayTimeSec;
        float baseScale = (this.imagePaths.size() - 1) * this.baseScale;
        // Total slideshow length in seconds. Every image shows for the delay, and each of the n -
        // 1 gaps between images adds one transition. For 5 images, a 2 s delay and a 1 s
        // transition this is 5*2 + 4*1 = 14 s, stored below as 14000 ms. An empty list gives minus
        // one transition time.
        this.scaleX = baseScale + f2;

        // Throwable is caught so that a failure while saving the project still lets the layout
        // switch below run.
        try {
            SlideShowJson slideShowJson = this.project;
            if (slideShowJson != null) {
                slideShowJson.setDelayTimeInSec(this.delayTimeSec);
                this.project.setTransitionTimeInSec(this.baseScale);
                this.project.setVideoDurationInMillis((long) (this.scaleX * 1000.0f));
                this.project.setVideoDuration(DurationUtils.formatDuration((long) (this.scaleX * 1000.0f)));
                this.project.setZoomChecked(this.hasZoomOptions);
                this.project.setZoomValue(this.zoomValue);
                this.project.setCurrZoomType(this.aspectMode);
                saveProject();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        FrameLayout view = this.cardView;
        // The layouts switch only when all three views exist.
        if (view != null && this.bottomLayout != null && this.errorLayout != null) {
            view.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (loadAdError != null && loadAdError.toString() != null && loadAdError.toString().length() > 0) {
            loadAdError.toString();
        }
    }


    public final void createFadeInAnimators() {
        try {
            // Nothing is built without a project, and any earlier animators stay as they were. A
            // null animatorSet ends here through the catch.
            SlideShowJson slideShowJson = this.project;
            if (slideShowJson != null) {
                slideShowJson.setZoomValue(this.zoomValue);
                this.project.setZoomChecked(this.hasZoomOptions);
                this.project.setCurrZoomType(this.aspectMode);

                // Zoom grows from 1 to zoomValue on both axes with the pivot moved to 0,0, so the
                // scaling spreads from the top-left corner.
                this.fadeInAnimator = ObjectAnimator.ofFloat(this.previewView, "scaleX", 1.0f, this.zoomValue);
                this.fadeOutAnimator = ObjectAnimator.ofFloat(this.previewView, "scaleY", 1.0f, this.zoomValue);
                this.pulseAnimator = ObjectAnimator.ofFloat(this.previewView, "pivotX", 0.0f);
                this.rotateAnimator = ObjectAnimator.ofFloat(this.previewView, "pivotY", 0.0f);

                // The duration is delay plus transition plus durationScale plus 86 ms, in
                // milliseconds. With a 2 s delay, a 1 s transition and durationScale 0 it is (2 +
                // 1 + 0 + 0.086) * 1000 = 3086 ms. Setting it on the AnimatorSet also applies it
                // to the two pivot animators, which get no duration of their own.
                long d1 = (long) ((this.delayTimeSec + this.baseScale + this.durationScale + 0.086d) * 1000.0d);

                this.fadeInAnimator.setDuration(d1);
                this.fadeOutAnimator.setDuration(d1);
                this.animatorSet.setDuration(d1);

                this.animatorSet.playTogether(
                        this.fadeInAnimator, this.fadeOutAnimator, this.pulseAnimator, this.rotateAnimator
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onRewardEarned() {
        // isPaused is cleared first, so a repeated reward callback does nothing further.
        if (this.isPaused) {
            this.isPaused = false;

            if (AdManager.getInstance().isAdsEnabled()) {
                AppPreferences q = AppPreferences.getInstance();
                String time = AppUtils.getCurrentDate();
                // isWatermarkRewardExpired reads this back to decide whether the watermark reward
                // still holds.
                q.editor.putString("reward_time_watermark", time);
                q.editor.commit();

                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                BaseAlertDialog baseAlertDialog = this.exitDialog;
                if (baseAlertDialog != null) {
                    baseAlertDialog.dismiss();
                }

                // Type 1 only removes the watermark. Type 2 removes it and then continues the
                // export. Type 3 unlocks the theme shown in ThemeVideoFragment. Any other value
                // does nothing after the dialog is dismissed.
                int initiatingTab = this.rewardRequestType;
                if (initiatingTab != 1) {
                    if (initiatingTab == 2) {
                        this.isRewardUnlocked = true;
                        updateWatermark(true, true);
                        // From API 33 the export decision runs directly; on older versions storage
                        // permission is requested instead.
                        if (Build.VERSION.SDK_INT >= 33) {
                            if (AppPreferences.getInstance().isAdFree()) {
                                exportVideo();
                            } else if (this.project != null) {
                                if (this.hasZoomOptions) {
                                    ArrayList<ZoomOption> zoomOptions = ZoomOption.getDefaultZoomOptList(this);
                                    // If aspectMode falls outside the zoom option list, nothing is
                                    // started.
                                    if (zoomOptions != null && zoomOptions.size() > 0 && this.aspectMode >= 0 && this.aspectMode < zoomOptions.size()) {
                                        boolean isPro = zoomOptions.get(this.aspectMode).isPro();
                                        if (AppPreferences.getInstance().isAdFree()) {
                                            exportVideo();
                                        } else if (isPro) {
                                            if (shouldShowAd()) {
                                                EditorActionHelper.startExport(this.project, this, 2, zoomOptions.get(this.aspectMode).getZoomTypeName());
                                            } else {
                                                showProDialog(1, zoomOptions.get(this.aspectMode).getZoomTypeName(), -2);
                                            }
                                        } else if (!shouldShowAd()) {
                                            exportVideo();
                                        } else {
                                            EditorActionHelper.startExport(this.project, this, 0, "");
                                        }
                                    }
                                } else if (shouldShowAd()) {
                                    EditorActionHelper.startExport(this.project, this, 0, "");
                                } else {
                                    exportVideo();
                                }
                            }
                        } else {
                            requestStoragePermission();
                        }
                    } else if (initiatingTab == 3) {
                        ThemeVideoFragment themeVideoFragment = (ThemeVideoFragment) getSupportFragmentManager().findFragmentByTag(ThemeVideoFragment.class.getName());
                        if (themeVideoFragment != null) {
                            AppPreferences q2 = AppPreferences.getInstance();
                            String time2 = AppUtils.getCurrentDate();
                            q2.editor.putString("reward_time", time2);
                            q2.editor.commit();
                            AppPreferences.getInstance().addStickerFreeId(String.valueOf(themeVideoFragment.themeId));
                            // The theme row is inserted only when no row with this theme_name
                            // exists, so repeated rewards don't add duplicates.
                            if (!new ContentQueryHelper(themeVideoFragment.activity).hasRecord(
                                    BusinessCardContentProvider.themeContentUri,
                                    new String[]{"theme_name"},
                                    "theme_name",
                                    themeVideoFragment.themeName)) {
                                themeVideoFragment.themeDatabase.insertTheme(themeVideoFragment.themeName);
                            }
                            themeVideoFragment.onThemeUnlocked();
                        }
                    }
                } else {
                    this.isRewardUnlocked = true;
                    updateWatermark(true, true);
                }
            }
        }
    }



    public final void createFadeOutAnimators() {
        try {
            SlideShowJson slideShowJson = this.project;
            if (slideShowJson != null) {
                slideShowJson.setZoomValue(this.zoomValue);
                this.project.setZoomChecked(this.hasZoomOptions);
                this.project.setCurrZoomType(this.aspectMode);

                // Reverse of createFadeInAnimators: scales back from zoomValue to 1 around the
                // same 0,0 pivot.
                this.fadeInAnimator2 = ObjectAnimator.ofFloat(this.previewView, "scaleX", this.zoomValue, 1.0f);
                this.alphaAnimator = ObjectAnimator.ofFloat(this.previewView, "scaleY", this.zoomValue, 1.0f);
                this.scaleAnimator = ObjectAnimator.ofFloat(this.previewView, "pivotX", 0.0f);
                this.blinkAnimator = ObjectAnimator.ofFloat(this.previewView, "pivotY", 0.0f);

                // Same formula as the fade-in set, so zooming back out takes exactly as long as
                // zooming in.
                long duration = (long) ((this.delayTimeSec + this.baseScale + this.durationScale + 0.086d) * 1000.0d);

                this.fadeInAnimator2.setDuration(duration);
                this.alphaAnimator.setDuration(duration);
                this.hideAnimatorSet.setDuration(duration);

                this.hideAnimatorSet.playTogether(
                        this.fadeInAnimator2,
                        this.alphaAnimator,
                        this.scaleAnimator,
                        this.blinkAnimator
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final boolean isWatermarkRewardExpired() {
        AppPreferences prefs = AppPreferences.getInstance();
        boolean z = true;
        String rewardTime = prefs.prefs.getString("reward_time_watermark", "0");
        // "0" is the default when no watermark reward has been stored, and it counts as expired.
        if (!rewardTime.equals("0")) {
            z = false;
            // z is cleared before parsing, so a date that fails to parse or parses to null reads
            // as not expired.
            try {
                Date rewardDate = AppUtils.dayDateFormat.parse(rewardTime);
                if (rewardDate != null) {
                    String currentDateStr = AppUtils.getCurrentDate();
                    Date currentDate = AppUtils.dayDateFormat.parse(currentDateStr);
                    // Both dates go through the same format, so the comparison has only that
                    // format's precision. The reward counts as expired once the formatted current
                    // date is later than the stored one.
                    z = rewardDate.before(currentDate);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return z;
    }

    @Override
    public void resetTabSelection() {
        TabLayout view = this.tabLayout;
        // currentTabIndex starts at -1, and getTabAt returns null for an index outside the tabs.
        // So no tab is selected until a position has been recorded.
        if (view == null || view.getTabCount() <= this.currentTabIndex || this.tabLayout.getTabAt(this.currentTabIndex) == null) {
            StringBuilder X = new StringBuilder("resetTabToPrevPos: ");
            TabLayout view2 = this.tabLayout;
            X.append(view2 != null ? Integer.valueOf(view2.getTabCount()).toString() : "is null");
            X.toString();
            return;
        }
        this.tabLayout.getTabAt(this.currentTabIndex).select();
    }

    public final boolean ensureThreeDEffect() {
        // Only an effect of type 1 passes. Any other type shows an alert, and only while the
        // activity is still valid.
        if (EditorSettings.getInstance().selectedEffect.getType() == 1) {
            return true;
        }
        if (!AppUtils.isValidActivity(this)) {
            return false;
        }
        showAlertDialog(getString(R.string.err_select_3d_effect), getString(R.string.alert));
        return false;
    }

    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Every result goes to ConfirmDialogFragment2 first, whatever the request code.
        ConfirmDialogFragment2 fragment = (ConfirmDialogFragment2) getSupportFragmentManager().findFragmentByTag(ConfirmDialogFragment2.class.getName());
        if (fragment != null) {
            fragment.onActivityResult(i2, i3, intent);
        }

        // Request 4 runs the same export decision as a type 2 reward.
        if (i2 == 4) {
            if (Build.VERSION.SDK_INT >= 33) {
                if (AppPreferences.getInstance().isAdFree()) {
                    exportVideo();
                } else if (this.project != null) {
                    if (this.hasZoomOptions) {
                        ArrayList<ZoomOption> zoomOptions = ZoomOption.getDefaultZoomOptList(this);
                        if (zoomOptions != null && zoomOptions.size() > 0 && this.aspectMode >= 0 && this.aspectMode < zoomOptions.size()) {
                            boolean isPro = zoomOptions.get(this.aspectMode).isPro();
                            if (AppPreferences.getInstance().isAdFree()) {
                                exportVideo();
                            } else if (isPro) {
                                if (shouldShowAd()) {
                                    EditorActionHelper.startExport(this.project, this, 2, zoomOptions.get(this.aspectMode).getZoomTypeName());
                                } else {
                                    showProDialog(1, zoomOptions.get(this.aspectMode).getZoomTypeName(), -2);
                                }
                            } else if (!shouldShowAd()) {
                                exportVideo();
                            } else {
                                EditorActionHelper.startExport(this.project, this, 0, "");
                            }
                        }
                    } else if (shouldShowAd()) {
                        EditorActionHelper.startExport(this.project, this, 0, "");
                    } else {
                        exportVideo();
                    }
                }
            } else {
                requestStoragePermission();
            }
        } else if (i2 == 1011) {
            if (i3 == RESULT_OK && intent != null) {
                int intExtra = intent.getIntExtra("img_id", 0);
                // An img_id of 0 is treated as no selection. Picking the current image again only
                // resumes playback; a different one stops the preview before it is applied.
                if (intExtra != 0) {
                    if (this.editOptions.selectedImageId != intExtra) {
                        stopPreview();
                        applyTransitionItem(null, intExtra, null);
                    } else {
                        startPlayback();
                    }
                }
            }
        } else if (i2 == 1190 && i3 == RESULT_OK && intent != null && intent.hasExtra("selected_json_obj")
                && intent.getSerializableExtra("selected_json_obj") != null) {
            DesignData designData = (DesignData) intent.getSerializableExtra("selected_json_obj");
            if (designData != null) {
                onDesignSelected(designData);
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (this.fromMyDesign) {
            confirmExit();
        } else {
            showDraftDialog();
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                if (this.fromMyDesign) {
                    confirmExit();
                    return;
                } else {
                    showDraftDialog();
                    return;
                }
            case R.id.btnMute:
                // The flag and icon change only when a player exists, so isMuted never flips
                // without the volume changing with it.
                if (this.isMuted) {
                    try {
                        if (this.player != null) {
                            this.isMuted = false;
                            this.player.setVolume(1.0f);
                            this.musicIcon.setImageResource(R.drawable.ic_unmute);
                            return;
                        }
                        return;
                    } catch (Throwable th) {
                        th.printStackTrace();
                        return;
                    }
                } else {
                    try {
                        if (this.player != null) {
                            this.isMuted = true;
                            this.player.setVolume(0.0f);
                            this.musicIcon.setImageResource(R.drawable.ic_mute);
                            return;
                        }
                        return;
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                        return;
                    }
                }
            case R.id.btnPlayPause:
                if (!this.isPlaying) {
                    startPlayback();
                    return;
                } else {
                    pausePlayback();
                    return;
                }

            case R.id.btnRepeatMusic:
                // Playback is paused before the repeat mode changes.
                if (this.isPlaying) {
                    pausePlayback();
                }
                if (this.isRepeatEnabled) {
                    this.isRepeatEnabled = false;
                    setMusicRepeat(false);
                    return;
                } else {
                    this.isRepeatEnabled = true;
                    setMusicRepeat(true);
                    return;
                }

            case R.id.btnSave:
                // Nothing happens while a capture is being prepared or when there is no project.
                if (!this.captureReady && this.project != null) {
                    // A tap is handled only while canNavigate is true, and taps in between are
                    // ignored. The delayed reset below is posted for every tap, handled or not.
                    if (this.canNavigate) {
                        this.canNavigate = false;
                        // Users who have not unlocked the watermark by reward, are not ad-free and
                        // have ads enabled go through the watermark dialog or the ad path.
                        // Everyone else goes straight to the export decision.
                        if (!this.isRewardUnlocked && !AppPreferences.getInstance().isAdFree() && AdManager.getInstance().isAdsEnabled()) {
                            if (this.hasZoomOptions) {
                                if (AppUtils.isValidActivity(this)) {
                                    ArrayList<ZoomOption> zoomOptions = ZoomOption.getDefaultZoomOptList(this);
                                    if (zoomOptions != null && zoomOptions.size() > 0) {
                                        int aspectMode = this.aspectMode;
                                        if (aspectMode >= 0) {
                                            boolean isPro = zoomOptions.get(aspectMode).isPro();
                                            if (AppPreferences.getInstance().isAdFree()) {
                                                showWatermarkDialog();
                                            } else if (isPro) {
                                                if (shouldShowAd()) {
                                                    EditorActionHelper.startExport(this.project, this, 2, zoomOptions.get(this.aspectMode).getZoomTypeName());
                                                } else {
                                                    showProDialog(1, zoomOptions.get(this.aspectMode).getZoomTypeName(), -2);
                                                }
                                            } else if (!shouldShowAd()) {
                                                showWatermarkDialog();
                                            } else {
                                                EditorActionHelper.startExport(this.project, this, 0, "");
                                            }
                                        }
                                    }
                                }
                            } else if (shouldShowAd()) {
                                EditorActionHelper.startExport(this.project, this, 0, "");
                            } else {
                                showWatermarkDialog();
                            }
                        } else if (Build.VERSION.SDK_INT >= 33) {
                            if (AppPreferences.getInstance().isAdFree()) {
                                exportVideo();
                            } else if (this.project != null) {
                                if (this.hasZoomOptions) {
                                    ArrayList<ZoomOption> zoomOptions = ZoomOption.getDefaultZoomOptList(this);
                                    if (zoomOptions != null && zoomOptions.size() > 0 && this.aspectMode >= 0 && this.aspectMode < zoomOptions.size()) {
                                        boolean isPro = zoomOptions.get(this.aspectMode).isPro();
                                        if (AppPreferences.getInstance().isAdFree()) {
                                            exportVideo();
                                        } else if (isPro) {
                                            if (shouldShowAd()) {
                                                EditorActionHelper.startExport(this.project, this, 2, zoomOptions.get(this.aspectMode).getZoomTypeName());
                                            } else {
                                                showProDialog(1, zoomOptions.get(this.aspectMode).getZoomTypeName(), -2);
                                            }
                                        } else if (!shouldShowAd()) {
                                            exportVideo();
                                        } else {
                                            EditorActionHelper.startExport(this.project, this, 0, "");
                                        }
                                    }
                                } else if (shouldShowAd()) {
                                    EditorActionHelper.startExport(this.project, this, 0, "");
                                } else {
                                    exportVideo();
                                }
                            }
                        } else {
                            requestStoragePermission();
                        }
                    }
                    // Re-enable the save button after a short delay to ignore repeated taps
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            VideoEditorNewTransitionActivity.this.canNavigate = true;
                        }
                    }, 500L);
                }
                return;
            case R.id.ivPlayPause:
                // The icon shows the next available action: pause while playing, play while
                // paused.
                if (!this.isPlaying) {
                    ImageView imageView = this.playButton;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.exomedia_ic_pause_white);
                    }
                    startPlayback();
                    return;
                }
                ImageView imageView2 = this.playButton;
                if (imageView2 != null) {
                    imageView2.setImageResource(R.drawable.exomedia_ic_play_arrow_white);
                }
                pausePlayback();
                return;
            case R.id.layWatermark:
                // Type 1 makes onRewardEarned only remove the watermark.
                this.rewardRequestType = 1;
                if (AdManager.getInstance().isRewardedAdEnabled()) {
                    // With rewarded ads on and the watermark reward no longer holding, the
                    // purchase dialog opens. In every other case signup opens.
                    if (isWatermarkRewardExpired()) {
                        showPurchaseDialog();
                        return;
                    } else {
                        openSignupActivity("water_mark");
                        return;
                    }
                } else {
                    openSignupActivity("water_mark");
                    return;
                }
            default:
                return;
        }
    }
}
