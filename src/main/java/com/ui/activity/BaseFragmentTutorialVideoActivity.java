/*
 * Hosts the tutorial video screen when the intent code is 5, using the same code extra, "bundle"
 * arguments, class-name tag and state-restore rule as the general host activity. The back button
 * first leaves the video's full-screen view, if one is shown, before it closes anything. The Next
 * button is debounced and requests storage permissions below API 33. The static button references
 * are cleared on destroy only if they still belong to this instance.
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

import androidx.fragment.app.Fragment;

import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.fragment.TutorialVideoFragment;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityUtils;
import unnamed.ActivityPermissionErrorListener;
import unnamed.SubscriptionPricesFragment;
import unnamed.TutorialVideoPermissionListener;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatActivity;

@SuppressWarnings("deprecation")
public class BaseFragmentTutorialVideoActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * True after re-creation from saved state; onCreate then commits no fragment, leaving it to
     * the fragment manager.
     */
    public boolean stateSaved = false;
    /**
     * One-shot show flags; this class reads and resets them only in onCreate.
     */
    public static boolean showAddButton;
    public static boolean showNextButton;
    public static ImageView backButton;
    public static ImageView addImageButton;
    public static TextView nextButton;
    public boolean clickEnabled = true;
    public TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        backButton = findViewById(R.id.btnBack);
        addImageButton = findViewById(R.id.btnAddNewImg);
        nextButton = findViewById(R.id.btnNext);
        LinearLayout toolbarLayout = findViewById(R.id.toolbar);

        if (savedInstanceState != null) {
            this.stateSaved = savedInstanceState.getBoolean("isStateSaved", false);
        }

        Fragment someFragment;
        toolbarTitle = findViewById(R.id.toolBarTitle);
        toolbarTitle.setText("");
        // The support action bar can be null, so it is configured only when present.
        if (getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("");
        }
        // Only code 5 hosts a fragment; any other code leaves the host container empty.
        switch (getIntent().getIntExtra("EXTRA_FRAGMENT_SIGNUP", 0)) {
            case 5:
                someFragment = new TutorialVideoFragment();
                break;
            default:
                someFragment = null;
                break;
        }

        if (someFragment != null) {
            Bundle bundle = this.getIntent().getBundleExtra("bundle");
            someFragment.setArguments(bundle);

            String fTag = someFragment.getClass().getName();
            // After a state restore the fragment manager re-creates the fragment itself
            if (!this.stateSaved) {
                Fragment baseFragment = someFragment;
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.layoutFHostFragment, baseFragment, baseFragment.getClass().getName());
                fragmentTransaction.commit();
            }
            // Rebuilds the options menu once a fragment is chosen, but only while the activity is
            // valid.
            if (ActivityUtils.isValidActivity(this)) {
                invalidateOptionsMenu();
            }
        }

        backButton.setOnClickListener(this);

        // Same one-shot rule as the general host's restoreViewVisibility, but without null checks,
        // so the layout must contain both buttons.
        if (showAddButton) {
            addImageButton.setVisibility(View.VISIBLE);
            showAddButton = false;
        } else {
            addImageButton.setVisibility(View.GONE);
        }

        if (showNextButton) {
            nextButton.setVisibility(View.VISIBLE);
            showNextButton = false;
        } else {
            nextButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Clears each static only if it still points at this instance's view. Example: A is
        // created, then B overwrites the statics; when A is destroyed the comparisons fail, so B's
        // references are kept.
        if (backButton == findViewById(R.id.btnBack)) {
            backButton = null;
        }
        if (addImageButton == findViewById(R.id.btnAddNewImg)) {
            addImageButton = null;
        }
        if (nextButton == findViewById(R.id.btnNext)) {
            nextButton = null;
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean("isStateSaved", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent response) {
        super.onActivityResult(requestCode, resultCode, response);
        SubscriptionPricesFragment subscriptionPricesFragment;
        FragmentManager fragmentManagerCompat = getSupportFragmentManager();
        subscriptionPricesFragment = (SubscriptionPricesFragment) fragmentManagerCompat.findFragmentByTag(SubscriptionPricesFragment.class.getName());
        if (subscriptionPricesFragment != null) {
            subscriptionPricesFragment.onActivityResult(requestCode, resultCode, response);
        }

        switch (resultCode) {
            case 1:
                setResult(Activity.RESULT_OK, response);
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key closes at once, unlike the toolbar back button, which first leaves
        // full-screen video.
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_add_new:
                FragmentManager fragmentManager = getSupportFragmentManager();
                break;
            case R.id.btnBack:
                // Found by the class-name tag committed in onCreate.
                TutorialVideoFragment tutorialVideoFragment =(TutorialVideoFragment) getSupportFragmentManager().findFragmentByTag(TutorialVideoFragment.class.getName());
                if(tutorialVideoFragment != null){
                    // Leave full-screen video first, otherwise close the screen
                    if (tutorialVideoFragment.customView != null) {
                        tutorialVideoFragment.webView.setVisibility(View.VISIBLE);
                        tutorialVideoFragment.customViewContainer.setVisibility(View.GONE);
                        tutorialVideoFragment.customView.setVisibility(View.GONE);
                        tutorialVideoFragment.customViewContainer.removeView(tutorialVideoFragment.customView);
                        tutorialVideoFragment.customViewCallback.onCustomViewHidden();
                        tutorialVideoFragment.customView = null;
                    } else if (ActivityUtils.isValidActivity(tutorialVideoFragment.activity) && tutorialVideoFragment.isAdded()) {
                        tutorialVideoFragment.activity.finish();
                    }
                }
                else {
                    finish();
                }
                break;
            case R.id.menu_save:
                // Ignore repeated taps until the delayed reset below
                if (clickEnabled) {
                    clickEnabled = false;
                    // On API 33 and later no permission is requested here. Below that,
                    // READ_EXTERNAL_STORAGE is checked, plus WRITE_EXTERNAL_STORAGE below API 29,
                    // and TutorialVideoPermissionListener receives the outcome.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        getSupportFragmentManager();
                    } else if (ActivityUtils.isValidActivity(this)) {
                        List<String> permissions = new ArrayList<>();
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        Dexter.withContext(this)
                                .withPermissions(permissions)
                                .withListener(new TutorialVideoPermissionListener(BaseFragmentTutorialVideoActivity.this))
                                .withErrorListener(new ActivityPermissionErrorListener(this))
                                .onSameThread()
                                .check();
                    }
                }

                // Posted on every tap, so the first pending reset re-enables taps one second after
                // that tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickEnabled = true;
                    }
                }, 1000);
                break;
        }
    }
}
