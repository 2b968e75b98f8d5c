package com.ui.videoeditor.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ui.activity.BaseFragmentActivity;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.MyCardViewNew;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import unnamed.AlertDialogCompat;
import unnamed.AlertDialogFragment;
import unnamed.AppConstants;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.ClipTransition;
import unnamed.CountDownTimerHelper;
import unnamed.DataSource;
import unnamed.DesignData;
import unnamed.DesignUpdateListener;
import unnamed.DirectionTransition;
import unnamed.FadeTransition;
import unnamed.FileUtils;
import unnamed.FramePickerDialog;
import unnamed.GlideImageLoader;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.LoadCallback;
import unnamed.LoadException;
import unnamed.MediaSlide;
import unnamed.PreviewStateListener;
import unnamed.SelectImageRunnable;
import unnamed.SlidePreviewListener;
import unnamed.SlideShowJson;
import unnamed.StringUtils;
import unnamed.StyleTransition;
import unnamed.TransitionRestartListener;
import unnamed.TransitionTheme;
import unnamed.VideoPreviewManager;

public class VideoEditorNewTransitionActivity extends BaseActivity
        implements View.OnClickListener, TabLayout.OnTabSelectedListener,
        SeekBar.OnSeekBarChangeListener, SlidePreviewListener, Player.Listener,
        MyCardViewNew.CardListener, FramePickerDialog.FrameSelectListener,
        DesignUpdateListener, PreviewStateListener {

    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();

    /**
     * Last playback position in milliseconds.
     */
    public static long sPlaybackPositionMs = 0L;
    /**
     * -1 means nothing is selected. Like sPlaybackPositionMs, it is static and shared across
     * instances.
     */
    public static int selectedIndex = -1;

    public ImageLoader imageLoader;
    public AppSettings appSettings;
    public TextView totalTimeText;
    public float sampleWidth;
    public float sampleHeight;
    public HorizontalThumbnailListView thumbnailList;
    public float delayTimeSec;
    public float transitionTimeSec;
    public float videoDurationSec;
    public int previewWidth;
    public int previewHeight;
    public int durationFraction;
    public float durationScale;
    public CountDownTimerHelper countDownTimer;
    public ObjectAnimator scaleAnimator;
    public AlertDialogCompat adHelper;
    public SimpleExoPlayer player;
    public ObjectAnimator blinkAnimator;
    public PlayerView playerView;
    public ObjectAnimator pulseAnimator;
    public ProgressDialog progressDialog;
    public TabLayout tabLayout;
    public Gson gson;
    public TextView titleText;
    public ImageView actionIcon;
    public FrameLayout containerLayout;
    public TextView currentTimeText;
    public LinearLayout bottomLayout;
    public ImageView repeatButton;
    public LinearLayout controlsLayout;
    public ProgressBar progressBar;
    public RelativeLayout topBar;
    public Runnable pendingRunnable;
    public MyCardViewNew cardView;
    public ImageView frameImage;
    public int selectedTabPosition;
    public LinearLayout toolbarLayout;
    public LinearLayout errorLayout;
    public SeekBar seekBar;
    public TextView timeText;
    public ImageView musicIcon;
    public IEPreviewView previewView;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public float videoAspectX;
    public float videoAspectY;
    public float displayAspectX;
    public float displayAspectY;
    public float musicDurationSec;
    public String musicFilePath;
    public String frameFilePath;
    public boolean isCancelled;
    public SlideShowJson project;
    public int reEditId;
    public boolean isZoomChecked;
    public float zoomValue;
    public int zoomType;
    public String exportFilePath;
    public ArrayList<TransitionTheme> transitionItems;
    public long durationMs;
    public ArrayList<ClipTransition> clipList;
    public ArrayList<DesignData> imageItems;
    public float playbackRatio;
    public AnimatorSet animatorSet;
    public AnimatorSet pulseAnimatorSet;
    public boolean fromMyDesign;
    public boolean isPreviewReady;
    public boolean hasShownMediaSelectionDialog;
    public int lastProgress;
    public int editPosition;
    public String audioUrl;
    public String effectName;
    public boolean canNavigate;
    public int lastEffectId;
    public HorizontalThumbnailListView.ThumbnailListener thumbnailListener;

    @Override
    public void onPreviewError() {
        try {
            dismissProgressDialog();
            errorLayout.setVisibility(View.VISIBLE);
            topBar.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);

            // The player is released and nulled so later null checks skip the dead instance.
            if (player != null) {
                player.stop();
                player.release();
                player = null;
            }
            // The dialog is shown only while the activity context is alive.
            if (AppUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                AlertDialogFragment errorDialog = AlertDialogFragment.newInstance(
                        getString(com.digitalmarketing.slideshowmaker.R.string.oops_text),
                        getString(com.digitalmarketing.slideshowmaker.R.string.something_went_wrong_text),
                        getString(com.digitalmarketing.slideshowmaker.R.string.ok), "");
                errorDialog.listener = new TransitionRestartListener(this);
                Dialog dialog = errorDialog.createDialog(VideoEditorNewTransitionActivity.this);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateJson(DesignData designData) {
        if (designData != null) {
            StringUtils.newBuilder("[updateJson] tempUniqueId:").append(designData.getTemp_unique_Id()).toString();

            if (project != null
                    && project.getImageSequence() != null
                    && project.getImageSequence().size() > 0) {
                for (DesignData data : project.getImageSequence()) {
                    StringUtils.newBuilder("[updateJson] getTemp_unique_Id:").append(data.getTemp_unique_Id()).toString();

                    // Only the first slide with a matching temp unique id is updated. A design
                    // with a null id matches nothing.
                    if (data.getTemp_unique_Id() != null
                            && data.getTemp_unique_Id().equals(designData.getTemp_unique_Id())) {
                        data.setAllValue(designData);
                        designData.toString();
                        break;
                    }
                }
            }

            if (project != null) {
                // The image list is rebuilt from the project sequence, so the edited sample image
                // replaces the old path.
                imagePaths.clear();
                for (DesignData data : project.getImageSequence()) {
                    imagePaths.add(FileUtils.getFilePath(data.getSampleImg()));
                }
                VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
                // The manager is stopped and cleared, and durationMs is zeroed, before
                // updateTotalDuration adds the slides again. Without this, slides and duration
                // would stack on top of the old ones.
                previewManager.stop();
                previewManager.clearSlides();
                durationMs = 0L;
                thumbnailList.clear();
                updateTotalDuration();
                initPreviewState();
                updateMusicViews();
                previewManager.initialize();
                previewManager.attachPreview(previewView, previewWidth, previewHeight);
                previewManager.prepare(previewWidth, previewHeight, new LoadCallback() {
                    @Override
                    public void onStart() {
                        VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
                        previewManager.setSurfaceSize(previewWidth, previewHeight);
                        // The position is restored from playbackRatio. For example, a ratio of 0.5
                        // over 8000 ms gives 4000 ms, shown as "00:04". Minutes are not wrapped,
                        // so 61 minutes shows as "61".
                        long currentPositionMs = (long) (playbackRatio * durationMs);
                        // Seeks by the manager's own duration, while the seek bar and the labels
                        // use durationMs.
                        previewManager.seekTo((long) (previewManager.getDuration() * playbackRatio));
                        thumbnailList.scrollTo(thumbnailList.currentPosition);
                        seekBar.setProgress((int) currentPositionMs);
                        sPlaybackPositionMs = currentPositionMs;
                        long minutes = currentPositionMs / 60000L;
                        long seconds = currentPositionMs / 1000L % 60L;
                        timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                        currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                        refreshTransitionPositions();
                        onPreviewReady();
                    }

                    @Override
                    public void onFinish() {
                        // Does the same restore as onStart, so the position and labels are right
                        // whichever callback the manager calls.
                        long currentPositionMs = (long) (playbackRatio * durationMs);
                        VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
                        previewManager.seekTo((long) (previewManager.getDuration() * playbackRatio));
                        thumbnailList.scrollTo(thumbnailList.currentPosition);
                        seekBar.setProgress((int) currentPositionMs);
                        sPlaybackPositionMs = currentPositionMs;
                        long minutes = currentPositionMs / 60000L;
                        long seconds = currentPositionMs / 1000L % 60L;
                        timeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                        currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                        refreshTransitionPositions();
                        onPreviewReady();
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
            // The loop does not stop at the first hit, so duplicate ids resolve to the last index.
            // The id is unboxed, so a null id throws.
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
        if (imageItems != null
                && project != null
                && project.getImageSequence() != null
                && project.getImageSequence().size() > 0) {
            // The list is refreshed from the project each time, so the position indexes the
            // current sequence.
            imageItems.clear();
            imageItems.addAll(project.getImageSequence());
            final DesignData designData;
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
                // 0 is sent when the slide has no temp unique id.
                bundle.putInt("selected_json_id", 0);
            }
            bundle.putInt("re_edit_id", reEditId);
            bundle.putSerializable("main_json", project);
            intent.putExtra("bundle", bundle);
            // 1190 is the request code this activity uses for the editor result.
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
    public void onItemSelected(int position) {

    }

    @Override
    public void onLoadingStarted() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void dismissProgressDialog() {
        // Dismissal is skipped once the activity is no longer alive.
        if (AppUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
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
        // Adds to durationMs rather than resetting it, so callers must zero durationMs and clear
        // the preview slides first, or slides and time are counted twice. Missing files add
        // nothing.
        for (int i = 0; i < imagePaths.size(); i++) {
            File file = new File(imagePaths.get(i));
            if (file.exists()) {
                // Every slide but the last also carries the transition into the next one. For
                // example, 3 images with a 2 s delay and a 1 s transition give 3000 + 3000 + 2000
                // = 8000 ms.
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

        // Skipped when no image file exists, so durationFraction and durationScale keep their old
        // values, and the division below never sees an empty list, because a nonzero total needs
        // at least one image.
        if (durationMs != 0) {
            String valueOf = Float.toString(durationMs / 1000f);
            // Takes the digits after the decimal point of the total in seconds. For example, 8500
            // ms gives "8.5" and so 5, while 8000 ms gives "8.0" and so 0.
            durationFraction = Integer.parseInt(
                    valueOf.substring(valueOf.indexOf(".") + 1, valueOf.length()));
            totalTimeText.setText(
                    String.format(Locale.getDefault(), "%02d:%02d",
                            Long.valueOf(durationMs / 60000L),
                            Long.valueOf(durationMs / 1000L % 60L)));
            // Integer division. For example, a fraction of 5 over 3 images gives 1, and so a scale
            // of 0.01.
            int size = durationFraction / imagePaths.size();
            float ratio = (size / 100f);
            durationScale = ratio;

            if (durationMs != 0 && seekBar != null) {
                // The seek bar works in milliseconds, so its progress and durationMs share one
                // unit.
                seekBar.setMax((int) durationMs);
            }
        }
    }

    public final void updateMusicViews() {
        // The music icon and repeat button are hidden when no music path is set.
        if (musicFilePath != null && musicFilePath.length() > 0) {
            prepareAudio();
        } else {
            musicIcon.setVisibility(View.GONE);
            repeatButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onReload() {
        // Resets, then refreshes, so the preview is rebuilt from a clean state.
        resetPreview();
        refreshPreview();
    }

    public final void initPlayer() {
        if (player != null) {
            player.clearMediaItems();
            player.stop();
            player = null;
        }

        player = new SimpleExoPlayer.Builder(this).build();
        player.addListener(this);
        // Preview audio loops for the whole session.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);

        playerView.setPlayer(player);
    }

    /**
     * Applies the selected frame overlay, or clears it when the path is empty,
     * and stores the choice in the project.
     */
    @Override
    public void onFrameSelected(String framePath, int frameType) {
        frameFilePath = framePath;
        // A null or empty path takes the else branch, which clears the frame and stores "" and
        // type 0.
        if (frameImage != null && framePath != null && framePath.length() > 0) {
            try {
                if (project != null) {
                    project.setFrameFilePath(frameFilePath);
                    AppSettings.getInstance().frameType = frameType;
                    AppSettings.getInstance().framePath = framePath;
                    saveProject();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            ((GlideImageLoader) imageLoader).loadImage(frameImage, frameFilePath,
                    new ImageLoadListener() {
                        @Override
                        public boolean onLoadFailed(LoadException e, Object model, ImageTarget target,
                                                    boolean isFirstResource) {
                            // A failed load blanks and hides the frame view.
                            frameImage.setImageResource(0);
                            frameImage.setVisibility(View.INVISIBLE);
                            // Returning false does not mark the failure as handled by this
                            // listener.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, ImageTarget target,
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
                    AppSettings.getInstance().frameType = 0;
                    AppSettings.getInstance().framePath = "";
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
        if (project != null) {
            project.setWidth(sampleWidth);
            project.setHeight(sampleHeight);
            String uniqueId;
            if (project.getUniqueId() != null && project.getUniqueId().length() > 0) {
                uniqueId = project.getUniqueId();
            } else {
                // Projects without an id get one formatted from the current time.
                Date date = new Date();
                uniqueId = AppUtils.UNIQUE_ID_FORMAT.format(date);
            }
            project.setUniqueId(uniqueId);
            if (project.getReEdit_Id() != null) {
                reEditId = project.getReEdit_Id();
            } else {
                // -1 marks a project that is not being re-edited.
                reEditId = -1;
            }
            if (project.getVideoDuration() != null) {
                // Integer division, so the duration is cut to whole seconds. For example, 12500 ms
                // gives 12.
                videoDurationSec = project.getVideoDurationInMillis() / 1000L;
            }
            if (imagePaths != null) {
                if (project.getImageSequence() != null) {
                    getGson().toJson(project.getImageSequence());
                    // Paths are appended without clearing imagePaths first, so running this twice
                    // on one list duplicates every image.
                    for (DesignData designData : project.getImageSequence()) {
                        imagePaths.add(FileUtils.getFilePath(designData.getSampleImg()));
                        FileUtils.getFilePath(designData.getSampleImg());
                    }
                    appSettings.imagePaths = imagePaths;
                    if (openSelectedImage) {
                        int position = editPosition;
                        try {
                            runOnUiThread(new SelectImageRunnable(this, position));
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                // Adds one placeholder clip per image, with -1 and an empty name meaning no
                // transition. add(i, ...) needs clipList to already hold at least i entries.
                for (int i = 0; i < imagePaths.size(); i++) {
                    clipList.add(i, new ClipTransition(Integer.valueOf(i), -1, "", false));
                }
            }
            // Non-positive or missing values leave the current delay unchanged. The same holds for
            // the transition time below.
            if (project.getDelayTimeInSec() != null && project.getDelayTimeInSec() > 0.0F) {
                StringUtils.newBuilder("[initSlideShow] getDelayTimeInSec").append(project.getDelayTimeInSec()).toString();
                appSettings.delayTime = project.getDelayTimeInSec();
                delayTimeSec = project.getDelayTimeInSec();
            }
            if (project.getTransitionTimeInSec() != null && project.getTransitionTimeInSec() > 0.0F) {
                StringUtils.newBuilder("[initSlideShow] getTransitionTimeInSec:").append(project.getTransitionTimeInSec()).toString();
                appSettings.transitionTime = project.getTransitionTimeInSec();
                transitionTimeSec = project.getTransitionTimeInSec();
            }
            // Both aspect values are needed. The same values set the video ratio, the display
            // ratio and the shared settings, and then the layout and output size are recomputed.
            if (project.getVideoAspectX() != null && project.getVideoAspectY() != null) {
                videoAspectX = project.getVideoAspectX();
                videoAspectY = project.getVideoAspectY();
                AppSettings settings = AppSettings.getInstance();
                settings.aspectX = videoAspectX;
                settings.aspectY = videoAspectY;
                displayAspectX = videoAspectX;
                displayAspectY = videoAspectY;
                applyAspectRatio();
                computeOutputSize();
            }
            // The stored frame is re-applied through onFrameSelected, which also saves the project
            // again.
            if (project.getFrameFilePath() != null && project.getFrameFilePath().length() > 0) {
                frameFilePath = project.getFrameFilePath();
                onFrameSelected(frameFilePath, AppSettings.getInstance().frameType);
            }
            if (project.getMusicFilePath() != null && project.getMusicFilePath().length() > 0) {
                musicFilePath = project.getMusicFilePath();
                if (project.getMusicDurationInSec() == null) {
                    // The parsed duration is treated as milliseconds and converted to seconds,
                    // then stored so later loads skip the lookup.
                    musicDurationSec = Float.parseFloat(getMediaDuration(musicFilePath));
                    musicDurationSec = musicDurationSec / 1000.0F;
                    project.setMusicDurationInSec(musicDurationSec);
                }
                applyMusic(project.getMusicFilePath(), project.getMusicFileTitle(),
                        project.getMusicDurationInSec(), false);
            }
            // The activity zoom fields change only for a non-zero zoom type, but the shared
            // settings below are always overwritten from the project.
            if (project.getCurrZoomType() != 0) {
                isZoomChecked = project.isZoomChecked();
                zoomValue = project.getZoomValue();
                zoomType = project.getCurrZoomType();
            }
            appSettings.zoomValue = project.getZoomValue();
            appSettings.savedZoomValue = project.getZoomValue();
            appSettings.zoomChecked = project.isZoomChecked();
            appSettings.zoomType = project.getCurrZoomType();
            appSettings.savedZoomType = project.getCurrZoomType();
        }
    }

    /**
     * Re-applies the effect stored in the project. Types 0 to 2 pick an enum constant by its
     * name; type 3 looks the transition up by id; any other type applies "NONE".
     */
    public final void restoreEffect() {
        try {
            if (project != null && project.getEffectType() != null && transitionItems != null) {
                int type = project.getEffectType();
                int defaultIndex = 0;
                switch (type) {
                    case 0: {
                        "[initSlideShow]:id1 ".concat(String.valueOf(project.getEffectId()));
                        ArrayList<FadeTransition> fadeList = new ArrayList<>(Arrays.asList(FadeTransition.values()));
                        int fadeIndex = defaultIndex;
                        if (project.getEffectName() != null && project.getEffectName().length() > 0) {
                            // valueOf throws IllegalArgumentException for an unknown name. The
                            // catch below then skips both the effect and buildTransitionList.
                            fadeIndex = FadeTransition.valueOf(project.getEffectName()).ordinal();
                        }
                        applyTransitionItem(new MediaSlide(fadeList.get(fadeIndex)), project.getEffectId(), project.getEffectName());
                        break;
                    }
                    case 1: {
                        "[initSlideShow]:id2 ".concat(String.valueOf(project.getEffectId()));
                        ArrayList<DirectionTransition> directionList = new ArrayList<>(Arrays.asList(DirectionTransition.values()));
                        int directionIndex = defaultIndex;
                        if (project.getEffectName() != null && project.getEffectName().length() > 0) {
                            directionIndex = DirectionTransition.valueOf(project.getEffectName()).ordinal();
                        }
                        applyTransitionItem(new MediaSlide(directionList.get(directionIndex)), project.getEffectId(), project.getEffectName());
                        break;
                    }
                    case 2: {
                        "[initSlideShow]:id3 ".concat(String.valueOf(project.getEffectId()));
                        ArrayList<StyleTransition> styleList = new ArrayList<>(Arrays.asList(StyleTransition.values()));
                        int styleIndex = defaultIndex;
                        if (project.getEffectName() != null && project.getEffectName().length() > 0) {
                            styleIndex = StyleTransition.valueOf(project.getEffectName()).ordinal();
                        }
                        applyTransitionItem(new MediaSlide(styleList.get(styleIndex)), project.getEffectId(), project.getEffectName());
                        break;
                    }
                    case 3: {
                        "[initSlideShow]:id4 ".concat(String.valueOf(project.getEffectId()));
                        ArrayList<TransitionTheme> themeList = transitionItems;
                        // With no stored id, or with -1, case 3 applies nothing, but the list is
                        // still rebuilt.
                        if (project.getEffectId() != null && project.getEffectId().intValue() != -1) {
                            int themeIndex = findTransitionIndex(project.getEffectId());
                            if (themeIndex != -1) {
                                if (clipList != null && clipList.size() > 0) {
                                    clipList.size();
                                    // Every clip gets the same transition from the stored id.
                                    for (int j = 0; j < clipList.size(); j++) {
                                        clipList.set(j, new ClipTransition(Integer.valueOf(j),
                                                transitionItems.get(themeIndex).getTransitionId().intValue(),
                                                transitionItems.get(themeIndex).getTransitionName(),
                                                true));
                                    }
                                }
                                applyTransitionItem(new MediaSlide(themeList.get(themeIndex), false),
                                        transitionItems.get(themeIndex).getTransitionId(),
                                        transitionItems.get(themeIndex).getTransitionName());
                            } else {
                                // When the stored id is not in transitionItems, the clips are
                                // reset to no transition and the first StyleTransition is applied
                                // as "NONE" with id 1.
                                if (clipList != null && clipList.size() > 0) {
                                    clipList.size();
                                    for (int k = 0; k < clipList.size(); k++) {
                                        clipList.set(k, new ClipTransition(Integer.valueOf(k), -1, "", false));
                                    }
                                }
                                ArrayList<StyleTransition> styleList = new ArrayList<>(Arrays.asList(StyleTransition.values()));
                                applyTransitionItem(new MediaSlide(styleList.get(0)), 1, "NONE");
                            }
                        }
                        break;
                    }
                    default: {
                        ArrayList<StyleTransition> styleList = new ArrayList<>(Arrays.asList(StyleTransition.values()));
                        applyTransitionItem(new MediaSlide(styleList.get(0)), 1, "NONE");
                        break;
                    }
                }
                // Runs after any case that does not throw, so the list reflects the effect just
                // applied.
                buildTransitionList();
            }
        } catch (IllegalArgumentException exception) {
            exception.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
