package com.ui.videoeditor.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.EasyFlipView;
import com.ui.view.MyCardViewNew;
import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import unnamed.AdManager;
import unnamed.AlertDialogCompat;
import unnamed.AppConfig;
import unnamed.AppConstants2;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BackgroundSelectionListener;
import unnamed.BaseActivity;
import unnamed.ClipTransition;
import unnamed.CountDownTimerHelper;
import unnamed.EditorListener;
import unnamed.FileUtils;
import unnamed.ImageItem;
import unnamed.LoadCallback;
import unnamed.PageListener;
import unnamed.PlayerListenerDefaults;
import unnamed.ProgressListener;
import unnamed.SubscriptionManager;
import unnamed.TimeDialogFragment;
import unnamed.VideoClip;
import unnamed.VideoPreviewManager;

/**
 * Editor screen for transitions between slideshow images. Most Player.Listener callbacks are
 * forwarded to PlayerListenerDefaults, and the few left empty are ignored.
 */
public class VideoEditorNewTransitionActivity extends BaseActivity implements PageListener, SeekBar.OnSeekBarChangeListener,
        View.OnClickListener, TabLayout.OnTabSelectedListener, BackgroundSelectionListener, Player.Listener, MyCardViewNew.CardListener, EditorListener.Callback, ProgressListener {
    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
    /**
     * Static, so the last preview position outlives this instance and is shared across editor
     * screens.
     */
    public static long sPlaybackPositionMs = 0L;
    public static int selectedIndex = -1;
    public LinearLayout timelineContainer;
    public DisplayMetrics displayMetrics;
    public ImageView playPauseButton;
    public float widthRatio;
    public HorizontalThumbnailListView thumbnailList;
    public float heightRatio;
    public int previewWidth, previewHeight;
    public CountDownTimerHelper countDownTimer;

    public ObjectAnimator fadeInAnimator, fadeOutAnimator, pulseAnimator,
            rotateAnimator,
            fadeInAnimator2,
            alphaAnimator,
            scaleAnimator,
            blinkAnimator;

    public AlertDialogCompat exportDialog, alertDialog;
    public SimpleExoPlayer player;
    public ProgressDialog progressDialog;
    public TabLayout tabLayout;
    public Gson gson;
    public TextView timeText;
    public ImageView actionIcon;
    public FrameLayout containerLayout;
    public TextView currentTimeText;
    public LinearLayout controlsLayout;
    public ImageView repeatButton;
    public AlertDialogCompat exitDialog;
    public LinearLayout toolbarLayout;
    public AlertDialogCompat errorDialog;
    public EasyFlipView flipView;
    public ProgressBar progressBar;
    public RelativeLayout topBar;
    public Handler uiHandler;
    public RelativeLayout rootLayout;
    public Runnable progressRunnable;
    public MyCardViewNew cardView;
    public AlertDialogCompat confirmDialog;
    public ImageView previewImage;
    public ImageView frameImage;
    public ImageView sampleImage;
    public LinearLayout bottomLayout;
    public LinearLayout errorLayout;
    public SeekBar seekBar;
    public TextView timeText2;
    public ImageView playButton;
    public ImageView musicIcon;
    public IEPreviewView previewView;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public int currentPosition;
    public boolean captureReady;
    public float musicDurationSec;
    public String musicFilePath;
    public String musicFileName;
    public boolean isAudioEnabled;
    public boolean adsVisible;
    public String previousTransitionTitle;
    public ArrayList<ClipTransition> transitionItems;
    public long durationMs;
    public ArrayList<VideoClip> clipList;
    public boolean hasMusic;
    public ArrayList<ImageItem> imageItems;
    public float playbackRatio;
    public AnimatorSet animatorSet;
    public AnimatorSet hideAnimatorSet;
    public boolean isCancelled;
    public boolean isPreviewReady;
    public boolean fromMyDesign;
    public int previewCount;
    public boolean canNavigate;
    public int lastPosition;
    public HorizontalThumbnailListView.Listener thumbnailListener;

    /**
     * Stops the shared preview manager and the player, then clears views, listeners, animators,
     * dialogs and lists so none are used after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AdManager.getInstance().destroy();
        AppUtils.release();
        dismissProgressDialog();

        if (exportDialog != null) {
            exportDialog.dismiss();
        }
        // Shared static index is reset so the next editor session starts from the first item.
        AppConfig.currentIndex = 0;
        // onResume tests this flag before rebuilding the preview, so it must be set before any
        // later resume can run.
        isCancelled = true;

        VideoPreviewManager videoPreviewManager = VideoPreviewManager.Holder.INSTANCE;
        videoPreviewManager.stop();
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

        // From here on fields are nulled. The preview load callbacks treat a null seekBar or
        // timeText2 as the destroyed state.
        if (seekBar != null) {
            seekBar = null;
        }
        if (timeText2 != null) {
            timeText2 = null;
        }

        // The player is stopped before it is released and then nulled. onPlayerError and other
        // code test player for null before using it.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        // Pending progress updates are removed before the handler is dropped. Otherwise a queued
        // runnable could touch views that are cleared below.
        if (uiHandler != null && progressRunnable != null) {
            uiHandler.removeCallbacks(progressRunnable);
            uiHandler = null;
            progressRunnable = null;
        }
        // The temp folder is deleted only once a capture has been prepared. Before that it is left
        // on disk.
        if (captureReady) {
            FileUtils.deleteRecursive(AppSettings.tempFolderPath);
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
        if (controlsLayout != null) {
            controlsLayout.setOnClickListener(null);
            controlsLayout = null;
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
    public void onDeviceInfoChanged(@NonNull DeviceInfo deviceInfo) {
        PlayerListenerDefaults.onDeviceInfoChanged(this, deviceInfo);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        PlayerListenerDefaults.onDeviceVolumeChanged(this, volume, muted);
    }

    @Override
    public void onEvents(@NonNull Player player, Player.Events events) {
        PlayerListenerDefaults.onEvents(this, player, events);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        PlayerListenerDefaults.onIsLoadingChanged(this, isLoading);
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        PlayerListenerDefaults.onIsPlayingChanged(this, isPlaying);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        PlayerListenerDefaults.onLoadingChanged(this, isLoading);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        PlayerListenerDefaults.onMaxSeekToPreviousPositionChanged(this, maxSeekToPreviousPositionMs);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        PlayerListenerDefaults.onMediaItemTransition(this, mediaItem, reason);
    }

    @Override
    public void onMediaMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        PlayerListenerDefaults.onMediaMetadataChanged(this, mediaMetadata);
    }

    @Override
    public void onMetadata(@NonNull Metadata metadata) {
        PlayerListenerDefaults.onMetadata(this, metadata);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Screens opened from My Design ask to confirm exit. Others offer to keep a draft. The
            // super call still runs in both cases.
            if (fromMyDesign) {
                confirmExit();
            } else {
                showDraftDialog();
            }
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Pauses playback and audio. The countdown is cancelled only while it is still running.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (countDownTimer != null && !countDownTimer.isFinished()) {
            // The remaining time is stored before cancel(), so onResume can continue the countdown
            // from where it stopped instead of from the start.
            countDownTimer.remainingTime = countDownTimer.getRemainingTime();
            countDownTimer.cancel();
        }
        isAudioEnabled = false;

        pausePlayback();
    }

    @Override
    public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        PlayerListenerDefaults.onPlayWhenReadyChanged(this, playWhenReady, reason);
    }

    @Override
    public void onPlaybackParametersChanged(@NonNull PlaybackParameters playbackParameters) {
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        PlayerListenerDefaults.onPlaybackStateChanged(this, playbackState);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        PlayerListenerDefaults.onPlaybackSuppressionReasonChanged(this, playbackSuppressionReason);
    }

    @Override
    public void onPlayerError(@NonNull PlaybackException error) {
        error.getMessage();
        if (player != null) {
            // Every playback error calls retry on the current player. No retry count is kept, so
            // repeated errors keep retrying.
            player.retry();
        }
    }


    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        PlayerListenerDefaults.onPlayerErrorChanged(this, error);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        PlayerListenerDefaults.onPlayerStateChanged(this, playWhenReady, playbackState);
    }

    @Override
    public void onPlaylistMetadataChanged(@NonNull MediaMetadata mediaMetadata) {
        PlayerListenerDefaults.onPlaylistMetadataChanged(this, mediaMetadata);
    }

    @Override
    public void onPositionDiscontinuity(int reason) {
    }

    @Override
    public void onPositionDiscontinuity(@NonNull Player.PositionInfo oldPosition, @NonNull Player.PositionInfo newPosition, int reason) {
        PlayerListenerDefaults.onPositionDiscontinuity(this, oldPosition, newPosition, reason);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onRenderedFirstFrame() {
        PlayerListenerDefaults.onRenderedFirstFrame(this);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys must match the ones written in onSaveInstanceState, or the chosen music is
        // lost on recreation.
        musicFilePath = savedInstanceState.getString("music_file_path");
        musicFileName = savedInstanceState.getString("music_file_title");
        musicDurationSec = savedInstanceState.getFloat("music_file_duration");
        // Music is reapplied only when a non-empty path was saved. A null or empty path leaves the
        // editor without music.
        if (musicFilePath != null && !musicFilePath.isEmpty()) {
            onMusicFileSelected(musicFilePath, musicFileName, musicDurationSec, true);
        }

    }


    /**
     * Resumes the countdown and re-checks that the chosen images still exist. It rebuilds the
     * preview or closes when some were removed while away.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (countDownTimer != null) {
            countDownTimer.resume();
        }
        isAudioEnabled = true;
        if (!AppPreferences.getInstance().isAdFree() && SubscriptionManager.getInstance().isEnabled()) {
            if (!SubscriptionManager.getInstance().isEnabled()) {
                updateAdVisibility(false, this.adsVisible);
            }
        } else {
            // 8 is View.GONE. When ads are off, or the subscription check is disabled, the ad
            // container is hidden and hasMusic is set.
            this.containerLayout.setVisibility(8);
            hasMusic = true;
        }


        int size = 0;
        // Counts only paths whose files still exist. Paths that were never written count as
        // missing.
        for (int i = 0; i < imagePaths.size(); i++) {
            if (new File(imagePaths.get(i)).exists())
                size++;
        }
        imagePaths.size();
        getGson().toJson(imagePaths);
        // Some images were removed while paused: rebuild the preview, or close if too few are left
        if (!isCancelled && size != imagePaths.size()) {
            // Rebuild only if at least AppConstants2.maxRetryCount images still exist on disk.
            // With fewer, the editor closes.
            if (size >= AppConstants2.maxRetryCount) {
                if (thumbnailList != null) {
                    // The shared preview manager is stopped and released before it is prepared,
                    // attached and loaded again with the current preview size.
                    VideoPreviewManager videoPreviewManager = VideoPreviewManager.Holder.INSTANCE;
                    videoPreviewManager.stop();
                    videoPreviewManager.release();

                    // The total duration is zeroed before the thumbnail list is reset and
                    // recounted. Otherwise updateTotalDuration would add to the old length.
                    durationMs = 0;
                    thumbnailList.reset();
                    updateTotalDuration();
                    updateMusicViews();
                    initPlayer();
                    videoPreviewManager.prepare();
                    videoPreviewManager.attachPreview(previewView, previewWidth, previewHeight);
                    // Both load callbacks restore the same playback point from playbackRatio, so
                    // the position is kept whichever callback runs last. They run after the
                    // activity may already be destroyed.
                    videoPreviewManager.load(previewWidth, previewHeight, new LoadCallback() {
                        @Override
                        public void onStart() {
                            VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = VideoEditorNewTransitionActivity.this;
                            // onDestroy nulls seekBar and timeText2, so a null here means the
                            // screen is gone and nothing should be updated.
                            if (videoEditorNewTransitionActivity.seekBar == null || videoEditorNewTransitionActivity.timeText2 == null) {
                                return;
                            }
                            VideoPreviewManager videoPreviewManager2 = VideoPreviewManager.Holder.INSTANCE;
                            videoPreviewManager2.setPreviewSize(previewWidth, previewHeight);

                            // The seek bar is in milliseconds of durationMs. With playbackRatio
                            // 0.25 and durationMs 40000 this gives 10000, which shows as "00:10".
                            long max = (long) (playbackRatio * durationMs);
                            // The preview seeks by its own duration times the same ratio. It can
                            // differ from durationMs while the seek bar still matches
                            // proportionally.
                            videoPreviewManager2.seekTo((long) (videoPreviewManager2.getDuration() * playbackRatio));
                            HorizontalThumbnailListView horizontalThumbnailListView = thumbnailList;
                            horizontalThumbnailListView.scrollToPosition(horizontalThumbnailListView.selectedPosition);

                            seekBar.setProgress((int) max);
                            sPlaybackPositionMs = max;

                            // Minutes are not wrapped at an hour. 125000 ms shows "02:05" and
                            // 3600000 ms shows "60:00".
                            timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d",
                                    Long.valueOf(max / 60000),
                                    Long.valueOf((max / 1000) % 60)));
                            currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d",
                                    Long.valueOf(max / 60000),
                                    Long.valueOf((max / 1000) % 60)));
                            refreshTransitionPositions();
                        }

                        @Override
                        public void onFinish() {
                            VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = VideoEditorNewTransitionActivity.this;
                            if (videoEditorNewTransitionActivity.seekBar == null || videoEditorNewTransitionActivity.timeText2 == null) {
                                return;
                            }
                            long previewPositionMs = (long) (playbackRatio * durationMs);
                            VideoPreviewManager videoPreviewManager2 = VideoPreviewManager.Holder.INSTANCE;
                            videoPreviewManager2.seekTo((long) (videoPreviewManager2.getDuration() * playbackRatio));
                            HorizontalThumbnailListView horizontalThumbnailListView = thumbnailList;
                            horizontalThumbnailListView.scrollToPosition(horizontalThumbnailListView.selectedPosition);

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

        // Cleared only after the check above, so a destroy-then-resume sequence skips one rebuild.
        // Every later resume compares the file count again.
        this.isCancelled = false;
        if (AppPreferences.getInstance().isAdFree()) {
            // Dismissing can fail if the window is gone. Any throwable is caught so resume
            // continues.
            try {
                if (this.errorDialog != null && AppUtils.isContextAlive(this)) {
                    errorDialog.dismiss();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        // The timeline container is hidden on every resume, whatever its state before pausing.
        if (timelineContainer != null) {
            timelineContainer.setVisibility(8);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("music_file_path", musicFilePath);
        outState.putString("music_file_title", musicFileName);
        outState.putFloat("music_file_duration", musicDurationSec);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        PlayerListenerDefaults.onSeekBackIncrementChanged(this, seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        PlayerListenerDefaults.onSeekForwardIncrementChanged(this, seekForwardIncrementMs);
    }

    @Override
    public void onSeekProcessed() {
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        PlayerListenerDefaults.onSkipSilenceEnabledChanged(this, skipSilenceEnabled);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar2) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar2) {
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        PlayerListenerDefaults.onSurfaceSizeChanged(this, width, height);
    }

    @Override
    public void onTabReselected(@NonNull TabLayout.Tab tab) {
        switch (tab.getPosition()) {
            case 5:
                // Only one time dialog is opened per debounce window. The flag is re-armed 500 ms
                // later whether or not a dialog was shown.
                if (canNavigate) {
                    canNavigate = false;
                    if (AppUtils.isContextAlive(this)) {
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

}
