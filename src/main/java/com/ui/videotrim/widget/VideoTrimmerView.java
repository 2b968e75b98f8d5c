/*
 * Previews a video in ExoPlayer, lets the user pick a segment of at most one minute on a range bar
 * above a strip of thumbnails, and cuts that segment with FFmpegKit. loadVideo must run first: it
 * builds the player in playerHolder, reads the duration, creates the range bar and scales once,
 * and starts one asynchronous ffmpeg pass that writes thumbnails while a wait dialog is shown.
 * togglePlayback plays from playbackStart to rangeEnd, with a countdown timer, a posted progress
 * runnable and a ValueAnimator that moves positionIcon across the strip. trimVideo either runs an
 * ffmpeg cut or hands the original path to the activity. Helper listeners built with a reference
 * to this view share its public fields, such as selectedStart, rangeEnd and the scales.
 */
package com.ui.videotrim.widget;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.MarketingVideoMakerApplication;
import com.ui.videotrim.features.trim.VideoTrimmerActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.EdgeSpacingItemDecoration;
import unnamed.MiscUtils;
import unnamed.ActivityUtils;
import unnamed.SwitchRunnable;
import unnamed.TrimPlayerHost;
import unnamed.PlayerListener;
import unnamed.AppPreferences;
import unnamed.SeekTouchListener;
import unnamed.RangeSeekBar3;
import unnamed.MediaFileReader;
import unnamed.ObjectHolder;
import unnamed.PlayheadUpdateListener;
import unnamed.FileUtils2;
import unnamed.TrimListener;
import unnamed.StringUtils;
import unnamed.ScreenMetrics;
import unnamed.CacheManager;
import unnamed.Counter;
import unnamed.TrimmerClickListener;
import unnamed.HandlerHolder;
import unnamed.ActionRunner;
import unnamed.NoOpSeekBarListener;
import unnamed.StorageHelper;
import unnamed.ProgressCountDownTimer;
import unnamed.ProjectConfig;
import unnamed.MediaUri;
import unnamed.MediaObjectFactory;
import unnamed.AdDisplayMode;
import unnamed.MultiScrollListener;
import unnamed.ThreadPoolHolder;
import unnamed.AdsManager;
import unnamed.FeatureListAdapter;
import unnamed.ApiUrls;
import unnamed.Navigator;

/**
 * Implements TrimPlayerHost so that the PlayerListener created in loadVideo can hold this view as
 * its controller.
 */
public class VideoTrimmerView extends FrameLayout implements TrimPlayerHost {
    public TrimListener trimListener;
    public final Activity activity;
    public final Context context;
    public Uri videoUri;
    /**
     * Start in ms of the next play pass; togglePlayback copies selectedStart into it whenever
     * atRangeStart is true.
     */
    public long playbackStart;
    /**
     * Length in ms of the current play pass, rangeEnd minus playbackStart, and the length given to
     * ProgressCountDownTimer.
     */
    public long playbackDuration;
    /**
     * End of the selection in ms; loadVideo sets it to the whole length for videos up to 60000 ms,
     * otherwise to 60000.
     */
    public long rangeEnd;
    public int durationMs = 0;
    public PlayerListener playerHolder;
    /**
     * loadVideo clears this flag; both of its branches seek to playbackStart, so the flag changes
     * nothing else there.
     */
    public boolean restoreState = false;
    /**
     * Together with visibleStartTime and trimScale, gives the playhead pixel position: (time -
     * visibleStartTime) * trimScale + side margin.
     */
    public long playStartTime = 0;
    public long visibleStartTime = 0;
    public ValueAnimator playheadAnimator;
    public ProgressCountDownTimer progressTimer;
    public final Handler uiHandler = new Handler();
    public final FeatureListAdapter frameAdapter;
    /**
     * segmentCount is the number of thumbnail segments, 10 per minute of video, rounded.
     */
    public int thumbnailCount, segmentCount;
    /**
     * Set at the end of loadVideo with a trailing separator; trimVideo appends a unique file name
     * to it.
     */
    public String outputDirectory = "";
    public ProgressBar exportProgressBar;
    public TextView exportProgressText;
    public AlertDialog exportDialog;
    public final LinearLayout seekBarContainer;
    public long videoDurationMs = 0;
    /**
     * True when the next play must seek back to the selection's start; it is cleared when playback
     * starts and set again when it is stopped.
     */
    public boolean atRangeStart = true;
    public RangeSeekBar3 rangeSeekBar;
    /**
     * Duration at load time; trimVideo skips ffmpeg when the selected length equals it.
     */
    public int lastDuration = 0;
    /**
     * Milliseconds of video per pixel of the full thumbnail strip, durationMs / mapWidth.
     */
    public float frameScale;
    /**
     * Pixels per millisecond inside the selected window, frameWidth / (rangeEnd - playbackStart).
     */
    public float trimScale;
    public long selectedStart;
    /**
     * One-shot flag, so thumbnails are extracted only on the first loadVideo of this view.
     */
    public boolean needsFrameExtraction = true;
    /**
     * Stays null until the first extraction pass sets it; loadVideo passes it to
     * ProjectConfig.getVideoDirectory.
     */
    public Context cacheContext = null;
    public boolean pendingInit = true;
    /**
     * Session of the asynchronous thumbnail extraction command started in loadVideo.
     */
    public FFmpegSession exportTask;
    /**
     * Receives change events from rangeSeekBar once loadVideo registers it.
     */
    public final Navigator rangeListener = new Navigator(this);
    /**
     * Screen content width in px, the strip width for a 60-second window.
     */
    public final int frameWidth = ScreenMetrics.contentWidthPx;

    public final PlayerView playerView;
    public final ImageView playButton;
    public ImageView backButton;
    public final ImageView positionIcon;
    public final RecyclerView frameRecycler;
    public final SeekBar playSeekBar;
    public final FrameLayout adContainer;
    public final TextView saveButton;
    /**
     * Posted on uiHandler when playback starts; stopPlayhead and release remove it.
     */
    public final SwitchRunnable progressRunnable = new SwitchRunnable(this,18);
    public boolean shouldRefresh = true;
    public final static int DEFAULT_VALUE = 0;

    /**
     * The cast to Activity throws ClassCastException if the view is inflated with any other
     * Context.
     */
    public VideoTrimmerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs,DEFAULT_VALUE);
        // Attached to the thumbnail RecyclerView below, so scrolling the strip reports back to
        // this view.
        MultiScrollListener rangeChangeWatcher  = new MultiScrollListener(this, 3);
        LayoutInflater.from(context).inflate(R.layout.video_trimmer_view, this, true);
        this.context = context;
        this.activity = (Activity) context;

        final Handler mainHandler = new Handler();

        backButton = findViewById(R.id.btnBack);
        RelativeLayout playerContainer = findViewById(R.id.layout_surface_view);
        playerView = findViewById(R.id.playerView);
        playButton = findViewById(R.id.ivPlay);
        seekBarContainer = findViewById(R.id.seekBarLayout);
        positionIcon = findViewById(R.id.positionIcon);
        frameRecycler = findViewById(R.id.video_frames_recyclerView);
        frameRecycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        frameAdapter = new FeatureListAdapter(1);
        // The list must exist before loadVideo clears it on the first extraction pass.
        frameAdapter.items = new ArrayList<>();
        frameAdapter.inflater = LayoutInflater.from(context);
        frameRecycler.setAdapter(frameAdapter);
        frameRecycler.addOnScrollListener(rangeChangeWatcher);
        playSeekBar = findViewById(R.id.sbPlayTime);
        RelativeLayout progressContainer = findViewById(R.id.layPreviewProg);
        adContainer =findViewById(R.id.bannerAdView);

        // The play seek bar takes no clicks or focus, and its changes go to a no-op listener; the
        // code moves its progress in loadVideo, togglePlayback and trimVideo.
        playSeekBar.setClickable(false);
        playSeekBar.setFocusableInTouchMode(false);
        playSeekBar.setOnTouchListener(new SeekTouchListener(5));
        playSeekBar.setOnSeekBarChangeListener(new NoOpSeekBarListener());


        backButton =  findViewById(R.id.btnBack);

        saveButton =findViewById(R.id.btnSave);

        // Back, save, cancel and play clicks all go through TrimmerClickListener, each with its
        // own selector value.
        backButton.setOnClickListener(new TrimmerClickListener(this,1));
        saveButton.setOnClickListener(new TrimmerClickListener(this,2));
        findViewById(R.id.cancelBtn).setOnClickListener(new TrimmerClickListener(this,3));
        playButton.setOnClickListener(new TrimmerClickListener(this,0));

        getContext();
        // The banner ad loads only when the user is not ad-free and the layout has the ad
        // container.
        if(!AppPreferences.getInstance().isAdFree()) {
            if (adContainer != null) {
                AdsManager.getInstance().loadAdaptiveBannerAd(adContainer, (Activity) context, AdDisplayMode.BOTH);
            }
        }
    }

    /**
     * Dismisses only while the activity is valid and the dialog is showing; a Throwable from
     * dismiss is logged and not rethrown.
     */
    public static void dismissExportDialog(VideoTrimmerView view) {
        if (ActivityUtils.isActivityValid(view.activity)) {
            Dialog dialog = view.exportDialog;
            if (dialog != null && dialog.isShowing()) {
                try {
                    view.exportDialog.dismiss();
                } catch (Throwable e) {
                    ActivityUtils.logException(e);
                }
            }
        }
    }

    public static void showPlayIcon(VideoTrimmerView view) {
        view.setPlayPauseViewIcon(false);
    }

    /**
     * Acts as a stop/play switch based on getPlayWhenReady. If the player is playing but no range
     * bar exists yet, the else branch runs and does nothing, because its own null check fails, so
     * only the icon is refreshed.
     */
    public static void togglePlayback(VideoTrimmerView view) {
        PlayerListener holder = view.playerHolder;
        if (holder != null) {
            if (holder.player.getPlayWhenReady() && view.rangeSeekBar != null) {
                view.playerHolder.setPlaying(false);
                // Stopping rewinds the progress display to the selection's start and sets
                // atRangeStart, so the next play begins at the selection start and not where it
                // stopped.
                view.playSeekBar.setProgress((int) view.rangeSeekBar.getSelectedMinValue());
                view.cancelProgressTimer();
                view.atRangeStart = true;
                view.playButton.setImageResource(R.drawable.ic_transition_play_black);
                view.positionIcon.setVisibility(View.GONE);
                view.stopPlayhead();
            } else {
                RangeSeekBar3 seekBar = view.rangeSeekBar;
                if (seekBar != null) {
                    // On the first play after a stop, playbackStart takes selectedStart and the
                    // player seeks to the range bar's minimum.
                    if (view.atRangeStart) {
                        view.atRangeStart = false;
                        view.playbackStart = view.selectedStart;
                        long minValue = (int) seekBar.getSelectedMinValue();
                        view.playerHolder.player.seekTo(minValue);
                    }
                    // Example: rangeEnd 60000 and playbackStart 15000 give a 45000 ms countdown.
                    view.playbackDuration = view.rangeEnd - view.playbackStart;
                    (view.progressTimer = new ProgressCountDownTimer(view, view.playbackDuration)).start();
                    // When atRangeStart was already false, playbackStart keeps its value from the
                    // previous pass, so playback goes on from there.
                    view.playerHolder.player.seekTo(view.playbackStart);
                    view.playerHolder.setPlaying(true);
                    view.playButton.setImageResource(R.drawable.ic_transition_pause_black);
                    view.stopPlayhead();
                    try {
                        // The playhead animates only when the selection has a positive end.
                        if (view.rangeEnd > 0L) {
                            if (view.positionIcon.getVisibility() == View.GONE) {
                                view.positionIcon.setVisibility(View.VISIBLE);
                            }
                            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.positionIcon.getLayoutParams();
                            // start and end x positions of the playhead
                            int[] positions = new int[2];
                            float padding = ScreenMetrics.sideMarginPx;
                            long start = view.playStartTime;
                            long visibleStart = view.visibleStartTime;
                            float scale = view.trimScale;
                            // Example: playStartTime 10000, visibleStartTime 0, trimScale 0.018
                            // (1080 px / 60000 ms) and a 40 px margin give x = 220, and rangeEnd
                            // 60000 gives x = 1120.
                            positions[0] = (int) ((start - visibleStart) * scale + padding);
                            positions[1] = (int) ((view.rangeEnd - visibleStart) * scale + padding);
                            ValueAnimator animator = ValueAnimator.ofInt(positions);
                            long end = view.rangeEnd;
                            long visibleStart1 = view.visibleStartTime;
                            (view.playheadAnimator = animator.setDuration(end - visibleStart1 - (view.playStartTime - visibleStart1)))
                                    .setInterpolator(new LinearInterpolator());
                            // The update listener is handed the icon's layout params for each
                            // animated value.
                            view.playheadAnimator.addUpdateListener(new PlayheadUpdateListener(1, view, layoutParams));
                            view.playheadAnimator.start();
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Posted once per play; stopPlayhead removes it only while the animator is
                    // running.
                    view.uiHandler.post(view.progressRunnable);
                }
            }
            // Syncs the icon with the player's actual state after either branch.
            view.setPlayPauseViewIcon(view.playerHolder.player.getPlayWhenReady());
        }
    }

    /**
     * Pauses any playback first, then either runs an ffmpeg cut of the selection or passes the
     * untouched source path to the activity. loadVideo must have set videoUri and trimListener
     * must be a VideoTrimmerActivity.
     */
    public static void trimVideo(VideoTrimmerView view) {
        PlayerListener holder = view.playerHolder;
        if (holder != null && holder.player.getPlayWhenReady()) {
            view.playerHolder.setPlaying(false);
            view.cancelProgressTimer();
            view.playSeekBar.setProgress((int) view.playbackStart);
            view.playButton.setImageResource(R.drawable.ic_transition_play_black);
            view.stopPlayhead();
            view.setPlayPauseViewIcon(false);
        }
        long end = view.rangeEnd;
        int trimmedLength = (int) (end - view.playbackStart);
        // ffmpeg runs only when the selection ends after 5000 ms and its length differs from the
        // loaded duration. Example: on a 90 s video, a selection of 0 to 60000 gives 60000 ≠
        // 90000, so it is cut; an untouched 0 to 30000 selection on a 30 s video equals
        // lastDuration, so the original file is used.
        if (end > 0L && end > 5000L && trimmedLength != view.lastDuration) {
            // ffmpeg arguments for cutting the selected range
            String[] command = new String[16];
            command[0] = "-i";
            // -ss and -t follow -i, so ffmpeg applies them as output options and decodes from the
            // start, discarding frames up to the start point.
            command[1] = quoteArgument(view.videoUri.getPath());
            command[2] = "-ss";
            String outputDir = view.outputDirectory;
            long start = view.selectedStart;
            long rangeEnd = view.rangeEnd;
            TrimListener listener = view.trimListener;
            int padding = ScreenMetrics.sideMarginPx;
            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String outputPath = StringUtils.concat(outputDir, StringUtils.concat(FileUtils2.getUniqueName("trim_video"), ".mp4"));
            // Both values are truncated to whole seconds; for example selectedStart 12500 and
            // rangeEnd 70000 give -ss 12 and -t 57.
            long startSeconds = start / 1000L;
            long durationSeconds = (rangeEnd - start) / 1000L;
            // Stores the truncated duration back in ms, 57000 in the example above, in a static
            // field.
            ScreenMetrics.pendingOffset = 1000L * durationSeconds;
            command[3] = MiscUtils.concatStringLong("", startSeconds);
            command[4] = "-t";
            command[5] = MiscUtils.concatStringLong("", durationSeconds);
            // Re-encodes to yuv420p at a 20M video bitrate with the ultrafast preset, and -y
            // overwrites an existing output file.
            command[6] = "-vsync";
            command[7] = "2";
            command[8] = "-pix_fmt";
            command[9] = "yuv420p";
            command[10] = "-vb";
            command[11] = "20M";
            command[12] = "-y";
            command[13] = "-preset";
            command[14] = "ultrafast";
            command[15] = quoteArgument(outputPath);
            Arrays.toString(command);
            try {
                FFmpegSession previousTask = ScreenMetrics.trimTask;
                // A TrimListener that is not a VideoTrimmerActivity makes this cast throw, and the
                // catch below only prints it; the cast in the else branch is outside any try.
                VideoTrimmerActivity trimmerActivity = (VideoTrimmerActivity) listener;
                trimmerActivity.showExportDialog(outputPath);
                // The same static FFmpegKitConfig field is set in loadVideo, bound to this view
                // instead; whichever ran last holds it.
                FFmpegKitConfig.g = new ActionRunner(trimmerActivity, 5);
                StringBuilder builder = new StringBuilder();
                builder.append((CharSequence) command[0]);
                for (int i = 1; i < 16; i++) {
                    builder.append((CharSequence) " ");
                    builder.append((CharSequence) command[i]);
                }
                // The cut runs asynchronously; its completion goes to ObjectHolder with the output
                // path, and the session is stored in a static field.
                ScreenMetrics.trimTask = FFmpegKit.executeAsync(builder.toString(), new ObjectHolder(trimmerActivity, 7, outputPath, false));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            TrimListener listener = view.trimListener;
            String path = view.videoUri.getPath();
            ((VideoTrimmerActivity) listener).processSelectedVideo(path, true);
        }
    }

    /**
     * Wraps the value in double quotes, or in single quotes if it already contains a double quote,
     * so paths with spaces stay one argument when FFmpegKit splits the command string; null
     * becomes the text null.
     */
    private static String quoteArgument(String value) {
        String text = String.valueOf(value);
        if (text.indexOf('"') < 0) {
            return "\"" + text + "\"";
        }
        return "'" + text + "'";
    }

    public void setOnTrimVideoListener(TrimListener cancelListener) {
        trimListener = cancelListener;
    }
    private boolean getRestoreState() {
        return restoreState;
    }
    public void setRestoreState(boolean restoreState) {
        this.restoreState = restoreState;
    }
    /**
     * Order matters: the player is built and prepared, then the duration is read, then the range
     * bar and scales are created once, then thumbnails are extracted once, and last the output
     * directory is set. It may be called again, but the range bar and the extraction stay from the
     * first call.
     */
    public final void loadVideo(Uri videoURI) {


        ProgressBar progressBar = playSeekBar;
        Activity mainActivity = activity;
        videoUri = videoURI;
        playerHolder = new PlayerListener();
        playerHolder.handler = new Handler();

        String videoPath = String.valueOf(videoUri);

        AdaptiveTrackSelection.Factory factory = new AdaptiveTrackSelection.Factory();

        DefaultTrackSelector trackSelector = new DefaultTrackSelector(mainActivity, factory);

        // 3. Let's setup the player
        Context ctx = mainActivity.getApplicationContext();

        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(ctx);
        // Lets ExoPlayer try another decoder if the preferred one fails to initialise.
        renderersFactory.setEnableDecoderFallback(true);

        DefaultDataSource.Factory proxyDataSourceFactory = new DefaultDataSource.Factory(mainActivity);

        DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(proxyDataSourceFactory);

        playerHolder.player = new ExoPlayer.Builder(mainActivity, renderersFactory)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(mediaSourceFactory)
                .build();



        String safePath = FileUtils2.getSafePath(videoPath);
        File videoFile;
        if (safePath != null && safePath.length() != 0) {
            videoFile = new File(safePath.replace("file://", ""));
        } else {
            videoFile = null;
        }
        Uri finalUri = Uri.fromFile(videoFile);


        // Build the media item.
        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(finalUri)
                .setMimeType(MimeTypes.VIDEO_MP4)
                .build();

        if(playerHolder.player.getMediaItemCount() > 0){
            playerHolder.player.clearMediaItems();
        }

        // Set the media item to be played.
        playerHolder.player.setMediaItem(mediaItem);
        // Playback starts as soon as preparation finishes; togglePlayback reads playWhenReady as
        // the playing state.
        playerHolder.player.setPlayWhenReady(true);

        playerHolder.player.setVolume(1f);

        playerHolder.player.seekTo(0,0);
        // The listener is added before prepare so it receives the state changes from preparation.
        playerHolder.player.addListener(playerHolder);

        playerHolder.player.prepare();

        playerHolder.controller = this;
        playerView.setPlayer(playerHolder.player);

        String file = String.valueOf(videoURI);

        // The duration is read only for a valid activity and an existing non-empty path; otherwise
        // videoDurationMs keeps its earlier value, 0 at first.
        if (ActivityUtils.isActivityValid(mainActivity) && !file.isEmpty() && FileUtils2.isFileExists(file)) {
            MediaUri request =  new MediaUri(file);

            MediaObjectFactory dataSourceFactory = new MediaObjectFactory(mainActivity, 0);
            MediaFileReader retriever = new MediaFileReader(dataSourceFactory);
            try {
                // Set the data source with the file path
                retriever.setUri(request);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Throwable e) {
                e.printStackTrace();
            }


            // Converts microseconds to ms, for example 12,345,678 µs to 12345 ms.
            videoDurationMs = (long) (retriever.getDurationInMicroSec() / 1000.0F);
            if (videoDurationMs == 0)
            {
                // Falls back to a second lookup when the first returns 0.
                videoDurationMs = FileUtils2.getVideoDuration(mainActivity, Uri.parse(FileUtils2.getSafePath(file)));
                if (videoDurationMs == 0)
                {
                    String throwMessage = "VideoTrimmerView";
                    String methodName = "getVideoDuration()";
                    String exceptionMessage = "MediaMetadataRetriever  & M4M returns 0 duration of given video path !! ";
                    String logMessage = "VideoPath :- ".concat(file);
                    int companyId = 21101;
                    String companyName = MarketingVideoMakerApplication.appContext.getResources().getString(com.karumi.dexter.R.string.app_name);
                    String errorMessage = "MediaMetadataRetriever & M4M both are failed to getVideoDuration!! ||  videoDurationInMillis = " + videoDurationMs;
                    String totalErrorMessage = ActivityUtils.buildErrorReport(throwMessage, methodName, exceptionMessage, logMessage, companyId, companyName, errorMessage);


                    // A zero duration from both lookups is reported to Crashlytics and not thrown;
                    // loading goes on with 0.
                    if (FirebaseCrashlytics.getInstance() != null)
                    {
                        StringUtils.recordException(totalErrorMessage, FirebaseCrashlytics.getInstance());
                    }
                }
            }

        }

        durationMs = (int) videoDurationMs;
        lastDuration = durationMs;
        // The play seek bar spans the whole video in ms.
        progressBar.setMax(durationMs);
        progressBar.setProgress((int) playbackStart);

        if(!getRestoreState()){
            seekTo((int) playbackStart);
        }else {
            setRestoreState(false);
            seekTo((int) playbackStart);
        }



        try {
            // The range bar exists only after the first successful load; later loads keep the
            // existing selection and scales.
            if (rangeSeekBar != null) {

            } else {
                playbackStart = 0L;

                long startLong = durationMs;
                int mapWidth;

                // Up to 60000 ms the window is the whole video with 10 segments. Above that, for
                // example 90000 ms, segmentCount = round(1.5 * 10) = 15, mapWidth = 1080 / 10 * 15
                // = 1620, and the window is capped at 60000.
                if (startLong <= 60000L) {
                    segmentCount = 10;
                    rangeEnd = startLong;
                    mapWidth = frameWidth;
                } else {
                    segmentCount = Math.round(((1.0f * durationMs) / 60000) * 10);
                    mapWidth = frameWidth / 10 * segmentCount; //Based on single frame Map Width and no of segments map width
                    rangeEnd = 60000;
                    TimeUnit.MILLISECONDS.toSeconds(durationMs);
                }

                RecyclerView recyclerView = frameRecycler;

                // Adds side-margin spacing at the strip's ends, with segmentCount as the last item
                // index.
                EdgeSpacingItemDecoration decoration = new EdgeSpacingItemDecoration();
                decoration.edgeSpacing = ScreenMetrics.sideMarginPx;
                decoration.lastItemIndex = segmentCount;
                recyclerView.addItemDecoration(decoration);


                rangeSeekBar = new RangeSeekBar3(getContext(), playbackStart, rangeEnd);
                rangeSeekBar.setSelectedMinValue(playbackStart);
                rangeSeekBar.setSelectedMaxValue(rangeEnd);
                rangeSeekBar.startSeconds = playbackStart / 1000L;
                rangeSeekBar.endSeconds = rangeEnd / 1000L;
                // The selection can't be shorter than 5000 ms.
                rangeSeekBar.setMinShootTime(5000L);
                rangeSeekBar.setNotifyWhileDragging(true);

                rangeSeekBar.setOnRangeSeekBarChangeListener(rangeListener);

                seekBarContainer.addView(rangeSeekBar);

                // With the 90000 ms example, frameScale = 90000 / 1620 ≈ 55.6 ms per px and
                // trimScale = 1080 / 60000 = 0.018 px per ms. A zero range divides floats, giving
                // Infinity instead of throwing.
                frameScale = (durationMs * 1.0F / mapWidth * 1.0F);
                trimScale = (frameWidth * 1.0F / (rangeEnd - playbackStart));
            }

        } catch (IllegalArgumentException e) {
            // ignored
        }catch (Exception e) {
            e.printStackTrace();
        }


        if (needsFrameExtraction) {
            needsFrameExtraction = false;
            frameAdapter.items.clear();
            cacheContext = context;
            String sourcePath = videoUri.getPath();

            if(activity!=null) {
                // The thumbnail folder in the cache is deleted and recreated, so frames from an
                // earlier video don't mix with the new ones.
                String outputDir = activity.getCacheDir().getAbsolutePath() + java.io.File.separator + ApiUrls.THUMBNAIL_FOLDER;

                if (StorageHelper.exists(outputDir)) {
                    StorageHelper.deleteDirectory(outputDir);
                }
                StorageHelper.createDirectory(outputDir);

                // ffmpeg fills %d with a frame number, writing one numbered BMP per thumbnail.
                String savePath=  outputDir + java.io.File.separator + "output%d.bmp";

                float processedMinutes = videoDurationMs / 60000.0F;

                float durationInSeconds = 60.0F * processedMinutes;

                // At one minute or more, the interval is seconds / (minutes * 10) = 6 s; below
                // that it is duration / 10. Example: 90 s gives 6 s, fps ≈ 0.1667 and 15 frames;
                // 30 s gives 3 s, fps ≈ 0.333 and 10 frames; each matches segmentCount. A zero
                // duration gives fps=Infinity in the command.
                float totalLoopCount = (processedMinutes >= 1
                        ? durationInSeconds / (processedMinutes * 10.0F)
                        : durationInSeconds / 10.0F);

                float frameRate = 1F / totalLoopCount;
                // Each frame is scaled to 100x50 for the strip.
                String command = "-y -i " + quoteArgument(FileUtils2.getSafePath(sourcePath)) + " -s 100x50 " +
                        "-vsync 0 -vf fps=" + frameRate + " -preset ultrafast -pix_fmt yuv420p " + quoteArgument(savePath);
                command.split(" ");


                if (mainActivity != null && ActivityUtils.isActivityValid(mainActivity)) {
                    try {
                        // Inflate dialog view
                        View dialogView = mainActivity.getLayoutInflater().inflate(R.layout.dialog_exporting, null);
                        exportProgressBar = dialogView.findViewById(R.id.progressBar);
                        exportProgressText = dialogView.findViewById(R.id.txtProgress);
                        TextView title = dialogView.findViewById(R.id.txtTitle);
                        title.setText(R.string.please_wait);

                        // Build dialog
                        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity, R.style.CustomAlertDialogStyle);
                        builder.setCancelable(false); // prevent outside touch
                        builder.setView(dialogView);

                        // Show dialog
                        exportDialog = builder.show();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }


                FFmpegKitConfig.g = new ActionRunner(this,6);
                Object[] trimCmds = {command};
                // Runs the single command string asynchronously; completion goes to ObjectHolder
                // with the thumbnail folder.
                exportTask = FFmpegKit.executeAsync(String.valueOf(trimCmds[0]),new ObjectHolder( 8,this,outputDir));
            }
        }

        // If no extraction has run in this view, cacheContext is still null when it is passed
        // here.
        outputDirectory = ProjectConfig.getVideoDirectory(cacheContext) + java.io.File.separator;

    }

    /**
     * Can be called any number of times; a null timer is skipped, and any failure while cancelling
     * is logged, not thrown.
     */
    public final void cancelProgressTimer() {

        try {

            if (progressTimer != null) {
                progressTimer.cancel();
                progressTimer = null;
            }
        } catch (Throwable e) {
            String errorMessage = CacheManager.formatError("VideoTrimmerView", e);
            ActivityUtils.logException(new Throwable(errorMessage));
        }
    }


    public final void release() {
        ScheduledExecutorService executor = ThreadPoolHolder.executor;
        synchronized (ThreadPoolHolder.class) {
            ArrayList tasks = ThreadPoolHolder.tasks;
            int index = tasks.size() - 1;
            if (index >= 0) {
                CacheManager.requireTask(tasks.get(index));
                throw null;
            }
        }

        HashMap cache = HandlerHolder.sharedCache;
        synchronized (cache) {
            Counter cacheGroup = (Counter) cache.remove("");
        }
        // Stops the countdown and drops any pending progress update posted by togglePlayback.
        cancelProgressTimer();
        uiHandler.removeCallbacks(progressRunnable);
    }

    private void setPlayPauseViewIcon(boolean v) {
        int resId = v ? R.drawable.ic_transition_pause_black : R.drawable.ic_transition_play_black;
        playButton.setImageResource(resId);
    }


    /**
     * progressRunnable is removed only while the animator is running; when no animator is running,
     * a posted runnable stays queued.
     */
    public final void stopPlayhead() {
        positionIcon.clearAnimation();
        if (playheadAnimator != null && playheadAnimator.isRunning()) {
            uiHandler.removeCallbacks(progressRunnable);
            playheadAnimator.cancel();
        }
    }

    /**
     * The value goes straight to ExoPlayer.seekTo, which takes milliseconds; callers pass
     * playbackStart or the range bar minimum. It needs loadVideo first, since playerHolder is used
     * without a null check.
     */
    public final void seekTo(long usec) {

        playerHolder.player.seekTo(usec);
    }

    /**
     * Does nothing until loadVideo has created the player and range bar; then it rewinds to the
     * selection start, pauses, cancels the timer and hides the playhead icon.
     */
    public final void resetToStart() {
        if (playerHolder == null || rangeSeekBar == null || playButton == null || positionIcon == null) return;
        playbackStart = selectedStart;
        seekTo((int) rangeSeekBar.getSelectedMinValue());
        playerHolder.setPlaying(false);
        cancelProgressTimer();
        playButton.setImageResource(R.drawable.ic_transition_play_black);
        setPlayPauseViewIcon(false);
        positionIcon.setVisibility(View.GONE);
    }

}
