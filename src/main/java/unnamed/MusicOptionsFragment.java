/*
 * Fragment that shows music catalogs as tabs in a view pager, one CategoryMusicFragment2 per
 * catalog. Catalogs come either from the catalog_id_list argument read in onCreate or, when that
 * list is empty, from a catalog request built in updateCatalogs and handled by
 * MusicCatalogResponseListener and ApiErrorListener2. onViewCreated wires the buttons and calls
 * updateCatalogs, which either rebuilds the tabs through populateTabs or shows the error view. The
 * tab adapter is created in onAttach, recreated in onCreateView if it was dropped, and dropped
 * with the views in onDestroyView; stickerCatalogList is cleared on both destroy and detach.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talrono.audiopicker.ui.utils.ObAudioViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class MusicOptionsFragment extends BaseFragment {
    Activity activity;
    private ImageView btnBack;
    private ImageView btnPro;
    private AlertDialog dialog;
    private RelativeLayout emptyView;
    ProgressBar errorProgressBar;
    private RelativeLayout errorView;
    private FrameLayout frameLayout;
    private ProgressBar progressRewardRetry;
    Snackbar snackbar;
    private TabPagerAdapter2 tabAdapter;
    private TabLayout tabLayout;
    private ObAudioViewPager viewpager;
    private int STATIC_TAB = 1;
    /**
     * Cleared at the start of every tab rebuild.
     */
    private ArrayList<Integer> catalog_ids = new ArrayList<>();
    /**
     * Orientation from the arguments, 1 by default, passed to every tab's arguments.
     */
    int ori_type = 1;
    /**
     * Catalogs shown as tabs, in tab order: entry i becomes tab i and pager page i.
     */
    ArrayList<MusicCatalog> stickerCatalogList = new ArrayList<>();
    /**
     * Catalog whose tab is selected after a rebuild; -1 means no explicit selection.
     */
    private int selected_catalog_Id = -1;
    private int music_sub_cat_id = 0;
    /**
     * Audio option from the arguments, passed unchanged to each tab.
     */
    private int selectOpt = 0;

    /**
     * Shows emptyView only when the list exists and holds no catalogs; a null list or missing view
     * does nothing.
     */
    public static void showEmptyViewIfEmpty(MusicOptionsFragment fragment) {
        ArrayList<MusicCatalog> arrayList = fragment.stickerCatalogList;
        if (arrayList != null && arrayList.size() == 0) {
            RelativeLayout relativeLayout = fragment.emptyView;
            if (relativeLayout != null) {
                relativeLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // Adds the catalogs not yet in stickerCatalogList and returns the newly added ones.
    public static ArrayList mergeNewCatalogs(MusicOptionsFragment fragment, ArrayList list) {
        ArrayList<MusicCatalog> existingList = new ArrayList<>();
        ArrayList<MusicCatalog> addedList = new ArrayList<>();
        // Ids are compared against this snapshot, so repeats inside list are all appended:
        // existing ids {1, 2} and incoming {2, 3, 3} add both 3s.
        existingList.addAll(fragment.stickerCatalogList);
        fragment.stickerCatalogList.size();
        for (MusicCatalog catalog : (ArrayList<MusicCatalog>) list) {
            int catalogId = catalog.getCatalogId();
            boolean found = false;
            for (MusicCatalog existing : existingList) {
                // Null entries are skipped; the id is unboxed to compare with the incoming one.
                if (existing != null && existing.getCatalogId().intValue() == catalogId) {
                    found = true;
                }
            }
            catalog.getCatalogId();
            if (!found) {
                fragment.stickerCatalogList.add(catalog);
                addedList.add(catalog);
            }
        }
        return addedList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity reference is taken at attach time and nulled again in onDetach and
        // onDestroy.
        this.activity = this.hostActivity;
        this.tabAdapter = new TabPagerAdapter2(this, getChildFragmentManager());
        // The sub-category id sent with the catalog request comes from a string resource; a
        // non-numeric value would make parseInt throw NumberFormatException during attach.
        this.music_sub_cat_id = Integer.parseInt(getString(R.string.music_sub_cat_id));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        hideToolbar();
        // getInt returns 0 for a missing key, so arguments without CATEGORY_ID_PASS select catalog
        // 0 rather than leaving -1.
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.ori_type = arguments.getInt("orientation");
            this.selected_catalog_Id = arguments.getInt("CATEGORY_ID_PASS");
            this.selectOpt = arguments.getInt("audio_opt");
            if (this.stickerCatalogList != null) {
                ArrayList arrayList = (ArrayList) arguments.getSerializable("catalog_id_list");
                Objects.toString(arrayList);
                // A non-empty serialized list replaces the current catalogs; a null or empty one
                // leaves the list untouched, and updateCatalogs later fetches catalogs from the
                // network if it is still empty.
                if (arrayList != null && arrayList.size() > 0) {
                    this.stickerCatalogList.clear();
                    this.stickerCatalogList.addAll(arrayList);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.obaudiopicker_music_opt_fragment, viewGroup, false);
        this.viewpager = inflate.findViewById(R.id.viewpager);
        this.btnBack = inflate.findViewById(R.id.btnBack);
        this.tabLayout = inflate.findViewById(R.id.tabLayout);
        this.btnPro = inflate.findViewById(R.id.btnPro);
        this.errorView = inflate.findViewById(R.id.errorView);
        this.emptyView = inflate.findViewById(R.id.emptyView);
        this.errorProgressBar = inflate.findViewById(R.id.errorProgressBar);
        this.frameLayout = inflate.findViewById(R.id.bannerAdView);
        this.viewpager.setOffscreenPageLimit(5);
        // onDestroyView nulls tabAdapter, so a view recreated after that needs a new adapter here
        // before populateTabs uses it.
        if (this.tabAdapter == null) {
            this.tabAdapter = new TabPagerAdapter2(this, getChildFragmentManager());
        }
        return inflate;
    }

    @Override
    public void onDestroy() {
        // onDetach releases the same references, so whichever runs first leaves the activity null
        // and the list empty.
        super.onDestroy();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.stickerCatalogList != null) {
            this.stickerCatalogList.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the pager adapter and click listeners, clears the tabs and nulls the view
        // fields, so no view from the destroyed hierarchy is reached through this fragment. Any
        // open dialog is dismissed first.
        ObAudioViewPager obAudioViewPager = this.viewpager;
        if (obAudioViewPager != null) {
            obAudioViewPager.removeAllViews();
            this.viewpager.setAdapter(null);
            this.viewpager = null;
        }
        if (this.tabAdapter != null) {
            this.tabAdapter = null;
        }
        ImageView imageView = this.btnPro;
        if (imageView != null) {
            imageView.setOnClickListener(null);
            this.btnPro = null;
        }
        TabLayout tabLayout = this.tabLayout;
        if (tabLayout != null) {
            tabLayout.removeAllTabs();
            this.tabLayout = null;
        }
        ImageView imageView2 = this.btnBack;
        if (imageView2 != null) {
            imageView2.setOnClickListener(null);
            this.btnBack = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
        RelativeLayout relativeLayout = this.errorView;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(null);
            this.errorView.removeAllViews();
            this.errorView = null;
        }
        if (this.errorProgressBar != null) {
            this.errorProgressBar = null;
        }
        AlertDialog progressDialog2 = this.dialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
            this.dialog = null;
        }
        if (this.progressRewardRetry != null) {
            this.progressRewardRetry = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.stickerCatalogList != null) {
            this.stickerCatalogList.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Ad-free status is checked on every resume so the banner hides once
            // it applies. Any error here is only logged.
            if (AppPreferences.getInstance().isAdFree() && this.frameLayout != null) {
                this.frameLayout.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The banner loads only when the user is not ad-free and the activity is valid.
        if (!AppPreferences.getInstance().isAdFree()) {
            if (ActivityUtils.isActivityValid(this.activity)) {
                AdsManager.getInstance().loadAdaptiveBannerAd(this.frameLayout, this.activity, AdDisplayMode.TOP);
            }
        }
        // One ClickHandler2 class serves all three views, told apart by mode 0 for back, 1 for the
        // error view and 2 for the pro button; only btnPro is null-checked.
        this.btnBack.setOnClickListener(new ClickHandler2(this, 0));
        this.errorView.setOnClickListener(new ClickHandler2(this, 1));
        if (this.btnPro != null) {
            this.btnPro.setOnClickListener(new ClickHandler2(this, 2));
        }
        if (this.stickerCatalogList != null) {
            // Runs after the listeners are set, since it can rebuild tabs or show the error and
            // empty views.
            updateCatalogs();
        }
    }

    /**
     * Tears down the current tabs, clears the adapter's fragment and title lists and resets the
     * pager adapter. It then adds one CategoryMusicFragment2 per catalog, carrying the catalog id,
     * name, orientation and audio option in its arguments. Finally it reattaches the adapter,
     * links the tab layout to the pager and scrolls to the selected catalog. Any exception is only
     * printed, so a failure partway leaves whatever tabs were already built.
     */
    public final void populateTabs() {
        try {
            if (this.stickerCatalogList != null) {
                TabPagerAdapter2 tabPagerAdapter2 = this.tabAdapter;
                MusicOptionsFragment musicOptionsFragment = tabPagerAdapter2.owner;
                musicOptionsFragment.tabLayout.removeAllTabs();
                musicOptionsFragment.viewpager.removeAllViews();
                tabPagerAdapter2.fragments.clear();
                tabPagerAdapter2.titles.clear();
                musicOptionsFragment.viewpager.setAdapter(null);
                musicOptionsFragment.viewpager.setAdapter(musicOptionsFragment.tabAdapter);
                this.catalog_ids.clear();
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", this.ori_type);
                for (int i = 0; i < this.stickerCatalogList.size(); i++) {
                    this.stickerCatalogList.size();
                    CategoryMusicFragment2 baseListFragment = new CategoryMusicFragment2();
                    // The catalog id is unboxed here, so a catalog with a null id throws and the
                    // rebuild stops in the catch.
                    int catalogId = this.stickerCatalogList.get(i).getCatalogId();
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("CATEGORY_ID_PASS", catalogId);
                    bundle2.putInt("orientation", this.ori_type);
                    bundle2.putInt("audio_opt", this.selectOpt);
                    bundle2.putString("CATEGORY_NAME_PASS", this.stickerCatalogList.get(i).getName());
                    baseListFragment.setArguments(bundle2);
                    TabPagerAdapter2 tabPagerAdapter22 = this.tabAdapter;
                    String name = this.stickerCatalogList.get(i).getName();
                    tabPagerAdapter22.fragments.add(baseListFragment);
                    tabPagerAdapter22.titles.add(name);
                }
                this.viewpager.setAdapter(this.tabAdapter);
                this.tabLayout.setupWithViewPager(this.viewpager);
                // The search stops at the first catalog whose id matches: with ids {7, 9} and
                // selection 9, tab 1 becomes current. With -1 or no match, no tab is selected
                // explicitly.
                int i2 = this.selected_catalog_Id;
                if (i2 != -1) {
                    int i3 = 0;
                    while (i3 < this.stickerCatalogList.size()) {
                        if (this.stickerCatalogList.get(i3).getCatalogId().intValue() == i2) {
                            this.tabLayout.setScrollPosition(i3, 0.0f, true);
                            this.viewpager.setCurrentItem(i3);
                            return;
                        }
                        i3++;
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shows str through ActivityUtils.showMessage anchored to errorView. Null or empty text, a
     * missing view or an invalid activity show nothing, and any exception is only printed.
     */
    public final void showError(String str) {
        try {
            if (str != null && !str.isEmpty() && this.errorView != null && ActivityUtils.isActivityValid(this.hostActivity)) {
                ActivityUtils.showMessage(this.hostActivity, this.errorView, str);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Makes errorView visible only when the catalog list exists and is empty.
     */
    public final void showErrorIfEmpty() {
        ArrayList<MusicCatalog> arrayList = this.stickerCatalogList;
        if (arrayList != null) {
            if (arrayList.size() == 0) {
                RelativeLayout relativeLayout = this.errorView;
                if (relativeLayout != null) {
                    relativeLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Three outcomes: a non-empty list rebuilds the tabs, an empty list with a connection starts a
     * catalog request, and an empty list while offline shows the error view and a no-internet
     * message.
     */
    public final void updateCatalogs() {
        this.stickerCatalogList.size();
        this.stickerCatalogList.toString();
        ArrayList<MusicCatalog> arrayList = this.stickerCatalogList;
        if (arrayList != null) {
            if (arrayList.size() > 0) {
                // With an invalid activity or a detached fragment, a non-empty list leads to no
                // action at all.
                if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                    ArrayList<MusicCatalog> arrayList2 = this.stickerCatalogList;
                    if (arrayList2 != null && arrayList2.size() > 0) {
                        populateTabs();
                        return;
                    }
                    showErrorIfEmpty();
                    ArrayList<MusicCatalog> arrayList3 = this.stickerCatalogList;
                    if (arrayList3 != null && arrayList3.size() == 0) {
                        RelativeLayout relativeLayout = this.emptyView;
                        if (relativeLayout != null) {
                            relativeLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (NetworkUtils.isOnline()) {
                String str = ApiUrls.CATALOG_API;
                Gson gson = new Gson();
                CatalogQuery catalogRequestBody = new CatalogQuery();
                catalogRequestBody.setSubCategoryId(this.music_sub_cat_id);
                catalogRequestBody.setLastSyncTime("0");
                if (AppPreferences.getInstance() != null) {
                    // The cache flag is sent as 1 or 0 and defaults to 1 when AppPreferences has no
                    // instance.
                    catalogRequestBody.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
                } else {
                    catalogRequestBody.setIsCacheEnable(1);
                }
                String json = gson.toJson(catalogRequestBody, CatalogQuery.class);
                String str2 = AppPreferences.getInstance().getSessionToken();
                // The progress bar is shown before the request is built and before the validity
                // check below decides whether it is sent.
                showProgressBarWithoutHide();
                // The session token is sent as a Bearer token in the Authorization header.
                HashMap hashMap = new HashMap();
                hashMap.put("Authorization", "Bearer " + str2);
                // Both listeners receive this fragment, which is how the response or error reaches
                // it.
                GsonRequest gsonRequest = new GsonRequest(str, json, MusicCatalogResponse.class, hashMap, new MusicCatalogResponseListener(this), new ApiErrorListener2(this));
                if (ActivityUtils.isActivityValid(this.hostActivity) && isAdded()) {
                    // The API name and request JSON are attached as parameters in addition to the
                    // JSON body.
                    gsonRequest.addParam("api_name", str);
                    gsonRequest.addParam("request_json", json);
                    gsonRequest.setShouldCache(true);
                    // With caching off, the cached entry for this request's key is soft-expired
                    // (fullExpire false), so Volley must refresh it from the network instead of
                    // treating it as fresh.
                    if (AppPreferences.getInstance().isCacheEnabled()) {
                        gsonRequest.enableCaching();
                    } else {
                        TaggedHolder.getInstance(this.hostActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(gsonRequest.getCacheKey(), false);
                    }
                    // Initial timeout 60000 ms, one retry and backoff multiplier 1.0; Volley adds
                    // timeout times multiplier before retrying, so the single retry waits up to
                    // 120000 ms.
                    gsonRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0f));
                    // The request is queued only inside this validity check; otherwise it is built
                    // but never sent.
                    TaggedHolder.getInstance(this.hostActivity).addRequest(gsonRequest);
                }
            } else {
                // Offline branch: errorView must exist for either the error view or the
                // no-internet message to appear.
                RelativeLayout relativeLayout2 = this.errorView;
                if (relativeLayout2 != null) {
                    showErrorIfEmpty();
                    if (ActivityUtils.isActivityValid(this.hostActivity)) {
                        showError(getString(R.string.obaudiopicker_err_no_internet));
                    }
                }
            }
        }
    }

}
