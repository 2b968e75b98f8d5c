/*
 * Shows a grid of background images for one catalog, loads them over the network, and lets the
 * user pick one to crop and return to the host activity. onCreate reads the catalog id,
 * orientation, free flag and crop aspect from the arguments. onViewCreated builds the grid and its
 * adapter, which shares the items list, and starts fetchCatalogBackgrounds. That method sends an
 * authorized request, or calls fetchPublicCatalog when no token is stored. A tap goes through
 * onItemClick: a locked item opens a purchase dialog on the parent category fragment, and an
 * unlocked one triggers a refresh or an interstitial ad there. startCrop launches UCrop, and
 * onActivityResult passes the cropped path back as the activity result.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.BaseBundle;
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
import androidx.core.content.ContextCompat;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.MarketingVideoMakerApplication;
import com.ui.imageeditor.background.BackgroundActivityLandscape;
import com.ui.imageeditor.background.BackgroundActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

public class BackgroundListFragment2 extends BaseProgressFragment implements ItemClickListener4 {
    public BackgroundAdapter adapter;
    /**
     * Catalog whose backgrounds are listed; read from the "catalog_id" argument and sent in the
     * CatalogQuery body.
     */
    public int catalogId;
    public BusinessCardResolver imageLoader;
    /**
     * True when the whole catalog counts as free for this user. It comes from the "is_free"
     * argument, is recomputed in onResume and is mirrored to the adapter; while false, taps on
     * unpurchased items open the purchase dialog.
     */
    public boolean isFree = false;
    public RelativeLayout errorView;
    public ProgressBar errorProgressBar;
    public RelativeLayout emptyView;
    /**
     * Last tapped item; it is set on every tap, even one that arrives while itemSelecting blocks
     * further handling.
     */
    public ImageItem selectedItem;

    /**
     * Copy of the inherited hostActivity taken in onAttach; most of this class uses it, and
     * releaseResources sets it to null.
     */
    public Activity hostActivity3;

    /**
     * Catalog ids treated as unlocked, taken in onViewCreated from the category fragment's
     * unlockedIds. After that it is never null, and it is compared with boxed Integer values in
     * onResume.
     */
    public ArrayList freeCatalogIds;

    /**
     * Aspect ratio passed to UCrop.withAspectRatio; it stays 0 when the arguments lack
     * "sample_width" or "sample_height".
     */
    public float sampleWidth;
    public float sampleHeight;
    /**
     * 1 makes the crop result name BackgroundActivityPortrait, and any other value names
     * BackgroundActivityLandscape. onCreate replaces the default with the argument, which is 0
     * when the key is absent.
     */
    public int orientation = 1;
    public ContentHelper fileHelper;
    public TextView progressIndicator;

    public PlayerControls presenter;
    public RecyclerView recyclerView;

    public Handler handler;
    /**
     * Posted 500 ms after a handled tap; releaseResources removes it so it cannot fire after
     * teardown.
     */
    public SwitchRunnable2 selectRunnable;
    /**
     * Set true when a tap is handled; while it is true, later taps only update selectedItem.
     */
    public boolean itemSelecting;
    /**
     * Compressed image URL of the tapped item; after a successful crop it holds the output URI
     * string.
     */
    public String imagePath = "";
    /**
     * Tapped item id as a string, matched exactly against the purchased id strings.
     */
    public String selectedId = "";
    /**
     * The adapter receives this same list instance in onViewCreated, so its contents are what the
     * grid shows.
     */
    public final ArrayList items = new ArrayList<>();

    /**
     * Called from both onDestroy and onDetach, so it may run twice; each step checks for null
     * before it acts. Clearing items also empties the adapter's data, because the two share one
     * list.
     */
    public final void releaseResources() {
        if (hostActivity3 != null) {
            hostActivity3 = null;
        }
        if (handler != null && selectRunnable != null) {
            handler.removeCallbacks(selectRunnable);
            handler = null;
            selectRunnable = null;
        }
        if (fileHelper != null) {
            fileHelper = null;
        }
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (presenter != null) {
            presenter = null;
        }
        if (items != null) {
            items.clear();
        }
    }

    /**
     * Posts an empty JSON object to ApiUrls.baseUrl with no auth header and expects an
     * ApiResponse. PublicCatalogListener and PublicCatalogErrorListener handle the outcome, and
     * nothing is queued unless the host is active and the fragment added.
     */
    public final void fetchPublicCatalog() {
        String url = ApiUrls.baseUrl;
        ApiRequest request = new ApiRequest(url, "{}", ApiResponse.class, null, new PublicCatalogListener(this), new PublicCatalogErrorListener(this));
        if (ActivityUtils.isActive(hostActivity3) && isAdded()) {
            // When the helper reports true, the cached response is delivered; otherwise the entry
            // under the request's cache key is invalidated.
            if (StringUtils.setShouldCacheAndCheck(request, false)) {
                request.deliverFromCache();
            } else {
                CacheManager.getInstance(hostActivity).invalidate(request.getCacheKey(), false);
            }
            // Volley's DefaultRetryPolicy takes (initial timeout in ms, max retries, backoff
            // multiplier). ApiUrls.retryCount therefore acts as the timeout, with one retry, and a
            // multiplier of 1.0 keeps the same timeout on that retry.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount.intValue(), 1, 1.0f));
            TaggedHolder.getInstance(hostActivity3).addRequest(request);
        }
    }

    /**
     * Sends the catalog id and cache flag as JSON with a Bearer token and expects a
     * CatalogResponse4, which CatalogBackgroundsListener and CatalogBackgroundsErrorListener
     * handle. It is called on the first load from onViewCreated and again from the error view's
     * retry tap.
     */
    public final void fetchCatalogBackgrounds() {
        String url = ApiUrls.backgroundListUrl;
        String authToken = AppPreferences.getInstance().getAuthToken();
        // A null token and an empty token both skip to the public catalog request.
        if (authToken != null && authToken.length() != 0) {
            CatalogQuery catalogRequest = new CatalogQuery();
            catalogRequest.setCatalogId(catalogId);
            if (AppPreferences.getInstance() != null) {
                // The cache flag is sent as 1 or 0; when no preferences instance exists it
                // defaults to 1.
                catalogRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
            } else {
                catalogRequest.setIsCacheEnable(1);
            }
            String json = new Gson().toJson(catalogRequest, CatalogQuery.class);
            View progressBar = progressIndicator;
            if (progressBar != null) {
                // The progress text is shown before the request is queued, and nothing in this
                // method hides it again.
                progressBar.setVisibility(View.VISIBLE);
            }
            HashMap hashMap = new HashMap();
            hashMap.put("Authorization", "Bearer ".concat(authToken));
            ApiRequest request = new ApiRequest(url, json, CatalogResponse4.class, hashMap, new CatalogBackgroundsListener(this), new CatalogBackgroundsErrorListener(this));
            if (ActivityUtils.isActive(hostActivity3) && isAdded()) {
                request.addParam("api_name", url);
                request.addParam("request_json", json);
                // The request is always cacheable; the cache preference decides whether the cached
                // copy is delivered or its entry invalidated.
                request.setShouldCache(true);
                if (AppPreferences.getInstance().isCacheEnabled()) {
                    request.deliverFromCache();
                } else {
                    CacheManager.getInstance(hostActivity).invalidate(request.getCacheKey(), false);
                }
                request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount.intValue(), 1, 1.0f));
                TaggedHolder.getInstance(hostActivity3).addRequest(request);
            }
            return;
        }
        // Without an auth token, fall back to the public catalog request
        fetchPublicCatalog();
    }

    /**
     * Configures the crop screen to output lossless PNG at quality 100, with free-style frame
     * resizing, the bottom controls shown, and the app's accent and font colours; it returns the
     * same UCrop with these options attached.
     */
    public final UCrop applyCropOptions(UCrop crop) {
        UCrop.Options cropOptions = new UCrop.Options();
        cropOptions.setCompressionFormat(Bitmap.CompressFormat.PNG);
        cropOptions.setCompressionQuality(100);
        cropOptions.setHideBottomControls(false);
        cropOptions.setFreeStyleCropEnabled(true);
        cropOptions.setToolbarTitle(getString(R.string.u_crop_title));
        cropOptions.setToolbarColor(ContextCompat.getColor(hostActivity3, R.color.colorAccent));
        cropOptions.setStatusBarColor(ContextCompat.getColor(hostActivity3, R.color.colorAccent));
        cropOptions.setActiveControlsWidgetColor(ContextCompat.getColor(hostActivity3, R.color.colorAccent));
        cropOptions.setToolbarWidgetColor(ContextCompat.getColor(hostActivity3, R.color.color_app_font_secondary));
        return crop.withOptions(cropOptions);
    }

    /**
     * First syncs the selected item's free flag with the purchase list and redraws the grid. It
     * then builds a source URI from imagePath and a fresh PNG destination in the crop folder, and
     * starts UCrop.
     */
    public final void startCrop() {
        ImageItem item = selectedItem;
        if (item != null && adapter != null) {
            // The flag becomes 1 only when selectedId is among the purchased ids, even if the
            // catalog as a whole is free.
            item.setIsFree(isPurchased(selectedId) ? 1 : 0);
            adapter.notifyDataSetChanged();
        }

        float aspectX = sampleWidth;
        float aspectY = sampleHeight;
        try {
            String str = imagePath;
            // A null or empty imagePath launches nothing.
            if (str != null && !str.isEmpty()) {
                Uri sourceUri;
                // http and https paths are treated as remote URLs and encoded; anything else is
                // turned into a file URI string.
                if (!imagePath.startsWith("https://") && !imagePath.startsWith("http://")) {
                    sourceUri = Uri.parse(FileUtils2.toFileUriString(imagePath));
                } else {
                    sourceUri = Uri.parse(ActivityUtils.encodeUrl(imagePath));
                }
                Activity activity = this.hostActivity3;
                ProjectConfig config = ProjectConfig.instance;
                String dirPath = FileUtils2.getDirectoryPath(activity, MarketingVideoMakerApplication.imageCropFolder);
                // The millisecond timestamp keeps each output name distinct, for example
                // "U_Crop_Image_12345.png".
                String path = "U_Crop_Image_" + System.currentTimeMillis() + ".png";
                Uri destUri = Uri.fromFile(new File(dirPath, path));
                if (!(sourceUri == null || destUri == null)) {
                    // The cropped result is limited to 1024 by 1024 pixels.
                    UCrop crop = applyCropOptions(UCrop.of(sourceUri, destUri).withMaxResultSize(1024, 1024));
                    crop.withAspectRatio(aspectX, aspectY);
                    // UCrop delivers its result with request code 69 (UCrop.REQUEST_CROP), which
                    // is the code onActivityResult checks.
                    crop.start(hostActivity3);
                }
            }
        } catch (Throwable th) {
            // Any failure, such as an unparsable path or an unavailable folder, is printed and no
            // crop starts.
            th.printStackTrace();
        }
    }

    /**
     * Shows a dialog only while the host is active and the fragment added, and only when both
     * strings are non-empty.
     */
    public final void showErrorDialog(String str, String str2) {
        if (ActivityUtils.isActive(hostActivity) && isAdded() && str != null && !str.isEmpty() && str2 != null && !str2.isEmpty()) {
            ActivityUtils.showDialog(hostActivity, str, str2);
        }
    }

    /**
     * Static so callers outside the fragment can pass it in. With no items, it shows the empty
     * view and hides the error view; with items, it hides all three views. It does nothing once
     * onDestroyView has nulled the views.
     */
    public static void showEmptyState(BackgroundListFragment2 fragment) {
        if (fragment.emptyView != null && fragment.errorView != null && fragment.errorProgressBar != null) {
            if (fragment.items == null || fragment.items.size() == 0) {
                fragment.emptyView.setVisibility(View.VISIBLE);
                fragment.errorView.setVisibility(View.GONE);
                return;
            }
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }


    /**
     * With no items, it shows the error view, hides its progress bar and hides the empty view.
     * With items, it hides all three, so an error over loaded data leaves the grid visible.
     */
    public static void showErrorState(BackgroundListFragment2 fragment) {
        if (fragment.errorView != null && fragment.errorProgressBar != null && fragment.emptyView != null) {
            if (fragment.items == null || fragment.items.size() == 0) {
                fragment.errorView.setVisibility(View.VISIBLE);
                fragment.errorProgressBar.setVisibility(View.GONE);
                fragment.emptyView.setVisibility(View.GONE);
                return;
            }
            fragment.errorView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Exact string match against the stored purchased ids: "12" matches only "12", not "012". A
     * null or empty array gives false.
     */
    public static boolean isPurchased(String str) {
        String[] purchasedIds = AppPreferences.getInstance().getPurchasedIds();
        if (purchasedIds == null || purchasedIds.length <= 0) {
            return false;
        }
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, purchasedIds);
        if (arrayList.size() > 0) {
            return arrayList.contains(str);
        }
        return false;
    }

    /**
     * Reacts only to request code 69, the UCrop request. On success, the output URI becomes
     * imagePath and goes back to the host activity as the "img_path" extra with the orientation,
     * and then the host finishes. On RESULT_ERROR with a message, a generic connection error
     * dialog is shown.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 69) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            Uri output = UCrop.getOutput(data);
            Objects.toString(output);
            if (output != null) {
                try {
                    if (output.toString().length() > 0 && ActivityUtils.isActive(hostActivity3)) {
                        imagePath = output.toString();
                        if (imagePath != null && !imagePath.trim().isEmpty()) {
                            // With orientation 1 the result intent names the portrait activity;
                            // with any other value, such as 0 or 2, it names the landscape one.
                            if (orientation == 1) {
                                Intent intent = new Intent(hostActivity3, BackgroundActivityPortrait.class);
                                intent.putExtra("img_path", imagePath);
                                intent.putExtra("orientation", orientation);
                                // setResult followed by finish hands the intent back to the
                                // caller; the class set on the intent is carried only as its
                                // component.
                                hostActivity3.setResult(Activity.RESULT_OK, intent);
                                hostActivity3.finish();
                            } else {
                                Intent intent2 = new Intent(hostActivity3, BackgroundActivityLandscape.class);
                                intent2.putExtra("img_path", imagePath);
                                intent2.putExtra("orientation", orientation);
                                hostActivity3.setResult(Activity.RESULT_OK, intent2);
                                hostActivity3.finish();
                            }
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            try {
                Throwable error = UCrop.getError(data);
                if (error != null && error.getMessage() != null) {
                    error.getMessage();
                    if (ActivityUtils.isActive(hostActivity) && isAdded()) {
                        String string = getString(R.string.err_no_unable_to_connect);
                        String string2 = getString(R.string.error);
                        showErrorDialog(string, string2);
                    }
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the inherited hostActivity once super.onAttach has returned.
        hostActivity3 = hostActivity;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The helpers are bound to hostActivity3, which onAttach sets before onCreate runs in the
        // fragment lifecycle.
        this.imageLoader = new BusinessCardResolver(hostActivity3, 2);
        this.fileHelper = new ContentHelper(hostActivity3);
        this.handler = new Handler();
        this.selectRunnable = new SwitchRunnable2(this, 7);
        Bundle bundle2 = getArguments();
        // Missing keys read as 0 or false, so a bundle without "orientation" yields 0 and the
        // landscape result.
        if (bundle2 != null) {
            this.catalogId = bundle2.getInt("catalog_id");
            this.orientation = bundle2.getInt("orientation");
            this.isFree = bundle2.getBoolean("is_free");
            this.sampleWidth = bundle2.getFloat("sample_width");
            this.sampleHeight = bundle2.getFloat("sample_height");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Views are inflated and cached here; onViewCreated needs recyclerView and errorView to be
        // non-null.
        View view = inflater.inflate(R.layout.background_list_new, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.listAllBg);
        progressIndicator = (TextView) view.findViewById(R.id.txtProgressIndicator);
        errorView = (RelativeLayout) view.findViewById(R.id.errorView);
        emptyView = (RelativeLayout) view.findViewById(R.id.emptyView);
        errorProgressBar = (ProgressBar) view.findViewById(R.id.errorProgressBar);
        TextView labelError = (TextView) view.findViewById(R.id.labelError);
        // The error label is filled with the app name only while attached; otherwise it keeps the
        // layout's own text.
        if (ActivityUtils.isActive(hostActivity3) && isAdded()) {
            labelError.setText(String.format(getString(R.string.err_error_list),
                    getString(com.karumi.dexter.R.string.app_name)));
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // onDetach calls the same release as well, and the release is written to run twice.
        releaseResources();
    }

    @Override
    public final void onDestroyView() {
        // Drops every view reference so the old hierarchy is not held after the view is destroyed.
        // Clearing the adapter's listener also stops it from calling back into this fragment.
        super.onDestroyView();
        RecyclerView recyclerView2 = recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(null);
            recyclerView = null;
        }
        BackgroundAdapter backgroundAdapter = adapter;
        if (backgroundAdapter != null) {
            backgroundAdapter.listener = null;
            adapter = null;
        }
        if (emptyView != null) {
            emptyView = null;
        }
        View view = errorView;
        if (view != null) {
            // The retry click listener is removed along with the reference.
            view.setOnClickListener(null);
            errorView = null;
        }
        if (errorProgressBar != null) {
            errorProgressBar = null;
        }
        if (progressIndicator != null) {
            progressIndicator = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * Does nothing; this fragment acts only on the (int, String) and (int, Object) click
     * callbacks.
     */
    @Override
    public final void onItemChecked(int position, Boolean bool) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    /**
     * Recomputes isFree: it is true when the arguments said free, the user is ad-free, or
     * catalogId is in freeCatalogIds. For example, with isFree false, no ad-free flag,
     * freeCatalogIds [4, 7] and catalogId 7, free becomes true. Once isFree is true it never turns
     * false here.
     */
    @Override
    public final void onResume() {
        super.onResume();
        int i = catalogId;
        boolean free = true;
        if (!isFree && !AppPreferences.getInstance().isAdFree()) {
            ArrayList list = freeCatalogIds;
            // The id is boxed to Integer so contains matches boxed Integer entries by value;
            // entries of another type would never match.
            if (list == null || list.size() <= 0 || !freeCatalogIds.contains(Integer.valueOf(i))) {
                free = false;
            }
        }
        if (free != isFree) {
            isFree = free;
            BaseBundle arguments = getArguments();
            if (arguments != null) {
                // Written back to the arguments so a recreated fragment reads the updated value in
                // onCreate.
                arguments.putBoolean("is_free", isFree);
            }
            BackgroundAdapter backgroundAdapter = adapter;
            if (backgroundAdapter != null) {
                backgroundAdapter.isFree = isFree;
                backgroundAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Finds the category fragment by its class-name tag to share its unlocked catalog ids; the
        // fallback is an empty list.
        if (ActivityUtils.isActive(getActivity()) && isAdded()) {
            Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundCategoryFragment.class.getName());
            if (fragment != null && (fragment instanceof BackgroundCategoryFragment)) {
                ArrayList arrayList = ((BackgroundCategoryFragment) fragment).unlockedIds;
                // A null or empty list is replaced by a new empty one. A non-empty list is shared
                // by reference, so later additions on the category fragment are seen here.
                if (arrayList == null || arrayList.size() <= 0) {
                    arrayList = new ArrayList();
                }
                freeCatalogIds = arrayList;
            } else {
                freeCatalogIds = new ArrayList();
            }
        } else {
            freeCatalogIds = new ArrayList();
        }
        // Retry shows the error progress bar and reloads the catalog.
        errorView.setOnClickListener(clicked -> {
            errorProgressBar.setVisibility(View.VISIBLE);
            fetchCatalogBackgrounds();
        });
        boolean isTablet = getResources().getBoolean(R.bool.isTablet);
        GridLayoutManager gridLayoutManager = null;
        if (isTablet) {
            if (ActivityUtils.isActive(hostActivity3) && isAdded()) {
                // The span count is 5 on tablets, 3 on phone portrait and 5 on phone landscape; 1
                // is RecyclerView's vertical orientation.
                gridLayoutManager = new GridLayoutManager(getActivity(), 5, 1, false);
            }
        } else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (ActivityUtils.isActive(hostActivity3) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(getActivity(), 3, 1, false);
            }
        } else if (ActivityUtils.isActive(hostActivity3) && isAdded()) {
            gridLayoutManager = new GridLayoutManager(getActivity(), 5, 1, false);
        }
        // When the fragment is not attached, no layout manager is set.
        if (gridLayoutManager != null) {
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        Activity activity = hostActivity3;
        Context applicationContext = activity.getApplicationContext();
        ImageLoader loader = new GlideImageLoader(applicationContext);
        ArrayList arrayList2 = items;
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(0);
        backgroundAdapter.itemWidth = 0.0f;
        backgroundAdapter.itemHeight = 0.0f;
        backgroundAdapter.items = new ArrayList();
        backgroundAdapter.imageLoader = loader;
        backgroundAdapter.items.clear();
        // The adapter's temporary list is replaced by this fragment's items, and the two then
        // share one instance.
        backgroundAdapter.items = arrayList2;
        backgroundAdapter.items.size();
        if (ActivityUtils.isActive(activity)) {
            // Cell size uses the same column counts as the grid: 48 with 5 columns on tablets and
            // in landscape, and 32 with 3 columns in phone portrait. A screen width of 0 leaves
            // the size at 0.
            float screenWidth = ScreenUtils2.getScreenWidth(activity);
            float density = activity.getResources().getDisplayMetrics().density;
            if (isTablet) {
                if (screenWidth > 0.0f) {
                    backgroundAdapter.itemHeight = StringUtils.calculateItemSize(48.0f, density, screenWidth, 5.0f);
                }
            } else if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (screenWidth > 0.0f) {
                    backgroundAdapter.itemHeight = StringUtils.calculateItemSize(32.0f, density, screenWidth, 3.0f);
                }
            } else if (screenWidth > 0.0f) {
                backgroundAdapter.itemHeight = StringUtils.calculateItemSize(48.0f, density, screenWidth, 5.0f);
            }
            // Width copies height, so cells are square.
            backgroundAdapter.itemWidth = backgroundAdapter.itemHeight;
        }
        adapter = backgroundAdapter;
        backgroundAdapter.isFree = isFree;
        adapter.listener = this;
        recyclerView.setAdapter(adapter);
        // Starts the first load once the adapter is in place, so results have a grid to fill.
        fetchCatalogBackgrounds();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * A cell tap (BackgroundAdapter, MultiClickListener kind 27): the item's id and image. The
     * item with that id is selected as onItemClick(int, Object) does.
     */
    @Override
    public final void onItemClick(int imgId, String image) {
        // getImgId() returns an Integer; the null check comes before comparing it with the int,
        // which unboxes it. The first match is handled and any later ones are ignored, and with no
        // match nothing happens.
        for (Object row : items) {
            if (row instanceof ImageItem && ((ImageItem) row).getImgId() != null && ((ImageItem) row).getImgId() == imgId) {
                onItemClick(imgId, row);
                return;
            }
        }
    }

    /**
     * obj must be an ImageItem and i its id. The selection is recorded first. Only the first tap,
     * while itemSelecting is false, schedules selectRunnable and stores the image path and id; it
     * then shows the purchase dialog for a locked item or refreshes or shows an ad otherwise.
     */
    @Override
    public final void onItemClick(int i, Object obj) {
        ImageItem imageItem = (ImageItem) obj;
        this.selectedItem = imageItem;
        if (!this.itemSelecting) {
            this.itemSelecting = true;
            Handler handler2 = this.handler;
            if (!(handler2 == null || this.selectRunnable == null)) {
                handler2.postDelayed(this.selectRunnable, 500);
            }
            this.imagePath = this.selectedItem.getCompressedImg();
            String valueOf = String.valueOf(i);
            this.selectedId = valueOf;
            // An item is locked only when the catalog is not free and its id is not purchased. For
            // example, with purchased ids {"5"}, a tap on id 9 opens the dialog, while a tap on id
            // 5 continues.
            if (!this.isFree && !isPurchased(valueOf)) {
                // The parent is cast to BackgroundCategoryFragment; a null parent skips the
                // dialog.
                BackgroundCategoryFragment backgroundCategoryFragment = (BackgroundCategoryFragment) getParentFragment();
                if (backgroundCategoryFragment != null) {
                    try {
                        if (ActivityUtils.isActive(backgroundCategoryFragment.hostActivity2) && backgroundCategoryFragment.isAdded()) {
                            Dialog dialog = backgroundCategoryFragment.progressDialog2;
                            // A new dialog is built only when none is showing, so repeated taps do
                            // not stack dialogs.
                            if (dialog == null || !dialog.isShowing()) {
                                View inflate = LayoutInflater.from(backgroundCategoryFragment.hostActivity2).inflate(R.layout.dialog_purchase_new, null);
                                CardView cardView = (CardView) inflate.findViewById(R.id.btnWatchVideo);
                                CardView cardView2 = (CardView) inflate.findViewById(R.id.btnPurchase);
                                ImageView imageView = (ImageView) inflate.findViewById(R.id.purchaseDialogIcon);
                                ImageView imageView2 = (ImageView) inflate.findViewById(R.id.btnClose);
                                backgroundCategoryFragment.loadingIndicator = (ProgressBar) inflate.findViewById(R.id.progressRewardRetry);
                                TextView textView = (TextView) inflate.findViewById(R.id.dialogTitle);
                                TextView textView2 = (TextView) inflate.findViewById(R.id.dialogSubTitle);
                                TextView textView3 = (TextView) inflate.findViewById(R.id.purchaseDialogSubTitle);
                                TextView textView4 = (TextView) inflate.findViewById(R.id.purchaseDialogNote);
                                imageView.setImageResource(R.drawable.ic_editor_background);
                                textView.setText(R.string.unlimited_title_text);
                                textView2.setText(R.string.unlimited_backgrounds);
                                textView3.setText(R.string.terms_n_title_background);
                                String string = backgroundCategoryFragment.getString(R.string.terms_n_cond_background);
                                SpannableString spannableString = new SpannableString(string);
                                // The note text is styled only when it is non-empty.
                                if (spannableString.length() > 0) {
                                    String string2 = backgroundCategoryFragment.getString(R.string.note_text);
                                    try {
                                        // The "Note" word is red; without it the text is unstyled.
                                        int noteStart = string.indexOf(string2);
                                        if (noteStart >= 0) {
                                            spannableString.setSpan(new ForegroundColorSpan(Color.RED), noteStart, noteStart + string2.length(), 0);
                                        }
                                        textView4.setText(spannableString);
                                    } catch (Exception e) {
                                        textView4.setText(string);
                                        e.printStackTrace();
                                    }
                                } else {
                                    textView4.setText(string);
                                }
                                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(backgroundCategoryFragment.hostActivity, R.style.CustomSaveAlertDialogStyle);
                                builder.setView(inflate);
                                backgroundCategoryFragment.progressDialog2 = builder.create();
                                backgroundCategoryFragment.progressDialog2.show();
                                // The dialog cannot be dismissed by touching outside it; the close
                                // button handles that.
                                backgroundCategoryFragment.progressDialog2.setCanceledOnTouchOutside(false);
                                // The close, purchase and watch-video buttons each get a
                                // DialogClickListener2 on the category fragment, with modes 0, 1
                                // and 2.
                                imageView2.setOnClickListener(new DialogClickListener2(backgroundCategoryFragment, 0));
                                cardView2.setOnClickListener(new DialogClickListener2(backgroundCategoryFragment, 1));
                                cardView.setOnClickListener(new DialogClickListener2(backgroundCategoryFragment, 2));
                            }
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else if (ActivityUtils.isActive(getActivity()) && isAdded()) {
                // Unlike the dialog branch, this one looks up the category fragment by tag in the
                // activity's fragment manager.
                Fragment fragment = getActivity().getSupportFragmentManager().findFragmentByTag(BackgroundCategoryFragment.class.getName());
                if (fragment != null && (fragment instanceof BackgroundCategoryFragment)) {
                    BackgroundCategoryFragment backgroundCategoryFragment2 = (BackgroundCategoryFragment) fragment;
                    // Ad-free users get an immediate refresh; everyone else gets an interstitial
                    // ad while the category host is active.
                    if (AppPreferences.getInstance().isAdFree()) {
                        backgroundCategoryFragment2.refreshCurrentFragment();
                    } else if (ActivityUtils.isActive(backgroundCategoryFragment2.hostActivity2) && backgroundCategoryFragment2.isAdded()) {
                        AdsManager.getInstance().showInterstitialAd(backgroundCategoryFragment2.hostActivity2, backgroundCategoryFragment2, AdPlacement.INSIDE_EDITOR, false);
                    }
                }
            }
        }
    }

    @Override
    public final void onItemClick(int position) {
    }

    @Override
    public final void onItemClick(int position, int value) {
    }
}
