/*
 * Hosts the audio picker: a ViewPager of four tabs, built only when audio_opt is 1 to 4, plus a
 * two-slot mixing panel that is meant for option 1. Picks arrive through onSongPicked from the
 * fragments that onAttachFragment links to this activity; each pick fills the first free slot, and
 * the start_mixing button sends both paths, durations and titles to BaseFragmentActivity. The
 * static audioOption is read from the launching intent and is also read by the static
 * TabPagerAdapter each time it creates a page. onCreate also loads a banner unless the user is
 * ad-free and sends a POST config request through Volley.
 */
package com.ui.audiovideoeditor.activity;

import android.annotation.SuppressLint;
import unnamed.AdDisplayMode;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.tabs.TabLayout;
import com.ui.activity.BaseFragmentActivity;

import java.util.ArrayList;

import unnamed.AdsManager;
import unnamed.ApiConfig;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.AudioPickerErrorListener;
import unnamed.AudioPickerFragment;
import unnamed.BaseActivity;
import unnamed.AudioCategoryFragment;
import unnamed.ApiResponse;
import unnamed.ConfigSuccessListener;
import unnamed.GsonRequest;
import unnamed.MyMusicFragment;
import unnamed.PickerCallback;
import unnamed.AudioPickerFragment2;
import unnamed.TaggedHolder;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class AudioPickerMainActivity extends BaseActivity implements View.OnClickListener, PickerCallback {
    public TabPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public FrameLayout bannerAdView;

    /**
     * Static so that the static TabPagerAdapter can read it in getItem; it is shared by every
     * instance and keeps the value from the most recent launch.
     */
    public static int audioOption = 0;
    public TextView firstSongName;
    public TextView secondSongName;
    public TextView toolbarTitle;

    /**
     * Path and duration of each mixing slot. The title TextView's text decides whether a slot is
     * taken; the delete buttons clear only that text, so path and time stay until the next pick
     * into that slot overwrites them.
     */
    public String firstSongPath;
    public String secondSongPath;
    public String firstSongTime;
    public String secondSongTime;
    public ImageView proButton,backButton,deleteFirstSong,deleteSecondSong;
    public Button startMixingButton;
    public LinearLayout mixingLayout;

    public int selectedTab = 1;

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_picker_main);

        mixingLayout = findViewById(R.id.mixing_layout);
        toolbarTitle = findViewById(R.id.txtToolBarTitle);
        startMixingButton = findViewById(R.id.start_mixing);
        LinearLayout applyMixing = findViewById(R.id.apply_mixing);
        LinearLayout secondSong = findViewById(R.id.second_song_layout);

        deleteSecondSong = findViewById(R.id.delete_second_song);
        secondSongName = findViewById(R.id.second_song_name);
        LinearLayout firstSong = findViewById(R.id.first_song_layout);

        deleteFirstSong = findViewById(R.id.delete_first_song);
        firstSongName = findViewById(R.id.first_song_name);
        backButton = findViewById(R.id.btnBack);
        bannerAdView = findViewById(R.id.bannerAdView);

        proButton = findViewById(R.id.btnPro);

        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewpager);

        startMixingButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        toolbarTitle.setText(getString(R.string.music));

        if (proButton != null) {
            proButton.setOnClickListener(this);
        }

        Intent intent = getIntent();
        if (intent != null) {
            audioOption = intent.getIntExtra("audio_opt", 0);
        }

        // For option 1 the mixing panel shows only on pages 2 and 3; for every other option it is
        // hidden on all pages.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if(audioOption==1){
                   if(tab.getPosition()==0 || tab.getPosition()==1){
                       if (mixingLayout != null) {
                           mixingLayout.setVisibility(View.GONE);
                       }
                   }else {
                       if (mixingLayout != null) {
                           mixingLayout.setVisibility(View.VISIBLE);
                       }
                   }
                }else {
                    if (mixingLayout != null) {
                        mixingLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Nothing to do
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Nothing to do
            }
        });


        boolean isAdFree = AppPreferences.getInstance().isAdFree();
        if (!isAdFree) {
            AdsManager.getInstance().loadBannerAd(bannerAdView, this, false, AdDisplayMode.BOTH, null);
        }

        // POST with an empty JSON body; ConfigSuccessListener gets the response and
        // AudioPickerErrorListener gets any error.
        GsonRequest<ApiResponse> request = new GsonRequest<>(Request.Method.POST, ApiConfig.guestLoginPath, "{}", ApiResponse.class, null,
                new ConfigSuccessListener(this),
                new AudioPickerErrorListener(this));
        if (ActivityUtils.isContextAlive(this)) {
            // Volley caching is turned off for this request. When API caching is enabled, a
            // one-day value (24 × 60 × 60 × 1000 = 86,400,000 ms) goes to setCacheDuration;
            // otherwise any cached entry for the key is soft-expired, because invalidate is called
            // with fullExpire false.
            request.setShouldCache(false);
            if (AppPreferences.getInstance().isApiCachingEnabled()) {
                int oneDay = 24 * 60 * 60 * 1000;
                request.setCacheDuration(oneDay);
            } else {
                TaggedHolder.getInstance(getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
            }
            // One retry with backoff multiplier 1.0, so DefaultRetryPolicy doubles the timeout for
            // the retry (t + t × 1.0); for example, 10,000 ms becomes 20,000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiConfig.connectTimeoutMs.intValue(), 1, 1.0F));
            TaggedHolder.getInstance(this).addRequest(request);
        }
       // Options 1 to 4 build the four tabs. Any other value, including the default 0, calls
       // setupTabs(false), which builds nothing and leaves the pager without an adapter. Only
       // option 1 shows the mixing panel here.
       if(audioOption ==3){
           setupTabs(true);
           mixingLayout.setVisibility(View.GONE);

       }else if(audioOption ==1){
           setupTabs(true);
           mixingLayout.setVisibility(View.VISIBLE);

       }
       else if(audioOption ==4){
           setupTabs(true);
           mixingLayout.setVisibility(View.GONE);

       }
       else if(audioOption ==2){
           setupTabs(true);
           mixingLayout.setVisibility(View.GONE);

       }else{
           setupTabs(false);
           mixingLayout.setVisibility(View.GONE);

       }

        if (getIntent() != null) {
            // defaultText on the shared preferences object is reset to empty whenever the activity
            // starts with an intent.
            AppPreferences.getInstance().defaultText = "";
        }

        // Applies the tab listener's rule again to the page the pager is on now, so the panel
        // matches the page shown at start.
        if(viewPager!=null){
            if (audioOption == 1) {
                if(viewPager.getCurrentItem()==0 || viewPager.getCurrentItem()==1){
                    if (mixingLayout != null) {
                        mixingLayout.setVisibility(View.GONE);
                    }
                }else {
                    if (mixingLayout != null) {
                        mixingLayout.setVisibility(View.VISIBLE);
                    }
                }
            }else {
                if (mixingLayout != null) {
                    mixingLayout.setVisibility(View.GONE);
                }
            }
        }


    }

    /**
     * Titles and fragments are added in pairs so index i in tabTitles names page i. Four pages
     * always give the scrollable, start-aligned layout. The fragments list only sets the page
     * count; the pages themselves come from TabPagerAdapter.getItem.
     */
    public final void setupTabs(boolean isMusicPicker) {
        if (ActivityUtils.isActivityValid(this) && isMusicPicker) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            pagerAdapter.fragments.add(new AudioCategoryFragment());
            pagerAdapter.tabTitles.add(getString(R.string.obaudiopicker_action_music));
            pagerAdapter.fragments.add(new AudioPickerFragment2());
            pagerAdapter.tabTitles.add(getString(R.string.obaudiopicker_action_sound));
            pagerAdapter.fragments.add(new MyMusicFragment());
            pagerAdapter.tabTitles.add(getString(R.string.obaudiopicker_action_my_downloads));
            pagerAdapter.fragments.add(new AudioPickerFragment());
            pagerAdapter.tabTitles.add(getString(R.string.obaudiopicker_action_my_music));
            if (pagerAdapter != null) {
                if (pagerAdapter.getCount() == 1) {
                    // One page, or more than three, gives start-aligned scrolling tabs; two or
                    // three give filled, fixed tabs.
                    tabLayout.setTabGravity(TabLayout.GRAVITY_START);
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                } else if (pagerAdapter.getCount() <= 3) {
                    tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
                    tabLayout.setTabMode(TabLayout.MODE_FIXED);
                } else {
                    tabLayout.setTabGravity(TabLayout.GRAVITY_START);
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }
                viewPager.setAdapter(pagerAdapter);
            }
            // With a limit of 2, pages up to two away from the current one are kept; from page 0
            // that means pages 1 and 2, and page 3 is created only when the user comes near it.
            viewPager.setOffscreenPageLimit(2);
            // Tab labels come from getPageTitle, so tabTitles must have an entry for every page.
            tabLayout.setupWithViewPager(viewPager);
        }
    }

    public final void showAlert(String message, String title) {
        if (ActivityUtils.isContextAlive(this)) {
            // If either the message or the title is null or empty, nothing is shown.
            if (message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
                ActivityUtils.showMessageDialog(this, message, title);
            }
        }
    }
    @Override
    public void onSongPicked(String songPath, String selectedFileName, String duration) {
        String Stream = "Stream-->" + MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + songPath;

        // Any pick makes the panel visible, whatever audioOption is.
        mixingLayout.setVisibility(View.VISIBLE);
        try {
            // When both slots are taken, the alert is shown and none of the branches below match,
            // so the pick changes nothing.
            if (firstSongName.getText().length() > 0 && secondSongName.getText().length() > 0) {
                if (ActivityUtils.isContextAlive(this)) {
                    showAlert(getString(R.string.song_max_limit),getString(R.string.alert));
                }
            }
            // Slots fill in order: the first slot if it is empty, otherwise the second. For
            // example, after the first of two picks is deleted, the next pick goes back into the
            // first slot.
            if (firstSongName.getText().length() == 0 && secondSongName.getText().length() == 0) {
                firstSongName.setText(selectedFileName);
                firstSongName.setSelected(true);
                firstSongPath = songPath;
                firstSongTime=duration;
                selectedTab = 2;

            } else if (firstSongName.getText().length() == 0 && secondSongName.getText().length() > 0) {
                firstSongName.setText(selectedFileName);
                firstSongPath = songPath;
                firstSongTime=duration;


            } else if (secondSongName.getText().length() == 0 && firstSongName.getText().length() > 0) {
                secondSongName.setText(selectedFileName);
                secondSongName.setSelected(true);
                secondSongPath = songPath;
                secondSongTime=duration;

            }
            // Both listeners are set again on every pick. Each clears only its own slot's title
            // and hides the panel once both titles are empty.
            deleteFirstSong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    firstSongName.setText("");
                    if(secondSongName.getText().length() ==0){
                        mixingLayout.setVisibility(View.GONE);

                    }
                }
            });
            deleteSecondSong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    secondSongName.setText("");
                    if(firstSongName.getText().length() ==0) {
                        mixingLayout.setVisibility(View.GONE);

                    }
                }
            });
        }catch (Throwable e){
            e.getLocalizedMessage();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch is on the result code, not the request code. Result 1111 moves option 1 to
        // page 2; for option 2 it returns the data with RESULT_OK. Result 44444 is passed on only
        // when the request code was also 44444.
        switch (resultCode) {

            case 1111:
                if (audioOption == 1) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(2);
                    }
                } else if (audioOption == 2) {
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
                break;
            case 44444:
                if (requestCode == 44444) {
                    setResult(44444, data);
                    finish();
                }
                break;
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        // Gives these two fragment types a reference to this activity. onAttachFragment runs for
        // each fragment that attaches, including pages the pager creates again.
        if (fragment instanceof AudioPickerFragment) {
            AudioPickerFragment audioPickerFragment = (AudioPickerFragment) fragment;

            audioPickerFragment.pickerHost = this;
        }else if(fragment instanceof MyMusicFragment){
            MyMusicFragment  myMusicFragment = (MyMusicFragment) fragment;
            myMusicFragment.callback = this;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                finish();
                break;
            case R.id.btnPro:
                if(ActivityUtils.isContextAlive(this)) {
                    // BaseFragmentActivity is launched with EXTRA_FRAGMENT_SIGNUP 4 here and with
                    // 17 from the mixing button.
                    Intent intent = new Intent(this, BaseFragmentActivity.class);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(intent);
                }
                break;
            case R.id.start_mixing:
                // Mixing needs both title slots to be non-empty; otherwise the please-select-songs
                // alert is shown.
                if(firstSongName.getText().length()>0 && secondSongName.getText().length()>0) {
                    if(firstSongName.getText().length()>0 && secondSongName.getText().length()>0){
                            String firstSong = firstSongPath;
                            String secondSong = secondSongPath;


                        // The song data travels as a nested Bundle under "bundle", not as
                        // top-level extras.
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent(AudioPickerMainActivity.this, BaseFragmentActivity.class);
                        bundle.putString("SONG_FIRST_PATH", firstSong);
                        bundle.putString("SONG_SECOND_PATH", secondSong);
                        bundle.putString("SONG_FIRST_TIME", firstSongTime);
                        bundle.putString("SONG_SECOND_TIME", secondSongTime);
                        bundle.putString("SONG_FIRST_TITLE", firstSongName.getText().toString());
                        bundle.putString("SONG_SECOND_TITLE", secondSongName.getText().toString());
                        intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 17);
                        intent.putExtra("bundle", bundle);
                        startActivity(intent);
                    }else {
                        if (ActivityUtils.isContextAlive(this)) {
                            showAlert(getString(R.string.please_select_songs),getString(R.string.alert));
                        }
                    }
                }else {
                    if (ActivityUtils.isContextAlive(this)) {
                        showAlert(getString(R.string.please_select_songs),getString(R.string.alert));
                    }
                }
                break;


            default:
                break;
        }
    }

    public static class TabPagerAdapter extends FragmentPagerAdapter {
        public final ArrayList<Fragment> fragments = new ArrayList<>();
        public final ArrayList<String> tabTitles = new ArrayList<>();
        public Fragment mCurrentFragment;

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each call builds a new fragment with audio_opt taken from the static audioOption; a
            // position outside 0 to 3 returns null.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            switch (position) {
                case 0:
                    fragment = new AudioCategoryFragment();
                    bundle.putInt("audio_opt", audioOption);
                    fragment.setArguments(bundle);
                    break;
                case 1:
                    fragment = new AudioPickerFragment2();
                    bundle.putInt("audio_opt", audioOption);
                    fragment.setArguments(bundle);
                    break;
                case 2:
                    fragment = new MyMusicFragment();
                    bundle.putInt("audio_opt", audioOption);
                    fragment.setArguments(bundle);
                    break;
                case 3:
                    fragment = new AudioPickerFragment();
                    bundle.putInt("audio_opt", audioOption);
                    fragment.setArguments(bundle);
                    break;
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // The page count comes from the fragments list, while getItem makes its own instances;
            // titles come from tabTitles at the same index.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles.get(position);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the page reported by setPrimaryItem before passing the call on to super.
            if (mCurrentFragment != object) {
                mCurrentFragment = ((Fragment) object);
            }
            super.setPrimaryItem(container, position, object);
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, so no menu selection reaches super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // For request 456, both an empty grantResults array and a first result other than
        // PERMISSION_GRANTED count as denied.
        if (requestCode == 456
                && !((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED))) {
            if (ActivityUtils.isContextAlive(this)) {
                showAlert(getString(R.string.permission_denied), getString(R.string.alert));
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // The preference is read again on every pause and resume, so a change to ad-free hides
            // the banner; nothing in these methods shows it again.
            boolean isAdFree = AppPreferences.getInstance().isAdFree();
            if (isAdFree) {
                if (bannerAdView != null) bannerAdView.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            boolean isAdFree = AppPreferences.getInstance().isAdFree();
            if (isAdFree) {

                if (bannerAdView != null) bannerAdView.setVisibility(View.GONE);

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtils.dismissDialog();
    }
}
