/*
 * Fragment that builds a transition picker from the bundled animation.json asset. onViewCreated
 * calls loadTransitions to merge the asset's non-featured categories into allCategories, then
 * shows them in a horizontal category strip and in a grid of 17 titled groups. Taps and scrolls on
 * both lists go to TransitionStoreListener instances. returnSelectedTransition sets RESULT_OK with
 * img_path and img_id and finishes the activity. The ad callbacks call it directly when an
 * interstitial closes or no ad is loaded, and after a rewarded ad only once a reward was earned
 * and the theme recorded. Ads load only when AppPreferences reports no purchase, and the ad timer
 * follows pause, resume and view destruction.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.gson.Gson;
import com.ui.videoeditor.activity.TransitionStoreActivityPortrait;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * The fragment is its own click listener and its own interstitial and rewarded-ad callback, so ad
 * results arrive in the methods below.
 */
public class TransitionListFragment  extends BaseProgressFragment implements InterstitialAdCallback, View.OnClickListener, RewardedAdListener {

    /**
     * Created in onCreate. onDestroyView removes any queued retryRunnable before nulling both
     * fields, so the runnable cannot run after the view is gone.
     */
    public Handler handler;
    public Runnable retryRunnable;
    /**
     * Built in onCreate with activity and 2. loadTransitions only null-checks it before reading
     * purchased catalog ids through a static call. onAdDismissed uses it to insert a rewarded
     * theme.
     */
    public BusinessCardResolver transitionStore;
    public RecyclerView mainCategoryView;
    /**
     * Strip adapter built over allCategories, the same list the grid's groups are filled from.
     */
    public ItemAdapter mainCategoryAdapter;
    public RecyclerView allCategoryView;
    /**
     * Cleared in onDestroyView; nothing in this class adds to it.
     */
    public final ArrayList<TransitionCategory> mainCategories = new ArrayList<>();
    public RelativeLayout emptyView;
    public RelativeLayout errorView;
    public SwipeRefreshLayout swipeRefresh;
    public ProgressBar errorProgressBar;
    /**
     * Also cleared in onDestroyView, and likewise never filled here.
     */
    public final ArrayList<Integer> selectedCategories = new ArrayList<>();
    /**
     * Categories merged from the asset by loadTransitions, in asset order. This list is never
     * cleared, so it outlives view recreation. onViewCreated fills the transition groups only when
     * it holds exactly 17 entries.
     */
    public final ArrayList<TransitionCategory> allCategories = new ArrayList<>();
    /**
     * imagePath, imageId and themeName describe the pending choice. With the empty default path,
     * returnSelectedTransition sends nothing. onAdDismissed caches imageId and inserts themeName.
     */
    public String imagePath = "";
    public String imageId = "";
    public String themeName = "";
    /**
     * Only created here; loadTransitions parses with its own new Gson instance.
     */
    public Gson gson;
    public FrameLayout bannerAdView;
    public ImageView btnPro;
    public ImageView btnCancel;
    public TextView progressIndicator;
    /**
     * Set by onUserEarnedReward and consumed by onAdDismissed, which resets it so that one reward
     * leads to one return.
     */
    public boolean rewardEarned = false;
    /**
     * loadTransitions reads its rotation field as the id of the transition to mark selected.
     */
    public ProjectConfig settings;
    public boolean isUserScrolling;
    // What MultiScrollListener kind 1 (another version's catalog-tab sync, built nowhere) reads;
    // this version syncs its chips through TransitionStoreListener and leaves these unset.
    public boolean ignoreScroll;
    public androidx.recyclerview.widget.LinearLayoutManager layoutManager;
    public ArrayList catalogList;
    public int lastCenterPosition = -1;
    public CatalogTabAdapter catalogAdapter;
    public RecyclerView catalogRecyclerView;
    public int lastPosition;
    public boolean isFirstLoad = true;
    /** A transition tap is being handled (cleared 500 ms later by retryRunnable). */
    public boolean pending = false;

    public Activity activity;

    /**
     * Rebuilt from purchased catalog ids whenever loadTransitions merges at least one new
     * category.
     */
    public final ArrayList<Integer> sortedCategories= new ArrayList<>();

    /**
     * transitionAdapter and gridLayoutManager are created in onViewCreated only when
     * allCategoryView exists and the fragment is active and added.
     */
    public Adapter transitionAdapter;
    public GridLayoutManager gridLayoutManager;

    /**
     * One group per grid title, filled from allCategories indices 0 to 16 in that order. The
     * groups are final, so they keep their items across view recreation.
     */
    public final TransitionGroup transitionGroup1 = new TransitionGroup();
    public final TransitionGroup transitionGroup2 = new TransitionGroup();
    public final TransitionGroup transitionGroup3 = new TransitionGroup();
    public final TransitionGroup transitionGroup4 = new TransitionGroup();
    public final TransitionGroup transitionGroup5 = new TransitionGroup();
    public final TransitionGroup transitionGroup6 = new TransitionGroup();
    public final TransitionGroup transitionGroup7 = new TransitionGroup();
    public final TransitionGroup transitionGroup8 = new TransitionGroup();
    public final TransitionGroup transitionGroup9 = new TransitionGroup();
    public final TransitionGroup transitionGroup10= new TransitionGroup();
    public final TransitionGroup transitionGroup11 = new TransitionGroup();
    public final TransitionGroup transitionGroup12 = new TransitionGroup();
    public final TransitionGroup transitionGroup13 = new TransitionGroup();
    public final TransitionGroup transitionGroup14 = new TransitionGroup();
    public final TransitionGroup transitionGroup15 = new TransitionGroup();
    public final TransitionGroup transitionGroup16 = new TransitionGroup();
    public final TransitionGroup transitionGroup17 = new TransitionGroup();


    /**
     * Caches hostActivity from the base class as activity. onCreate and the later callbacks read
     * activity, so this must run before them, which the fragment lifecycle provides.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.activity = hostActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // settings is obtained only after ProjectConfig.init has run, so loadTransitions can read
        // its rotation field.
        transitionStore = new BusinessCardResolver(activity, 2);
        ProjectConfig.init();
        settings = ProjectConfig.getInstance();

        // gson is created only while the activity is active; nothing shown reads it.
        if (ActivityUtils.isActive(activity)) {
            gson = new Gson();
        }
        handler = new Handler();
        // Only clears pending; this class itself posts it nowhere.
        retryRunnable = () -> pending = false;
    }

    
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.fragment_transition_list, container, false);

        mainCategoryView = view.findViewById(R.id.listMainCategory);
        allCategoryView = view.findViewById(R.id.listAllCategory);

        emptyView = view.findViewById(R.id.emptyView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        // The pull gesture is turned off; the spinner is still driven by setRefreshing from
        // onViewCreated and loadTransitions.
        swipeRefresh.setEnabled(false);
        errorView = view.findViewById(R.id.errorView);
        errorProgressBar = view.findViewById(R.id.errorProgressBar);
        progressIndicator = view.findViewById(R.id.txtProgressIndicator);
        btnPro = view.findViewById(R.id.btnPro);
        btnCancel = view.findViewById(R.id.btnCancel);
        bannerAdView = view.findViewById(R.id.bannerAdView);

        TextView labelError = view.findViewById(R.id.labelError);
        labelError.setText(getResources().getString(R.string.err_error_list));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        swipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(activity, R.color.colorStart),
                ContextCompat.getColor(activity, R.color.colorAccent),
                ContextCompat.getColor(activity, R.color.colorEnd));

        btnCancel.setOnClickListener(this);

        // btnPro is null-checked here while btnCancel is used directly.
        if (btnPro != null) {
            btnPro.setOnClickListener(this);
        }

        // Banner, interstitial and rewarded ads are requested only for users without a purchase.
        if (!AppPreferences.getInstance().isPurchased()) {
            if(bannerAdView != null) {
                AdsManager.getInstance().loadAdaptiveBannerAd(bannerAdView, activity, AdDisplayMode.TOP);
            }
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }

            if (AdsManager.getInstance() != null) {
                // The fragment passes itself as the RewardedAdListener.
                AdsManager.getInstance().loadRewardedVideoAd(this);
            }
        }

        if (swipeRefresh != null) {
            // The spinner stays on until loadTransitions turns it off. That happens when
            // emptyView is visible or the asset yields at least one category.
            swipeRefresh.setRefreshing(true);
        }
        // A refresh reloads without showing progressIndicator, since progress is false.
        swipeRefresh.setOnRefreshListener(() -> loadTransitions(false));

        // Taps on the error view go to DispatchingClickListener with 3, which chooses the action.
        errorView.setOnClickListener(new DispatchingClickListener(this, 3));

        if (!AppPreferences.getInstance().isPurchased()) {
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
        }

        if (ActivityUtils.isActive(activity)) {
            if (mainCategoryView != null) {
                // A single horizontal row, so the strip scrolls sideways.
                StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
                mainCategoryView.setLayoutManager(layoutManager);
                mainCategoryView.setItemAnimator(null);
                // The adapter receives allCategories before loadTransitions has filled it.
                mainCategoryAdapter = new ItemAdapter(allCategories);
                mainCategoryView.setAdapter(mainCategoryAdapter);
                mainCategoryAdapter.onItemClickListener = new TransitionStoreListener(this);
            }
        }

        // Must run before the grid is built below, because the 17-category check and the group
        // filling read allCategories, which this call populates from the asset.
        loadTransitions(true);


        if (ActivityUtils.isActive(activity) && isAdded()) {

            if (allCategoryView != null) {

                transitionAdapter = new Adapter();
                allCategoryView.setAdapter(transitionAdapter);

                // Starting span count only; further down it is replaced by 51 or 85 before the
                // data is shown.
                int totalSpanSize = 12; //num span for a row
                gridLayoutManager = new GridLayoutManager(getContext(), totalSpanSize);
                gridLayoutManager.setSpanSizeLookup(transitionAdapter.spanSizeLookup);
                // student holds the isTablet resource flag and is passed to OptionItem. It is read
                // again before the column count is chosen.
                boolean student = activity.getResources().getBoolean(R.bool.isTablet);


                allCategoryView.setHasFixedSize(true);
                if (gridLayoutManager != null) {
                    allCategoryView.setLayoutManager(gridLayoutManager);
                }



                // The adapter's binders are an OptionItem wired to its own
                // TransitionStoreListener, followed by a SpacerItem.
                SpacerItem spacerItem = new SpacerItem();
                Collections.addAll(transitionAdapter.itemBinders,
                        new OptionItem(
                                new TransitionStoreListener(this),
                                activity,
                                student),
                        spacerItem
                );

                // The adapter keeps its own copy of the span count, so it is set again each time
                // the layout manager's count changes.
                transitionAdapter.spanCount = gridLayoutManager.getSpanCount();
                // span indices cached for the old span count are no longer valid
                ((SparseIntArray) transitionAdapter.spanSizeCache.indexCache).clear();

                // The touch helper is created only if the adapter has none yet, then attached to
                // the grid.
                if (transitionAdapter.touchHelper == null) {
                    transitionAdapter.touchHelper = new TouchHelper(new TouchHelperCallback(transitionAdapter, 0));
                }
                transitionAdapter.touchHelper.attach(allCategoryView);


                // Seventeen section titles in display order; each is paired below with the group
                // at the same position.
                TransitionTitle titleWipe = new TransitionTitle("Wipe");
                TransitionTitleItem transitionTitleItemWipe = new TransitionTitleItem(titleWipe);

                TransitionTitle titleSwipe = new TransitionTitle("Swipe");
                TransitionTitleItem transitionTitleItemSwipe = new TransitionTitleItem(titleSwipe);

                TransitionTitle titleCool = new TransitionTitle("Cool");
                TransitionTitleItem transitionTitleItemCool = new TransitionTitleItem(titleCool);

                TransitionTitle titleClassic = new TransitionTitle("Classic");
                TransitionTitleItem transitionTitleItemClassic = new TransitionTitleItem(titleClassic);

                TransitionTitle titleStylish = new TransitionTitle("Stylish");
                TransitionTitleItem transitionTitleItemStylish = new TransitionTitleItem(titleStylish);

                TransitionTitle titleFlipAndSwap = new TransitionTitle("Flip & Swap");
                TransitionTitleItem transitionTitleItemFlipAndSwap = new TransitionTitleItem(titleFlipAndSwap);

                TransitionTitle titleShape = new TransitionTitle("Shape");
                TransitionTitleItem transitionTitleItemShape = new TransitionTitleItem(titleShape);

                TransitionTitle titleMic = new TransitionTitle("Mic");
                TransitionTitleItem transitionTitleItemMic = new TransitionTitleItem(titleMic);

                TransitionTitle titleAngular = new TransitionTitle("Angular");
                TransitionTitleItem transitionTitleItemAngular = new TransitionTitleItem(titleAngular);

                TransitionTitle titleCircle = new TransitionTitle("Circle Between Image");
                TransitionTitleItem transitionTitleItemCircle = new TransitionTitleItem(titleCircle);

                TransitionTitle titleWaterDrop = new TransitionTitle("Water Drop");
                TransitionTitleItem transitionTitleItemWaterDrop = new TransitionTitleItem(titleWaterDrop);

                TransitionTitle titleWindAnkWave = new TransitionTitle("Wind & Wave");
                TransitionTitleItem transitionTitleItemWindAnkWave = new TransitionTitleItem(titleWindAnkWave);

                TransitionTitle titlePinWheel = new TransitionTitle("Pin Wheel");
                TransitionTitleItem transitionTitleItemPinWheel = new TransitionTitleItem(titlePinWheel);

                TransitionTitle titleColorEffect = new TransitionTitle("Color Effect");
                TransitionTitleItem transitionTitleItemColorEffect = new TransitionTitleItem(titleColorEffect);

                TransitionTitle titleEffect = new TransitionTitle("Effect");
                TransitionTitleItem transitionTitleItemEffect = new TransitionTitleItem(titleEffect);

                TransitionTitle titleLiquid = new TransitionTitle("Liquid");
                TransitionTitleItem transitionTitleItemLiquid = new TransitionTitleItem(titleLiquid);

                TransitionTitle titleImageSlice = new TransitionTitle("Image Slice");
                TransitionTitleItem transitionTitleItemImageSlice = new TransitionTitleItem(titleImageSlice);

                // Groups are filled only when the asset produced exactly 17 categories. Category
                // index n goes to group n+1, so index 0 fills the Wipe group. For any other count
                // every group stays unfilled, but all titles and groups are still added below.
                if (allCategories.size() != 0){

                    if (allCategories.size() == 17){
                        if (transitionGroup1 != null) {
                            // A null category or a null transition list leaves that group's items
                            // unchanged.
                            if (allCategories.get(0) != null && allCategories.get(0).getTransitionsList() != null ) {
                                transitionGroup1.setItems(allCategories.get(0).getTransitionsList());
                            }
                        }

                        if (transitionGroup2 != null) {
                            if (allCategories.get(1) != null && allCategories.get(1).getTransitionsList() != null ) {
                                transitionGroup2.setItems(allCategories.get(1).getTransitionsList());
                            }
                        }
                        if (transitionGroup3 != null) {
                            if (allCategories.get(2) != null && allCategories.get(2).getTransitionsList() != null ) {
                                transitionGroup3.setItems(allCategories.get(2).getTransitionsList());
                            }
                        }
                        if (transitionGroup4 != null) {
                            if (allCategories.get(3) != null && allCategories.get(3).getTransitionsList() != null ) {
                                transitionGroup4.setItems(allCategories.get(3).getTransitionsList());
                            }
                        }
                        if (transitionGroup5 != null) {
                            if (allCategories.get(4) != null && allCategories.get(4).getTransitionsList() != null ) {
                                transitionGroup5.setItems(allCategories.get(4).getTransitionsList());
                            }
                        }
                        if (transitionGroup6 != null) {
                            if (allCategories.get(5) != null && allCategories.get(5).getTransitionsList() != null ) {
                                transitionGroup6.setItems(allCategories.get(5).getTransitionsList());
                            }
                        }
                        if (transitionGroup7 != null) {
                            if (allCategories.get(6) != null && allCategories.get(6).getTransitionsList() != null ) {
                                transitionGroup7.setItems(allCategories.get(6).getTransitionsList());
                            }
                        }
                        if (transitionGroup8 != null) {
                            if (allCategories.get(7) != null && allCategories.get(7).getTransitionsList() != null ) {
                                transitionGroup8.setItems(allCategories.get(7).getTransitionsList());
                            }
                        }
                        if (transitionGroup9 != null) {
                            if (allCategories.get(8) != null && allCategories.get(8).getTransitionsList() != null ) {
                                transitionGroup9.setItems(allCategories.get(8).getTransitionsList());
                            }
                        }
                        if (transitionGroup10 != null) {
                            if (allCategories.get(9) != null && allCategories.get(9).getTransitionsList() != null ) {
                                transitionGroup10.setItems(allCategories.get(9).getTransitionsList());

                            }
                        }
                        if (transitionGroup11 != null) {
                            if (allCategories.get(10) != null && allCategories.get(10).getTransitionsList() != null ) {
                                transitionGroup11.setItems(allCategories.get(10).getTransitionsList());
                            }
                        }
                        if (transitionGroup12 != null) {
                            if (allCategories.get(11) != null && allCategories.get(11).getTransitionsList() != null ) {
                                transitionGroup12.setItems(allCategories.get(11).getTransitionsList());
                            }
                        }
                        if (transitionGroup13 != null) {
                            if (allCategories.get(12) != null && allCategories.get(12).getTransitionsList() != null ) {
                                transitionGroup13.setItems(allCategories.get(12).getTransitionsList());
                            }
                        }
                        if (transitionGroup14 != null) {
                            if (allCategories.get(13) != null && allCategories.get(13).getTransitionsList() != null ) {
                                transitionGroup14.setItems(allCategories.get(13).getTransitionsList());
                            }
                        }
                        if (transitionGroup15 != null) {
                            if (allCategories.get(14) != null && allCategories.get(14).getTransitionsList() != null ) {
                                transitionGroup15.setItems(allCategories.get(14).getTransitionsList());
                            }
                        }
                        if (transitionGroup16 != null) {
                            if (allCategories.get(15) != null && allCategories.get(15).getTransitionsList() != null ) {
                                transitionGroup16.setItems(allCategories.get(15).getTransitionsList());
                            }
                        }
                        if (transitionGroup17 != null) {
                            if (allCategories.get(16) != null && allCategories.get(16).getTransitionsList() != null ) {
                                transitionGroup17.setItems(allCategories.get(16).getTransitionsList());
                            }
                        }
                    }
                }

                // Titles and groups are added in alternation, giving 34 rows: Wipe, its group,
                // Swipe, its group, and so on up to Image Slice.
                transitionAdapter.add(transitionTitleItemWipe);
                transitionAdapter.add(transitionGroup1);

                transitionAdapter.add(transitionTitleItemSwipe);
                transitionAdapter.add(transitionGroup2);

                transitionAdapter.add(transitionTitleItemCool);
                transitionAdapter.add(transitionGroup3);

                transitionAdapter.add(transitionTitleItemClassic);
                transitionAdapter.add(transitionGroup4);

                transitionAdapter.add(transitionTitleItemStylish);
                transitionAdapter.add(transitionGroup5);

                transitionAdapter.add(transitionTitleItemFlipAndSwap);
                transitionAdapter.add(transitionGroup6);

                transitionAdapter.add(transitionTitleItemShape);
                transitionAdapter.add(transitionGroup7);

                transitionAdapter.add(transitionTitleItemMic);
                transitionAdapter.add(transitionGroup8);

                transitionAdapter.add(transitionTitleItemAngular);
                transitionAdapter.add(transitionGroup9);

                transitionAdapter.add(transitionTitleItemCircle);
                transitionAdapter.add(transitionGroup10);

                transitionAdapter.add(transitionTitleItemWaterDrop);
                transitionAdapter.add(transitionGroup11);

                transitionAdapter.add(transitionTitleItemWindAnkWave);
                transitionAdapter.add(transitionGroup12);

                transitionAdapter.add(transitionTitleItemPinWheel);
                transitionAdapter.add(transitionGroup13);

                transitionAdapter.add(transitionTitleItemColorEffect);
                transitionAdapter.add(transitionGroup14);

                transitionAdapter.add(transitionTitleItemEffect);
                transitionAdapter.add(transitionGroup15);

                transitionAdapter.add(transitionTitleItemLiquid);
                transitionAdapter.add(transitionGroup16);

                transitionAdapter.add(transitionTitleItemImageSlice);
                transitionAdapter.add(transitionGroup17);





                // Columns per group: 5 when the isTablet flag is set, 3 otherwise.
                if (ActivityUtils.isActive(activity) && isAdded()) {
                    student = activity.getResources().getBoolean(R.bool.isTablet);
                    int columns;
                    if (student) {
                        columns = 5;
                    } else {
                        columns = 3;
                    }

                    if (gridLayoutManager != null) { //tablet = 5, phone = 3
                        if (transitionAdapter != null) {
                            // The grid's total span is columns times 17: 3*17 = 51 on phones, 5*17
                            // = 85 on tablets.
                            columns *=17;

                            // The layout manager and the adapter get the same total, and the
                            // adapter's span index cache is dropped again after the change.
                            gridLayoutManager.setSpanCount(columns);
                            transitionAdapter.spanCount = columns;
                            ((SparseIntArray) transitionAdapter.spanSizeCache.indexCache).clear();
                            // Dividing back gives each group its own span count: 51/17 = 3 and
                            // 85/17 = 5.
                            int columnCount = columns/17;
                            transitionGroup1.spanCount = columnCount;
                            transitionGroup2.spanCount = columnCount;
                            transitionGroup3.spanCount = columnCount;
                            transitionGroup4.spanCount = columnCount;
                            transitionGroup5.spanCount = columnCount;
                            transitionGroup6.spanCount = columnCount;
                            transitionGroup7.spanCount = columnCount;
                            transitionGroup8.spanCount = columnCount;
                            transitionGroup9.spanCount = columnCount;
                            transitionGroup10.spanCount = columnCount;
                            transitionGroup11.spanCount = columnCount;
                            transitionGroup12.spanCount = columnCount;
                            transitionGroup13.spanCount = columnCount;
                            transitionGroup14.spanCount = columnCount;
                            transitionGroup15.spanCount = columnCount;
                            transitionGroup16.spanCount = columnCount;
                            transitionGroup17.spanCount = columnCount;

                            // A full rebind, so every row lays out with the new span counts.
                            transitionAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        }

        // One TransitionStoreListener instance receives both touch and scroll events from the
        // grid, so any state it keeps is shared between them.
        if (allCategoryView != null) {
            TransitionStoreListener storeListener = new TransitionStoreListener(this);
            allCategoryView.setOnTouchListener(storeListener);
            allCategoryView.addOnScrollListener(storeListener);
        }

    }


    @Override
    public void onDestroyView() {
        // View references are dropped here. The fragment's data (allCategories, the groups,
        // settings) survives until onViewCreated runs again.
        super.onDestroyView();

        if (allCategoryView != null) {
            allCategoryView = null;
        }
        mainCategoryView = null;
        mainCategoryAdapter = null;
        bannerAdView = null;
        progressIndicator = null;
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (swipeRefresh != null) {
            swipeRefresh = null;
        }

        if (btnCancel != null) {
            // Click listeners are removed from the buttons before the references are released.
            btnCancel.setOnClickListener(null);
            btnCancel = null;
        }

        if (btnPro != null) {
            btnPro.setOnClickListener(null);
            btnPro = null;
        }

        // allCategories is left as it is. On a recreated view, loadTransitions therefore finds
        // each catalog id already present (unless that entry is offline), adds nothing and skips
        // re-marking the selection. The groups are then refilled from the retained list.
        mainCategories.clear();
        selectedCategories.clear();

        // Removes a queued retryRunnable before the handler is dropped, so pending cannot be
        // cleared after the view is gone.
        if (handler != null && retryRunnable != null) {
            handler.removeCallbacks(retryRunnable);
            handler = null;
            retryRunnable = null;
        }

        if (gson != null) {
            gson = null;
        }

        if (AdsManager.getInstance() != null) {
            // The ad timer is cancelled here, paused in onPause and resumed in onResume.
            AdsManager.getInstance().cancelTimer();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pauseTimer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resumeTimer();
        }

        // Preferences are refreshed before isPurchased is read, so the banner is hidden on resume
        // once the stored state reports a purchase.
        AppPreferences.getInstance().refresh();
        // Any throwable while reading the purchase state or hiding the banner is printed and
        // swallowed, so resume continues.
        try {
            if (AppPreferences.getInstance().isPurchased()) {
                if (bannerAdView != null) {
                    bannerAdView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the screen with the current choice. Nothing happens if the activity is inactive or
     * imagePath is null or blank, and the screen then stays open.
     */
    public void returnSelectedTransition() {
        if (ActivityUtils.isActive(activity)) {
            if (imagePath != null && !imagePath.trim().isEmpty()) {
                Intent returnIntent = new Intent(activity, TransitionStoreActivityPortrait.class);
                returnIntent.putExtra("img_path", imagePath);
                // Whenever imagePath is non-blank, imageId must parse as a decimal int;
                // Integer.valueOf throws NumberFormatException otherwise.
                returnIntent.putExtra("img_id", Integer.valueOf(imageId));
                activity.setResult(Activity.RESULT_OK, returnIntent);
                // Finishing right after setResult delivers RESULT_OK and the intent's extras to
                // the activity's caller.
                activity.finish();
            }
        }
    }

    // loads the transition categories from the bundled asset and marks the selected transition
    public void loadTransitions(boolean progress) {
        // If the empty view is already showing, the load stops early and the spinner is turned
        // off.
        if (emptyView.getVisibility() == View.VISIBLE) {
            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            return;
        }

        // progress only shows progressIndicator; this method never hides it again.
        if (progress) {
            if (progressIndicator != null) {
                progressIndicator.setVisibility(View.VISIBLE);
            }
        }

        // Returning here leaves the spinner running.
        if (!ActivityUtils.isActive(activity) || !isAdded()) {
            return;
        }
        if (sortedCategories == null || settings == null || allCategories == null) {
            return;
        }
        ArrayList<TransitionCategory> listTemp = new ArrayList<>();
        ArrayList<TransitionCategory> listUpdate = new ArrayList<>();

       // The asset is re-read and parsed with a fresh Gson on every call, including refreshes.
       TransitionCatalog catalog = new Gson().fromJson(BaseUtils.readAssetContent(this.activity, "animation.json"), TransitionCatalog.class);
        listUpdate.addAll(catalog.getData().getAnimations());
        int sizeList =listUpdate.size();
        for (TransitionCategory transition : listUpdate) {
            // Only categories whose isFeatured is 0 are merged; featured ones are dropped.
            if (transition.getIsFeatured() == 0) {
                listTemp.add(transition);
            }
        }
        if (listTemp.size() > 0) {

            //check if new data
            ArrayList<TransitionCategory> allCategoriesTemp = new ArrayList<>();
            // Each candidate is compared with a snapshot of allCategories taken before any
            // additions. Two candidates with the same catalog id in one asset are therefore both
            // added.
            ArrayList<TransitionCategory> tempNew = new ArrayList<>();
            allCategoriesTemp.addAll(allCategories);
            sizeList =allCategories.size();
            for (TransitionCategory transitionNew : listTemp) {
                int idNew = transitionNew.getCatalogId();
                boolean isExist = false;
                for (TransitionCategory transitionOld : allCategoriesTemp) {
                    // Only non-null, non-offline entries count as existing, so a candidate whose
                    // id matches only an offline entry is added again.
                    if (transitionOld != null && !transitionOld.isOffline()) {
                        if (transitionOld.getCatalogId() == idNew) {
                            isExist = true;
                        }
                    }
                }
                sizeList =transitionNew.getCatalogId();
                if (!isExist) {
                    // Example: on the first call allCategories is empty, and an asset with 17
                    // non-featured categories adds all 17 to allCategories and tempNew. A second
                    // call with the same asset adds none and leaves tempNew empty.
                    allCategories.add(transitionNew); //add new list to listAll
                    tempNew.add(transitionNew);
                }
            }
            Objects.toString(allCategories);

            if (swipeRefresh != null) {
                swipeRefresh.setRefreshing(false);
            }
            //update view
            if (tempNew.size() > 0) {

                // Purchased ids and the selection are refreshed only when something new was
                // merged; sortedCategories is reset first so old ids do not linger.
                sortedCategories.clear();
                ArrayList<Integer> idsPurchased;
                if (transitionStore != null) {
                    // The ids come from a static call, and the returned list is copied before it
                    // is added to sortedCategories.
                    idsPurchased = BusinessCardResolver.getPurchasedCatalogIds();
                    idsPurchased = new ArrayList<>(idsPurchased);
                } else {
                    idsPurchased = new ArrayList<>();
                }
                sortedCategories.addAll(idsPurchased);
                // Example: rotation 4 marks the transition with id 4 as selected in every category
                // and clears all others. A negative rotation leaves every selection flag
                // untouched.
                int  selectionIndex= settings.rotation;
                if(selectionIndex>=0){
                    for (TransitionCategory c : allCategories){
                        for(TransitionTheme i : c.getTransitionsList()){
                            if( i.getTransitionId()==selectionIndex){
                                i.setSelected(true);
                            }else{
                                i.setSelected(false);
                            }
                        }
                    }
                }
            }
        } else if (allCategories.size() < 2) {
            if (errorView != null && errorProgressBar != null && emptyView != null) {
                errorView.setVisibility(View.VISIBLE);

                errorProgressBar.setVisibility(View.INVISIBLE);
                emptyView.setVisibility(View.GONE);

            }
        } else {
            // With two or more categories already loaded, the error view and its progress bar are
            // hidden.
            if (ActivityUtils.isActive(activity) && isAdded()) {
                if (errorView != null && errorProgressBar != null) {
                    errorView.setVisibility(View.GONE);
                    errorProgressBar.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * The Pro button opens the export bottom sheet with come_from set to transition. Cancel
     * finishes the activity without setting a result here.
     */
    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.btnPro) {
            if (ActivityUtils.isActive(activity)) {
                Bundle bundle = StringUtils.newBundleWith("come_from", "transition");
                FragmentActivity activityTransition = getActivity();
                Navigator.getInstance().showBottomExportSheet(activityTransition, bundle, null);
            }
        } else if (vid == R.id.btnCancel) {
            if (ActivityUtils.isActive(activity)) {
                activity.finish();
            }
        }
    }

    /**
     * Uses the base progress dialog with the ad-loading text.
     */
    @Override
    public void showProgressDialog() {
        showProgressDialogWithResId(R.string.loading_ad);
    }

    /**
     * When an interstitial closes, the current choice is returned at once.
     */
    @Override
    public void onAdClosed() {
        returnSelectedTransition();
    }

    /**
     * Shows the rewarded ad with this fragment as its listener, but only while attached to an
     * active activity.
     */
    public void onAdClosed2() {
        if (ActivityUtils.isActive(activity) && isAdded()) {
            AdsManager.getInstance().showRewardedAd(this, activity);
        }
    }

    /**
     * Only a non-empty errorText is shown, as a long toast; the adError itself is not shown.
     */
    @Override
    public void onAdFailedToShow(AdError adError, String errorText) {
        if (adError != null) {
            adError.toString();
        }
        if (ActivityUtils.isActive(activity)) {
            if (errorText != null && errorText.length() > 0) {
                Toast.makeText(activity, errorText, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onAdShown() {
    }

    @Override
    public void onRewardedAdReady() {
        // A rewarded ad is ready; it is shown when a locked transition is tapped.
    }

    /**
     * Only the flag is acted on, and only later, when the ad is dismissed; the type and amount are
     * read but not used.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        rewardItem.getType();
        rewardItem.getAmount();

        rewardEarned = true;
    }

    @Override
    public void onAdLoaded() {
        if (ActivityUtils.isActive(activity) && isAdded()) {
            Toast.makeText(activity, AdsManager.getInstance().rewardedLoadFailMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdLoadFailed(LoadAdError adError) {
        if (adError != null) {
            if (adError.toString() != null && adError.toString().length() > 0) {
                adError.toString();
            }
        }
    }

    /**
     * Without an earned reward, dismissing the ad does nothing and the screen stays open. With
     * one, the flag is reset first, the image id cached, and the theme inserted unless the
     * provider already has a row with that theme_name; then the choice is returned.
     */
    @Override
    public void onAdDismissed() {
        if (rewardEarned) {
            rewardEarned = false;

            AppPreferences.getInstance().cacheImage(imageId);

            ContentHelper contentHelper = new ContentHelper(hostActivity);
            boolean ex = contentHelper.themeExists(BusinessCardContentProvider.THEME_CONTENT_URI, themeName, new String[]{"theme_name"});
            if (!ex) {
                transitionStore.insertTheme(themeName);
            }
            returnSelectedTransition();
        }
    }

    /**
     * When no ad is loaded, the choice is returned without one.
     */
    @Override
    public void notLoadedYetGoAhead() {
        returnSelectedTransition();
    }

    // ---- ObjectHandler.onItemChecked: the checked/unchecked layouts of the store's select mode; this screen has none, so they stay null and the callback does nothing ----
    public View checkedLayout;
    public View uncheckedLayout;
}
