/*
 * Builds a how-to screen in code: a 56dp bar with a 48dp back arrow that finishes the activity and
 * a title text, above a FrameLayout that takes the rest of the height. On first creation the page
 * is picked from the intent's int extra and added into that container; hosted pages change the bar
 * text through setToolbarTitle.
 */
package com.talrono.obfontpicker.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;

import unnamed.FontDownloadFragment;
import unnamed.FontHowToFragment;

/**
 * The font picker's how-to screen: a back arrow, a title set by the page, and the page chosen by
 * EXTRA_FRAGMENT_SIGNUP: PAGE_DOWNLOAD_STEPS (how to download fonts, FontDownloadFragment) or
 * PAGE_CUSTOM_STEPS (how to add your own font files, FontHowToFragment).
 */
public class ObFontBaseFragmentActivity extends AppCompatActivity {
    /**
     * The key string differs from the constant's name; callers must put the page number under this
     * exact string.
     */
    public static final String EXTRA_PAGE = "EXTRA_FRAGMENT_SIGNUP";
    public static final int PAGE_DOWNLOAD_STEPS = 1;
    public static final int PAGE_CUSTOM_STEPS = 2;

    public TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        ImageView back = new ImageView(this);
        back.setImageResource(R.drawable.ob_font_ic_back_white);
        back.setContentDescription(getString(R.string.ob_font_cancel));
        int padding = (int) (12 * density);
        back.setPadding(padding, padding, padding, padding);
        back.setOnClickListener(view -> finish());
        bar.addView(back, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        titleView = new TextView(this);
        titleView.setTextSize(18);
        // Zero width with weight 1 gives the title all the space right of the back arrow.
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.setBackgroundColor(0xFF222222);
        titleView.setTextColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density)));
        FrameLayout container = new FrameLayout(this);
        // The id is the fragment's host and lets the fragment manager restore the page after
        // recreation.
        container.setId(R.id.layoutFHostFragment);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Only on first creation: after a configuration change the manager restores the page, and
        // adding again would stack a second copy.
        if (savedInstanceState == null) {
            int page = getIntent().getIntExtra(EXTRA_PAGE, PAGE_DOWNLOAD_STEPS);
            // Any value other than PAGE_CUSTOM_STEPS, including a missing extra, shows the
            // download steps.
            Fragment fragment = page == PAGE_CUSTOM_STEPS ? new FontHowToFragment() : new FontDownloadFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layoutFHostFragment, fragment, fragment.getClass().getName()).commit();
        }
    }

    /**
     * Does nothing if the bar has not been built yet.
     */
    public void setToolbarTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
