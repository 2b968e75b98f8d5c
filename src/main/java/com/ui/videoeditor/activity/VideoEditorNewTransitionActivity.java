/*
 * Edits a slideshow project held as a SlideShowJson, loaded from the draft table by re-edit id or
 * else from the intent. Its slides become imagePaths and clipList records, which feed the shared
 * VideoPreviewManager and the thumbnail strip. Settings reach the panel fragments through
 * ProjectConfig, and an ExoPlayer plays the music. Fragment callbacks change the project, store it
 * as JSON through saveProject and rebuild the preview. A rebuild stops the preview, zeroes
 * durationMs, clears the strip, re-adds the slides, prepares, attaches and loads the manager, and
 * then restores the position from playbackRatio in the load callbacks.
 */
package com.ui.videoeditor.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.ExecuteCallback;
import com.arthenica.mobileffmpeg.FFmpeg;
import com.arthenica.mobileffmpeg.LogCallback;
import com.arthenica.mobileffmpeg.LogMessage;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.activity.BaseFragmentActivity;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.EasyFlipView;
import com.ui.view.MyCardViewNew;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Scanner;
import java.util.regex.Pattern;

import unnamed.*;

/**
 * The new slideshow editor (merged from the decompiled part files .2 to .12 into this one class).
 * It previews the project's slides with the chosen transitions on the thumbnail strip, and its tabs
 * open the panels (0 timeline, 1 edit slides, 2 transitions, 3 animation, 4 music, 5 time, 6 frame,
 * 7 ratio). Save goes through the watermark, reward and Pro checks, renders the slideshow
 * (VideoPreviewManager), finishes it with ffmpeg (frame / watermark overlay, zoom, music) and opens
 * ShareImgActivity. Started by PhotoPickerActivity, EditActivity and EditImageFragment with the
 * extras video_json (SlideShowJson), re_edit_id, sample_width, sample_height and
 * is_come_from_my_design.
 */
public class VideoEditorNewTransitionActivity extends BaseActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener, BackgroundListener, RatioListener,
        Player.Listener, MyCardViewNew.CardListener, RewardedAdListener {
    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
    /** Last preview position in ms; static, so it is shared by every instance of this editor. */
    public static long sPlaybackPositionMs = 0L;
    /** -1 means nothing is selected; static and shared like sPlaybackPositionMs. */
    public static int selectedIndex = -1;
    /** Read (value unused) by DialogShowListener when a dialog of this screen shows; nothing sets it. */
    public static int currentState;

    // views
    public LinearLayout errorLayout;
    /**
     * Loading layout bound to layLoad. applyEditOptions hides it together with errorLayout and
     * shows the preview card once the timing settings have been stored in the project.
     */
    public LinearLayout bottomLayout;
    /**
     * Playback seek bar. updateTotalDuration sets its maximum to durationMs, so its progress is a
     * position in milliseconds. It is disabled while playing or rebuilding, and
     * refreshAfterCountdown enables it again once the countdown after a rebuild ends.
     */
    public SeekBar seekBar;
    /**
     * Time label bound to textProgress. Every position update in this class writes the same mm:ss
     * text here and into timeText2.
     */
    public TextView currentTimeText;
    public TextView timeText2;
    /**
     * Bound to btnMute. The mute case of onClick swaps its icon between muted and unmuted.
     * prepareAudio shows it when a music file is loaded, and onMusicRemoved and updateMusicViews
     * hide it.
     */
    public ImageView musicIcon;
    /**
     * This field holds the btnSave view, so its clicks reach the btnSave case of onClick, which
     * starts the save checks. onDestroy removes its click listener.
     */
    public TextView timeText;
    /**
     * Overlay play button (ivPlayPause). Its click case swaps its own icon before calling
     * startPlayback or pausePlayback; playPauseButton is a separate control with its own icons.
     */
    public ImageView playButton;
    public MyCardViewNew cardView;
    /**
     * Front host layout (layoutFHostFront) that captureViewFrame draws into a bitmap. That bitmap
     * is saved as the overlay image that onEncoderFinished lays over the rendered video with
     * ffmpeg.
     */
    public RelativeLayout topBar;
    public RelativeLayout rootLayout;
    public ImageView previewImage;
    public ImageView sampleImage;
    public FrameLayout playerContainer;
    public LinearLayout timelineContainer;
    public ImageView frameImage;
    /**
     * Watermark container (layWatermark). updateAdVisibility and onResume show or hide it, its
     * click goes to the layWatermark case of onClick, and captureViewFrame hides it for the
     * capture when hideFrame is set.
     */
    public FrameLayout containerLayout;
    /**
     * watermarkButton and toolbarLayout swap visibility around the capture: captureViewFrame hides
     * the button and shows llWatermarkSS while topBar is drawn, then swaps them back.
     */
    public LinearLayout watermarkButton;
    public LinearLayout toolbarLayout;
    public EasyFlipView flipView;
    /**
     * Strip of slide thumbnails. Its groups, stored position and auto-scroll ticker drive the
     * playback position, and thumbnailListener turns user scrolls into preview seeks.
     */
    public HorizontalThumbnailListView thumbnailList;
    /**
     * Surface the preview engine renders into through attachPreview. The zoom animators built in
     * createFadeInAnimators and createFadeOutAnimators also scale it and set its pivots.
     */
    public IEPreviewView previewView;
    public RelativeLayout bottomBar;
    public ImageView playPauseButton;
    public TextView totalTimeText;
    public ImageView repeatButton;
    public PlayerView playerView;
    /**
     * Host for the panel fragments. showFragment makes it visible, and tab 0 hides it again after
     * clearing the panel.
     */
    public FrameLayout fragmentHost;
    public ImageView actionIcon;
    public TabLayout tabLayout;
    /**
     * Spinner that the ad callbacks show and hide. showPurchaseDialog points this field at the
     * purchase dialog's retry spinner, so ad events that follow toggle that spinner.
     */
    public ProgressBar progressBar;
    /**
     * Export dialog's bar and text, assigned in exportVideo. The ffmpeg log callback in
     * transcodeVideo2 moves them, and it checks both for null before touching them.
     */
    public ProgressBar exportProgressBar;
    public TextView exportProgressText;

    // dialogs
    public ProgressDialog progressDialog;
    /**
     * Shared by showDraftDialog and showWatermarkDialog. Both return early while it is showing, so
     * one of those two dialogs can be open at a time.
     */
    public AlertDialogCompat alertDialog;
    public AlertDialogCompat exitDialog;
    public AlertDialogCompat exportDialog;
    public AlertDialogCompat errorDialog;
    public AlertDialogCompat loadingDialog;
    public AlertDialogCompat purchaseDialog;
    public AlertDialogCompat tryForFreeDialog;
    /**
     * Quality picker built by showSaveDialog. Its button handlers dismiss it before choosing a
     * quality; they read this field when clicked, after it has been assigned and shown.
     */
    public AlertDialogCompat saveDialog;

    // helpers
    public Gson gson;
    /**
     * Glide-backed loader; frame overlays and effect thumbnails are loaded through it with a
     * listener that returns false.
     */
    public ImageLoader imageLoader;
    /**
     * The ProjectConfig singleton after ProjectConfig.init(). It carries timing, zoom, transition
     * and ratio settings between this activity and the panel fragments, and several of its fields
     * hold values under other names; see initSlideShow and applyTransition2.
     */
    public ProjectConfig editOptions;
    /**
     * Content provider helper. saveProject asks it whether the re-edit row still exists before
     * choosing between update and insert.
     */
    public ContentHelper dbHelper;
    /**
     * Draft table access: insert returns the new row id as a string, update rewrites a row,
     * getById reloads a project in onCreate, and delete removes it from the draft dialog.
     */
    public BusinessCardDao draftManager;
    public DisplayMetrics displayMetrics;
    /**
     * Music player. The slides themselves are rendered by VideoPreviewManager. initPlayer replaces
     * this player, and onDestroy and restartEditor stop and release it.
     */
    public SimpleExoPlayer player;
    /**
     * Posts progressRunnable, which calls resetExportPosition 1500 ms after a rebuild.
     * stopPlaybackTimers and onDestroy remove that pending post.
     */
    public Handler uiHandler;
    public Runnable progressRunnable;
    /**
     * Countdown created in onCreate with 2000 and 1000. onPause saves its remaining time and
     * cancels it, onResume resumes it, and resetExportPosition restarts or finishes it after a
     * rebuild.
     */
    public PreviewCountDownTimer countDownTimer;
    /**
     * Probe used by prepareExport and SaveImageTask. When setDataSource fails on the music path,
     * audioLoaded turns false and the export stops with an alert.
     */
    public MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();

    // animators
    public ObjectAnimator fadeInAnimator;
    /**
     * fadeInAnimator and this one scale previewView from 1 to zoomValue; pulseAnimator and
     * rotateAnimator set its pivots to 0. All four are built by createFadeInAnimators.
     */
    public ObjectAnimator fadeOutAnimator;
    public ObjectAnimator pulseAnimator;
    public ObjectAnimator rotateAnimator;
    /**
     * Zoom-out counterparts built by createFadeOutAnimators. The first two scale previewView back
     * from zoomValue to 1, and the other two set the pivots to 0.
     */
    public ObjectAnimator fadeInAnimator2;
    public ObjectAnimator alphaAnimator;
    public ObjectAnimator scaleAnimator;
    public ObjectAnimator blinkAnimator;
    /**
     * Sets that play the four animators together. pausePlayback pauses them, startPlayback resumes
     * them, and clearPreviewState cancels them and puts new empty sets in their place.
     */
    public AnimatorSet animatorSet = new AnimatorSet();
    public AnimatorSet hideAnimatorSet = new AnimatorSet();

    // project and timeline state
    public SlideShowJson project = new SlideShowJson();
    /**
     * Draft row id. -1 means no row yet, so the next saveProject inserts one and adopts the
     * returned id. initSlideShow reads it from the project, and confirmExit returns it to the
     * caller.
     */
    public int reEditId = -1;
    /**
     * Sample size from the launching intent. initSlideShow writes both values into the project,
     * and tab 1 hands them to ImageSequenceFragment.
     */
    public float sampleWidth;
    public float sampleHeight;
    public boolean fromMyDesign = false;
    /**
     * Sample image path of each slide, in project order. initSlideShow appends to it, so callers
     * clear it first. Index i matches clipList index i and slide i in the preview manager.
     */
    public ArrayList<String> imagePaths = new ArrayList<>();
    public ArrayList<DesignJson> imageItems = new ArrayList<>();
    /**
     * Per-slide transition records rebuilt by initSlideShow, where -1 means no transition.
     * restoreEffect and applyTransition2 fill in the chosen one, and refreshTransitionPositions
     * hands them to the preview manager.
     */
    public ArrayList<ClipTransition> clipList = new ArrayList<>();
    /**
     * Transitions of categories 0 to 16 of animation.json, in that order. findTransitionIndex
     * searches it by id, and onCreate copies the featured ones into editOptions.effects.
     */
    public ArrayList<TransitionTheme> transitionItems = new ArrayList<>();
    public int editPosition;
    /**
     * Seconds a slide is shown and seconds its transition adds. updateTotalDuration gives each
     * slide delay plus transition, except the last, which gets the delay alone: 3 slides at 2 and
     * 1 give 3000 + 3000 + 2000 = 8000 ms.
     */
    public float delayTimeSec = 2.0F;
    public float transitionTimeSec = 1.0F;
    /**
     * Video length in seconds. applyEditOptions sets it to slides times delay plus (slides - 1)
     * times transition. setMusicRepeat uses it to decide how often the music is listed, and the
     * ffmpeg log parser divides by it.
     */
    public float videoDurationSec;
    /**
     * Sum of slide durations in ms added by updateTotalDuration. Because that method adds to it,
     * each rebuild sets it back to 0 first, or the total would double.
     */
    public long durationMs = 0L;
    /**
     * durationFraction holds the digits after the decimal point of the length in seconds;
     * durationScale holds that number divided by the slide count and by 100. See
     * updateTotalDuration for a worked case. durationScale lengthens the zoom animators.
     */
    public int durationFraction;
    public float durationScale;
    /**
     * Preview position as a fraction of the strip, from 0 to 1, set by a user scroll. Rebuilds
     * multiply it by durationMs for the seek bar and labels, and by the manager's duration for the
     * seek.
     */
    public float playbackRatio = 0.0F;
    /**
     * Render size of the preview, chosen by computeOutputSize from the aspect ratio and passed to
     * attachPreview, load and setPreviewSize.
     */
    public int previewWidth;
    public int previewHeight;
    /**
     * Current aspect ratio parts. They are 16:9 until the project or a ratio change sets them, and
     * ProjectConfig's ratio fields are kept in step.
     */
    public float aspectWidth = 16.0F;
    public float aspectHeight = 9.0F;
    /**
     * Ratio read from the project at load. onRatioChanged falls back to it when the ratio panel
     * reports 0:0.
     */
    public float displayAspectX;
    public float displayAspectY;
    /**
     * Zoom animation settings: whether zoom is on, the target scale, and aspectMode. aspectMode is
     * both the index into the default ZoomOption list for the pro check and the zoompan mode (1 to
     * 4) in onEncoderFinished.
     */
    public boolean hasZoomOptions = false;
    public float zoomValue = 1.0F;
    public int aspectMode = 0;
    public int backgroundColor = -16777216;
    /**
     * Chosen frame overlay path; null or empty means no frame.
     */
    public String frameFilePath;
    public boolean hideFrame = false;
    /**
     * Counts onThemeSelected calls rather than holding an id. The first call applies the
     * transition directly, and later ones rebuild the preview first.
     */
    public int lastEffectId;
    public String effectName = "";
    /**
     * Position of the last panel tab handled, -1 before any. onTabSelected ignores a tab already
     * at this index, and tab 5 leaves it unchanged so that resetTabToPrevPos can select the
     * earlier tab again.
     */
    public int currentTabIndex = -1;
    public int currentIndex = -1;
    public int lastSelectedPosition = -1;
    /**
     * Cleared by the first onThumbnailsLoaded, which then moves the user from the timeline tab to
     * the edit tab once.
     */
    public boolean isFirstTab = true;
    /**
     * Debounce flag. Handlers that open panels or start saving clear it, and a Handler sets it
     * back 500 ms later, so taps within that time are ignored.
     */
    public boolean canNavigate = true;
    /**
     * True until the first onResume ends, and again after onDestroy. While it is true, onResume
     * skips its missing-file check and waitForPreview posts resetExportPosition 1500 ms later
     * instead of running it.
     */
    public boolean isCancelled = true;

    // music
    public String musicFilePath = "";
    /**
     * Display name of the music file, taken from the text after the last separator; tab 4 and
     * onSaveInstanceState pass it on.
     */
    public String musicFileName = "";
    /**
     * Music length in seconds, 6 by default. setMusicRepeat re-reads it from the file when it is
     * 0, and it decides how many times the music is listed for the export.
     */
    public float musicDurationSec = 6.0F;
    /**
     * Remote audio source used by prepareExport; it is resolved to a local path before being
     * probed.
     */
    public String audioUrl = "";
    public boolean isRepeatEnabled = true;
    public boolean isMuted = false;
    /**
     * False between onPause and onResume. playUi starts the music when this is true and a music
     * file is set.
     */
    public boolean isAudioEnabled = true;
    public boolean audioLoaded = true;
    /**
     * Set by updateAdVisibility and onResume: true when the watermark container is hidden.
     * exportVideo reads it when deciding whether to render without audio.
     */
    public boolean hasMusic = false;

    // playback
    public boolean isPlaying = false;
    /**
     * Set by onUserEarnedReward. onAdDismissed acts when it is set and clears it, so closing an ad
     * without earning the reward unlocks nothing.
     */
    public boolean isPaused = false;
    private boolean playerRetried = false;

    // save / export
    public int qualityLevel = 2;
    /**
     * Encoder bitrate and the ffmpeg -b:v label. getQualitySize overwrites both for qualityLevel,
     * where the save dialog sets 0 for the full HD card, 1 for HD and 2 for SD.
     */
    public int bitrate = 1000000;
    public String bitrateLabel = "1.5M";
    public float exportFps = 25.0F;
    /**
     * True while an export runs. The save button is ignored, onEncoderFinished goes on to ffmpeg
     * when it is set, and onDestroy deletes the temp folder when it is still set.
     */
    public boolean captureReady = false;
    public boolean exportCompleted = false;
    /**
     * Highest ffmpeg progress seen. Lower values are not shown, so the bar does not move back.
     */
    public int lastProgress;
    public long lastTickTime = 0L;
    public long endTime = 0L;
    public String inputVideoPath = "";
    /**
     * When non-empty, prepareExport goes straight to exportVideo and skips the audio probe and the
     * overlay capture.
     */
    public String outputVideoPath = "";
    public int audioStatus;
    public int audioState;
    /**
     * Which action started the reward: 1 removes the watermark, 2 removes it and continues the
     * export, 3 unlocks a theme. onAdDismissed dispatches on it.
     */
    public int rewardRequestType;
    /**
     * Set after a watermark reward. The save button then skips the watermark checks and goes to
     * the export path.
     */
    public boolean isRewardUnlocked = false;
    public int premiumDialogType;
    public String savedFilePath = "";

    public VideoEditorNewTransitionActivity() {
        // Reads the shared storage helper so its class is loaded with the screen.
        ProjectConfig sharedConfig = ProjectConfig.instance;
    }

    /**
     * Entry point for a save picked in the save dialog. It calls exportVideo directly when
     * outputVideoPath is set or no ProjectConfig instance exists. Otherwise audioUrl is resolved
     * and probed. An empty resolved path or a successful probe leads to exportVideoWithAudio,
     * which captures the overlay and reaches exportVideo through SaveImageTask. A failing probe
     * shows an alert and exports nothing.
     */
    public static void prepareExport(VideoEditorNewTransitionActivity activity) {
        String videoPath = activity.outputVideoPath;
        boolean hasVideoPath = videoPath != null && videoPath.length() > 0;
        boolean canMergeAudio = ProjectConfig.getInstance() != null;
        if (hasVideoPath) {
            activity.exportVideo();
        } else if (!canMergeAudio) {
            activity.exportVideo();
        } else {
            ProjectConfig.getVideoDirectory(activity);
            String localAudioPath = FileUtils2.resolveLocalPath(activity.audioUrl);
            if (localAudioPath != null && !localAudioPath.isEmpty()) {
                try {
                    activity.audioLoaded = true;
                    // setDataSource throws for a path it cannot open. audioLoaded is set true
                    // first, so that exception is what turns it false.
                    activity.metadataRetriever.setDataSource(localAudioPath);
                } catch (Exception e) {
                    activity.audioLoaded = false;
                    e.printStackTrace();
                }
                if (activity.audioLoaded) {
                    activity.exportVideoWithAudio();
                } else {
                    activity.showAlertDialog(activity.getString(R.string.err_audio_not_found),
                            activity.getString(R.string.alert));
                }
            } else {
                activity.exportVideoWithAudio();
            }
        }
    }

    /**
     * Error dialog for a failed render, reached from the encode callback's fail method through
     * runOnUiThread. It cannot be cancelled, so one of its two buttons must be picked, and
     * ExportErrorDialogListener handles them. Nothing is shown when the activity is no longer
     * alive.
     */
    public static void showExportErrorDialog(VideoEditorNewTransitionActivity activity) {
        if (ActivityUtils.isContextAlive(activity)) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                    activity.getString(R.string.err_exporting_title),
                    activity.getString(R.string.err_exporting_msg),
                    activity.getString(R.string.btn_next),
                    activity.getString(R.string.err_exporting_cancel_btn));
            dialogFragment.setCancelable(false);
            dialogFragment.listener = new ExportErrorDialogListener(activity);
            Dialog dialog = dialogFragment.buildDialog(activity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Static so the encode callback and dismissExport can close the loading dialog with only the
     * activity at hand. A null dialog is skipped.
     */
    public static void dismissLoadingDialog(VideoEditorNewTransitionActivity activity) {
        AlertDialogCompat dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

        /**
         * A rewarded ad could not be shown: the spinner is hidden, and a toast tells the user the
         * ad is not loaded.
         */
        public void onRewardedAdShowFailed(String adIdString) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (ActivityUtils.isContextAlive(this)) {
            Toast.makeText(this, getString(R.string.err_rewarded_ad_not_loaded), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shown on back or home for a project not opened from My Design. Keeping the draft resets the
     * shared position and finishes. The discard handler deletes the draft row before finishing.
     * The negative button's layout is set to GONE, while the close icon and the positive layout
     * are shown.
     */
    public final void showDraftDialog() {
        try {
            if (!ActivityUtils.isContextAlive(this)) return;

            // alertDialog is shared with showWatermarkDialog, so either dialog already on screen
            // blocks this one.
            if (alertDialog != null && alertDialog.isShowing()) return;

            final LayoutInflater inflater = LayoutInflater.from(this);
            @SuppressLint("InflateParams") final View alertContentView = inflater.inflate(R.layout.dialog_confirm_custom, null);
            final TextView textViewTitle = alertContentView.findViewById(R.id.dialogTitle);
            final TextView textViewMessage = alertContentView.findViewById(R.id.dialogMessage);
            final ImageView closeButton = alertContentView.findViewById(R.id.btnClose);
            final RelativeLayout layoutPositiveButton = alertContentView.findViewById(R.id.positive_button_layout);
            final RelativeLayout layoutNegativeButton = alertContentView.findViewById(R.id.negative_button_layout);
            final TextView buttonPositive = alertContentView.findViewById(R.id.btnPositive);
            final TextView buttonNegative = alertContentView.findViewById(R.id.btnNegative);
            closeButton.setVisibility(View.VISIBLE);
            layoutPositiveButton.setVisibility(View.VISIBLE);
            layoutNegativeButton.setVisibility(View.GONE);
            textViewTitle.setText(getString(R.string.draft_title));
            textViewMessage.setText(getString(R.string.draft_message));
            buttonPositive.setText(getString(R.string.draft_ok_btn_text));
            buttonNegative.setText(getString(R.string.draft_discard_text));

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            });

            buttonPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // sPlaybackPositionMs is static, so it is reset here before the next editor
                    // instance reads it.
                    sPlaybackPositionMs = 0;
                    finish();
                }
            });

            buttonNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                    // The draft row is deleted when a draft manager, a project and a stored
                    // re-edit id are all present.
                    if (VideoEditorNewTransitionActivity.this.draftManager != null) {
                        SlideShowJson projectDesignData = VideoEditorNewTransitionActivity.this.project;
                        if (projectDesignData != null) {
                            if (projectDesignData.getReEdit_Id() != null) {
                                VideoEditorNewTransitionActivity.this.draftManager.delete(
                                        VideoEditorNewTransitionActivity.this.project.getReEdit_Id());
                            }
                        }
                    }
                    if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                        VideoEditorNewTransitionActivity.this.finish();
                    }
                }
            });

            AlertDialogCompat.AppAlertDialogBuilder alertDialogBuilder = new AlertDialogCompat.AppAlertDialogBuilder(this, R.style.CustomAlertDialogStyle);
            alertDialogBuilder.setView(alertContentView);
            // Neither back nor outside taps close it; the close icon and the buttons are the ways
            // out.
            alertDialogBuilder.setCancelable(false);
            alertDialog = alertDialogBuilder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Rebuilds after the slide list changed. The new sequence is stored, and imagePaths is cleared
     * because initSlideShow appends to it. The preview clips and strip are cleared and durationMs
     * is zeroed because updateTotalDuration adds to it. loadSlideShow then refills paths, clipList
     * and the strip, restoreEffect reapplies the stored transition, and the manager is prepared,
     * attached and loaded.
     */
    public void onImageSequenceUpdated(ArrayList<DesignJson> designData) {
        if (ActivityUtils.isContextAlive(this)) {
            // The wait dialog goes up before the checks. finishCountdown dismisses it once the
            // countdown started by resetAndPreview has no time left.
            showProgressDialog(getString(R.string.please_wait));
        }

        if (project == null) {
            return;
        }

        if (designData == null) {
            return;
        }

        project.setImageSequence(designData);

        imagePaths.clear();
        VideoPreviewManager videoPreviewManager = VideoPreviewManager.Holder.instance;
        videoPreviewManager.stopPlayback();
        videoPreviewManager.clearClips();
        durationMs = 0;
        thumbnailList.clearThumbnails();

        loadSlideShow(false);
        updateTotalDuration();
        updateMusicViews();

        updateTransitionList();
        // Once lastEffectId is past 1, onThemeSelected returns early when it is given the
        // project's own effect id, which restoreEffect passes when the stored effect is found.
        // buildTransitionList still runs at the end of restoreEffect.
        restoreEffect();
        videoPreviewManager.prepare();
        videoPreviewManager.attachPreview(previewView, previewWidth, previewHeight);
        // Both callbacks repeat the same restore, onStart also setting the preview size: seek to
        // playbackRatio of the new length, scroll the strip to its stored position, update the
        // seek bar and labels, reapply clip transitions, and show the wait dialog. The state ends
        // up the same whichever one the manager calls.
        videoPreviewManager.load(previewWidth, previewHeight, new LoadCallback() {
            @Override
            public void onError() {
            }

            @Override
            public void onStart() {
                videoPreviewManager.setPreviewSize(previewWidth, previewHeight);
                // Example: playbackRatio 0.25 and durationMs 8000 give 2000 ms, shown as 00:02.
                long durationMs = (long) (playbackRatio * VideoEditorNewTransitionActivity.this.durationMs);
                // The manager is seeked by its own duration times the ratio, while the seek bar
                // and labels use durationMs times the same ratio.
                long cycle = (long) (videoPreviewManager.getDuration() * playbackRatio);
                videoPreviewManager.seekTo(cycle);
                thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                seekBar.setProgress((int) durationMs);
                sPlaybackPositionMs = durationMs;
                // mm:ss with minutes not wrapped: 125000 ms gives 125000 / 60000 = 2 and 125 % 60
                // = 5, so 02:05.
                timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", durationMs / 60000, (durationMs / 1000) % 60));
                currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", durationMs / 60000, (durationMs / 1000) % 60));
                refreshTransitionPositions();
                refreshPreview();
                resetAndPreview();
            }

            @Override
            public void onComplete() {
                long durationMs = (long) (playbackRatio * VideoEditorNewTransitionActivity.this.durationMs);
                long cycle = (long) (videoPreviewManager.getDuration() * playbackRatio);
                videoPreviewManager.seekTo(cycle);
                thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                seekBar.setProgress((int) durationMs);
                sPlaybackPositionMs = durationMs;
                timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", durationMs / 60000, (durationMs / 1000) % 60));
                currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", durationMs / 60000, (durationMs / 1000) % 60));
                refreshTransitionPositions();
                refreshPreview();
                resetAndPreview();
            }
        });
    }

    /**
     * Takes the same rebuild path as onImageSequenceUpdated.
     */
    public void onImagesSelected(ArrayList<DesignJson> arrayList) {
        onImageSequenceUpdated(arrayList);
    }

    /**
     * The message comes first and the title second. A null or empty value in either shows nothing.
     */
    public final void showAlertDialog(String alertMessage, String alertTitle) {
        if (ActivityUtils.isContextAlive(this) && alertMessage != null && !alertMessage.isEmpty()) {
            if (alertTitle != null && !alertTitle.isEmpty()) {
                ActivityUtils.showAlertDialog(this, alertMessage, alertTitle);
            }
        }
    }

    /**
     * The toast shows the adIdString text itself, and is skipped when that text is null or empty.
     */
    @Override
    public void onAdFailedToShow(AdError adError, String adIdString) {
        adError.toString();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        if (ActivityUtils.isContextAlive(this) && adIdString != null && adIdString.length() > 0) {
            Toast.makeText(this, adIdString, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Premium prompt for locked effects. type 2 shows the animation row and the transition row, 1
     * the animation row, and 0 the transition row. A transitionId of -2 skips the transition
     * number. Stay Free resets the locked parts to free defaults, saves, and asks the open
     * animation and theme panels to refresh; Unlock All opens sign-up.
     */
    public void showTryForFreeDialog(int type, String animationName, int transitionId) {
        try {
            if (ActivityUtils.isContextAlive(this)) {
                Dialog dialog = this.tryForFreeDialog;
                // A prompt already on screen is kept, and nothing new is built.
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                View inflate = LayoutInflater.from(this).inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_try_for_free, null);
                ImageView imageView = (ImageView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnCloseDialog);
                LinearLayout linearLayout = (LinearLayout) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.layAnimation);
                TextView textView = (TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.animName);
                LinearLayout linearLayout2 = (LinearLayout) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.layTransition);
                LinearLayout linearLayout3 = (LinearLayout) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.layTheme);
                ImageView imageView2 = (ImageView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.stickerThumbTrans);
                TextView textView2 = (TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.transId);
                CardView cardView = (CardView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnUnlockAll);
                TextView textView3 = (TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnStayFree);
                linearLayout3.setVisibility(View.GONE);
                // type 2: animation and transition, 1: animation only, 0: transition only
                if (type == 2) {
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    // The thumbnail is the project's effect entry in editOptions.transitions,
                    // loaded from the app assets. An empty name leaves the image view unset.
                    String thumbnail = getEffectThumbnail();
                    if (thumbnail != null && !thumbnail.isEmpty()) {
                        ((GlideImageLoader) this.imageLoader).loadImage(imageView2, "file:///android_asset/" + thumbnail, new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                // Returning false in both callbacks lets the loader put the image
                                // into the view as it normally would.
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        });
                    }
                } else if (type == 1) {
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout2.setVisibility(View.GONE);
                } else if (type == 0) {
                    linearLayout.setVisibility(View.GONE);
                    linearLayout2.setVisibility(View.VISIBLE);
                    String thumbnail = getEffectThumbnail();
                    if (thumbnail != null && !thumbnail.isEmpty()) {
                        ((GlideImageLoader) this.imageLoader).loadImage(imageView2, "file:///android_asset/" + thumbnail, new RequestListener() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        });
                    }
                }
                if (animationName != null && !animationName.isEmpty()) {
                    textView.setText(animationName);
                }
                // -2 marks a call with no transition to show, as the zoom checks pass it.
                if (transitionId != -2) {
                    int index = findTransitionIndex(transitionId);
                    if (index != -1) {
                        ArrayList<TransitionTheme> arrayList = this.transitionItems;
                        if (arrayList != null && arrayList.size() > 0 && this.transitionItems.get(index) != null
                                && this.transitionItems.get(index).getTransitionTypeForSave() != null) {
                            int transitionType = this.transitionItems.get(index).getTransitionTypeForSave();
                            // Two digits: a save type of 7 shows 07, and 12 shows 12.
                            textView2.setText(String.valueOf(new DecimalFormat("00").format(transitionType)));
                        }
                    }
                }
                AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(this, com.digitalmarketing.slideshowmaker.R.style.CustomPremiumAlertDialogStyle);
                builder.setView(inflate);
                this.tryForFreeDialog = builder.create();
                this.tryForFreeDialog.show();
                this.tryForFreeDialog.setCanceledOnTouchOutside(false);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoEditorNewTransitionActivity.this.tryForFreeDialog.dismiss();
                    }
                });
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoEditorNewTransitionActivity.this.openSignupActivity("editor_save");
                    }
                });
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stay Free: type 2 clears both the zoom (off, mode 0, scale 1, stored in
                        // the project and saved) and the transition; type 1 clears the zoom alone;
                        // type 0 clears the transition alone. The editOptions fields that
                        // initSlideShow fills from the zoom (isLocked, volume, speed, positionX,
                        // positionY) go back to their defaults.
                        VideoEditorNewTransitionActivity.this.tryForFreeDialog.dismiss();
                        Activity activity = VideoEditorNewTransitionActivity.this;
                        Toast.makeText(activity, activity.getString(com.digitalmarketing.slideshowmaker.R.string.try_for_free_dialog_msg_text), Toast.LENGTH_LONG).show();
                        if (type == 2) {
                            VideoEditorNewTransitionActivity.this.hasZoomOptions = false;
                            VideoEditorNewTransitionActivity.this.aspectMode = 0;
                            VideoEditorNewTransitionActivity.this.zoomValue = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.isLocked = false;
                            VideoEditorNewTransitionActivity.this.editOptions.volume = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.positionX = 0;
                            VideoEditorNewTransitionActivity.this.editOptions.speed = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.positionY = 0;
                            if (VideoEditorNewTransitionActivity.this.project != null) {
                                VideoEditorNewTransitionActivity.this.project.setZoomChecked(false);
                                VideoEditorNewTransitionActivity.this.project.setZoomValue(VideoEditorNewTransitionActivity.this.zoomValue);
                                VideoEditorNewTransitionActivity.this.project.setCurrZoomType(VideoEditorNewTransitionActivity.this.aspectMode);
                                VideoEditorNewTransitionActivity.this.saveProject();
                            }
                            // These four fields hold the selected transition id, name, image and
                            // free flag (see applyTransition2). 0 and NONE mean no transition,
                            // which resetTransitionsToNone then applies to the slides.
                            VideoEditorNewTransitionActivity.this.editOptions.rotation = 0;
                            VideoEditorNewTransitionActivity.this.editOptions.label = "NONE";
                            VideoEditorNewTransitionActivity.this.editOptions.tag = "";
                            VideoEditorNewTransitionActivity.this.editOptions.duration = Integer.valueOf(0);
                            VideoEditorNewTransitionActivity.this.resetTransitionsToNone();
                            VideoEditorNewTransitionActivity.this.resetAndPreview();
                        } else if (type == 1) {
                            VideoEditorNewTransitionActivity.this.hasZoomOptions = false;
                            VideoEditorNewTransitionActivity.this.aspectMode = 0;
                            VideoEditorNewTransitionActivity.this.zoomValue = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.isLocked = false;
                            VideoEditorNewTransitionActivity.this.editOptions.volume = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.positionX = 0;
                            VideoEditorNewTransitionActivity.this.editOptions.speed = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.positionY = 0;
                            if (VideoEditorNewTransitionActivity.this.project != null) {
                                VideoEditorNewTransitionActivity.this.project.setZoomChecked(false);
                                VideoEditorNewTransitionActivity.this.project.setZoomValue(VideoEditorNewTransitionActivity.this.zoomValue);
                                VideoEditorNewTransitionActivity.this.project.setCurrZoomType(VideoEditorNewTransitionActivity.this.aspectMode);
                                VideoEditorNewTransitionActivity.this.saveProject();
                            }
                            VideoEditorNewTransitionActivity.this.resetAndPreview();
                        } else if (type == 0) {
                            VideoEditorNewTransitionActivity.this.editOptions.rotation = 0;
                            VideoEditorNewTransitionActivity.this.editOptions.label = "NONE";
                            VideoEditorNewTransitionActivity.this.editOptions.tag = "";
                            VideoEditorNewTransitionActivity.this.editOptions.duration = Integer.valueOf(0);
                            VideoEditorNewTransitionActivity.this.resetTransitionsToNone();
                            VideoEditorNewTransitionActivity.this.resetAndPreview();
                        }
                        // Open panels are refreshed so their selection matches the cleared
                        // settings. They are found by the class-name tag that showFragment gives
                        // them.
                        if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                            FragmentManager supportFragmentManager = VideoEditorNewTransitionActivity.this.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                AnimationFragment videoZoomFragment = (AnimationFragment) supportFragmentManager.findFragmentByTag(AnimationFragment.class.getName());
                                if (videoZoomFragment != null) {
                                    videoZoomFragment.refreshSelection();
                                }
                            }
                        }
                        if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                            FragmentManager supportFragmentManager2 = VideoEditorNewTransitionActivity.this.getSupportFragmentManager();
                            if (supportFragmentManager2 != null) {
                                VideoThemeFragment themeVideoFragment = (VideoThemeFragment) supportFragmentManager2.findFragmentByTag(VideoThemeFragment.class.getName());
                                if (themeVideoFragment != null) {
                                    themeVideoFragment.refreshThemeList();
                                }
                            }
                        }
                    }
                });
                // The dialog width is 90% of the screen, for example 972 px on a 1080 px display;
                // the height -2 is the platform's WRAP_CONTENT.
                if (getResources() != null && getResources().getDisplayMetrics() != null) {
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                    Dialog shownDialog = this.tryForFreeDialog;
                    if (shownDialog != null && shownDialog.getWindow() != null) {
                        this.tryForFreeDialog.getWindow().setLayout(width, -2);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onRewardedAdReady() {
        // The rewarded ad is loaded; it is shown only when the user asks for it.
    }

    /**
     * When a rewarded ad has loaded, the spinner goes and the ad is shown at once, with this
     * activity receiving its events.
     */
    @Override
    public void onAdLoaded() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (ActivityUtils.isContextAlive(this)) {
            AdsManager.getInstance().showRewardedAd(this, this);
        }
    }

    /**
     * Single shared wait dialog, created once and reused. Its message changes when it is not
     * already showing, so a second call while it is shown keeps the first text. The show listener
     * sets showMore on the slide list adapter of an open ImageSequenceFragment.
     */
    public void showProgressDialog(String str) {
        if (ActivityUtils.isContextAlive(this)) {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog == null) {
                this.progressDialog = new ProgressDialog(this, com.digitalmarketing.slideshowmaker.R.style.RoundedProgressDialog);
                this.progressDialog.setMessage(str);
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                this.progressDialog.setMessage(str);
                this.progressDialog.show();
            }
            this.progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Fragment fragment = VideoEditorNewTransitionActivity.this.getSupportFragmentManager().findFragmentByTag(ImageSequenceFragment.class.getName());
                    if (fragment instanceof ImageSequenceFragment) {
                        SequenceAdapter slideListAdapter = ((ImageSequenceFragment) fragment).adapter;
                        if (slideListAdapter != null) {
                            slideListAdapter.showMore = true;
                        }
                    }
                }
            });
        }
    }

    /**
     * Offer to remove the watermark. premiumDialogType is set to 1 first. The progressBar field is
     * pointed at this dialog's retry spinner, so later ad callbacks show and hide that spinner.
     */
    public void showPurchaseDialog() {
        try {
            this.premiumDialogType = 1;
            if (ActivityUtils.isContextAlive(this)) {
                Dialog dialog = this.purchaseDialog;
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                View inflate = LayoutInflater.from(this).inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_purchase_new, null);
                FrameLayout frameLayout = (CardView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnWatchVideo);
                FrameLayout frameLayout2 = (CardView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnPurchase);
                ImageView imageView = (ImageView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.purchaseDialogIcon);
                ImageView imageView2 = (ImageView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnClose);
                this.progressBar = (ProgressBar) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.progressRewardRetry);
                TextView textView = (TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogTitle);
                TextView textView2 = (TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.purchaseDialogSubTitle);
                TextView textView3 = (TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.purchaseDialogNote);
                ((TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogSubTitle)).setVisibility(View.GONE);
                imageView.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_premium_remove_watermark);
                textView.setText(com.digitalmarketing.slideshowmaker.R.string.remove_watermark);
                textView2.setText(com.digitalmarketing.slideshowmaker.R.string.terms_n_title_remove_wm);
                String string = getString(com.digitalmarketing.slideshowmaker.R.string.terms_n_cond_for_watermark_remove);
                SpannableString spannableString = new SpannableString(string);
                if (spannableString.length() > 0) {
                    String string2 = getString(com.digitalmarketing.slideshowmaker.R.string.note_text);
                    try {
                        // highlight the note label in red
                        int noteStart = string.indexOf(string2);
                        // If the note label is not in the text, indexOf gives -1 and setSpan
                        // throws, so the catch shows the plain text instead.
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), noteStart, noteStart + string2.length(), 0);
                        textView3.setText(spannableString);
                    } catch (Exception e) {
                        textView3.setText(string);
                        e.printStackTrace();
                    }
                } else {
                    textView3.setText(string);
                }
                AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(this, com.digitalmarketing.slideshowmaker.R.style.CustomPremiumAlertDialogStyle);
                builder.setView(inflate);
                this.purchaseDialog = builder.create();
                this.purchaseDialog.show();
                this.purchaseDialog.setCanceledOnTouchOutside(false);
                // The close, buy and watch-video buttons each get a listener object holding this
                // activity.
                imageView2.setOnClickListener(new PurchaseDialogCloseClickListener(this));
                frameLayout2.setOnClickListener(new PurchaseDialogBuyClickListener(this));
                frameLayout.setOnClickListener(new PurchaseDialogWatchVideoClickListener(this));
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onGradientSelected(int i, GradientSettings gradientItem) {
    }

    /**
     * Applies a transition reported by a panel, by onActivityResult or by restoreEffect. The first
     * call applies it directly. A later call returns for an unchanged id; otherwise it stops and
     * clears the preview, re-adds durations, strip and music, replaces the animator sets, then
     * reloads and applies the transition in the load callback.
     */
    @Override
    public void onThemeSelected(ThemeType slide, int effectId, String name) {
        try {
            SlideShowJson project = this.project;
            if (project != null) {
                // the first selection only applies the transition; later ones rebuild the preview first
                if (++this.lastEffectId > 1) {
                    // Example: restoreEffect in onCreate makes lastEffectId 1 and applies
                    // directly; a later pick makes it 2 and reaches this check, where an unchanged
                    // id ends the call.
                    if (effectId == project.getEffectId().intValue()) {
                        return;
                    }
                    VideoPreviewManager videoPreviewManager = VideoPreviewManager.Holder.instance;
                    videoPreviewManager.stopPlayback();
                    videoPreviewManager.clearClips();
                    this.editOptions.aspectWidth = 2.0f;
                    // The seek bar stays disabled until the countdown after the reload enables it
                    // in refreshAfterCountdown.
                    this.seekBar.setEnabled(false);
                    stopPlaybackTimers();
                    // durationMs must be zero before updateTotalDuration adds the slides again.
                    this.durationMs = 0L;
                    this.thumbnailList.clearThumbnails();
                    updateTotalDuration();
                    // The strip was emptied above: it is filled again from the slides (as updateJson does).
                    setupThumbnails();
                    updateMusicViews();
                    clearPreviewState();
                    videoPreviewManager.prepare();
                    videoPreviewManager.attachPreview(this.previewView, this.previewWidth, this.previewHeight);
                    videoPreviewManager.load(this.previewWidth, this.previewHeight, new LoadCallback() {
                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onStart() {
                            VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                            if (activity.seekBar != null && activity.timeText2 != null) {
                                VideoPreviewManager manager = VideoPreviewManager.Holder.instance;
                                manager.setPreviewSize(activity.previewWidth, activity.previewHeight);
                                long j = (long) (activity.playbackRatio * activity.durationMs);
                                manager.seekTo((long) (manager.getDuration() * activity.playbackRatio));
                                HorizontalThumbnailListView listView = activity.thumbnailList;
                                listView.scrollToPosition(listView.currentPosition);
                                activity.seekBar.setProgress((int) j);
                                VideoEditorNewTransitionActivity.sPlaybackPositionMs = j;
                                long minutes = j / 60000L;
                                long seconds = j / 1000L % 60L;
                                activity.timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                                activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                                // The transition is applied inside the load callback, after the
                                // position is restored, and then the wait dialog is shown.
                                activity.applyTransition2(effectId);
                                activity.resetAndPreview();
                            }
                        }

                        @Override
                        public void onComplete() {
                            VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                            if (activity.seekBar != null && activity.timeText2 != null) {
                                long j = (long) (activity.playbackRatio * activity.durationMs);
                                VideoPreviewManager manager = VideoPreviewManager.Holder.instance;
                                manager.seekTo((long) (manager.getDuration() * activity.playbackRatio));
                                HorizontalThumbnailListView listView = activity.thumbnailList;
                                listView.scrollToPosition(listView.currentPosition);
                                activity.seekBar.setProgress((int) j);
                                VideoEditorNewTransitionActivity.sPlaybackPositionMs = j;
                                long minutes = j / 60000L;
                                long seconds = j / 1000L % 60L;
                                activity.timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                                activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                                activity.applyTransition2(effectId);
                                activity.resetAndPreview();
                            }
                        }
                    });
                } else {
                    applyTransition2(effectId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Quality picker. Full HD and HD need premium and otherwise open sign-up, while SD is free. A
     * choice sets qualityLevel, marks an export as running through captureReady, pauses playback
     * and calls prepareExport. Non-premium users see pro labels on the two paid options.
     */
    public final void showSaveDialog() {

        if (ActivityUtils.isContextAlive(this)) {

            try {

                View view = getLayoutInflater().inflate(R.layout.dialog_save, null);
                LinearLayout layVideoHolder = view.findViewById(R.id.linearLayVideo);
                LinearLayout layImageHolder = view.findViewById(R.id.linearLayImage);

                layVideoHolder.setVisibility(View.VISIBLE);
                layImageHolder.setVisibility(View.GONE);

                ImageView ivClose = view.findViewById(R.id.btnClose);
                ImageView ivFullHDProLabel = view.findViewById(R.id.ProLabelFullHD);
                ImageView ivHDProLabel = view.findViewById(R.id.ProLabelHD);


                if (!AppPreferences.getInstance()
                        .isPremium()) {
                    ivFullHDProLabel.setVisibility(View.VISIBLE);
                    ivHDProLabel.setVisibility(View.VISIBLE);
                }

                CardView cardSaveFullHDVideo = view.findViewById(R.id.cardFullHDVideo);
                CardView cardViewHDVideo = view.findViewById(R.id.cardHDVideo);
                CardView cardViewSDVideo = view.findViewById(R.id.cardSDVideo);

                // These listeners use saveDialog, which is assigned further down. They can only fire
                // after show(), when it is set.
                ivClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveDialog.dismiss();
                    }
                });

                cardSaveFullHDVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveDialog.dismiss();
                        if (AppPreferences.getInstance().isPremium()) {
                            qualityLevel = 0;
                            captureReady = true;
                            pausePlayback();
                            prepareExport(VideoEditorNewTransitionActivity.this);
                        } else {
                            openSignupActivity("editor_save");
                        }
                    }
                });

                cardViewHDVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveDialog.dismiss();
                        if (AppPreferences.getInstance().isPremium()) {
                            qualityLevel = 1;
                            captureReady = true;
                            pausePlayback();
                            prepareExport(VideoEditorNewTransitionActivity.this);

                        } else {
                            openSignupActivity("editor_save");
                        }
                    }
                });

                cardViewSDVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveDialog.dismiss();

                        qualityLevel = 2;
                        captureReady = true;
                        pausePlayback();
                        prepareExport(VideoEditorNewTransitionActivity.this);
                    }
                });


                AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(this, R.style.CustomSaveAlertDialogStyle);
                builder.setView(view);
                saveDialog = builder.create();
                saveDialog.setCanceledOnTouchOutside(false);


                saveDialog.show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When the user is not premium and the watermark is enabled, a true second flag hides the
     * container and sets hasMusic; otherwise the container shows and hasMusic is cleared, whatever
     * the first flag is. Premium users, or a disabled watermark, get it hidden with hasMusic set.
     * Example: onAdDismissed calls (true, true), which hides it.
     */
    public final void updateAdVisibility(boolean shouldShow, boolean shouldShow2) {
        // Ads are shown only to non-premium users while ads are enabled
        if (!AppPreferences.getInstance().isPremium() && RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
            if (shouldShow2) {
                containerLayout.setVisibility(View.GONE);
                hasMusic = true;

            } else if (shouldShow) {
                containerLayout.setVisibility(View.VISIBLE);
                hasMusic = false;
            } else {
                containerLayout.setVisibility(View.VISIBLE);
                hasMusic = false;
            }
        } else {
            containerLayout.setVisibility(View.GONE);
            hasMusic = true;
        }
    }

    /**
     * Runs after a preview rebuild, with the countdown locked while it is read and changed. With
     * no time left the wait dialog is dismissed, seeking is enabled again and the frame redrawn;
     * otherwise the remaining time becomes the new start time. A pending restart then starts the
     * countdown.
     */
    public final void resetExportPosition() {
        if (countDownTimer != null) {
            synchronized (countDownTimer) {
                // No time left: finish right away, otherwise restart from the remaining time
                if (countDownTimer.millisLeft <= 0) {
                    finishCountdown();
                    refreshAfterCountdown();
                } else {
                    countDownTimer.millisInFuture = countDownTimer.millisLeft;
                }
                if (countDownTimer.restartPending) {
                    countDownTimer.start();
                }
            }
        }
    }

    /**
     * Ratio reported by the ratio panel: read from editOptions, stored in the project and saved.
     */
    @Override
    public void onAspectRatioChanged() {
        editOptions.getRatio();

        aspectWidth = editOptions.getRatio().x;
        aspectHeight = editOptions.getRatio().y;

        if (project != null) {

            try {

                project.setVideoAspectX(aspectWidth);
                project.setVideoAspectY(aspectHeight);

                saveProject();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // For a square ratio the root layout fills its parent, as the layout file declares, and the
        // card sizes itself to the ratio inside it. Other ratios only update the card and settings.
        if (aspectWidth == aspectHeight) {

            if (cardView != null && rootLayout != null) {
                // The card and layout are set only when both views exist; otherwise nothing here
                // changes the preview.
                cardView.setAspectRatio(aspectWidth / aspectHeight, aspectWidth, aspectHeight);
                rootLayout.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
                rootLayout.getLayoutParams().height = RelativeLayout.LayoutParams.MATCH_PARENT;
                ProjectConfig.fitCanvasToAspect(aspectWidth, aspectHeight);
            }

        } else {
            applyAspectRatio();
        }

    }

    /**
     * Replaces the panel in layoutFHostFragment with the given fragment, tagged with its class
     * name; other methods find open panels by that tag. Each call pushes a back-stack entry and
     * records the selected tab in currentIndex.
     */
    public final void showFragment(Fragment fragment) {

        try {

            fragmentHost.setVisibility(View.VISIBLE);

            String fragName = fragment.getClass().getName();

            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            transaction.setCustomAnimations(R.anim.right_to_left_enter_anim, R.anim.left_to_right_exit_anim);

            transaction.replace(R.id.layoutFHostFragment, fragment, fragName);
            transaction.addToBackStack(fragName);
            transaction.commit();
            currentIndex = tabLayout.getSelectedTabPosition();

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the final ffmpeg command asynchronously. onEncoderFinished passes the video width and
     * height as bgMusicPosition and bgMusicPositionArray and the output path as themeName. The log
     * callback turns the time= value into progress. Return code 0 stores the arguments and starts
     * SaveVideoTask; code 255 clears captureReady; other codes show an error and report the cause.
     */
    public final void transcodeVideo2(String[] cmd, String projectName, int bgMusicPosition, int bgMusicPositionArray, String themeName) {

        try {

            Config.d();
            // The LogCallback set here stays in place after the command ends; onDestroy clears it.
            Config.a = new LogCallback() {
                @Override
                public void apply(LogMessage logMessage) {

                    if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {

                        // Log lines may arrive on another thread, so parsing and view updates run
                        // through runOnUiThread and are skipped once the activity is gone.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                String logMessageText = logMessage.text;

                                if (logMessageText != null && !logMessageText.isEmpty()) {

                                    // Percentage of the video length reached by the "time=hh:mm:ss.xx" value in the FFmpeg log
                                    int progress;
                                    // FFmpeg prints its position as "time=hh:mm:ss.xx". The
                                    // lookbehind keeps only the digits, colons and dots after it,
                                    // and videoDurationSec is the divisor for the total length in seconds.
                                    // For example, "time=00:01:30.50" with videoDurationSec 180 gives 90.5 /
                                    // 180 * 100 = 50.
                                    Pattern pattern = Pattern.compile("(?<=time=)[\\d:.]*");
                                    Scanner scanner = new Scanner(logMessageText);
                                    try {
                                        String time = scanner.findWithinHorizon(pattern, 0);
                                        if (time != null) {
                                            String[] timeParts = time.split(":");
                                            // A zero length would divide by zero, so progress
                                            // stays 0 until videoDurationSec is known. A missing time value
                                            // or a part that fails to parse also gives 0.
                                            if (videoDurationSec != 0.0F) {
                                                int hoursInSeconds = Integer.parseInt(timeParts[0]) * 3600;
                                                progress = (int) ((Integer.parseInt(timeParts[1]) * 60 + hoursInSeconds + Float.parseFloat(timeParts[2]))
                                                        / videoDurationSec * 100.0F);
                                            } else {
                                                progress = 0;
                                            }
                                        } else {
                                            progress = 0;
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                        progress = 0;
                                    }

                                    // ffmpeg's percentage, capped at 99, is mapped onto 50 to 99
                                    // of the bar: 50 becomes 75 and 99 stays 99. Values below
                                    // lastProgress are dropped, so the bar does not move back.
                                    if (progress >= lastProgress) {
                                        lastProgress = progress;
                                        if (progress > 99) progress = 99;
                                        progress = 50 + (int) (progress * 0.5);

                                        if (exportProgressBar != null && exportProgressText != null) {
                                            exportProgressBar.setIndeterminate(false);
                                            exportProgressBar.setProgress(progress);
                                            StringUtils.setTextWithSuffix(progress, "%", exportProgressText);
                                        }
                                    }
                                }
                            }
                        });
                    }

                }
            };

            // Reset before the command starts so that progress from an earlier export does not
            // hold the bar back.
            lastProgress = 0;
            lastTickTime = System.currentTimeMillis();

            // Marks the export as running while ffmpeg works; the failure branches clear it again.
            captureReady = true;

            FFmpeg.executeAsync(cmd, new ExecuteCallback() {
                @Override
                public void apply(long executionId, int returnCode) {

                    // Success: the values are stored on the activity before SaveVideoTask starts
                    // with ShareNavigationCallback as its result handler and no error handler.
                    if (returnCode == 0) {
                        lastProgress = 0;
                        endTime = System.currentTimeMillis();
                        dismissLoadingDialog(VideoEditorNewTransitionActivity.this);

                        effectName = themeName;
                        audioStatus = bgMusicPosition;
                        audioState = bgMusicPositionArray;
                        inputVideoPath = projectName;

                        try {
                            SaveVideoTask saveTask = new SaveVideoTask(VideoEditorNewTransitionActivity.this);
                            ShareNavigationCallback shareCallback = new ShareNavigationCallback(VideoEditorNewTransitionActivity.this);
                            ExecutorTask executorTask = new ExecutorTask<>();
                            executorTask.backgroundTask = saveTask;
                            executorTask.resultCallback = shareCallback;
                            executorTask.errorCallback = null;
                            executorTask.execute();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }

                        long timeTaken = (endTime - lastTickTime);

                    } else if (returnCode == 255) {
                        // Return code 255 clears the running flag without a dialog or a report.
                        captureReady = false;
                    } else {
                        // Other failures dismiss the loading dialog, show an error, then report to
                        // Crashlytics. A missing input video, music file or overlay image is
                        // reported under 54401, 54402 or 54403; when none is missing, the return
                        // code and ffmpeg's output go under 54404.
                        lastProgress = 0;
                        dismissLoadingDialog(VideoEditorNewTransitionActivity.this);
                        captureReady = false;

                        if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {

                            showAlertDialog(
                                    getString(R.string.err_process_video),
                                    getString(R.string.error)
                            );
                        }

                        boolean hasError = false;

                        if (projectName == null || projectName.isEmpty() || !FileUtils2.exists(projectName)) {
                            hasError = true;
                            String message = ActivityUtils.buildErrorReport(
                                    "VideoEditorNewTransitionActivity",
                                    "transcodeVideo()",
                                    StringUtils.builder("InputVideoFilePath :- ").append(projectName)
                                            .append("\nMVM: transcodeVideo IP onFailure() for CMD =>")
                                            .append(Arrays.toString(cmd)).toString(),
                                    "InputVideoFile does not exist",
                                    54401,
                                    "Marketing Video Maker",
                                    "Exporting failed"
                            );
                            if (FirebaseCrashlytics.getInstance() != null) {
                                StringUtils.recordException(message, FirebaseCrashlytics.getInstance());
                            }
                        }

                        if (musicFilePath != null && !musicFilePath.isEmpty() && !FileUtils2.exists(musicFilePath)) {
                            hasError = true;
                            String message = ActivityUtils.buildErrorReport(
                                    "VideoEditorNewTransitionActivity",
                                    "transcodeVideo()",
                                    StringUtils.builder("MusicFilePath :- ").append(musicFilePath)
                                            .append("\nMVM: transcodeVideo IP onFailure() for CMD =>")
                                            .append(Arrays.toString(cmd)).toString(),
                                    "musicFilePath does not exist",
                                    54402,
                                    "Marketing Video Maker",
                                    "Exporting failed"
                            );
                            if (FirebaseCrashlytics.getInstance() != null) {
                                StringUtils.recordException(message, FirebaseCrashlytics.getInstance());
                            }
                        }

                        // The overlay image path is checked as well, because the command may read
                        // it as an input.
                        String framePath = FileUtils2.canonicalPath(ProjectConfig.getTempImageFile(VideoEditorNewTransitionActivity.this).getAbsolutePath());

                        if (framePath != null && !framePath.isEmpty() && !FileUtils2.exists(framePath)) {
                            hasError = true;
                            String message = ActivityUtils.buildErrorReport(
                                    "VideoEditorNewTransitionActivity",
                                    "transcodeVideo()",
                                    StringUtils.builderOf("framePath :- ", framePath,
                                                    "\nMVM: transcodeVideo IP onFailure() for CMD =>")
                                            .append(Arrays.toString(cmd)).toString(),
                                    "framePath does not exist",
                                    54403,
                                    "Marketing Video Maker",
                                    "Exporting failed"
                            );
                            if (FirebaseCrashlytics.getInstance() != null) {
                                StringUtils.recordException(message, FirebaseCrashlytics.getInstance());
                            }
                        }

                        if (!hasError) {

                            String commandError = Config.b();
                            String message = ActivityUtils.buildErrorReport(
                                    "VideoEditorNewTransitionActivity",
                                    "transcodeVideo()",
                                    StringUtils.concatWithInt("FFmpeg Command execution failed with rc = ", returnCode, ""),
                                    StringUtils.appendThreeAndBuild(
                                            StringUtils.builder("MVM: transcodeVideo IP onFailure() for CMD => "),
                                            Arrays.toString(cmd),
                                            "\nCommand Error :- ", commandError == null ? "" : commandError), 54404,
                                    "Marketing Video Maker",
                                    "Exporting failed"
                            );
                            if (FirebaseCrashlytics.getInstance() != null) {
                                StringUtils.recordException(message, FirebaseCrashlytics.getInstance());
                            }

                        }

                    }
                }
            });
        } catch (Throwable throwable) {
            throwable.getMessage();
            throwable.printStackTrace();
        }
    }

    /**
     * Applies the repeat switch: icon, project flag (saved), player repeat mode. Then it rewrites
     * the audio list file that onEncoderFinished feeds to ffmpeg's concat input. With repeat on,
     * the music is listed as often as needed to cover videoDurationSec; with repeat off it is
     * listed once.
     */
    public void setMusicRepeat(boolean isChecked) {
        if (isChecked) {
            repeatButton.setImageResource(R.drawable.ic_music_repeat_on);
        } else {
            repeatButton.setImageResource(R.drawable.ic_music_repeat_off);
        }

        if (project != null) {
            project.setAudioRepeat(isChecked);
            saveProject();
        }

        if (isChecked) {
            if (player != null) {
                player.setRepeatMode(Player.REPEAT_MODE_ALL);
            }
        } else {
            if (player != null) {
                player.setRepeatMode(Player.REPEAT_MODE_OFF);
            }
        }

        try {
            // Deleting and recreating the file gives an empty list, so the append-mode writers
            // below start from nothing.
            File audioListFile = ProjectConfig.getAudioFile(this);

            // Check if the file exists, delete it if it does
            if (audioListFile.exists()) {
                audioListFile.delete();
            }

            // Create the file if it doesn't exist
            if (!audioListFile.exists()) {
                audioListFile.createNewFile();
            }

            // A zero length is re-read from the file; the metadata value is in milliseconds.
            if (musicDurationSec == 0) {
                musicDurationSec = Float.parseFloat(getMediaDuration(musicFilePath)) / 1000f;
            }

            if (project != null) {
                if (project.isAudioRepeat()) {
                    // Open the file in append mode
                    BufferedWriter bw = new BufferedWriter(new FileWriter(audioListFile, true));

                    // List the music file as often as needed to cover the whole video
                    int i = 0;
                    while (true) {

                        // Lines are added while the music listed so far is shorter than the video.
                        // videoDurationSec 20 and musicDurationSec 6 list it for i = 0, 1, 2, 3
                        // (0, 6, 12, 18 s) and stop at 24, giving four lines.
                        if (videoDurationSec > (musicDurationSec * i)) {
                            // Concat list syntax: a single quote in the path is written as '\'' to
                            // close the quote, add an escaped quote and reopen, so a'b becomes
                            // file 'a'\''b'.
                            String formattedString = String.format("file '%s'", musicFilePath.replace("'", "'\\''"));
                            try {
                                bw.append(formattedString);
                                bw.newLine();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        } else {
                            break;
                        }
                        i++;
                    }

                    bw.close();
                } else {
                    // Open the file in append mode
                    BufferedWriter bw = new BufferedWriter(new FileWriter(audioListFile, true));
                    String formattedString = String.format("file '%s'", musicFilePath.replace("'", "'\\''"));
                    try {

                        bw.append(formattedString);
                        bw.newLine();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }

                    bw.close();
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the preview card to the ratio and fits ProjectConfig's canvas to the same ratio.
     */
    public final void applyAspectRatio() {
        cardView.setAspectRatio(aspectWidth / aspectHeight, aspectWidth, aspectHeight);
        ProjectConfig.fitCanvasToAspect(aspectWidth, aspectHeight);
        int canvasWidth = ProjectConfig.canvasWidth;
        int canvasHeight = ProjectConfig.canvasHeight;
    }

    /**
     * Stores the project as JSON in the draft table, doing nothing without helpers or a project. A
     * known id whose row still exists is updated. A missing row or id -1 inserts a new row and
     * adopts its id; for example, a deleted row 5 becomes a fresh row under the returned id. The
     * id is written into the project, so the next save updates it.
     */
    public final void saveProject() {
        if (dbHelper == null || draftManager == null || project == null) return;

        if (reEditId != -1) {
            boolean recordExists = dbHelper.existsWithValue(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, "id", (long) reEditId);
            if (recordExists) {
                // Update existing record
                draftManager.update(reEditId, getGson().toJson(project));
            } else {
                // Insert new record
                String newId = draftManager.insert(getGson().toJson(project));
                // Parsing expects insert to return a numeric id; a non-numeric value throws
                // NumberFormatException out of saveProject.
                reEditId = Integer.parseInt(newId);
            }
        } else {
            String newId = draftManager.insert(getGson().toJson(project));
            reEditId = Integer.parseInt(newId);
        }

        project.setReEdit_Id(reEditId);
    }

    /**
     * Marks that a reward was earned; the unlock itself happens in onAdDismissed.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        isPaused = true;
    }

    /**
     * Check storage permissions and proceed with the appropriate action.
     */
    public final void checkPermissionsAndProceed() {
        // Called on devices below Android 13. Read access is requested, plus write access below
        // Android 10. When all are granted, the same checks as the save button run and end at the
        // save dialog; a refusal finishes the screen.
        try {
            if (ActivityUtils.isContextAlive(this)) {
                ArrayList<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);

                // Below Android 10, WRITE_EXTERNAL_STORAGE is also required
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                Dexter.withContext(VideoEditorNewTransitionActivity.this)
                        .withPermissions(permissions)
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // Gate: ad-free users go to the save dialog. Otherwise, with zoom
                                // on, a pro zoom type leads to the pro dialog (type 2) when the
                                // transition is locked, or else to the try-for-free dialog (type
                                // 1). A free zoom type shows the pro dialog (type 0) for a locked
                                // transition, else the save dialog. Without zoom, the transition
                                // lock alone decides. An aspectMode outside the zoom list shows
                                // nothing.
                                if (report.areAllPermissionsGranted()) {
                                    if (AppPreferences.getInstance().isAdFree()) {
                                        showSaveDialog();
                                    } else if (project != null) {
                                        if (hasZoomOptions) {
                                            ArrayList<ZoomOption> zoomOptions = ZoomOption.getDefaultZoomOptList(VideoEditorNewTransitionActivity.this);
                                            if (zoomOptions != null && zoomOptions.size() > 0 && aspectMode >= 0 && aspectMode < zoomOptions.size()) {
                                                boolean isProZoom = zoomOptions.get(aspectMode).isPro();
                                                if (AppPreferences.getInstance().isAdFree()) {
                                                    showSaveDialog();
                                                } else if (isProZoom) {
                                                    if (isEffectLocked()) {
                                                        showProDialog(project, VideoEditorNewTransitionActivity.this, 2, zoomOptions.get(aspectMode).getZoomTypeName());
                                                    } else {
                                                        showTryForFreeDialog(1, zoomOptions.get(aspectMode).getZoomTypeName(), -2);
                                                    }
                                                } else {
                                                    if (isEffectLocked()) {
                                                        showProDialog(project, VideoEditorNewTransitionActivity.this, 0, "");
                                                    } else {
                                                        showSaveDialog();
                                                    }
                                                }
                                            }
                                        } else {
                                            if (isEffectLocked()) {
                                                showProDialog(project, VideoEditorNewTransitionActivity.this, 0, "");
                                            } else {
                                                showSaveDialog();
                                            }
                                        }
                                    }
                                } else {
                                    finish(); // Close activity if permissions are denied
                                }
                                // Checked apart from the grant result, so a permanent denial shows
                                // the settings dialog as well as finishing.
                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    // Show a dialog to guide the user to app settings
                                    VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                                    if (ActivityUtils.isContextAlive(activity)) {
                                        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                                                activity.getString(R.string.need_permission_title),
                                                activity.getString(R.string.need_permission_message),
                                                activity.getString(R.string.goto_settings),
                                                activity.getString(R.string.label_cancel));
                                        dialogFragment.listener = new VideoEditorActionHandler(activity, 1);
                                        Dialog dialog = dialogFragment.createDialog(activity);
                                        if (dialog != null) {
                                            dialog.show();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // The rationale is skipped and the request continues at once.
                                token.continuePermissionRequest();
                            }
                        }).withErrorListener(error -> {

                        }).onSameThread()
                        .check();
            }
        } catch (Throwable exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Stores the colour background in ProjectConfig's static fields when the selected layer passes
     * ensureThreeDEffect.
     */
    @Override
    public void onColorModeSelected(int position) {
        if (ensureThreeDEffect()) {
            // These are static settings shared with every other screen that reads ProjectConfig. A
            // value of -1 clears the stored selection and style.
            ProjectConfig.backgroundType = 2;
            ProjectConfig.backgroundColor = backgroundColor;
            ProjectConfig.gradientIndex = -1;
            ProjectConfig.patternIndex = -1;
        }
    }

    /**
     * Show dialog asking user whether to remove the watermark.
     */
    public final void showWatermarkDialog() {
        // Yes leads to the purchase dialog for a logged-in user when billing is ready, with
        // rewardRequestType 2 so the export continues after the reward; otherwise it opens
        // sign-up. No continues the save: on Android 13 and later through the same gate as
        // checkPermissionsAndProceed, below that through the permission request first.
        if (ActivityUtils.isContextAlive(this)) {
            if (alertDialog != null && alertDialog.isShowing()) {
                return; // Dialog is already showing
            }

            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_confirm_custom, null);

            TextView title = dialogView.findViewById(R.id.dialogTitle);
            TextView message = dialogView.findViewById(R.id.dialogMessage);
            RelativeLayout positiveButtonLayout = dialogView.findViewById(R.id.positive_button_layout);
            RelativeLayout negativeButtonLayout = dialogView.findViewById(R.id.negative_button_layout);
            TextView removeButton = dialogView.findViewById(R.id.btnPositive);
            TextView skipButton = dialogView.findViewById(R.id.btnNegative);

            positiveButtonLayout.setVisibility(View.VISIBLE);
            negativeButtonLayout.setVisibility(View.GONE);

            title.setText(getString(R.string.remove_watermark_title));
            message.setText(getString(R.string.remove_watermark_description));
            removeButton.setText(getString(R.string.yes));
            skipButton.setText(getString(R.string.no));

            removeButton.setOnClickListener(v -> {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                if (AppPreferences.getInstance().isLoggedIn()) {
                    if (isBillingReady()) {
                        rewardRequestType = 2;
                        showPurchaseDialog();
                    } else {
                        openSignupActivity("water_mark");
                    }
                } else {
                    openSignupActivity("water_mark");
                }
            });

            skipButton.setOnClickListener(v -> {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (AppPreferences.getInstance().isAdFree()) {
                        showSaveDialog();
                    } else if (project != null) {
                        if (hasZoomOptions) {
                            ArrayList<ZoomOption> zoomOptions = ZoomOption.getDefaultZoomOptList(VideoEditorNewTransitionActivity.this);
                            if (zoomOptions != null && zoomOptions.size() > 0 && aspectMode >= 0 && aspectMode < zoomOptions.size()) {
                                boolean isProZoom = zoomOptions.get(aspectMode).isPro();
                                if (AppPreferences.getInstance().isAdFree()) {
                                    showSaveDialog();
                                } else if (isProZoom) {
                                    if (isEffectLocked()) {
                                        showProDialog(project, VideoEditorNewTransitionActivity.this, 2, zoomOptions.get(aspectMode).getZoomTypeName());
                                    } else {
                                        showTryForFreeDialog(1, zoomOptions.get(aspectMode).getZoomTypeName(), -2);
                                    }
                                } else {
                                    if (isEffectLocked()) {
                                        showProDialog(project, VideoEditorNewTransitionActivity.this, 0, "");
                                    } else {
                                        showSaveDialog();
                                    }
                                }
                            }
                        } else {
                            if (isEffectLocked()) {
                                showProDialog(project, VideoEditorNewTransitionActivity.this, 0, "");
                            } else {
                                showSaveDialog();
                            }
                        }
                    }
                } else {
                    checkPermissionsAndProceed();
                }
            });

            AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(this, R.style.CustomAlertDialogStyle);
            builder.setView(dialogView);
            builder.setCancelable(false);
            alertDialog = builder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        }
    }

    /**
     * Determines if the current slideshow project is using any features that are locked for non-pro users.
     */
    public final boolean isEffectLocked() {
        // Reports whether the project's transition is a paid one. It scans
        // editOptions.transitions, built by buildTransitionList, for type-3 entries whose
        // transition id matches, and the last match decides: an isFree other than 1 means locked.
        // Ad-free users, effect type 2 and a missing match give false.
        if (AppPreferences.getInstance().isAdFree()) {
            return false; // AdFree apps have no locked features.
        }

        boolean isLocked = false;
        if (project != null && project.getEffectType() != null && editOptions.transitions != null) {
            ArrayList<ThemeType> slides = editOptions.transitions;
            switch (project.getEffectType()) {
                case 0:
                case 1:
                    if (project.getEffectId() != null) {
                        for (int i = 0; i < slides.size(); i++) {
                            ThemeType slide = slides.get(i);
                            // Example: effect id 120 with a matching entry whose isFree is 0 gives
                            // true; the same entry with isFree 1 gives false.
                            if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null && slide.getThemesnew().getTransitionId() != null && slide.getThemesnew().getTransitionId().equals(project.getEffectId())) {
                                isLocked = slide.getThemesnew().getIsFree() != 1;
                            }
                        }
                    }
                    break;
                // Type 3 still requires a non-null effect id. The match is made against
                // editOptions.rotation instead of that id.
                case 3:
                    if (project.getEffectId() != null) {
                        for (int i = 0; i < slides.size(); i++) {
                            ThemeType slide = slides.get(i);
                            if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null && slide.getThemesnew().getTransitionId() != null && slide.getThemesnew().getTransitionId().equals(editOptions.rotation)) {
                                isLocked = slide.getThemesnew().getIsFree() != 1;
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return isLocked;
    }

    /**
     * Loads the list of animations from the animation.json asset.
     * @return A list of {@link TransitionCategory} animation configurations.
     */
    public final ArrayList<TransitionCategory> loadAnimationConfig() {
        // Each call reads and parses the asset again; onCreate calls it once per category it
        // copies.
        String jsonString = BaseUtils.readAssetContent(this, "animation.json");
        TransitionCatalog animationConfig = getGson().fromJson(jsonString, TransitionCatalog.class);
        ArrayList<TransitionCategory> animationList = new ArrayList<>(animationConfig.getData().getAnimations());
        int animationCount = animationList.size();
        return animationList;
    }

    /**
     * Decodes an image for a thumbnail. It reads the EXIF rotation, picks a sample size to keep
     * the decode small, scales the longer side to targetSize while keeping the ratio, then
     * rotates. A null or empty path, a missing file, a failed decode or a thrown error give null.
     */
    public final Bitmap decodeScaledBitmap(String path, int targetSize) {
        if (path != null) {
            try {
                if (!path.isEmpty()) {
                    if (FileUtils2.fileExists(path)) {
                        int orientation = new ExifInterface(path).getAttributeInt("Orientation", 0);
                        int rotation;
                        switch (orientation) {
                            case ExifInterface.ORIENTATION_ROTATE_180:
                                rotation = 180;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_90:
                                rotation = 90;
                                break;
                            case ExifInterface.ORIENTATION_ROTATE_270:
                                rotation = 270;
                                break;
                            default:
                                rotation = 0;
                                break;
                        }

                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, options);

                        int srcHeight = options.outHeight;
                        int srcWidth = options.outWidth;

                        int inSampleSize = 1;
                        // The sample size grows by one until both sides divided by it are below
                        // targetSize: 400 x 300 with target 100 stops at 5, giving 80 x 60.
                        if (srcHeight > targetSize || srcWidth > targetSize) {
                            // Grow the sample size until both sides fall below the target size
                            for (inSampleSize = 1;
                                 (srcHeight / inSampleSize >= targetSize || srcWidth / inSampleSize >= targetSize);
                                 inSampleSize++) {
                            }
                        }

                        options.inSampleSize = inSampleSize;
                        options.inJustDecodeBounds = false;

                        Bitmap decoded = BitmapFactory.decodeFile(path, options);
                        if (decoded != null) {
                            int width = decoded.getWidth();
                            int height = decoded.getHeight();

                            int scaledWidth;
                            int scaledHeight;

                            // The longer side becomes targetSize: 80 x 60 with target 100 gives
                            // 100 x 75, since 60 * 100 / 80 = 75.
                            if (width > height) {
                                scaledWidth = targetSize;
                                scaledHeight = (height * targetSize) / width;
                            } else {
                                scaledHeight = targetSize;
                                scaledWidth = (width * targetSize) / height;
                            }

                            int newWidth = scaledWidth;
                            int newHeight = scaledHeight;

                            if (scaledWidth > targetSize) {
                                newHeight = (scaledHeight * targetSize) / scaledWidth;
                                newWidth = targetSize;
                            }

                            if (scaledHeight > targetSize) {
                                newWidth = (scaledWidth * targetSize) / scaledHeight;
                                newHeight = targetSize;
                            }

                            Bitmap scaled;
                            // Zero sizes fall back to the decoded size, and failing that to a
                            // square of targetSize.
                            if (newWidth > 0 && newHeight > 0) {
                                scaled = Bitmap.createScaledBitmap(decoded, (int) Math.ceil(newWidth), (int) Math.ceil(newHeight), true);
                            } else if (width > 0 && height > 0) {
                                scaled = Bitmap.createScaledBitmap(decoded, width, height, true);
                            } else {
                                scaled = Bitmap.createScaledBitmap(decoded, targetSize, targetSize, true);
                            }

                            // Rotation applies a matrix to the scaled bitmap; if that throws, the
                            // unrotated bitmap is returned.
                            if (rotation != 0) {
                                try {
                                    Matrix matrix = new Matrix();
                                    matrix.postRotate(rotation);
                                    return Bitmap.createBitmap(scaled, 0, 0, newWidth, newHeight, matrix, true);
                                } catch (Throwable t2) {
                                    t2.printStackTrace();
                                    return scaled;
                                }
                            }
                            return scaled;
                        }
                        return null;
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the duration metadata as text, which callers divide by 1000 as milliseconds, or an
     * empty string on failure. The retriever is released in the finally block whatever happens.
     */
    public final String getMediaDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(this, Uri.parse(path));
            return retriever.extractMetadata(9);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return "";
        } catch (Throwable e2) {
            e2.printStackTrace();
            return "";
        } finally {
            try {
                retriever.release();
            } catch (Throwable e3) {
                e3.printStackTrace();
            }
        }
    }

    /**
     * Full-resolution output size for the project's ratio, independent of quality. Fixed sizes
     * cover 9:16, 16:9, 4:5, 2:3 and square; other ratios get 1080 on the longer side. Odd sides
     * drop by one so both are even. Example: 7:5 gives 1080 x round(5/7 * 1080) = 771, then 770. A
     * project without a ratio counts as square.
     */
    public final Pair<Integer, Integer> getOutputSize() {
        Pair<Integer, Integer> qualitySize = getQualitySize();
        int width = qualitySize.first;
        int height = qualitySize.second;

        float aspectW = 0.0F;
        float aspectH = 0.0F;

        if (project != null && project.getVideoAspectX() != null && project.getVideoAspectY() != null) {
            aspectW = project.getVideoAspectX().floatValue();
            aspectH = project.getVideoAspectY().floatValue();
        }

        if (aspectW == 9.0F && aspectH == 16.0F) {
            width = 720;
            height = 1280;
        } else if (aspectW == 16.0F && aspectH == 9.0F) {
            width = 1920;
            height = 1080;
        } else if (aspectW != aspectH) {
            if (aspectW == 4.0F && aspectH == 5.0F) {
                width = 1080;
                height = 1350;
            } else if (aspectW == 2.0F && aspectH == 3.0F) {
                width = 1080;
                height = 1620;
            } else if (aspectW > aspectH) {
                width = 1080;
                height = Math.round((aspectH / aspectW) * 1080.0F);
            } else {
                width = Math.round((aspectW / aspectH) * 1080.0F);
                height = 1080;
            }
        } else {
            width = 1080;
            height = 1080;
        }

        if (width % 2 != 0) {
            width--;
        }
        if (height % 2 != 0) {
            height--;
        }

        return new Pair<>(width, height);
    }

    /**
     * Draws topBar into a bitmap of the output size as the overlay image, with the watermark
     * button hidden and llWatermarkSS shown during the draw, then saves it through SaveImageTask,
     * whose completion starts exportVideo. A missing or recycled drawing cache, or a thrown error,
     * clears captureReady and starts no export.
     */
    public final void captureViewFrame() {
        try {
            topBar.setDrawingCacheEnabled(true);
            topBar.buildDrawingCache(true);

            watermarkButton.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);

            // With hideFrame set, the container is hidden for the capture and stays hidden
            // afterwards.
            if (hideFrame) {
                containerLayout.setVisibility(View.GONE);
            }

            if (topBar.getDrawingCache() != null && !topBar.getDrawingCache().isRecycled()) {
                View source = topBar;

                Pair<Integer, Integer> size = getOutputSize();
                int outW = size.first;
                int outH = size.second;

                Canvas canvas = new Canvas();
                Bitmap output = Bitmap.createBitmap(outW, outH, Bitmap.Config.ARGB_8888);
                canvas.setBitmap(output);

                // The local named videoDurationSec holds the horizontal scale: a 1080 px output
                // drawn from a 540 px view gives 2.
                float videoDurationSec = (float) outW / source.getWidth();
                float scaleY = (float) outH / source.getHeight();

                canvas.scale(videoDurationSec, scaleY);
                source.draw(canvas);

                // Saving runs on a background task, so this method returns before the file exists.
                new SaveImageTask().execute(new Bitmap[]{output});

                try {
                    output.getWidth();
                    output.getHeight();
                } catch (Throwable t) {
                    t.printStackTrace();
                }

                topBar.destroyDrawingCache();

                watermarkButton.setVisibility(View.VISIBLE);
                toolbarLayout.setVisibility(View.GONE);
            } else {
                captureReady = false;
            }
        } catch (Throwable t) {
            captureReady = false;
            t.printStackTrace();
        }
    }

    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    /**
     * Takes a picked or stored music file. The name is the text after the last separator, and the
     * path is resolved. A zero length is read from the file: 185000 ms gives 185.0 s. With a
     * project, the path and length are saved, fromUrl turns repeat on, the player is prepared and
     * the preview reset. An empty path removes the music.
     */
    @Override
    public void onMusicSelected(String filePath, String title, float durationSec, boolean fromUrl) {
        try {
            if (filePath != null && filePath.length() > 0) {
        
                int slash = filePath.lastIndexOf(47);
                String fileName = filePath.substring(slash + 1);

                musicFilePath = FileUtils2.resolvePath(filePath);
                musicFileName = fileName;

                if (durationSec == 0.0F) {
                    String musicPath = musicFilePath;
                    if (musicPath != null && !musicPath.isEmpty()) {
                        String durationStr = getMediaDuration(musicFilePath);
                        if (durationStr != null && !durationStr.isEmpty()) {
                            // Metadata duration is in milliseconds
                            musicDurationSec = Float.parseFloat(durationStr) / 1000.0F;
                        }
                    }
                } else {
                    musicDurationSec = durationSec;
                }

                String musicPath = musicFilePath;
                if (musicPath != null && musicPath.length() > 0 && project != null) {
                    try {
                        project.setMusicFilePath(musicFilePath);
                        project.setMusicDurationInSec(musicDurationSec);
                        saveProject();

                        if (fromUrl) {
                            isRepeatEnabled = true;
                        }

                        prepareAudio();
                        resetAndPreview();
                        return;
                    } catch (Throwable t) {
                        t.printStackTrace();
                        return;
                    }
                }

                // Reached without a project: the music controls are hidden.
                if (musicIcon != null && repeatButton != null) {
                    musicIcon.setVisibility(View.GONE);
                    repeatButton.setVisibility(View.GONE);
                }
            } else {
                onMusicRemoved();
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Encode size and bitrate for qualityLevel. Qualities 0 and 1 put 1080 or 640 on the longer
     * side, while quality 2 puts 480 on the shorter side; fixed sizes cover the common ratios. An
     * unknown level gives 0 x 0. Odd sides drop by one.
     */
    public final Pair<Integer, Integer> getQualitySize() {
        float aspectW = 0.0F;
        float aspectH = 0.0F;

        if (project != null && project.getVideoAspectX() != null && project.getVideoAspectY() != null) {
            aspectW = project.getVideoAspectX().floatValue();
            aspectH = project.getVideoAspectY().floatValue();
        }

        int width;
        int height;

        switch (qualityLevel) {
            case 0: {
                int baseBitrate = 100000000;
                bitrate = baseBitrate;
                bitrateLabel = "12M";

                if (aspectW == 9.0F && aspectH == 16.0F) {
                    width = 720;
                    height = 1280;
                } else if (aspectW == 16.0F && aspectH == 9.0F) {
                    width = 1920;
                    height = 1080;
                } else if (aspectW != aspectH) {
                    if (aspectW == 4.0F && aspectH == 5.0F) {
                        width = 1080;
                        height = 1350;
                    } else if (aspectW == 2.0F && aspectH == 3.0F) {
                        width = 1080;
                        height = 1620;
                    } else if (aspectW > aspectH) {
                        width = 1080;
                        height = Math.round((aspectH / aspectW) * 1080.0F);
                    } else {
                        width = Math.round((aspectW / aspectH) * 1080.0F);
                        height = 1080;
                    }
                } else {
                    width = 1080;
                    height = 1080;
                }
                break;
            }
            case 1: {
                int baseBitrate = 50000000;
                bitrate = baseBitrate;
                bitrateLabel = "7.5M";

                if (aspectW == 9.0F && aspectH == 16.0F) {
                    width = 640;
                    height = 1138;
                } else if (aspectW == 16.0F && aspectH == 9.0F) {
                    width = 1280;
                    height = 720;
                } else if (aspectW != aspectH) {
                    if (aspectW == 4.0F && aspectH == 5.0F) {
                        width = 600;
                        height = 750;
                    } else if (aspectW == 2.0F && aspectH == 3.0F) {
                        width = 600;
                        height = 900;
                    } else if (aspectW > aspectH) {
                        // Example: 21:9 at quality 1 gives 640 x round(9/21 * 640) = 274.
                        width = 640;
                        height = Math.round((aspectH / aspectW) * 640.0F);
                    } else {
                        width = Math.round((aspectW / aspectH) * 640.0F);
                        height = 640;
                    }
                } else {
                    width = 640;
                    height = 640;
                }
                break;
            }
            case 2: {
                bitrate = 1000000;
                bitrateLabel = "1.5M";

                if (aspectW == 9.0F && aspectH == 16.0F) {
                    width = 480;
                    height = 854;
                } else if (aspectW == 16.0F && aspectH == 9.0F) {
                    width = 854;
                    height = 480;
                } else if (aspectW == aspectH) {
                    width = 480;
                    height = 480;
                } else if (aspectW == 4.0F && aspectH == 5.0F) {
                    width = 480;
                    height = 600;
                } else if (aspectW == 2.0F && aspectH == 3.0F) {
                    width = 480;
                    height = 720;
                } else if (aspectW > aspectH) {
                    // Example: 21:9 at quality 2 gives round(21/9 * 480) = 1120 x 480.
                    width = Math.round((aspectW / aspectH) * 480.0F);
                    height = 480;
                } else {
                    width = 480;
                    height = Math.round((aspectH / aspectW) * 480.0F);
                }
                break;
            }
            default: {
                width = 0;
                height = 0;
                break;
            }
        }

        if (width % 2 != 0) {
            width--;
        }
        if (height % 2 != 0) {
            height--;
        }

        return new Pair<>(width, height);
    }

    /**
     * Thumbnail name of the project's effect from editOptions.transitions, for effect types 0, 1
     * and 3. Type 2, other types, no match or a null id give an empty string. The last matching
     * entry wins.
     */
    public final String getEffectThumbnail() {
        String result = "";

        if (project != null && project.getEffectType() != null) {
            ArrayList<ThemeType> slides = editOptions.transitions;
            if (slides != null) {
                switch (project.getEffectType()) {
                    case 0: {
                        if (project.getEffectId() != null) {
                            for (int i = 0; i < slides.size(); i++) {
                                ThemeType slide = slides.get(i);
                                if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null
                                        && slide.getThemesnew().getTransitionId() != null
                                        && slide.getThemesnew().getTransitionId().equals(project.getEffectId())) {
                                    result = slide.getThemesnew().getCompressedImg();
                                }
                            }
                        }
                        break;
                    }
                    case 1: {
                        if (project.getEffectId() != null) {
                            for (int i = 0; i < slides.size(); i++) {
                                ThemeType slide = slides.get(i);
                                if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null
                                        && slide.getThemesnew().getTransitionId() != null
                                        && slide.getThemesnew().getTransitionId().equals(project.getEffectId())) {
                                    result = slide.getThemesnew().getCompressedImg();
                                }
                            }
                        }
                        break;
                    }
                    default: {
                        if (project.getEffectType() == 2) {
                            break;
                        }
                        if (project.getEffectType() == 3 && project.getEffectId() != null) {
                            for (int i = 0; i < slides.size(); i++) {
                                ThemeType slide = slides.get(i);
                                if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null
                                        && slide.getThemesnew().getTransitionId() != null
                                        && slide.getThemesnew().getTransitionId().equals(project.getEffectId())) {
                                    result = slide.getThemesnew().getCompressedImg();
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }

        return result;
    }

    // Maps a transition id to a new transition instance, or null for an unknown id.
    public final AbstractTransition createTransition(int id) {
        // Several classes take the id and serve a range of ids, so the same class appears under
        // many cases. Ids not listed, such as -1 for a slide without a transition, give null, and
        // refreshTransitionPositions passes that null on for such slides.
        switch (id) {
            case 4:
                return new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
            case 6:
                return new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
            case 9:
                return new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
            case 13:
                return new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
            case 20:
                return new ZoomBlurEffect(ZoomBlurEffect.class.getSimpleName(), id);
            case 25:
                return new ZoomBlurEffect(ZoomBlurEffect.class.getSimpleName(), id);
            case 26:
                return new ColorEffect(ColorEffect.class.getSimpleName(), id);
            case 32:
                return new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
            case 38:
                return new ShakeEffect(ShakeEffect.class.getSimpleName(), id);

            default:
                // Ids from 50 upward are mapped in this second switch; anything unmatched there
                // returns null.
                return switch (id) {
                    case 50 -> new DefaultTransition();
                    case 51 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 52 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 53 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 54 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 55 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 56 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 57 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 58 -> new PushTransition(PushTransition.class.getSimpleName(), id);
                    case 59 -> new FlipEffect();
                    case 60 -> new TwirlEffect();
                    case 61 -> new PixelEffect();
                    case 62 -> new VignetteEffect();
                    case 63 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 64 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 65 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 66 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 67 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 68 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 69 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 70 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 71 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 72 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 73 -> new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
                    case 74 -> new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
                    case 75 -> new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
                    case 76 -> new DissolveTransition(DissolveTransition.class.getSimpleName(), id);
                    case 77 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 78 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 79 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 80 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 81 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 82 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 83 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 84 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 85 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 86 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 87 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 88 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 89 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 90 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 91 -> new SlideTransition(SlideTransition.class.getSimpleName(), id);
                    case 92 -> new HueEffect();
                    case 93 -> new SaturationEffect();
                    case 94 -> new NoiseEffect();
                    case 95 -> new RippleEffect();
                    case 96 -> new SquaresEffectProgram();
                    case 97 -> new BloomEffect();
                    case 98 -> new InvertEffect();
                    case 99 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    case 100 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    case 101 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    case 102 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    case 103 -> new BounceTransition(BounceTransition.class.getSimpleName(), id);
                    case 104 -> new ConfigurableEffect(ConfigurableEffect.class.getSimpleName(), id);
                    case 105 -> new ConfigurableEffect(ConfigurableEffect.class.getSimpleName(), id);
                    case 106 -> new SepiaEffect();
                    case 107 -> new GlitchEffect();
                    case 108 -> new BasicEffect();
                    case 109 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 110 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 111 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 112 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 113 -> new TransformTransition(TransformTransition.class.getSimpleName(), id);
                    case 114 -> new GrainEffect();
                    case 115 -> new BrightnessEffect();
                    case 116 -> new ZoomEffect();
                    case 117 -> new SwirlEffect();
                    case 118 -> new PixelateEffect();
                    case 119 -> new BlurTransition(BlurTransition.class.getSimpleName(), id);
                    case 120 -> new BlurTransition(BlurTransition.class.getSimpleName(), id);
                    case 121 -> new BlurTransition(BlurTransition.class.getSimpleName(), id);
                    case 122 -> new BlurTransition(BlurTransition.class.getSimpleName(), id);
                    case 123 -> new BlurTransition(BlurTransition.class.getSimpleName(), id);
                    case 124 -> new BlurTransition(BlurTransition.class.getSimpleName(), id);
                    case 125 -> new BlurTransition(BlurTransition.class.getSimpleName(), id);
                    case 126 -> new BlurTransition(BlurTransition.class.getSimpleName(), id);
                    case 127 -> new BlurTransition(BlurTransition.class.getSimpleName(), id);
                    case 128 -> new PresetEffectStrategy(PresetEffectStrategy.class.getSimpleName(), id);
                    case 129 -> new PresetEffectStrategy(PresetEffectStrategy.class.getSimpleName(), id);
                    case 130 -> new PresetEffectStrategy(PresetEffectStrategy.class.getSimpleName(), id);
                    case 131 -> new PresetEffectStrategy(PresetEffectStrategy.class.getSimpleName(), id);
                    case 132 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 133 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 134 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 135 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 136 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 137 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 138 -> new SettingOption(SettingOption.class.getSimpleName(), id);
                    case 139 -> new EmbossEffect();
                    case 140 -> new ColorWipeTransition();
                    case 141 -> new MirrorEffect();
                    case 142 -> new MosaicEffect();
                    case 143 -> new ColorSplitEffect();
                    case 144 -> new SimpleFilter();
                    case 145 -> new ExposureEffect();
                    case 146 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    case 147 -> new ShutterEffect();
                    case 148 -> new FilmEffect();
                    case 149 -> new CircleTransition(CircleTransition.class.getSimpleName(), id);
                    case 150 -> new ThermalEffect();
                    case 151 -> new LevelEffect(LevelEffect.class.getSimpleName(), id);
                    case 152 -> new LevelEffect(LevelEffect.class.getSimpleName(), id);
                    case 153 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 154 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 155 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 156 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 157 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 158 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 159 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 160 -> new RadialBlurTransition(RadialBlurTransition.class.getSimpleName(), id);
                    case 161 -> new OverlayEffect();
                    case 162 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 163 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 164 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 165 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 166 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 167 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 168 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 169 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 170 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 171 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 172 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 173 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 174 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 175 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 176 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 177 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 178 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 179 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 180 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 181 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 182 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 183 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 184 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 185 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 186 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 187 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 188 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 189 -> new PageTransition(PageTransition.class.getSimpleName(), id);
                    case 190 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 191 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 192 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 193 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 194 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 195 -> new WipeTransition(WipeTransition.class.getSimpleName(), id);
                    case 196 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    case 197 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    case 198 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    case 199 -> new FadeTransition(FadeTransition.class.getSimpleName(), id);
                    case 200 -> new CubeTransition(CubeTransition.class.getSimpleName(), id);
                    case 201 -> new CubeTransition(CubeTransition.class.getSimpleName(), id);
                    case 202 -> new CubeTransition(CubeTransition.class.getSimpleName(), id);
                    case 203 -> new CubeTransition(CubeTransition.class.getSimpleName(), id);
                    case 204 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 205 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 206 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 207 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 208 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 209 -> new ZoomTransition(ZoomTransition.class.getSimpleName(), id);
                    case 210 -> new CollapseEffect();
                    case 211 -> new IrisEffect();
                    case 212 -> new StripeEffect();
                    case 213 -> new BlindsEffect();
                    case 214 -> new PlaceholderTransition();
                    case 215 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 216 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 217 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 218 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 219 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 220 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 221 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 222 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 223 -> new ShakeEffect(ShakeEffect.class.getSimpleName(), id);
                    case 224 -> new ZoomBlurEffect(ZoomBlurEffect.class.getSimpleName(), id);
                    case 225 -> new ZoomBlurEffect(ZoomBlurEffect.class.getSimpleName(), id);
                    case 226 -> new ColorTintEffect();
                    case 227 -> new ContrastEffect();
                    case 228 -> new EdgeEffect();
                    case 229 -> new ZigzagTransition();
                    case 230 -> new WarpEffect();
                    case 231 -> new ShaderEffect2();
                    case 232 -> new ParallaxEffect();
                    case 233 -> new ScaleEffect();
                    case 234 -> new SpinTransition(SpinTransition.class.getSimpleName(), id);
                    case 235 -> new SpinTransition(SpinTransition.class.getSimpleName(), id);
                    case 236 -> new SpinTransition(SpinTransition.class.getSimpleName(), id);
                    case 237 -> new SpinTransition(SpinTransition.class.getSimpleName(), id);
                    case 238 -> new ChromaEffect();
                    case 239 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 240 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 241 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 242 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 243 -> new ColorEffect(ColorEffect.class.getSimpleName(), id);
                    case 244 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 245 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 246 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 247 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 248 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 249 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 250 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 251 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 252 -> new GravityFilter(GravityFilter.class.getSimpleName(), id);
                    case 253 -> new ColorBalanceEffect(ColorBalanceEffect.class.getSimpleName(), id);
                    case 254 -> new ColorBalanceEffect(ColorBalanceEffect.class.getSimpleName(), id);
                    case 255 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 256 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 257 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 258 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 259 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 260 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 261 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 262 -> new SplitTransition(SplitTransition.class.getSimpleName(), id);
                    case 263 -> new CrossFadeEffect(CrossFadeEffect.class.getSimpleName(), id);
                    case 264 -> new CrossFadeEffect(CrossFadeEffect.class.getSimpleName(), id);
                    case 265 -> new CrossFadeEffect(CrossFadeEffect.class.getSimpleName(), id);
                    case 266 -> new CrossFadeEffect(CrossFadeEffect.class.getSimpleName(), id);
                    case 267 -> new ParticleEffectFilter(ParticleEffectFilter.class.getSimpleName(), id);
                    case 268 -> new ParticleEffectFilter(ParticleEffectFilter.class.getSimpleName(), id);
                    case 269 -> new ParticleEffectFilter(ParticleEffectFilter.class.getSimpleName(), id);
                    case 270 -> new ParticleEffectFilter(ParticleEffectFilter.class.getSimpleName(), id);
                    case 271 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    case 272 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    case 273 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    case 274 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    case 275 -> new RotateTransition(RotateTransition.class.getSimpleName(), id);
                    default -> null;
                };
        }
    }

    /**
     * Called back by the preview card, which onCreate registers with setRestartActivity. The wait
     * dialog goes, the error layout and card show while the front host hides, the music player is
     * released, and an OK dialog handled by VideoEditorActionHandler type 2 is shown.
     */
    @Override
    public void restartEditor() {
        try {
            dismissProgressDialog();
            errorLayout.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);

            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                AlertDialogFragment errorDialog = AlertDialogFragment.newInstance(
                        getString(com.digitalmarketing.slideshowmaker.R.string.oops_text),
                        getString(com.digitalmarketing.slideshowmaker.R.string.something_went_wrong_text),
                        getString(com.digitalmarketing.slideshowmaker.R.string.ok), "");
                errorDialog.listener = new VideoEditorActionHandler(this, 2);
                Dialog dialog = errorDialog.createDialog(VideoEditorNewTransitionActivity.this);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * An edited slide came back from the image editor. The slide with the same temp unique id
     * takes its values. The preview is then rebuilt from imagePaths, which is refilled directly
     * here. clipList and the stored transition are kept, and refreshTransitionPositions reapplies
     * them after the load.
     */
    public void updateJson(DesignJson designData) {
        if (designData != null) {
            new StringBuilder("[updateJson] tempUniqueId:").append(designData.getTemp_unique_Id()).toString();

            if (project != null
                    && project.getImageSequence() != null
                    && project.getImageSequence().size() > 0) {
                for (DesignJson data : project.getImageSequence()) {
                    new StringBuilder("[updateJson] getTemp_unique_Id:").append(data.getTemp_unique_Id()).toString();

                    if (data.getTemp_unique_Id() != null
                            && data.getTemp_unique_Id().equals(designData.getTemp_unique_Id())) {
                        // Matching stops at the first slide with that id.
                        data.setAllValue(designData);
                        designData.toString();
                        break;
                    }
                }
            }

            if (project != null) {
                imagePaths.clear();
                for (DesignJson data : project.getImageSequence()) {
                    imagePaths.add(FileUtils2.getFilePath(data.getSampleImg()));
                }
                VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
                previewManager.stopPlayback();
                previewManager.clearClips();
                durationMs = 0L;
                thumbnailList.clearThumbnails();
                updateTotalDuration();
                setupThumbnails();
                updateMusicViews();
                previewManager.prepare();
                previewManager.attachPreview(previewView, previewWidth, previewHeight);
                previewManager.load(previewWidth, previewHeight, new LoadCallback() {
                    @Override
                    public void onError() {
                    }

                    @Override
                    public void onStart() {
                        VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
                        previewManager.setPreviewSize(previewWidth, previewHeight);
                        long sPlaybackPositionMs = (long) (playbackRatio * durationMs);
                        previewManager.seekTo((long) (previewManager.getDuration() * playbackRatio));
                        thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                        seekBar.setProgress((int) sPlaybackPositionMs);
                        VideoEditorNewTransitionActivity.sPlaybackPositionMs = sPlaybackPositionMs;
                        long minutes = sPlaybackPositionMs / 60000L;
                        long seconds = sPlaybackPositionMs / 1000L % 60L;
                        timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                        currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                        refreshTransitionPositions();
                        resetAndPreview();
                    }

                    @Override
                    public void onComplete() {
                        long sPlaybackPositionMs = (long) (playbackRatio * durationMs);
                        VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
                        previewManager.seekTo((long) (previewManager.getDuration() * playbackRatio));
                        thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                        seekBar.setProgress((int) sPlaybackPositionMs);
                        VideoEditorNewTransitionActivity.sPlaybackPositionMs = sPlaybackPositionMs;
                        long minutes = sPlaybackPositionMs / 60000L;
                        long seconds = sPlaybackPositionMs / 1000L % 60L;
                        timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                        currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                        refreshTransitionPositions();
                        resetAndPreview();
                    }
                });
            }
        }
    }

    /**
     * Returns the index in {@link #transitionItems} of the last entry whose
     * {@code getTransitionId()} equals {@code idToFind}, or {@code -1} if there is none.
     */
    public final int findTransitionIndex(int idToFind) {
        int index = -1;
        if (transitionItems != null) {
            for (int i = 0; i < transitionItems.size(); i++) {
                if (transitionItems.get(i).getTransitionId().intValue() == idToFind) {
                    index = i;
                }
            }
        }

        return index;
    }

    /**
     * Opens the image editor for the image at the given position.
     *
     * @param position Index of the image in the list.
     */
    public final void openEditorForImage(int position) {
        // The slides are copied into imageItems, and the chosen one is sent with the whole project
        // and the re-edit id. An out-of-range position returns without opening anything, and a
        // slide without a temp id is sent as 0. Request code 1190 brings the edited slide back to
        // onActivityResult, which passes it to updateJson.
        if (imageItems != null
                && project != null
                && project.getImageSequence() != null
                && project.getImageSequence().size() > 0) {
            imageItems.clear();
            imageItems.addAll(project.getImageSequence());
            final DesignJson designData;
            try {
                designData = imageItems.get(position);
            } catch (Exception exception) {
                exception.printStackTrace();
                exception.getMessage();
                return;
            }
            Intent intent =
                    new Intent(VideoEditorNewTransitionActivity.this, EditorActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("orientation", AppConstants.orientation);
            if (designData.getTemp_unique_Id() != null) {
                bundle.putInt("selected_json_id", designData.getTemp_unique_Id());
            } else {
                bundle.putInt("selected_json_id", 0);
            }
            bundle.putInt("re_edit_id", reEditId);
            bundle.putSerializable("main_json", project);
            intent.putExtra("bundle", bundle);
            startActivityForResult(intent, 1190);
        }
    }

    /**
     * Opens the login / signup screen.
     *
     * @param comeFrom Tag forwarded to the receiving activity.
     */
    public final void openSignupActivity(String comeFrom) {
        Intent intent = new Intent(this, BaseFragmentActivity.class);
        StringUtils.putBundleExtra("come_from", comeFrom, intent, "bundle");
        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
        startActivity(intent);
    }

    @Override
    public void onAdShown() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void dismissProgressDialog() {
        if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Adds every existing image to the preview and recomputes the total duration;
     * the last image gets no transition time.
     */
    public final void updateTotalDuration() {
        getGson().toJson(imagePaths);
        getGson().toJson(imagePaths);
        // Example: 3 slides with delay 2 and transition 1 add 3000, 3000 and 2000 ms, so
        // durationMs is 8000 and the label reads 00:08. A missing file is skipped. The last-slide
        // check is by list index, so when the last file is missing, no added slide gets the
        // shorter time.
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            if (file.exists()) {
                if (i == imagePaths.size() - 1) {
                    VideoPreviewManager.Holder.instance.addSlide(imagePaths.get(i), (long) (delayTimeSec * 1000.0F), this);
                    durationMs += (long) (delayTimeSec * 1000.0F);
                } else {
                    VideoPreviewManager.Holder.instance.addSlide(imagePaths.get(i),
                            (long) ((delayTimeSec + transitionTimeSec) * 1000.0F), this);
                    durationMs += (long) ((delayTimeSec + transitionTimeSec) * 1000.0F);
                }
            }
        }

        // durationFraction is the text after the decimal point of the seconds: 8500 ms gives 8.5
        // and so 5. durationScale divides it by the slide count in integers, then by 100: 5 with 3
        // slides gives 1, then 0.01.
        if (durationMs != 0) {
            String valueOf = Float.toString(durationMs / 1000f);
            durationFraction = Integer.parseInt(
                    valueOf.substring(valueOf.indexOf(".") + 1, valueOf.length()));
            totalTimeText.setText(
                    String.format(Locale.getDefault(), "%02d:%02d",
                            Long.valueOf(durationMs / 60000L),
                            Long.valueOf(durationMs / 1000L % 60L)));
            int size = durationFraction / imagePaths.size();
            float ratio = (size / 100f);
            durationScale = ratio;

            if (durationMs != 0 && seekBar != null) {
                // The seek bar range is the whole length in ms, so its progress is a position.
                seekBar.setMax((int) durationMs);
            }
        }
    }

    /**
     * With a music path the player is prepared; without one the music controls are hidden.
     */
    public final void updateMusicViews() {
        if (musicFilePath != null && musicFilePath.length() > 0) {
            prepareAudio();
        } else {
            musicIcon.setVisibility(View.GONE);
            repeatButton.setVisibility(View.GONE);
        }
    }

    public void onReload() {
        resetPreview();
        refreshPreview();
    }

    /**
     * Builds a fresh music player that repeats all items and reports events to this activity; an
     * old one is cleared and stopped first.
     */
    public final void initPlayer() {
        if (player != null) {
            player.clearMediaItems();
            player.stop();
            player = null;
        }

        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(this);
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        playerView.setPlayer(player);
    }

    /**
     * Applies the selected frame overlay, or clears it when the path is empty,
     * and stores the choice in the project.
     */
    @Override
    public void onFrameSelected(String framePath, int frameType) {
        // ProjectConfig keeps the frame type in inPoint and the path in name, so other screens see
        // the choice. A failed image load empties and hides the frame view. The else branch stores
        // empty values and clears the field.
        frameFilePath = framePath;
        if (frameImage != null && framePath != null && framePath.length() > 0) {
            try {
                if (project != null) {
                    project.setFrameFilePath(frameFilePath);
                    ProjectConfig.getInstance().inPoint = frameType;
                    ProjectConfig.getInstance().name = framePath;
                    saveProject();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            ((GlideImageLoader) imageLoader).loadImage(frameImage, frameFilePath,
                    new RequestListener() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target target,
                                                    boolean isFirstResource) {
                            frameImage.setImageResource(0);
                            frameImage.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target,
                                                       DataSource dataSource, boolean isFirstResource) {
                            Drawable drawable = (Drawable) resource;
                            return false;
                        }
                    });
        } else {
            frameImage.setImageResource(0);
            frameFilePath = null;

            try {
                if (project != null) {
                    project.setFrameFilePath("");
                    ProjectConfig.getInstance().inPoint = 0;
                    ProjectConfig.getInstance().name = "";
                    saveProject();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the slideshow settings from {@link #project} into the activity and the shared settings.
     */
    public final void initSlideShow(boolean openSelectedImage) {
        // Appends to imagePaths, so callers clear it first. Values are copied when present: the
        // timings when above 0, the ratio when both parts exist, the frame and music when their
        // paths are non-empty. A new project gets a unique id from the current date and time.
        if (project != null) {
            project.setWidth(sampleWidth);
            project.setHeight(sampleHeight);
            String uniqueId;
            if (project.getUniqueId() != null && project.getUniqueId().length() > 0) {
                uniqueId = project.getUniqueId();
            } else {
                Date date = new Date();
                uniqueId = ActivityUtils.dateTimeFormat.format(date);
            }
            project.setUniqueId(uniqueId);
            if (project.getReEdit_Id() != null) {
                reEditId = project.getReEdit_Id();
            } else {
                reEditId = -1;
            }
            if (project.getVideoDuration() != null) {
                // Integer division on milliseconds: 8500 ms gives 8 s.
                videoDurationSec = project.getVideoDurationInMillis() / 1000L;
            }
            if (imagePaths != null) {
                if (project.getImageSequence() != null) {
                    getGson().toJson(project.getImageSequence());
                    for (DesignJson designData : project.getImageSequence()) {
                        imagePaths.add(FileUtils2.getFilePath(designData.getSampleImg()));
                        FileUtils2.getFilePath(designData.getSampleImg());
                    }
                    editOptions.layers = imagePaths;
                    // The editor for slide editPosition opens through runOnUiThread, which runs
                    // the task at once when already on the UI thread.
                    if (openSelectedImage) {
                        int position = editPosition;
                        try {
                            runOnUiThread(() -> openEditorForImage(position));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                // clipList gets one no-transition record per path; restoreEffect later fills in
                // the stored transition.
                clipList.clear();
                for (int i = 0; i < imagePaths.size(); i++) {
                    clipList.add(i, new ClipTransition(Integer.valueOf(i), -1, "", false));
                }
            }
            if (project.getDelayTimeInSec() != null && project.getDelayTimeInSec() > 0.0F) {
                new StringBuilder("[initSlideShow] getDelayTimeInSec").append(project.getDelayTimeInSec()).toString();
                editOptions.delayTime = project.getDelayTimeInSec();
                delayTimeSec = project.getDelayTimeInSec();
            }
            if (project.getTransitionTimeInSec() != null && project.getTransitionTimeInSec() > 0.0F) {
                new StringBuilder("[initSlideShow] getTransitionTimeInSec:").append(project.getTransitionTimeInSec()).toString();
                editOptions.transitionTime = project.getTransitionTimeInSec();
                transitionTimeSec = project.getTransitionTimeInSec();
            }
            if (project.getVideoAspectX() != null && project.getVideoAspectY() != null) {
                aspectWidth = project.getVideoAspectX();
                aspectHeight = project.getVideoAspectY();
                ProjectConfig settings = ProjectConfig.getInstance();
                settings.ratioWidth = aspectWidth;
                settings.ratioHeight = aspectHeight;
                displayAspectX = aspectWidth;
                displayAspectY = aspectHeight;
                applyAspectRatio();
                computeOutputSize();
            }
            if (project.getFrameFilePath() != null && project.getFrameFilePath().length() > 0) {
                frameFilePath = project.getFrameFilePath();
                onFrameSelected(frameFilePath, ProjectConfig.getInstance().inPoint);
            }
            if (project.getMusicFilePath() != null && project.getMusicFilePath().length() > 0) {
                musicFilePath = project.getMusicFilePath();
                // A project without a stored music length gets it from the file, converted from ms
                // to s, and keeps it.
                if (project.getMusicDurationInSec() == null) {
                    String storedDuration = getMediaDuration(musicFilePath);
                    musicDurationSec = storedDuration != null && !storedDuration.isEmpty() ? Float.parseFloat(storedDuration) : 0.0F;
                    musicDurationSec = musicDurationSec / 1000.0F;
                    project.setMusicDurationInSec(musicDurationSec);
                }
                onMusicSelected(project.getMusicFilePath(), project.getMusicFileTitle(),
                        project.getMusicDurationInSec(), false);
            }
            if (project.getCurrZoomType() != 0) {
                hasZoomOptions = project.isZoomChecked();
                zoomValue = project.getZoomValue();
                aspectMode = project.getCurrZoomType();
            }
            // The zoom settings are also copied into editOptions fields with other names: volume
            // and speed hold the zoom value, isLocked whether zoom is on, and positionX and
            // positionY the zoom type. applyEditOptions reads volume, isLocked and positionX back.
            editOptions.volume = project.getZoomValue();
            editOptions.speed = project.getZoomValue();
            editOptions.isLocked = project.isZoomChecked();
            editOptions.positionX = project.getCurrZoomType();
            editOptions.positionY = project.getCurrZoomType();
        }
    }

    /**
     * Re-applies the effect stored in the project. Types 0 to 2 pick an enum constant by its
     * name; type 3 looks the transition up by id; any other type applies "NONE".
     */
    public final void restoreEffect() {
        try {
            if (project != null && project.getEffectType() != null && transitionItems != null) {
                // Types 0 to 2 look the stored name up in their enum. An unknown name throws
                // IllegalArgumentException, which is caught, and buildTransitionList is then
                // skipped. Type 3 with a null or -1 id applies nothing. buildTransitionList runs
                // last, so the transitions strip reflects the applied choice.
                int type = project.getEffectType();
                int defaultIndex = 0;
                switch (type) {
                    case 0: {
                        "[initSlideShow]:id1 ".concat(String.valueOf(project.getEffectId()));
                        ArrayList<TextTheme> fadeList = new ArrayList<>(Arrays.asList(TextTheme.values()));
                        int fadeIndex = defaultIndex;
                        if (project.getEffectName() != null && project.getEffectName().length() > 0) {
                            fadeIndex = TextTheme.valueOf(project.getEffectName()).ordinal();
                        }
                        onThemeSelected(new ThemeType(fadeList.get(fadeIndex)), project.getEffectId(), project.getEffectName());
                        break;
                    }
                    case 1: {
                        "[initSlideShow]:id2 ".concat(String.valueOf(project.getEffectId()));
                        ArrayList<FilterTheme> directionList = new ArrayList<>(Arrays.asList(FilterTheme.values()));
                        int directionIndex = defaultIndex;
                        if (project.getEffectName() != null && project.getEffectName().length() > 0) {
                            directionIndex = FilterTheme.valueOf(project.getEffectName()).ordinal();
                        }
                        onThemeSelected(new ThemeType(directionList.get(directionIndex)), project.getEffectId(), project.getEffectName());
                        break;
                    }
                    case 2: {
                        "[initSlideShow]:id3 ".concat(String.valueOf(project.getEffectId()));
                        ArrayList<StickerTheme> styleList = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                        int styleIndex = defaultIndex;
                        if (project.getEffectName() != null && project.getEffectName().length() > 0) {
                            styleIndex = StickerTheme.valueOf(project.getEffectName()).ordinal();
                        }
                        onThemeSelected(new ThemeType(styleList.get(styleIndex)), project.getEffectId(), project.getEffectName());
                        break;
                    }
                    case 3: {
                        "[initSlideShow]:id4 ".concat(String.valueOf(project.getEffectId()));
                        ArrayList<TransitionTheme> themeList = transitionItems;
                        if (project.getEffectId() != null && project.getEffectId().intValue() != -1) {
                            int themeIndex = findTransitionIndex(project.getEffectId());
                            if (themeIndex != -1) {
                                // Each clip record gets the stored transition before
                                // onThemeSelected applies it.
                                if (clipList != null && clipList.size() > 0) {
                                    clipList.size();
                                    for (int j = 0; j < clipList.size(); j++) {
                                        clipList.set(j, new ClipTransition(Integer.valueOf(j),
                                                transitionItems.get(themeIndex).getTransitionId().intValue(),
                                                transitionItems.get(themeIndex).getTransitionName(),
                                                true));
                                    }
                                }
                                onThemeSelected(new ThemeType(themeList.get(themeIndex), false),
                                        transitionItems.get(themeIndex).getTransitionId(),
                                        transitionItems.get(themeIndex).getTransitionName());
                            } else {
                                // When the stored id is not in transitionItems, the clips are
                                // reset to no transition and the first StickerTheme is applied
                                // as "NONE" with id 1.
                                if (clipList != null && clipList.size() > 0) {
                                    clipList.size();
                                    for (int k = 0; k < clipList.size(); k++) {
                                        clipList.set(k, new ClipTransition(Integer.valueOf(k), -1, "", false));
                                    }
                                }
                                ArrayList<StickerTheme> styleList = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                                onThemeSelected(new ThemeType(styleList.get(0)), 1, "NONE");
                            }
                        }
                        break;
                    }
                    default: {
                        ArrayList<StickerTheme> styleList = new ArrayList<>(Arrays.asList(StickerTheme.values()));
                        onThemeSelected(new ThemeType(styleList.get(0)), 1, "NONE");
                        break;
                    }
                }
                buildTransitionList();
            }
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Sets up the thumbnail strip and adds a group of two equal thumbnails per existing image.
     * Sizes come from dp: 70 dp at density 3 is 210 px, and 2 dp is 6 px. Start and end padding
     * are half the screen width less 2 dp. A new group starts where the previous one ends, and the
     * first group becomes the selected one.
     */
    public final void populateThumbnails() {
        int min = (int) ((getResources().getDisplayMetrics().density * 70.0f) + 0.5f);
        int width = (getWindowManager().getDefaultDisplay().getWidth() / 2) - ((int) ((getResources().getDisplayMetrics().density * 2.0f) + 0.5f));
        int i2 = (int) ((getResources().getDisplayMetrics().density * 2.0f) + 0.5f);
        this.thumbnailList.setImageHeight(min);
        this.thumbnailList.setImageWidth(min);
        this.thumbnailList.setStartPaddingWidth(width);
        this.thumbnailList.setEndPaddingWidth(width);
        this.thumbnailList.setGroupPaddingWidth(i2);
        this.thumbnailList.setPaddingVerticalHeight(i2);
        this.thumbnailList.setSelectedGroupBg(ResourcesCompat.getDrawable(getResources(), R.drawable.border_shape_solid_corner_red, null));
        this.thumbnailList.setImageGroupListener(this.thumbnailListener);

        float f4 = this.aspectWidth;
        float f5 = this.aspectHeight;
        // The longer side of the output gets the full thumbnail size, the other keeps the aspect ratio
        float thumbWidth;
        float thumbHeight;
        // Example: 16:9 with 210 px gives 210 wide and ceil(9/16 * 210) = 119 high.
        if (f4 > f5) {
            thumbWidth = min;
            thumbHeight = (int) Math.ceil(f5 / f4 * thumbWidth);
        } else {
            thumbHeight = min;
            thumbWidth = (int) Math.ceil(f4 / f5 * thumbHeight);
        }

        for (int i3 = 0; i3 < this.imagePaths.size(); i3++) {
            if (new File(this.imagePaths.get(i3)).exists()) {
                // Both items of the group share the same decoded bitmap.
                Bitmap decodeScaledBitmap = decodeScaledBitmap(this.imagePaths.get(i3), min);
                ArrayList arrayList = new ArrayList();
                HorizontalThumbnailListView.ImageItem dVar = new HorizontalThumbnailListView.ImageItem(decodeScaledBitmap, thumbWidth, thumbHeight, 0, min, this);
                HorizontalThumbnailListView.ImageItem dVar2 = new HorizontalThumbnailListView.ImageItem(decodeScaledBitmap, thumbWidth, thumbHeight, 0, min, this);
                arrayList.add(dVar);
                arrayList.add(dVar2);

                HorizontalThumbnailListView horizontalThumbnailListView = this.thumbnailList;
                if (arrayList.size() != 0) {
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

    /**
     * Reads timing and zoom back from editOptions after a panel changed them (isLocked, volume and
     * positionX carry the zoom; see initSlideShow). It recomputes the length, stores it in the
     * project and saves, then shows the preview card. Example: 4 slides with delay 2 and
     * transition 1 give 8 + 3 = 11 s, stored as 11000 ms.
     */
    public final void applyEditOptions() {
        ProjectConfig editOptions = this.editOptions;
        this.delayTimeSec = editOptions.delayTime;
        this.transitionTimeSec = editOptions.transitionTime;
        this.hasZoomOptions = editOptions.isLocked;
        this.zoomValue = editOptions.volume;
        this.aspectMode = editOptions.positionX;

        float f2 = this.imagePaths.size() * this.delayTimeSec;
        float transitionTimeSec = (this.imagePaths.size() - 1) * this.transitionTimeSec;
        this.videoDurationSec = transitionTimeSec + f2;

        try {
            SlideShowJson slideShowJson = this.project;
            if (slideShowJson != null) {
                slideShowJson.setDelayTimeInSec(this.delayTimeSec);
                this.project.setTransitionTimeInSec(this.transitionTimeSec);
                this.project.setVideoDurationInMillis((long) (this.videoDurationSec * 1000.0f));
                this.project.setVideoDuration(FileUtils2.formatDuration((long) (this.videoDurationSec * 1000.0f)));
                this.project.setZoomChecked(this.hasZoomOptions);
                this.project.setZoomValue(this.zoomValue);
                this.project.setCurrZoomType(this.aspectMode);
                saveProject();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        FrameLayout view = this.cardView;
        if (view != null && this.bottomLayout != null && this.errorLayout != null) {
            view.setVisibility(View.VISIBLE);
            this.bottomLayout.setVisibility(View.GONE);
            this.errorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAdLoadFailed(LoadAdError loadAdError) {
        if (loadAdError != null && loadAdError.toString() != null && loadAdError.toString().length() > 0) {
            loadAdError.toString();
        }
    }

    /**
     * Builds the zoom-in set: previewView scales from 1 to zoomValue over one slide plus its
     * transition. Example: delay 2, transition 1 and durationScale 0.01 give (3.01 + 0.086) * 1000
     * = 3096 ms. The pivots are set to 0, so scaling grows from the top-left corner. The zoom
     * values are copied into the project first.
     */
    public final void createFadeInAnimators() {
        try {
            SlideShowJson slideShowJson = this.project;
            if (slideShowJson != null) {
                slideShowJson.setZoomValue(this.zoomValue);
                this.project.setZoomChecked(this.hasZoomOptions);
                this.project.setCurrZoomType(this.aspectMode);

                this.fadeInAnimator = ObjectAnimator.ofFloat(this.previewView, "scaleX", 1.0f, this.zoomValue);
                this.fadeOutAnimator = ObjectAnimator.ofFloat(this.previewView, "scaleY", 1.0f, this.zoomValue);
                this.pulseAnimator = ObjectAnimator.ofFloat(this.previewView, "pivotX", 0.0f);
                this.rotateAnimator = ObjectAnimator.ofFloat(this.previewView, "pivotY", 0.0f);

                long d1 = (long) ((this.delayTimeSec + this.transitionTimeSec + this.durationScale + 0.086d) * 1000.0d);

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

    /**
     * Handles a closed rewarded ad, acting when a reward was earned and the watermark is enabled.
     * It stores the reward date under reward_time_watermark, hides the spinner and the exit
     * dialog, then acts on rewardRequestType.
     */
    @Override
    public void onAdDismissed() {
        if (this.isPaused) {
            this.isPaused = false;

            if (RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
                AppPreferences q = AppPreferences.getInstance();
                String time = ActivityUtils.getCurrentDate();
                // The date string is stored and committed at once; isWatermarkRewardExpired
                // compares the current date against it.
                q.editor.putString("reward_time_watermark", time);
                q.editor.commit();

                ProgressBar progressBar = this.progressBar;
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }

                AlertDialogCompat baseAlertDialog = this.exitDialog;
                if (baseAlertDialog != null) {
                    baseAlertDialog.dismiss();
                }

                // Type 1 only removes the watermark. Type 2 removes it and then continues the
                // export. Type 3 unlocks the theme shown in VideoThemeFragment. Any other value
                // does nothing after the dialog is dismissed.
                int initiatingTab = this.rewardRequestType;
                if (initiatingTab != 1) {
                    if (initiatingTab == 2) {
                        this.isRewardUnlocked = true;
                        updateAdVisibility(true, true);
                        // Type 2 continues the save through the same gate as the save button, with
                        // exportVideo in place of the save dialog on Android 13 and later.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
                                            if (isEffectLocked()) {
                                                showProDialog(this.project, this, 2, zoomOptions.get(this.aspectMode).getZoomTypeName());
                                            } else {
                                                showTryForFreeDialog(1, zoomOptions.get(this.aspectMode).getZoomTypeName(), -2);
                                            }
                                        } else if (!isEffectLocked()) {
                                            exportVideo();
                                        } else {
                                            showProDialog(this.project, this, 0, "");
                                        }
                                    }
                                } else if (isEffectLocked()) {
                                    showProDialog(this.project, this, 0, "");
                                } else {
                                    exportVideo();
                                }
                            }
                        } else {
                            checkPermissionsAndProceed();
                        }
                    } else if (initiatingTab == 3) {
                        // The theme reward stores its own date, adds the fragment's selection to
                        // the free stickers, records the theme in the theme table when it is not
                        // there yet, and tells the fragment the theme is selected.
                        VideoThemeFragment themeVideoFragment = (VideoThemeFragment) getSupportFragmentManager().findFragmentByTag(VideoThemeFragment.class.getName());
                        if (themeVideoFragment != null) {
                            AppPreferences q2 = AppPreferences.getInstance();
                            String time2 = ActivityUtils.getCurrentDate();
                            q2.editor.putString("reward_time", time2);
                            q2.editor.commit();
                            AppPreferences.getInstance().addStickerFreeId(String.valueOf(themeVideoFragment.selectionType));
                            if (!new ContentHelper(themeVideoFragment.hostActivity).themeExists(
                                    BusinessCardContentProvider.THEME_URI,
                                    themeVideoFragment.themeName,
                                    new String[]{"theme_name"})) {
                                themeVideoFragment.themeManager.insertTheme(themeVideoFragment.themeName);
                            }
                            themeVideoFragment.notifyThemeSelected();
                        }
                    }
                } else {
                    this.isRewardUnlocked = true;
                    updateAdVisibility(true, true);
                }
            }
        }
    }

    /**
     * Zoom-out counterpart of createFadeInAnimators: previewView scales from zoomValue back to 1
     * over the same duration.
     */
    public final void createFadeOutAnimators() {
        try {
            SlideShowJson slideShowJson = this.project;
            if (slideShowJson != null) {
                slideShowJson.setZoomValue(this.zoomValue);
                this.project.setZoomChecked(this.hasZoomOptions);
                this.project.setCurrZoomType(this.aspectMode);

                this.fadeInAnimator2 = ObjectAnimator.ofFloat(this.previewView, "scaleX", this.zoomValue, 1.0f);
                this.alphaAnimator = ObjectAnimator.ofFloat(this.previewView, "scaleY", this.zoomValue, 1.0f);
                this.scaleAnimator = ObjectAnimator.ofFloat(this.previewView, "pivotX", 0.0f);
                this.blinkAnimator = ObjectAnimator.ofFloat(this.previewView, "pivotY", 0.0f);

                long duration = (long) ((this.delayTimeSec + this.transitionTimeSec + this.durationScale + 0.086d) * 1000.0d);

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

    /**
     * True when no watermark reward is stored (the default "0") or the stored date is before the
     * current one. A stored value equal to today's formatted date gives false, as does a parse
     * failure. The layWatermark click shows the purchase dialog when this is true.
     */
    public final boolean isWatermarkRewardExpired() {
        AppPreferences prefs = AppPreferences.getInstance();
        boolean z = true;
        String rewardTime = prefs.prefs.getString("reward_time_watermark", "0");
        if (!rewardTime.equals("0")) {
            z = false;
            try {
                Date rewardDate = ActivityUtils.dateFormat.parse(rewardTime);
                if (rewardDate != null) {
                    String currentDateStr = ActivityUtils.getCurrentDate();
                    Date currentDate = ActivityUtils.dateFormat.parse(currentDateStr);
                    z = rewardDate.before(currentDate);
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return z;
    }

    /**
     * Selects the tab at currentTabIndex again. With no tab layout, an index of -1, or an index at
     * or past the tab count, nothing changes.
     */
    @Override
    public void resetTabToPrevPos() {
        TabLayout view = this.tabLayout;
        if (view == null || view.getTabCount() <= this.currentTabIndex || this.tabLayout.getTabAt(this.currentTabIndex) == null) {
            StringBuilder X = new StringBuilder("resetTabToPrevPos: ");
            TabLayout view2 = this.tabLayout;
            X.append(view2 != null ? Integer.valueOf(view2.getTabCount()).toString() : "is null");
            X.toString();
            return;
        }
        this.tabLayout.getTabAt(this.currentTabIndex).select();
    }

    /**
     * Passes when the selected layer in ProjectConfig has type 1. Otherwise it returns false, and
     * when the activity is still valid an alert asks for the 3D effect.
     */
    public final boolean ensureThreeDEffect() {
        if (ProjectConfig.getInstance().selectedLayer.getType() == 1) {
            return true;
        }
        if (!ActivityUtils.isValidActivity(this)) {
            return false;
        }
        showAlertDialog(getString(R.string.err_select_3d_effect), getString(R.string.alert));
        return false;
    }

    /**
     * Each result goes to the open music panel first. Code 4 runs the save gate, which is
     * exportVideo on Android 13 and later and permissions below. Code 1011 applies a transition
     * picked elsewhere by img_id, or resumes playback when it equals the current one. Code 1190
     * returns an edited slide to updateJson.
     */
    @Override
    public void onActivityResult(int i2, int i3, Intent intent) {
        super.onActivityResult(i2, i3, intent);
        // Every result goes to MusicFragment first, whatever the request code.
        MusicFragment fragment = (MusicFragment) getSupportFragmentManager().findFragmentByTag(MusicFragment.class.getName());
        if (fragment != null) {
            fragment.onActivityResult(i2, i3, intent);
        }

        if (i2 == 4) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
                                if (isEffectLocked()) {
                                    showProDialog(this.project, this, 2, zoomOptions.get(this.aspectMode).getZoomTypeName());
                                } else {
                                    showTryForFreeDialog(1, zoomOptions.get(this.aspectMode).getZoomTypeName(), -2);
                                }
                            } else if (!isEffectLocked()) {
                                exportVideo();
                            } else {
                                showProDialog(this.project, this, 0, "");
                            }
                        }
                    } else if (isEffectLocked()) {
                        showProDialog(this.project, this, 0, "");
                    } else {
                        exportVideo();
                    }
                }
            } else {
                checkPermissionsAndProceed();
            }
        } else if (i2 == 1011) {
            if (i3 == RESULT_OK && intent != null) {
                int intExtra = intent.getIntExtra("img_id", 0);
                if (intExtra != 0) {
                    if (this.editOptions.rotation != intExtra) {
                        pausePlayback();
                        onThemeSelected(null, intExtra, null);
                    } else {
                        startPlayback();
                    }
                }
            }
        } else if (i2 == 1190 && i3 == RESULT_OK && intent != null && intent.hasExtra("selected_json_obj")
                && intent.getSerializableExtra("selected_json_obj") != null) {
            DesignJson designData = (DesignJson) intent.getSerializableExtra("selected_json_obj");
            if (designData != null) {
                updateJson(designData);
            }
        }
    }

    /**
     * Back does not call super. The exit confirmation or the draft dialog decides whether the
     * screen finishes.
     */
    @Override
    public void onBackPressed() {
        if (this.fromMyDesign) {
            confirmExit();
        } else {
            showDraftDialog();
        }
    }

    /**
     * Dispatches the toolbar buttons by view id; ids without a case are ignored.
     */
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
                // Mute toggles the music player's volume between 0 and 1 and swaps the icon;
                // without a player nothing changes.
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

            // Save: ignored while an export runs, and debounced for 500 ms through canNavigate.
            // Without a watermark reward, for users who are not ad-free and with the watermark on,
            // the checks end at the watermark dialog. Otherwise Android 13 and later export at
            // once with the current qualityLevel, and older versions ask for storage permission
            // first.
            case R.id.btnSave:
                if (!this.captureReady && this.project != null) {
                    if (this.canNavigate) {
                        this.canNavigate = false;
                        if (!this.isRewardUnlocked && !AppPreferences.getInstance().isAdFree() && RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
                            if (this.hasZoomOptions) {
                                if (ActivityUtils.isValidActivity(this)) {
                                    ArrayList<ZoomOption> zoomOptions = ZoomOption.getDefaultZoomOptList(this);
                                    if (zoomOptions != null && zoomOptions.size() > 0) {
                                        int aspectMode = this.aspectMode;
                                        if (aspectMode >= 0) {
                                            boolean isPro = zoomOptions.get(aspectMode).isPro();
                                            if (AppPreferences.getInstance().isAdFree()) {
                                                showWatermarkDialog();
                                            } else if (isPro) {
                                                if (isEffectLocked()) {
                                                    showProDialog(this.project, this, 2, zoomOptions.get(this.aspectMode).getZoomTypeName());
                                                } else {
                                                    showTryForFreeDialog(1, zoomOptions.get(this.aspectMode).getZoomTypeName(), -2);
                                                }
                                            } else if (!isEffectLocked()) {
                                                showWatermarkDialog();
                                            } else {
                                                showProDialog(this.project, this, 0, "");
                                            }
                                        }
                                    }
                                }
                            } else if (isEffectLocked()) {
                                showProDialog(this.project, this, 0, "");
                            } else {
                                showWatermarkDialog();
                            }
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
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
                                            if (isEffectLocked()) {
                                                showProDialog(this.project, this, 2, zoomOptions.get(this.aspectMode).getZoomTypeName());
                                            } else {
                                                showTryForFreeDialog(1, zoomOptions.get(this.aspectMode).getZoomTypeName(), -2);
                                            }
                                        } else if (!isEffectLocked()) {
                                            exportVideo();
                                        } else {
                                            showProDialog(this.project, this, 0, "");
                                        }
                                    }
                                } else if (isEffectLocked()) {
                                    showProDialog(this.project, this, 0, "");
                                } else {
                                    exportVideo();
                                }
                            }
                        } else {
                            checkPermissionsAndProceed();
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
            // Watermark tap: rewardRequestType becomes 1. When removal by reward is on and the
            // last reward has expired, the purchase dialog opens; in the other cases sign-up
            // opens.
            case R.id.layWatermark:
                this.rewardRequestType = 1;
                if (RemoteConfigHelper.getInstance().isRemoveWatermarkByRewardEnabled()) {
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

    /**
     * Setup order matters. Helpers and views come first, then the project: the draft by re-edit
     * id, else the intent extra, finishing when there are no slides. ProjectConfig is initialised
     * and reset before loadSlideShow fills it. The transition catalogue loads before restoreEffect
     * looks ids up, and imagePaths is filled before updateTotalDuration adds slides to the
     * manager.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lastProgress = 0;
        getGson();
        imageLoader = new GlideImageLoader(this);
        draftManager = new BusinessCardDao(this);
        dbHelper = new ContentHelper(this);
        setContentView(R.layout.activity_video_editor_new_transition);
        uiHandler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                resetExportPosition();
            }
        };
        initViews();
        // sPlaybackPositionMs is static and shared, so it is reset here so that this editor does not
        // start at the position left by an earlier one.
        sPlaybackPositionMs = 0L;
        // Without a video_json extra there is nothing to edit.
        if (getIntent() == null || getIntent().getSerializableExtra("video_json") == null) {
            showAlertDialog(getString(R.string.plz_select_images), getString(R.string.alert));
            finish();
            return;
        }

        reEditId = getIntent().getIntExtra("re_edit_id", -1);
        sampleWidth = getIntent().getFloatExtra("sample_width", 0.0F);
        sampleHeight = getIntent().getFloatExtra("sample_height", 0.0F);
        fromMyDesign = getIntent().getBooleanExtra("is_come_from_my_design", false);
        if (reEditId != -1) {
            if (dbHelper != null && draftManager != null && project != null) {
                // A stored draft takes precedence over the extra; a missing row falls back to the
                // intent's project.
                project = draftManager.getById(reEditId);
                if (project == null) {
                    project = (SlideShowJson) getIntent().getSerializableExtra("video_json");
                    if (project == null || project.getImageSequence() == null || project.getImageSequence().size() == 0) {
                        showAlertDialog(getString(R.string.plz_select_images), getString(R.string.alert));
                        finish();
                    }
                }
            }
        } else {
            project = (SlideShowJson) getIntent().getSerializableExtra("video_json");
            if (project == null || project.getImageSequence() == null || project.getImageSequence().size() == 0) {
                showAlertDialog(getString(R.string.plz_select_images), getString(R.string.alert));
                finish();
                return;
            }
        }
        getGson().toJson(project);
        // The singleton is set up here, and its reset further down runs before loadSlideShow
        // writes this project's values into it.
        ProjectConfig.init();
        editOptions = ProjectConfig.getInstance();
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        setupEventHandlers();
        // The listener is added before the tabs, so adding tab 0 as selected calls
        // onTabSelected(0) during setup.
        tabLayout.addOnTabSelectedListener(this);
        setupBottomTabs();
        // Clicks from these views, together with actionIcon (btnBack) and timeText (btnSave), all
        // go to onClick.
        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setFocusableInTouchMode(false);
        // Seeking stays off until the first countdown after a rebuild ends.
        seekBar.setEnabled(false);
        cardView.setRestartActivity(this);
        editOptions.reset();
        actionIcon.setOnClickListener(this);
        timeText.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        try {
            initPlayer();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        if (RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
            flipView.setCurentFlipState(EasyFlipView.FlipState.FRONT_SIDE);
            flipView.setFlipDuration(2500);
            flipView.startFlip();
            containerLayout.setOnClickListener(this);
            updateAdVisibility(false, hideFrame);
        }
        musicIcon.setOnClickListener(this);
        if (!AppPreferences.getInstance().isAdFree() && AdsManager.getInstance() != null) {
            // For users who are not ad-free, a rewarded ad is requested with this activity as its
            // listener.
            AdsManager.getInstance().loadRewardedVideoAd(this);
        }
        previewView.setOpaque(false);
        countDownTimer = new PreviewCountDownTimer(this, 2000, 1000, true);
        // Categories 0 to 16 of animation.json are joined in order, with the asset read again for
        // each one.
        if (transitionItems != null && loadAnimationConfig().size() != 0) {
            if (transitionItems.size() > 0) {
                transitionItems.clear();
            }
            transitionItems.addAll(loadAnimationConfig().get(0).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(1).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(2).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(3).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(4).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(5).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(6).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(7).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(8).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(9).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(10).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(11).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(12).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(13).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(14).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(15).getTransitionsList());
            transitionItems.addAll(loadAnimationConfig().get(16).getTransitionsList());
            // Only transitions with isFeatured == 1 are kept. If none are featured,
            // editOptions.effects is left unchanged.
            if (transitionItems.size() > 0) {
                ArrayList<TransitionTheme> featuredTransitions = new ArrayList<>();
                for (int i = 0; i < transitionItems.size(); i++) {
                    if (transitionItems.get(i).getIsFeatured()==1) {
                        featuredTransitions.add(transitionItems.get(i));
                    }
                }
                featuredTransitions.size();
                if (featuredTransitions.size() > 0) {
                    editOptions.effects = featuredTransitions;
                }
            }
        }
        loadSlideShow(true);
        // loadSlideShow(true) does not fill the strip, so it is filled here.
        setupThumbnails();
        imagePaths.size();
        // The holder exposes the shared preview manager through a static field
        VideoPreviewManager controller = VideoPreviewManager.Holder.instance;
        // The shared preview manager reports to this activity from now on.
        controller.listener = this;
        updateTotalDuration();
        updateMusicViews();
        if (project != null) {
            isRepeatEnabled = project.isAudioRepeat();
            // setMusicRepeat also writes the audio list file used by the export.
            setMusicRepeat(project.isAudioRepeat());
        }
        setupMusicPlayer();
        restoreEffect();
        controller.prepare();
        controller.attachPreview(previewView, previewWidth, previewHeight);
        // The transitions recorded in clipList are handed to the manager.
        refreshTransitionPositions();
        String tooltiptext = getString(R.string.tap_to_repeat_music);
        try {
            if (ActivityUtils.isContextAlive(this)) {
                PopupOwner.Builder builder = new PopupOwner.Builder(repeatButton, R.style.TooltipDarkBackground);
                builder.dismissOnClick = true;
                builder.showOverlay = false;
                builder.textSize = 20F;
                builder.gravity = Gravity.BOTTOM;
                ActivityDismissListener listener = new ActivityDismissListener(this);
                builder.dismissListener = listener;
                builder.text = tooltiptext;
                builder.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (tabLayout != null) {
            int colorStart = ContextCompat.getColor(this, R.color.colorStart);
            if (tabLayout.getTabAt(0) != null && tabLayout.getTabAt(0).getIcon() != null)
                tabLayout.getTabAt(0).getIcon().setColorFilter(colorStart, PorterDuff.Mode.SRC_IN);

            // A second listener tints tab icons: colorStart for the selected tab and the default
            // icon colour for the tab left. Both this listener and the activity receive tab
            // events.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int newColor = ContextCompat.getColor(VideoEditorNewTransitionActivity.this, R.color.colorStart);

                    if (tab.getIcon() != null) {
                        tab.getIcon().setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    int oldColor = ContextCompat.getColor(VideoEditorNewTransitionActivity.this, R.color.videoEditorIconColor);

                    if (tab.getIcon() != null) {
                        tab.getIcon().setColorFilter(oldColor, PorterDuff.Mode.SRC_IN);
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }
        if (playerContainer != null) {
            playerContainer.setOnTouchListener(new AdViewDragListener(this));
        }
    }

    private void initViews() {
        errorLayout = (LinearLayout) findViewById(R.id.errorView);
        bottomLayout = (LinearLayout) findViewById(R.id.layLoad);
        seekBar = (SeekBar) findViewById(R.id.sbPlayTime);
        currentTimeText = (TextView) findViewById(R.id.textProgress);
        // The seek bar cannot be clicked; the position changes through the strip instead.
        seekBar.setClickable(false);
        timeText2 = findViewById(R.id.tv_Time);
        musicIcon = findViewById(R.id.btnMute);
        timeText = findViewById(R.id.btnSave);
        playButton = (ImageView) findViewById(R.id.ivPlayPause);
        cardView = (MyCardViewNew) findViewById(R.id.layPreview);
        topBar = (RelativeLayout) findViewById(R.id.layoutFHostFront);

        rootLayout = (RelativeLayout) findViewById(R.id.relative_layout);
        previewImage = (ImageView) findViewById(R.id.iPreview);
        sampleImage = (ImageView) findViewById(R.id.sampleImageView);
        playerContainer = (FrameLayout) findViewById(R.id.frameLayout);
        timelineContainer = (LinearLayout) findViewById(R.id.layTooltip);
        frameImage = (ImageView) findViewById(R.id.iFrame);
        containerLayout = (FrameLayout) findViewById(R.id.layWatermark);
        watermarkButton = (LinearLayout) findViewById(R.id.btnWaterMark);
        toolbarLayout = (LinearLayout) findViewById(R.id.llWatermarkSS);
        flipView = (EasyFlipView) findViewById(R.id.flipView);
        thumbnailList = findViewById(R.id.vw_thumbnail_list);
        previewView = findViewById(R.id.vw_preview);
        bottomBar = (RelativeLayout) findViewById(R.id.relView);
        playPauseButton = (ImageView) findViewById(R.id.btnPlayPause);
        totalTimeText = (TextView) findViewById(R.id.tv_totalDuration);
        repeatButton = findViewById(R.id.btnRepeatMusic);
        playerView = findViewById(R.id.musicPlayerView);
    }

    private void setupEventHandlers() {
        fragmentHost = (FrameLayout) findViewById(R.id.layoutFHostFragment);

        actionIcon = (ImageView) findViewById(R.id.btnBack);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
    }

    /**
     * The order here fixes the positions that onTabSelected switches on, and the first tab is
     * added already selected.
     */
    private void setupBottomTabs() {
        try {
            if (tabLayout != null) {
                tabLayout.addTab(tabLayout.newTab().setText(R.string.video_edit_opt_timeline).setIcon(R.drawable.ic_video_edit_timeline), true);
                tabLayout.addTab(tabLayout.newTab().setText(R.string.video_edit_opt_edit).setIcon(R.drawable.ic_video_edit));
                tabLayout.addTab(tabLayout.newTab().setText(R.string.video_edit_opt_transition).setIcon(R.drawable.ic_video_edit_transition));
                tabLayout.addTab(tabLayout.newTab().setText(R.string.video_edit_opt_animation).setIcon(R.drawable.ic_video_edit_animation));
                tabLayout.addTab(tabLayout.newTab().setText(R.string.video_edit_opt_music).setIcon(R.drawable.ic_video_edit_music));
                tabLayout.addTab(tabLayout.newTab().setText(R.string.video_edit_opt_time).setIcon(R.drawable.ic_video_edit_time));
                tabLayout.addTab(tabLayout.newTab().setText(R.string.video_edit_opt_frame).setIcon(R.drawable.ic_video_edit_frame));
                tabLayout.addTab(tabLayout.newTab().setText(R.string.ratio).setIcon(R.drawable.ic_video_edit_ratio));
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public void onCues(CueGroup group) {
        Player.Listener.super.onCues(group);
    }

    @Override
    public void onCues(List list) {
        Player.Listener.super.onCues(list);
    }

    /**
     * Tears down the screen. It clears the ffmpeg log callback and ad callbacks, dismisses
     * dialogs, stops and releases the shared preview manager and the music player, and cancels
     * pending posts and the countdown. It deletes the temp folder when an export was still marked
     * as running, and drops view and list references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Config.a = null;
        AdsManager.getInstance().removeCallbacks();
        ActivityUtils.dismissDialog();
        dismissProgressDialog();

        if (exportDialog != null) {
            exportDialog.dismiss();
        }
        // ProjectConfig.currentPosition is static and shared, so it is reset to 0.
        ProjectConfig.currentPosition = 0;
        // isCancelled set to true makes a late waitForPreview post its work instead of running it.
        isCancelled = true;

        VideoPreviewManager videoPreviewManager = VideoPreviewManager.Holder.instance;
        videoPreviewManager.stopPlayback();
        videoPreviewManager.release();

        if (tabLayout != null) {
            tabLayout = null;
        }
        if (bottomLayout != null) {
            bottomLayout = null;
        }
        if (errorLayout != null) {
            errorLayout = null;
        }

        if (seekBar != null) {
            seekBar = null;
        }
        if (timeText2 != null) {
            timeText2 = null;
        }

        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        if (uiHandler != null && progressRunnable != null) {
            uiHandler.removeCallbacks(progressRunnable);
            uiHandler = null;
            progressRunnable = null;
        }
        if (captureReady) {
            FileUtils2.deleteRecursive(ProjectConfig.tempFolderPath);
        }
        if (gson != null) {
            gson = null;
        }
        if (progressDialog != null) {
            progressDialog = null;
        }
        if (timeText != null) {
            timeText.setOnClickListener(null);
            timeText = null;
        }

        if (flipView != null) {
            flipView = null;
        }
        if (toolbarLayout != null) {
            toolbarLayout.setOnClickListener(null);
            toolbarLayout = null;
        }
        if (watermarkButton != null) {
            watermarkButton.setOnClickListener(null);
            watermarkButton = null;
        }
        if (imagePaths != null) {
            imagePaths.clear();
            imagePaths = null;
        }
        if (displayMetrics != null) {
            displayMetrics = null;
        }
        if (transitionItems != null) {
            transitionItems.clear();
            transitionItems = null;
        }
        if (exitDialog != null) {
            if (exitDialog.isShowing()) {
                exitDialog.dismiss();
            }
            exitDialog = null;
        }
        if (errorDialog != null) {
            if (errorDialog.isShowing()) {
                errorDialog.dismiss();
            }

            errorDialog = null;
        }
        if (clipList != null) {
            clipList.clear();
            clipList = null;
        }
        if (imageItems != null) {
            imageItems.clear();
            imageItems = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (previewView != null) {
            previewView.clearAnimation();
            previewView = null;
        }

        if (hideAnimatorSet != null) {
            hideAnimatorSet.cancel();
            hideAnimatorSet = null;
        }

        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }

        if (actionIcon != null) {
            actionIcon.setOnClickListener(null);
            actionIcon = null;
        }

        if (fadeInAnimator != null) {
            fadeInAnimator = null;
        }

        if (fadeOutAnimator != null) {
            fadeOutAnimator = null;
        }

        if (pulseAnimator != null) {
            pulseAnimator = null;
        }

        if (rotateAnimator != null) {
            rotateAnimator = null;
        }

        if (fadeInAnimator2 != null) {
            fadeInAnimator2 = null;
        }

        if (alphaAnimator != null) {
            alphaAnimator = null;
        }

        if (scaleAnimator != null) {
            scaleAnimator = null;
        }

        if (blinkAnimator != null) {
            blinkAnimator = null;
        }

        if (repeatButton != null) {
            repeatButton.setOnClickListener(null);
            repeatButton = null;
        }

        if (topBar != null) {
            topBar = null;
        }
        if (rootLayout != null) {
            rootLayout = null;
        }
        if (cardView != null) {
            cardView = null;
        }
        if (previewImage != null) {
            previewImage = null;
        }
        if (frameImage != null) {
            frameImage = null;
        }
        if (sampleImage != null) {
            sampleImage = null;
        }
        if (playButton != null) {
            playButton = null;
        }
        if (musicIcon != null) {
            musicIcon = null;
        }
        if (progressBar != null) {
            progressBar = null;
        }
        if (playPauseButton != null) {
            playPauseButton.setOnClickListener(null);
            playPauseButton = null;
        }
    }

    @Override
    public void onDeviceInfoChanged(DeviceInfo deviceInfo) {
        Player.Listener.super.onDeviceInfoChanged(deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onMediaMetadataChanged(mediaMetadata);
    }

    @Override
    public void onMetadata(Metadata metadata) {
        Player.Listener.super.onMetadata(metadata);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (fromMyDesign) {
                confirmExit();
            } else {
                showDraftDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The countdown's remaining time is stored before it is cancelled so onResume can resume it.
     * Music stays off until onResume enables audio again.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null && !countDownTimer.isFinished()) {
            countDownTimer.remainingTime = countDownTimer.getRemainingTime();
            countDownTimer.cancel();
        }
        isAudioEnabled = false;

        pausePlayback();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    /**
     * A ready player allows another retry after a later error.
     */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Player.Listener.super.onPlaybackStateChanged(playbackState);
        if (playbackState == Player.STATE_READY) {
            playerRetried = false;
        }
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        error.getMessage();
        if (player != null && !playerRetried) {
            // A playback error retries the current player once; another retry is allowed only
            // after the player has become ready again.
            playerRetried = true;
            player.prepare();
        }
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata mediaMetadata) {
        Player.Listener.super.onPlaylistMetadataChanged(mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    /**
     * Restores the music choice saved in onSaveInstanceState. Passing true for fromUrl turns
     * repeat on.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        musicFilePath = savedInstanceState.getString("music_file_path");
        musicFileName = savedInstanceState.getString("music_file_title");
        musicDurationSec = savedInstanceState.getFloat("music_file_duration");
        if (musicFilePath != null && !musicFilePath.isEmpty()) {
            onMusicSelected(musicFilePath, musicFileName, musicDurationSec, true);
        }

    }

    /**
     * Resumes the countdown and audio and handles the watermark container, then checks the slides.
     * If files disappeared while paused, and this is not the first resume, enough remaining files
     * rebuild the preview with a new player. Fewer than AppConstants2.maxRetryCount finish the
     * screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimer != null) {
            countDownTimer.resume();
        }
        isAudioEnabled = true;
        if (!AppPreferences.getInstance().isAdFree() && RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
            if (!RemoteConfigHelper.getInstance().isWatermarkEnabled()) {
                updateAdVisibility(false, this.hideFrame);
            }
        } else {
            // When ads are off, or the subscription check is disabled, the ad
            // container is hidden and hasMusic is set.
            this.containerLayout.setVisibility(View.GONE);
            hasMusic = true;
        }


        // Counts slide files still on disk; imagePaths itself keeps its entries.
        int size = 0;
        for (int i = 0; i < imagePaths.size(); i++) {
            if (new File(imagePaths.get(i)).exists())
                size++;
        }
        imagePaths.size();
        getGson().toJson(imagePaths);
        // Some images were removed while paused: rebuild the preview, or close if too few are left
        if (!isCancelled && size != imagePaths.size()) {
            if (size >= AppConstants2.maxRetryCount) {
                if (thumbnailList != null) {
                    VideoPreviewManager videoPreviewManager = VideoPreviewManager.Holder.instance;
                    videoPreviewManager.stopPlayback();
                    videoPreviewManager.release();

                    durationMs = 0;
                    thumbnailList.clearThumbnails();
                    updateTotalDuration();
                    // The strip was emptied above: it is filled again from the slides (as updateJson does).
                    setupThumbnails();
                    updateMusicViews();
                    initPlayer();
                    videoPreviewManager.prepare();
                    videoPreviewManager.attachPreview(previewView, previewWidth, previewHeight);
                    videoPreviewManager.load(previewWidth, previewHeight, new LoadCallback() {
                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onStart() {
                            VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = VideoEditorNewTransitionActivity.this;
                            if (videoEditorNewTransitionActivity.seekBar == null || videoEditorNewTransitionActivity.timeText2 == null) {
                                return;
                            }
                            VideoPreviewManager videoPreviewManager2 = VideoPreviewManager.Holder.instance;
                            videoPreviewManager2.setPreviewSize(previewWidth, previewHeight);

                            long max = (long) (playbackRatio * durationMs);
                            videoPreviewManager2.seekTo((long) (videoPreviewManager2.getDuration() * playbackRatio));
                            HorizontalThumbnailListView horizontalThumbnailListView = thumbnailList;
                            horizontalThumbnailListView.scrollToPosition(horizontalThumbnailListView.currentPosition);

                            seekBar.setProgress((int) max);
                            sPlaybackPositionMs = max;

                            timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d",
                                    Long.valueOf(max / 60000),
                                    Long.valueOf((max / 1000) % 60)));
                            currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                                    Long.valueOf(max / 60000),
                                    Long.valueOf((max / 1000) % 60)));
                            refreshTransitionPositions();
                        }

                        @Override
                        public void onComplete() {
                            VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = VideoEditorNewTransitionActivity.this;
                            if (videoEditorNewTransitionActivity.seekBar == null || videoEditorNewTransitionActivity.timeText2 == null) {
                                return;
                            }
                            long previewPositionMs = (long) (playbackRatio * durationMs);
                            VideoPreviewManager videoPreviewManager2 = VideoPreviewManager.Holder.instance;
                            videoPreviewManager2.seekTo((long) (videoPreviewManager2.getDuration() * playbackRatio));
                            HorizontalThumbnailListView horizontalThumbnailListView = thumbnailList;
                            horizontalThumbnailListView.scrollToPosition(horizontalThumbnailListView.currentPosition);

                            seekBar.setProgress((int) previewPositionMs);
                            sPlaybackPositionMs = previewPositionMs;

                            timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d",
                                    Long.valueOf(previewPositionMs / 60000),
                                    Long.valueOf((previewPositionMs / 1000) % 60)));
                            currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                                    Long.valueOf(previewPositionMs / 60000),
                                    Long.valueOf((previewPositionMs / 1000) % 60)));
                            refreshTransitionPositions();
                        }
                    });
                }
            } else {
                finish();
            }
        }

        // From now on waitForPreview runs resetExportPosition directly.
        this.isCancelled = false;
        if (AppPreferences.getInstance().isAdFree()) {
            try {
                if (this.errorDialog != null && ActivityUtils.isContextAlive(this)) {
                    errorDialog.dismiss();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        if (timelineContainer != null) {
            timelineContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Just the music choice is saved here; onCreate reads the project again from the intent or the
     * draft.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("music_file_path", musicFilePath);
        outState.putString("music_file_title", musicFileName);
        outState.putFloat("music_file_duration", musicDurationSec);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar2) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar2) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    /**
     * Tapping the time tab again reopens the time dialog, debounced by canNavigate. Other tabs do
     * nothing on reselect.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 5:
                if (canNavigate) {
                    canNavigate = false;
                    if (ActivityUtils.isContextAlive(this)) {
                        getString(R.string.video_edit_opt_time);
                        TimeDialogFragment timeDialogFragment = new TimeDialogFragment();
                        if (!timeDialogFragment.isVisible() && getSupportFragmentManager() != null) {
                            timeDialogFragment.show(getSupportFragmentManager(), timeDialogFragment.getTag());
                        }
                    }
                }

                // Debounce repeated reselection of the time tab
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        canNavigate = true;
                    }
                }, 500);
                break;
        }
    }

    /**
     * Opens the panel for the tab. A tab already at currentTabIndex returns early. Tab 5 opens a
     * dialog instead and leaves currentTabIndex unchanged.
     */
    @Override
  public void onTabSelected(TabLayout.Tab tab) {
    if (this.currentTabIndex == tab.getPosition()) {
      return;
    }
    switch (tab.getPosition()) {
      case 0:
        this.currentTabIndex = 0;
        // An empty fragment replaces the open panel, then the host is hidden and the bottom bar
        // shown.
        showFragment(new Fragment()); // Clear fragment container
        this.fragmentHost.setVisibility(View.GONE);
        this.bottomBar.setVisibility(View.VISIBLE);
        break;
      case 1:
        this.currentTabIndex = 1;
        Fragment imageFragment = new ImageSequenceFragment();
        // Arguments are attached only when the project has a non-empty image sequence (a project
        // made from photos has no sample video). Otherwise the fragment gets no arguments.
        if (this.project != null && this.project.getImageSequence() != null && this.project.getImageSequence().size() > 0) {
          Bundle bundle = new Bundle();
          bundle.putBoolean("is_edit", false);
          bundle.putSerializable("video_json", this.project);
          bundle.putFloat("sample_width", this.sampleWidth);
          bundle.putFloat("sample_height", this.sampleHeight);
          bundle.putBoolean("is_come_from_my_design", this.fromMyDesign);
          imageFragment.setArguments(bundle);
        }
        showFragment(imageFragment);
        break;
      case 2:
        this.currentTabIndex = 2;
        showFragment(new VideoThemeFragment());
        break;
      case 3:
        this.currentTabIndex = 3;
        try {
          if (this.canNavigate) {
            this.canNavigate = false;
            showFragment(new AnimationFragment());
          }
          final Handler handler = new Handler();
          handler.postDelayed(() -> canNavigate = true, 500L);
        } catch (Throwable e) {
          ActivityUtils.logException(new Throwable("VIDEO_EDIT_OPT_ANIMATION: " + e));
        }
        break;
      case 4:
        this.currentTabIndex = 4;
        Fragment musicFragment = new MusicFragment();
        Bundle musicBundle = new Bundle();
        musicBundle.putString("music_path", musicFilePath);
        musicBundle.putString("music_title", musicFileName);
        musicBundle.putFloat("music_duration", musicDurationSec);
        musicFragment.setArguments(musicBundle);
        showFragment(musicFragment);
        break;
      case 5:
        try {
          if (this.canNavigate) {
            this.canNavigate = false;
            if (ActivityUtils.isContextAlive(this)) {
              getString(R.string.video_edit_opt_time);
              TimeDialogFragment dialog = new TimeDialogFragment();
              dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
          }
          final Handler handler = new Handler();
          handler.postDelayed(() -> canNavigate = true, 500L);
        } catch (Throwable e) {
          ActivityUtils.logException(new Throwable("VIDEO_EDIT_OPT_TIME: " + e));
        }
        break;
      case 6:
        this.currentTabIndex = 6;
        // Frame tab: the frame data in ProjectConfig is cleared when the project has no frame,
        // bundled frames are copied to disk when absent, and the ratio is copied before
        // FrameFragment opens.
        this.fragmentHost.setVisibility(View.VISIBLE);
        if (this.project != null && (this.project.getFrameFilePath() == null || this.project.getFrameFilePath().equals(""))) {
          ProjectConfig.getInstance().name = "";
          ProjectConfig.getInstance().inPoint = 0;
        }
        String frameDir = ProjectConfig.getFramesFolderPath(this);
        String[] frameAssets = new String[0];
        try {
          frameAssets = getAssets().list("frame");
        } catch (IOException e) {
          e.printStackTrace();
        }
        // Copy bundled frame assets that are not yet on disk
        if (frameAssets != null) {
          for (String frameAsset : frameAssets) {
            String frameFileName = String.valueOf(new File(frameAsset));
            File frameFile = new File(frameDir + File.separator + frameFileName);
            if (!frameFile.exists()) {
              FileUtils2.copyAssetFile(this, frameFileName, "frame", frameDir);
            }
          }
        }
        // Aspect values are copied only when both are set. Otherwise the activity and the
        // ProjectConfig singleton keep their previous values.
        if (this.project != null && this.project.getVideoAspectX() != null && this.project.getVideoAspectY() != null) {
          this.aspectWidth = this.project.getVideoAspectX();
          this.aspectHeight = this.project.getVideoAspectY();
          ProjectConfig settings = ProjectConfig.getInstance();
          settings.ratioWidth = this.aspectWidth;
          settings.ratioHeight = this.aspectHeight;
        }
        showFragment(new FrameFragment());
        break;
      case 7:
        this.currentTabIndex = 7;
        try {
          if (this.canNavigate) {
            this.canNavigate = false;
            if (ActivityUtils.isContextAlive(this) && this.project != null) {
              // The ratio panel gets the project and the selected ratio id before it opens. Its
              // ratioItems get the slides when that list already exists.
              RatioFragment ratioFragment = new RatioFragment();
              PermissionHelper.selectedRatioNo = this.project.getSelectedRatioId();
              ratioFragment.ratioData = this.project;
              if (this.project != null && ratioFragment.ratioItems != null && this.project.getImageSequence() != null && this.project.getImageSequence().size() > 0) {
                (ratioFragment.ratioItems = this.project.getImageSequence()).size();
              }
              ratioFragment.scrollToSelectedRatio();
              showFragment(ratioFragment);
            }
          }
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              VideoEditorNewTransitionActivity.this.canNavigate = true;
            }
          }, 500L);
        } catch (Throwable e) {
          ActivityUtils.logException(new Throwable("VIDEO_EDIT_OPT_RATIO: " + e));
        }
        break;
      default:
        break;
    }
  }

    @Override
  public void onTabUnselected(TabLayout.Tab tab) {
  }

    @Override
  public void onTimelineChanged(Timeline timeline, int reason) {
    Player.Listener.super.onTimelineChanged(timeline, reason);
  }

    @Override
  public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    Player.Listener.super.onTrackSelectionParametersChanged(parameters);
  }

    @Override
  public void onTracksChanged(Tracks tracks) {
    Player.Listener.super.onTracksChanged(tracks);
  }

    @Override
  public void onVideoSizeChanged(VideoSize videoSize) {
    Player.Listener.super.onVideoSizeChanged(videoSize);
  }

    @Override
  public void onVolumeChanged(float volume) {
    Player.Listener.super.onVolumeChanged(volume);
  }

    /**
     * Stops playback: seek bar off, strip auto-scroll off, play icon shown, preview and music
     * paused, animator sets paused. When nothing is playing, the seek bar is disabled and the rest
     * is skipped.
     */
    public final void pausePlayback() {
    if (this.seekBar != null) {
      this.seekBar.setEnabled(false);
    }
    if (this.isPlaying) {
      HorizontalThumbnailListView thumbList = this.thumbnailList;
      thumbList.stopAutoScroll();
      this.isPlaying = false;
      if (this.playPauseButton != null) {
        this.playPauseButton.setImageResource(R.drawable.ic_transition_play_black);
      }
      try {
        runOnUiThread(this::pauseUi);
      } catch (Throwable e) {
        e.printStackTrace();
      }
      if (this.animatorSet != null && this.animatorSet.isRunning()) {
        this.animatorSet.pause();
      }
      if (this.hideAnimatorSet != null && this.hideAnimatorSet.isRunning()) {
        this.hideAnimatorSet.pause();
      }
    }
  }

    /**
     * Rebuilds the preview after a timing or animation change without reloading the project. Clips
     * and strip are cleared, durations re-added with the new times and transitions restored. The
     * manager then loads, and the callbacks restore the position and wait for the countdown.
     */
    public void reloadPreview() {
    this.seekBar.setEnabled(false);
    resetPreview();
    VideoPreviewManager instance = VideoPreviewManager.Holder.instance;
    instance.stopPlayback();
    instance.clearClips();
    this.durationMs = 0L;
    this.thumbnailList.clearThumbnails();
    updateTotalDuration();
    // The strip was emptied above: it is filled again from the slides (as updateJson does).
    setupThumbnails();
    updateMusicViews();
    restoreEffect();

    instance.prepare();
    instance.attachPreview(this.previewView, this.previewWidth, this.previewHeight);
    instance.load(this.previewWidth, this.previewHeight, new LoadCallback() {
      @Override
      public void onError() {
      }

      @Override
      public void onStart() {
        if (seekBar != null && timeText2 != null) {
          VideoPreviewManager manager = VideoPreviewManager.Holder.instance;
          manager.setPreviewSize(previewWidth, previewHeight);

          // Restore the previous playback position relative to the new duration
          long positionMs = (long) (playbackRatio * durationMs);
          manager.seekTo((long) (manager.getDuration() * playbackRatio));

          thumbnailList.scrollToPosition(thumbnailList.currentPosition);
          seekBar.setProgress((int) positionMs);
          sPlaybackPositionMs = positionMs;

          timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d",
            positionMs / 60000L, (positionMs / 1000L) % 60L));
          currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
            positionMs / 60000L, (positionMs / 1000L) % 60L));
          refreshTransitionPositions();
          waitForPreview();
        }
      }

      @Override
      public void onComplete() {
        if (seekBar != null && timeText2 != null) {
          long positionMs = (long) (playbackRatio * durationMs);
          VideoPreviewManager manager = VideoPreviewManager.Holder.instance;

          manager.seekTo((long) (manager.getDuration() * playbackRatio));

          thumbnailList.scrollToPosition(thumbnailList.currentPosition);
          seekBar.setProgress((int) positionMs);
          sPlaybackPositionMs = positionMs;

          timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d",
            positionMs / 60000L, (positionMs / 1000L) % 60L));
          currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
            positionMs / 60000L, (positionMs / 1000L) % 60L));
          refreshTransitionPositions();
          waitForPreview();
        }
      }
    });
  }

    /**
     * Shows the wait dialog and leaves it to the countdown when seeking returns. Before the first
     * resume (isCancelled) resetExportPosition is posted 1500 ms later; after it, it runs at once.
     */
    public final void waitForPreview() {
    pausePlayback();
    if (ActivityUtils.isContextAlive(this)) {
      showProgressDialog(getString(R.string.please_wait));
    }

    if (isCancelled) {
      uiHandler.postDelayed(progressRunnable, 1500L);
      return;
    }
    resetExportPosition();
  }

    /**
     * Starts playback from sPlaybackPositionMs. The preview and music start, the strip's
     * auto-scroll restarts at strip width over preview duration, and paused animator sets resume.
     * Example: 2000 px over 8000 ms gives 0.25 px per ms. At or past the end of the strip, the
     * scroll and position go back to 0.
     */
    public final void startPlayback() {
    if (this.seekBar != null) {
      this.seekBar.setEnabled(false);
    }
    try {
      runOnUiThread(this::playUi);
    } catch (Exception e) {
      e.printStackTrace();
      ActivityUtils.logException(e);
    }
    HorizontalThumbnailListView thumbList = this.thumbnailList;
    thumbList.stopAutoScroll();
    thumbList.scrollDelta = 0.0F;
    thumbList.elapsedMs = 0L;
    thumbList.pixelsPerMs = Float.parseFloat(String.valueOf(thumbList.getTotalGroupWidth())) / Float.parseFloat(String.valueOf(VideoPreviewManager.Holder.instance.getDuration()));
    if (thumbList.currentPosition >= thumbList.getTotalGroupWidth()) {
      thumbList.scrollTo(0, 0);
      sPlaybackPositionMs = 0L;
    }
    thumbList.scrollTo(thumbList.getScrollX(), thumbList.getScrollY());
    Handler thumbHandler = thumbList.scrollHandler;
    if (thumbHandler != null) {
      Runnable thumbTicker = thumbList.scrollRunnable;
      if (thumbTicker != null) {
        thumbHandler.postDelayed(thumbTicker, 0L);
      }
    }
    this.isPlaying = true;
    if (this.playPauseButton != null) {
      this.playPauseButton.setImageResource(R.drawable.ic_transition_pause_black);
    }
    if (this.animatorSet != null && this.animatorSet.isPaused()) {
      this.animatorSet.resume();
    }
    if (this.hideAnimatorSet != null && this.hideAnimatorSet.isPaused()) {
      this.hideAnimatorSet.resume();
    }
  }

    /**
     * Loads the music file into the player and shows its controls. A missing file shows an error
     * and removes the music. setMusicRepeat then rewrites the export audio list with the current
     * repeat choice.
     */
    public final void prepareAudio() {
    if (this.musicFilePath != null && !this.musicFilePath.isEmpty()) {
      try {
        if (!FileUtils2.getFile(this.musicFilePath).exists()) {
          if (ActivityUtils.isContextAlive(this)) {
            showAlertDialog(getString(R.string.err_failed_to_pick_audio), getString(R.string.error));
          }
          onMusicRemoved();
          return;
        }
        if (this.player != null) {
          this.player.clearMediaItems();
          MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.fromFile(FileUtils2.getFile(this.musicFilePath))).build();
          this.player.setMediaItem(mediaItem);
          this.player.prepare();
          this.musicIcon.setVisibility(View.VISIBLE);
          this.repeatButton.setVisibility(View.VISIBLE);
          // The unmuted icon is set when the player volume is above 0.
          if (this.player.getVolume() > 0.0f) {
            this.musicIcon.setImageResource(R.drawable.ic_unmute);
          }
          this.playerView.setVisibility(View.INVISIBLE);
          setMusicRepeat(this.isRepeatEnabled);
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

    @Override
  public void onGradientIndexSelected(int index) {
    // Only the selection is recorded, in static ProjectConfig fields. Nothing is rendered here.
    if (!ensureThreeDEffect()) return;

    ProjectConfig.backgroundType = 3;
    ProjectConfig.gradientIndex = index;
    ProjectConfig.backgroundColor = 0;
    ProjectConfig.patternIndex = -1;
  }

    /**
     * Starts the render at 25 fps. getQualitySize sets bitrate and bitrateLabel for the quality,
     * and getOutputSize gives the render size. An export dialog with progress views is shown. The
     * manager renders into a timestamped file in the video directory; fail shows the error dialog
     * and deletes the temp folder, and onEncoded hands the file to onEncoderFinished on the UI
     * thread.
     */
    public final void exportVideo() {
    int fps = (int) this.exportFps;
    if (this.project != null && this.project.getVideoAspectX() != null && this.project.getVideoAspectY() != null) {
      this.project.getVideoAspectX().floatValue();
      this.project.getVideoAspectY().floatValue();
    }
    this.imagePaths.size();
    // The export frame rate is fixed at 25, whatever ProjectConfig.frameRate holds.
    this.exportFps = 25.0F;
    Pair<Integer, Integer> outputSize = getQualitySize();
    int width = outputSize.first;
    int height = outputSize.second;
    String outputFileName = getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
    String outputPath = ProjectConfig.getVideoDirectory(this) + File.separator + outputFileName + ".mp4";
    if (ActivityUtils.isContextAlive(this)) {
      try {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_exporting, null);
        this.exportProgressBar = dialogView.findViewById(R.id.progressBar);
        this.exportProgressText = dialogView.findViewById(R.id.txtProgress);
        AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(this, R.style.CustomAlertDialogStyle);
        builder.setCancelable(false);
        builder.setView(dialogView);
        this.exportDialog = builder.show();
        this.exportDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.alert_dialog_negative_btn_text_color));
        this.exportDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.alert_dialog_negative_btn_text_color));
        this.exportDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ContextCompat.getColor(this, R.color.alert_dialog_negative_btn_text_color));
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    // True when music is enabled but neither a local file nor a URL is set
    boolean withoutAudio;
    // Example: hasMusic true, no music path and an empty audioUrl give withoutAudio true; with a
    // music path set, it is false.
    if (this.hasMusic) {
      if (this.musicFilePath == null || this.musicFilePath.isEmpty()) {
        withoutAudio = this.audioUrl == null || this.audioUrl.isEmpty();
      } else {
        withoutAudio = false;
      }
    } else {
      withoutAudio = false;
    }
    Pair<Integer, Integer> sizePair = getOutputSize();
    int outputWidth = sizePair.first;
    int outputHeight = sizePair.second;
    VideoPreviewManager manager = VideoPreviewManager.Holder.instance;
    File outputFile = new File(outputPath);
    VideoPreviewManager.EncodeCallback callback = new VideoPreviewManager.EncodeCallback() {
      @Override
      public void fail(int errorCode) {
        VideoEditorNewTransitionActivity.this.runOnUiThread(() -> showExportErrorDialog(VideoEditorNewTransitionActivity.this));
        VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
        // fail also marks the export finished and no longer running before the loading dialog
        // goes.
        activity.exportCompleted = true;
        activity.captureReady = false;
        VideoEditorNewTransitionActivity.dismissLoadingDialog(activity);
        FileUtils2.deletePath(ProjectConfig.tempFolderPath);
      }

      @Override
      public void onEncoded(File output, int width, int height) {
        // onEncoded moves to the UI thread, where onEncoderFinished builds the ffmpeg command.
        VideoEditorNewTransitionActivity.this.runOnUiThread(() -> onEncoderFinished(output, width, height));
      }
    };
    int bitrate = this.bitrate;
    Objects.requireNonNull(manager);
    // The render into outputFile (IEManager.saveAsVideo, inlined here by R8) is the preview
    // engine's: it checks the size, renders every clip with its transition and reports through
    // the callback.
    manager.saveAsVideo(outputWidth, outputHeight, outputFile, callback, bitrate, withoutAudio);
  }

    /**
     * Removes the transition from each slide group on the strip. clipList entries become -1 and
     * manager clips drop their transition, and the project stores effect type 2, name NONE and id
     * 0 before saving. The loop runs over strip groups, so clipList needs at least as many
     * entries.
     */
    public final void resetTransitionsToNone() {
        try {
            pausePlayback();
            if (clipList == null || clipList.size() == 0 || project == null) {
                return;
            }
            int count = thumbnailList.getImageGroupList().size();
            for (int i = 0; i < thumbnailList.getImageGroupList().size(); i++) {
                clipList.set(i, new ClipTransition(i, -1, "", false));
                VideoPreviewManager manager = VideoPreviewManager.Holder.instance;
                Objects.requireNonNull(manager);
                if (i >= 0 && i <= manager.clips.size() - 1) {
                    manager.clips.get(i).removeTransition();
                }
                Objects.requireNonNull(thumbnailList.getImageGroupList().get(i));
            }
            java.lang.String message = "setNoneThemeToAllImages:mClipList " + clipList;
            // restoreEffect reads type 2 back through StickerTheme by the name NONE.
            project.setEffectType(2);
            project.setEffectName("NONE");
            project.setEffectId(0);
            FrameLayout layout = thumbnailList;
            layout.scrollTo(layout.getScrollX() + 1, layout.getScrollY());
            saveProject();
        } catch (java.lang.Throwable t) {
            t.printStackTrace();
            t.getMessage();
        }
    }

    /**
     * Ratio picked in the ratio panel. A new ratio id updates editOptions and the project, where
     * 0:0 means the ratio the project had at load. It saves, resizes the card and preview, and
     * rebuilds durations, strip, music and transitions. The manager is prepared and loaded on the
     * preview's next layout, at its new size. The panel then scrolls to the selection.
     */
    @Override
    public void onRatioChanged(float aspectX, float aspectY, int ratioId) {
        if (project != null && project.getSelectedRatioId() != ratioId) {
            if (aspectX == 0 && aspectY == 0) {
                editOptions.ratioWidth = displayAspectX;
                editOptions.ratioHeight = displayAspectY;
                project.setVideoAspectX(displayAspectX);
                project.setVideoAspectY(displayAspectY);
            } else {
                editOptions.ratioWidth = aspectX;
                editOptions.ratioHeight = aspectY;
                project.setVideoAspectX(aspectX);
                project.setVideoAspectY(aspectY);
            }
            PermissionHelper.selectedRatioNo = ratioId;
            editOptions.getRatio();
            aspectWidth = editOptions.getRatio().x;
            aspectHeight = editOptions.getRatio().y;
            try {
                project.setSelectedRatioId(ratioId);
                saveProject();
            } catch (java.lang.Throwable t) {
                t.printStackTrace();
            }
            applyAspectRatio();
            computeOutputSize();
            // Playback stops and the manager rewinds to 0 before the rebuild.
            VideoPreviewManager.Holder.instance.stopPlayback();
            VideoPreviewManager.Holder.instance.seekTo(0L);
            durationMs = 0;
            thumbnailList.clearThumbnails();
            updateTotalDuration();
            // The strip was emptied above: it is filled again from the slides (as updateJson does).
            setupThumbnails();
            updateMusicViews();
            restoreEffect();
            // Sets the preview up once, after it has been laid out at its new size.
            boolean[] previewResizeLatch = new boolean[]{false};
            previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first run, and this flag keeps that
                    // run from attaching and preparing the preview twice.
                    if (!previewResizeLatch[0]) {
                        previewResizeLatch[0] = true;
                        previewView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        VideoPreviewManager.Holder.instance.prepare();
                        VideoPreviewManager.Holder.instance.attachPreview(previewView, VideoEditorNewTransitionActivity.this.previewWidth, VideoEditorNewTransitionActivity.this.previewHeight);
                        VideoPreviewManager.Holder.instance.load(previewWidth, previewHeight, new LoadCallback() {
                            @Override
                            public void onError() {
                            }

                            @Override
                            public void onStart() {
                                if (seekBar != null && timeText2 != null) {
                                    java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
                                    VideoPreviewManager.Holder.instance.setPreviewSize(previewWidth, previewHeight);
                                    long s1 = (long)((float)durationMs * playbackRatio);
                                    VideoPreviewManager.Holder.instance.seekTo(
                                        (long)((float)VideoPreviewManager.Holder.instance.getDuration() * playbackRatio)
                                    );
                                    thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                                    seekBar.setProgress((int) s1);
                                    sPlaybackPositionMs = s1;
                                    timeText2.setText(String.format(
                                        java.util.Locale.getDefault(),
                                        "%02d:%02d",
                                        s1 / 60000L,
                                        s1 / 1000L % 60L));
                                    currentTimeText.setText(String.format(java.util.Locale.getDefault(), "%02d:%02d", s1 / 60000L, s1 / 1000L % 60L));
                                    refreshTransitionPositions();
                                    pausePlayback();
                                    if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                                        showProgressDialog(getString(R.string.please_wait));
                                    }
                                    // resetExportPosition runs 1500 ms later to end the wait.
                                    uiHandler.postDelayed(VideoEditorNewTransitionActivity.this.progressRunnable, 1500L);
                                }
                            }

                            @Override
                            public void onComplete() {
                                if (seekBar != null && timeText2 != null) {
                                    java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
                                    long s1 = (long)((float)durationMs * playbackRatio);
                                    VideoPreviewManager.Holder.instance.seekTo(
                                        (long)((float)VideoPreviewManager.Holder.instance.getDuration() * playbackRatio)
                                    );
                                    thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                                    seekBar.setProgress((int) s1);
                                    sPlaybackPositionMs = s1;
                                    timeText2.setText(String.format(
                                        java.util.Locale.getDefault(),
                                        "%02d:%02d",
                                        s1 / 60000L,
                                        s1 / 1000L % 60L));
                                    currentTimeText.setText(String.format(java.util.Locale.getDefault(), "%02d:%02d", s1 / 60000L, s1 / 1000L % 60L));
                                    refreshTransitionPositions();
                                    pausePlayback();
                                    if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                                        showProgressDialog(getString(R.string.please_wait));
                                    }
                                    uiHandler.postDelayed(VideoEditorNewTransitionActivity.this.progressRunnable, 1500L);
                                }
                            }
                        });
                    }
                }
            });
        }
        if (ActivityUtils.isContextAlive(this)) {
            FragmentManager f = getSupportFragmentManager();
            if (f != null) {
                RatioFragment ratioFragment = (RatioFragment) f.findFragmentByTag(RatioFragment.class.getName());
                if (ratioFragment != null) {
                    ratioFragment.scrollToSelectedRatio();
                }
            }
        }
    }

    /**
     * Preview render size for the ratio. Unlisted ratios keep width 1080 and round the height up:
     * 3:4 gives ceil(4/3 * 1080) = 1440, and 21:9 gives ceil(462.86) = 463.
     */
    public final void computeOutputSize() {
        float ratio = aspectWidth;
        float aspect = aspectHeight;
        if (ratio == 9 && aspect == 16) {
            previewWidth = 720;
            previewHeight = 1280;
        } else if (ratio == 16 && aspect == 9) {
            previewWidth = 1920;
            previewHeight = 1080;
        } else if (ratio == aspect) {
            previewWidth = 1080;
            previewHeight = 1080;
        } else if (ratio == 4 && aspect == 5) {
            previewWidth = 1080;
            previewHeight = 1350;
        } else if (ratio == 2 && aspect == 3) {
            previewWidth = 1080;
            previewHeight = 1620;
        } else {
            previewWidth = 1080;
            previewHeight = (int) Math.ceil((double) (aspect / ratio * 1080));
        }
    }

    /**
     * Clears the music: path null, length 0, controls hidden, project fields emptied and saved,
     * player stopped.
     */
    @Override
    public void onMusicRemoved() {
        musicFilePath = null;
        musicDurationSec = 0;
        musicIcon.setVisibility(View.GONE);
        repeatButton.setVisibility(View.GONE);
        try {
            if (project != null) {
                project.setMusicFilePath("");
                project.setMusicDurationInSec(musicDurationSec);
            }
            saveProject();
        } catch (java.lang.Throwable t) {
            t.printStackTrace();
        }
        if (player != null) {
            player.stop();
        }
    }

    /**
     * Applies transition id clickid to the slides. 0 means none, applied when selectedTrackIndex
     * is not 0. Other ids are looked up in transitionItems; the work is skipped when index + 1
     * equals selectedTrackIndex, and an unknown id falls back to none. editOptions keeps the id in
     * rotation, the name in label, the image in tag and the free flag in duration.
     */
    public final void applyTransition2(int clickid) {
        if (clickid == 0) {
            if (clickid != editOptions.selectedTrackIndex) {
                resetAndPreview();
                editOptions.rotation = 0;
                editOptions.label = "NONE";
                editOptions.tag = "";
                editOptions.duration = 0;
                resetTransitionsToNone();
            }
        } else {
            int index = findTransitionIndex(clickid);
            if (index != -1 && transitionItems != null) {
                if (index + 1 != editOptions.selectedTrackIndex) {
                    resetAndPreview();
                    editOptions.rotation = transitionItems.get(index).getTransitionId();
                    editOptions.label = transitionItems.get(index).getTransitionName();
                    editOptions.tag = transitionItems.get(index).getCompressedImg();
                    editOptions.duration = transitionItems.get(index).getIsFree();
                    TransitionTheme item = transitionItems.get(index);
                    try {
                        pausePlayback();
                        if (clipList != null && clipList.size() != 0 && project != null) {
                            for (int i = 0; i < thumbnailList.getImageGroupList().size(); i++) {
                                clipList.set(i, new ClipTransition(i, clickid, item.getTransitionName(), true));
                                // Every clip gets the same transition, each lasting transitionTimeSec
                                // seconds in milliseconds; transitionTimeSec 1.5 gives 1500 ms.
                                VideoPreviewManager.Holder.instance.setTransition(i, createTransition(clickid), (long)(transitionTimeSec * 1000.0f), false);
                                HorizontalThumbnailListView.ImageGroup curImageGroup = thumbnailList.getCurImageGroup();
                                item.getTransitionName();
                                Objects.requireNonNull(curImageGroup);
                            }
                            // The project keeps the transition's effect type, name and id, so
                            // restoreEffect can apply it again.
                            project.setEffectType(item.getEffectType());
                            project.setEffectName(item.getTransitionName());
                            project.setEffectId(item.getTransitionId());
                            FrameLayout layout = thumbnailList;
                            layout.scrollTo(layout.getScrollX() + 1, layout.getScrollY());
                            saveProject();
                        }
                    } catch (java.lang.Throwable t) {
                        t.printStackTrace();
                    }
                }
            } else {
                resetAndPreview();
                editOptions.rotation = 0;
                editOptions.label = "NONE";
                editOptions.tag = "";
                editOptions.duration = 0;
                resetTransitionsToNone();
            }
        }
    }

    /**
     * Hands clipList to the preview manager slide by slide, with transitionTimeSec converted to
     * ms; entries of -1 pass null from createTransition.
     */
    public final void refreshTransitionPositions() {
        int count = clipList.size();
        if (clipList == null || clipList.size() == 0) {
            return;
        }
        for (int i = 0; i < clipList.size(); i++) {
            VideoPreviewManager.Holder.instance.setTransition(i, createTransition(clipList.get(i).getTransitionIndex()), (long)(transitionTimeSec * 1000.0f), false);
        }
    }

    /**
     * Pattern background choice: stores the pattern index and clears the colour and gradient, when
     * ensureThreeDEffect passes.
     */
    @Override
    public void onPatternIndexSelected(int style) {
        if (!ensureThreeDEffect()) {
            return;
        }
        ProjectConfig.patternIndex = style;
        ProjectConfig.backgroundColor = 0;
        ProjectConfig.gradientIndex = -1;
    }

    public void firstLaunchOrPosition(ArrayList<DesignJson> imageDataArrayList) {
        setImageItems(imageDataArrayList);
    }

    /**
     * Builds editOptions.transitions for the transitions strip: a spacer (-2), the none entry
     * (type 2), the featured themes, and a spacer. The entry matching editOptions.rotation is
     * marked selected, with 0 marking none. A saved transition that is not featured is added near
     * the end. A negative rotation leaves the defaults.
     */
    public final void buildTransitionList() {
        java.util.ArrayList<ThemeType> ll_onlineMoves = new java.util.ArrayList<>();
        ll_onlineMoves.add(0, new ThemeType(-2, false));
        ll_onlineMoves.add(1, new ThemeType(2, true));
        for (Object effect : editOptions.effects) {
            TransitionTheme transitionTheme = (TransitionTheme) effect;
            ll_onlineMoves.add(new ThemeType(transitionTheme, false));
        }
        ll_onlineMoves.add(new ThemeType(-2, false));
        int transitionId = editOptions.rotation;
        java.lang.String name = editOptions.label;
        java.lang.String img = editOptions.tag;
        int idfrom = editOptions.duration;
        boolean f = false;
        // rotation holds the id set by applyTransition2, or 0 after a reset to no transition.
        if (transitionId >= 0) {
            for (ThemeType itemMove : ll_onlineMoves) {
                itemMove.setSelected(false);
            }
            for (int i = 0; i < ll_onlineMoves.size(); i++) {
                if (ll_onlineMoves.get(i).getType() == 2) {
                    if (transitionId != 0) {
                        continue;
                    }
                    ll_onlineMoves.get(i).setSelected(true);
                    f = true;
                } else if (ll_onlineMoves.get(i).getType() == 3) {
                    if (ll_onlineMoves.get(i).getThemesnew().getTransitionId() != transitionId) {
                        continue;
                    }
                    ll_onlineMoves.get(i).setSelected(true);
                    f = true;
                }
            }
            // Example: 10 featured themes make 13 entries, so the spacer goes and the list ends
            // with the saved theme and a spacer (14). With 31 themes there are 34 entries, so two
            // go and the list stays at 33.
            if (!f && ll_onlineMoves.size() > 0) {
                if (ll_onlineMoves.size() > 33) {
                    // Up to 30 themes (33 entries or fewer) only the trailing spacer goes. With
                    // more themes both the trailing spacer and the last theme go, so the saved
                    // transition takes that theme's place.
                    ll_onlineMoves.remove(ll_onlineMoves.size() - 1);
                    ll_onlineMoves.remove(ll_onlineMoves.size() - 1);
                } else {
                    ll_onlineMoves.remove(ll_onlineMoves.size() - 1);
                }
                // The saved theme is rebuilt from editOptions' label, tag and duration (the free
                // flag) and marked selected.
                TransitionTheme newTransition = new TransitionTheme(transitionId, name, img, "", 0, idfrom, true);
                ll_onlineMoves.add(new ThemeType(newTransition, true));
                ll_onlineMoves.add(new ThemeType(-2, false));
            }
        }
        editOptions.transitions = ll_onlineMoves;
    }

    /**
     * Exit confirmation for projects opened from My Design. Yes resets the shared position and
     * finishes; No dismisses.
     */
    public final void confirmExit() {
        try {
            if (ActivityUtils.isContextAlive(this)) {
                AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                alertDialog.listener = new DialogClickListener7() {
                    @Override
                    public void onDialogClick(DialogInterface dialog, int which, java.lang.Object data) {
                        if (which != DialogInterface.BUTTON_NEGATIVE) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                sPlaybackPositionMs = 0;
                                // With a draft, the caller receives the id and the project with
                                // RESULT_OK; without one no result is set.
                                if (reEditId != -1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("re_edit_id", reEditId);
                                    if (project != null) {
                                        intent.putExtra("main_json", project);
                                    }
                                    setResult(Activity.RESULT_OK, intent);
                                }
                                VideoEditorNewTransitionActivity.this.finish();
                            }
                        } else if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                };
                Dialog dialog = alertDialog.createDialog(this);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (java.lang.Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Background save of the project. The temp folder path is stored as its sample video and the
     * music length when known, then saveProject runs off the UI thread. The wait dialog shows
     * before and is dismissed after, unless the activity was destroyed.
     */
    public class ExportProjectTask extends AsyncTask<java.lang.String, java.lang.Integer, java.lang.String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getString(R.string.exporting_project));
        }

        @Override
        public java.lang.String doInBackground(java.lang.String... params) {
            if (project != null) {
                project.setSampleVideo(ProjectConfig.tempFolderPath);
                if (musicDurationSec != 0) {
                    java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
                    project.setMusicDurationInSec(musicDurationSec);
                }
                java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
                project.toStringForDisplay();
                saveProject();
            }
            return null;
        }

        @Override
        public void onPostExecute(java.lang.String result) {
            super.onPostExecute(result);
            if (!isDestroyed()) {
                dismissProgressDialog();
            }
        }
    }

    /**
     * Writes the captured overlay to the temp image file as PNG on a background thread. Then, on
     * the UI thread, it probes the music file and starts exportVideo, or shows an alert when the
     * music cannot be opened.
     */
    public class SaveImageTask extends AsyncTask<Bitmap, java.lang.Integer, java.lang.String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                showProgressDialog(getString(R.string.save_image_msg));
            }
        }

        @Override
        public java.lang.String doInBackground(Bitmap... params) {
            java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
            java.lang.String message = "doInBackground: " + params[0];
            return FileUtils2.saveBitmap(VideoEditorNewTransitionActivity.this, params[0], ProjectConfig.getTempImageFile(VideoEditorNewTransitionActivity.this), Bitmap.CompressFormat.PNG);
        }

        @Override
        public void onPostExecute(java.lang.String result) {
            super.onPostExecute(result);
            java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
            if (ActivityUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                dismissProgressDialog();
                // The music path is resolved here, whereas prepareExport resolves audioUrl.
                java.lang.String audioPath = FileUtils2.resolveFilePath(musicFilePath);
                if (audioPath != null && !audioPath.isEmpty()) {
                    try {
                        audioLoaded = true;
                        metadataRetriever.setDataSource(audioPath);
                    } catch (java.lang.Exception e) {
                        audioLoaded = false;
                        e.printStackTrace();
                    }
                    if (audioLoaded) {
                        exportVideo();
                    } else {
                        showAlertDialog(getString(R.string.err_audio_not_found), getString(R.string.alert));
                    }
                } else {
                    exportVideo();
                }
            }
        }
    }

    // ---- Members the part files call but none of them defines (written from their callers) ----

    /**
     * Thumbnail strip events: when the strip has its thumbnails the timeline tab is left for the
     * edit tab once; scrolling the strip by hand seeks the preview to that point; the strip reaching
     * its end while playing stops the playback.
     */
    public HorizontalThumbnailListView.ImageGroupListener thumbnailListener =
            new HorizontalThumbnailListView.ImageGroupListener() {
                @Override
                public void onThumbnailsLoaded() {
                    VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                    if (activity.isFirstTab) {
                        activity.isFirstTab = false;
                        if (activity.tabLayout != null && activity.tabLayout.getTabAt(1) != null) {
                            activity.tabLayout.getTabAt(1).select();
                        }
                    }
                    // The preview is redrawn one second later.
                    new Handler().postDelayed(activity::refreshPreview, 1000L);
                    activity.updateThumbnailSelection();
                }

                @Override
                public void onScrolled(float ratio, boolean fromUser) {
                    VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                    if (!fromUser || activity.seekBar == null || activity.timeText2 == null) {
                        return;
                    }
                    activity.playbackRatio = ratio;
                    VideoPreviewManager manager = VideoPreviewManager.Holder.instance;
                    manager.stopPlayback();
                    // Example: ratio 0.5 with durationMs 8000 puts the seek bar at 4000 and the
                    // labels at 00:04; the manager seeks to half of its own duration.
                    long position = (long) (ratio * activity.durationMs);
                    manager.seekTo((long) (manager.getDuration() * ratio));
                    activity.seekBar.setProgress((int) position);
                    sPlaybackPositionMs = position;
                    activity.showPosition(position);
                }

                @Override
                public void onScrollEnded() {
                    VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                    // The strip reached its end: playback pauses and the position returns to 0.
                    activity.runOnUiThread(() -> {
                        activity.pausePlayback();
                        activity.playbackRatio = 0.0F;
                        sPlaybackPositionMs = 0L;
                        if (activity.seekBar != null) {
                            activity.seekBar.setProgress(0);
                        }
                        activity.showPosition(0L);
                    });
                }
            };

    /** Shows a position (ms) as mm:ss in both time labels; minutes are not wrapped at 60. */
    public final void showPosition(long positionMs) {
        // Example: 3725000 ms gives 62:05.
        String text = String.format(Locale.getDefault(), "%02d:%02d", positionMs / 60000L, (positionMs / 1000L) % 60L);
        if (timeText2 != null) {
            timeText2.setText(text);
        }
        if (currentTimeText != null) {
            currentTimeText.setText(text);
        }
    }

    /** Scrolls the strip back to the stored position and marks the group under it. */
    public final void updateThumbnailSelection() {
        if (thumbnailList != null) {
            thumbnailList.scrollToPosition(thumbnailList.currentPosition);
        }
    }

    /** Reads the project into the editor (openSelectedImage: open the slide editPosition at once). */
    public final void loadSlideShow(boolean openSelectedImage) {
        // With false, the strip is refilled here as well; with true the caller fills it.
        initSlideShow(openSelectedImage);
        if (!openSelectedImage) {
            // Reloads come after the strip was cleared, so it is filled again here.
            setupThumbnails();
        }
    }

    public final void setupThumbnails() {
        populateThumbnails();
    }

    /** Builds the strip of transitions shown in the transitions tab from the featured ones. */
    public final void updateTransitionList() {
        buildTransitionList();
    }

    /** Points the music player view at the player and keeps it hidden (audio only). */
    public final void setupMusicPlayer() {
        if (playerView != null && player != null) {
            playerView.setPlayer(player);
            playerView.setVisibility(View.INVISIBLE);
        }
    }

    /** Redraws the preview at the current position. */
    public final void refreshPreview() {
        VideoPreviewManager.Holder.instance.refreshPreview();
    }

    /** Stops playback and the transition animators, before the preview is rebuilt. */
    public final void resetPreview() {
        pausePlayback();
        stopPlaybackTimers();
    }

    /**
     * Cancels the countdown and any pending resetExportPosition post, so an earlier post cannot
     * end a later wait.
     */
    public final void stopPlaybackTimers() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (uiHandler != null && progressRunnable != null) {
            uiHandler.removeCallbacks(progressRunnable);
        }
    }

    /** Forgets the animators of the previous build; createFadeIn/OutAnimators make new ones. */
    public final void clearPreviewState() {
        // The cancelled sets are replaced by new empty ones, into which the animator builders add
        // their animators.
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        if (hideAnimatorSet != null) {
            hideAnimatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
        hideAnimatorSet = new AnimatorSet();
    }

    /** Shows the wait dialog and rebuilds the playback state once the preview settled. */
    public final void resetAndPreview() {
        waitForPreview();
    }

    /** The preview settled (countdown finished): the wait dialog goes. */
    public final void finishCountdown() {
        dismissProgressDialog();
    }

    /** After the countdown: seeking is allowed again and the frame at the position is drawn. */
    public final void refreshAfterCountdown() {
        // Undoes the disabling done by pausePlayback and the rebuilds once the countdown ends,
        // then redraws the frame.
        if (seekBar != null) {
            seekBar.setEnabled(true);
        }
        refreshPreview();
    }

    /** The purchase dialog opens only when Play Billing can sell now. */
    public final boolean isBillingReady() {
        BillingManager billing = BillingManager.getInstance();
        return billing != null && billing.isReadyToPurchase();
    }

    /**
     * A locked (premium) transition or animation was used: opens the try-for-free dialog for it
     * (type 2 animation and transition, 0 transition only) with the project's transition.
     */
    public static void showProDialog(SlideShowJson project, VideoEditorNewTransitionActivity activity, int type, String name) {
        // Without a project or an effect id, -2 hides the transition number in the prompt.
        int transitionId = project != null && project.getEffectId() != null ? project.getEffectId() : -2;
        activity.showTryForFreeDialog(type, name, transitionId);
    }

    /** Export with a frame or watermark: the overlay layer is captured first (captureViewFrame). */
    public final void exportVideoWithAudio() {
        // The export continues from SaveImageTask.onPostExecute once the overlay is saved.
        captureViewFrame();
    }

    public final void setImageItems(ArrayList<DesignJson> items) {
        if (items != null && imageItems != null) {
            imageItems.clear();
            imageItems.addAll(items);
        }
    }

    /** Pauses the music and the preview renderer (was the R8 lambda PauseUiTask). */
    public final void pauseUi() {
        // Stops the preview renderer and pauses the music without dropping its media.
        VideoPreviewManager.Holder.instance.stopPlayback();
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }

    /** Plays the preview renderer and the music from the current position (was PlayUiTask). */
    public final void playUi() {
        // Music starts when a file is set and audio is enabled, that is, between onResume and
        // onPause.
        VideoPreviewManager manager = VideoPreviewManager.Holder.instance;
        manager.startPlayback(sPlaybackPositionMs);
        if (player != null && musicFilePath != null && !musicFilePath.isEmpty() && isAudioEnabled) {
            player.setPlayWhenReady(true);
        }
    }

    // ---- BackgroundListener callbacks the new editor has no use for (classic-editor panels) ----

    @Override
    public void onMusicFragmentClosed() {
    }

    /**
     * Timing panel applied: the settings are read back and the preview rebuilt.
     */
    @Override
    public void onDurationApplied() {
        applyEditOptions();
        reloadPreview();
    }

    /**
     * Animation panel changed: the settings are read back, both zoom sets rebuilt, then the
     * preview reloads.
     */
    @Override
    public void onAnimationChanged() {
        applyEditOptions();
        createFadeInAnimators();
        createFadeOutAnimators();
        reloadPreview();
    }

    @Override
    public void onBlurSelected(int radius) {
    }

    /**
     * Just stored here; onColorModeSelected copies it into ProjectConfig.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        backgroundColor = color;
    }

    @Override
    public void onPatternSelected(int position, GradientSettings item) {
    }

    @Override
    public void onBackgroundIndexSelected(int index) {
    }

    @Override
    public void onImageSelected(DesignJson item) {
    }

    @Override
    public void onImagesAdded(ArrayList<DesignJson> list) {
        // Added, deleted, reordered or replaced slides all take the same full rebuild.
        onImageSequenceUpdated(list);
    }

    @Override
    public void onImagesDeleted(ArrayList<DesignJson> list) {
        onImageSequenceUpdated(list);
    }

    @Override
    public void onImagesReordered(ArrayList<DesignJson> list) {
        onImageSequenceUpdated(list);
    }

    @Override
    public void onImagesReplaced(ArrayList<DesignJson> list) {
        onImageSequenceUpdated(list);
    }

    /** Set when the user cancels a running export; the rendered file is then dropped. */
    public boolean exportCancelled = false;

    /**
     * The preview engine finished rendering the slides into output (moved here from the tree's
     * SwitchRunnable kind 14, which ran it on the encoder's callback). Unless the export was
     * cancelled, ffmpeg finishes the video: the captured overlay image (frame / watermark,
     * ProjectConfig.getTempImageFile) is laid over it, the zoom animation is applied with zoompan and
     * the music list (ProjectConfig.getAudioFile) is mapped as audio; the result goes to the output
     * folder (transcodeVideo2).
     */
    public final void onEncoderFinished(File output, int width, int height) {
        // Without a rendered file nothing more happens here.
        if (output == null || !output.exists()) {
            return;
        }
        String exportingName = getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
        // The final file goes to the output directory under a new timestamped name, and the
        // rendered file becomes the ffmpeg input.
        String outputPath = ProjectConfig.getOutputDirectory(this) + File.separator + exportingName + ".mp4";
        // A cancelled export drops the temp folder and closes the dialog instead of running
        // ffmpeg.
        if (exportCancelled) {
            exportCancelled = false;
            captureReady = false;
            FileUtils2.delete(ProjectConfig.tempFolderPath);
            dismissLoadingDialog(this);
            return;
        }
        if (!captureReady) {
            // Neither cancelled nor exporting any more: the rendered file is not needed.
            FileUtils2.delete(output.getAbsolutePath());
            return;
        }
        // With no slides there is nothing to transcode.
        int size = imagePaths != null ? imagePaths.size() : 0;
        if (size == 0) {
            return;
        }
        exportFps = 25.0f;
        // The overlay and zoompan use the full-resolution size from getOutputSize, while -s takes
        // the size handed over by the encoder.
        Pair<Integer, Integer> videoSize = getOutputSize();
        int videoWidth = videoSize.first;
        int videoHeight = videoSize.second;
        String audioFilePath = ProjectConfig.getAudioFile(this).getAbsolutePath();
        File imageFile = ProjectConfig.getTempImageFile(this);
        String imageInput = imageFile.exists() ? " -i " + imageFile.getAbsolutePath() : "";
        // Per-frame zoom increment that reaches zoomValue over one slide plus its transition.
        float zoomStep = (zoomValue - 1.0f) / ((delayTimeSec + transitionTimeSec) * exportFps);
        String zoomExpression = "";
        // Example: zoomValue 1.5, delay 2, transition 1 and 25 fps give a step of 0.5 / 75, about
        // 0.0067 per frame, so a slide reaches 1.5 after 75 frames.
        if (hasZoomOptions) {
            float offset = 0.0f;
            for (int index = 0; index < size; index++) {
                boolean zoomIn;
                // aspectMode 1 zooms every slide in and 2 zooms every slide out. 3 zooms even
                // slides in and odd ones out, and 4 does the reverse. Other modes leave an empty
                // expression and so no zoompan.
                switch (aspectMode) {
                    case 1:
                        zoomIn = true;
                        break;
                    case 2:
                        zoomIn = false;
                        break;
                    case 3:
                        zoomIn = index % 2 == 0;
                        break;
                    case 4:
                        zoomIn = index % 2 != 0;
                        break;
                    default:
                        zoomIn = true;
                        break;
                }
                if (aspectMode < 1 || aspectMode > 4) {
                    zoomExpression = "";
                    break;
                }
                // Each slide adds two nested ifs that bound its frame window: slide 0 with delay 2
                // and transition 1 at 25 fps covers in from 0.0*25.0 to 3.0*25.0. The next window
                // becomes the else branch of the previous one, and after the last slide 2 * size
                // brackets close them: 2 slides close 4.
                String window = (aspectMode <= 2 ? "if(gt(in," : "if(gte(in,") + offset + "*" + exportFps
                        + (aspectMode <= 2 ? "),if(lt(in," : "),if(lte(in,") + (delayTimeSec + transitionTimeSec + offset) + "*" + exportFps + "),";
                if (zoomIn) {
                    zoomExpression = zoomExpression + window + "min(pzoom+" + zoomStep + "," + zoomValue + ")";
                } else {
                    // Zooming out starts at zoomValue and subtracts step times the frames into the
                    // window: frame 75 of a window starting at 0 gives 1.5 - 75 * 0.0067, about
                    // 1.0.
                    zoomExpression = zoomExpression + window + zoomValue + "-((in-(" + offset + "*" + exportFps + "))*" + zoomStep + ")";
                }
                if (index != size - 1) {
                    zoomExpression = zoomExpression + ",";
                } else {
                    for (int j = 0; j < size * 2; j++) {
                        zoomExpression = zoomExpression + ")";
                    }
                }
                // Windows are laid end to end, each delay plus transition long.
                offset += delayTimeSec + transitionTimeSec;
            }
        }
        // The command is split on single spaces, so no part may contain one (the tree's copy
        // wrapped the filter graph in quote characters, which an argument array would pass on
        // literally; they are left out here).
        String filterArgs = "";
        // Three possible graphs: overlay only, zoompan then overlay, or zoompan only.
        // scale=trunc(W/2)*2 keeps both sides even.
        if (!imageInput.isEmpty()) {
            if (zoomExpression.isEmpty()) {
                filterArgs = " -filter_complex [1:v]scale=trunc(" + videoWidth + "/2)*2:trunc(" + videoHeight + "/2)*2[img];[0:v][img]overlay=0:0";
            } else {
                filterArgs = " -filter_complex [0:v]scale=trunc(" + videoWidth + "/2)*2:trunc(" + videoHeight + "/2)*2,zoompan=z='"
                        + zoomExpression + "':d=0:fps=" + exportFps + ":s=" + videoWidth + "x" + videoHeight
                        + "[video];[1:v]scale=trunc(" + videoWidth + "/2)*2:trunc(" + videoHeight + "/2)*2[img];[video][img]overlay=0:0";
            }
        } else if (!zoomExpression.isEmpty()) {
            filterArgs = " -filter_complex [0:v]scale=trunc(" + videoWidth + "/2)*2:trunc(" + videoHeight + "/2)*2,zoompan=z='"
                    + zoomExpression + "':d=0:fps=" + exportFps + ":s=" + videoWidth + "x" + videoHeight;
        }
        // The music list is the third input when an overlay image is present and the second
        // otherwise, so it maps as 2:a or 1:a.
        int audioInputIndex = imageInput.isEmpty() ? 1 : 2;
        String audioMapping = "";
        if (musicFilePath != null && !musicFilePath.isEmpty()) {
            // The concat demuxer reads the list written by setMusicRepeat, and -safe 0 lets that
            // list hold absolute paths.
            audioMapping = " -f concat -safe 0 -i " + audioFilePath + " -map 0:v -map " + audioInputIndex + ":a";
        }
        // -shortest, added when repeat is on, ends the output with its shortest stream, so
        // repeated music that runs longer than the video is cut.
        String command = "-hide_banner -r " + exportFps + " -i " + output.getAbsolutePath() + imageInput + audioMapping
                + filterArgs + " -b:v " + bitrateLabel + " -preset veryfast -pix_fmt yuv420p -s " + width + "x" + height
                + (project != null && project.isAudioRepeat() ? " -shortest" : "")
                + " -movflags faststart -strict experimental " + outputPath;
        // The width and height handed over become the -s size; transcodeVideo2 receives them in
        // its bgMusicPosition arguments and the output path as themeName.
        transcodeVideo2(command.split(" "), output.getAbsolutePath(), width, height, outputPath);
    }
    // ---- What ImageSequenceFragment (the edit-slides tab) reports ----

    @Override
    public void onImagesChanged(ArrayList<DesignJson> list) {
        // The edit-slides panel reports a new slide list, which takes the full rebuild.
        onImageSequenceUpdated(list);
    }

    @Override
    public void onImageUpdated(DesignJson item) {
        // A single slide changed in the panel: its values are copied and the preview rebuilt.
        updateJson(item);
    }

    /** SwitchRunnable kind 8's name for dismissLoadingDialog (the export's end). */
    public static void dismissExport(VideoEditorNewTransitionActivity activity) {
        dismissLoadingDialog(activity);
    }
}
