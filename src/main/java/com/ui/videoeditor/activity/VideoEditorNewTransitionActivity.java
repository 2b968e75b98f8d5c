package com.ui.videoeditor.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.ads.AdError;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.EasyFlipView;
import com.ui.view.MyCardViewNew;
import java.util.ArrayList;
import java.util.Locale;

import unnamed.AdEventListener;
import unnamed.AdManager;
import unnamed.AlertDialogCompat;
import unnamed.AlertDialogFragment;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BackgroundSelectionListener;
import unnamed.BaseActivity;
import unnamed.BaseAlertDialog;
import unnamed.ClipTransition;
import unnamed.ContentQueryHelper;
import unnamed.DesignData;
import unnamed.ExportErrorDialogListener;
import unnamed.ExportSettings;
import unnamed.ExportTask;
import unnamed.FileUtils;
import unnamed.ImageSequenceLoader;
import unnamed.JsonStorage;
import unnamed.LoadCallback;
import unnamed.PreviewPlaybackListener;
import unnamed.SlideShowJson;
import unnamed.StorageHelper;
import unnamed.TransitionReadyRunnable;
import unnamed.TransitionTheme;
import unnamed.VideoPreviewManager;

public class VideoEditorNewTransitionActivity extends BaseActivity implements
        View.OnClickListener, TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener,
        BackgroundSelectionListener, Player.Listener,
        MyCardViewNew.CardViewListener, ImageSequenceLoader.Callback, AdEventListener, PreviewPlaybackListener {
    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
    /**
     * Static, so it is shared across every instance of this activity and survives one finishing.
     */
    public static long sPlaybackPositionMs = 0L;
    public static int selectedIndex = -1;
    public ContentQueryHelper dbHelper;
    public LinearLayout toolbarLayout;
    public RelativeLayout rootLayout;
    public StorageHelper storageHelper;
    public TextView exportProgressText;
    public DisplayMetrics displayMetrics;
    public ImageView previewImage;
    public float sampleWidth;
    public float sampleHeight;
    public HorizontalThumbnailListView thumbnailList;
    public float displayAspectX;
    public float displayAspectY;
    public float scaleX;
    public float endOffset;
    public int previewWidth;
    public int previewHeight;
    public int defaultRatioId;
    public float durationScale;
    public ExportTask exportTask;
    public ObjectAnimator alphaAnimator;
    public ObjectAnimator scaleAnimator;
    public AlertDialogCompat loadingDialog;
    public ObjectAnimator fadeOutAnimator;
    public AlertDialogCompat exitDialog;
    public ObjectAnimator rotateAnimator;
    public ProgressBar exportProgressBar;
    public ObjectAnimator blinkAnimator;
    public TextView exportPercentText;
    public ObjectAnimator pulseAnimator;
    public SimpleExoPlayer player;
    public ObjectAnimator fadeInAnimator;
    public PlayerView playerView;
    public ObjectAnimator slideAnimator;
    public ProgressDialog progressDialog;
    public TabLayout tabLayout;
    public Gson gson;
    public TextView totalTimeText;
    public ImageView musicIcon;
    public FrameLayout fragmentHost;
    public TextView currentTimeText;
    public LinearLayout timelineContainer;
    public ImageView actionIcon;
    public AlertDialogCompat errorDialog;
    public LinearLayout bottomLayout;
    public AlertDialogCompat exportDialog;
    public EasyFlipView flipView;
    public ProgressBar progressBar;
    public RelativeLayout bottomBar;
    public Handler uiHandler;
    public RelativeLayout topBar;
    public Runnable progressRunnable;
    public MyCardViewNew cardView;
    public int currentTabIndex;
    public AlertDialogCompat alertDialog;
    public ImageView repeatButton;
    public ImageView playButton;
    public JsonStorage draftManager;
    public ImageView volumeIcon;
    public AdManager adManager;
    public int selectedThumbnailIndex;
    public LinearLayout errorLayout;
    public int selectedTransitionIndex;
    public LinearLayout seekBarLayout;
    public SeekBar seekBar;
    public TextView timeText2;
    public ImageView prevButton;
    public ImageView nextButton;
    public IEPreviewView previewView;
    public FrameLayout playerContainer;
    public FrameLayout containerLayout;
    public int reEditId = -1;
    public ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * The working ratio defaults to 16:9, as does the selected ratio below.
     */
    public float ratioWidth = 16.0F;
    public float ratioHeight = 9.0F;
    public float selectedRatioWidth = 16.0F;
    public float selectedRatioHeight = 9.0F;
    /**
     * Opaque black in ARGB (0xFF000000).
     */
    public int backgroundColor = -16777216;
    public boolean isPlaying = false;
    public int audioStatus = 0;
    public long lastTickTime = 0L;
    public long endTime = 0L;
    public boolean exportCompleted = false;
    public int qualityLevel = 2;
    public float musicDurationSec = 6.0F;
    public String audioUrl = "";
    public String musicFileName = "";
    public boolean hasMusic = false;
    public boolean isAudioValid = true;
    public MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
    public String outputVideoPath = "";
    public boolean isAudioEnabled = true;
    public boolean isPaused = false;
    public boolean fromMyDesign = false;
    public SlideShowJson project = new SlideShowJson();
    public int currentIndex = -1;
    public boolean hideFrame = false;
    public float volume = 1.0F;
    public int aspectMode = 0;
    public String musicFilePath = "";
    public ArrayList<ClipTransition> clipList = new ArrayList<>();
    public long durationMs = 0L;
    public boolean isPreviewReady = false;
    public ArrayList<TransitionTheme> transitionItems = new ArrayList<>();
    public boolean hasZoomOptions = false;
    public ArrayList<DesignData> imageItems = new ArrayList<>();
    public int bitrate = 1000000;
    public String bitrateLabel = "1.5M";
    public float playbackRatio = 0.0F;
    public boolean isFirstTab = true;
    public AnimatorSet animatorSet = new AnimatorSet();
    public AnimatorSet hideAnimatorSet = new AnimatorSet();
    public boolean canNavigate = true;
    public boolean audioLoaded = true;
    public boolean fromAdmob = false;
    public int defaultValueRemaining = 0;
    public int audioState = 0;
    public String effectName = "";
    public String audioPath = "";
    public String effectPathDes = "";
    public boolean isCancelled = true;
    public int lastSelectedPosition = -1;
    public HorizontalThumbnailListView.OnThumbnailsLoadedListener thumbnailListener =
            new HorizontalThumbnailListView.OnThumbnailsLoadedListener() {
                @Override
                public void onThumbnailsLoaded() {
                    VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                    // Only the first load after the screen opens switches to the second tab. The
                    // null check covers layouts with fewer than two tabs.
                    if (activity.isFirstTab) {
                        activity.isFirstTab = false;
                        if (activity.tabLayout.getTabAt(1) != null) {
                            VideoEditorNewTransitionActivity.this.tabLayout.getTabAt(1).select();
                        }
                    }
                    // Delayed by one second; a new Handler is created on each call.
                    new Handler().postDelayed(new TransitionReadyRunnable(this), 1000L);
                    VideoEditorNewTransitionActivity.this.updateThumbnailSelection();
                }
            };

    public VideoEditorNewTransitionActivity() {
        // Reads the shared storage helper so its class is loaded with the screen.
        StorageHelper sharedStorage = StorageHelper.INSTANCE;
    }

    /**
     * Picks the export path. An existing output path, or no audio support or uninitialized export
     * settings, skips straight to exportVideo. Otherwise the audio is checked first, and a
     * resolvable but unreadable track stops the export with an alert.
     */
    public static void prepareExport(VideoEditorNewTransitionActivity activity) {
        String videoPath = activity.outputVideoPath;
        boolean hasVideoPath = videoPath != null && videoPath.length() > 0;
        boolean canMergeAudio = AppPreferences.getInstance().isAudioSupported()
                && ExportSettings.getInstance().isInitialized();
        if (hasVideoPath) {
            activity.exportVideo();
        } else if (!canMergeAudio) {
            activity.exportVideo();
        } else {
            FileUtils.ensureDirectory(StorageHelper.getWorkingDirectory(activity).getAbsolutePath());
            String localAudioPath = FileUtils.resolveLocalPath(activity.audioUrl);
            if (localAudioPath != null && !localAudioPath.isEmpty()) {
                try {
                    // Reset before each attempt so a failure from an earlier export does not block
                    // this one.
                    activity.isAudioValid = true;
                    // setDataSource throws when the file cannot be opened, which is the only check
                    // made on the track here.
                    activity.metadataRetriever.setDataSource(localAudioPath);
                } catch (Exception e) {
                    activity.isAudioValid = false;
                    e.printStackTrace();
                }
                if (activity.isAudioValid) {
                    activity.exportVideoWithAudio();
                } else {
                    // The message comes first and the title second, matching showAlertDialog's
                    // parameter order.
                    activity.showAlertDialog(activity.getString(R.string.err_audio_not_found),
                            activity.getString(R.string.alert));
                }
            } else {
                // When the audio URL resolves to no local path, nothing is checked and the export
                // proceeds with audio anyway.
                activity.exportVideoWithAudio();
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so the user must pick one of its two buttons. The listener
     * is attached before the dialog is built, and a null build shows nothing.
     */
    public static void showExportErrorDialog(VideoEditorNewTransitionActivity activity) {
        if (AppUtils.isContextAlive(activity)) {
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
     * Null-safe, so it can be called before any loading dialog exists.
     */
    public static void dismissLoadingDialog(VideoEditorNewTransitionActivity activity) {
        BaseAlertDialog dialog = activity.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Hides the progress bar in every case; the toast is skipped once the activity is no longer
     * alive.
     */
    @Override
    public void onAdLoadFailed(String adIdString) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (AppUtils.isContextAlive(this)) {
            Toast.makeText(this, AppSettings.getInstance().adErrorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows the draft prompt once. A dialog already showing blocks a second one, and any Throwable
     * while inflating or showing is caught and printed, leaving no dialog.
     */
    public final void showDraftDialog() {
        try {
            if (!AppUtils.isContextAlive(this)) return;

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
            // The negative layout is hidden, so only the close and positive buttons are visible.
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
                    // Clears the playback position shared across instances so the next editor
                    // session starts at zero.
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
                    // The draft is removed only when the manager, the project and its re-edit id
                    // are all non-null. The activity finishes either way while it is alive.
                    if (VideoEditorNewTransitionActivity.this.draftManager != null) {
                        SlideShowJson projectDesignData = VideoEditorNewTransitionActivity.this.project;
                        if (projectDesignData != null) {
                            if (projectDesignData.getReEdit_Id() != null) {
                                VideoEditorNewTransitionActivity.this.draftManager.removeDraft(
                                        VideoEditorNewTransitionActivity.this.project.getReEdit_Id());
                            }
                        }
                    }
                    if (AppUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                        VideoEditorNewTransitionActivity.this.finish();
                    }
                }
            });

            AlertDialogCompat.AppAlertDialogBuilder alertDialogBuilder = new AlertDialogCompat.AppAlertDialogBuilder(this, R.style.CustomAlertDialogStyle);
            alertDialogBuilder.setView(alertContentView);
            // Both back-press cancel and outside taps are disabled, so the dialog closes only
            // through its buttons.
            alertDialogBuilder.setCancelable(false);
            alertDialog = alertDialogBuilder.create();
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onImageSequenceUpdated(ArrayList<DesignData> designData) {
        if (AppUtils.isContextAlive(this)) {
            showProgressDialog(getString(R.string.please_wait));
        }

        // The progress dialog above is shown before these checks, whether or not they pass.
        if (project == null) {
            return;
        }

        if (designData == null) {
            return;
        }

        project.setImageSequence(designData);

        imagePaths.clear();
        // Playback is stopped and resources released before the thumbnails and duration are reset,
        // so nothing from the old sequence keeps drawing while the new one loads.
        VideoPreviewManager videoPreviewManager = VideoPreviewManager.Holder.INSTANCE;
        videoPreviewManager.stopPlayback();
        videoPreviewManager.releaseResources();
        // Zeroed before the slideshow is reloaded and updateTotalDuration runs for the new
        // sequence.
        durationMs = 0;
        thumbnailList.clearThumbnails();

        loadSlideShow(false);
        updateTotalDuration();
        updateMusicViews();

        updateTransitionList();
        restoreEffect();
        // The reset comes before the preview view is attached and prepare is called with the
        // current preview size.
        videoPreviewManager.resetState();
        videoPreviewManager.attachPreviewView(previewView, previewWidth, previewHeight);
        videoPreviewManager.prepare(previewWidth, previewHeight, new LoadCallback() {
            @Override
            public void onStart() {
                // Only the start callback resizes the viewport; the rest matches onFinish so
                // either outcome restores the same position.
                videoPreviewManager.updateViewportSize(previewWidth, previewHeight);
                // This local shadows the field, which is read through the outer instance. The same
                // playbackRatio maps onto both timelines. For example, ratio 0.25 with a 20000 ms
                // slideshow gives 5000 ms for the seek bar and labels, while the player seeks to
                // 0.25 of its own duration.
                long durationMs = (long) (playbackRatio * VideoEditorNewTransitionActivity.this.durationMs);
                long cycle = (long) (videoPreviewManager.getDuration() * playbackRatio);
                videoPreviewManager.seekTo(cycle);
                thumbnailList.selectThumbnail(thumbnailList.selectedPosition);
                seekBar.setProgress((int) durationMs);
                sPlaybackPositionMs = durationMs;
                // Renders mm:ss: minutes are ms / 60000 and seconds are (ms / 1000) % 60, so 75000
                // ms shows "01:15".
                timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", durationMs / 60000, (durationMs / 1000) % 60));
                currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", durationMs / 60000, (durationMs / 1000) % 60));
                refreshTransitionPositions();
                refreshPreview();
                resetAndPreview();
            }

            @Override
            public void onFinish() {
                // Same restore as onStart, so the preview, seek bar and labels agree after loading
                // finishes.
                long durationMs = (long) (playbackRatio * VideoEditorNewTransitionActivity.this.durationMs);
                long cycle = (long) (videoPreviewManager.getDuration() * playbackRatio);
                videoPreviewManager.seekTo(cycle);
                thumbnailList.selectThumbnail(thumbnailList.selectedPosition);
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

    @Override
    public void onImagesSelected(ArrayList<DesignData> arrayList) {
        onImageSequenceUpdated(arrayList);
    }

    /**
     * Shows nothing when the activity is gone or either string is null or empty.
     */
    public final void showAlertDialog(String alertMessage, String alertTitle) {
        if (AppUtils.isContextAlive(this) && alertMessage != null && !alertMessage.isEmpty()) {
            if (alertTitle != null && !alertTitle.isEmpty()) {
                AppUtils.showMessageDialog(this, alertMessage, alertTitle);
            }
        }
    }

    @Override
    public void onAdFailedToShow(AdError adError, String adIdString) {
        adError.toString();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }

        // The toast text is the ad id string itself, shown only when it is non-empty.
        if (AppUtils.isContextAlive(this) && adIdString != null && adIdString.length() > 0) {
            Toast.makeText(this, adIdString, Toast.LENGTH_LONG).show();
        }
    }

}
