/*
 * Builds a tabbed pager of video tool pages whose order comes from buildTitles. onCreate reads the
 * sample size, the create-your-own flag and the orientation from the intent before setupPager
 * runs, because every page fragment is created with those values. FeaturePagerAdapter reads
 * fragments and titles by the same index, so the two lists must match in length. After the pages
 * exist, onCreate selects the tab whose title equals selectedTitle. Non-premium users also get a
 * banner, which is hidden again on resume once the user is premium.
 */
package com.ui.activity;

import android.content.Intent;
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

import java.util.ArrayList;

import unnamed.ActivityUtils;
import unnamed.AdDisplayMode;
import unnamed.AdsManager;
import unnamed.BaseActivity;
import unnamed.AppPreferences;
import unnamed.ConvertedVideoFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * Video tool screen with one pager page per title from buildTitles. Each page is a
 * ConvertedVideoFragment that gets its page index.
 */
public class ConvertedVideoActivity extends BaseActivity implements View.OnClickListener {
    public ImageView proButton;
    public ImageView backButton;
    public TabLayout tabLayout;
    public TextView titleText;
    public FrameLayout bannerContainer;
    public FeaturePagerAdapter adapter;
    public ViewPager viewPager;

    public ArrayList<String> titles = new ArrayList<String>();
    public ArrayList<Fragment> fragments = new ArrayList<Fragment>();

    /**
     * Title of the page to open. It starts from the catalog_id extra but is replaced before the
     * tab search reads it.
     */
    public String selectedTitle = "";
    /**
     * The sample size, createYourOwn and orientation are copied from the intent and handed
     * unchanged to every page.
     */
    public float sampleWidth = 0.0f;
    public float sampleHeight = 0.0f;
    public boolean createYourOwn = false;
    public int orientation = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.output_main);

            selectedTitle = getIntent().getStringExtra("catalog_id");
            viewPager = (ViewPager) findViewById(R.id.viewpager);

            tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            backButton = (ImageView) findViewById(R.id.btnBack);

            bannerContainer = (FrameLayout) findViewById(R.id.bannerAdView);

            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            proButton = (ImageView) findViewById(R.id.btnPro);
            titleText = (TextView) findViewById(R.id.txtAppTitle);
            titleText.setText(R.string.action_video_folder);

            Intent intent = getIntent();
            if (intent != null) {
                // Missing extras default to 0 for height, width and orientation, and to false for
                // the flag.
                sampleHeight = intent.getFloatExtra("sample_height", 0);
                sampleWidth = intent.getFloatExtra("sample_width", 0);
                createYourOwn = intent.getBooleanExtra("selected_create_your_own", false);
                orientation = intent.getIntExtra("orientation", 0);
            }

            //to inflate ad banner
            if (!AppPreferences.getInstance().isPremiumUser()) {
                if (bannerContainer != null) {
                    // Only non-premium users get the banner.
                    AdsManager.getInstance().loadBannerAd(bannerContainer, this, false, AdDisplayMode.TOP, null);
                }
            }
            // Replaces the extra's value, so the tab search below looks for the video_to_gif_text
            // title, which buildTitles puts first.
            selectedTitle = getString(R.string.video_to_gif_text);

            titles.clear();
            // Each buildTitles call builds a fresh list. A null result, returned once the activity
            // is invalid, leaves titles empty; setupPager then builds nothing and no adapter is
            // attached.
            if (buildTitles() != null) {
                titles.addAll(buildTitles());
            }
            // Must come after titles is filled, because one page is made per title.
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

            if (proButton != null) {
                proButton.setOnClickListener(this);
            }

            if (backButton != null) {
                backButton.setOnClickListener(this);
            }


            // Picks the first title equal to selectedTitle. With no match, the pager keeps page 0.
            if (titles != null && titles.size() > 0) {
                if (titles != null && titles.size() > 0) {
                    for (int i = 0; i < titles.size(); i++) {
                        if (titles.get(i).equals(selectedTitle)) {
                            tabLayout.setScrollPosition(i, 0f, true);
                            viewPager.setCurrentItem(i);
                            break;
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public final void setupPager(ViewPager viewPager) {
        // With no titles, nothing is built and the pager gets no adapter.
        if (titles != null && titles.size() > 0) {
            try {
                adapter = new FeaturePagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(adapter);

                fragments.clear();
                for (int i = 0; i < titles.size(); i++) {
                    // Each fragment receives its own position i along with the shared values read
                    // from the intent.
                    fragments.add(ConvertedVideoFragment.newInstance(i, createYourOwn, sampleHeight, sampleWidth, orientation));

                }
                // The adapter was attached before fragments was filled, so the pager is told to
                // read its data again.
                adapter.notifyDataSetChanged();

            } catch (Throwable t) {
                t.printStackTrace();
            }
        }


    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            // Checked on every resume, so the banner disappears once the user is premium.
            if (AppPreferences.getInstance().isPremiumUser()) {
                if (bannerContainer != null) {
                    bannerContainer.setVisibility(View.GONE);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The order of these nine titles fixes the page order and the index each fragment receives.
     * Returns null once isActivityValid fails.
     */
    public final ArrayList<String> buildTitles() {
        if (!ActivityUtils.isActivityValid(this)) {
            return null;
        }
        ArrayList<String> titles = new ArrayList<String>();
        titles.clear();
        titles.add(getString(R.string.video_to_gif_text));
        titles.add(getString(R.string.video_compress_text));
        titles.add(getString(R.string.video_to_merge_text));
        titles.add(getString(R.string.video_trim_text));
        titles.add(getString(R.string.video_speed_text));
        titles.add(getString(R.string.video_to_mp3_text));
        titles.add(getString(R.string.video_reverse_text));
        titles.add(getString(R.string.video_change_music_text));
        titles.add(getString(R.string.video_filter_text));
        return titles;
    }

    public class FeaturePagerAdapter extends FragmentPagerAdapter {
        public SparseArray<Fragment> fragmentCache = new SparseArray<>();
        public Fragment currentFragment;

        public FeaturePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment at the same index as its title.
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
            return titles.get(position);
        }

        @Override
        public int getCount() {
            // Returns 0 when titles is null or empty, so getItem is never asked for a page.
            if (titles != null && titles.size() > 0) {
                return titles.size();
            } else {
                return 0;
            }
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            if (currentFragment != object) {
                // Tracks the object last passed to setPrimaryItem as the current page.
                currentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnPro:
                // The pro screen opens only while isActivityValid holds, as BaseFragmentActivity
                // with EXTRA_FRAGMENT_SIGNUP set to 4.
                if (!ActivityUtils.isActivityValid(this)) {
                    return;
                }
                Intent intent = new Intent(this, BaseFragmentActivity.class);
                intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
