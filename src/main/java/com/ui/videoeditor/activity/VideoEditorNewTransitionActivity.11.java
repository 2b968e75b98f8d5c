package com.ui.videoeditor.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.MyCardViewNew;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import unnamed.AlertDialogCompat;
import unnamed.AnimationTabDelayTask;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.BackgroundSelectionListener;
import unnamed.BaseActivity;
import unnamed.ClipTransition;
import unnamed.ColorUtils;
import unnamed.ConfirmDialogFragment2;
import unnamed.EditorOptionListener;
import unnamed.EditorPanel;
import unnamed.EditorSettings;
import unnamed.FileUtils;
import unnamed.LoadCallback;
import unnamed.PauseUiTask;
import unnamed.PlayUiTask;
import unnamed.PlayerListenerDefaults;
import unnamed.PreviewStateListener;
import unnamed.RatioFragment;
import unnamed.RenderThread;
import unnamed.SaveVideoTask;
import unnamed.StringUtils;
import unnamed.ThemeVideoFragment;
import unnamed.TimeOptionDialog;
import unnamed.TimeTabDelayTask;
import unnamed.UnsupportedStub;
import unnamed.VideoEncoder;
import unnamed.VideoFrameFragment2;
import unnamed.VideoImageFragment;
import unnamed.VideoPreviewManager;
import unnamed.VideoProject;
import unnamed.VideoZoomFragment;

public class VideoEditorNewTransitionActivity extends BaseActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener, BackgroundSelectionListener, Player.Listener, MyCardViewNew.CardListener, EditorPanel.Listener, EditorOptionListener, PreviewStateListener {
  public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
  /**
   * Shared across instances, and updated whenever the preview position is restored or rewound.
   */
  public static long sPlaybackPositionMs = 0L;
  public static int selectedIndex = -1;
  public RelativeLayout bottomBar;
  public ImageView playPauseButton;
  public float sampleWidth;
  public float sampleHeight;
  public HorizontalThumbnailListView thumbnailList;
  public float exportFps;
  public int previewWidth;
  public int previewHeight;
  public ObjectAnimator blinkAnimator;
  public AlertDialogCompat exportDialog;
  public AlertDialogCompat alertDialog;
  public ObjectAnimator rotateAnimator;
  public ProgressBar exportProgressBar;
  public TextView exportProgressText;
  public SimpleExoPlayer player;
  public ObjectAnimator scaleAnimator;
  public PlayerView playerView;
  public ObjectAnimator fadeInAnimator;
  public ProgressDialog progressDialog;
  public TabLayout tabLayout;
  public Gson gson;
  public TextView toolbarTitle;
  public ImageView frameImage;
  public FrameLayout frameContainer;
  public TextView currentTimeText;
  public LinearLayout toolbarLayout;
  public ImageView repeatButton;
  public LinearLayout controlsLayout;
  public RelativeLayout rootLayout;
  public Handler uiHandler;
  public RelativeLayout topBar;
  public Runnable progressRunnable;
  public MyCardViewNew cardView;
  public AlertDialogCompat adHelper;
  public ImageView actionIcon;
  public ImageView secondaryIcon;
  public int lastWidth;
  public LinearLayout bottomLayout;
  public int lastHeight;
  public LinearLayout errorLayout;
  public SeekBar seekBar;
  public TextView timeText2;
  public ImageView musicIcon;
  public IEPreviewView previewView;
  public FrameLayout fragmentHost;
  public int currentTabIndex = -1;
  public ArrayList<String> imagePaths = new ArrayList<>();
  public float aspectWidth;
  public float aspectHeight;
  public boolean exportCompleted;
  public int renderState;
  public long lastClickTime;
  public boolean captureReady;
  public float musicDurationSec;
  public String musicFilePath;
  public String musicFileName;
  public String audioUrl;
  public VideoProject project;
  public int currentIndex;
  public int audioStatus;
  public String currentTitle;
  public long durationMs;
  public boolean isPlaying;
  public ArrayList<ClipTransition> clipList;
  public boolean hasMusic;
  public int bitrate;
  /**
   * Position as a fraction of total duration, reapplied after a preview reload.
   */
  public float playbackRatio;
  public AnimatorSet animatorSet;
  public AnimatorSet hideAnimatorSet;
  public boolean isCancelled;
  public boolean isPreviewReady;
  public boolean fromMyDesign;
  public int musicPosition;
  public String exportFilePath;
  public String effectName;
  public boolean canNavigate;
  public int frameCounter;
  public HorizontalThumbnailListView.Listener thumbnailListener;

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // Re-selecting the current tab does nothing. The index starts at -1, so the very first
    // selection, even of tab 0, always goes through the switch.
    if (this.currentTabIndex == tab.getPosition()) {
      return;
    }
    switch (tab.getPosition()) {
      case 0:
        this.currentTabIndex = 0;
        // An empty Fragment replaces whatever the host held. The host is hidden and the bottom bar
        // is shown again.
        showFragment(new Fragment()); // Clear fragment container
        this.fragmentHost.setVisibility(View.GONE);
        this.bottomBar.setVisibility(View.VISIBLE);
        break;
      case 1:
        this.currentTabIndex = 1;
        Fragment imageFragment = new VideoImageFragment();
        // Arguments are attached only when the project has a sample video and a non-empty image
        // sequence. Otherwise the fragment gets no arguments.
        if (this.project != null && this.project.getSampleVideo() != null && this.project.getImageSequence() != null && this.project.getImageSequence().size() > 0) {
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
        showFragment(new ThemeVideoFragment());
        break;
      case 3:
        this.currentTabIndex = 3;
        try {
          // canNavigate is cleared when the fragment is shown, so repeated selections within the
          // gate do not push it again. The delayed task is posted whether or not the gate was
          // open.
          if (this.canNavigate) {
            this.canNavigate = false;
            showFragment(new VideoZoomFragment());
          }
          final Handler handler = new Handler();
          handler.postDelayed(new AnimationTabDelayTask(this), 500L);
        } catch (Throwable e) {
          AppUtils.logException(new Throwable("VIDEO_EDIT_OPT_ANIMATION: " + e));
        }
        break;
      case 4:
        this.currentTabIndex = 4;
        Fragment musicFragment = new ConfirmDialogFragment2();
        Bundle musicBundle = new Bundle();
        musicBundle.putString("music_path", musicFilePath);
        musicBundle.putString("music_title", musicFileName);
        musicBundle.putFloat("music_duration", musicDurationSec);
        musicFragment.setArguments(musicBundle);
        showFragment(musicFragment);
        break;
      case 5:
        // This case leaves currentTabIndex unchanged, so selecting the tab again is not stopped by
        // the early return above.
        try {
          if (this.canNavigate) {
            this.canNavigate = false;
            if (AppUtils.isContextAlive(this)) {
              getString(R.string.video_edit_opt_time);
              TimeOptionDialog dialog = new TimeOptionDialog();
              dialog.show(getSupportFragmentManager(), dialog.getTag());
            }
          }
          final Handler handler = new Handler();
          handler.postDelayed(new TimeTabDelayTask(this), 500L);
        } catch (Throwable e) {
          AppUtils.logException(new Throwable("VIDEO_EDIT_OPT_TIME: " + e));
        }
        break;
      case 6:
        this.currentTabIndex = 6;
        this.fragmentHost.setVisibility(View.VISIBLE);
        // An empty frame path resets the shared project title and clip count before the frame
        // picker opens.
        if (this.project != null && this.project.getFrameFilePath().equals("")) {
          EditorSettings.getInstance().projectTitle = "";
          EditorSettings.getInstance().clipCount = 0;
        }
        String frameDir = EditorSettings.getFontDir(this);
        String[] frameAssets = new String[0];
        try {
          frameAssets = getAssets().list("frame");
        } catch (IOException e) {
          e.printStackTrace();
        }
        // Copy bundled frame assets that are not yet on disk
        if (frameAssets != null) {
          for (String frameAsset : frameAssets) {
            // Assets are copied only when no file of that name exists in the frame directory, so
            // files already on disk are never overwritten.
            String frameFileName = String.valueOf(new File(frameAsset));
            File frameFile = new File(frameDir + File.separator + frameFileName);
            if (!frameFile.exists()) {
              FileUtils.copyAssetToDir(this, frameFileName, "frame", frameDir);
            }
          }
        }
        // Aspect values are copied only when both are set. Otherwise the activity and the
        // EditorSettings singleton keep their previous values.
        if (this.project != null && this.project.getVideoAspectX() != null && this.project.getVideoAspectY() != null) {
          this.aspectWidth = this.project.getVideoAspectX();
          this.aspectHeight = this.project.getVideoAspectY();
          EditorSettings settings = EditorSettings.getInstance();
          settings.aspectWidth = this.aspectWidth;
          settings.aspectHeight = this.aspectHeight;
        }
        showFragment(new VideoFrameFragment2());
        break;
      case 7:
        this.currentTabIndex = 7;
        try {
          if (this.canNavigate) {
            this.canNavigate = false;
            if (AppUtils.isContextAlive(this) && this.project != null) {
              RatioFragment ratioFragment = new RatioFragment();
              AppConfig.selectedRatioId = this.project.getSelectedRatioId();
              ratioFragment.ratioConfig = this.project;
              // The image sequence only replaces ratioItems when ratioItems is already non-null
              // and the project has at least one image.
              if (this.project != null && ratioFragment.ratioItems != null && this.project.getImageSequence() != null && this.project.getImageSequence().size() > 0) {
                (ratioFragment.ratioItems = this.project.getImageSequence()).size();
              }
              ratioFragment.scrollToSelectedRatio();
              showFragment(ratioFragment);
            }
          }
          // Reopens the navigation gate 500 ms after the ratio tab is handled.
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              VideoEditorNewTransitionActivity.this.canNavigate = true;
            }
          }, 500L);
        } catch (Throwable e) {
          AppUtils.logException(new Throwable("VIDEO_EDIT_OPT_RATIO: " + e));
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
    PlayerListenerDefaults.onTimelineChanged(this, timeline, reason);
  }

  @Override
  public void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    PlayerListenerDefaults.onTrackSelectionParametersChanged(this, parameters);
  }

  @Override
  public void onTracksChanged(Tracks tracks) {
    PlayerListenerDefaults.onTracksChanged(this, tracks);
  }

  @Override
  public void onVideoSizeChanged(VideoSize videoSize) {
    PlayerListenerDefaults.onVideoSizeChanged(this, videoSize);
  }

  @Override
  public void onVolumeChanged(float volume) {
    PlayerListenerDefaults.onVolumeChanged(this, volume);
  }

  @Override
  public void onSelectionChanged(int index) {
  }

  public final void pausePlayback() {
    // The seek bar is disabled even when nothing is playing. The rest runs only while playing, so
    // a second call changes nothing more.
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
        runOnUiThread(new PauseUiTask(this));
      } catch (Throwable e) {
        e.printStackTrace();
      }
      // Only running animators are paused, and startPlayback only resumes paused ones, so the two
      // calls stay paired.
      if (this.animatorSet != null && this.animatorSet.isRunning()) {
        this.animatorSet.pause();
      }
      if (this.hideAnimatorSet != null && this.hideAnimatorSet.isRunning()) {
        this.hideAnimatorSet.pause();
      }
    }
  }

  @Override
  public void reloadPreview() {
    // The old preview is stopped and its clips cleared before prepare and attach. The total
    // duration is zeroed until the clips reload.
    this.seekBar.setEnabled(false);
    resetPreview();
    VideoPreviewManager instance = VideoPreviewManager.Holder.INSTANCE;
    instance.stopPreview();
    instance.clearClips();
    this.durationMs = 0L;
    this.thumbnailList.clearThumbnails();
    updateTotalDuration();
    updateMusicViews();
    scheduleReleaseIfIdle();

    instance.prepare();
    instance.attachPreview(this.previewView, this.previewWidth, this.previewHeight);
    // onStart and onFinish restore the same position from playbackRatio. onStart also pushes the
    // preview size to the manager first.
    instance.loadClips(this.previewWidth, this.previewHeight, new LoadCallback() {
      @Override
      public void onStart() {
        if (seekBar != null && timeText2 != null) {
          VideoPreviewManager manager = VideoPreviewManager.Holder.INSTANCE;
          manager.updateSize(previewWidth, previewHeight);

          // Restore the previous playback position relative to the new duration
          long positionMs = (long) (playbackRatio * durationMs);
          manager.seekTo((long) (manager.getDuration() * playbackRatio));

          thumbnailList.scrollToOffset(thumbnailList.scrollPosition);
          seekBar.setProgress((int) positionMs);
          sPlaybackPositionMs = positionMs;

          // Minutes are not wrapped at 60: 75500 ms shows "01:15", and 3725000 ms shows "62:05".
          timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d",
            positionMs / 60000L, (positionMs / 1000L) % 60L));
          currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
            positionMs / 60000L, (positionMs / 1000L) % 60L));
          refreshTransitionPositions();
          waitForPreview();
        }
      }

      @Override
      public void onFinish() {
        if (seekBar != null && timeText2 != null) {
          long positionMs = (long) (playbackRatio * durationMs);
          VideoPreviewManager manager = VideoPreviewManager.Holder.INSTANCE;

          manager.seekTo((long) (manager.getDuration() * playbackRatio));

          thumbnailList.scrollToOffset(thumbnailList.scrollPosition);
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

  public final void waitForPreview() {
    pausePlayback();
    if (AppUtils.isContextAlive(this)) {
      showProgressDialog(getString(R.string.please_wait));
    }

    if (isCancelled) {
      // While cancelled, the progress runnable is re-posted after 1.5 s instead of resetting the
      // export position.
      uiHandler.postDelayed(progressRunnable, 1500L);
      return;
    }
    resetExportPosition();
  }

  @Override
  public void onIndexChanged(int index) {
  }

  public final void startPlayback() {
    if (this.seekBar != null) {
      this.seekBar.setEnabled(false);
    }
    try {
      runOnUiThread(new PlayUiTask(this));
    } catch (Exception e) {
      e.printStackTrace();
      AppUtils.logException(e);
    }
    HorizontalThumbnailListView thumbList = this.thumbnailList;
    thumbList.stopAutoScroll();
    thumbList.scrollDelta = 0.0F;
    thumbList.elapsedMs = 0L;
    // Pixels scrolled per millisecond of preview. For example, a group width of 2000 px over 20000
    // ms gives 0.1 px/ms.
    thumbList.pixelsPerMs = Float.parseFloat(String.valueOf(thumbList.getTotalGroupWidth())) / Float.parseFloat(String.valueOf(VideoPreviewManager.Holder.INSTANCE.getDuration()));
    // A scroll at or past the end of the strip rewinds to the start and resets the shared playback
    // position before playing.
    if (thumbList.scrollPosition >= thumbList.getTotalGroupWidth()) {
      thumbList.scrollTo(0, 0);
      sPlaybackPositionMs = 0L;
    }
    thumbList.scrollTo(thumbList.getScrollX(), thumbList.getScrollY());
    Handler thumbHandler = thumbList.scrollHandler;
    if (thumbHandler != null) {
      Runnable thumbTicker = thumbList.scrollRunnable;
      if (thumbTicker != null) {
        // The scroll ticker is started with no delay, so the strip begins moving right away.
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

  public final void prepareAudio() {
    if (this.musicFilePath != null && !this.musicFilePath.isEmpty()) {
      try {
        // A missing music file shows an alert (only while the activity is alive) and clears the
        // music. The player is left untouched.
        if (!FileUtils.getFile(this.musicFilePath).exists()) {
          if (AppUtils.isContextAlive(this)) {
            showAlertDialog(getString(R.string.err_failed_to_pick_audio), getString(R.string.error));
          }
          onMusicCleared();
          return;
        }
        if (this.player != null) {
          // Previous items are cleared so only the chosen music file is queued.
          this.player.clearMediaItems();
          MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.fromFile(FileUtils.getFile(this.musicFilePath))).build();
          this.player.setMediaItem(mediaItem);
          this.player.prepare();
          this.musicIcon.setVisibility(View.VISIBLE);
          this.repeatButton.setVisibility(View.VISIBLE);
          // The unmute icon is set only when volume is above zero. At zero the icon keeps its
          // current image.
          if (this.player.getVolume() > 0.0f) {
            this.musicIcon.setImageResource(R.drawable.ic_unmute);
          }
          this.playerView.setVisibility(View.INVISIBLE);
          setMusicRepeat(this.isPreviewReady);
        }
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  @Override
  public void applyTransition(int index) {
    // Only the selection is recorded, in static EditorSettings fields. Nothing is rendered here.
    if (!canApplyEdit()) return;

    EditorSettings.lastWidth = 3;
    EditorSettings.selectedPosition = index;
    EditorSettings.lastHeight = 0;
    EditorSettings.selectedStyle = -1;
  }

  public final void exportVideo() {
    int fps = EditorSettings.frameRate;
    if (this.project != null && this.project.getVideoAspectX() != null && this.project.getVideoAspectY() != null) {
      this.project.getVideoAspectX().floatValue();
      this.project.getVideoAspectY().floatValue();
    }
    this.imagePaths.size();
    // The export frame rate is fixed at 25, whatever EditorSettings.frameRate holds.
    this.exportFps = 25.0F;
    Pair<Integer, Integer> outputSize = getQualitySize();
    int width = outputSize.first;
    int height = outputSize.second;
    // The output name is the export folder string plus the current time in milliseconds, saved as
    // .mp4 in the record directory.
    String outputFileName = getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
    String outputPath = EditorSettings.getRecordDir(this) + File.separator + outputFileName + ".mp4";
    if (AppUtils.isContextAlive(this)) {
      try {
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_exporting, null);
        this.exportProgressBar = dialogView.findViewById(R.id.progressBar);
        this.exportProgressText = dialogView.findViewById(R.id.txtProgress);
        AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(this, R.style.CustomAlertDialogStyle);
        builder.setCancelable(false);
        builder.setView(dialogView);
        this.exportDialog = builder.show();
        // Buttons can only be recoloured after show(), because AlertDialog creates them when it is
        // shown.
        this.exportDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ColorUtils.getColor(this, R.color.alert_dialog_negative_btn_text_color));
        this.exportDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ColorUtils.getColor(this, R.color.alert_dialog_negative_btn_text_color));
        this.exportDialog.getButton(DialogInterface.BUTTON_NEUTRAL).setTextColor(ColorUtils.getColor(this, R.color.alert_dialog_negative_btn_text_color));
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
    // True when music is enabled but neither a local file nor a URL is set
    boolean withoutAudio;
    if (this.hasMusic) {
      // A local file path takes priority: when one is set, the URL is not checked.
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
    VideoPreviewManager manager = VideoPreviewManager.Holder.INSTANCE;
    File outputFile = new File(outputPath);
    // On failure, the exporting dialog is shown on the UI thread, the export is marked completed
    // with capture not ready, the loading dialog is dismissed and the current project path is
    // deleted.
    UnsupportedStub callback = new UnsupportedStub() {
      @Override
      public void fail(int errorCode) {
        VideoEditorNewTransitionActivity.this.runOnUiThread(() -> showExportingDialog(VideoEditorNewTransitionActivity.this));
        VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
        activity.exportCompleted = true;
        activity.captureReady = false;
        VideoEditorNewTransitionActivity.dismissLoadingDialog(activity);
        FileUtils.deletePath(EditorSettings.currentProjectPath);
      }
    };
    int bitrate = this.bitrate;
    Objects.requireNonNull(manager);
    // The encoder is only built when both output dimensions are positive. Otherwise only a
    // non-fatal report is logged: the callback is not invoked and the exporting dialog stays as
    // shown.
    if (outputWidth > 0 && outputHeight > 0) {
      long duration = manager.getDuration();
      manager.encoder = new VideoEncoder(outputWidth, outputHeight, 0, duration, outputFile, callback, bitrate, withoutAudio);
      List<ClipTransition> clips = manager.clips;
      if (clips != null && clips.size() > 0) {
        // Reload each clip image against the encoder's render target
        ArrayList<ClipTransition> clipCopy = new ArrayList<>(manager.clips);
        for (int index = 0; index < clipCopy.size(); index++) {
          ClipTransition clip = clipCopy.get(index);
          if (clip != null && clip.getImageFilePath() != null && !clip.getImageFilePath().isEmpty()
            && new File(clip.getImageFilePath()).exists()) {
            clip.setRenderTarget(manager.encoder);
            // The image is released before reloading so that it is loaded again against the
            // encoder.
            clip.releaseImage();
            clip.loadImage(false);
          }
        }
      }
      RenderThread renderThread = manager.renderThread;
      if (renderThread != null) {
        // Saving runs on the render thread's handler. Without a render thread, the export fails at
        // once with code 1 and a non-fatal report is logged.
        renderThread.handler.post(new SaveVideoTask(manager, callback));
      } else {
        callback.fail(1);
        String report = AppUtils.buildErrorReport("IEManager", "saveAsVideo()", "mRenderThread is null", "", -11111,
          "Marketing Video Maker", "Exporting failed from mRenderThread getting null.");
        if (FirebaseCrashlytics.getInstance() != null) {
          StringUtils.logNonFatal(report, FirebaseCrashlytics.getInstance());
        }
      }
    } else {
      String report = AppUtils.buildErrorReport("IEManager", "saveAsVideo()", "width or height is less or equal to zero", "", -1,
        "Marketing Video Maker", "Exporting failed duw to width or height is less or equal to zero");
      if (FirebaseCrashlytics.getInstance() != null) {
        StringUtils.logNonFatal(report, FirebaseCrashlytics.getInstance());
      }
    }
  }
}
