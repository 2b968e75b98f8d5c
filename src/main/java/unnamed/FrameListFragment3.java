/*
 * Fragment that shows a grid of frame images for one catalog and lets the user pick one.
 * onViewCreated builds the grid and adapter over the frameItems list, then requestFrameList sends
 * a catalog request with a bearer token; when no token is stored it calls requestCatalogList
 * instead. The listener objects it passes receive the responses. A tap either downloads the frame
 * through downloadAndApplyFrame, when the frame is free or already unlocked, or opens a purchase
 * dialog on a FrameListFragment. isFree is worked out again on each resume from the premium flag
 * and from the unlocked catalog ids copied from that FrameListFragment.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.MarketingVideoMakerApplication;
import com.ui.videoeditor.activity.FrameActivityPortrait_NEW;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class FrameListFragment3 extends BaseProgressFragment implements ItemClickListener4 {
    public Activity activity;
    public RecyclerView recyclerView;
    public FrameStickerAdapter frameAdapter;
    /**
     * The adapter is given this same list instance in onViewCreated, so entries added here show
     * once the adapter is notified. Its size decides which view updateEmptyView and
     * updateErrorView show.
     */
    public final ArrayList frameItems = new ArrayList<>();
    public int catalogId;
    public StorageHelper fileUtils;
    public RelativeLayout errorView;
    public RelativeLayout emptyView;
    public ProgressBar errorProgressBar;
    public ProgressDialog progressDialog2;
    public TextView progressIndicator;
    /**
     * Set on the first tap so later taps are ignored. It is cleared only in onViewCreated.
     */
    public boolean isItemClickLocked;

    public Handler handler;
    public TaskRunner refreshTask;
    /**
     * Holds the selected frame's compressed-image address, which is also handed to the downloader.
     * returnSelectedFrame returns it and does nothing while it is blank.
     */
    public String selectedImagePath = "";

    /**
     * When true, every tap applies the frame without the purchase dialog, and the adapter's
     * showProBadge follows this value.
     */
    public boolean isFree = false;
    public ImageItem selectedFrame;
    /**
     * Assigned in every branch of onViewCreated, so it is non-null from then on; onResume also
     * handles the earlier null case.
     */
    public ArrayList freeCatalogIds;
    /**
     * Frame id as a string, compared exactly with the stored unlocked ids.
     */
    public String selectedItemId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fileUtils = new StorageHelper(hostActivity);
        ProjectConfig.init();

        Bundle args = getArguments();
        // Without arguments, catalogId stays 0 and isFree stays false.
        if (args != null) {
            catalogId = args.getInt("catalog_id");
            isFree = args.getBoolean("is_free");
        }

        // onDestroyView and onDetach null these two, so onViewCreated creates them again.
        handler = new Handler();
        refreshTask = new TaskRunner(this, 22);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is copied from hostActivity; later code checks it with ActivityUtils.isAlive
        // before use.
        this.activity = hostActivity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.more_frame_list, container, false);

        recyclerView = rootView.findViewById(R.id.listAllBg);
        progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        errorView = rootView.findViewById(R.id.errorView);
        emptyView = rootView.findViewById(R.id.emptyView);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        TextView errorLabel = rootView.findViewById(R.id.labelError);
        // The error message is a format string that has the app name filled in.
        String errorText = String.format(
                getString(R.string.err_error_list),
                getString(R.string.app_name)
        );
        errorLabel.setText(errorText);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        boolean shouldBeFree;
        int id = catalogId;
        // Premium users and fragments opened as free always count as free.
        if (isFree || AppPreferences.getInstance().isPremiumUser()) {
            shouldBeFree = true;
        } else {
            // id is boxed to Integer, so it matches only Integer entries. Example: catalogId 7 and
            // freeCatalogIds [5, 7] give true.
            shouldBeFree = freeCatalogIds != null && freeCatalogIds.size() > 0 && freeCatalogIds.contains(id);
        }
        // Nothing changed, so the badge and grid need no redraw.
        if (shouldBeFree == isFree) {
            return;
        }
        isFree = shouldBeFree;
        // Writing the value back into the arguments means onCreate reads the new value if the
        // fragment is recreated.
        if (getArguments() != null) {
            getArguments().putBoolean("is_free", isFree);
        }
        if (frameAdapter != null) {
            frameAdapter.showProBadge = isFree;
            frameAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isItemClickLocked = false;
        if (handler == null || refreshTask == null) {
            handler = new Handler();
            refreshTask = new TaskRunner(this, 22);
        }
        // Without a live activity there is no fragment manager to search, so an empty list is
        // used.
        if (!ActivityUtils.isAlive(getActivity()) || !isAdded()) {
            freeCatalogIds = new ArrayList<>();
        } else {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(FrameListFragment.class.getName());
            if (fragment != null && fragment instanceof FrameListFragment) {
                ArrayList arrayList = ((FrameListFragment) fragment).unlockedCatalogIds;
                // An empty or missing source list is replaced by a new list; a non-empty one is
                // shared, not copied.
                freeCatalogIds = arrayList != null && arrayList.size() > 0 ? arrayList : new ArrayList<>();
            } else {
                freeCatalogIds = new ArrayList<>();
            }
        }

        // Tapping the error view asks for the frames again.
        errorView.setOnClickListener(view1 -> {
            errorProgressBar.setVisibility(View.VISIBLE);
            requestFrameList();
        });

        RecyclerView.LayoutManager layoutManager = null;
        // Column count is 4 on tablets, 2 on phones in portrait and 4 on phones in landscape.
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);

        if (isTablet) {
            if (ActivityUtils.isAlive(activity) && isAdded()) {
                layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (ActivityUtils.isAlive(activity) && isAdded()) {
                layoutManager = new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false);
            }
        } else {
            if (ActivityUtils.isAlive(activity) && isAdded()) {
                layoutManager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
            }
        }

        // When the activity is not alive, no layout manager is set here.
        if (layoutManager != null) {
            recyclerView.setLayoutManager(layoutManager);
        }

        Activity activity = this.activity;
        ImageLoader imageLoader = new GlideImageLoader(activity);
        ArrayList frameItems = this.frameItems;
        FrameStickerAdapter frameAdapter = new FrameStickerAdapter(1);
        frameAdapter.itemHeight = 0.0f;
        frameAdapter.itemWidth = 0.0f;
        ArrayList adapterItems = frameAdapter.items = new ArrayList<>();
        frameAdapter.activity = activity;
        frameAdapter.imageLoader = imageLoader;
        adapterItems.clear();
        // The adapter now holds frameItems itself, replacing the list created just above.
        frameAdapter.items = frameItems;
        frameAdapter.fileUtils = new StorageHelper(activity);
        // Square item size derived from the screen width and the grid's column count
        if (ActivityUtils.isAlive(activity)) {
            float screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
            float density = activity.getResources().getDisplayMetrics().density;
            if (isTablet) {
                if (screenWidth > 0.0f) {
                    frameAdapter.itemWidth = StringUtils.calculateItemSize(40.0f, density, screenWidth, 4.0f);
                }
            } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (screenWidth > 0.0f) {
                    frameAdapter.itemWidth = StringUtils.calculateItemSize(24.0f, density, screenWidth, 2.0f);
                }
            } else if (screenWidth > 0.0f) {
                frameAdapter.itemWidth = StringUtils.calculateItemSize(40.0f, density, screenWidth, 4.0f);
            }
            // Height is set equal to width. If the activity is not alive or the width is not
            // positive, both keep the 0 set above.
            frameAdapter.itemHeight = frameAdapter.itemWidth;
        }
        this.frameAdapter = frameAdapter;

        // The badge flag is set before the adapter is attached, so the first draw already uses it.
        this.frameAdapter.showProBadge = isFree;
        frameAdapter.clickListener = this;
        recyclerView.setAdapter(frameAdapter);

        // The list is requested again every time the view is created.
        requestFrameList();
    }

    /**
     * Builds and queues the frame-list request for catalogId; it returns at once and the results
     * reach the listener objects.
     */
    public final void requestFrameList() {
        String url = ApiUrls.FRAME_LIST_URL;
        String authToken = AppPreferences.getInstance().getAuthToken();
        // With a null or empty token, no frame request is sent from here.
        if (authToken == null || authToken.length() == 0) {
            requestCatalogList();
        } else {
            CatalogQuery request = new CatalogQuery();
            request.setCatalogId(catalogId);
            if (AppPreferences.getInstance() != null) {
                // The cache flag is sent as 1 or 0 from the stored preference.
                request.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
            } else {
                request.setIsCacheEnable(1);
            }
            Gson gson = new Gson();
            // The same JSON string is the request body and is also added below as the request_json
            // parameter.
            String json = gson.toJson(request, CatalogQuery.class);
            HashMap headers = new HashMap<>();
            // Example: token abc gives the header value "Bearer abc".
            headers.put("Authorization", "Bearer ".concat(authToken));
            if (progressIndicator != null) {
                progressIndicator.setVisibility(View.VISIBLE);
            }

            ApiRequest volleyRequest = new ApiRequest(
                    url,
                    json,
                    CatalogResponse4.class,
                    headers,
                    new FrameListSuccessListener(this),
                    new FrameListFailureListener(this)
            );

            // The request is built but queued only while the fragment is attached; otherwise it is
            // dropped and the indicator shown above stays visible.
            if (!ActivityUtils.isAlive(activity) || !isAdded()) {
            } else {
                volleyRequest.addParam("api_name", url);
                volleyRequest.addParam("request_json", json);
                volleyRequest.setShouldCache(true);
                // With caching off, the entry stored under this request's cache key is invalidated
                // instead.
                if (AppPreferences.getInstance().isCacheEnabled()) {
                    volleyRequest.enableCaching();
                } else {
                    CacheManager.getInstance(hostActivity).invalidate(volleyRequest.getCacheKey(), false);
                }
                // Volley's DefaultRetryPolicy with 1 retry and multiplier 1.0: a failure is
                // retried once with the same timeout.
                volleyRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT_MS, 1, 1.0f));
                TaggedHolder.getInstance(activity).addRequest(volleyRequest);
            }
        }
    }

    /**
     * Does nothing if any of the three views is null, which is the case after onDestroy.
     */
    public static void updateEmptyView(FrameListFragment3 fragment) {
        if (fragment.errorView != null && fragment.emptyView != null && fragment.errorProgressBar != null) {
            ArrayList frameItems = fragment.frameItems;
            // With an empty list, the progress bar's visibility is left unchanged.
            if (frameItems.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.errorView.setVisibility(View.GONE);
            } else {
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorView.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An alert (message, title), shown only when both are non-empty and the fragment is attached.
     */
    public static void showMessage(FrameListFragment3 fragment, String message, String title) {
        if (ActivityUtils.isAlive(fragment.hostActivity) && fragment.isAdded()) {
            if (message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
                ActivityUtils.showAlert(fragment.hostActivity, message, title);
            }
        }
    }

    /**
     * Same null guard as updateEmptyView. An empty or null list shows the error view, whose click
     * handler retries the request.
     */
    public static void updateErrorView(FrameListFragment3 fragment) {
        if (fragment.errorView != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
            ArrayList frameItems = fragment.frameItems;
            if (frameItems != null && frameItems.size() != 0) {
                fragment.errorView.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                fragment.errorProgressBar.setVisibility(View.GONE);
            } else {
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.errorProgressBar.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Detaches the adapter and cancels a pending refreshTask so it cannot run after the view is
     * gone. onViewCreated rebuilds both.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (frameAdapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        // removeCallbacks runs before the fields are nulled, while the handler is still reachable.
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            refreshTask = null;
        }
    }

    /**
     * Repeats the onDestroyView cleanup for the case where it did not run, and also dismisses the
     * download dialog.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (frameAdapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        // The dialog belongs to this fragment's context, so it is closed before detaching.
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
        if (handler != null && refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            handler = null;
            refreshTask = null;
        }
    }

    /**
     * Dismissing on stop means downloadAndApplyFrame creates a new dialog next time.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityUtils.releaseResources();

        if (progressDialog2 != null) {
            progressDialog2.dismiss();
            progressDialog2 = null;
        }
        // With these views null, updateEmptyView and updateErrorView become no-ops.
        if (recyclerView != null) {
            recyclerView = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        if (errorView != null) {
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
    }

    /**
     * Request with an empty JSON body and no headers, used when no auth token is stored.
     */
    public final void requestCatalogList() {
        ApiRequest request = new ApiRequest(
                ApiUrls.CATALOG_URL,
                "{}",
                ApiResponse.class,
                null,
                new SessionTokenListener10(this),
                new FragmentErrorListener8(this)
        );

        if (!ActivityUtils.isAlive(activity) || !isAdded()) {
        } else {
            // The boolean result chooses between enabling caching and invalidating the cached
            // entry, as in requestFrameList.
            if (StringUtils.setShouldCacheAndCheck(request, false)) {
                request.enableCaching();
            } else {
                CacheManager.getInstance(hostActivity).invalidate(request.getCacheKey(), false);
            }

            request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT_MS, 1, 1.0f));
            TaggedHolder.getInstance(activity).addRequest(request);
        }
    }

    /**
     * Requires selectedFrame to be set, as onItemClick does. A frame already in the frames folder
     * is applied at once; otherwise it is downloaded there while a spinner dialog is shown.
     */
    public final void downloadAndApplyFrame(boolean isFromWatchVideo) {
        if (!ActivityUtils.isAlive(activity) || !isAdded()) {
            return;
        }
        // A null or empty image path ends the call below before any state changes.
        String imagePath = selectedFrame.getCompressedImg();
        Activity activity = this.activity;
        ProjectConfig instance = ProjectConfig.instance;
        String directory = FileUtils2.getDirectoryPath(activity, MarketingVideoMakerApplication.framesFolder);
        if (imagePath == null || imagePath.isEmpty()) {
            return;
        }

        // Set before the local check, so it holds this frame's address whether or not a download
        // follows.
        selectedImagePath = imagePath;
        String fileName = FileUtils2.getFileName(imagePath);

        String realPath = directory + File.separator + fileName;

        // Found locally: the resolved path is stored in ProjectConfig.name, and no dialog or
        // download happens.
        if (StorageHelper.fileExists(realPath)) {
            String cachedPath = directory + File.separator + fileName;
            cachedPath = FileUtils2.getRealPath(cachedPath);
            ProjectConfig.getInstance().name = cachedPath;
            notifyEditorFragment();
            return;
        }

        if (!ActivityUtils.isAlive(this.activity) || !isAdded()) {
            return;
        }

        String message = getString(R.string.msg_frame_download_from_server);
        // Reuses the dialog if one exists: it is shown again if hidden, otherwise only its message
        // is updated. setCancelable(false) keeps the user from closing it with back.
        if (progressDialog2 == null) {
            progressDialog2 = new ProgressDialog(getContext(), R.style.RoundedProgressDialog);
            progressDialog2.setMessage(message);
            progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog2.setIndeterminate(true);
            progressDialog2.setCancelable(false);
            progressDialog2.show();
        } else if (!progressDialog2.isShowing()) {
            progressDialog2.setMessage(message);
            progressDialog2.show();
        } else {
            progressDialog2.setMessage(message);
        }

        // Downloads the image into the same directory and file name that the local check looked
        // for.
        com.downloader.request.DownloadRequest downloadTask = com.downloader.PRDownloader.download(imagePath, directory, fileName).build();
        downloadTask.setOnProgressListener(new ClickDispatcher2(this, 8));
        // The completion callback is handed directory, fileName and isFromWatchVideo.
        downloadTask.start(new ModeDispatcher(this, directory, fileName, isFromWatchVideo, 4));
    }

    /**
     * Does nothing unless a FrameListFragment is registered under its class-name tag.
     */
    public final void notifyEditorFragment() {
        if (!ActivityUtils.isAlive(getActivity()) || !isAdded()) {
            return;
        }

        Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(FrameListFragment.class.getName());
        if (fragment == null || !(fragment instanceof FrameListFragment)) {
            return;
        }

        FrameListFragment frameListFragment = (FrameListFragment) fragment;
        // Premium users go straight to refreshFramePage; others get an interstitial ad, with the
        // FrameListFragment passed to showInterstitialAd.
        if (AppPreferences.getInstance().isPremiumUser()) {
            frameListFragment.refreshFramePage();
        } else {
            if (ActivityUtils.isAlive(frameListFragment.activity) && frameListFragment.isAdded()) {
                AdsManager.getInstance().showInterstitialAd(frameListFragment.activity, frameListFragment, AdPlacement.INSIDE_EDITOR, false);
            }
        }
    }

    /**
     * Returns the selected frame's path to the calling activity and closes it.
     */
    public final void returnSelectedFrame() {
        if (ActivityUtils.isAlive(activity) && isAdded()) {
            // A null or whitespace-only path means nothing was selected, so the activity stays
            // open.
            if (selectedImagePath == null) {
                return;
            }
            if (selectedImagePath.trim().isEmpty()) {
                return;
            }

            Intent intent = new Intent(activity, FrameActivityPortrait_NEW.class);
            intent.putExtra("img_path", selectedImagePath);
            // finish() hands the intent back to the calling activity.
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Handles a tap on a grid item; item must be an ImageItem or the cast below throws.
     */
    @Override
    public void onItemClick(int position, Object item) {
        if (isItemClickLocked) {
            return;
        }
        // Taps are locked before any other work, and refreshTask is posted 500 ms later.
        isItemClickLocked = true;
        if (handler != null && refreshTask != null) {
            handler.postDelayed(refreshTask, 500);
        }

        selectedFrame = (ImageItem) item;
        // The frame's id: a rewarded ad unlocks it by this id (FrameListFragment.onAdDismissed).
        selectedItemId = String.valueOf(selectedFrame.getImgId());

        // Example: isFree false, stored unlocked ids ["12", "40"] and a tapped frame id 40 give a
        // direct download.
        if (isFree || isFrameUnlocked(selectedItemId)) {
            downloadAndApplyFrame(false);
            return;
        }

        // The parent fragment is used first, then the one found by tag.
        FrameListFragment frameListFragment = getParentFragment() instanceof FrameListFragment ? (FrameListFragment) getParentFragment()
                : (FrameListFragment) getActivity().getSupportFragmentManager().findFragmentByTag(FrameListFragment.class.getName());
        if (frameListFragment == null) {
            return;
        }

        try {
            if (!ActivityUtils.isAlive(frameListFragment.activity) || !frameListFragment.isAdded()) {
                return;
            }

            // If the purchase dialog is already showing, a second one is not opened.
            if (frameListFragment.progressDialog3 != null && frameListFragment.progressDialog3.isShowing()) {
                return;
            }

            View dialogView = LayoutInflater.from(frameListFragment.activity).inflate(R.layout.dialog_purchase_new, null);
            CardView btnWatchVideo = dialogView.findViewById(R.id.btnWatchVideo);
            CardView btnPurchase = dialogView.findViewById(R.id.btnPurchase);
            ImageView dialogIcon = dialogView.findViewById(R.id.purchaseDialogIcon);
            ImageView btnClose = dialogView.findViewById(R.id.btnClose);
            frameListFragment.progressBar = dialogView.findViewById(R.id.progressRewardRetry);
            TextView dialogTitle = dialogView.findViewById(R.id.dialogTitle);
            TextView dialogSubTitle = dialogView.findViewById(R.id.dialogSubTitle);
            TextView dialogSubTitle2 = dialogView.findViewById(R.id.purchaseDialogSubTitle);
            TextView dialogNote = dialogView.findViewById(R.id.purchaseDialogNote);

            dialogIcon.setImageResource(R.drawable.ic_video_edit_frame);
            dialogTitle.setText(R.string.unlimited_title_text);
            dialogSubTitle.setText(R.string.unlimited_frames);
            dialogSubTitle2.setText(R.string.terms_n_title_frame);

            String termsText = frameListFragment.getString(R.string.terms_n_cond_frame);
            SpannableString spannableString = new SpannableString(termsText);

            // Empty terms text is set as it is, without styling.
            if (spannableString.length() > 0) {
                String noteSubstring = frameListFragment.getString(R.string.note_text);
                try {
                    // If note_text is not in the terms, indexOf returns -1 and no span is added.
                    // If it starts at index 10 with length 5, red covers 10 to 15.
                    int noteStart = termsText.indexOf(noteSubstring);
                    if (noteStart >= 0) {
                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), noteStart, noteStart + noteSubstring.length(), 0);
                    }
                    dialogNote.setText(spannableString);
                } catch (Exception e) {
                    dialogNote.setText(termsText);
                    e.printStackTrace();
                }
            } else {
                dialogNote.setText(termsText);
            }

            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(frameListFragment.hostActivity, R.style.CustomSaveAlertDialogStyle);
            builder.setView(dialogView);

            // The dialog is stored in progressDialog3 so the showing check above can see it on the
            // next tap.
            frameListFragment.progressDialog3 = builder.create();
            frameListFragment.progressDialog3.show();
            frameListFragment.progressDialog3.setCanceledOnTouchOutside(false);

            // One listener class handles all three buttons, told apart by codes 0 (close), 1
            // (purchase) and 2 (watch video).
            btnClose.setOnClickListener(new PurchaseDialogListener(frameListFragment, 0));
            btnPurchase.setOnClickListener(new PurchaseDialogListener(frameListFragment, 1));
            btnWatchVideo.setOnClickListener(new PurchaseDialogListener(frameListFragment, 2));

        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Looks the id up in the stored unlocked frame ids. A null or empty store gives false.
     */
    public static boolean isFrameUnlocked(String id) {
        String[] unlockedFrames = AppPreferences.getInstance().getUnlockedFrameIds();
        if (unlockedFrames == null || unlockedFrames.length <= 0) {
            return false;
        }
        ArrayList list = new ArrayList<>();
        Collections.addAll(list, unlockedFrames);
        // Matching is exact on the string, so "40" and "040" are different ids.
        return (list.size() <= 0) ? false : list.contains(id);
    }

    /**
     * This and the overloads below are empty; only onItemClick(int, Object) reacts to taps.
     */
    @Override
    public void onItemChecked(int checkedCount, Boolean isChecked) {
    }

    @Override
    public void onItemClick(int position, String id) {
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onItemClick(int position, int type) {
    }

}
