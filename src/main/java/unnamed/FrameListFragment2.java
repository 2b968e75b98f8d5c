/*
 * Shows a grid of frame images for one catalog and turns a tapped frame into a local image file
 * for the editor. onCreate reads catalog_id and is_free from the arguments. onViewCreated builds
 * the grid, borrows the free catalog ids from the FrameListFragment found by tag, attaches the
 * adapter and calls fetchFrameList. fetchFrameList posts a catalog content request with a bearer
 * token, or calls fetchFrameCatalog to ask for a session token when none is stored. A tap either
 * opens the purchase dialog on the parent FrameListFragment or runs downloadCompressedImage, which
 * reuses a cached file or downloads it before handing its path to ProjectConfig and
 * refreshEditorFragment. onResume recomputes isFree, and the teardown callbacks dismiss
 * progressDialog4 and cancel the pending click unlock.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.MarketingVideoMakerApplication;
import com.ui.videoeditor.activity.FrameActivityPortrait;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class FrameListFragment2 extends BaseProgressFragment implements ItemClickListener4 {
    /**
     * The last tapped item; downloadCompressedImage reads its compressed image URL, so onItemClick
     * must assign it before calling that method.
     */
    public ImageItem frame;
    public Activity activity;
    /**
     * Holds the remote compressed image URL set in downloadCompressedImage; returnSelectedImage
     * sends it back only when it is not blank.
     */
    public String imagePath = "";
    /**
     * The tapped adapter position as text, for example position 3 becomes "3", which isInCachedIds
     * compares against the stored ids.
     */
    public String selectedItemKey = "";

    public StorageHelper fileStore;
    public Handler handler;
    /**
     * Runnable posted 500 ms after a tap while itemClickLocked makes onItemClick ignore further
     * taps; both handler fields are nulled in teardown and rebuilt in onViewCreated.
     */
    public TaskRunner clickUnlocker;
    public boolean itemClickLocked;
    /**
     * Read from "catalog_id"; stays 0 when the fragment has no arguments.
     */
    public int catalogId;
    /**
     * Read from "is_free" and mirrored into the adapter's showProBadge; onResume can switch it
     * from false to true.
     */
    public boolean isFree = false;

    public RecyclerView recyclerView;
    public RelativeLayout errorLayout;
    public RelativeLayout emptyLayout;
    public ProgressBar errorProgressBar;
    public ProgressDialog progressDialog4;
    public TextView progressText;
    /**
     * The adapter is given this same list object, so whatever fills it is shown after the adapter
     * is notified; the two state helpers read its size.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Either the list object owned by the category fragment or a new empty list; onResume looks up
     * catalogId in it.
     */
    public ArrayList freeCatalogIds;
    public FrameStickerAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // hostActivity is used directly here, while this.activity was copied from it in onAttach,
        // which the fragment lifecycle runs before onCreate.
        this.fileStore = new StorageHelper(this.hostActivity);
        ProjectConfig.init();
        Bundle args = this.getArguments();
        // Without arguments, catalogId stays 0, isFree stays false and no content helpers are
        // created.
        if (args != null) {
            this.catalogId = args.getInt("catalog_id");
            Context ctx = this.activity;
            ctx.getContentResolver();
            new ContentHelper().contentResolver = ctx.getContentResolver();
            this.isFree = args.getBoolean("is_free");
            new ContentHelper(this.activity);
        }

        // The Handler binds to the thread running onCreate, the main thread, so the delayed unlock
        // runs there.
        this.handler = new Handler();
        this.clickUnlocker = new TaskRunner(this, 21);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps references to the grid, progress text and overlay views that fetchFrameList and
        // the state helpers change later.
        View rootView = inflater.inflate(R.layout.more_frame_list, container, false);
        this.recyclerView = rootView.findViewById(R.id.listAllBg);
        this.progressText = rootView.findViewById(R.id.txtProgressIndicator);
        this.errorLayout = rootView.findViewById(R.id.errorView);
        this.emptyLayout = rootView.findViewById(R.id.emptyView);
        this.errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        TextView tvError = rootView.findViewById(R.id.labelError);

        // The error label is filled with the app name only while the activity is usable; otherwise
        // it keeps the layout's text.
        if (ActivityUtils.isActivityAvailable(this.activity)) {
            tvError.setText(String.format(this.getString(R.string.err_error_list),
                    this.getString(com.karumi.dexter.R.string.app_name)));
        }

        return rootView;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Most guards in this class check this field rather than getActivity().
        this.activity = this.hostActivity;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onDestroyView nulls the handler and runnable, so a view recreated from the back stack
        // needs new ones before taps can be unlocked.
        if (this.handler == null || this.clickUnlocker == null) {
            this.handler = new Handler();
            this.clickUnlocker = new TaskRunner(this, 21);
        }
        // Starts every new view unlocked, since a delayed unlock cancelled in teardown would
        // otherwise leave taps blocked.
        this.itemClickLocked = false;
        if (ActivityUtils.isActivityAvailable(this.getActivity()) && this.isAdded()) {
            androidx.fragment.app.Fragment categoryFragment = this.getActivity().getSupportFragmentManager()
                    .findFragmentByTag(FrameListFragment.class.getName());
            if ((categoryFragment instanceof FrameListFragment)) {
                FrameListFragment catFragment = (FrameListFragment) categoryFragment;
                // Shares the category fragment's list only when it is non-empty, so after this
                // block freeCatalogIds is never null.
                this.freeCatalogIds = catFragment.freeCatalogIds != null && catFragment.freeCatalogIds.size() > 0
                        ? catFragment.freeCatalogIds : new ArrayList();
            } else {
                this.freeCatalogIds = new ArrayList();
            }
        } else {
            this.freeCatalogIds = new ArrayList();
        }

        // Taps on the error layout are handled by HeaderClickListener with code 20.
        this.errorLayout.setOnClickListener(new HeaderClickListener(this, 20));
        int noOfColumns;
        // Tablets get 4 columns in any orientation, phones 2 in portrait and 4 in landscape;
        // orientation 1 is vertical and the layout is not reversed.
        if (this.getResources().getBoolean(R.bool.isTablet)) {
            noOfColumns = 4;
            GridLayoutManager layoutManager = null;
            // If the activity is gone, no layout manager is set and the grid stays without one.
            if (ActivityUtils.isActivityAvailable(this.activity) && this.isAdded()) {
                layoutManager = new GridLayoutManager(getActivity(), noOfColumns, 1, false);
            }
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        } else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            noOfColumns = 2;
            GridLayoutManager layoutManager = null;
            if (ActivityUtils.isActivityAvailable(this.activity) && this.isAdded()) {
                layoutManager = new GridLayoutManager(getActivity(), noOfColumns, 1, false);
            }
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        } else {
            noOfColumns = 4;
            GridLayoutManager layoutManager = null;
            if (ActivityUtils.isActivityAvailable(this.activity) && this.isAdded()) {
                layoutManager = new GridLayoutManager(getActivity(), noOfColumns, 1, false);
            }
            if (layoutManager != null) {
                this.recyclerView.setLayoutManager(layoutManager);
            }
        }

        Activity localActivity1 = this.activity;
        ImageLoader imageLoader = new GlideImageLoader(localActivity1);

        ArrayList listItems = this.items;
        // The adapter is configured through its fields; its own new list is replaced by
        // this.items, so the clear below only empties the discarded list.
        FrameStickerAdapter frameStickerAdapter = new FrameStickerAdapter(0);
        frameStickerAdapter.itemWidth = 0.0F;
        frameStickerAdapter.itemHeight = 0.0F;
        ArrayList initialItems = frameStickerAdapter.items = new ArrayList();
        frameStickerAdapter.activity = localActivity1;
        frameStickerAdapter.imageLoader = imageLoader;
        initialItems.clear();
        frameStickerAdapter.items = listItems;
        frameStickerAdapter.fileUtils = new StorageHelper(localActivity1);
        Activity localActivity2 = this.activity;
        float density;
        float screenWidth;
        // cell size depends on device type and orientation
        if (ActivityUtils.isActivityAvailable(localActivity2)) {
            density = ScreenUtils2.getDisplayDensity(localActivity2);
            screenWidth = ScreenUtils2.getDisplayWidth(localActivity2);
            if (this.getResources().getBoolean(R.bool.isTablet)) {
                if (density > 0.0F) {
                    // The constants follow the column count, 4 here and in landscape, 2 for
                    // portrait phones; with zero or negative density the height stays 0.
                    frameStickerAdapter.itemHeight = StringUtils.solveForX(40.0F, screenWidth, density, 4.0F);
                }
            } else if (localActivity2.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (density > 0.0F) {
                    frameStickerAdapter.itemHeight = StringUtils.solveForX(24.0F, screenWidth, density, 2.0F);
                }
            } else if (density > 0.0F) {
                frameStickerAdapter.itemHeight = StringUtils.solveForX(40.0F, screenWidth, density, 4.0F);
            }
            // Width copies height so every cell is square; when the activity is unavailable both
            // stay 0.
            frameStickerAdapter.itemWidth = frameStickerAdapter.itemHeight;
        }

        this.adapter = frameStickerAdapter;
        FrameStickerAdapter concat = this.adapter;
        // clickListener set to this routes grid taps to onItemClick(int, Object).
        concat.showProBadge = this.isFree;
        concat.clickListener = this;
        this.recyclerView.setAdapter(concat);
        // The request starts only once the adapter is attached, so a response can fill items and
        // notify it.
        this.fetchFrameList();
    }

    /**
     * With items present, all three overlays are hidden; with a null or empty list the empty view
     * is shown and the error view hidden, leaving the progress bar unchanged.
     */
    public static void updateEmptyState(FrameListFragment2 fragment) {
        ArrayList listItems = fragment.items;
        if (listItems != null && listItems.size() != 0) {
            fragment.errorLayout.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        } else {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            fragment.errorLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the message only when the fragment is attached and both title and message are
     * non-empty.
     */
    public static void showMessageIfAdded(FrameListFragment2 fragment, String title, String message) {
        if (ActivityUtils.isActivityAvailable(fragment.hostActivity) && fragment.isAdded()
                && title != null && !title.isEmpty() && message != null && !message.isEmpty()) {
            ActivityUtils.showMessage(fragment.hostActivity, title, message);
        }
    }

    /**
     * Same as updateEmptyState for a non-empty list; for an empty one it shows the error view and
     * hides both the progress bar and the empty view.
     */
    public static void updateErrorState(FrameListFragment2 fragment) {
        ArrayList listItems = fragment.items;
        if (listItems != null && listItems.size() != 0) {
            fragment.errorLayout.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        } else {
            fragment.errorLayout.setVisibility(View.VISIBLE);
            fragment.errorProgressBar.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.GONE);
        }
    }

    public final void fetchFrameList() {
        String url = ApiUrls.CATALOG_CONTENT_URL;
        String authorizationToken = AppPreferences.getInstance().getSessionToken();
        // With no session token the catalog request is skipped and fetchFrameCatalog is called
        // instead.
        if (authorizationToken != null && !authorizationToken.isEmpty()) {
            CatalogQuery catalogRequest = new CatalogQuery();
            catalogRequest.setCatalogId(this.catalogId);
            AppPreferences oneImageWrapper = AppPreferences.getInstance();
            if (oneImageWrapper != null) {
                // The cache flag is sent as 1 or 0; it defaults to 1 when no preferences instance
                // is returned.
                int isCacheEnable = oneImageWrapper.isCacheEnabled() ? 1 : 0;
                catalogRequest.setIsCacheEnable(isCacheEnable);
            } else {
                catalogRequest.setIsCacheEnable(1);
            }

            // The body is the CatalogQuery serialised by Gson; the header becomes Authorization:
            // Bearer followed by the token.
            String baseRequestJson = (new Gson()).toJson(catalogRequest, CatalogQuery.class);
            HashMap headersMap = new HashMap();
            String AUTHORIZATION = "Authorization";
            String AUTHORIZATION_BEARER = "Bearer ";
            headersMap.put(AUTHORIZATION, AUTHORIZATION_BEARER.concat(authorizationToken));
            this.progressText.setVisibility(View.VISIBLE);
            // Success goes to ImageResponseListener and failure to CatalogContentErrorListener,
            // each holding this fragment.
            ApiRequest jsonRequest = new ApiRequest(url, baseRequestJson, CatalogResponse4.class, headersMap,
                    new ImageResponseListener(this), new CatalogContentErrorListener(this));
            // The request is queued only while attached; otherwise it is built and dropped.
            if (ActivityUtils.isActivityAvailable(this.activity) && this.isAdded()) {
                jsonRequest.putTag("api_name", url);
                jsonRequest.putTag("request_json", baseRequestJson);
                jsonRequest.setShouldCache(true);
                // When caching is off, the stored entry for this request's key is invalidated so
                // an earlier response is not served.
                if (AppPreferences.getInstance().isCacheEnabled()) {
                    jsonRequest.enableCache();
                } else {
                    CacheManager.getCache(this.hostActivity).invalidate(jsonRequest.getCacheKey(), false);
                }
                // Volley retry policy: the configured timeout, one retry, and a backoff multiplier
                // of 1.0 so the retry keeps the same timeout.
                jsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.TIMEOUT_MS.intValue(), 1, 1.0F));
                TaggedHolder.getInstance(this.activity).addRequest(jsonRequest);
            }
        } else {
            this.fetchFrameCatalog();
        }
    }

    /**
     * Returns imagePath to the caller as RESULT_OK with extra "img_path" and finishes the
     * activity; a null or blank path does nothing.
     */
    public final void returnSelectedImage() {
        if (ActivityUtils.isActivityAvailable(this.activity) && this.imagePath != null && !this.imagePath.trim().isEmpty()) {
            Intent intent = new Intent(this.activity, FrameActivityPortrait.class);
            intent.putExtra("img_path", this.imagePath);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        }
    }

    /**
     * Users with a purchase go straight to the category fragment's continueToEditor; others get an
     * interstitial ad with the category fragment passed as its callback target.
     */
    public final void refreshEditorFragment() {
        if (ActivityUtils.isActivityAvailable(this.getActivity()) && this.isAdded()) {
            androidx.fragment.app.Fragment categoryFragment = this.getActivity().getSupportFragmentManager()
                    .findFragmentByTag(FrameListFragment.class.getName());
            if ((categoryFragment instanceof FrameListFragment)) {
                FrameListFragment catFragment = (FrameListFragment) categoryFragment;
                if (AppPreferences.getInstance().isPurchased()) {
                    catFragment.continueToEditor();
                } else if (ActivityUtils.isActivityAvailable(catFragment.activity) && catFragment.isAdded()) {
                    AdsManager.getInstance()
                            .showInterstitialAd(catFragment.activity, catFragment, AdPlacement.INSIDE_EDITOR, false);
                }
            }
        }
    }

    /**
     * isFree is only forwarded to ModeDispatcher; a null or empty compressed image URL leaves
     * everything unchanged.
     */
    public final void downloadCompressedImage(boolean isFree) {
        if (ActivityUtils.isActivityAvailable(this.activity) && this.isAdded()) {
            String imageUrl = this.frame.getCompressedImg();
            String cacheDir = FileUtils2
                    .getDirectoryPath(this.hostActivity, MarketingVideoMakerApplication.framesFolder);
            if (imageUrl != null && !imageUrl.isEmpty()) {
                // Stores the remote URL, not the local file path that ends up in ProjectConfig.
                this.imagePath = imageUrl;
                String imageName = FileUtils2.getFileNameFromUrl(imageUrl);
                // The file name taken from the URL is the cache key: an existing file in the
                // frames folder skips the download.
                if (!StorageHelper.fileExists(cacheDir + File.separator + imageName)) {
                    if (ActivityUtils.isActivityAvailable(this.activity)) {
                        String downloadingMessage = this.getString(R.string.msg_frame_download_from_server);
                        // One dialog is reused: created on first use, shown again if hidden, or
                        // just given the new message if already showing.
                        Dialog currentDialog = this.progressDialog4;
                        ProgressDialog progressDialog;
                        if (currentDialog == null) {
                            progressDialog = new ProgressDialog(this.getContext(), R.style.RoundedProgressDialog);
                            this.progressDialog4 = progressDialog;
                            progressDialog.setMessage(downloadingMessage);
                            this.progressDialog4.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            this.progressDialog4.setIndeterminate(true);
                            // Not cancellable, so it stays up during the download; onStop,
                            // onDestroy and onDetach dismiss it.
                            this.progressDialog4.setCancelable(false);
                            this.progressDialog4.show();
                        } else if (!currentDialog.isShowing()) {
                            progressDialog = this.progressDialog4;
                            progressDialog.setMessage(downloadingMessage);
                            this.progressDialog4.show();
                        } else {
                            progressDialog = this.progressDialog4;
                            progressDialog.setMessage(downloadingMessage);
                        }
                        com.downloader.request.DownloadRequest downloadTask = com.downloader.PRDownloader.download(imageUrl, cacheDir, imageName)
                                .build();
                        // These listeners only trace; completion and errors are handled by
                        // ModeDispatcher with the folder, file name, isFree and code 3.
                        downloadTask.startOrResumeListener = () -> Logger3.trace();
                        downloadTask.pauseListener = () -> Logger3.trace();
                        downloadTask.cancelListener = () -> Logger3.trace();
                        downloadTask.progressListener = progress -> Logger3.trace();
                        ModeDispatcher listener = new ModeDispatcher(this, cacheDir, imageName, isFree, 3);
                        downloadTask.start(listener);
                    }
                } else {
                    // For a cached file, its URI is published to ProjectConfig.selectedFramePath
                    // before the editor is refreshed.
                    String imagePath = FileUtils2.getFileUri(cacheDir + File.separator + imageName);
                    ProjectConfig assets = ProjectConfig.getInstance();
                    assets.selectedFramePath = imagePath;
                    this.refreshEditorFragment();
                }
            }
        }
    }

    /**
     * Posts an empty JSON object with no headers to the session token URL; SessionTokenListener8
     * and CatalogErrorListener receive the result.
     */
    public final void fetchFrameCatalog() {
        ApiRequest jsonRequest = new ApiRequest(
                ApiUrls.SESSION_TOKEN_URL,
                "{}",
                ApiResponse.class,
                null,
                new SessionTokenListener8(this),
                new CatalogErrorListener(this));
        if (ActivityUtils.isActivityAvailable(this.activity) && this.isAdded()) {
            // The boolean returned by StringUtils.setShouldCacheAndCheck chooses between enabling
            // the cache and invalidating this request's cached entry.
            if (StringUtils.setShouldCacheAndCheck(jsonRequest, false)) {
                jsonRequest.enableCache();
            } else {
                CacheManager.getCache(this.hostActivity).invalidate(jsonRequest.getCacheKey(), false);
            }

            DefaultRetryPolicy newRetryPolicy = new DefaultRetryPolicy(
                    ApiUrls.TIMEOUT_MS.intValue(), 1, 1.0F);
            jsonRequest.setRetryPolicy(newRetryPolicy);
            TaggedHolder.getInstance(this.activity).addRequest(jsonRequest);
        }
    }

    /**
     * True only for an exact match in a non-null, non-empty stored array; for example with ids "2"
     * and "5", "5" gives true and "7" gives false.
     */
    public static boolean isInCachedIds(String id) {
        AppPreferences instance = AppPreferences.getInstance();
        String[] cachedIds = instance.getCachedIds();
        if (cachedIds != null && cachedIds.length > 0) {
            ArrayList ids = new ArrayList();
            Collections.addAll(ids, cachedIds);
            if (ids.size() > 0) {
                return ids.contains(id);
            }
        }

        return false;
    }

    @Override
    public final void onItemClick(int pos, Object obj) {
        // The lock is taken before any work, so a second tap arriving before the unlock runs is
        // ignored.
        if (!this.itemClickLocked) {
            this.itemClickLocked = true;
            // clicks are unlocked again after a short delay
            if (this.handler != null && this.clickUnlocker != null) {
                this.handler.postDelayed(this.clickUnlocker, 500L);
            }

            ImageItem clickedItem = (ImageItem) obj;
            this.frame = clickedItem;
            this.selectedItemKey = String.valueOf(pos);
            // Free catalogs, or positions listed in the cached ids, go straight to the download;
            // everything else opens the purchase dialog on the parent fragment.
            if (!this.isFree && !isInCachedIds(this.selectedItemKey)) {
                FrameListFragment purchaseView = (FrameListFragment) getParentFragment();
                if (purchaseView != null) {
                    try {
                        if (ActivityUtils.isActivityAvailable(purchaseView.activity) && purchaseView.isAdded()) {
                            Dialog purchaseDialog = purchaseView.progressDialog3;
                            // A new dialog is built only when none is showing, so repeated taps do
                            // not stack dialogs; it is stored in the parent's progressDialog3.
                            if (purchaseDialog == null || !purchaseDialog.isShowing()) {
                                View dialogView = LayoutInflater.from(purchaseView.activity)
                                        .inflate(R.layout.dialog_purchase_new, null);
                                View term = (CardView) dialogView.findViewById(R.id.btnWatchVideo);
                                View purchase = (CardView) dialogView.findViewById(R.id.btnPurchase);
                                ImageView dialogIcon = (ImageView) dialogView.findViewById(R.id.purchaseDialogIcon);
                                View closeView = (ImageView) dialogView.findViewById(R.id.btnClose);
                                purchaseView.progressBar =
                                        (ProgressBar) dialogView.findViewById(R.id.progressRewardRetry);
                                TextView dialogTitle = (TextView) dialogView.findViewById(R.id.dialogTitle);
                                TextView dialogSubTitle = (TextView) dialogView.findViewById(R.id.dialogSubTitle);
                                TextView termsTitle = (TextView) dialogView.findViewById(R.id.purchaseDialogSubTitle);
                                TextView termsTextView = (TextView) dialogView.findViewById(R.id.purchaseDialogNote);
                                dialogIcon.setImageResource(R.drawable.ic_video_edit_frame);
                                dialogTitle.setText(R.string.unlimited_title_text);
                                dialogSubTitle.setText(R.string.unlimited_frames);
                                termsTitle.setText(R.string.terms_n_title_frame);
                                String terms = purchaseView.getString(
                                        R.string.terms_n_cond_frame);
                                SpannableString ssTerms = new SpannableString(terms);
                                // Colours the note substring red; if the note is not found,
                                // indexOf returns -1, setSpan throws and the catch falls back to
                                // plain text.
                                if (ssTerms.length() > 0) {
                                    String note = purchaseView.getString(R.string.note_text);

                                    try {
                                        ssTerms.setSpan(new ForegroundColorSpan(Color.RED), terms.indexOf(note),
                                                terms.indexOf(note) + note.length(), 0);
                                        termsTextView.setText(ssTerms);
                                    } catch (Exception e) {
                                        termsTextView.setText(terms);
                                        e.printStackTrace();
                                    }
                                } else {
                                    termsTextView.setText(terms);
                                }

                                // The three buttons get PurchaseDialogListener codes 0 for close,
                                // 1 for purchase and 2 for the watch video button.
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(purchaseView.hostActivity,
                                        R.style.CustomSaveAlertDialogStyle);
                                builder.setView(dialogView);
                                purchaseView.progressDialog3 = builder.create();
                                purchaseView.progressDialog3.show();
                                // Touches outside the dialog do not dismiss it.
                                purchaseView.progressDialog3.setCanceledOnTouchOutside(false);
                                closeView.setOnClickListener(new PurchaseDialogListener(purchaseView, 0));
                                purchase.setOnClickListener(new PurchaseDialogListener(purchaseView, 1));
                                term.setOnClickListener(new PurchaseDialogListener(purchaseView, 2));
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            } else {
                this.downloadCompressedImage(false);
            }
        }
    }

    /**
     * These overloads do nothing in this fragment.
     */
    @Override
    public final void onItemClick(int position, String type) {
    }

    @Override
    public final void onItemClick(int position) {
    }

    @Override
    public final void onItemClick(int position, int type) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    @Override
    public final void onItemChecked(int position, Boolean type) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        int catagoryId = this.catalogId;
        boolean free = this.isFree;
        boolean unlocked = true;
        if (!free && !AppPreferences.getInstance().isPurchased()) {
            // The int catalogId is boxed to Integer for contains, so only Integer entries in the
            // list can match.
            if (this.freeCatalogIds == null || this.freeCatalogIds.size() <= 0 || !this.freeCatalogIds.contains(catagoryId)) {
                unlocked = false;
            }
        }

        // On a change, the argument bundle is updated so a recreated fragment reads the new value,
        // and the adapter redraws its badges.
        if (unlocked != this.isFree) {
            this.isFree = unlocked;
            Bundle bundle = this.getArguments();
            if (bundle != null) {
                bundle.putBoolean("is_free", this.isFree);
            }

            if (this.adapter != null) {
                this.adapter.showProBadge = this.isFree;
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.adapter != null && this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }

        if (this.handler != null && this.clickUnlocker != null) {
            this.handler.removeCallbacks(this.clickUnlocker);
            this.handler = null;
            this.clickUnlocker = null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (this.progressDialog4 != null) {
            this.progressDialog4.dismiss();
            this.progressDialog4 = null;
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityUtils.release();
        if (this.progressDialog4 != null) {
            this.progressDialog4.dismiss();
            this.progressDialog4 = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.adapter != null && this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }

        if (this.progressDialog4 != null) {
            this.progressDialog4.dismiss();
            this.progressDialog4 = null;
        }

        if (this.handler != null && this.clickUnlocker != null) {
            this.handler.removeCallbacks(this.clickUnlocker);
            this.handler = null;
            this.clickUnlocker = null;
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}
