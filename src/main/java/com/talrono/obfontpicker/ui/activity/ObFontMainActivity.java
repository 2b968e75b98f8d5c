package com.talrono.obfontpicker.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.Dexter;
import com.talrono.obfontpicker.ui.view.ObFontMyViewPager;

import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.AdDisplayMode;
import unnamed.AdsManager;
import unnamed.AppPreferences;
import unnamed.CustomFontFragment;
import unnamed.FontFamily2;
import unnamed.FontFamilyPageFragment;
import unnamed.FontListLoader;
import unnamed.FontTabSelectedListener;
import unnamed.PermissionCallbacks;
import unnamed.PermissionResultDispatcher;
import unnamed.ResourceManager;
import unnamed.TabPagerAdapter4;

/**
 * The font picker: the server's font catalogs in two pages (free fonts, premium fonts) and a page
 * to add your own font files (CustomFontFragment). A chosen font is downloaded if needed and goes
 * back to the caller: RESULT_OK with EXTRA_FONT_PATH (the font file) and EXTRA_FONT_NAME. The
 * "?" button opens the how-to (ObFontBaseFragmentActivity) for the current page. Below Android 10
 * the storage permission is asked first (PermissionResultDispatcher kind 16 answers).
 */
public class ObFontMainActivity extends AppCompatActivity implements FontListLoader.Callback, View.OnClickListener {
    public static String TAG = "ObFontMainActivity";
    public static final String EXTRA_FONT_PATH = "OB_FONT_PATH";
    public static final String EXTRA_FONT_NAME = "OB_FONT_NAME";

    public ObFontMyViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter4 adapter;
    public TextView txtAppTitle;
    public ImageView btnCancel;
    public ImageView btnTutorial;
    /** The "grant permission" button, shown while the storage permission is refused. */
    public View layoutPermission;
    public ProgressBar progressBar;
    public FrameLayout bannerAdView;
    /** The view holding the keyboard, if any (hidden when the page changes). */
    public View inputView;
    /** Which fonts to list (0: all catalogs of the font sub-category). */
    public int fontType;
    /** The font catalogs (families with their fonts) of the server. */
    public final ArrayList<FontFamily2> families = new ArrayList<>();
    public boolean wasPurchased;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ob_font_main_activity);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        txtAppTitle = findViewById(R.id.txtAppTitle);
        btnCancel = findViewById(R.id.btnCancel);
        btnTutorial = findViewById(R.id.btnTutorialVideo);
        layoutPermission = findViewById(R.id.btnGrantPermission);
        progressBar = findViewById(R.id.progressBar);
        bannerAdView = findViewById(R.id.bannerAdView);
        ResourceManager settings = ResourceManager.getInstance();
        if (settings.titleResId != 0) {
            txtAppTitle.setText(settings.titleResId);
        }
        if (settings.backResId != 0) {
            btnCancel.setImageResource(settings.backResId);
        }
        btnCancel.setOnClickListener(this);
        btnTutorial.setOnClickListener(this);
        layoutPermission.setOnClickListener(this);
        tabLayout.addOnTabSelectedListener(new FontTabSelectedListener(this));

        wasPurchased = FontFamilyPageFragment.isPurchased();
        if (!wasPurchased && ActivityUtils.isActivityValid(this)) {
            AdsManager.getInstance().loadAdaptiveBannerAd(bannerAdView, this, AdDisplayMode.TOP);
        } else {
            bannerAdView.setVisibility(View.GONE);
        }
        requestStoragePermission();
    }

    /** Below Android 10 the fonts folder needs the storage permission; from 10 on it does not. */
    public final void requestStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
            layoutPermission.setVisibility(View.GONE);
            loadFonts(fontType);
            return;
        }
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Dexter.withContext(this).withPermissions(permissions).withListener(new PermissionResultDispatcher(this, 16))
                .withErrorListener(new PermissionCallbacks(26)).onSameThread().check();
    }

    /** Asks the server for the font catalogs; the pages are built when they arrive. */
    public final void loadFonts(int type) {
        fontType = type;
        progressBar.setVisibility(View.VISIBLE);
        new FontListLoader(this, this).load();
    }

    @Override
    public void onFontFamilies(ArrayList<FontFamily2> list) {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        families.clear();
        families.addAll(list);
        buildPages();
    }

    @Override
    public void onFontFamiliesFailed(String message) {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        // The custom page works without the server.
        buildPages();
    }

    private void buildPages() {
        if (adapter != null) {
            for (Fragment page : adapter.fragments) {
                if (page instanceof FontFamilyPageFragment && page.isAdded()) {
                    ((FontFamilyPageFragment) page).setFamilies(families);
                }
            }
            return;
        }
        adapter = new TabPagerAdapter4(getSupportFragmentManager(), 0);
        FontFamilyPageFragment free = new FontFamilyPageFragment();
        Bundle freeArgs = new Bundle();
        freeArgs.putBoolean(FontFamilyPageFragment.ARG_PREMIUM, false);
        free.setArguments(freeArgs);
        adapter.addFragment(free, getString(R.string.ob_font_free));
        FontFamilyPageFragment premium = new FontFamilyPageFragment();
        Bundle premiumArgs = new Bundle();
        premiumArgs.putBoolean(FontFamilyPageFragment.ARG_PREMIUM, true);
        premium.setArguments(premiumArgs);
        adapter.addFragment(premium, getString(R.string.ob_font_paid));
        adapter.addFragment(new CustomFontFragment(), getString(R.string.ob_font_custom));
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /** The chosen font goes back to the caller. */
    public void returnFont(String path, String name) {
        Intent result = new Intent();
        result.putExtra(EXTRA_FONT_PATH, path);
        result.putExtra(EXTRA_FONT_NAME, name);
        setResult(RESULT_OK, result);
        finish();
    }

    /** A page change (FontTabSelectedListener): nothing of the old page stays in progress. */
    public static void onTabChanged(ObFontMainActivity activity) {
        activity.inputView = activity.getCurrentFocus();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnCancel) {
            finish();
        } else if (id == R.id.btnGrantPermission) {
            requestStoragePermission();
        } else if (id == R.id.btnTutorialVideo) {
            Intent intent = new Intent(this, ObFontBaseFragmentActivity.class);
            boolean customPage = viewPager != null && adapter != null && viewPager.getCurrentItem() == adapter.getCount() - 1;
            intent.putExtra(ObFontBaseFragmentActivity.EXTRA_PAGE,
                    customPage ? ObFontBaseFragmentActivity.PAGE_CUSTOM_STEPS : ObFontBaseFragmentActivity.PAGE_DOWNLOAD_STEPS);
            startActivity(intent);
        }
    }

    /** Public: the Pro sheet calls it after a purchase, so locked fonts open at once. */
    @Override
    public void onResume() {
        super.onResume();
        boolean purchased = FontFamilyPageFragment.isPurchased();
        if (purchased != wasPurchased) {
            wasPurchased = purchased;
            if (purchased && bannerAdView != null) {
                bannerAdView.setVisibility(View.GONE);
            }
            buildPages();
        }
    }
}
