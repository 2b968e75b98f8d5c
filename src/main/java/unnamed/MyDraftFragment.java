/*
 * Fragment that lists saved slideshow drafts in a RecyclerView and opens a chosen draft in the
 * editor, possibly after an interstitial ad. Drafts load on a single-thread executor through a
 * task given this fragment. adapter.isLoading stops loads from overlapping, and a static
 * draftsChanged flag triggers a reload on resume. showAd() either launches the editor directly for
 * purchasers or shows an interstitial, and its close, or the lack of a ready ad, calls
 * launchEditor(). launchEditor() only proceeds once both sampleJson and selectedJson are set.
 * Editor results return through onActivityResult under request code 4256.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.activity.EditActivity;
import com.ui.activity.FullScreenActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MyDraftFragment extends BaseFragment
        implements View.OnClickListener, ItemClickListener4, InterstitialAdCallback {

    public Activity activity;
    public CardView createDesignCard;
    public Button grantPermissionButton;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public TextView loadingText;
    public ImageView scrollToTopButton;

    public ContentHelper interstitialLoader;
    public BusinessCardDao adManager;
    public AlertDialog alertDialog;
    public AppPreferences prefsManager;
    public int selectedPosition;
    public DraftCardAdapter adapter;
    /**
     * This list is shared with the adapter. removeLoadingItem() drops a trailing null entry from
     * it.
     */
    public final ArrayList<SlideShowJson> items = new ArrayList<>();
    /**
     * A single background thread runs draft loads one after another. It is shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Request code used to match the editor's result in onActivityResult.
     */
    private static final int EDITOR_REQUEST_CODE = 4256;
    public SlideShowJson selectedJson;
    public Object sampleJson;
    public String videoPath = "";
    public SlideShowJson draftJson = new SlideShowJson();
    public String previewText = "";
    public Gson gson;
    public long lastClickTime = 0;
    /** A draft card's overflow menu (ObjectHandler kind 1 builds it from the card's menu button). */
    public androidx.appcompat.widget.PopupMenu popupMenu;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View oview = inflater.inflate(R.layout.fragment_my_draft, container, false);
        createDesignCard = oview.findViewById(R.id.layoutCreateOwnDesign);
        emptyView = oview.findViewById(R.id.emptyView);
        recyclerView = oview.findViewById(R.id.listAllImage);
        recyclerView.setNestedScrollingEnabled(false);
        grantPermissionButton = oview.findViewById(R.id.btnGrantPermission);
        loadingText = oview.findViewById(R.id.tvLoading);
        scrollToTopButton = oview.findViewById(R.id.btnBottomTop);
        return oview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        createDesignCard.setOnClickListener(this);
        grantPermissionButton.setOnClickListener(this);

        // Preloads an interstitial for card clicks unless the user has purchased.
        if (!AppPreferences.getInstance().isPurchased() && AdsManager.getInstance() != null) {
            AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter holds the same items list, so any change to items must be followed by an
        // adapter notification.
        adapter = new DraftCardAdapter(hostActivity, items, recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.cardClickListener = new CardClickHandler(this, 1);
        adapter.adTracker = new AdTrackerHandler(this, 1);
        adapter.footerListener = this;

        if (scrollToTopButton != null) {
            scrollToTopButton.setOnClickListener(this);
        }

        // First load. It returns early if a load is already in progress.
        loadDrafts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity is assigned in onAttach, which the framework calls before onCreate.
        interstitialLoader = new ContentHelper(activity);
        adManager = new BusinessCardDao(activity);
        // Builds the cached Gson once, up front.
        getGson();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = hostActivity;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resumeTimer();
        }

        if (ActivityUtils.isActivityValid(activity)) {
            if (isAdded()) {
                // draftsChanged is static, so any code can request a reload. Clearing it before
                // reloading means each change causes one reload, and it is cleared even when the
                // fragment skips the reload.
                if (ApiUrls.draftsChanged) {
                    ApiUrls.draftsChanged = false;
                    loadDrafts();
                }
                ApiUrls.draftsChanged = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pauseTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().cancelTimer();
        }

        if (adapter != null && recyclerView != null) {
            // Detaching the adapter drops the RecyclerView's reference to it, and through it to
            // the click handlers that point back at this fragment.
            recyclerView.setAdapter(null);
            adapter = null;
        }

        if (gson != null) {
            gson = null;
        }

        // After this, loadDrafts() returns early because adapter is null, so no task reaches the
        // shut-down executor.
        executor.shutdown();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Repeats the adapter cleanup from onDestroy; the null checks make the second pass a
        // no-op.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            adapter = null;
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layoutCreateOwnDesign) {
            try {
                if (ActivityUtils.isActivityValid(hostActivity)) {
                    // Switches the host's pager to page 1 and selects the create tab, but only
                    // when both views exist in the host layout.
                    ViewPager viewPager = (ViewPager) hostActivity.findViewById(R.id.viewpager);
                    BottomNavigationView bottomNavigationView = hostActivity.findViewById(R.id.bottomNavigationView);
                    if (viewPager != null && bottomNavigationView != null) {
                        viewPager.setCurrentItem(1);
                        bottomNavigationView.setSelectedItemId(R.id.navigation_create);
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        } else if (view.getId() == R.id.btnBottomTop) {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(0);

                if (scrollToTopButton.getVisibility() != View.GONE)
                    scrollToTopButton.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onItemClick(int position, String imagePath) {
        // A null or empty path means no preview image exists, so an error dialog is shown instead
        // of opening the full-screen viewer.
        if (imagePath == null || imagePath.isEmpty()) {
            showErrorDialog(getString(R.string.preview_unavailable),
                    getString(R.string.save_video_preview_not_generate));
            return;
        }
        Intent intent = new Intent(hostActivity, FullScreenActivity.class);
        intent.putExtra("img_path", imagePath);
        startActivity(intent);
    }

    public void showErrorDialog(String title, String message) {
        try {
            // Nothing is shown once the host activity is no longer valid; any exception while
            // building the dialog is only printed.
            if (ActivityUtils.isActivityValid(hostActivity)) {
                AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(title,
                        message,
                        getString(R.string.ok));
                dialogFragment.listener = new MultiCallback(14);
                Dialog dialog = dialogFragment.createDialog(hostActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void removeLoadingItem() {
        if (recyclerView == null || items == null || adapter == null) {
            return;
        }

        try {
            if (!items.isEmpty()) {
                // Only a trailing null entry is removed. After the removal, items.size() equals
                // the removed index, which is what the adapter is told; for example, 5 entries
                // with null at index 4 notify removal at 4.
                if (items.get(items.size() - 1) == null) {
                    try {
                        items.remove(items.size() - 1);
                        adapter.notifyItemRemoved(items.size());
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
    }

    @Override
    public void onAdClosed() {
        // The editor opens only once the interstitial has been closed.
        launchEditor();
    }

    @Override
    public void onItemChecked(int position, Boolean canIContinue) {
    }

    @Override
    public void notLoadedYetGoAhead() {
        // If no ad is ready, the editor opens immediately.
        launchEditor();
    }

    @Override
    public void showProgressDialog() {
        // Shown while the interstitial is being fetched.
        showProgressDialogWithResId(R.string.loading_ad);
    }

    public Gson getGson() {
        if (gson != null) {
            return gson;
        }
        GsonBuilder builder = new GsonBuilder();
        // Only @Expose-annotated fields are serialized, and NaN or infinite floats are written out
        // rather than causing an exception.
        gson = builder.excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        return gson;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or without the extra, are
        // ignored.
        if (requestCode == EDITOR_REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("selected_json_obj")) {
            selectedJson = new SlideShowJson();
            // The deserialized extra replaces the freshly built instance; the cast assumes the
            // extra is a SlideShowJson.
            selectedJson = (SlideShowJson) data.getSerializableExtra("selected_json_obj");
            selectedJson.toStringForDisplay();
        }
    }

    public void showAd() {
        if (AppPreferences.getInstance().isPurchased()) {
            launchEditor();
            return;
        }
        if (ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
            // This fragment is passed as the ad callback, so the ad's close or absence leads to
            // launchEditor().
            AdsManager.getInstance().showInterstitialAd(hostActivity, this,
                    AdPlacement.CARD_CLICK, true);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemClick(int position, int value) {
    }

    @Override
    public void onItemClick(int position, Object item) {
    }

    public void launchEditor() {
        // Both sampleJson and a selectedJson whose first image has a non-empty sample image are
        // required; otherwise the method returns without opening anything.
        if (sampleJson == null) {
            return;
        }

        if (selectedJson == null ||
                selectedJson.getImageSequence() == null ||
                selectedJson.getImageSequence().isEmpty() ||
                selectedJson.getImageSequence().get(0) == null ||
                selectedJson.getImageSequence().get(0).getSampleImg() == null ||
                selectedJson.getImageSequence().get(0).getSampleImg().isEmpty()) {
            return;
        }

        float base = selectedJson.getWidth();
        // sampleJson is serialized as a SlideShowJson with the Expose-only Gson, so only annotated
        // fields reach the editor.
        String desjson = getGson().toJson(sampleJson, SlideShowJson.class);
        // A missing re-edit id is passed on as -1.
        int reEditId = selectedJson.getReEdit_Id() == null ? -1 : selectedJson.getReEdit_Id();
        String sampleImg = selectedJson.getImageSequence().get(0).getSampleImg();
        float sample_height = selectedJson.getHeight();
        startEditActivity(desjson, reEditId, sampleImg, base, sample_height);
    }

    public void startEditActivity(String designJson, int jsonID, String sampleImg, float sampleWidth, float sampleHeight) {
        try {
            if (ActivityUtils.isActivityValid(hostActivity)) {
                Intent intent = new Intent(hostActivity, EditActivity.class);
                intent.putExtra("is_offline", 1);
                intent.putExtra("json_id", 0);
                intent.putExtra("video_json", designJson);
                intent.putExtra("re_edit_id", jsonID);
                intent.putExtra("sample_img", sampleImg);
                intent.putExtra("sample_width", sampleWidth);
                intent.putExtra("sample_height", sampleHeight);
                intent.putExtra("is_free", 1);
                intent.putExtra("is_come_from_my_design", true);
                // The editor's result comes back to onActivityResult under EDITOR_REQUEST_CODE.
                // Any failure to start it is printed and swallowed.
                startActivityForResult(intent, EDITOR_REQUEST_CODE);
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    public void loadDrafts() {
        // While isLoading is true, further calls return at once, so overlapping loads cannot
        // start; with no adapter, nothing loads.
        if (adapter == null || adapter.isLoading) {
            return;
        }

        adapter.isLoading = true;
        setLoadingVisible(true);
        if (executor != null) {
            // The task runs off the main thread and is given this fragment.
            executor.execute(new DraftLoadTask(this, 0));
        } else {
            setLoadingVisible(false);
        }
    }

    public void setLoadingVisible(boolean val) {
        String logCaller = Thread.currentThread().getStackTrace()[3].getMethodName();

        if (val) {
            // Loading text visibility is toggled only when the view exists, so calls before
            // onCreateView or after teardown do nothing.
            if (loadingText != null) loadingText.setVisibility(View.VISIBLE);
        } else {
            if (loadingText != null) loadingText.setVisibility(View.GONE);
        }
    }

}
