package com.ui.videoeditor.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.Player;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.MyCardViewNew;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AlertDialogCompat;
import unnamed.AlertDialogFragment;
import unnamed.AnimationConfig;
import unnamed.AnimationItem;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BackgroundSelectionListener;
import unnamed.BaseActivity;
import unnamed.BaseUtils;
import unnamed.ContentQueryHelper;
import unnamed.DesignData;
import unnamed.ImageSelectionManager;
import unnamed.JsonStorage;
import unnamed.LoadCallback;
import unnamed.MediaSlide;
import unnamed.PermissionDialogListener;
import unnamed.PreviewStateListener;
import unnamed.RewardedAdListener;
import unnamed.SessionManager;
import unnamed.SlideShowJson;
import unnamed.StringUtils;
import unnamed.VideoPreviewManager;
import unnamed.ZoomOption;

/**
 * Main Video Editor Activity for creating and previewing video slideshows with transitions
 */
public class VideoEditorNewTransitionActivity extends BaseActivity implements
        View.OnClickListener,
        TabLayout.OnTabSelectedListener,
        SeekBar.OnSeekBarChangeListener,
        BackgroundSelectionListener,
        Player.Listener,
        MyCardViewNew.CardListener,
        ImageSelectionManager.Listener, RewardedAdListener, PreviewStateListener {

    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
    public static long sPlaybackPositionMs = 0L;
    public static int selectedIndex = -1;

    public AppSettings editOptions;
    public float durationScale;
    public HorizontalThumbnailListView thumbnailList;
    public int previewWidth;
    public int previewHeight;
    public int defaultRatioId;
    public float sampleWidth;
    public ObjectAnimator pulseAnimator;
    public ObjectAnimator scaleAnimator;
    public ProgressDialog progressDialog;
    public TabLayout tabLayout;
    public Gson gson;
    public TextView timeText;
    public ImageView previewImage;
    public FrameLayout containerLayout;
    public TextView currentTimeText;
    public LinearLayout toolbarLayout;
    public ImageView repeatButton;
    public LinearLayout bottomLayout;
    public Handler uiHandler;
    public Runnable progressRunnable;
    public int currentTabIndex2;
    public AlertDialogCompat alertDialog;
    public ImageView actionIcon;
    public JsonStorage draftManager;
    public ContentQueryHelper dbHelper;
    public LinearLayout controlsLayout;
    public SeekBar seekBar;
    public TextView timeText2;
    public IEPreviewView previewView;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public float displayAspectX;
    public float displayAspectY;
    public int backgroundColor;
    public int selectedPosition;
    public boolean isPreviewReady;
    public boolean isPaused;
    public SlideShowJson project;
    public int reEditId;
    public boolean hasZoomOptions;
    public int aspectMode;
    public String videoPath;
    public long durationMs;
    public int lastSelectedPosition;
    public String outputFilePath;
    public float playbackRatio;
    public AnimatorSet animatorSet;
    public boolean isFirstLaunch;
    public int actionType;
    public String sourceName;
    public int selectedTabPosition;
    public HorizontalThumbnailListView.ThumbnailListener thumbnailScrollListener;

    @Override
    public void onImageSequenceSelected(ArrayList<DesignData> mediaItems) {
        // The progress dialog is only shown while this activity is still alive. It stays up until
        // the reload below finishes.
        if (AppUtils.isContextAlive(this)) {
            showProgressDialog(getString(R.string.please_wait));
        }
        // A null project or a null list does nothing beyond showing the progress dialog.
        if (project != null && mediaItems != null) {
            project.setImageSequence(mediaItems);
            // The paths are cleared before the reload so they are rebuilt from the new sequence
            // rather than appended to the old one.
            imagePaths.clear();

            VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
            // Playback is stopped and the manager reset before anything is rebuilt. The duration
            // and thumbnail state are zeroed here so loadSlideShow starts from an empty timeline.
            previewManager.stop();

            previewManager.reset();
            durationMs = 0L;
            thumbnailList.reset();

            loadSlideShow(false);
            updateTotalDuration();
            updateMusicViews();
            updateTransitionViews();
            restoreEffect();

            // The manager is set up again and given the view before load, because load and its
            // callbacks read the preview size and seek the player.
            previewManager.init();
            previewManager.setPreviewView(previewView, previewWidth, previewHeight);

            previewManager.load(previewWidth, previewHeight, new LoadCallback() {
                @Override
                public void onStart() {
                    VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
                    previewManager.setPreviewSize(previewWidth, previewHeight);
                    // playbackRatio keeps the same relative position across the reload. For
                    // example, with a ratio of 0.5 and 20000 ms the seek bar goes to 10000 ms. The
                    // player is seeked by the same ratio of its own duration, which can differ
                    // from durationMs.
                    long ratioPositionMs = (long) (playbackRatio * durationMs);
                    long previewPositionMs = (long) (previewManager.getDuration() * playbackRatio);
                    previewManager.seekTo(previewPositionMs);
                    thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                    seekBar.setProgress((int) ratioPositionMs);
                    sPlaybackPositionMs = ratioPositionMs;

                    TextView timeText2 = VideoEditorNewTransitionActivity.this.timeText2;
                    Locale currentLocale = Locale.getDefault();
                    // Minutes are not wrapped at 60. For example, 75500 ms shows "01:15" and
                    // 3600000 ms shows "60:00".
                    long minutes = ratioPositionMs / 60000L;
                    long seconds = (ratioPositionMs / 1000L) % 60L;
                    timeText2.setText(String.format(currentLocale, "%02d:%02d", minutes, seconds));
                    currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));

                    // This runs after the seek so that transition markers and the preview restart
                    // from the restored position.
                    refreshTransitionPositions();
                    resetAndPreview();
                }

                @Override
                public void onFinish() {
                    VideoPreviewManager previewManager = VideoPreviewManager.Holder.instance;
                    // This repeats the onStart restore so the position is correct whichever
                    // callback the manager delivers last.
                    long ratioPositionMs = (long) (playbackRatio * durationMs);
                    long previewPositionMs = (long) (playbackRatio * previewManager.getDuration());
                    previewManager.seekTo(previewPositionMs);
                    thumbnailList.scrollToPosition(thumbnailList.currentPosition);
                    seekBar.setProgress((int) ratioPositionMs);
                    sPlaybackPositionMs = ratioPositionMs;

                    TextView timeText2 = VideoEditorNewTransitionActivity.this.timeText2;
                    Locale currentLocale = Locale.getDefault();
                    long minutes = ratioPositionMs / 60000L;
                    long seconds = (ratioPositionMs / 1000L) % 60L;
                    timeText2.setText(String.format(currentLocale, "%02d:%02d", minutes, seconds));
                    currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));

                    refreshTransitionPositions();
                    resetAndPreview();
                }
            });
        }
    }

    public final void saveProject() {
        // Nothing is saved unless the helper, the storage and the project are all set.
        if (dbHelper == null || draftManager == null || project == null) return;

        // A reEditId of -1 means the project has never been stored. Any other value is looked up
        // first, because the record may no longer exist.
        if (reEditId != -1) {
            boolean recordExists = dbHelper.exists(BusinessCardContentProvider.INTERNAL_PROJECT_URI, null,
                    "id", (long) reEditId);
            if (recordExists) {
                // Update existing record
                draftManager.update(getGson().toJson(project), reEditId);
            } else {
                // Insert new record
                String newId = draftManager.insert(getGson().toJson(project));
                // The insert result must be a decimal integer string, otherwise parseInt throws
                // NumberFormatException.
                reEditId = Integer.parseInt(newId);
            }
        } else {
            String newId = draftManager.insert(getGson().toJson(project));
            reEditId = Integer.parseInt(newId);
        }

        // The resolved id is written back so that later saves update this record instead of
        // inserting another.
        project.setReEdit_Id(reEditId);
    }

    @Override
    public void onRewardEarned(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();
        // Any earned reward sets isPaused, whatever its type or amount.
        isPaused = true;
    }

    /**
     * Check storage permissions and proceed with the appropriate action.
     */
    public final void checkPermissionsAndProceed() {
        try {
            if (AppUtils.isContextAlive(this)) {
                ArrayList<String> permissions = new ArrayList<>();
                // The read permission is always requested.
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
                                // The save path is only reached once every requested permission is
                                // granted. Any denial closes the activity.
                                if (report.areAllPermissionsGranted()) {
                                    if (AppPreferences.getInstance().isAdFree()) {
                                        showSaveDialog();
                                    } else if (project != null) {
                                        if (hasZoomOptions) {
                                            ArrayList<ZoomOption> zoomOptions = ZoomOption.getDefaultZoomOptList(VideoEditorNewTransitionActivity.this);
                                            // aspectMode indexes the default zoom list. If the
                                            // list is empty or the index is out of range, no
                                            // dialog is shown at all.
                                            if (zoomOptions != null && zoomOptions.size() > 0 && aspectMode >= 0 && aspectMode < zoomOptions.size()) {
                                                boolean isProZoom = zoomOptions.get(aspectMode).isPro();
                                                if (AppPreferences.getInstance().isAdFree()) {
                                                    showSaveDialog();
                                                } else if (isProZoom) {
                                                    if (isEffectLocked()) {
                                                        // Mode 2 carries the zoom name. Mode 0 with an empty
                                                        // name is used when only the effect is locked.
                                                        StringUtils.showProDialog(project, VideoEditorNewTransitionActivity.this, 2, zoomOptions.get(aspectMode).getZoomTypeName());
                                                    } else {
                                                        showTryForFreeDialog(1, zoomOptions.get(aspectMode).getZoomTypeName(), -2);
                                                    }
                                                } else {
                                                    if (isEffectLocked()) {
                                                        StringUtils.showProDialog(project, VideoEditorNewTransitionActivity.this, 0, "");
                                                    } else {
                                                        showSaveDialog();
                                                    }
                                                }
                                            }
                                        } else {
                                            if (isEffectLocked()) {
                                                StringUtils.showProDialog(project, VideoEditorNewTransitionActivity.this, 0, "");
                                            } else {
                                                showSaveDialog();
                                            }
                                        }
                                    }
                                } else {
                                    finish(); // Close activity if permissions are denied
                                }
                                // This check still runs after finish() in the denied branch. The
                                // settings dialog only appears while the activity is alive.
                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    // Show a dialog to guide the user to app settings
                                    VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                                    if (AppUtils.isContextAlive(activity)) {
                                        AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                                                activity.getString(R.string.need_permission_title),
                                                activity.getString(R.string.need_permission_message),
                                                activity.getString(R.string.goto_settings),
                                                activity.getString(R.string.label_cancel));
                                        dialogFragment.listener = new PermissionDialogListener(activity);
                                        Dialog dialog = dialogFragment.createDialog(activity);
                                        if (dialog != null) {
                                            dialog.show();
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // The request continues without showing a rationale first.
                                token.continuePermissionRequest();
                            }
                        }).withErrorListener(error -> {

                        }).onSameThread()
                        .check();
            }
        } catch (Throwable exception) {
            // Any failure while requesting permissions is only logged, so the user gets no save
            // dialog and no message.
            exception.printStackTrace();
        }
    }

    @Override
    public void onCardSelected(int position) {
        if (isEditorReady()) {
            // These are static settings shared with every other screen that reads AppSettings. A
            // value of -1 clears the stored selection and style.
            AppSettings.lastWidth = 2;
            AppSettings.lastHeight = backgroundColor;
            AppSettings.selectedPosition = -1;
            AppSettings.selectedStyle = -1;
        }
    }

    /**
     * Show dialog asking user whether to remove the watermark.
     */
    public final void showWatermarkDialog() {
        if (AppUtils.isContextAlive(this)) {
            // Returning early keeps repeated taps from stacking a second dialog.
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
                // The dialog is dismissed before any navigation so it does not stay over the next
                // screen.
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                // The purchase dialog is only shown when the user is logged in and billing is
                // ready. Every other case goes to signup with the "water_mark" source.
                if (SessionManager.getInstance().isLoggedIn()) {
                    if (isBillingReady()) {
                        currentTabIndex2 = 2;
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

                // On Android 13 and later the storage permission request is skipped and the same
                // lock checks run directly. Older versions go through checkPermissionsAndProceed,
                // which applies the same checks after permissions are granted.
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
                                        StringUtils.showProDialog(project, VideoEditorNewTransitionActivity.this, 2, zoomOptions.get(aspectMode).getZoomTypeName());
                                    } else {
                                        showTryForFreeDialog(1, zoomOptions.get(aspectMode).getZoomTypeName(), -2);
                                    }
                                } else {
                                    if (isEffectLocked()) {
                                        StringUtils.showProDialog(project, VideoEditorNewTransitionActivity.this, 0, "");
                                    } else {
                                        showSaveDialog();
                                    }
                                }
                            }
                        } else {
                            if (isEffectLocked()) {
                                StringUtils.showProDialog(project, VideoEditorNewTransitionActivity.this, 0, "");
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
            // The dialog cannot be cancelled or dismissed by touching outside, so the user must
            // choose one of the buttons.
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
        // Ad-free users are never locked.
        if (AppPreferences.getInstance().isAdFree()) {
            return false; // AdFree apps have no locked features.
        }

        boolean isLocked = false;
        // editOptions must be non-null here, because only its slides field is checked.
        if (project != null && project.getEffectType() != null && editOptions.slides != null) {
            ArrayList<MediaSlide> slides = editOptions.slides;
            switch (project.getEffectType()) {
                // For effect types 0 and 1, the project's effect id is matched against type-3
                // slides. The loop does not break, so the last matching slide decides the result.
                case 0:
                case 1:
                    if (project.getEffectId() != null) {
                        for (int i = 0; i < slides.size(); i++) {
                            MediaSlide slide = slides.get(i);
                            if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null && slide.getThemesnew().getTransitionId() != null && slide.getThemesnew().getTransitionId().equals(project.getEffectId())) {
                                isLocked = slide.getThemesnew().getIsFree() != 1;
                            }
                        }
                    }
                    break;
                // Type 3 still requires a non-null effect id. The match is made against
                // editOptions.trimIndex instead of that id.
                case 3:
                    if (project.getEffectId() != null) {
                        for (int i = 0; i < slides.size(); i++) {
                            MediaSlide slide = slides.get(i);
                            if (slide != null && slide.getType() == 3 && slide.getThemesnew() != null && slide.getThemesnew().getTransitionId() != null && slide.getThemesnew().getTransitionId().equals(editOptions.trimIndex)) {
                                isLocked = slide.getThemesnew().getIsFree() != 1;
                            }
                        }
                    }
                    break;
                // Any other effect type, or no matching slide, leaves the effect unlocked.
                default:
                    break;
            }
        }
        return isLocked;
    }

    /**
     * Loads the list of animations from the animation.json asset.
     * @return A list of {@link AnimationItem} animation configurations.
     */
    public final ArrayList<AnimationItem> loadAnimationConfig() {
        String jsonString = BaseUtils.readAssetContent(this, "animation.json");
        // The asset must parse to a config with data. Gson returns null for empty input, and
        // getData would then throw.
        AnimationConfig animationConfig = getGson().fromJson(jsonString, AnimationConfig.class);
        // The animations are copied into a new list, so changes to the returned list do not alter
        // the parsed config.
        ArrayList<AnimationItem> animationList = new ArrayList<>(animationConfig.getData().getAnimations());
        int animationCount = animationList.size();
        return animationList;
    }
}
