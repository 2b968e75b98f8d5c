/*
 * Previews a video through an OpenGL filter, lets the user pick one filter from a horizontal
 * strip, and exports the filtered result. initBeforeLayout reads the video duration on an IO
 * thread. Its main-thread callback sets videoDuration, trimDuration, timePerPixel and pixelsPerMs,
 * builds the range bar and starts thumbnail extraction. Playback, the progress animation and the
 * export all read those fields, so they assume that callback has already run. The filter button
 * trims the video from 0 to trimDuration on an IO thread and passes the result to
 * FilterVideoSubscriber. The static helpers then drive the export dialog, its progress and the
 * hand-off to the share screen.
 */
package com.ui.audiovideoeditor.activity;

import android.animation.ValueAnimator;
import unnamed.AdDisplayMode;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arthenica.mobileffmpeg.Config;
import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;
import com.marvhong.videoeffect.GlVideoView;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.ShareImgActivity;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import unnamed.AdsManager;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn;
import io.reactivex.schedulers.Schedulers;
import unnamed.AppPreferences;
import unnamed.ProjectConfig;
import unnamed.ActivityUtils;
import unnamed.ExecutorTask;
import unnamed.BaseToolbarActivity;
import unnamed.BaseUtils;
import unnamed.EffectItemClickListener;
import unnamed.ExportErrorCallback;
import unnamed.FileUtils2;
import unnamed.FilterManager;
import unnamed.FilterRenderer;
import unnamed.FilterRequestListener;
import unnamed.FilterType;
import unnamed.FilterVideoSubscriber;
import unnamed.FrameExtractorThread;
import unnamed.GlFilter;
import unnamed.RangeSeekBar3;
import unnamed.SaveMediaTask;
import unnamed.ScaleType;
import unnamed.StringHolder2;
import unnamed.StringUtils;
import unnamed.ThumbnailRequest;
import unnamed.ThumbnailRequestTask;
import unnamed.VideoMetadataReader;
import unnamed.VideoRenderer;
import unnamed.VideoTrimTask;

public class FilterVideoActivity extends BaseToolbarActivity {
    /**
     * Padding in pixels used on both sides of the timeline. On a 1080 px wide screen at density 3
     * this is 168 px, which leaves timelineWidth = 1080 - 2 * 168 = 744 px. The progress animation
     * also starts at this offset.
     */
    public static final int horizontalPadding = BaseUtils.dpToPx(56);
    @BindView(R.id.hsv_effect)
    public HorizontalScrollView mHsvEffect;
    @BindView(R.id.ll_effect_container)
    public LinearLayout mLlEffectContainer;
    @BindView(R.id.glsurfaceview)
    public GlVideoView mSurfaceView;
    @BindView(R.id.layout_surface_view)
    public RelativeLayout mRlVideo;
    @BindView(R.id.btnBack)
    public ImageView btnBack;
    @BindView(R.id.bannerAdView)
    public FrameLayout frameLayout;
    @BindView(R.id.btnfilter)
    public Button filter;
    @BindView(R.id.filter_PlayPause)
    public ImageView filterPlayPause;
    @BindView(R.id.btnPro)
    public ImageView btnPro;
    @BindView(R.id.textSize)
    public TextView textSize;
    @BindView(R.id.textTime)
    public TextView textTime;
    @BindView(R.id.textTimeSelection)
    public TextView textTimeSelection;
    /**
     * The export dialog and its two progress views are created together in showExportDialog. Until
     * then progressBar and progressText are null, and updateExportProgress checks for that.
     */
    public AlertDialog exportDialog;
    public ProgressBar progressBar;
    public TextView progressText;
    public ProgressDialog progressDialog;
    public ValueAnimator progressAnimator;
    /**
     * Stays empty until the filter button is pressed. onDestroy deletes the file only when the
     * path is non-empty.
     */
    public String trimmedPath = "";
    /**
     * Parallel to filterTypes by index: item i is the label for filterTypes[i], and the i-th strip
     * view passes i to its click listener.
     */
    public List<StringHolder2> filterItems = new ArrayList<>();
    public FilterType[] filterTypes;
    public VideoMetadataReader videoMetadata;
    public MediaPlayer mediaPlayer;
    /**
     * Both values are in milliseconds. trimDuration is the previewed and exported length: the
     * whole video, or 10 minutes for anything longer.
     */
    public long videoDuration, trimDuration;
    public int timelineWidth;

    public String videoPath;

    /**
     * timePerPixel is milliseconds per pixel of the whole thumbnail strip. pixelsPerMs is pixels
     * per millisecond of the trimmed selection across timelineWidth.
     */
    public float timePerPixel, pixelsPerMs;

    /**
     * Cache subdirectory that receives extracted thumbnails; onDestroy deletes it.
     */
    public String outputDir;

    public RangeSeekBar3 rangeSeekBar;
    public FrameExtractorThread thumbnailTask;

    /**
     * Passed unchanged to the share screen as the "video_type" extra.
     */
    public int videoType = 5;
    /**
     * Kept so onDestroy can shut down the executor of the last filter request.
     */
    public ThumbnailRequest videoConverter;
    /**
     * Each of the three scroll states, idle, dragging and settling, leads to the same
     * calculateScroll call.
     */
    private final RecyclerView.OnScrollListener mRecyclerEffectSlideListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                calculateScroll();
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                calculateScroll();
            } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                calculateScroll();
            }
        }
    };
    public String tempOutputPath = "", tempImagePath = "";
    // Handler with weak reference to prevent memory leaks
    public final WeakActivityHandler weakHandler = new WeakActivityHandler(this);
    /**
     * Created with the no-argument constructor while the activity is built, so it posts to the
     * thread that constructs the activity. playbackUpdater runs through it.
     */
    public Handler handler = new Handler();
    // Restarts playback and the progress animation once the end of the selection is reached
    public Runnable playbackUpdater = new Runnable() {
        @Override
        public void run() {
            // Polled about once a second, so playback can run up to roughly a second past the end
            // before it is caught. Example: trimDuration 600000 and position 600400 seeks back to
            // 0 and restarts the animation.
            if (mediaPlayer.getCurrentPosition() >= trimDuration) {
                mediaPlayer.seekTo((int) 0L);
                if (progressAnimator != null && progressAnimator.isRunning()) {
                    progressAnimator.cancel();
                }
                startPlaybackAnimation();
            }
            // Reposts itself every 1000 ms. pausePlayback, resumePlayback and onDestroy remove it.
            handler.postDelayed(playbackUpdater, 1000L);
        }
    };

    /**
     * Writes a new .mp4 with a generated "filter_video" name into the project output directory.
     * The source is rendered through the filter currently held by FilterManager, keeping the
     * aspect ratio. FilterRequestListener receives both the output and the source path. The
     * request runs on its own single-thread executor and is stored on the activity so onDestroy
     * can stop it.
     */
    public static void applyFilterToVideo(FilterVideoActivity activity, String path) {
        String outputPath = ProjectConfig.getOutputDirectory(activity) + File.separator +
                FileUtils2.generateFileName("filter_video") + ".mp4";
        ThumbnailRequest converter = new ThumbnailRequest(path, outputPath);
        converter.scaleType = ScaleType.PRESERVE_ASPECT_FIT;
        converter.animator = FilterManager.getInstance().getFilter();
        converter.skipMemoryCache = false;
        converter.skipDiskCache = false;
        converter.crossFade = false;
        converter.listener = new FilterRequestListener(activity, outputPath, path);
        // An executor is created only when the request has none, so an existing one is reused.
        if (converter.executor == null) {
            converter.executor = Executors.newSingleThreadExecutor();
        }
        converter.executor.execute(new ThumbnailRequestTask(converter));
        activity.videoConverter = converter;
    }

    /**
     * Shows an alert only while the activity is alive and when both title and message are non-null
     * and non-empty. Otherwise nothing appears.
     */
    public static void saveImage(FilterVideoActivity context, String title, String message) {
        if (ActivityUtils.isContextAlive(context)) {
            if (title != null && !title.isEmpty() && message != null && !message.isEmpty()) {
                ActivityUtils.showAlertDialog(context, title, message);
            }
        }
    }

    /**
     * Runs SaveMediaTask in the background with ExportErrorCallback for failures and no result
     * callback. Anything thrown while setting the task up is only printed.
     */
    public static void runBackgroundTask(FilterVideoActivity activity) {
        try {
            SaveMediaTask saveMediaTask = new SaveMediaTask(activity);
            ExportErrorCallback errorCallback = new ExportErrorCallback(activity);
            ExecutorTask taskHelper = new ExecutorTask<>();
            taskHelper.backgroundTask = saveMediaTask;
            taskHelper.errorCallback = errorCallback;
            taskHelper.resultCallback = null;
            taskHelper.execute();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Does nothing until the export dialog has created its views. Progress 0 shows an
     * indeterminate bar, since nothing is measurable yet. Any other value, such as 35, shows a
     * determinate bar at 35, and the label gets the value with a "%" suffix.
     */
    public static void updateExportProgress(FilterVideoActivity activity, int progress) {
        if (activity.progressBar != null && activity.progressText != null) {
            activity.progressBar.setProgress(progress);

            if (progress == 0) {
                activity.progressBar.setIndeterminate(true);
            } else {
                activity.progressBar.setIndeterminate(false);
            }

            StringUtils.setTextWithSuffix(progress, "%", activity.progressText);
        }
    }

    /**
     * Closes the export dialog first, which also issues the FFmpeg cancel call when the dialog is
     * still showing. It then has the output file scanned by the media scanner and opens
     * ShareImgActivity with both paths, the orientation, the duration and the video type.
     * Finishing here means Back from the share screen does not return to this editor.
     */
    public static void openShareScreen(FilterVideoActivity activity, String imagePath, String imagePath1) {
        activity.dismissExportDialog();
        try {
            ActivityUtils.scanMediaFile(activity, imagePath);
            Intent i = new Intent(activity, ShareImgActivity.class);
            i.putExtra("img_path", imagePath);
            i.putExtra("img_path1", imagePath1);
            i.putExtra("orientation",
                    activity.getResources().getConfiguration().orientation);
            i.putExtra("video_duration", activity.videoDuration);
            i.putExtra("video_type", activity.videoType);
            i.putExtra("is_from_video", 0);
            activity.startActivity(i);
            activity.finish();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_video;
    }

    @Override
    public void initAfterViews() {
        GlVideoView mSurfaceView = this.mSurfaceView;
        VideoRenderer videoRenderer = new VideoRenderer() {
        };
        GlFilter glFilter = new GlFilter();
        // Set up the GL surface that draws the video through the selected filter
        mSurfaceView.a = new FilterRenderer(glFilter, videoRenderer);
        mSurfaceView.setEGLContextClientVersion(2);
        mSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mSurfaceView.getHolder().setFormat(1);
        mSurfaceView.setRenderer(mSurfaceView.a);
        mSurfaceView.setRenderMode(1);

        // The order of this array is the order of the strip, and index 0 (NONE) is preselected
        // below.
        filterTypes = new FilterType[]{FilterType.NONE, FilterType.INVERT, FilterType.SEPIA,
                FilterType.BLACKANDWHITE, FilterType.TEMPERATURE, FilterType.OVERLAY,
                FilterType.BARRELBLUR, FilterType.POSTERIZE, FilterType.CONTRAST,
                FilterType.GAMMA, FilterType.HUE, FilterType.CROSSPROCESS, FilterType.GRAYSCALE,
                FilterType.CGACOLORSPACE};

        // Each label comes from a string resource looked up by name. NONE and any type without its
        // own case use "filter_none". Every looked-up name must exist, because getIdentifier
        // returns 0 for a missing name and getString(0) throws. Items are appended in array order,
        // which keeps filterItems aligned with filterTypes.
        if (ActivityUtils.isContextAlive(this)) {
            for (int i = 0; i < filterTypes.length; i++) {
                FilterType effect = filterTypes[i];
                StringHolder2 filterHolder = new StringHolder2();
                int id;
                switch (effect) {
                    case BILATERAL:
                        id = getResources().getIdentifier("filter_bilateral",
                                "string", getPackageName());
                        break;
                    case BULGEDISTORTION:
                        id = getResources().getIdentifier("filter_bulgedistortion",
                                "string", getPackageName());
                        break;
                    case GRAYSCALE:
                        id = getResources().getIdentifier("filter_grayscale",
                                "string", getPackageName());
                        break;
                    case HAZE:
                        id = getResources().getIdentifier("filter_haze",
                                "string", getPackageName());
                        break;
                    case INVERT:
                        id = getResources().getIdentifier("filter_invert",
                                "string", getPackageName());
                        break;
                    case MONOCHROME:
                        id = getResources().getIdentifier("filter_monochrome",
                                "string", getPackageName());
                        break;
                    case SEPIA:
                        id = getResources().getIdentifier("filter_sepia",
                                "string", getPackageName());
                        break;
                    case SHARPEN:
                        id = getResources().getIdentifier("filter_sharpen",
                                "string", getPackageName());
                        break;
                    case SPHEREREFRACTION:
                        id = getResources().getIdentifier("filter_sphererefraction",
                                "string", getPackageName());
                        break;
                    case TONECURVE:
                        id = getResources().getIdentifier("filter_tonecurve",
                                "string", getPackageName());
                        break;
                    case VIGNETTE:
                        id = getResources().getIdentifier("filter_vignette",
                                "string", getPackageName());
                        break;
                    case TEMPERATURE:
                        id = getResources().getIdentifier("filter_temperature",
                                "string", getPackageName());
                        break;
                    case CGACOLORSPACE:
                        id = getResources().getIdentifier("filter_cgacolorspace",
                                "string", getPackageName());
                        break;


                    case BLACKANDWHITE:
                        id = getResources().getIdentifier("filter_blackandwhite",
                                "string", getPackageName());
                        break;
                    case OVERLAY:
                        id = getResources().getIdentifier("filter_overlay",
                                "string", getPackageName());
                        break;
                    case BARRELBLUR:
                        id = getResources().getIdentifier("filter_barrelblur",
                                "string", getPackageName());
                        break;
                    case POSTERIZE:
                        id = getResources().getIdentifier("filter_posterize",
                                "string", getPackageName());
                        break;
                    case CONTRAST:
                        id = getResources().getIdentifier("filter_contrast",
                                "string", getPackageName());
                        break;
                    case GAMMA:
                        id = getResources().getIdentifier("filter_gamma",
                                "string", getPackageName());
                        break;


                    case CROSSPROCESS:
                        id = getResources().getIdentifier("filter_crossprocess",
                                "string", getPackageName());
                        break;
                    case HUE:
                        id = getResources().getIdentifier("filter_hue",
                                "string", getPackageName());
                        break;


                    case SKETCH:
                        id = getResources().getIdentifier("filter_sketch",
                                "string", getPackageName());
                        break;

                    case NONE:
                    default:
                        id = getResources().getIdentifier("filter_none",
                                "string", getPackageName());
                        break;
                }
                filterHolder.text = BaseUtils.getAppResources().getString(id);
                filterItems.add(filterHolder);
            }
        }
        // Clearing first means a repeated call rebuilds the strip instead of adding a second copy.
        mLlEffectContainer.removeAllViews();
        for (int i = 0; i < filterItems.size(); i++) {
            final View itemView = LayoutInflater.from(this).inflate(R.layout.item_video_effect, mLlEffectContainer, false);
            TextView textView = itemView.findViewById(R.id.transId);
            ImageView imageView = itemView.findViewById(R.id.stickerThumb);
            LinearLayout relativeLayout = itemView.findViewById(R.id.viewSelected);

            StringHolder2 stringHolder = filterItems.get(i);

            int drawableId;
            // Thumbnails are drawable resources looked up by name. Types without a case, such as
            // POSTERIZE, fall to the default and show the generic "filter" drawable, like NONE.
            switch (filterTypes[i]) {

                case NONE:
                    drawableId = getResources().getIdentifier("filter",
                            "drawable", getPackageName());
                    break;

                case CGACOLORSPACE:
                    drawableId = getResources().getIdentifier("filter_cgacolorspace",
                            "drawable", getPackageName());
                    break;


                case GRAYSCALE:
                    drawableId = getResources().getIdentifier("filter_grayscale",
                            "drawable", getPackageName());
                    break;

                case INVERT:
                    drawableId = getResources().getIdentifier("filter_invert",
                            "drawable", getPackageName());
                    break;

                case SEPIA:
                    drawableId = getResources().getIdentifier("filter_sepia",
                            "drawable", getPackageName());
                    break;

                case BLACKANDWHITE:
                    drawableId = getResources().getIdentifier("filter_blackandwhite",
                            "drawable", getPackageName());
                    break;

                case OVERLAY:
                    drawableId = getResources().getIdentifier("filter_overlay",
                            "drawable", getPackageName());
                    break;
                case BARRELBLUR:
                    drawableId = getResources().getIdentifier("filter_barrelblur",
                            "drawable", getPackageName());
                    break;
                case CONTRAST:
                    drawableId = getResources().getIdentifier("filter_contrast",
                            "drawable", getPackageName());
                    break;
                case GAMMA:
                    drawableId = getResources().getIdentifier("filter_gamma",
                            "drawable", getPackageName());
                    break;


                case CROSSPROCESS:
                    drawableId = getResources().getIdentifier("filter_crossprocess",
                            "drawable", getPackageName());
                    break;
                case HUE:
                    drawableId = getResources().getIdentifier("filter_hue",
                            "drawable", getPackageName());
                    break;
                case TEMPERATURE:
                    drawableId = getResources().getIdentifier("filter_temperature",
                            "drawable", getPackageName());
                    break;


                default:
                    drawableId = getResources().getIdentifier("filter",
                            "drawable", getPackageName());
                    break;
            }
            Glide.with(MarketingVideoMakerApplication.appContext).load(drawableId).into(imageView);

            textView.setText(stringHolder.text);
            // Only the first item starts highlighted. Its type becomes FilterManager's current
            // filter and is applied to the surface, so the preview matches the highlighted item.
            if (i == 0) {
                relativeLayout.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.color_black));
                FilterManager.getInstance().currentFilter = filterTypes[i];
                this.mSurfaceView.setFilter(FilterManager.getInstance().getFilter());
            }
            // The listener receives the index, which it can use against filterTypes and
            // filterItems.
            itemView.setOnClickListener(new EffectItemClickListener(this, i));
            mLlEffectContainer.addView(itemView);
        }
        // The banner is requested only for users without ad-free status and only when its
        // container was bound.
        if (!AppPreferences.getInstance().isAdFree() && frameLayout != null) {
            AdsManager.getInstance().showBannerAd(frameLayout, this, false, AdDisplayMode.BOTH, null);
        }
    }

    private void calculateScroll() {
    }

    /**
     * Animates an integer from horizontalPadding to trimDuration * pixelsPerMs + horizontalPadding
     * over trimDuration milliseconds at constant speed. Because pixelsPerMs = timelineWidth /
     * trimDuration, the end is timelineWidth + horizontalPadding. With 744 px and 168 px padding
     * that is 168 to 912. It needs the duration callback to have set trimDuration and pixelsPerMs.
     */
    public final void startPlaybackAnimation() {
        mediaPlayer.getCurrentPosition();
        // The animation always runs from the start of the selection to its end
        final int animationStartPos = (int) (0L * pixelsPerMs + horizontalPadding);
        final int animationEndPos = (int) ((trimDuration - 0L) * pixelsPerMs + horizontalPadding);

        progressAnimator = ValueAnimator.ofInt(animationStartPos, animationEndPos)
                .setDuration(trimDuration - 0L - 0L);
        progressAnimator.setInterpolator(new LinearInterpolator());
        progressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
            }
        });
        progressAnimator.start();
    }

    /**
     * Acts only while the dialog is showing. After dismissing, it sends the FFmpeg cancel call so
     * an export in progress stops with the dialog. Failures are logged rather than thrown.
     */
    public final void dismissExportDialog() {
        if (exportDialog != null && exportDialog.isShowing()) {
            try {
                exportDialog.dismiss();
                Config.nativeFFmpegCancel(0L);
            } catch (Throwable throwable) {
                ActivityUtils.logException(throwable);
            }
        }
    }

    /**
     * The dialog cannot be cancelled, so Back cannot hide it during export. The progress views it
     * captures are the ones updateExportProgress later writes to. It starts indeterminate until a
     * first nonzero progress arrives.
     */
    public final void showExportDialog() {
        if (ActivityUtils.isContextAlive(this)) {
            try {
                View view = this.getLayoutInflater().inflate(R.layout.dialog_exporting,
                        null);
                progressBar = view.findViewById(R.id.progressBar);
                progressText = view.findViewById(R.id.txtProgress);
                progressBar.setIndeterminate(true);

                AlertDialog.Builder builder = new AlertDialog.Builder(this,
                        R.style.CustomAlertDialogStyle);
                builder.setCancelable(false);
                builder.setView(view);
                exportDialog = builder.show();
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    /**
     * Pauses and swaps the icon only when the player is actually playing, and it stops the
     * end-of-selection poller in that case. The animator is cancelled either way.
     */
    public final void pausePlayback() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            filterPlayPause.setImageResource(com.google.android.exoplayer2.ui.R.drawable.exo_controls_play);
            handler.removeCallbacks(playbackUpdater);
        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
    }

    /**
     * The player continues from its current position, while the animation is always restarted from
     * the start of the selection. Removing before posting keeps exactly one poller running when
     * resume is called repeatedly.
     */
    public final void resumePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
            filterPlayPause.setImageResource(com.google.android.exoplayer2.ui.R.drawable.exo_controls_pause);
        }
        if (progressAnimator != null && progressAnimator.isRunning()) {
            progressAnimator.cancel();
        }
        startPlaybackAnimation();
        handler.removeCallbacks(playbackUpdater);
        handler.post(playbackUpdater);
    }

    @Override
    public void initBeforeLayout() {
        videoPath = getIntent().getStringExtra("videoPath");
        try {
            videoMetadata = new VideoMetadataReader(videoPath);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Screen width minus the padding on both sides; see horizontalPadding for a worked value.
        timelineWidth = BaseUtils.getAppResources().getDisplayMetrics().widthPixels - horizontalPadding * 2;

        ViewConfiguration configuration = ViewConfiguration.get(this);
        configuration.getScaledTouchSlop();
        ObservableOnSubscribe<String> durationSource = new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                String duration = videoMetadata.getDuration();
                emitter.onNext(duration);
                emitter.onComplete();
            }
        };
        // Equivalent to Observable.create(...).subscribeOn(io): the duration is read on an IO
        // thread and, through observeOn below, delivered on the main thread.
        ObservableCreate<String> durationCreate = new ObservableCreate<>(durationSource);
        Scheduler ioScheduler = Schedulers.io();
        Objects.requireNonNull(ioScheduler, "scheduler is null");
        Observable<String> durationObservable = new ObservableSubscribeOn<>(durationCreate, ioScheduler);
        Scheduler mainScheduler = AndroidSchedulers.mainThread();
        Objects.requireNonNull(mainScheduler, "scheduler == null");
        durationObservable.observeOn(mainScheduler).subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registered with the inherited disposables collection, which keeps the
                // subscription with this activity.
                disposables.add(d);
            }

            @Override
            public void onNext(String s) {
                // The duration string is parsed as milliseconds from the reader again, not taken
                // from the emitted value.
                videoDuration = Long.parseLong(videoMetadata.getDuration());
                int initialThumbCount;
                boolean isLongVideo;
                int extractInterval;
                int totalWidth;
                // Ten minutes is 600000 ms. Shorter videos get 600 thumbnails across the timeline
                // width. For longer ones the count grows in proportion: a 25-minute video (1500000
                // ms) gives 2.5 * 600 = 1500 thumbnails. With 744 px the strip is then max(1, 744
                // / 600) * 1500 = 1500 px wide.
                if (videoDuration <= 10 * DateUtils.MINUTE_IN_MILLIS) {
                    initialThumbCount = VideoConstants.MAXIMUM_THUMBS;
                    totalWidth = timelineWidth;
                    isLongVideo = false;
                    extractInterval = initialThumbCount;
                } else {
                    isLongVideo = true;
                    extractInterval = (int) ((videoDuration * 1f / (10f * DateUtils.MINUTE_IN_MILLIS))
                            * VideoConstants.MAXIMUM_THUMBS);
                    totalWidth = Math.max(1, timelineWidth / VideoConstants.MAXIMUM_THUMBS) * extractInterval;
                }
                // A long video's bar spans only the first 10 minutes, and a short one spans the
                // whole video. Both start fully selected, and the selection cannot shrink below
                // 1000 ms.
                if (isLongVideo) {
                    rangeSeekBar = new RangeSeekBar3(FilterVideoActivity.this, 0L,
                            10 * DateUtils.MINUTE_IN_MILLIS);
                    rangeSeekBar.setSelectedMinValue(0L);
                    rangeSeekBar.setSelectedMaxValue(10 * DateUtils.MINUTE_IN_MILLIS);
                } else {
                    rangeSeekBar = new RangeSeekBar3(FilterVideoActivity.this, 0L, videoDuration);
                    rangeSeekBar.setSelectedMinValue(0L);
                    rangeSeekBar.setSelectedMaxValue(videoDuration);
                }

                rangeSeekBar.setMinShootTime(1000L);
                rangeSeekBar.setNotifyWhileDragging(true);

                // Milliseconds per pixel of the whole strip. A 5-minute video over 744 px gives
                // 300000 / 744, about 403.2 ms per pixel. The 25-minute example gives 1500000 /
                // 1500 = 1000.
                timePerPixel = videoDuration * 1f / totalWidth * 1f;

                outputDir = getCacheDir().getAbsolutePath() + File.separator + "filter_thumbnails";
                // Integer division with a floor of 1. With 744 px and 600 thumbnails each is 1 px
                // wide, and a timeline narrower than 600 px still gets 1 px.
                int thumbWidth = Math.max(1, timelineWidth / VideoConstants.MAXIMUM_THUMBS);
                int thumbHeight = BaseUtils.dpToPx(62);
                // Thumbnails are extracted only when a thumbnail directory is known. Otherwise the
                // timeline has no frames.
                if (outputDir != null && !outputDir.isEmpty()) {
                    // Extracts extractInterval frames across the whole video, from 0 to
                    // videoDuration. They are sized thumbWidth by 62 dp and written to outputDir,
                    // and the thread reports through weakHandler.
                    thumbnailTask = new FrameExtractorThread(
                            thumbWidth, thumbHeight,
                            weakHandler, videoPath,
                            outputDir, 0L,
                            videoDuration, extractInterval
                    );
                    thumbnailTask.start();
                }

                // Matches the range bar: at most the first 10 minutes are previewed and exported.
                if (isLongVideo) {
                    trimDuration = 10 * DateUtils.MINUTE_IN_MILLIS;
                } else {
                    trimDuration = videoDuration;
                }

                // Float division. A zero-length video yields Infinity instead of throwing. With
                // 744 px and 300000 ms this is about 0.00248 px per ms.
                pixelsPerMs = timelineWidth * 1f / (trimDuration - 0L);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                finish();
            }

            @Override
            public void onComplete() {
            }
        });


    }

    @OnClick({R.id.btnfilter, R.id.filter_PlayPause, R.id.btnBack, R.id.btnPro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnPro:
                if (ActivityUtils.isContextAlive(FilterVideoActivity.this)) {
                    Intent in = new Intent(this, BaseFragmentActivity.class);
                    in.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(in);
                }
                break;
            case R.id.btnfilter:
                // The dialog is shown and playback paused before trimming starts. The trim writes
                // a new generated "trim_video" file in the output directory, covering 0 up to
                // trimDuration. VideoTrimTask is the emitter source, so the trim runs on an IO
                // thread and its result reaches FilterVideoSubscriber, created with 1, on the main
                // thread.
                showExportDialog();
                pausePlayback();
                trimmedPath = ProjectConfig.getOutputDirectory(this) +
                        File.separator + FileUtils2.generateFileName("trim_video") + ".mp4";
                // Divided as a double, so the end keeps its fraction of a second. 12,345 ms
                // becomes 12.345.
                double trimEndSeconds = trimDuration / 1000.0;
                VideoTrimTask trimTask = new VideoTrimTask(0L,
                        trimEndSeconds,
                        videoPath,
                        trimmedPath);
                ObservableCreate trimCreate = new ObservableCreate<>(trimTask);
                Scheduler ioScheduler = Schedulers.io();
                Objects.requireNonNull(ioScheduler, "scheduler is null");
                Observable trimObservable = new ObservableSubscribeOn<>(trimCreate, ioScheduler);
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                Objects.requireNonNull(mainScheduler, "scheduler == null");
                trimObservable.observeOn(mainScheduler)
                        .subscribe(new FilterVideoSubscriber(this, 1));
                // The effect strip is made visible as soon as the trim has been started.
                mHsvEffect.setVisibility(View.VISIBLE);
                break;
            case R.id.filter_PlayPause:
                if (mediaPlayer.isPlaying()) {
                    pausePlayback();
                } else {
                    resumePlayback();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        ActivityUtils.dismissDialog();
        dismissExportDialog();
        FilterManager.getInstance().currentFilter = FilterType.NONE;
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (videoConverter != null) {
            // The shutdownNow call is made on an executor in every case, creating one first when
            // the request has none.
            if (videoConverter.executor == null) {
                videoConverter.executor = Executors.newSingleThreadExecutor();
            }
            videoConverter.executor.shutdownNow();
        }
        if (videoMetadata != null) {
            MediaMetadataRetriever retriever = videoMetadata.retriever;
            if (retriever != null) {
                try {
                    // release is declared to throw IOException here. Such a failure is rethrown
                    // unchecked and stops the rest of this teardown.
                    retriever.release();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        // Thumbnail extraction is told to stop, and pending handler messages are dropped, before
        // the thumbnail directory is deleted.
        if (thumbnailTask != null && thumbnailTask.frameCollector != null) {
            thumbnailTask.frameCollector.cancelled = true;
        }
        weakHandler.removeCallbacksAndMessages(null);
        handler.removeCallbacksAndMessages(null);
        // Both the thumbnail directory and the trimmed intermediate file are deleted only when
        // their paths were set.
        if (outputDir != null && !outputDir.isEmpty()) {
            FileUtils2.delete(outputDir);
        }
        if (trimmedPath != null && !trimmedPath.isEmpty()) {
            FileUtils2.delete(trimmedPath);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AppPreferences.getInstance().isAdFree()) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        pausePlayback();
    }

    /**
     * Holds the activity only weakly. handleMessage first fetches it and drops the message when
     * the activity has already been collected.
     */
    public static class WeakActivityHandler extends Handler {
        public final WeakReference<FilterVideoActivity> activityRef;

        public WeakActivityHandler(FilterVideoActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FilterVideoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
        }
    }

    private static class VideoConstants {
        /**
         * Number of thumbnails across the timeline for up to 10 minutes of video. It is also the
         * divisor for thumbnail width.
         */
        static final int MAXIMUM_THUMBS = 600;
    }

    /** The filter export in progress (MultiTypeHandler kind 24's composer request). */
    public unnamed.ImageRequest2 filterTask;

    /** MultiTypeHandler kind 24's name for the exporting dialog. */
    public void showProgressDialog() {
        // Uses the same dialog and progress fields that updateExportProgress fills.
        showExportDialog();
    }

    /** SwitchRunnable kind 9's name: the prepared preview player starts. */
    public void onPlayerReady() {
        // Starts the player, the progress animation and the end-of-selection poller together.
        resumePlayback();
    }
}
