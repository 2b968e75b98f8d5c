/*
 * Shows the user's saved art images in a grid and returns the chosen path to the calling activity.
 * onViewCreated lists two my_art folders (cache dir, then external or internal files dir) through
 * loadImageFiles, reverses them, puts a null add tile first and shares that imageItems list with a
 * FileListAdapter of square cells. Grid, empty-view and add-button taps go through
 * ClickDispatcher2; gallery picks pass Dexter's permission check, run through
 * ActivityRequestHandler and come back in onActivityResult to pickerListener. The interstitial
 * callbacks call returnImagePath with selectedPath, so it must be set before an ad shows.
 * releaseResources runs on both detach and destroy.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.imageeditor.activity.LandScapEditorActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class MyArtFragment extends BaseProgressFragment implements View.OnClickListener, InterstitialAdCallback {

    public Activity activity;
    public RecyclerView recyclerView;
    public FileListAdapter adapter;
    public FrameLayout bannerAdView;
    /**
     * The path returnImagePath sends once an interstitial closes or was not loaded; while it is
     * empty, returnImagePath does nothing.
     */
    public String selectedPath = "";
    /**
     * 1 returns an EditorActivity intent and shows the banner; any other value returns a
     * LandScapEditorActivity intent and hides the banner. Bundle.getInt gives 0 when the
     * "orientation" argument is missing, so that case takes the landscape route.
     */
    public int orientation = 1;
    /**
     * The very list the adapter shows (it becomes fileListAdapter.items), so clearing it in
     * releaseResources empties the grid's data too.
     */
    public final ArrayList<Object> imageItems = new ArrayList<>();
    public ImageView cancelButton, proButton;
    public RelativeLayout addLogoButton, emptyView;
    public ActivityRequestHandler imagePicker;
    public StorageHelper fileManager;
    public String myArtDir = "";
    public String galleryDir = "";
    public String selectedFromMyArtPath = "";
    public TextView proLabel;
    public Handler handler;
    public TaskRunner refreshRunnable;
    /** The grid's taps (ClickDispatcher2, My Art kind): pick, delete, add. */
    public ClickDispatcher2 itemClickListener;
    public boolean isProcessing;
    /**
     * Shared by openImagePicker and onActivityResult, so picker results reach the same callback
     * even when the handler is rebuilt.
     */
    public final TaggedListener pickerListener = new TaggedListener(this, 12);

    /**
     * Opens the export sheet tagged come_from=my_art, the same bundle the Pro button builds.
     */
    public static void openProScreen(MyArtFragment fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("come_from", "my_art");
        FragmentActivity activity = fragment.getActivity();
        Navigator.getInstance().showBottomExportSheet(activity, bundle, new PermissionCallbacks(14));
    }

    /**
     * Fragment.getString needs an attached fragment, so the dialog is built only while the
     * fragment is added and its activity is valid; the dialog's listener gets the fragment.
     */
    public static void showPermissionDialog(MyArtFragment fragment) {
        if (ActivityUtils.isActivityValid(fragment.activity)) {
            if (fragment.isAdded()) {
                String title = fragment.getString(R.string.need_permission_title);
                String message = fragment.getString(R.string.need_permission_message);
                String conTxt = fragment.getString(R.string.goto_settings);
                String negTxt = fragment.getString(R.string.label_cancel);

                AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(title, message, conTxt, negTxt);
                dialogFragment.listener = new ObjectHandler(fragment, 12);
                Dialog dialog = dialogFragment.createDialog(fragment.activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }

    /**
     * On API 34 and above the picker opens with no runtime request. Below that,
     * READ_EXTERNAL_STORAGE is always asked, plus READ_MEDIA_IMAGES on exactly API 33 and
     * WRITE_EXTERNAL_STORAGE below API 29: API 28 asks read and write, API 31 read only, API 33
     * read and media images.
     */
    public static void requestStoragePermission(MyArtFragment fragment) {
        if (ActivityUtils.isActivityValid(fragment.activity)) {
            String readImagePermission = Manifest.permission.READ_EXTERNAL_STORAGE;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                fragment.openImagePicker();
            } else {
                List<String> permissionList = CacheManager.newPermissionList(readImagePermission);
                if (sdkInt == Build.VERSION_CODES.TIRAMISU) {
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else if (sdkInt < Build.VERSION_CODES.Q) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // onSameThread makes Dexter deliver the result on the calling thread.
                Dexter.withContext(fragment.activity).withPermissions(permissionList).withListener(new PermissionResultDispatcher(fragment, 11)).withErrorListener(new PermissionCallbacks(15)).onSameThread().check();
            }
        }
    }

    // Collects the cached my-art files, followed by the ones in the external my-art folder.
    public final ArrayList loadImageFiles() {
        ArrayList myArtItem;
        myArtItem = new ArrayList();
        List myArtList;
        List galleryList = null;
        StorageHelper helper = getFileManager();
        helper.getClass();
        File dir = new File(this.myArtDir);
        // listFiles returns null for a missing folder, so a folder never created adds nothing
        // instead of throwing; its order is not guaranteed.
        File[] files = dir.listFiles();
        if (files != null) {
            myArtList = Arrays.asList(files);
        } else {
            myArtList = null;
        }
        // Both branches end with the cache files first and the files-dir files after;
        // onViewCreated reverses the whole list, which puts the files-dir files first.
        if (myArtList != null && myArtList.size() > 0) {
            myArtItem.addAll(myArtList);
            if (myArtItem.size() > 0) {
                ArrayList galleryArrayList = new ArrayList<>();
                StorageHelper helper1 = getFileManager();
                helper1.getClass();
                File dir1 = new File(this.galleryDir);
                File[] filesG = dir1.listFiles();
                if (filesG != null) {
                    galleryList = Arrays.asList(filesG);
                }
                if (galleryList != null && galleryList.size() > 0) {
                    galleryArrayList.addAll(galleryList);
                    myArtItem.addAll(galleryArrayList);
                }
            }
        } else {
            ArrayList galleryArrayList = new ArrayList<>();
            StorageHelper helper1 = getFileManager();
            helper1.getClass();
            File dir1 = new File(this.galleryDir);
            File[] filesG = dir1.listFiles();
            if (filesG != null) {
                galleryList = Arrays.asList(filesG);
            }
            if (galleryList != null && galleryList.size() > 0) {
                galleryArrayList.addAll(galleryList);
                myArtItem.addAll(galleryArrayList);
            }
        }
        return myArtItem;
    }

    /**
     * Created lazily from hostActivity and cached; after releaseResources nulls it, the next call
     * builds a new one.
     */
    public final StorageHelper getFileManager() {
        if (this.fileManager == null) {
            this.fileManager = new StorageHelper(this.hostActivity);
        }
        return this.fileManager;
    }

    /**
     * A null, empty or blank path, or an invalid activity, does nothing. Otherwise the activity
     * ends with RESULT_OK and an intent whose only difference between branches is the editor class
     * it names; img_path and orientation go back to the caller.
     */
    public final void returnImagePath(String path) {
        if (ActivityUtils.isActivityValid(this.activity)) {
            if (path != null && !path.trim().isEmpty()) {
                if (this.orientation == 1) {
                    Intent intent = new Intent(this.activity, EditorActivity.class);
                    intent.putExtra("img_path", path);
                    intent.putExtra("orientation", this.orientation);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                } else {
                    Intent intent = new Intent(this.activity, LandScapEditorActivity.class);
                    intent.putExtra("img_path", path);
                    intent.putExtra("orientation", this.orientation);
                    this.activity.setResult(Activity.RESULT_OK, intent);
                    this.activity.finish();
                }
            }
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Methods that check this.activity therefore see null before attach and again after
        // releaseResources.
        this.activity = this.hostActivity;
    }

    /**
     * A fresh handler per call, set to crop, allow several images and compress; its result comes
     * back through onActivityResult.
     */
    public final void openImagePicker() {
        if (ActivityUtils.isActivityValid(this.activity)) {
            this.imagePicker = new ActivityRequestHandler(this.activity);
            this.imagePicker.imagePickerCallback = this.pickerListener;
            this.imagePicker.cropEnabled = true;
            this.imagePicker.allowMultiple = true;
            this.imagePicker.compressEnabled = true;
            this.imagePicker.runSafely();
        }
    }

    /**
     * With files present the list holds the null add tile plus at least one file, so the empty
     * view shows only when no file was found.
     */
    public final void updateEmptyView() {
        if (this.emptyView != null) {
            if (this.imageItems != null && this.imageItems.size() != 0) {
                this.emptyView.setVisibility(View.GONE);
            } else {
                this.emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getFileManager();
        this.myArtDir = getFileManager().context.getCacheDir().getAbsolutePath() + File.separator + "my_art";
        this.selectedFromMyArtPath = getFileManager().context.getCacheDir().getAbsolutePath() + File.separator + "selected_from_my_art";
        File external = getFileManager().context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and then the
        // internal files dir is used instead.
        this.galleryDir = (external != null ? external : getFileManager().context.getFilesDir()).getAbsolutePath() + File.separator + "my_art";
        Bundle bundle = getArguments();
        if (bundle != null) {
            bundle.getInt("catalog_id");
            this.orientation = bundle.getInt("orientation");
        }
        this.handler = new Handler();
        // Only removed in releaseResources; nothing here posts it.
        this.refreshRunnable = new TaskRunner(this, 26);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View myFragmentView = inflater.inflate(R.layout.fragment_my_art, container, false);
        this.recyclerView = myFragmentView.findViewById(R.id.listAllBg);
        this.cancelButton = myFragmentView.findViewById(R.id.btnCancel);
        this.proButton = myFragmentView.findViewById(R.id.btnPro);
        this.addLogoButton = myFragmentView.findViewById(R.id.btnAddLogo);
        this.emptyView = myFragmentView.findViewById(R.id.emptyView);
        this.bannerAdView = myFragmentView.findViewById(R.id.bannerAdView);
        this.proLabel = myFragmentView.findViewById(R.id.proLabel);
        return myFragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ads and the Pro label apply only to unpaid users; the banner loads only for orientation
        // 1.
        if (!AppPreferences.getInstance().isPurchased()) {
            if (this.bannerAdView != null) {
                if (this.orientation == 1) {
                    AdsManager.getInstance().loadAdaptiveBannerAd(this.bannerAdView, this.activity, AdDisplayMode.TOP);
                } else {
                    this.bannerAdView.setVisibility(View.GONE);
                }
            }
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.INSIDE_EDITOR);
            }
            if (this.proLabel != null) {
                this.proLabel.setVisibility(View.VISIBLE);
            }
        }
        this.cancelButton.setOnClickListener(this);
        if (this.proButton != null) {
            this.proButton.setOnClickListener(this);
        }
        // The empty view and the add button do what the add tile does (ClickDispatcher2's My Art
        // kind: the Pro screen for an unpaid user, else the gallery after the permission).
        this.itemClickListener = new ClickDispatcher2(this, 0);
        this.emptyView.setOnClickListener(view1 -> this.itemClickListener.onItemClick(view1, 0));
        this.addLogoButton.setOnClickListener(view1 -> this.itemClickListener.onItemClick(view1, 0));
        // Example: files a, b, c become c, b, a, and imageItems becomes [null, c, b, a]. With no
        // files imageItems stays empty, so no add tile is shown and the empty view takes its
        // place.
        ArrayList items = loadImageFiles();
        if (items.size() > 0) {
            int total = items.size();
            Collections.reverse(items);

            // The first slot is left empty for the add-new tile.
            this.imageItems.clear();
            this.imageItems.add(null);
            this.imageItems.addAll(items);
        }

        // Tablets and phones in landscape get 5 columns, phones in portrait get 3; the layout
        // manager stays unset when the activity is invalid or the fragment is detached. The 1
        // passed to GridLayoutManager is the vertical orientation.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        GridLayoutManager gridLayoutManager = null;
        if (isTablet) {
            if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(getActivity(), 5, 1, false);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(getActivity(), 3, 1, false);
            }
        } else if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 5, 1, false);
        }

        if (gridLayoutManager != null)
            this.recyclerView.setLayoutManager(gridLayoutManager);

        Activity activityVar = this.activity;
        Context applicationContext = activityVar.getApplicationContext();
        ImageLoader imageLoader = new GlideImageLoader(applicationContext);
        FileListAdapter fileListAdapter = new FileListAdapter();
        ArrayList emptyItems = new ArrayList<>();
        fileListAdapter.items = emptyItems;
        fileListAdapter.itemHeight = 0.0f;
        fileListAdapter.itemWidth = 0.0f;
        fileListAdapter.imageLoader = imageLoader;
        emptyItems.clear();
        // The adapter gets the fragment's list itself, not a copy, so later changes to imageItems
        // reach the grid after a notify.
        fileListAdapter.items = this.imageItems;
        this.imageItems.size();
        // Example: a phone in portrait 1080 px wide at density 3 gets (1080 - 32 × 3) / 3 = 328 px
        // cells; a tablet 1600 px wide at density 2 gets (1600 - 48 × 2) / 5 = 300.8 px.
        if (ActivityUtils.isActivityValid(activityVar)) {
            float screenWidth = activityVar.getResources().getDisplayMetrics().widthPixels;
            float density = activityVar.getResources().getDisplayMetrics().density;
            // Cell size depends on the column count: 5 on tablets and in landscape, 3 in portrait.
            if (isTablet) {
                if (screenWidth > 0.0f) {
                    fileListAdapter.itemWidth = computeItemSize(48.0f, density, screenWidth, 5.0f);
                }
            } else if (activityVar.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (screenWidth > 0.0f) {
                    fileListAdapter.itemWidth = computeItemSize(32.0f, density, screenWidth, 3.0f);
                }
            } else if (screenWidth > 0.0f) {
                fileListAdapter.itemWidth = computeItemSize(48.0f, density, screenWidth, 5.0f);
            }
            // Height copies width so each cell is square; if the activity was invalid both stay 0.
            fileListAdapter.itemHeight = fileListAdapter.itemWidth;
        }
        this.adapter = fileListAdapter;
        fileListAdapter.itemClickListener = this.itemClickListener;
        this.recyclerView.setAdapter(fileListAdapter);
        if (this.recyclerView != null) {
            // The layout animation runs on the first layout after the adapter is set.
            LayoutAnimationController anim = AnimationUtils.loadLayoutAnimation(this.recyclerView.getContext(), R.anim.layout_animation_from_bottom);
            this.recyclerView.setLayoutAnimation(anim);
            this.recyclerView.scheduleLayoutAnimation();
        }
        updateEmptyView();
    }

    /**
     * Cancel ends the activity with no result; Pro opens the export sheet tagged come_from=my_art;
     * other ids are ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.btnCancel) {
            if (id == R.id.btnPro) {
                if (ActivityUtils.isActivityValid(this.activity)) {
                    Bundle bundle = StringUtils.newBundleWith("come_from", "my_art");
                    FragmentActivity activity = getActivity();
                    Navigator.getInstance().showBottomExportSheet(activity, bundle, new PermissionCallbacks(13));
                }
            }
        } else if (ActivityUtils.isActivityValid(this.activity)) {
            this.activity.finish();
        }
    }

    /**
     * A purchase made while away (for example from the Pro sheet) is picked up here: banner and
     * Pro label are hidden and the grid is rebound. Any error is printed so the resume goes on.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().resumeTimer();
            }

            if (AppPreferences.getInstance().isPurchased()) {
                if (this.bannerAdView != null) {
                    this.bannerAdView.setVisibility(View.GONE);
                }
                if (this.proLabel != null) {
                    this.proLabel.setVisibility(View.GONE);
                }
                FileListAdapter adapterVar = this.adapter;
                if (adapterVar != null) {
                    adapterVar.notifyDataSetChanged();
                }
            } else {
                if (this.proLabel != null) {
                    this.proLabel.setVisibility(View.VISIBLE);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Paused here, resumed in onResume and cancelled in onDestroy.
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pauseTimer();
        }
    }

    @Override
    public void showProgressDialog() {
        showProgressDialogWithResId(R.string.loading_ad);
    }

    @Override
    public void notLoadedYetGoAhead() {
        // With no ad ready, the selected image is still returned.
        returnImagePath(selectedPath);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {}

    @Override
    public void onAdClosed() {
        // The selected image is returned only after the ad closes.
        returnImagePath(selectedPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3111 is handled. An OK result with data shows the progress bar and
        // passes the data to the picker; any other result just hides the progress bar.
        if (requestCode == 3111) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                showDefaultProgressBar();
                // imagePicker is null when openImagePicker never ran in this instance or after
                // releaseResources, so it is rebuilt with the same callback.
                if (this.imagePicker == null && ActivityUtils.isActivityValid(this.activity)) {
                    this.imagePicker = new ActivityRequestHandler(this.activity);
                    this.imagePicker.imagePickerCallback = this.pickerListener;
                }
                ImagePickerHandler imagePickerHandler = this.imagePicker;
                if (imagePickerHandler != null) {
                    imagePickerHandler.handleResult(data);
                }
            } else {
                hideDefaultProgressBar();
            }
        }
    }

    /** An alert with message and title (a failed delete, a file that is not a picture). */
    public final void showMessage(String message, String title) {
        // Shown only while attached and when both strings are non-empty.
        if (ActivityUtils.isActivityValid(this.hostActivity) && isAdded()) {
            if (message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
                new android.app.AlertDialog.Builder(this.hostActivity).setTitle(title).setMessage(message)
                        .setPositiveButton(android.R.string.ok, null).show();
            }
        }
    }

    /**
     * The side of a square cell: the screen width less the gaps (margin dp, times density) shared
     * by columns.
     */
    public static float computeItemSize(float margin, float density, float screenWidth, float columns) {
        // Example: 1080 px, 32 dp margin, density 3, 3 columns gives (1080 - 96) / 3 = 328.
        return (screenWidth - margin * density) / columns;
    }

    /**
     * Called from both onDetach and onDestroy; every step checks for null first, so a second run
     * only clears an already empty list. Callbacks are removed before the handler is dropped, so a
     * pending refreshRunnable cannot run afterwards.
     */
    public final void releaseResources() {
        Handler handlerVar = this.handler;
        if (!(handlerVar == null || this.refreshRunnable == null)) {
            handlerVar.removeCallbacks(this.refreshRunnable);
            this.handler = null;
            this.refreshRunnable = null;
        }
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.fileManager != null) {
            this.fileManager = null;
        }
        if (this.imagePicker != null) {
            this.imagePicker = null;
        }
        // The adapter shares this list, so its data is emptied too.
        if (this.imageItems != null) {
            this.imageItems.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        releaseResources();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtils.release();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().cancelTimer();
        }
        releaseResources();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            this.adapter.itemClickListener = null;
            this.adapter = null;
        }
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.addLogoButton != null) {
            this.addLogoButton.setOnClickListener(null);
            this.addLogoButton = null;
        }
        if (this.proButton != null) {
            this.proButton.setOnClickListener(null);
            this.proButton = null;
        }
        if (this.emptyView != null) {
            this.emptyView = null;
        }
    }
}
