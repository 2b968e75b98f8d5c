package com.ui.videoeditor.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.MyCardViewNew;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import unnamed.AlertDialogCompat;
import unnamed.AlertDialogFragment;
import unnamed.AppConfig;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BackgroundSelectionListener;
import unnamed.BaseActivity;
import unnamed.ClipTransition;
import unnamed.DesignData;
import unnamed.DialogButtonListener;
import unnamed.FileUtils;
import unnamed.FragmentManager;
import unnamed.LoadCallback;
import unnamed.MediaSlide;
import unnamed.OptionsDialog;
import unnamed.ProgressListener;
import unnamed.RatioFragment;
import unnamed.SlideShowJson;
import unnamed.ToolbarCallback;
import unnamed.TransitionTheme;
import unnamed.VideoPreviewManager;

// Transition selection and reset, aspect ratio and preview sizing, music track
// handling, the exit confirmation, and two background tasks that export the
// project and save a sample image.
public class VideoEditorNewTransitionActivity extends BaseActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener, BackgroundSelectionListener, Player.Listener,
        MyCardViewNew.CardListener, OptionsDialog.OptionsListener, ToolbarCallback, ProgressListener {
    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
    /**
     * Static, so the playback position is shared across instances of this activity until exit
     * resets it.
     */
    public static long sPlaybackPositionMs = 0L;
    public static int sLastSelectedPosition = -1;
    public AppSettings editOptions;
    public float previewScale;
    public HorizontalThumbnailListView thumbnailList;
    public float baseScale;
    public int previewWidth;
    public int previewHeight;
    public int thumbnailIndex;
    public AlertDialogCompat exitDialog;
    public ObjectAnimator showAnimator;
    public SimpleExoPlayer player;
    public ObjectAnimator hideAnimator;
    public ProgressDialog progressDialog;
    public TabLayout tabLayout;
    public Gson gson;
    public TextView titleText;
    public ImageView previewImage;
    public FrameLayout previewContainer;
    public TextView currentTimeText;
    public LinearLayout bottomLayout;
    public ImageView repeatButton;
    public AlertDialogCompat confirmDialog;
    public LinearLayout toolbarLayout;
    public RelativeLayout rootLayout;
    public Handler uiHandler;
    public RelativeLayout previewLayout;
    public Runnable progressRunnable;
    public AlertDialogCompat warningDialog;
    public int transitionPosition;
    public LinearLayout controlsLayout;
    public int clipPosition;
    public SeekBar seekBar;
    public TextView timeText2;
    public ImageView actionIcon;
    public ImageView musicIcon;
    public IEPreviewView previewView;
    public int selectedIndex = -1;
    public float aspectWidth;
    public float aspectHeight;
    public float displayAspectX;
    public float displayAspectY;
    public int audioState;
    public float musicDurationSec;
    public String musicFilePath;
    public boolean audioLoaded;
    public MediaMetadataRetriever metadataRetriever;
    public boolean isPreviewReady;
    public SlideShowJson project;
    public int reEditId;
    public int selectedItemPosition;
    public String inputVideoPath;
    public ArrayList<TransitionTheme> transitionItems;
    public long durationMs;
    public ArrayList<ClipTransition> clipList;
    public float playbackRatio;
    public AnimatorSet hideAnimatorSet;
    public boolean isPaused;
    public int lastEffectId;
    public String effectName;
    public String currentTitle;
    public boolean isAudioEnabled;
    public int currentIndex;
    public HorizontalThumbnailListView.ThumbnailListener thumbnailListener;

    public final void resetTransitionsToNone() {
        try {
            pausePlayback();
            if (clipList == null || clipList.size() == 0 || project == null) {
                return;
            }
            int count = thumbnailList.getImageGroupList().size();
            // Assumes clipList holds at least as many entries as there are image groups. set()
            // throws otherwise, and the catch below swallows it after some clips have already been
            // changed.
            for (int i = 0; i < thumbnailList.getImageGroupList().size(); i++) {
                clipList.set(i, new ClipTransition(i, -1, "", false));
                VideoPreviewManager manager = VideoPreviewManager.Holder.INSTANCE;
                Objects.requireNonNull(manager);
                // Only clips the preview manager actually holds lose their transition; indices
                // past its list are skipped.
                if (i >= 0 && i <= manager.clips.size() - 1) {
                    manager.clips.get(i).removeTransition();
                }
                Objects.requireNonNull(thumbnailList.getImageGroupList().get(i));
            }
            java.lang.String message = "setNoneThemeToAllImages:mClipList " + clipList;
            // Records "no transition" in the project as type 2, name "NONE" and id 0 before
            // saving.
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

    @Override
    public void onAspectRatioSelected(float aspectX, float aspectY, int ratioId) {
        // Picking the ratio that is already selected skips all the resizing below; the ratio list
        // is still scrolled to the selection.
        if (project != null && project.getSelectedRatioId() != ratioId) {
            // A 0:0 ratio means "use the display aspect" taken from displayAspectX and
            // displayAspectY.
            if (aspectX == 0 && aspectY == 0) {
                editOptions.aspectWidth = displayAspectX;
                editOptions.aspectHeight = displayAspectY;
                project.setVideoAspectX(displayAspectX);
                project.setVideoAspectY(displayAspectY);
            } else {
                editOptions.aspectWidth = aspectX;
                editOptions.aspectHeight = aspectY;
                project.setVideoAspectX(aspectX);
                project.setVideoAspectY(aspectY);
            }
            AppConfig.selectedRatioId = ratioId;
            editOptions.getAspectRatio();
            aspectWidth = editOptions.getAspectRatio().x;
            aspectHeight = editOptions.getAspectRatio().y;
            try {
                project.setSelectedRatioId(ratioId);
                saveProject();
            } catch (java.lang.Throwable t) {
                t.printStackTrace();
            }
            applyAspectRatio();
            computeOutputSize();
            VideoPreviewManager.Holder.INSTANCE.pauseSurface();
            VideoPreviewManager.Holder.INSTANCE.seekTo();
            // The total duration is cleared before the thumbnails are refreshed and the duration
            // recomputed.
            durationMs = 0;
            thumbnailList.refresh();
            updateTotalDuration();
            updateMusicViews();
            updateTimeline();
            // Sets the preview up once, after it has been laid out at its new size.
            boolean[] previewResizeLatch = new boolean[]{false};
            previewView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener stays registered on the view tree, so this flag alone keeps
                    // later layout passes from attaching and preparing the preview again. Each
                    // ratio change adds one more such listener.
                    if (!previewResizeLatch[0]) {
                        previewResizeLatch[0] = true;
                        VideoPreviewManager.Holder.INSTANCE.applyTransitions();
                        VideoPreviewManager.Holder.INSTANCE.attachPreview(previewView, VideoEditorNewTransitionActivity.this.previewWidth, VideoEditorNewTransitionActivity.this.previewHeight);
                        VideoPreviewManager.Holder.INSTANCE.prepare(previewWidth, previewHeight, new LoadCallback() {
                            @Override
                            public void onStart() {
                                if (seekBar != null && timeText2 != null) {
                                    java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
                                    VideoPreviewManager.Holder.INSTANCE.resize(previewWidth, previewHeight);
                                    // The seek bar and labels use durationMs scaled by
                                    // playbackRatio. The player position is scaled from the
                                    // manager's own duration, so the two agree only when those
                                    // durations match.
                                    long s1 = (long)((float)durationMs * playbackRatio);
                                    VideoPreviewManager.Holder.INSTANCE.setPosition(
                                        (long)((float)VideoPreviewManager.Holder.INSTANCE.getDuration() * playbackRatio)
                                    );
                                    thumbnailList.selectPosition(thumbnailList.selectedPosition);
                                    seekBar.setProgress((int) s1);
                                    sPlaybackPositionMs = s1;
                                    // Minutes are not wrapped into hours: 125000 ms shows "02:05",
                                    // and 3725000 ms shows "62:05".
                                    timeText2.setText(String.format(
                                        java.util.Locale.getDefault(),
                                        "%02d:%02d",
                                        s1 / 60000L,
                                        s1 / 1000L % 60L));
                                    currentTimeText.setText(String.format(java.util.Locale.getDefault(), "%02d:%02d", s1 / 60000L, s1 / 1000L % 60L));
                                    refreshTransitionPositions();
                                    pausePlayback();
                                    if (AppUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                                        showProgressDialog(getString(R.string.please_wait));
                                    }
                                    // The progress dialog shown just above stays up until
                                    // progressRunnable runs, 1.5 s later.
                                    uiHandler.postDelayed(VideoEditorNewTransitionActivity.this.progressRunnable, 1500L);
                                }
                            }

                            // Completion repeats the onStart work, so either callback leaves the
                            // seek bar, labels and transitions in the same state.
                            @Override
                            public void onFinish() {
                                if (seekBar != null && timeText2 != null) {
                                    java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
                                    long s1 = (long)((float)durationMs * playbackRatio);
                                    VideoPreviewManager.Holder.INSTANCE.setPosition(
                                        (long)((float)VideoPreviewManager.Holder.INSTANCE.getDuration() * playbackRatio)
                                    );
                                    thumbnailList.selectPosition(thumbnailList.selectedPosition);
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
                                    if (AppUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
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
        // Runs on every ratio pick, changed or not.
        if (AppUtils.isContextAlive(this)) {
            FragmentManager f = getSupportFragmentManager();
            if (f != null) {
                RatioFragment ratioFragment = (RatioFragment) f.I(RatioFragment.class.getName());
                if (ratioFragment != null) {
                    ratioFragment.scrollToSelectedRatio();
                }
            }
        }
    }

    /**
     * Common ratios map to fixed output sizes. Any other ratio keeps a width of 1080 and rounds
     * the height up: 3:4 gives 1440, 21:9 gives ceil(462.86) = 463.
     */
    public final void computeOutputSize() {
        float ratio = aspectWidth;
        float aspect = aspectHeight;
        // Exact float comparisons, so only these exact values match.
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

    @Override
    public void onMusicCleared() {
        musicFilePath = null;
        musicDurationSec = 0;
        musicIcon.setVisibility(View.GONE);
        repeatButton.setVisibility(View.GONE);
        try {
            if (project != null) {
                // The project stores an empty path, not null, for "no music".
                project.setMusicFilePath("");
                project.setMusicDurationInSec(musicDurationSec);
            }
            saveProject();
        } catch (java.lang.Throwable t) {
            t.printStackTrace();
        }
        if (player != null) {
            // Stops and resets the player so the cleared track is not resumed.
            player.stop(true);
        }
    }

    /**
     * A clickid of 0 selects "none". An id not found in transitionItems also falls back to "none".
     */
    public final void applyTransition2(int clickid) {
        if (clickid == 0) {
            if (clickid != editOptions.selectedClipIndex) {
                resetAndPreview();
                editOptions.trimIndex = 0;
                editOptions.outputName = "NONE";
                editOptions.tempName = "";
                editOptions.selectedCategoryId = 0;
                resetTransitionsToNone();
            }
        } else {
            int index = findTransitionIndex(clickid);
            if (index != -1 && transitionItems != null) {
                // Selection indices run one ahead of transitionItems, because selection index 0 is
                // "none". Picking the transition already selected does nothing.
                if (index + 1 != editOptions.selectedClipIndex) {
                    resetAndPreview();
                    editOptions.trimIndex = transitionItems.get(index).getTransitionId();
                    editOptions.outputName = transitionItems.get(index).getTransitionName();
                    editOptions.tempName = transitionItems.get(index).getCompressedImg();
                    editOptions.selectedCategoryId = transitionItems.get(index).getIsFree();
                    TransitionTheme item = transitionItems.get(index);
                    try {
                        pausePlayback();
                        if (clipList != null && clipList.size() != 0 && project != null) {
                            for (int i = 0; i < thumbnailList.getImageGroupList().size(); i++) {
                                clipList.set(i, new ClipTransition(i, clickid, item.getTransitionName(), true));
                                // Every clip gets the same transition, each lasting baseScale
                                // seconds in milliseconds; baseScale 1.5 gives 1500 ms.
                                VideoPreviewManager.Holder.INSTANCE.setTransition(i, createTransition(clickid), (long)(baseScale * 1000.0f), false);
                                HorizontalThumbnailListView.ImageGroup curImageGroup = thumbnailList.getCurImageGroup();
                                item.getTransitionName();
                                Objects.requireNonNull(curImageGroup);
                            }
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
                editOptions.trimIndex = 0;
                editOptions.outputName = "NONE";
                editOptions.tempName = "";
                editOptions.selectedCategoryId = 0;
                resetTransitionsToNone();
            }
        }
    }

    @Override
    public void onPauseCleanup() {
    }

    /**
     * Pushes each clip's stored transition back into the preview once it has been rebuilt.
     */
    public final void refreshTransitionPositions() {
        int count = clipList.size();
        if (clipList == null || clipList.size() == 0) {
            return;
        }
        for (int i = 0; i < clipList.size(); i++) {
            VideoPreviewManager.Holder.INSTANCE.setTransition(i, createTransition(clipList.get(i).getTransitionIndex()), (long)(baseScale * 1000.0f), false);
        }
    }

    @Override
    public void onTransitionStyleChanged(int style) {
        // Style changes are ignored until isReadyForChanges allows them.
        if (!isReadyForChanges()) {
            return;
        }
        AppSettings.selectedStyle = style;
        AppSettings.lastHeight = 0;
        AppSettings.selectedPosition = -1;
    }

    @Override
    public void firstLaunchOrPosition(ArrayList<DesignData> imageDataArrayList) {
        setImageItems(imageDataArrayList);
    }

    public final void buildTransitionList() {
        // The list is built as a -2 spacer, the "none" entry at index 1, one entry per theme, and
        // a closing -2 spacer.
        java.util.ArrayList<MediaSlide> ll_onlineMoves = new java.util.ArrayList<>();
        ll_onlineMoves.add(0, new MediaSlide(-2, false));
        ll_onlineMoves.add(1, new MediaSlide(2, true));
        for (TransitionTheme transitionTheme : editOptions.mediaItems) {
            ll_onlineMoves.add(new MediaSlide(transitionTheme, false));
        }
        ll_onlineMoves.add(new MediaSlide(-2, false));
        int transitionId = editOptions.trimIndex;
        java.lang.String name = editOptions.outputName;
        java.lang.String img = editOptions.tempName;
        int idfrom = editOptions.selectedCategoryId;
        boolean f = false;
        // A negative saved id leaves every entry as constructed, with no match search.
        if (transitionId >= 0) {
            for (MediaSlide itemMove : ll_onlineMoves) {
                itemMove.setSelected(false);
            }
            for (int i = 0; i < ll_onlineMoves.size(); i++) {
                if (ll_onlineMoves.get(i).getType() == 2) {
                    // The "none" entry is selected only when the saved id is 0. Theme entries are
                    // matched by transition id.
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
            // Runs only when the saved id matched no entry, so the saved transition is still shown
            // and selected. It goes at the end, followed by a new trailing spacer.
            if (!f && ll_onlineMoves.size() > 0) {
                if (ll_onlineMoves.size() > 33) {
                    // This removal needs at least 33 entries, so at least 30 themes; fewer makes
                    // remove(32) throw. With exactly 30 themes (1 + 1 + 30 + 1 = 33 entries) only
                    // the trailing spacer at 32 goes. With 31 themes (34 entries) both the
                    // trailing spacer and the last theme go, so the saved transition takes that
                    // theme's place.
                    ll_onlineMoves.remove(33);
                    ll_onlineMoves.remove(32);
                } else {
                    ll_onlineMoves.remove(32);
                }
                TransitionTheme newTransition = new TransitionTheme(transitionId, name, img, "", 0, idfrom, true);
                ll_onlineMoves.add(new MediaSlide(newTransition, true));
                ll_onlineMoves.add(new MediaSlide(-2, false));
            }
        }
        editOptions.slides = ll_onlineMoves;
    }

    public final void confirmExit() {
        try {
            if (AppUtils.isContextAlive(this)) {
                AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(getString(R.string.dialog_confirm), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                alertDialog.listener = new DialogButtonListener() {
                    @Override
                    public void onDialogClick(DialogInterface dialog, int which, java.lang.Object data) {
                        // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Any
                        // other button value does nothing.
                        if (which != -2) {
                            if (which == -1) {
                                // The static position outlives this activity, so it is cleared to
                                // make the next editor start at 0.
                                sPlaybackPositionMs = 0;
                                // A result (RESULT_OK, the id and the project) is returned only
                                // when the editor was opened to re-edit; otherwise it just
                                // finishes.
                                if (reEditId != -1) {
                                    Intent intent = new Intent();
                                    intent.putExtra("re_edit_id", reEditId);
                                    if (project != null) {
                                        intent.putExtra("main_json", project);
                                    }
                                    setResult(-1, intent);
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

    public class ExportProjectTask extends AsyncTask<java.lang.String, java.lang.Integer, java.lang.String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            showProgressDialog(getString(R.string.exporting_project));
        }

        @Override
        public java.lang.String doInBackground(java.lang.String... params) {
            // Runs on the worker thread, so the project is changed and saved off the UI thread.
            if (project != null) {
                project.setSampleVideo(AppSettings.currentProjectPath);
                // A zero duration leaves the project's stored music duration as it was.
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
            // The dialog is dismissed only while the activity is alive; the task may finish after
            // it is destroyed.
            if (!isDestroyed()) {
                dismissProgressDialog();
            }
        }
    }

    public class SaveImageTask extends AsyncTask<Bitmap, java.lang.Integer, java.lang.String> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            if (AppUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                showProgressDialog(getString(R.string.save_image_msg));
            }
        }

        @Override
        public java.lang.String doInBackground(Bitmap... params) {
            java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
            java.lang.String message = "doInBackground: " + params[0];
            // Only the first bitmap is saved, as a PNG to the temp file. The returned string is
            // not used afterwards.
            return FileUtils.saveBitmap(VideoEditorNewTransitionActivity.this, params[0], AppSettings.getTempPngFile(VideoEditorNewTransitionActivity.this), Bitmap.CompressFormat.PNG);
        }

        @Override
        public void onPostExecute(java.lang.String result) {
            super.onPostExecute(result);
            java.lang.String tag = VideoEditorNewTransitionActivity.TAG;
            if (AppUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                dismissProgressDialog();
                java.lang.String audioPath = FileUtils.resolveFilePath(musicFilePath);
                if (audioPath != null && !audioPath.isEmpty()) {
                    try {
                        // Set before the attempt, so a failing setDataSource is what marks the
                        // audio as missing.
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
}
