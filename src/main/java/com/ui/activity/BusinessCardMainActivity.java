/*
 * Shows saved catalogs as tabbed pages of sample images and leads from the current page to its
 * edit screen. onCreate parses the catalog JSON from AppPreferences into catalogs, and setupPager
 * builds a matching fragments list. CatalogPagerAdapter serves both lists by index and records the
 * primary page in currentFragment, which openCardEditor reads when the ad callbacks fire. An
 * offset listener switches the toolbar's look when the app bar fully collapses. Page and tab
 * callbacks share selectionState, so the analytics code in onTabSelected runs at most once per
 * pair of callbacks.
 */
package com.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.AdDisplayMode;
import unnamed.AdPlacement;
import unnamed.AdsManager;
import unnamed.AppConstants2;
import unnamed.BaseActivity;
import unnamed.InterstitialAdCallback;
import unnamed.SampleImageListFragment;
import unnamed.SampleJson;
import unnamed.ImageListResponse;
import unnamed.ActivityUtils;
import unnamed.Analytics;
import unnamed.AppPreferences;
import unnamed.Category;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Category browser with one pager page and one tab per saved catalog. It opens on the catalog
 * given by the "catalog_id" extra, and ad callbacks from AdsManager lead to the edit screen of the
 * page currently shown.
 */
public class BusinessCardMainActivity extends BaseActivity implements InterstitialAdCallback, View.OnClickListener {
    public static final String TAG = BusinessCardMainActivity.class.getSimpleName();
    public ProgressDialog progressDialog;
    public Toolbar toolbar;
    /**
     * The toolbar's own background, captured once in onCreate; the collapse listener plays it
     * forward and reverses it.
     */
    public TransitionDrawable toolbarTransition;
    /**
     * Last app bar state the offset listener acted on, so each collapse or expand does its work
     * once rather than on every offset callback while the bar stays in that state.
     */
    public boolean isCollapsed = false;
    public ImageView proButton;
    public RelativeLayout buttonLayout;
    public ImageView searchButton;
    public ImageView backButton;
    public TextView titleText;
    public TabLayout tabLayout;
    public CatalogPagerAdapter adapter;
    public ViewPager viewPager;
    public FrameLayout bannerContainer;
    public Gson gson;
    /**
     * Defines page order: fragments at index i must belong to the catalog at index i, because the
     * adapter reads both lists by the same position.
     */
    public ArrayList<Category> catalogs = new ArrayList<Category>();
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Catalog id from the launching intent; -1 when the extra is absent. onCreate opens the first
     * page whose catalog id matches it.
     */
    public int requestedCatalogId = -1;
    public final Handler handler = new Handler();

    // Page and tab selection callbacks arrive in pairs; only the first of a pair is handled.
    public int pageSelectedState = 1;
    public int tabSelectedState = 2;
    /**
     * Holds 0 when no callback of the current pair has run; otherwise the state of whichever ran
     * first. Trace: onPageSelected sees 0 and sets 1, so the next onTabSelected sees 1 and resets
     * to 0 without logging. If onTabSelected sees 0, it sets 2 and logs, and the next
     * onPageSelected resets to 0.
     */
    public int selectionState = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            gson = new Gson();

            ArrayList<Drawable> colors = new ArrayList<>();

            colors.add(new ColorDrawable(Color.parseColor("#80D1D5E2")));
            colors.add(new ColorDrawable(Color.parseColor("#80DAA0BC")));
            colors.add(new ColorDrawable(Color.parseColor("#80BBC8DC")));
            colors.add(new ColorDrawable(Color.parseColor("#80DCEDEC")));
            colors.add(new ColorDrawable(Color.parseColor("#80ECC8D4")));
            colors.add(new ColorDrawable(Color.parseColor("#80CEFEBC")));
            colors.add(new ColorDrawable(Color.parseColor("#80F1D8EC")));
            colors.add(new ColorDrawable(Color.parseColor("#80746880")));
            colors.add(new ColorDrawable(Color.parseColor("#80CCB3BF")));
            colors.add(new ColorDrawable(Color.parseColor("#80F4BA72")));
            colors.add(new ColorDrawable(Color.parseColor("#80F5CFD1")));
            colors.add(new ColorDrawable(Color.parseColor("#80DAE0E1")));
            colors.add(new ColorDrawable(Color.parseColor("#80BBC8DC")));
            colors.add(new ColorDrawable(Color.parseColor("#80ECD0CA")));
            colors.add(new ColorDrawable(Color.parseColor("#80AAAB8E")));
            colors.add(new ColorDrawable(Color.parseColor("#80F3C1DA")));
            colors.add(new ColorDrawable(Color.parseColor("#807FCAD6")));
            colors.add(new ColorDrawable(Color.parseColor("#80AD777A")));
            colors.add(new ColorDrawable(Color.parseColor("#80A686B7")));
            colors.add(new ColorDrawable(Color.parseColor("#80B2C2CE")));
            colors.add(new ColorDrawable(Color.parseColor("#80F3CFF3")));
            colors.add(new ColorDrawable(Color.parseColor("#80ACC6B1")));
            colors.add(new ColorDrawable(Color.parseColor("#80F5FB9F")));
            colors.add(new ColorDrawable(Color.parseColor("#80D7D8E1")));
            colors.add(new ColorDrawable(Color.parseColor("#80BFD3D5")));

            setContentView(R.layout.activity_main);
            getContentResolver();

            // Read before the pager is built, because the page-matching loop at the end of
            // onCreate compares against it.
            requestedCatalogId = getIntent().getIntExtra("catalog_id", -1);

            AppBarLayout appbarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);

            viewPager = (ViewPager) findViewById(R.id.viewpager);
            tabLayout = (TabLayout) findViewById(R.id.tabs);

            bannerContainer = (FrameLayout) findViewById(R.id.bannerAdView);
            proButton = (ImageView) findViewById(R.id.btnPro);
            backButton = (ImageView) findViewById(R.id.btnBack);
            buttonLayout = (RelativeLayout) findViewById(R.id.layBtns);
            titleText = (TextView) findViewById(R.id.txtAppTitle);

            searchButton = (ImageView) findViewById(R.id.btnSearch);
            searchButton.setOnClickListener(this);
            toolbar = (Toolbar) findViewById(R.id.toolbar);
            // The cast needs the toolbar background to be a TransitionDrawable. Any other drawable
            // throws, the outer catch takes the exception, and the rest of onCreate is skipped,
            // pager setup included.
            toolbarTransition = (TransitionDrawable) toolbar.getBackground();

            appbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                    // App bar offsets run from 0 (expanded) down to minus the total scroll range.
                    // An absolute value equal to that range therefore means fully collapsed, and
                    // every other offset counts as expanded.
                    if (Math.abs(offset) == appBarLayout.getTotalScrollRange()) {
                        if (!isCollapsed) {
                            try {
                                buttonLayout.setVisibility(View.VISIBLE);
                                // Premium users get a fixed gradient background in place of the
                                // 500 ms transition.
                                if (AppPreferences.getInstance().isPremiumUser()) {
                                    toolbar.setBackground(ContextCompat.getDrawable(BusinessCardMainActivity.this, R.drawable.app_gradient_square));
                                } else {
                                    if (toolbarTransition != null) {
                                        toolbarTransition.startTransition(500);
                                    }
                                }
                                titleText.setVisibility(View.VISIBLE);

                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            isCollapsed = true;
                        }
                    } else {
                        // Runs on the first offset after a collapse: the transition is reversed
                        // over 500 ms and the title is hidden again.
                        if (isCollapsed) {
                            try {
                                if (toolbarTransition != null) {
                                    toolbarTransition.reverseTransition(500);
                                }
                                titleText.setVisibility(View.GONE);

                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                            isCollapsed = false;
                        }
                    }
                }
            });


            //to inflate ad banner
            if (!AppPreferences.getInstance().isPremiumUser()) {
                // Non-premium users get an interstitial requested ahead of time for CARD_CLICK and
                // a banner placed in bannerContainer; premium users get neither here.
                if (AdsManager.getInstance() != null) {
                    AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
                }
                if (bannerContainer != null) {
                    AdsManager.getInstance().loadBannerAd(bannerContainer, this, false, AdDisplayMode.TOP, null);
                }
            }

            // Cleared so that catalogs holds only what the saved JSON supplies.
            catalogs.clear();

            Boolean.parseBoolean(getString(R.string.is_featured_category_required));

            // Tabs come only from the catalog JSON stored in AppPreferences; a missing value, an empty
            // string or an empty array leaves no pages. A parse error lands in the outer catch,
            // which skips all setup after it.
            ArrayList<Category> savedCatalogs = new ArrayList<>();
            if (gson != null) {
                String catalogJson = AppPreferences.getInstance().getCatalogJson();
                if (catalogJson != null && !catalogJson.isEmpty()) {
                    Type type = new TypeToken<ArrayList<Category>>() {
                    }.getType();
                    // The TypeToken keeps the generic element type, so Gson builds Category
                    // objects rather than generic maps.
                    List<Category> parsedCatalogs = gson.fromJson(catalogJson, type);
                    if (parsedCatalogs != null && parsedCatalogs.size() > 0) {
                        savedCatalogs.addAll(parsedCatalogs);
                    }
                }
            }
            catalogs.addAll(savedCatalogs);

            // Pages are built only after catalogs is filled, because setupPager makes one fragment
            // per catalog.
            setupPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int position) {
                    // First callback of a pair: claim it with pageSelectedState. Page selection
                    // itself does no other work.
                    if (selectionState == 0) {
                        selectionState = pageSelectedState;
                    } else {
                        // Second callback of a pair: reset, so the next selection starts a new
                        // pair.
                        selectionState = 0;
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // Tabs are created from the adapter, so each tab's text is the catalog name returned
            // by getPageTitle.
            tabLayout.setupWithViewPager(viewPager);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Only a tab callback that claims the pair reaches the analytics code below.
                    if (selectionState == 0) {
                        selectionState = tabSelectedState;
                        if (adapter == null) {
                            return;
                        }
                        if (tab == null) {
                            return;
                        }
                        String categoryName = String.valueOf(catalogs.get(tab.getPosition()).getName());
                        int position = tab.getPosition();
                        // -1 marks a catalog or catalog id that is null. Such tabs are not logged;
                        // the others send category_click with the id, the name and the fixed
                        // source category_screen.
                        int positionId = catalogs != null && catalogs.get(position) != null && catalogs.get(position).getCatalogId() != null ? catalogs.get(position).getCatalogId() : -1;
                        if (positionId != -1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("category_id", String.valueOf(positionId));
                            bundle.putString("category_name", categoryName);
                            bundle.putString("category_click_from", "category_screen");
                            Analytics.getInstance().firebaseAnalytics.logEvent("category_click", bundle);
                        }
                    } else {
                        selectionState = 0;
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            if (proButton != null) {
                proButton.setOnClickListener(this);
            }

            if (backButton != null) {
                backButton.setOnClickListener(this);
            }


            // Selects the first catalog whose id equals requestedCatalogId. The null check comes
            // first because the id is unboxed for the == comparison. With no match, and also with
            // the -1 default, the pager stays on page 0.
            for (int i = 0; i < catalogs.size(); i++) {
                if (catalogs.get(i).getCatalogId() != null && catalogs.get(i).getCatalogId() == requestedCatalogId) {
                    tabLayout.setScrollPosition(i, 0f, true);
                    viewPager.setCurrentItem(i);
                    break;
                }
            }

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Builds one fragment per catalog, in catalogs order. The adapter's getItem and getPageTitle read fragments and
     * catalogs by the same index, so both lists must keep the same length and order. An exception
     * is printed and leaves fragments with only the pages built before it.
     */
    public final void setupPager(ViewPager viewPager) {
        try {
            // Each call attaches a new adapter, so currentFragment starts null until the pager
            // reports a primary page.
            adapter = new CatalogPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            //main data displayed collection
            fragments.clear();
            for (int i = 0; i < catalogs.size(); i++) {
                // Offline catalogs carry their images as JSON. Only the image list is copied into
                // a fresh ImageListResponse and serialized again for the fragment; other
                // catalogs get "{}".
                if (catalogs.get(i).getIs_offline() == 1) {
                    ImageListResponse jsonMainListObj = new ImageListResponse();
                    // A null offline_json gives a null collection, and JSON without an image list
                    // gives a null list. Either way the fragment receives an object with no
                    // images.
                    ImageListResponse collection = gson.fromJson(catalogs.get(i).getOffline_json(), ImageListResponse.class);

                    if (collection != null) {
                        jsonMainListObj.setImageList(collection.getImageList());
                    }
                    String jsonMainData = gson.toJson(jsonMainListObj, ImageListResponse.class);
                    fragments.add(SampleImageListFragment.newInstance(AppConstants2.minLogLevel, catalogs.get(i).getCatalogId(), jsonMainData,
                            catalogs.get(i).getName()));
                } else {
                    fragments.add(SampleImageListFragment.newInstance(AppConstants2.minLogLevel, catalogs.get(i).getCatalogId(), "{}",
                            catalogs.get(i).getName()));
                }
            }
            // The adapter was attached before the loop filled fragments, so the pager is told to
            // read getCount and getItem again.
            adapter.notifyDataSetChanged();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * One dialog is created lazily and reused. The user cannot cancel it, so it stays up until
     * hideProgressDialog. Nothing is shown once isActivityValid reports the activity unusable.
     */
    @Override
    public void showProgressDialog() {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(BusinessCardMainActivity.this, R.style.RoundedProgressDialog);
            progressDialog.setMessage(getString(R.string.loading_ad));
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    @Override
    public void hideProgressDialog() {
        // dismiss keeps the instance, so the next showProgressDialog shows the same dialog again
        // instead of building a new one.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError errorCode) {

    }

    @Override
    public void onAdClosed() {
        // After the interstitial closes, continue to the edit screen for the current page.
        openCardEditor();
    }

    @Override
    public void notLoadedYetGoAhead() {
        // With no ad ready, go straight to the edit screen.
        openCardEditor();
    }

    /**
     * Acts on the page the adapter last recorded as current, using that fragment's currentTemplate.
     * Does nothing when there is no current page or no sample.
     */
    public final void openCardEditor() {
        if (adapter != null) {
            // The cast relies on every page being a SampleImageListFragment, as setupPager builds
            // them.
            SampleImageListFragment currentFragment = (SampleImageListFragment) adapter.currentFragment;
            if (currentFragment != null) {
                if (currentFragment.currentTemplate != null) {
                    // Offline samples pass 1, id 0, the sample serialized to JSON, and a trailing
                    // 1. Online samples pass 0, their JSON id, an empty string and their isFree
                    // value.
                    if (currentFragment.currentTemplate.getIsOffline() == 1) {
                        currentFragment.gotoEditScreen(1, 0, new Gson().toJson(currentFragment.currentTemplate, SampleJson.class),
                                currentFragment.currentTemplate.getSampleImage(), currentFragment.currentTemplate.getWidth(), currentFragment.currentTemplate.getHeight(),
                                currentFragment.currentTemplate.getVideoFile(), currentFragment.currentTemplate.getZipFile(), 1);
                    } else {
                        currentFragment.gotoEditScreen(0, currentFragment.currentTemplate.getJsonId(), "",
                                currentFragment.currentTemplate.getSampleImage(), currentFragment.currentTemplate.getWidth(), currentFragment.currentTemplate.getHeight(),
                                currentFragment.currentTemplate.getVideoFile(), currentFragment.currentTemplate.getZipFile(), currentFragment.currentTemplate.getIsFree());
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        try {
            if (AdsManager.getInstance() != null) {
                // Ads are paused before super.onPause; a failure is printed and does not stop the
                // lifecycle call.
                AdsManager.getInstance().pause();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        if (AdsManager.getInstance() != null) {
            // Ads are torn down before super.onDestroy.
            AdsManager.getInstance().destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        try {
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().resume();
            }

            // Checked on every resume, so a user who becomes premium while on another screen no
            // longer sees the banner on return.
            if (AppPreferences.getInstance().isPremiumUser()) {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        super.onResume();

    }

    /**
     * Pager adapter over fragments and catalogs. fragmentCache holds pages by position: an entry
     * is added when instantiateItem returns a page and removed in destroyItem.
     */
    public class CatalogPagerAdapter extends FragmentPagerAdapter {
        public SparseArray<Fragment> fragmentCache = new SparseArray<>();
        public Fragment currentFragment;

        public CatalogPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment for this position. FragmentPagerAdapter asks for it
            // only when the FragmentManager does not already hold a fragment for that position.
            return fragments.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from catalog names, by the same index getItem uses for fragments.
            return catalogs.get(position).getName();
        }

        @Override
        public int getCount() {
            // The count follows catalogs, not fragments, so both lists must have the same size or
            // getItem fails.
            return catalogs.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // currentFragment follows the object passed to setPrimaryItem; openCardEditor reads it.
            if (currentFragment != object) {
                currentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);

        }
    }

    @Override
    public void onClick(View v) {
        // Pro and search both open BaseFragmentActivity and differ only in the
        // EXTRA_FRAGMENT_SIGNUP value. Both do nothing when isActivityValid fails.
        switch (v.getId()) {
            case R.id.btnBack:
                // Back does nothing while the activity is already finishing.
                if (!BusinessCardMainActivity.this.isFinishing()) {
                    onBackPressed();
                }
                break;
            case R.id.btnPro:
                if (!ActivityUtils.isActivityValid(this)) {
                    return;
                }
                Intent intent = new Intent(this, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                startActivity(intent);
                break;
            case R.id.btnSearch:
                if (!ActivityUtils.isActivityValid(this)) {
                    return;
                }
                Intent intentSearch = new Intent(this, BaseFragmentActivity.class);
                intentSearch.putExtra("EXTRA_FRAGMENT_SIGNUP", 19);
                startActivity(intentSearch);
                break;
            default:
                break;
        }
    }
}
