package com.ui.videoeditor.activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.ui.videoeditor.previewView.HorizontalThumbnailListView;
import com.ui.videoeditor.previewView.IEPreviewView;
import com.ui.view.EasyFlipView;
import com.ui.view.MyCardViewNew;
import java.util.ArrayList;
import java.util.List;

import unnamed.AbstractCountDownTimer;
import unnamed.ActivityDismissListener;
import unnamed.AdManager;
import unnamed.AdViewDragListener;
import unnamed.AppPreferences;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.BackgroundSelectionListener;
import unnamed.BaseActivity;
import unnamed.ColorUtils;
import unnamed.ContentQueryHelper;
import unnamed.DialogHelper;
import unnamed.GlideImageLoader;
import unnamed.ImageLoader;
import unnamed.JsonStorage;
import unnamed.MusicSelectionListener;
import unnamed.PlayerListenerDefaults;
import unnamed.PopupOwner;
import unnamed.PreviewCountDownTimer;
import unnamed.PremiumChecker;
import unnamed.SlideShowJson;
import unnamed.TimelineListener;
import unnamed.TransitionTheme;
import unnamed.VideoPreviewManager;

/**
 * Editor screen for one slideshow project. It needs a SlideShowJson in the "video_json" extra and
 * finishes straight away without one.
 */
public class VideoEditorNewTransitionActivity extends BaseActivity implements View.OnClickListener,
        TabLayout.OnTabSelectedListener,
        SeekBar.OnSeekBarChangeListener, BackgroundSelectionListener, Player.Listener,
        MyCardViewNew.CardListener, DialogHelper.Listener, TimelineListener, MusicSelectionListener {
    /**
     * Static fields outlive this activity, so a new instance inherits whatever a previous editor
     * left in them.
     */
    public static final String TAG = VideoEditorNewTransitionActivity.class.getSimpleName();
    public static long currentPositionMs = 0L;
    public static int selectedIndex = -1;
    public ArrayList<String> imagePaths = new ArrayList<>();
    public HorizontalThumbnailListView thumbnailList;
    public DisplayMetrics displayMetrics;
    public ImageLoader imageLoader;
    public AppSettings editOptions;
    public ContentQueryHelper dbHelper;
    public ImageView actionIcon;
    public PlayerView playerView;

    public TabLayout tabLayout;
    public LinearLayout mToolbarLayout;
    public RelativeLayout topBar, bottomBar;
    public LinearLayout bottomLayout;
    public RelativeLayout rootLayout;
    public FrameLayout mFragmentHost;
    public FrameLayout containerLayout;
    public LinearLayout watermarkButton;
    public LinearLayout errorLayout;
    public MyCardViewNew cardView;
    public EasyFlipView flipView;
    public FrameLayout playerContainer;

    public TextView currentTimeText, timeText2;
    public ImageView previewImage;
    public SeekBar seekBar;
    public ImageView playButton, musicIcon;
    public TextView totalTimeText, timeText;
    public LinearLayout timelineContainer;

    public boolean isPreviewReady;
    public boolean hasMusic;
    public ImageView sampleImage;
    public int previewWidth, previewHeight;
    public float sampleWidth, sampleHeight;
    public boolean fromMyDesign;
    public int ratioIndex;
    public ImageView frameImage;
    public boolean hideFrame;
    public int reEditId;
    public ObjectAnimator scaleAnimator, blinkAnimator, pulseAnimator;
    public IEPreviewView previewView;
    public JsonStorage draftManager;
    public ImageView playPauseButton;
    public ProgressDialog progressDialog;
    public ImageView repeatButton;
    public boolean isCancelled;
    public Gson gson;
    public Handler handler;
    public Runnable progressRunnable;
    public AbstractCountDownTimer countDownTimer;
    public SlideShowJson editingProject;
    public String videoPath;
    public ArrayList<TransitionTheme> transitionItems;
    public float scaleFactor;
    public int lastProgress;
    public HorizontalThumbnailListView.Callback thumbnailCallback;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Per-instance progress restarts at zero on every create.
        lastProgress = 0;
        getGson();
        imageLoader = new GlideImageLoader(this);
        draftManager = new JsonStorage(this);
        dbHelper = new ContentQueryHelper(this);
        // The layout must be inflated before initViews(), or every findViewById lookup returns
        // null.
        setContentView(R.layout.activity_video_editor_new_transition);
        // This Handler is bound to the creating (main) thread's looper, so progressRunnable runs
        // resetExportPosition() on the UI thread.
        handler = new Handler();
        progressRunnable = new Runnable() {
            @Override
            public void run() {
                resetExportPosition();
            }
        };
        initViews();
        // currentPositionMs is static and shared, so it is reset here so that this editor does not
        // start at the position left by an earlier one.
        currentPositionMs = 0L;
        // With no intent or no "video_json" extra, the alert is shown and the activity finishes.
        // The return keeps the rest of setup from running on missing data.
        if (getIntent() == null || getIntent().getSerializableExtra("video_json") == null) {
            showAlertDialog(getString(R.string.plz_select_images), getString(R.string.alert));
            finish();
            return;
        }

        // -1 is the default when the extra is absent and selects the new-project branch below. Any
        // other value takes the re-edit branch.
        reEditId = getIntent().getIntExtra("re_edit_id", -1);
        sampleWidth = getIntent().getFloatExtra("sample_width", 0.0F);
        sampleHeight = getIntent().getFloatExtra("sample_height", 0.0F);
        fromMyDesign = getIntent().getBooleanExtra("is_come_from_my_design", false);
        if (reEditId != -1) {
            if (dbHelper != null && draftManager != null && editingProject != null) {
                editingProject = draftManager.getProjectById(reEditId);
                if (editingProject == null) {
                    editingProject = (SlideShowJson) getIntent().getSerializableExtra("video_json");
                    if (editingProject == null || editingProject.getImageSequence() == null || editingProject.getImageSequence().size() == 0) {
                        showAlertDialog(getString(R.string.plz_select_images), getString(R.string.alert));
                        finish();
                    }
                }
            }
        } else {
            // A new project needs at least one image in its sequence. Otherwise it alerts,
            // finishes and returns before any views or the player are configured.
            editingProject = (SlideShowJson) getIntent().getSerializableExtra("video_json");
            if (editingProject == null || editingProject.getImageSequence() == null || editingProject.getImageSequence().size() == 0) {
                showAlertDialog(getString(R.string.plz_select_images), getString(R.string.alert));
                finish();
                return;
            }
        }
        getGson().toJson(editingProject);
        // init must run before getInstance() so that the shared settings are bound to this
        // context.
        AppSettings.init(this);
        editOptions = AppSettings.getInstance();
        displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float density = displayMetrics.density;
        // setupEventHandlers() assigns tabLayout and actionIcon. It has to run before the listener
        // registrations just below, which dereference them.
        setupEventHandlers();
        // The activity listener is attached before setupBottomTabs(), so it is already registered
        // when the first tab is added in the selected state.
        tabLayout.addOnTabSelectedListener(this);
        setupBottomTabs();
        playButton.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        seekBar.setFocusableInTouchMode(false);
        // The seek bar starts disabled and not focusable in touch mode. Nothing in onCreate
        // enables it.
        seekBar.setEnabled(false);
        cardView.setRestartActivity(this);
        // The shared options are reset here, before mediaItems is assigned further down. Moving
        // this call after that assignment would discard the featured transitions.
        editOptions.reset();
        actionIcon.setOnClickListener(this);
        timeText.setOnClickListener(this);
        playPauseButton.setOnClickListener(this);
        repeatButton.setOnClickListener(this);
        // A player setup failure is only logged, so the editor still opens without it.
        try {
            initPlayer();
        } catch (Throwable t) {
            t.printStackTrace();
        }
        // The watermark flip animation and watermark click handling are set up only when the
        // premium check asks for a watermark.
        if (PremiumChecker.getInstance().shouldShowWatermark()) {
            flipView.setCurentFlipState(EasyFlipView.Side.FRONT_SIDE);
            flipView.setFlipDuration(2500);
            flipView.startFlip();
            containerLayout.setOnClickListener(this);
            updateAdVisibility(false, hideFrame);
        }
        musicIcon.setOnClickListener(this);
        // An ad is requested only for users who are not ad-free, and only when an AdManager
        // instance exists.
        if (!AppPreferences.getInstance().isAdFree() && AdManager.getInstance() != null) {
            AdManager.getInstance().loadAd(this);
        }
        previewView.setOpaque(false);
        // Counts down 2000 ms total with a tick every 1000 ms, so it ticks about twice before
        // finishing.
        countDownTimer = new PreviewCountDownTimer(this, 2000, 1000, true);
        // The block below reads groups 0 through 16, so the animation config must hold at least 17
        // groups. A shorter list throws IndexOutOfBoundsException.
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
            // editOptions.mediaItems is left unchanged.
            if (transitionItems.size() > 0) {
                ArrayList<TransitionTheme> featuredTransitions = new ArrayList<>();
                for (int i = 0; i < transitionItems.size(); i++) {
                    if (transitionItems.get(i).getIsFeatured()==1) {
                        featuredTransitions.add(transitionItems.get(i));
                    }
                }
                featuredTransitions.size();
                if (featuredTransitions.size() > 0) {
                    editOptions.mediaItems = featuredTransitions;
                }
            }
        }
        loadSlideShow(true);
        setupThumbnails();
        imagePaths.size();
        // The holder exposes the shared preview manager through a static field
        VideoPreviewManager controller = ((VideoPreviewManager.Holder) null).instance;
        // The listener is set before prepare() so that callbacks raised during preparation already
        // reach this activity.
        controller.listener = this;
        updateTotalDuration();
        updateMusicViews();
        if (editingProject != null) {
            isPreviewReady = editingProject.isAudioRepeat();
            setMusicRepeat(editingProject.isAudioRepeat());
        }
        setupMusicPlayer();
        restoreEffect();
        // prepare() runs before setupPreview(), which binds the preview view at the computed
        // previewWidth x previewHeight.
        controller.prepare();
        controller.setupPreview(previewView, previewWidth, previewHeight);
        refreshTransitionPositions();
        String tooltiptext = getString(R.string.tap_to_repeat_music);
        // The tooltip is shown only while the context is still alive. Any failure is caught so
        // that the rest of onCreate still runs.
        try {
            if (AppUtils.isContextAlive(this)) {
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
            int colorStart = ColorUtils.getColor(this, R.color.colorStart);
            // Tab 0 is already selected when this listener is added, so its icon is tinted here by
            // hand. The listener below only reacts to later changes.
            if (tabLayout.getTabAt(0) != null && tabLayout.getTabAt(0).getIcon() != null)
                tabLayout.getTabAt(0).getIcon().setColorFilter(colorStart, PorterDuff.Mode.SRC_IN);

            // This is a second, tint-only listener. The activity itself stays registered for the
            // selection logic.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int newColor = ColorUtils.getColor(VideoEditorNewTransitionActivity.this, R.color.colorStart);

                    if (tab.getIcon() != null) {
                        tab.getIcon().setColorFilter(newColor, PorterDuff.Mode.SRC_IN);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    int oldColor = ColorUtils.getColor(VideoEditorNewTransitionActivity.this, R.color.videoEditorIconColor);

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
            // Touches on the player container go to the drag listener.
            playerContainer.setOnTouchListener(new AdViewDragListener(this));
        }
    }


    private void initViews() {
        errorLayout = (LinearLayout) findViewById(R.id.errorView);
        bottomLayout = (LinearLayout) findViewById(R.id.layLoad);
        seekBar = (SeekBar) findViewById(R.id.sbPlayTime);
        currentTimeText = (TextView) findViewById(R.id.textProgress);
        // Taps on the seek bar are not treated as clicks.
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
        mToolbarLayout = (LinearLayout) findViewById(R.id.llWatermarkSS);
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
        mFragmentHost = (FrameLayout) findViewById(R.id.layoutFHostFragment);

        actionIcon = (ImageView) findViewById(R.id.btnBack);
        tabLayout = (TabLayout) findViewById(R.id.tabs);
    }

    /**
     * Tab positions 0 to 7 follow this order: timeline, edit, transition, animation, music, time,
     * frame, ratio. Only the timeline tab is added selected. Errors while building tabs are logged
     * and leave whatever tabs were already added.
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
        // No menu is inflated. Returning true still reports the empty menu as shown.
        return true;
    }

    @Override
    public void onCues(CueGroup group) {
        // Both onCues overloads of Player.Listener delegate to PlayerListenerDefaults, so this
        // activity adds no subtitle handling of its own.
        PlayerListenerDefaults.onCues(this, group);
    }

    @Override
    public void onCues(List list) {
        PlayerListenerDefaults.onCuesList(this, list);
    }

}
