/*
 * Runs the font picker screen. On creation it copies its settings from the ResourceManager
 * singleton into fields, wires the toolbar buttons and asks for storage permission through Dexter.
 * Once every permission is granted it builds a four-page TabPagerAdapter and starts a
 * FontListLoader. The loader's callback fills the shared families list and passes it to the font
 * family pages that are attached. Closing the screen goes through setActionAndShowAd, which stores
 * pendingAction and runs proceedAfterAd either at once or from the interstitial callbacks. A
 * chosen font goes back to the caller through returnFont.
 */
package com.talrono.obfontpicker.ui.activity;

import android.Manifest;
import unnamed.AdDisplayMode;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talrono.obfontpicker.ui.view.ObFontMyViewPager;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdPlacement;
import unnamed.AdsManager;
import unnamed.Logger3;
import unnamed.BaseActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import unnamed.ColorRes;
import androidx.core.content.ContextCompat;
import unnamed.CustomFontFragment;
import unnamed.DrawableIds;
import unnamed.FontFamilyPageFragment;
import unnamed.FontDownloadFragment;
import unnamed.ActivityUtils;
import unnamed.ResourceManager;
import androidx.fragment.app.FragmentManager;
import unnamed.InterstitialAdCallback;
import unnamed.SettingsPermissionListener;
import unnamed.IdRes;
import unnamed.LayoutRes;
import androidx.appcompat.app.AppCompatDelegate;
import unnamed.FontFamily2;
import unnamed.StringRes;
import unnamed.StyleRes;
import unnamed.FontListLoader;
import unnamed.FontInfo2;
import java.util.Arrays;

/**
 * Implements InterstitialAdCallback so AdsManager can drive the progress dialog and the step after
 * the ad, and FontListLoader.Callback to receive the font families.
 */
public class ObFontMainActivity extends BaseActivity implements InterstitialAdCallback, FontListLoader.Callback {

    public LinearLayout rootView;
    public ObFontMyViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter adapter;
    public TextView txtAppTitle;
    public ImageView btnCancel;
    public Button btnGrantPermission;
    public FrameLayout bannerAdView;
    /**
     * proceedAfterAd reads this: 0 finishes the screen, 1 restarts the download of the font
     * selected on the first page, and any other value does nothing.
     */
    public int pendingAction = 0;
    public ProgressDialog pDialog;
    public static String TAG = "ObFontMainActivity";
    public ImageView btnSearchFont, btnTutorial;
    public boolean isPremium = true;
    public int option = 0;
    public int colorToolbarTitle = 0;
    public int stringToolbarTitle = 0;
    public int drawableIcCancel = 0;
    public String tutorial = "";
    public String key = "";
    public String id = "";
    public String searchUrl = "";
    public boolean flagS = false;
    public boolean showBanner = true;
    public ArrayList<String> ids = new ArrayList<>();
    /**
     * Purchase state at the last check; onResume compares it with the current state to notice a
     * purchase made while this screen was in the background.
     */
    public boolean wasPremium = false;
    /**
     * Debounce shared by the tutorial and search buttons. A tap sets it and a Handler clears it
     * 500 ms later, so a second tap on either button inside that window is ignored.
     */
    public boolean clickBlocked = false;

    static {
        // Runs once when the class loads, before any instance exists, so AppCompat can load vector
        // drawables from resources on older API levels.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.ob_font_main_activity);
        // Taken before any UI work so the first onResume has a baseline to compare against.
        wasPremium = ResourceManager.getInstance().isPurchased;

        bannerAdView = this.findViewById(IdRes.bannerAdView);
        rootView = this.findViewById(IdRes.rootView);
        viewPager = this.findViewById(IdRes.viewPager);
        tabLayout = this.findViewById(IdRes.tabLayout);
        txtAppTitle = this.findViewById(IdRes.txtAppTitle);
        btnTutorial = this.findViewById(IdRes.btnTutorialVideo);
        btnSearchFont = this.findViewById(IdRes.btnSearchFont);
        btnCancel = this.findViewById(IdRes.btnCancel);
        btnGrantPermission = this.findViewById(IdRes.btnGrantPermission);
        // layoutPermission points at the same view as the grant button.
        layoutPermission = btnGrantPermission;

        colorToolbarTitle = ContextCompat.getColor(this, ColorRes.obfontpicker_color_toolbar_title);
        stringToolbarTitle = StringRes.obfontpicker_toolbar_title;
        drawableIcCancel = DrawableIds.ob_font_ic_back_white;
        colorToolbarTitle = ResourceManager.getInstance().titleColor;
        stringToolbarTitle = ResourceManager.getInstance().titleResId;
        drawableIcCancel = ResourceManager.getInstance().backResId;
        tutorial = ResourceManager.getInstance().tutorialUrl;
        key = ResourceManager.getInstance().sessionToken;
        id = "";
        searchUrl = ResourceManager.getInstance().catalogUrl;
        showBanner = ResourceManager.getInstance().showBanner;
        option = ResourceManager.getInstance().selectedIndex;
        isPremium = ResourceManager.getInstance().isPurchased;



        ids = ResourceManager.getInstance().fontNames;
        flagS = ResourceManager.getInstance().loading;

        // A bad resource id taken from ResourceManager makes getString or setImageResource throw;
        // the catch lets onCreate carry on with the default toolbar look.
        try {
            btnCancel.setImageResource(drawableIcCancel);
            txtAppTitle.setText(getString(stringToolbarTitle));
            txtAppTitle.setTextColor(colorToolbarTitle);
            txtAppTitle.setTypeface(txtAppTitle.getTypeface(), Typeface.BOLD);

        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Preload the interstitial ad shown when leaving the screen
        if (shouldShowAds()) {
            if (AdsManager.getInstance() != null)
                AdsManager.getInstance().preloadAd(AdPlacement.INSIDE_EDITOR);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 0 closes the screen, after the interstitial when ads apply.
                setActionAndShowAd(0);
            }
        });

        btnGrantPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestStoragePermissions();
            }
        });
        btnTutorial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns at once while a recent tap on this button or the search button is still
                // blocked.
                if (clickBlocked) return;
                clickBlocked = true;
                ResourceManager.getInstance().openTutorial(ObFontMainActivity.this);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickBlocked = false;
                    }
                }, 500);
            }
        });

        btnSearchFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickBlocked) return;
                clickBlocked = true;
                try {
                    Intent intent = new Intent(ObFontMainActivity.this, ObFontBaseFragmentActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 8);
                    startActivity(intent);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickBlocked = false;
                    }
                }, 500);
            }
        });
        // The tab strip is bound before any adapter exists; its tabs appear only once the adapter
        // is set after permission is granted.
        tabLayout.setupWithViewPager(viewPager);
        // First permission request; tapping the grant button repeats it after a denial.
        requestStoragePermissions();
        // finish() does not return from onCreate, so the banner code below still runs even when
        // ResourceManager is not initialized.
        if (!ResourceManager.getInstance().initialized) finish();
        // Unlike shouldShowAds, only the purchase flag decides whether the banner is shown here.
        if (!ResourceManager.getInstance().isPurchased && ActivityUtils.isContextValid(this)) {
            bannerAdView.setVisibility(View.VISIBLE);
            AdsManager.getInstance().showBanner(bannerAdView, this, false, AdDisplayMode.TOP, null);
        } else {
            if (bannerAdView != null) bannerAdView.setVisibility(View.GONE);
        }
    }


    public final void requestStoragePermissions() {
        // Does nothing once the activity is no longer valid, for example while it is finishing.
        if (!ActivityUtils.isContextValid(ObFontMainActivity.this)) return;

        ArrayList<String> permissions = new ArrayList<>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE));
        // Read access is always requested; write access is added only below Android 10 (API 29).
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        // onSameThread makes Dexter call the listener on the calling thread, so the listener can
        // change views directly.
        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        Logger3.trace();
                        if (btnGrantPermission != null) {
                            if (report.areAllPermissionsGranted()) {
                                btnGrantPermission.setVisibility(View.GONE);

                                // Page order matters: proceedAfterAd treats the page at index 0 as
                                // a FontDownloadFragment. Each page is added to fragments and
                                // titles together so positions match.
                                adapter = new TabPagerAdapter(getSupportFragmentManager());
                                FontDownloadFragment downloadTab = new FontDownloadFragment();
                                String downloadTitle = getString(StringRes.ob_font_download);
                                adapter.fragments.add(downloadTab);
                                adapter.titles.add(downloadTitle);
                                FontFamilyPageFragment tab2 = new FontFamilyPageFragment();
                                String title2 = getString(StringRes.ob_font_free);
                                adapter.fragments.add(tab2);
                                adapter.titles.add(title2);
                                FontFamilyPageFragment tab3 = new FontFamilyPageFragment();
                                // The third page differs from the second only by the premium flag
                                // in its arguments.
                                tab3.setArguments(premiumArguments());
                                String title3 = getString(StringRes.ob_font_paid);
                                adapter.fragments.add(tab3);
                                adapter.titles.add(title3);
                                CustomFontFragment tab4 = new CustomFontFragment();
                                String title4 = getString(StringRes.ob_font_custom);
                                adapter.fragments.add(tab4);
                                adapter.titles.add(title4);
                                viewPager.setAdapter(adapter);
                                // fontType is still 0 here unless loadFonts ran earlier.
                                loadFonts(fontType);
                            } else {
                                // Some permission is missing, so the button stays visible for
                                // another try.
                                btnGrantPermission.setVisibility(View.VISIBLE);
                            }
                        }


                        // Show dialog if some permissions were permanently denied
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            ObFontMainActivity activity = ObFontMainActivity.this;
                            if (ActivityUtils.isContextValid(activity)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleRes.obFontPickerAlertDialog);
                                builder.setTitle(activity.getString(StringRes.ob_font_need_permission));
                                builder.setMessage(activity.getString(StringRes.ob_font_permission_mgs));
                                builder.setCancelable(false);
                                builder.setPositiveButton(activity.getString(StringRes.ob_font_go_to_setting), new SettingsPermissionListener(activity));
                                builder.setNegativeButton(activity.getString(StringRes.ob_font_cancel), new SettingsPermissionListener(activity));
                                builder.setCancelable(false);
                                builder.show();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // Lets the system permission dialog appear without showing a custom
                        // rationale first.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    // Dexter errors are swallowed, so the grant button keeps whatever visibility
                    // it had.
                    @Override
                    public void onError(DexterError error) {
                    }
                })
                .onSameThread()
                .check();
    }


    public final boolean shouldShowAds() {
        return !ResourceManager.getInstance().isPurchased && ResourceManager.getInstance().adsEnabled;
    }

    /**
     * Records the action and runs it at once when ads are off. Otherwise the interstitial is
     * requested with this activity as callback, and the action runs later from onAdClosed or
     * notLoadedYetGoAhead. If the context is no longer valid, neither happens and the action is
     * not run.
     */
    public void setActionAndShowAd(int action) {
        Logger3.trace();
        pendingAction = action;

        if (!shouldShowAds()) {
            proceedAfterAd();
            return;
        }

        if (ActivityUtils.isContextValid(this)) {
            AdsManager.getInstance().showInterstitial(this, this, AdPlacement.INSIDE_EDITOR, false);
        }

    }

    /**
     * Carries out pendingAction. Case 1 leaves early, with a trace, when the pages are not built
     * yet, that is, before permission was granted.
     */
    public final void proceedAfterAd() {
        Logger3.trace();
        switch (pendingAction) {
            case 0:
                finish();
                break;
            case 1:
                if (adapter == null || viewPager == null) {
                    Logger3.trace();
                    break;
                }

                // The action is dropped if the user has moved off the first page by the time the
                // ad closes.
                if (viewPager.getCurrentItem() != 0) return;

                // currentFragment is set by setPrimaryItem; when the current item is 0 it holds
                // the FontDownloadFragment built first, so the cast holds.
                FontDownloadFragment frag = (FontDownloadFragment) adapter.currentFragment;
                if (frag != null) {
                    Logger3.trace();
                    // Without a selected font there is nothing to download and the action ends.
                    if (frag.selectedFont != null) {
                        frag.startDownload(frag.selectedFont);
                        return;
                    }
                    Logger3.trace();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        Logger3.trace();
        String message = getString(StringRes.ob_font_loading_ad);
        try {
            if (ActivityUtils.isContextValid(this)) {
                if (pDialog != null) {
                    if (pDialog.isShowing()) {
                        pDialog.setMessage(message);
                    } else {
                        if (pDialog.isShowing()) return;
                        pDialog.setMessage(message);
                        pDialog.show();
                    }
                } else {
                    // Spinner style, indeterminate and not cancellable, so it stays up until
                    // hideProgressDialog dismisses it.
                    pDialog = new ProgressDialog(ObFontMainActivity.this);
                    pDialog.setMessage(message);
                    pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    pDialog.setIndeterminate(true);
                    pDialog.setCancelable(false);
                    pDialog.show();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void hideProgressDialog() {
        Logger3.trace();
        // Dismisses without dropping the reference, so the next showProgressDialog reuses the same
        // dialog.
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        Logger3.trace();
    }

    @Override
    public void notLoadedYetGoAhead() {
        // Ad is not loaded yet, go ahead and let user proceed
        Logger3.trace();
        proceedAfterAd();
    }

    @Override
    public void onAdClosed() {
        Logger3.trace();
        proceedAfterAd();
    }

    @Override
    public void onBackPressed() {
        setActionAndShowAd(0);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        Logger3.trace();
    }

    /**
     * Holds the pages in two parallel lists that must grow together, so that getPageTitle(i) and
     * getItem(i) describe the same page; getCount follows fragments.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public Fragment currentFragment;
        public TabPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Save current visible fragment
            if (currentFragment != object) {
                currentFragment = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

    @Override
    public void onDestroy() {
        Logger3.trace();

        if (pDialog != null) {
            pDialog.dismiss();
            pDialog = null;
        }

        if (viewPager != null) {
            viewPager.setAdapter(null);
            viewPager = null;
        }

        super.onDestroy();

        if (adapter != null) {
            adapter = null;
        }

        if (txtAppTitle != null) {
            txtAppTitle = null;
        }

        if (btnGrantPermission != null) {
            btnGrantPermission.setOnClickListener(null);
            btnGrantPermission = null;
        }

        if (btnSearchFont != null) {
            btnSearchFont.setOnClickListener(null);
            btnSearchFont = null;
        }

        if (btnTutorial != null) {
            btnTutorial.setOnClickListener(null);
            btnTutorial = null;
        }

        if (btnCancel != null) {
            btnCancel.setOnClickListener(null);
            btnCancel = null;
        }

        if (tabLayout != null) {
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.removeAllTabs();
            tabLayout = null;
        }

        if (rootView != null) {
            rootView.removeAllViews();
            rootView = null;
        }
        // AdsManager is a shared instance. It is released here and paused or resumed with this
        // screen's lifecycle.
        if (AdsManager.getInstance() != null) AdsManager.getInstance().release();
        // TAG is static, so this assignment is seen by every instance of the class.
        if (TAG != null) TAG = null;
        if (colorToolbarTitle != 0) colorToolbarTitle = 0;
        if (stringToolbarTitle != 0) stringToolbarTitle = 0;
        if (drawableIcCancel != 0) drawableIcCancel = 0;
        if (tutorial != null) tutorial = null;
        if (key != null) key = null;
        if (id != null) id = null;
        if (searchUrl != null) searchUrl = null;
        if (option != 0) option = 0;
        if (showBanner) showBanner = false;
        if (isPremium) isPremium = false;
        if (ids != null) {
            ids = null;
        }
        if (flagS) flagS = false;
        if (bannerAdView != null) bannerAdView = null;

    }

    @Override
    public void onResume() {
        super.onResume();
        Logger3.trace();
        if (ResourceManager.getInstance().isPurchased != wasPremium) {
            wasPremium = ResourceManager.getInstance().isPurchased;
            if (wasPremium && bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
        }
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resume();
        }
    }

    @Override
    public void onPause() {
        // Pauses the shared AdsManager together with this screen.
        super.onPause();
        Logger3.trace();

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pause();
        }

    }


    // ---- what the font pages and the shared dispatchers read of this screen ----

    public static final String EXTRA_FONT_PATH = "OB_FONT_PATH";
    public static final String EXTRA_FONT_NAME = "OB_FONT_NAME";
    /** The "grant permission" view (PermissionResultDispatcher kind 16): the grant button. */
    public View layoutPermission;
    public int fontType = 0;
    /** The server's font families (FontFamilyPageFragment lists the free or the premium ones). */
    public final ArrayList<FontFamily2> families = new ArrayList<>();
    /** The focused view when the page changed (FontTabSelectedListener hides the keyboard from it). */
    public View inputView;

    /** Arguments of the premium fonts page. */
    public static Bundle premiumArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(FontFamilyPageFragment.ARG_PREMIUM, true);
        return bundle;
    }

    /** Asks the server for the font families; the font pages list them when they arrive. */
    public final void loadFonts(int type) {
        fontType = type;
        new FontListLoader(this, this).load();
    }

    @Override
    public void onFontFamilies(ArrayList<FontFamily2> list) {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        families.clear();
        families.addAll(list);
        if (adapter != null) {
            for (Fragment page : adapter.fragments) {
                if (page instanceof FontFamilyPageFragment && page.isAdded()) {
                    ((FontFamilyPageFragment) page).setFamilies(families);
                }
            }
        }
    }

    @Override
    public void onFontFamiliesFailed(String message) {
        Logger3.trace();
    }

    /** The chosen font goes back to the caller (RESULT_OK, OB_FONT_PATH / OB_FONT_NAME). */
    public void returnFont(String path, String name) {
        Intent result = new Intent();
        result.putExtra(EXTRA_FONT_PATH, path);
        result.putExtra(EXTRA_FONT_NAME, name);
        setResult(RESULT_OK, result);
        finish();
    }

    /** A page change (FontTabSelectedListener): remembers the focused view. */
    public static void onTabChanged(ObFontMainActivity activity) {
        activity.inputView = activity.getCurrentFocus();
    }
}
