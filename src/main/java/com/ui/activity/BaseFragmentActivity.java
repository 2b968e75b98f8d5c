/*
 * Hosts one screen chosen by the integer extra "EXTRA_FRAGMENT_SIGNUP" and routes the shared
 * toolbar buttons, the back key and activity results to that screen. onCreate maps the code to a
 * fragment, gives it the intent's "bundle" extra as arguments, and commits it under its class
 * name. Later handlers find the hosted screen by looking up those class-name tags. Static button
 * references and one-shot show flags let code outside an instance change toolbar buttons.
 */
package com.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.fragment.PrivacyPolicyFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityPermissionErrorListener;
import unnamed.ActivityPermissionListener;
import unnamed.ActivityUtils;
import unnamed.AudioConverterFragment;
import unnamed.SplitAudioFragment;
import unnamed.BaseFragment;
import unnamed.CategoryMusicFragment2;
import unnamed.EditImageFragment;
import unnamed.FeedbackFragment;
import unnamed.MergeAudioFragment;
import unnamed.MixAudioFragment;
import unnamed.OptionFourteenFragment;
import unnamed.OptionThreeFragment;
import unnamed.HowToUseFragment;
import unnamed.OptionTwentyOneFragment;
import unnamed.AudioRecorderFragment;
import unnamed.SearchFragment;
import unnamed.SettingFragment;
import unnamed.SubscriptionPricesFragment;
import unnamed.CompressVideoFragment;
import unnamed.VideoEditFragment;
import unnamed.VideoToolsFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings("deprecation")
public class BaseFragmentActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * One-shot requests read by restoreViewVisibility: a flag set to true shows its button on the
     * next call and is then reset to false, so later screens hide that button unless they ask
     * again.
     */
    public static boolean showAddButton;
    public static boolean showNextButton;
    /** Cleared by hosted screens that show no interstitial of their own (VideoToolsFragment). */
    public static boolean adsEnabled = true;
    /**
     * Static, so all instances share them; each onCreate overwrites them, leaving static callers
     * working on the views of the most recently created instance.
     */
    public static ImageView backButton;
    public static ImageView addImageButton;
    public static TextView nextButton;
    public Toolbar toolbar;
    public TextView toolbarTitle;
    public LinearLayout toolbarLayout;
    /**
     * Stays null when the intent code matches no case below.
     */
    public BaseFragment currentFragment;
    /**
     * True when the activity is re-created from saved state; onCreate then leaves the fragment to
     * the fragment manager and commits nothing.
     */
    public boolean stateSaved = false;
    public MergeAudioFragment songMergeFragment;
    /**
     * Debounce flag for the Next button; see onClick.
     */
    public boolean clickEnabled = true;
    public ImageView proButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        backButton = findViewById(R.id.btnBack);
        addImageButton = findViewById(R.id.btnAddNewImg);
        nextButton = findViewById(R.id.btnNext);
        toolbarLayout = findViewById(R.id.toolbar);
        toolbar = findViewById(R.id.toolbarMain);

        if (savedInstanceState != null) {
            this.stateSaved = savedInstanceState.getBoolean("isStateSaved", false);
        }

        this.toolbarTitle = findViewById(R.id.toolBarTitle);

        proButton = findViewById(R.id.btnPro);

        this.toolbarTitle.setText("");

        // The extra selects which screen this activity hosts
        BaseFragment someFragment = null;
        // A missing extra reads as 0, and codes with no case (0, 5, 9, 18 or any other) leave
        // someFragment null, so no fragment is committed and restoreViewVisibility is skipped
        // here. Codes 2 and 22 both open FeedbackFragment.
        switch (getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0)) {
            case 1:
                someFragment = new SettingFragment();
                break;
            case 2:
                someFragment = new FeedbackFragment();
                break;
            case 3:
                someFragment = new OptionThreeFragment();
                break;
            case 4:
                someFragment = new SubscriptionPricesFragment();
                break;
            case 6:
                someFragment = new PrivacyPolicyFragment();
                break;
            case 7:
                someFragment = new MergeAudioFragment();
                break;
            case 8:
                someFragment = new AudioRecorderFragment();
                break;
            case 10:
                someFragment = new VideoToolsFragment();
                break;
            case 11:
                someFragment = new SplitAudioFragment();
                break;
            case 12:
                someFragment = new AudioConverterFragment();
                break;
            case 13:
                someFragment = new EditImageFragment();
                break;
            case 14:
                someFragment = new OptionFourteenFragment();
                break;
            case 15:
                someFragment = new CategoryMusicFragment2();
                break;
            case 16:
                someFragment = new VideoEditFragment();
                break;
            case 17:
                someFragment = new MixAudioFragment();
                break;
            case 19:
                someFragment = new SearchFragment();
                break;
            case 20:
                someFragment = new HowToUseFragment();
                break;
            case 21:
                someFragment = new OptionTwentyOneFragment();
                break;
            case 22:
                someFragment = new FeedbackFragment();
                break;
            case 23:
                someFragment = new CompressVideoFragment();
                break;
        }

        this.currentFragment = someFragment;
        if (this.currentFragment != null) {
            // May be null when the caller sent no "bundle" extra.
            Bundle bundle = this.getIntent().getBundleExtra("bundle");
            this.currentFragment.setArguments(bundle);

            String fTag = currentFragment.getClass().getName();
            // After a state restore the fragment manager re-creates the fragment itself
            if (!this.stateSaved) {
                BaseFragment baseFragment = this.currentFragment;
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The class name passed here matches the name the handlers below pass to findFragmentByTag.
                // Screens must keep being keyed by getClass().getName().
                fragmentTransaction.replace(R.id.layoutFHostFragment, baseFragment, baseFragment.getClass().getName());
                fragmentTransaction.commit();
            }
            // Consumes the show flags; for example, with showNextButton true and showAddButton
            // false, Next becomes visible and its flag resets, while Add is hidden.
            restoreViewVisibility();
        }

        // Only proButton is null-checked; the other three buttons are used without a check, so the
        // layout must contain them.
        if (proButton != null) {
            proButton.setOnClickListener(this);
        }

        addImageButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // Shows the add/next buttons once when requested, otherwise hides them
    public static void restoreViewVisibility() {
        // Each flag is cleared once used, so two calls in a row show a requested button on the
        // first call and hide it on the second.
        if (showAddButton) {
            // The static views are null until some instance's onCreate has bound them.
            if (addImageButton != null) {
                addImageButton.setVisibility(View.VISIBLE);
            }
            showAddButton = false;
        } else {
            if (addImageButton != null) {
                addImageButton.setVisibility(View.GONE);
            }
        }

        if (showNextButton) {
            if (nextButton != null) {
                nextButton.setVisibility(View.VISIBLE);
            }
            showNextButton = false;
        } else {
            if(nextButton != null) {
                nextButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Read back in onCreate after re-creation so the fragment is not committed a second time.
        outState.putBoolean("isStateSaved", true);
        super.onSaveInstanceState(outState);
    }

    /**
     * Routes back to the first hosted screen found, checked in this order: image editor, settings,
     * recorder. That screen handles it through its own onBackPress. Any other screen just finishes
     * the activity. The lookups only work because onCreate tags fragments with their class names.
     */
    public final void handleBackNavigation() {
        FragmentManager fragmentManagerCompat = getSupportFragmentManager();
        AudioRecorderFragment recordingFragment = (AudioRecorderFragment) fragmentManagerCompat.findFragmentByTag(AudioRecorderFragment.class.getName());
        EditImageFragment editImageFragment = (EditImageFragment) fragmentManagerCompat.findFragmentByTag(EditImageFragment.class.getName());
        SettingFragment settingFragment = (SettingFragment) fragmentManagerCompat.findFragmentByTag(SettingFragment.class.getName());
        if (editImageFragment != null) {
            editImageFragment.onBackPress();
        } else if (settingFragment != null) {
            settingFragment.onBackPress();
        } else if (recordingFragment != null) {
            recordingFragment.onBackPress();
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent response) {
        super.onActivityResult(requestCode, resultCode, response);
        SubscriptionPricesFragment subscriptionPricesFragment;
        FragmentManager fragmentManagerCompat = getSupportFragmentManager();
        // The result is forwarded to each of these three screens that is present; all are checked,
        // not just the first one found.
        EditImageFragment editImageFragment = (EditImageFragment) fragmentManagerCompat.findFragmentByTag(EditImageFragment.class.getName());
        if (editImageFragment != null) {
            editImageFragment.onActivityResult(requestCode, resultCode, response);
        }

        subscriptionPricesFragment = (SubscriptionPricesFragment) fragmentManagerCompat.findFragmentByTag(SubscriptionPricesFragment.class.getName());
        if (subscriptionPricesFragment != null) {
            subscriptionPricesFragment.onActivityResult(requestCode, resultCode, response);
        }

        FeedbackFragment feedbackFragment = (FeedbackFragment) fragmentManagerCompat.findFragmentByTag(FeedbackFragment.class.getName());
        if (feedbackFragment != null) {
            feedbackFragment.onActivityResult(requestCode, resultCode, response);
        }

        // -1 is Activity.RESULT_OK and 1 is Activity.RESULT_FIRST_USER; any other result code does
        // nothing further.
        switch (resultCode) {
            case -1:
                // Example: RESULT_OK with SELECTED_OPT 2 passes the merge song's title, time and
                // URI to songMergeFragment if it has been set. A missing extra, -1, or any other
                // option does nothing.
                if (response != null && response.hasExtra("SELECTED_OPT")) {
                    int selectedOpt = response.getIntExtra("SELECTED_OPT", -1);
                    if (selectedOpt != -1) {
                        if (selectedOpt != 2) {
                            return;
                        }
                        MergeAudioFragment songMergeFragment = this.songMergeFragment;
                        if (songMergeFragment != null) {
                            songMergeFragment.setResultMerge(response.getStringExtra("MERGE_SONG_TITLE"), response.getStringExtra("MERGE_SONG_TIME"), response.getStringExtra("MERGE_SONG_URI"));
                        }
                    }
                }
                return;
            case 1:
                // Relays the returned intent to this activity's caller as RESULT_OK and closes
                // this screen.
                setResult(Activity.RESULT_OK, response);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key uses the same routing as the toolbar back button.
        handleBackNavigation();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAddNewImg:
                FragmentManager fragmentManager = getSupportFragmentManager();
                EditImageFragment editImageFragment = (EditImageFragment) fragmentManager.findFragmentByTag(EditImageFragment.class.getName());
                // The Add button acts only when the image editor is hosted.
                if (editImageFragment != null) {
                    editImageFragment.addNewImage();
                }
                break;
            case R.id.btnBack:
                handleBackNavigation();
                break;
            case R.id.btnNext:
                // Ignore repeated taps until the delayed reset below
                if (clickEnabled) {
                    clickEnabled = false;
                    // On API 33 and later no storage permission is requested and the action is
                    // submitted at once. Below that, READ_EXTERNAL_STORAGE is requested, plus
                    // WRITE_EXTERNAL_STORAGE below API 29, and the listener receives the outcome.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        submitPendingAction();
                    } else if (ActivityUtils.isValidActivity(this)) {
                        List<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        Dexter.withContext(this)
                                .withPermissions(permissions)
                                .withListener(new ActivityPermissionListener(this))
                                .withErrorListener(new ActivityPermissionErrorListener(this))
                                .onSameThread()
                                .check();
                    }
                }

                // A reset is posted on every Next tap, even an ignored one. Example: a tap at 0 s
                // disables, a tap at 0.5 s is ignored but posts a reset for 1.5 s, and the first
                // reset at 1.0 s re-enables.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, 1000);
                break;
            case R.id.btnPro:
                if (ActivityUtils.isValidActivity(this)) {
                    // Opens another instance of this activity with code 4, which hosts
                    // SubscriptionPricesFragment.
                    Intent launchIntent = new Intent(this, BaseFragmentActivity.class);
                    launchIntent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(launchIntent);
                }
                break;
        }
    }

    /**
     * Runs the Next action for each of the image editor and video tools screens that is present;
     * both lookups use the class-name tags set in onCreate.
     */
    public final void submitPendingAction() {
        FragmentManager fragmentManagerCompat = getSupportFragmentManager();
        EditImageFragment editImageFragment = (EditImageFragment) fragmentManagerCompat.findFragmentByTag(EditImageFragment.class.getName());
        if (editImageFragment != null) {
            editImageFragment.getFinalImageList();
        }
        VideoToolsFragment videoToolsFragment = (VideoToolsFragment) fragmentManagerCompat.findFragmentByTag(VideoToolsFragment.class.getName());
        if (videoToolsFragment != null) {
            videoToolsFragment.performAction();
        }
    }
}
