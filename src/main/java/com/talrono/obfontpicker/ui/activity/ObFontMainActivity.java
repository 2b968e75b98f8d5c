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

import unnamed.AdCallbacks;
import unnamed.AdsManager;
import unnamed.AppLogger;
import unnamed.BaseActivity;
import unnamed.BasePagerAdapter;
import unnamed.ColorRes;
import unnamed.ColorUtil;
import unnamed.CustomFontFragment;
import unnamed.DrawableIds;
import unnamed.FontCategoryFragment;
import unnamed.FontDownloadFragment;
import unnamed.FontFileUtils;
import unnamed.FontManager;
import unnamed.FragmentManagerCompat;
import unnamed.FreeFontFragment;
import unnamed.GoToSettingsListener;
import unnamed.IdRes;
import unnamed.LayoutRes;
import unnamed.LocaleManager;
import unnamed.SerialExecutor;
import unnamed.StringRes;
import unnamed.StyleRes;
import unnamed.TextHelper;
import unnamed.CancelListener;
import unnamed.VectorTintResources;

public class ObFontMainActivity extends BaseActivity implements AdCallbacks.Listener {

    public LinearLayout rootView;
    public ObFontMyViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter adapter;
    public TextView txtAppTitle;
    public ImageView btnCancel;
    public Button btnGrantPermission;
    public FrameLayout bannerAdView;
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
    public boolean wasPremium = false;
    public boolean clickBlocked = false;

    static {
        SerialExecutor executor = LocaleManager.serialExecutor;
        VectorTintResources.compatVectorFromResourcesEnabled = true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.ob_font_main_activity);
        // Snapshot of the enabled flag, compared in onResume to catch a change made while the
        // screen was in the background.
        wasPremium = FontManager.getInstance().enabled;

        bannerAdView = this.findViewById(IdRes.bannerAdView);
        rootView = this.findViewById(IdRes.rootView);
        viewPager = this.findViewById(IdRes.viewPager);
        tabLayout = this.findViewById(IdRes.tabLayout);
        txtAppTitle = this.findViewById(IdRes.txtAppTitle);
        btnTutorial = this.findViewById(IdRes.btnTutorialVideo);
        btnSearchFont = this.findViewById(IdRes.btnSearchFont);
        btnCancel = this.findViewById(IdRes.btnCancel);
        btnGrantPermission = this.findViewById(IdRes.btnGrantPermission);

        colorToolbarTitle = ColorUtil.getColor(this, ColorRes.obfontpicker_color_toolbar_title);
        stringToolbarTitle = StringRes.obfontpicker_toolbar_title;
        drawableIcCancel = DrawableIds.ob_font_ic_back_white;
        // These FontManager values replace the defaults assigned just above, so the toolbar uses
        // the FontManager colour, string id and icon.
        colorToolbarTitle = FontManager.getInstance().boldId;
        stringToolbarTitle = FontManager.getInstance().paddingId;
        drawableIcCancel = FontManager.getInstance().heightId;
        tutorial = FontManager.getInstance().fontDetailUrl;
        key = FontManager.getInstance().accessToken;
        id = "";
        searchUrl = FontManager.getInstance().catalogUrl;
        showBanner = FontManager.getInstance().bold;
        option = FontManager.getInstance().getSelectedIndex();
        isPremium = FontManager.getInstance().enabled;



        ids = FontManager.getInstance().fontNames;
        flagS = FontManager.getInstance().loading;

        // The string id comes from FontManager, so getString can throw if it is not a valid
        // resource. A failure here is printed and the rest of onCreate still runs.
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
            // Preloading here gives the interstitial shown on exit a chance to be ready. If it is
            // not, notLoadedYetGoAhead lets the exit continue.
            if (AdsManager.getInstance() != null)
                AdsManager.getInstance().preloadAd(AdCallbacks.Placement.INSIDE_EDITOR);
        }

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Both the tutorial and search buttons share clickBlocked. A tap on either ignores
                // taps on both for 500 ms, which stops double launches.
                if (clickBlocked) return;
                clickBlocked = true;
                FontManager.getInstance().openFontPicker(ObFontMainActivity.this);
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
        tabLayout.setupWithViewPager(viewPager);
        requestStoragePermissions();
        // finish() only schedules the close, so the banner code below still runs in the same
        // onCreate call.
        if (FontManager.getInstance().fontListener == null) finish();
        if (!FontManager.getInstance().enabled && FontFileUtils.isContextValid(this)) {
            bannerAdView.setVisibility(View.VISIBLE);
            AdsManager.getInstance().showBanner(bannerAdView, this, false, AdDisplayMode.TOP, null);
        } else {
            if (bannerAdView != null) bannerAdView.setVisibility(View.GONE);
        }
    }


    /**
     * This is called from onCreate and again from the grant button. Each call rebuilds the tabs
     * once the permissions are granted.
     */
    public final void requestStoragePermissions() {
        if (!FontFileUtils.isContextValid(ObFontMainActivity.this)) return;

        ArrayList<String> permissions = TextHelper.newListOf(Manifest.permission.READ_EXTERNAL_STORAGE);
        // WRITE_EXTERNAL_STORAGE is requested only below Android 10 (Q). From Q on, only the read
        // permission is asked for.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        Dexter.withContext(this)
                .withPermissions(permissions)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        AppLogger.logStep();
                        // A null button means onDestroy has already run, so the tabs are not
                        // rebuilt on a torn-down screen.
                        if (btnGrantPermission != null) {
                            if (report.areAllPermissionsGranted()) {
                                btnGrantPermission.setVisibility(View.GONE);

                                // Tabs are built only when every permission is granted, and each
                                // granted result builds a new adapter. Order matters: the download
                                // tab must stay first, because proceedAfterAd casts the page at
                                // position 0.
                                adapter = new TabPagerAdapter(getSupportFragmentManager());
                                FontDownloadFragment downloadTab = new FontDownloadFragment();
                                String downloadTitle = getString(StringRes.ob_font_download);
                                // Fragments and titles are added in pairs so that index N in both
                                // lists describes the same page. A missing title makes
                                // getPageTitle throw IndexOutOfBoundsException.
                                adapter.fragments.add(downloadTab);
                                adapter.titles.add(downloadTitle);
                                FreeFontFragment tab2 = new FreeFontFragment();
                                String title2 = getString(StringRes.ob_font_free);
                                adapter.fragments.add(tab2);
                                adapter.titles.add(title2);
                                FontCategoryFragment tab3 = new FontCategoryFragment();
                                String title3 = getString(StringRes.ob_font_paid);
                                adapter.fragments.add(tab3);
                                adapter.titles.add(title3);
                                CustomFontFragment tab4 = new CustomFontFragment();
                                String title4 = getString(StringRes.ob_font_custom);
                                adapter.fragments.add(tab4);
                                adapter.titles.add(title4);
                                viewPager.setAdapter(adapter);
                            } else {
                                btnGrantPermission.setVisibility(View.VISIBLE);
                            }
                        }


                        // Show dialog if some permissions were permanently denied
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            ObFontMainActivity activity = ObFontMainActivity.this;
                            if (FontFileUtils.isContextValid(activity)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity, StyleRes.obFontPickerAlertDialog);
                                builder.setTitle(activity.getString(StringRes.ob_font_need_permission));
                                builder.setMessage(activity.getString(StringRes.ob_font_permission_mgs));
                                builder.setCancelable(false);
                                builder.setPositiveButton(activity.getString(StringRes.ob_font_go_to_setting), new GoToSettingsListener(activity));
                                builder.setNegativeButton(activity.getString(StringRes.ob_font_cancel), new CancelListener(activity));
                                builder.setCancelable(false);
                                builder.show();
                            }
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions,
                                                                   PermissionToken token) {
                        // The system prompt is shown again without a custom rationale screen.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                    }
                })
                .onSameThread()
                .check();
    }


    /**
     * Ads are shown only when FontManager is not enabled and its underline flag is set. Both the
     * interstitial and the preload in onCreate depend on this.
     */
    public final boolean shouldShowAds() {
        return !FontManager.getInstance().enabled && FontManager.getInstance().underline;
    }

    /**
     * pendingAction is stored before any ad is shown because proceedAfterAd reads it later from
     * the ad callbacks. 0 finishes the screen and 1 resumes a download on the first tab. When ads
     * are on but the activity is no longer valid, neither the ad nor the action runs.
     */
    public void setActionAndShowAd(int action) {
        AppLogger.logStep();
        pendingAction = action;

        if (!shouldShowAds()) {
            proceedAfterAd();
            return;
        }

        if (FontFileUtils.isContextValid(this)) {
            AdsManager.getInstance().showInterstitial(this, this, AdCallbacks.Placement.INSIDE_EDITOR, false);
        }

    }

    public final void proceedAfterAd() {
        AppLogger.logStep();
        switch (pendingAction) {
            case 0:
                finish();
                break;
            case 1:
                if (adapter == null || viewPager == null) {
                    AppLogger.logStep();
                    break;
                }

                // If the user has moved off the first tab while the ad was showing, the pending
                // download is dropped and nothing else runs.
                if (viewPager.getCurrentItem() != 0) return;

                // This cast only holds because the first tab is always the FontDownloadFragment.
                // Keep it at index 0 in the permission callback, or this line throws
                // ClassCastException.
                FontDownloadFragment frag = (FontDownloadFragment) adapter.currentFragment;
                if (frag != null) {
                    AppLogger.logStep();
                    if (frag.selectedFont != null) {
                        frag.startDownload(frag.selectedFont);
                        return;
                    }
                    AppLogger.logStep();
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void showProgressDialog() {
        AppLogger.logStep();
        String message = getString(StringRes.ob_font_loading_ad);
        try {
            if (FontFileUtils.isContextValid(this)) {
                // An existing dialog is reused: if it is already showing, only its message
                // changes, so repeated calls never stack dialogs.
                if (pDialog != null) {
                    if (pDialog.isShowing()) {
                        pDialog.setMessage(message);
                    } else {
                        if (pDialog.isShowing()) return;
                        pDialog.setMessage(message);
                        pDialog.show();
                    }
                } else {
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
        AppLogger.logStep();
        if (pDialog != null) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // A load failure on its own does not run the pending action.
        AppLogger.logStep();
    }

    @Override
    public void notLoadedYetGoAhead() {
        // Ad is not loaded yet, go ahead and let user proceed
        AppLogger.logStep();
        // Both this and onAdClosed run the pending action, so it happens whether or not the ad was
        // actually seen.
        proceedAfterAd();
    }

    @Override
    public void onAdClosed() {
        AppLogger.logStep();
        proceedAfterAd();
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same interstitial path as the cancel button before the screen
        // finishes.
        setActionAndShowAd(0);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);
        AppLogger.logStep();
    }

    public class TabPagerAdapter extends BasePagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> titles = new ArrayList<>();

        public Fragment currentFragment;
        public TabPagerAdapter(FragmentManagerCompat fm) {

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
                // currentFragment is what proceedAfterAd uses to find the visible download page.
                // It stays null until the pager first reports a primary item.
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
        super.onDestroy();

        AppLogger.logStep();

        if (viewPager != null) {
            // Detaching the adapter first lets the pager drop its pages before the view references
            // are cleared.
            viewPager.setAdapter(null);
            viewPager = null;
        }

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
            ids.clear();
            ids = null;
        }
        if (flagS) flagS = false;
        if (bannerAdView != null) bannerAdView = null;

    }

    @Override
    public void onResume() {
        super.onResume();
        AppLogger.logStep();
        // This only reacts to a change. When enabled turns true the banner is hidden. A change
        // back to false does not show it again.
        if (FontManager.getInstance().enabled != wasPremium) {
            wasPremium = FontManager.getInstance().enabled;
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
        super.onPause();
        AppLogger.logStep();

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pause();
        }

    }

}
