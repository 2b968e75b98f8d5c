/*
 * Shows a tabbed screen of six audio tools, each page a ConvertedAudioFragment inside a ViewPager
 * linked to a TabLayout, with a banner ad and back and pro buttons. onCreate binds the views and
 * reads the intent extras. It then fills titles from getTabTitles and calls setupPager, which
 * builds one fragment per title. The inner adapter reads the activity's titles and fragments lists
 * directly, so page count, labels and pages all depend on those two lists staying the same length.
 */
package com.ui.audiovideoeditor.activity;

import android.content.Intent;
import unnamed.AdDisplayMode;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

import unnamed.AdsManager;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.ConvertedAudioFragment;
import unnamed.BaseActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class ConvertedAudioActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Shared with TabPagerAdapter: getItem indexes this list by page position, so it needs one
     * fragment for every entry in titles.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView titleText;

    public ImageView backButton;
    public ImageView proButton;
    public FrameLayout bannerContainer;
    public TabPagerAdapter adapter;

    public boolean fromRecordingScreen = false;
    /**
     * Drives both the adapter's page count and the tab labels.
     */
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Read from the launching intent and passed unchanged into every fragment's arguments.
     */
    public int orientation = 0;

    /**
     * Builds a new list on each call in a fixed order, so a tab's index is its position here; for
     * example record audio is index 5. Returns null when the activity context is no longer alive.
     */
    public final ArrayList<String> getTabTitles() {

        if (ActivityUtils.isContextAlive(this)) {
            ArrayList<String> tabTitles = new ArrayList<>();
            tabTitles.clear();
            tabTitles.add(getString(R.string.mix_audio));
            tabTitles.add(getString(R.string.merge_audio));
            tabTitles.add(getString(R.string.convert_audio));
            tabTitles.add(getString(R.string.split_audio));
            tabTitles.add(getString(R.string.trim_audio));
            tabTitles.add(getString(R.string.record_audio));

            return tabTitles;
        }
        return null;

    }

    /**
     * Builds one fragment per title, each tagged with its tab index under "video_type"; for
     * example the convert tab at position 2 gets video_type 2. Any throwable is printed and
     * swallowed, which can leave the pager only partly set up.
     */
    public final void setupPager(ViewPager viewPager) {
        try {
            adapter = new TabPagerAdapter(getSupportFragmentManager());
            viewPager.setAdapter(adapter);
            // Index 5 is the record audio tab in getTabTitles order.
            if (fromRecordingScreen)
                viewPager.setCurrentItem(5);

            fragments.clear();

            if (titles != null && titles.size() > 0) {

                for (int i = 0; i < titles.size(); i++) {
                    ConvertedAudioFragment stickerFragment = new ConvertedAudioFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("video_type", i);
                    bundle.putInt("orientation", orientation);
                    stickerFragment.setArguments(bundle);
                    fragments.add(stickerFragment);
                }
            }

            // Makes the pager query getCount and getItem again now that the fragments list has
            // been rebuilt.
            adapter.notifyDataSetChanged();

        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, and the pressed view's id selects the action.
        switch (v.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnPro:
                if (ActivityUtils.isContextAlive(this)) {
                    Intent intent = new Intent(this, BaseFragmentActivity.class);
                    // The extra value 4 is passed as is to BaseFragmentActivity, which decides
                    // what it opens.
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.output_main);

            getIntent().getStringExtra("catalog_id");

            viewPager = (ViewPager) findViewById(R.id.viewpager);
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            // The tab labels come from the adapter's getPageTitle once an adapter is set on the
            // pager.
            tabLayout.setupWithViewPager(viewPager);

            backButton = (ImageView) findViewById(R.id.btnBack);
            bannerContainer = (FrameLayout) findViewById(R.id.bannerAdView);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            proButton = (ImageView) findViewById(R.id.btnPro);
            titleText = (TextView) findViewById(R.id.txtAppTitle);
            titleText.setText(R.string.action_audio_folder);

            //Load a Ad if available
            if (!AppPreferences.getInstance().isAdFree() && bannerContainer != null) {
                // The banner loads only when the user is not ad-free and the layout contains the
                // container.
                AdsManager.getInstance().loadBanner(bannerContainer, this, false, AdDisplayMode.TOP, null);
            }
            Intent intent = getIntent();
            if (intent != null) {
                // Has to be read before setupPager, which uses it to open the record tab.
                fromRecordingScreen = intent.getBooleanExtra("selected_from_recording_screen", false);
                intent.getBooleanExtra("selected_from_converted_audio_screen", false);
                orientation = intent.getIntExtra("orientation", 0);
            }

            titles.clear();
            // Each call builds a fresh list. If it returns null, titles stays empty and the pager
            // shows zero pages.
            if (getTabTitles() != null && getTabTitles().size() > 0) {
                titles.addAll(getTabTitles());
            }

            if (ActivityUtils.isContextAlive(this)) {
                getString(R.string.video_to_gif_text);
            }
            setupPager(viewPager);
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });

            // Null checks guard against a layout that lacks these buttons.
            if (proButton != null) {
                proButton.setOnClickListener(this);
            }

            if (backButton != null) {
                backButton.setOnClickListener(this);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Runs on every resume, so a banner shown earlier is hidden once the user has become
            // ad-free.
            if (AppPreferences.getInstance().isAdFree()) {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public class TabPagerAdapter extends FragmentPagerAdapter {


        /**
         * Maps each position to its live fragment: instantiateItem adds the entry and destroyItem
         * removes it.
         */
        public SparseArray<Fragment> fragmentCache = new SparseArray<Fragment>();
        /**
         * Tracks the page currently shown; setPrimaryItem replaces it only when the displayed
         * object changes.
         */
        public Fragment primaryFragment;

        public TabPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            fragmentCache.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);

        }

        @Override
        public int getCount() {
            // Uses the title count rather than the fragment count, and returns 0 for a null or
            // empty list.
            if (titles != null && titles.size() > 0)
                return titles.size();

            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass reuses a fragment the FragmentManager already has, or else calls
            // getItem, and the result is cached by position.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragmentCache.put(position, fragment);
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (primaryFragment != object) {
                primaryFragment = (Fragment) object;
            }
            super.setPrimaryItem(container, position, object);
        }
    }
}
