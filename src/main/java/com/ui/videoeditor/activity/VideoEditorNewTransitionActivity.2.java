package com.ui.videoeditor.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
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

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import com.google.android.exoplayer2.Player;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.EasyFlipView;
import com.ui.view.MyCardViewNew;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;
import unnamed.AdManager;
import unnamed.AlertDialogCompat;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BackgroundSelectionListener;
import unnamed.BaseActivity;
import unnamed.GlideImageLoader;
import unnamed.GradientItem;
import unnamed.ImageLoadListener3;
import unnamed.ImageLoader;
import unnamed.ImageTarget;
import unnamed.LoadCallback;
import unnamed.LoadException;
import unnamed.MediaSlide;
import unnamed.PreviewPlaybackListener;
import unnamed.PurchaseDialogBuyClickListener;
import unnamed.PurchaseDialogCloseClickListener;
import unnamed.PurchaseDialogWatchVideoClickListener;
import unnamed.RewardAdHelper;
import unnamed.SlideListAdapter;
import unnamed.SlideShowJson;
import unnamed.ThemeVideoFragment;
import unnamed.TransitionSelectionListener;
import unnamed.TransitionTheme;
import unnamed.VideoImageFragment;
import unnamed.VideoPreviewManager;
import unnamed.VideoZoomFragment;
import com.bumptech.glide.load.DataSource;
import androidx.fragment.app.FragmentManager;

/**
 * This editor screen owns the preview sizes, playback position, selected transition and the
 * premium dialogs. It also receives the tab, seek bar, player, card, reward-ad and selection
 * callbacks.
 */
public class VideoEditorNewTransitionActivity extends BaseActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener, SeekBar.OnSeekBarChangeListener, BackgroundSelectionListener, Player.Listener,
        MyCardViewNew.CardListener, RewardAdHelper.Listener, TransitionSelectionListener, PreviewPlaybackListener {
    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
    /**
     * This is static, so it is shared by every instance of this activity. The preview callbacks
     * below write it in milliseconds.
     */
    public static long sPlaybackPositionMs = 0L;
    public static int lastSelectedPosition = -1;
    public ImageLoader imageLoader;
    public AppSettings editOptions;
    public TextView titleText;
    public float sampleWidth;
    public HorizontalThumbnailListView thumbnailList;
    public float baseScale;
    public int previewWidth;
    public int previewHeight;
    public int previewMargin;
    public ObjectAnimator fadeInAnimator;
    public ObjectAnimator fadeOutAnimator;
    public ProgressDialog progressDialog;
    public TabLayout tabLayout;
    public Gson gson;
    public TextView toolbarTitle;
    public ImageView playButton;
    public FrameLayout containerLayout;
    public TextView currentTimeText;
    public LinearLayout bottomLayout;
    public ImageView actionIcon;
    public AlertDialogCompat purchaseDialog;
    public LinearLayout toolbarLayout;
    public AlertDialogCompat tryForFreeDialog;
    public EasyFlipView flipView;
    public ProgressBar progressBar;
    public RelativeLayout rootLayout;
    public Runnable progressRunnable;
    public int premiumDialogType;
    public LinearLayout controlsLayout;
    public SeekBar seekBar;
    public TextView timeText2;
    public ImageView playIcon;
    public ImageView repeatIcon;
    public IEPreviewView previewView;
    public FrameLayout fragmentHost;
    public int selectedTabIndex = -1;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public int currentIndex;
    public SlideShowJson project;
    public int sequenceIndex;
    public boolean hasZoomOptions;
    public float zoomValue;
    public int aspectMode;
    public String effectName;
    public ArrayList<TransitionTheme> transitionItems;
    public long durationMs;
    public float playbackRatio;
    public AnimatorSet animatorSet;
    public AnimatorSet hideAnimatorSet;
    public boolean isPreviewReady;
    public boolean fromMyDesign;
    public int lastEffectId;
    public String currentTitle;
    public String inputVideoPath;
    public int currentTabIndex;
    public HorizontalThumbnailListView.ThumbnailListener thumbnailListener;

    /**
     * Shows the try-for-free prompt. type 2 covers animation and transition, 1 covers animation
     * only, 0 covers transition only. Any other type hides both rows. transitionId -2 means no
     * transition number is shown. Nothing happens if the context is gone or the dialog is already
     * showing.
     */
    public void showTryForFreeDialog(int type, String animationName, int transitionId) {
        try {
            if (AppUtils.isContextAlive(this)) {
                Dialog dialog = this.tryForFreeDialog;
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
                // The theme row is hidden for every type.
                linearLayout3.setVisibility(8);
                // type 2: animation and transition, 1: animation only, 0: transition only
                if (type == 2) {
                    linearLayout.setVisibility(0);
                    linearLayout2.setVisibility(0);
                    String thumbnail = getEffectThumbnail();
                    if (thumbnail != null && !thumbnail.isEmpty()) {
                        ((GlideImageLoader) this.imageLoader).loadImage(imageView2, "file:///android_asset/" + thumbnail, new ImageLoadListener3() {
                            @Override
                            public boolean onFailed(LoadException e, Object model, ImageTarget target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        });
                    }
                } else if (type == 1) {
                    linearLayout.setVisibility(0);
                    linearLayout2.setVisibility(8);
                } else if (type == 0) {
                    linearLayout.setVisibility(8);
                    linearLayout2.setVisibility(0);
                    String thumbnail = getEffectThumbnail();
                    if (thumbnail != null && !thumbnail.isEmpty()) {
                        ((GlideImageLoader) this.imageLoader).loadImage(imageView2, "file:///android_asset/" + thumbnail, new ImageLoadListener3() {
                            @Override
                            public boolean onFailed(LoadException e, Object model, ImageTarget target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onReady(Object resource, Object model, ImageTarget target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        });
                    }
                }
                if (animationName != null && !animationName.isEmpty()) {
                    textView.setText(animationName);
                }
                // -2 skips the lookup entirely. A findTransitionIndex result of -1 also leaves the
                // number label unchanged.
                if (transitionId != -2) {
                    int index = findTransitionIndex(transitionId);
                    if (index != -1) {
                        ArrayList<TransitionTheme> arrayList = this.transitionItems;
                        if (arrayList != null && arrayList.size() > 0 && this.transitionItems.get(index) != null
                                && this.transitionItems.get(index).getTransitionTypeForSave() != null) {
                            int transitionType = this.transitionItems.get(index).getTransitionTypeForSave();
                            // Pads to at least two digits. For example, 7 shows as "07" and 123
                            // stays "123".
                            textView2.setText(String.valueOf(new DecimalFormat("00").format(transitionType)));
                        }
                    }
                }
                AlertDialogCompat.AppAlertDialogBuilder builder = new AlertDialogCompat.AppAlertDialogBuilder(this, com.digitalmarketing.slideshowmaker.R.style.CustomPremiumAlertDialogStyle);
                builder.setView(inflate);
                this.tryForFreeDialog = builder.create();
                this.tryForFreeDialog.show();
                // Only the close button or the stay-free button can dismiss this dialog.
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
                        // Unlock-all leaves the dialog open while the signup screen is opened.
                        VideoEditorNewTransitionActivity.this.openSignupActivity("editor_save");
                    }
                });
                textView3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        VideoEditorNewTransitionActivity.this.tryForFreeDialog.dismiss();
                        Activity activity = VideoEditorNewTransitionActivity.this;
                        Toast.makeText(activity, activity.getString(com.digitalmarketing.slideshowmaker.R.string.try_for_free_dialog_msg_text), 1).show();
                        // type 2 resets both groups: the zoom and animation fields reset by type
                        // 1, and the transition fields reset by type 0. Keep the three branches in
                        // step when a field is added.
                        if (type == 2) {
                            VideoEditorNewTransitionActivity.this.hasZoomOptions = false;
                            VideoEditorNewTransitionActivity.this.aspectMode = 0;
                            VideoEditorNewTransitionActivity.this.zoomValue = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.hasChanges = false;
                            VideoEditorNewTransitionActivity.this.editOptions.zoomX = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.startTime = 0;
                            VideoEditorNewTransitionActivity.this.editOptions.zoomY = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.endTime = 0;
                            // Without a project, the in-memory fields are still reset but nothing
                            // is saved.
                            if (VideoEditorNewTransitionActivity.this.project != null) {
                                VideoEditorNewTransitionActivity.this.project.setZoomChecked(false);
                                VideoEditorNewTransitionActivity.this.project.setZoomValue(VideoEditorNewTransitionActivity.this.zoomValue);
                                VideoEditorNewTransitionActivity.this.project.setCurrZoomType(VideoEditorNewTransitionActivity.this.aspectMode);
                                VideoEditorNewTransitionActivity.this.saveProject();
                            }
                            VideoEditorNewTransitionActivity.this.editOptions.trimIndex = 0;
                            VideoEditorNewTransitionActivity.this.editOptions.outputName = "NONE";
                            VideoEditorNewTransitionActivity.this.editOptions.tempName = "";
                            VideoEditorNewTransitionActivity.this.editOptions.selectedCategoryId = Integer.valueOf(0);
                            VideoEditorNewTransitionActivity.this.resetTransitionsToNone();
                            VideoEditorNewTransitionActivity.this.resetAndPreview();
                        } else if (type == 1) {
                            VideoEditorNewTransitionActivity.this.hasZoomOptions = false;
                            VideoEditorNewTransitionActivity.this.aspectMode = 0;
                            VideoEditorNewTransitionActivity.this.zoomValue = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.hasChanges = false;
                            VideoEditorNewTransitionActivity.this.editOptions.zoomX = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.startTime = 0;
                            VideoEditorNewTransitionActivity.this.editOptions.zoomY = 1.0f;
                            VideoEditorNewTransitionActivity.this.editOptions.endTime = 0;
                            if (VideoEditorNewTransitionActivity.this.project != null) {
                                VideoEditorNewTransitionActivity.this.project.setZoomChecked(false);
                                VideoEditorNewTransitionActivity.this.project.setZoomValue(VideoEditorNewTransitionActivity.this.zoomValue);
                                VideoEditorNewTransitionActivity.this.project.setCurrZoomType(VideoEditorNewTransitionActivity.this.aspectMode);
                                VideoEditorNewTransitionActivity.this.saveProject();
                            }
                            VideoEditorNewTransitionActivity.this.resetAndPreview();
                        } else if (type == 0) {
                            VideoEditorNewTransitionActivity.this.editOptions.trimIndex = 0;
                            VideoEditorNewTransitionActivity.this.editOptions.outputName = "NONE";
                            VideoEditorNewTransitionActivity.this.editOptions.tempName = "";
                            VideoEditorNewTransitionActivity.this.editOptions.selectedCategoryId = Integer.valueOf(0);
                            VideoEditorNewTransitionActivity.this.resetTransitionsToNone();
                            VideoEditorNewTransitionActivity.this.resetAndPreview();
                        }
                        // Each fragment is looked up by its class name as the tag. If a fragment
                        // is not attached, its selection is left as it was.
                        if (AppUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                            FragmentManager supportFragmentManager = VideoEditorNewTransitionActivity.this.getSupportFragmentManager();
                            if (supportFragmentManager != null) {
                                VideoZoomFragment videoZoomFragment = (VideoZoomFragment) supportFragmentManager.findFragmentByTag(VideoZoomFragment.class.getName());
                                if (videoZoomFragment != null) {
                                    videoZoomFragment.refreshSelection();
                                }
                            }
                        }
                        if (AppUtils.isContextAlive(VideoEditorNewTransitionActivity.this)) {
                            FragmentManager supportFragmentManager2 = VideoEditorNewTransitionActivity.this.getSupportFragmentManager();
                            if (supportFragmentManager2 != null) {
                                ThemeVideoFragment themeVideoFragment = (ThemeVideoFragment) supportFragmentManager2.findFragmentByTag(ThemeVideoFragment.class.getName());
                                if (themeVideoFragment != null) {
                                    themeVideoFragment.restoreSelection();
                                }
                            }
                        }
                    }
                });
                if (getResources() != null && getResources().getDisplayMetrics() != null) {
                    // The dialog is sized to 90% of the screen width and -2 (wrap content) for
                    // height. For example, 1080 px gives 972. This runs after show() so the size
                    // applies to the window that was shown.
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
                    Dialog shownDialog = this.tryForFreeDialog;
                    if (shownDialog != null && shownDialog.getWindow() != null) {
                        this.tryForFreeDialog.getWindow().setLayout(width, -2);
                    }
                }
            }
        } catch (Throwable th) {
            // Any failure while building the dialog is only logged, and the user sees no prompt.
            th.printStackTrace();
        }
    }

    @Override
    public void hideProgressBar() {
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        if (AppUtils.isContextAlive(this)) {
            AdManager.getInstance().requestRewardedAd(this, this);
        }
    }

    /**
     * One ProgressDialog is created and reused. If it is already showing, the call leaves the
     * message unchanged.
     */
    public void showProgressDialog(String str) {
        if (AppUtils.isContextAlive(this)) {
            ProgressDialog progressDialog = this.progressDialog;
            if (progressDialog == null) {
                this.progressDialog = new ProgressDialog(this, com.digitalmarketing.slideshowmaker.R.style.RoundedProgressDialog);
                this.progressDialog.setMessage(str);
                this.progressDialog.setProgressStyle(0);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } else if (!progressDialog.isShowing()) {
                this.progressDialog.setMessage(str);
                this.progressDialog.show();
            }
            // The show listener is set again on every call and replaces the one set before.
            this.progressDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {
                    Fragment fragment = VideoEditorNewTransitionActivity.this.getSupportFragmentManager().I(VideoImageFragment.class.getName());
                    // The instanceof check also covers the case where no fragment is found under
                    // that tag.
                    if (fragment instanceof VideoImageFragment) {
                        SlideListAdapter slideListAdapter = ((VideoImageFragment) fragment).adapter;
                        if (slideListAdapter != null) {
                            slideListAdapter.showMore = true;
                        }
                    }
                }
            });
        }
    }

    public void showPurchaseDialog() {
        try {
            // The type is set before the context check, so it changes even when no dialog is
            // shown.
            this.premiumDialogType = 1;
            if (AppUtils.isContextAlive(this)) {
                Dialog dialog = this.purchaseDialog;
                if (dialog != null && dialog.isShowing()) {
                    return;
                }
                View inflate = LayoutInflater.from(this).inflate(com.digitalmarketing.slideshowmaker.R.layout.dialog_purchase_new, null);
                FrameLayout frameLayout = (CardView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnWatchVideo);
                FrameLayout frameLayout2 = (CardView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnPurchase);
                ImageView imageView = (ImageView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.purchaseDialogIcon);
                ImageView imageView2 = (ImageView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.btnClose);
                // The progressBar field now points at this dialog's retry spinner. hideProgressBar
                // hides this instance.
                this.progressBar = (ProgressBar) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.progressRewardRetry);
                TextView textView = (TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogTitle);
                TextView textView2 = (TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.purchaseDialogSubTitle);
                TextView textView3 = (TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.purchaseDialogNote);
                ((TextView) inflate.findViewById(com.digitalmarketing.slideshowmaker.R.id.dialogSubTitle)).setVisibility(8);
                imageView.setImageResource(com.digitalmarketing.slideshowmaker.R.drawable.ic_premium_remove_watermark);
                textView.setText(com.digitalmarketing.slideshowmaker.R.string.remove_watermark);
                textView2.setText(com.digitalmarketing.slideshowmaker.R.string.terms_n_title_remove_wm);
                String string = getString(com.digitalmarketing.slideshowmaker.R.string.terms_n_cond_for_watermark_remove);
                SpannableString spannableString = new SpannableString(string);
                // An empty terms string skips the styling and is shown as is.
                if (spannableString.length() > 0) {
                    String string2 = getString(com.digitalmarketing.slideshowmaker.R.string.note_text);
                    try {
                        // highlight the note label in red
                        int noteStart = string.indexOf(string2);
                        // If the note label is not in the terms text, indexOf gives -1 and setSpan
                        // throws. The catch then shows the plain text instead.
                        spannableString.setSpan(new ForegroundColorSpan(-65536), noteStart, noteStart + string2.length(), 0);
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
                // The dialog is left open after show() so these listeners can be attached to its
                // views.
                imageView2.setOnClickListener(new PurchaseDialogCloseClickListener(this));
                frameLayout2.setOnClickListener(new PurchaseDialogBuyClickListener(this));
                frameLayout.setOnClickListener(new PurchaseDialogWatchVideoClickListener(this));
            }
        } catch (Throwable e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Gradient selection has no effect in this screen.
     */
    @Override
    public void onGradientSelected(int i, GradientItem gradientItem) {
    }

    @Override
    public void onTransitionSelected(MediaSlide slide, int effectId, String name) {
        try {
            SlideShowJson project = this.project;
            if (project != null) {
                // the first selection only applies the transition; later ones rebuild the preview first
                if (++this.lastEffectId > 1) {
                    // After the first call, choosing the effect the project already has is
                    // ignored. The first call never makes this check. A null effect id fails on
                    // intValue() and ends in the catch below.
                    if (effectId == project.getEffectId().intValue()) {
                        return;
                    }
                    // The old player is stopped and released before it is reset and attached to
                    // the preview again. Clearing durationMs and the thumbnails first keeps stale
                    // values from the previous build out of the rebuilt timeline.
                    VideoPreviewManager videoPreviewManager = VideoPreviewManager.Holder.INSTANCE;
                    videoPreviewManager.stopPlayback();
                    videoPreviewManager.releasePlayer();
                    this.editOptions.scaleY = 2.0f;
                    this.seekBar.setEnabled(false);
                    stopPlaybackTimers();
                    this.durationMs = 0L;
                    this.thumbnailList.clearThumbnails();
                    updateTotalDuration();
                    updateMusicViews();
                    clearPreviewState();
                    videoPreviewManager.resetPlayer();
                    videoPreviewManager.attachPreview(this.previewView, this.previewWidth, this.previewHeight);
                    // onStart and onFinish run the same restore. If the loader calls both,
                    // applyTransition2 and resetAndPreview run twice for one selection.
                    videoPreviewManager.preparePreview(this.previewWidth, this.previewHeight, new LoadCallback() {
                        @Override
                        public void onStart() {
                            VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                            // If either view is null, nothing is restored and the chosen
                            // transition is not applied in this callback either.
                            if (activity.seekBar != null && activity.timeText2 != null) {
                                VideoPreviewManager manager = VideoPreviewManager.Holder.INSTANCE;
                                manager.updateOutputSize(activity.previewWidth, activity.previewHeight);
                                // The restored position keeps the same fraction of the timeline.
                                // For example, playbackRatio 0.25 with durationMs 80000 gives j =
                                // 20000 ms, shown as "00:20". The player is sought with its own
                                // getDuration() times the same ratio, so the fraction holds even
                                // if the rebuilt duration differs from durationMs.
                                long j = (long) (activity.playbackRatio * activity.durationMs);
                                manager.seekTo((long) (manager.getDuration() * activity.playbackRatio));
                                HorizontalThumbnailListView listView = activity.thumbnailList;
                                listView.scrollToPosition(listView.currentPosition);
                                // Seek bar progress is in milliseconds, matching
                                // sPlaybackPositionMs.
                                activity.seekBar.setProgress((int) j);
                                VideoEditorNewTransitionActivity.sPlaybackPositionMs = j;
                                // Whole minutes and the seconds left over. For example, j = 125000
                                // gives 2 and 5, shown as "02:05". Minutes are not wrapped at 60,
                                // so an hour shows as "60:00".
                                long minutes = j / 60000L;
                                long seconds = j / 1000L % 60L;
                                activity.timeText2.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                                activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds));
                                activity.applyTransition2(effectId);
                                activity.resetAndPreview();
                            }
                        }

                        @Override
                        public void onFinish() {
                            VideoEditorNewTransitionActivity activity = VideoEditorNewTransitionActivity.this;
                            if (activity.seekBar != null && activity.timeText2 != null) {
                                long j = (long) (activity.playbackRatio * activity.durationMs);
                                VideoPreviewManager manager = VideoPreviewManager.Holder.INSTANCE;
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
                    // The first selection goes straight to applyTransition2 and does not rebuild
                    // the player.
                    applyTransition2(effectId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
