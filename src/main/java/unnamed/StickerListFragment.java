/*
 * Fragment that shows one catalog's stickers in a grid and returns the chosen image to its
 * activity. onCreate reads the catalog arguments and creates the handler and delayed task.
 * onViewCreated finds the parent catalog fragment by tag, builds the grid and an adapter backed by
 * this fragment's item list, and starts the load. The load uses the remote list endpoint when an
 * auth token exists and the static one otherwise. A click on a locked item opens the parent's
 * purchase dialog. A click on an unlocked item goes through the purchase check or an interstitial
 * ad. returnSelection sends the stored image path back as the activity result.
 */
package unnamed;

import android.app.Activity;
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
import com.ui.imageeditor.sticker.StickerActivityLandscape;
import com.ui.imageeditor.sticker.StickerActivityPortrait;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class StickerListFragment extends BaseProgressFragment implements ItemClickListener4 {
    public RecyclerView recyclerView;
    public BackgroundAdapter adapter;
    public TextView progressIndicator;
    public Activity activity;
    public RelativeLayout errorView;
    /**
     * Path of the last clicked item. returnSelection does nothing while it is blank.
     */
    public String imagePath = "";
    /**
     * 1 makes returnSelection target the portrait sticker activity, and any other value the
     * landscape one. onCreate overwrites it from the arguments, and Bundle.getInt gives 0 for a
     * missing key, so a missing key means landscape.
     */
    public int orientation = 1;
    public RelativeLayout emptyView;

    /**
     * The adapter is given this same list object, so items added here are what the grid shows. The
     * empty and error view helpers decide by its size.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Filled in onViewCreated, either with the parent's catalogs list itself or with a new empty
     * list. onResume checks catalogId against it.
     */
    public ArrayList freeCatalogIds;
    public ProgressBar errorProgressBar;

    /**
     * Created in onCreate and cleared in onDetach. onItemClick only posts refreshTask while both
     * fields are set.
     */
    public Handler refreshHandler;
    public DelayedAction refreshTask;

    public int catalogId;
    public boolean isFree = false;
    public int logoStickerType;
    /**
     * Set on the first item click so later clicks are ignored. onDestroyView resets it.
     */
    public boolean clickLocked;
    /**
     * String form of the clicked item's number, checked against the stored free ids.
     */
    public String selectedItemId = "";

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.sticker_list_new, container, false);

        this.recyclerView = rootView.findViewById(R.id.listAllBg);
        this.progressIndicator = rootView.findViewById(R.id.txtProgressIndicator);
        this.errorView = rootView.findViewById(R.id.errorView);
        this.emptyView = rootView.findViewById(R.id.emptyView);
        this.errorProgressBar = rootView.findViewById(R.id.errorProgressBar);

        TextView labelError = rootView.findViewById(R.id.labelError);
        // getString needs an attached fragment, so the error label keeps its layout text
        // otherwise. The text is formatted with the app name.
        if (ActivityUtils.isAlive(activity) && this.isAdded()) {
            String errorText = String.format(this.getString(R.string.err_error_list), this.getString(com.karumi.dexter.R.string.app_name));
            labelError.setText(errorText);
        }

        return rootView;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Removing the adapter lets the recycler view drop its item views with the destroyed view
        // hierarchy. The recycler view is only released when an adapter was set.
        if (this.adapter != null && this.recyclerView != null) {
            this.recyclerView.setAdapter(null);
            this.recyclerView = null;
        }

        // Cancels a pending refreshTask so it cannot run against a destroyed view. The handler is
        // kept for a new view, and the click lock is released since its unlock was cancelled.
        if (this.refreshHandler != null && this.refreshTask != null) {
            this.refreshHandler.removeCallbacks(this.refreshTask);
        }
        this.clickLocked = false;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies the host activity reference from the base class. onCreate reads this field, which
        // works because onAttach always runs before onCreate.
        this.activity = this.hostActivity;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cancels a pending refreshTask and releases the handler. The null checks make a second
        // run do nothing.
        if (this.refreshHandler != null && this.refreshTask != null) {
            this.refreshHandler.removeCallbacks(this.refreshTask);
            this.refreshHandler = null;
            this.refreshTask = null;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = this.activity;
        context.getContentResolver();
        new ContentHelper().contentResolver = context.getContentResolver();
        new ContentHelper(this.activity);
        
        // The no-argument Handler binds to the looper of the thread running onCreate, so
        // refreshTask runs on that thread.
        this.refreshHandler = new Handler();
        this.refreshTask = new DelayedAction(this, 26);

        Bundle arguments = this.getArguments();
        // Without arguments the catalog id, orientation and flags keep their field defaults. With
        // arguments, missing keys give 0 or false.
        if (arguments != null) {
            this.catalogId = arguments.getInt("catalog_id");
            this.orientation = arguments.getInt("orientation");
            this.isFree = arguments.getBoolean("is_free");
            this.logoStickerType = arguments.getInt("logo_sticker_type");
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The catalog counts as unlocked when it was opened as free, when a purchase was made, or
        // when its id is in the parent's catalog list.
        boolean isUnlocked = this.isFree || AppPreferences.getInstance().isPurchased() ||
                (this.freeCatalogIds != null && this.freeCatalogIds.size() > 0 &&
                        this.freeCatalogIds.contains(this.catalogId));

        if (isUnlocked) {
            // isFree is only ever raised to true here and never set back to false.
            this.isFree = isUnlocked;
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                // Written back into the arguments so a recreated fragment starts as free.
                arguments.putBoolean("is_free", this.isFree);
            }
            if (this.adapter != null) {
                // The adapter gets the new flag and rebinds all rows, so items shown as locked are
                // redrawn.
                this.adapter.isFree = this.isFree;
                this.adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ActivityUtils.isAlive(this.getActivity()) && isAdded()) {
            // The parent is looked up by its class name as the fragment tag, not through
            // getParentFragment.
            androidx.fragment.app.Fragment parentFragment =
                    this.getActivity().getSupportFragmentManager().findFragmentByTag(CatalogFragment2.class.getName());
            if (parentFragment != null && parentFragment instanceof CatalogFragment2) {
                CatalogFragment2 catalogFragment = (CatalogFragment2) parentFragment;
                // A non-empty parent list is shared rather than copied. An empty list or any
                // failed lookup gives a new empty list, so onResume never sees null here.
                if (catalogFragment.catalogs != null && catalogFragment.catalogs.size() > 0) {
                    this.freeCatalogIds = catalogFragment.catalogs;
                } else {
                    this.freeCatalogIds = new ArrayList<>();
                }
            } else {
                this.freeCatalogIds = new ArrayList<>();
            }
        } else {
            this.freeCatalogIds = new ArrayList<>();
        }

        this.errorView.setOnClickListener(new RetryClickListener(this, 27));

        GridLayoutManager gridLayoutManager = null;
        // Tablets always get 5 columns, and phones get 3 in portrait and 5 in landscape. The 1
        // passed to GridLayoutManager is its vertical orientation, and false means not reversed.
        boolean isTablet = this.getResources().getBoolean(R.bool.isTablet);
        if (isTablet) {
            if (ActivityUtils.isAlive(this.activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(getActivity(), 5, 1, false);
            }
        } else {
            boolean isPortrait = this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
            if (isPortrait) {
                if (ActivityUtils.isAlive(this.activity) && isAdded()) {
                    gridLayoutManager = new GridLayoutManager(getActivity(), 3, 1, false);
                }
            } else if (ActivityUtils.isAlive(this.activity) && isAdded()) {
                gridLayoutManager = new GridLayoutManager(getActivity(), 5, 1, false);
            }
        }

        // When the activity is not alive no layout manager is made, and the recycler view keeps
        // whatever it had.
        if (gridLayoutManager != null) {
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }

        ImageLoader imageLoader = new GlideImageLoader(this.activity);
        BackgroundAdapter newAdapter = new BackgroundAdapter(2);
        newAdapter.itemWidth = 0.0F;
        newAdapter.itemHeight = 0.0F;
        // This first list is discarded. Three lines below the adapter's items become this
        // fragment's own list.
        ArrayList adapterItems = newAdapter.items = new ArrayList<>();
        newAdapter.imageLoader = imageLoader;
        adapterItems.clear();
        newAdapter.items = this.items;

        if (ActivityUtils.isAlive(this.activity)) {
            float recyclerWidth = ScreenUtils2.getScreenWidth(this.activity);
            float density = this.activity.getResources().getDisplayMetrics().density;
            // Item size depends on the column count: 5 on tablets and in landscape, 3 in portrait
            if (isTablet) {
                if (recyclerWidth > 0.0F) {
                    newAdapter.itemHeight = StringUtils.calculateItemSize(48.0F, density, recyclerWidth, 5.0F);
                }
            } else if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (recyclerWidth > 0.0F) {
                    newAdapter.itemHeight = StringUtils.calculateItemSize(32.0F, density, recyclerWidth, 3.0F);
                }
            } else if (recyclerWidth > 0.0F) {
                newAdapter.itemHeight = StringUtils.calculateItemSize(48.0F, density, recyclerWidth, 5.0F);
            }
            // Cells are square: the width copies the computed height. The size stays 0 when the
            // activity is gone or the screen width is not positive.
            newAdapter.itemWidth = newAdapter.itemHeight;
        }

        this.adapter = newAdapter;
        // Item clicks from the adapter come back to the onItemClick overloads below.
        newAdapter.listener = this;
        this.recyclerView.setAdapter(newAdapter);
        // The load starts only after the adapter is attached, so its results have a list to fill.
        this.loadRemoteList();
    }

    /**
     * Fallback load used when there is no auth token. It posts an empty JSON body to the static
     * list endpoint with no headers.
     */
    public final void loadStaticList() {
        String apiPath = ApiUrls.staticListUrl;
        String requestBody = "{}";
        ApiRequest request = new ApiRequest(apiPath, requestBody, ApiResponse.class, null, new SessionTokenListener2(this), new FragmentErrorListener3(this));
        if (ActivityUtils.isAlive(this.activity) && isAdded()) {
            // Depending on the helper's result, the request may take a cached response or the
            // cached entry for its key is invalidated.
            if (StringUtils.setShouldCacheAndCheck(request, false))
                request.deliverFromCache();
             else
                CacheManager.getInstance(this.activity).invalidate(request.getCacheKey(), false);

            Context requestContext = this.activity;
            // Volley's DefaultRetryPolicy takes the initial timeout in milliseconds, the retry
            // count and a backoff multiplier. Here that means one retry with an unchanged timeout.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount.intValue(), 1, 1.0F));
            TaggedHolder.getInstance(requestContext).addRequest(request);
        }
    }

    public final void loadRemoteList() {
        String apiPath = ApiUrls.remoteListUrl;
        String authToken = AppPreferences.getInstance().getAuthToken();
        // A null or empty token means no authenticated call can be made, so the static list is
        // loaded instead.
        if (authToken == null || authToken.length() == 0) {
            this.loadStaticList();
        } else {
            CatalogQuery catalogRequest = new CatalogQuery();
            catalogRequest.setCatalogId(this.catalogId);
            if (AppPreferences.getInstance() != null) {
                // The cache flag is sent as 1 or 0. When the preferences instance is missing, the
                // flag defaults to 1.
                catalogRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
            } else {
                catalogRequest.setIsCacheEnable(1);
            }

            Gson gson = new Gson();
            String catalogJson = gson.toJson(catalogRequest, CatalogQuery.class);
            // The progress indicator is shown before the request is queued, even if the fragment
            // check below then skips sending it.
            this.progressIndicator.setVisibility(View.VISIBLE);
            HashMap bearerHeader = new HashMap<>();
            // The token is sent as a standard bearer Authorization header.
            bearerHeader.put("Authorization", "Bearer " + authToken);
            ApiRequest remoteRequest = new ApiRequest(apiPath, catalogJson, CatalogResponse4.class, bearerHeader, new RemoteListListener(this), new RemoteListErrorListener(this));
            if (ActivityUtils.isAlive(this.activity) && isAdded()) {
                remoteRequest.addParameter("api_name", apiPath);
                remoteRequest.addParameter("request_json", catalogJson);
                // Caching is always enabled for this request. The preference then decides whether
                // a cached response may be delivered or the cached entry is invalidated.
                remoteRequest.setShouldCache(true);
                if (AppPreferences.getInstance().isCacheEnabled())
                    remoteRequest.deliverFromCache();
                 else
                    CacheManager.getInstance(this.activity).invalidate(remoteRequest.getCacheKey(), false);

                Context requestContext = this.activity;
                remoteRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount.intValue(), 1, 1.0F));
                TaggedHolder.getInstance(requestContext).addRequest(remoteRequest);
            }
        }

    }

    /**
     * Static so listeners can update this fragment. With no items the empty view is shown and the
     * progress bar is left as it is. With items, all three overlays are hidden.
     */
    public static void updateEmptyState(StickerListFragment fragment) {
        if (fragment.items == null || fragment.items.size() == 0) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.errorView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     * The error view is shown only when nothing has been loaded. A failed reload with items on
     * screen keeps the list and just hides the overlays.
     */
    public static void updateErrorState(StickerListFragment fragment) {
        if (fragment.items == null || fragment.items.size() == 0) {
            fragment.errorView.setVisibility(View.VISIBLE);
            fragment.errorProgressBar.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
        } else {
            fragment.errorView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }

    }

    /**
     * The alert is shown only when the fragment is attached and both title and message are
     * non-empty. Otherwise nothing is shown.
     */
    public static void showMessage(StickerListFragment fragment, String title, String message) {
        if (ActivityUtils.isAlive(fragment.hostActivity) && fragment.isAdded()) {
            if (title != null && !title.isEmpty()) {
                if (message != null && !message.isEmpty()) {
                    ActivityUtils.showAlert(fragment.hostActivity, title, message);
                }
            }
        }
    }

    /**
     * Checks the id against the free ids stored in preferences. Example: stored {"3","7"} and id
     * "7" give true, while a null or empty array gives false.
     */
    public static boolean isFreeItem(String id) {
        String[] freeIds = AppPreferences.getInstance().getFreeCatalogIds();
        if (freeIds != null && freeIds.length > 0) {
            ArrayList list = new ArrayList<>();
            Collections.addAll(list, freeIds);
            if (list.size() > 0) {
                return list.contains(id);
            }
        }

        return false;
    }

    /**
     * The other ItemClickListener4 callbacks do nothing here. Only onItemClick(int, String) acts.
     */
    @Override
    public final void onItemChecked(int position, Boolean isChecked) {
    }

    @Override
    public final void onItemClick(int position) {
    }

    @Override
    public final void onItemClick(int action, String imagePath) {

        // While locked, repeated taps are dropped, so quick double taps cannot open two dialogs or
        // two ads.
        if (clickLocked) {
            return;
        }
        clickLocked = true;
        if (this.refreshHandler != null && this.refreshTask != null) {
            // Posted only while the handler exists, which is from onCreate until the fragment is
            // detached.
            refreshHandler.postDelayed(refreshTask, 500);
        }
        this.imagePath = imagePath;
        // Example: action 42 becomes "42" and is checked against the free id list.
        selectedItemId = String.valueOf(action);

        // Locked items, meaning the catalog is not free and the id is not in the free list, open
        // the purchase dialog. All other items take the free path below.
        if (!this.isFree && !isFreeItem(selectedItemId)) {
            // The paid path reaches the parent through getParentFragment, while the free path
            // below looks it up by tag. The cast fails if the parent is a different fragment type,
            // and the catch below then swallows the error.
            CatalogFragment2 catalogFragment = (CatalogFragment2) this.getParentFragment();
            if (catalogFragment != null) {
                try {
                    if (ActivityUtils.isAlive(catalogFragment.activity) && catalogFragment.isAdded()) {
                        // A dialog that is already showing is not built again, so dialogs do not
                        // stack.
                        if (catalogFragment.purchaseDialog == null || !catalogFragment.purchaseDialog.isShowing()) {
                            LayoutInflater inflater = LayoutInflater.from(catalogFragment.activity);
                            View dialogView = inflater.inflate(R.layout.dialog_purchase_new, null);
                            CardView btnWatchVideo = dialogView.findViewById(R.id.btnWatchVideo);
                            CardView btnPurchase = dialogView.findViewById(R.id.btnPurchase);
                            ImageView icon = dialogView.findViewById(R.id.purchaseDialogIcon);
                            ImageView btnClose = dialogView.findViewById(R.id.btnClose);
                            catalogFragment.retryProgressBar = dialogView.findViewById(R.id.progressRewardRetry);
                            TextView title = dialogView.findViewById(R.id.dialogTitle);
                            TextView subTitle = dialogView.findViewById(R.id.dialogSubTitle);
                            TextView subTitleTwo = dialogView.findViewById(R.id.purchaseDialogSubTitle);
                            TextView note = dialogView.findViewById(R.id.purchaseDialogNote);
                            String noteText = catalogFragment.getString(R.string.terms_n_cond_graphic);
                            title.setText(R.string.unlimited_title_text);
                            // stickerType 1, 2 and 3 pick the icon and texts for graphics, shapes
                            // and text art. Any other value keeps the layout's icon and subtitles
                            // with the graphic note text.
                            switch (catalogFragment.stickerType) {
                                case 1:
                                    icon.setImageResource(R.drawable.ic_editor_graphics);
                                    subTitle.setText(catalogFragment.getString(R.string.unlimited_graphics));
                                    subTitleTwo.setText(catalogFragment.getString(R.string.terms_n_title_graphic));
                                    noteText = catalogFragment.getString(R.string.terms_n_cond_graphic);
                                    break;
                                case 2:
                                    icon.setImageResource(R.drawable.ic_editor_shape);
                                    subTitle.setText(catalogFragment.getString(R.string.unlimited_shapes));
                                    subTitleTwo.setText(catalogFragment.getString(R.string.terms_n_title_shape));
                                    noteText = catalogFragment.getString(R.string.terms_n_cond_shape);
                                    break;
                                case 3:
                                    icon.setImageResource(R.drawable.ic_editor_text_art);
                                    subTitle.setText(catalogFragment.getString(R.string.unlimited_textarts));
                                    subTitleTwo.setText(catalogFragment.getString(R.string.terms_n_title_textart));
                                    noteText = catalogFragment.getString(R.string.terms_n_cond_textart);
                            }

                            SpannableString spannableString = new SpannableString(noteText);
                            if (spannableString.length() > 0) {
                                String needle = catalogFragment.getString(R.string.note_text);
                                // The "Note" word is shown red; without it the note is plain text.
                                try {
                                    int start = noteText.indexOf(needle);
                                    if (start >= 0) {
                                        spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, start + needle.length(), 0);
                                    }
                                    note.setText(spannableString);
                                } catch (Exception e) {
                                    note.setText(noteText);
                                    e.printStackTrace();
                                }

                            } else {
                                note.setText(noteText);
                            }

                            androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(catalogFragment.hostActivity, R.style.CustomSaveAlertDialogStyle);
                            builder.setView(dialogView);
                            catalogFragment.purchaseDialog = builder.create();
                            catalogFragment.purchaseDialog.show();
                            // The dialog can't be dismissed by touching outside, only through its
                            // buttons.
                            catalogFragment.purchaseDialog.setCanceledOnTouchOutside(false);
                            btnClose.setOnClickListener(new PanelClickListener(catalogFragment, 0));
                            btnPurchase.setOnClickListener(new PanelClickListener(catalogFragment, 1));
                            btnWatchVideo.setOnClickListener(new PanelClickListener(catalogFragment, 2));
                        }
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }

        } else if (ActivityUtils.isAlive(this.getActivity()) && isAdded()) {
            androidx.fragment.app.Fragment parentFragment = this.getActivity().getSupportFragmentManager().findFragmentByTag(CatalogFragment2.class.getName());
            if (parentFragment != null && parentFragment instanceof CatalogFragment2) {
                CatalogFragment2 catalogFragment = (CatalogFragment2) parentFragment;
                // After a purchase the parent's onPurchased is called directly. Otherwise an
                // interstitial ad is requested with the parent passed in.
                if (AppPreferences.getInstance().isPurchased()) {
                    catalogFragment.onPurchased();
                } else if (ActivityUtils.isAlive(catalogFragment.activity) && catalogFragment.isAdded()) {
                    AdsManager.getInstance().showInterstitialAd(catalogFragment.activity, catalogFragment, AdPlacement.INSIDE_EDITOR, false);
                }
            }
        }

    }

    @Override
    public final void onItemClick(int position, Object item) {
    }

    @Override
    public final void onItemClick(int position, int value) {
    }

    @Override
    public final void onItemClick(View view, int position) {
    }

    /**
     * Only delegates to the base class and adds no behavior.
     */
    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Sets RESULT_OK with the image path and orientation, then finishes the activity. The intent's
     * target class follows orientation, where 1 means portrait. A blank path or a dead activity
     * leaves the result unchanged.
     */
    public final void returnSelection() {
        if (ActivityUtils.isAlive(this.activity)) {
            if (imagePath != null && !imagePath.trim().isEmpty()) {
                if (orientation == 1) {
                    Intent resultIntent = new Intent(this.activity, StickerActivityPortrait.class);
                    resultIntent.putExtra("img_path", this.imagePath);
                    resultIntent.putExtra("orientation", this.orientation);
                    this.activity.setResult(Activity.RESULT_OK, resultIntent);
                    this.activity.finish();
                } else {
                    Intent resultIntent = new Intent(this.activity, StickerActivityLandscape.class);
                    resultIntent.putExtra("img_path", this.imagePath);
                    resultIntent.putExtra("orientation", this.orientation);
                    this.activity.setResult(Activity.RESULT_OK, resultIntent);
                    this.activity.finish();
                }
            }
        }

    }
}
