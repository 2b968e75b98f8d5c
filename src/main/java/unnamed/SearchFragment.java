/*
 * Drives a template-search screen with two modes: a list of tags shown before any search, and a
 * paged list of result templates shown after one. Submitting a term stores it in categoryName and
 * calls performSearch, which clears the results, switches the visible layout and asks
 * loadSearchResults for page 1. Tags and results are fetched with Volley requests queued on
 * TaggedHolder using a bearer token; when no token is stored, both loaders fall back to
 * loadTagsFromFallbackApi. tagList and sampleJsonList are the shared state that the loaders, the
 * adapters and the public static helpers all read and change. The static helpers take the fragment
 * as an argument and stop spinners, toggle error views, drop duplicate entries and log analytics.
 * View fields are looked up in onCreateView, wired in onViewCreated and set to null in
 * onDestroyView, so they are usable only between those calls.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.ui.activity.EditActivity;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the load-more, click, suggestion and aspect-ratio callback interfaces itself, so the
 * adapters and views wired in onViewCreated can call straight back into this instance.
 */
public class SearchFragment extends BaseFragment2 implements OnLoadMoreListener, LoadMoreListener, View.OnClickListener, SuggestionClickListener, AspectRatioListener {

    public final static String TAG = "zy";
    /**
     * Host activity, copied from baseActivity in onAttach and cleared in onDestroy and onDetach;
     * most UI work checks it with ActivityUtils.isActivityAlive before touching it.
     */
    Activity activity;
    RecyclerView listBgImg;
    private SwipeRefreshLayout swipeRefresh, swipeTagRafresh;
    ImageView btnBottomTop, imageViewClose;
    private ImageView btnSearch, btnBack, btnPro;
    RelativeLayout layClose, errorView;
    private RelativeLayout taEerrorView;
    ProgressBar errorProgressBar,tagErrorProgressBar;
    /**
     * Last search term that was submitted; performSearch copies it into the search box, and
     * onClick and onSuggestionClick ignore a new submission equal to it.
     */
    String categoryName = "";
    FrameLayout frameLayout;
    AutoCompleteTextView editTextSearch;
    private LinearLayout laySearchTag;
    private TextView labelResult;
    private RelativeLayout laySearchResult;
    private ImageLoader imageLoader;
    /**
     * Tag rows backing listTag; onViewCreated points the tag adapter's tags field at this same
     * list object, so each add or remove here must be followed by a notify call on tagAdapter.
     */
    ArrayList<TagModel> tagList = new ArrayList<>();
    RecyclerView listTag;
    TagListAdapter tagAdapter;
    AspectRatioListAdapter searchResultAdapter;
    DesignJson selectedJsonListObj;
    /**
     * Result templates backing listBgImg; passed to AspectRatioListAdapter's constructor, cleared
     * on each new search and emptied in onDestroyView.
     */
    ArrayList<DesignJson> sampleJsonList = new ArrayList<>();
    /**
     * Ids read from AppPreferences in onViewCreated and onResume; onResume copies a non-empty
     * array into the result adapter's lockedIds.
     */
    private String[] freeIds;
    private int ori_type = 0;
    /**
     * Sub-category id parsed from a string resource in onAttach and sent with every tag request.
     */
    private int search_tag_cat_id = 0;
    /**
     * Purchase state seen last; onResume compares it with AppPreferences to decide whether the
     * result rows must be redrawn.
     */
    private boolean isPurchase  = false;
    private Gson gson;
    /**
     * Suggestion words loaded from the en_words.json asset; empty when the asset text is empty or
     * holds no word list.
     */
    private ArrayList<String> wordList = new ArrayList<>();
    private boolean isTagItemClick = true;

    /**
     * Logs a template_click analytics event for a result row; nothing is logged when the search
     * box is gone or the template has no id or sample image. category_id is the constant string
     * "0", and category_name carries the trimmed search text, so a click after typing "  cats "
     * reports "cats".
     */
    public static void logTemplateClick(SearchFragment fragment, DesignJson json, int isPro) {
        if (fragment.editTextSearch != null && json != null && json.getJsonId() != null && json.getSampleImg() != null) {
            Bundle bundle = new Bundle();
            bundle.putString("template_id", String.valueOf(json.getJsonId()));
            bundle.putString("template_image", FileUtils2.getFileName(json.getSampleImg()));
            bundle.putInt("is_pro", isPro);
            bundle.putString("category_id", String.valueOf(0));
            bundle.putString("category_name", fragment.editTextSearch.getText().toString().trim());
            bundle.putString("template_click_from", "search_templates");
            TaggedHolder.getDefault().logAnalyticsEvent("template_click", bundle);
        }
    }

    /**
     * Ends the tag pull-to-refresh animation; when the swipe layout has already been released, as
     * after onDestroyView, this does nothing.
     */
    public static void stopTagRefreshing(SearchFragment fragment) {
        SwipeRefreshLayout swipeTagRafresh = fragment.swipeTagRafresh;
        if (swipeTagRafresh != null) {
            swipeTagRafresh.setRefreshing(false);
        }
    }

    /**
     * Same as stopTagRefreshing, but for the swipe layout around the result list.
     */
    public static void stopSearchRefreshing(SearchFragment fragment) {
        SwipeRefreshLayout swipeRefresh = fragment.swipeRefresh;
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Hides both the result error view and its progress bar, but only when both views still exist.
     */
    public static void hideSearchErrorView(SearchFragment fragment) {
        View errorView = fragment.errorView;
        if (errorView != null && fragment.errorProgressBar != null) {
            errorView.setVisibility(View.GONE);
            fragment.errorProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Cleans up after a tag page arrives: stops the spinner, strips entries with id -11, and on
     * page 1 with no tags collected refreshes the tag error view so the empty state becomes
     * visible.
     */
    public static void finishTagLoading(SearchFragment fragment, int page, boolean disableLoadMore) {
        fragment.stopTagLoading();
        fragment.removeTagSentinels();
        if (page == 1) {
            ArrayList<TagModel> tagList = fragment.tagList;
            if (tagList == null || tagList.size() == 0) {
                ArrayList<TagModel> list = new ArrayList<>();
                if (list.size() > 0) {
                    fragment.tagList.addAll(list);
                    TagListAdapter tagAdapter = fragment.tagAdapter;
                    tagAdapter.notifyItemInserted(tagAdapter.tags.size());
                } else {
                    fragment.updateTagErrorView();
                }
            }
        }
        // With disableLoadMore, clears the adapter's hasHeader flag first and then queues
        // PostRunnable code 5 on listTag, so that code runs on a later UI-thread pass after the
        // flag has changed.
        if (disableLoadMore) {
            fragment.tagAdapter.hasHeader = Boolean.FALSE;
            fragment.listTag.post(new PostRunnable(fragment, 5));
        }
    }

    /**
     * Shows an alert only while the host activity is alive and the fragment is added; a null or
     * empty title or message suppresses the dialog.
     */
    public static void showError(SearchFragment fragment, String title, String message) {
        if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded() && title != null && !title.isEmpty() && message != null && !message.isEmpty()) {
            ActivityUtils.showAlertDialog(fragment.baseActivity, title, message);
        }
    }

    /**
     * Search-result counterpart of finishTagLoading: stops the spinner, strips entries with id
     * -11, and on page 1 with no results refreshes the search error view.
     */
    public static void finishSearchLoading(SearchFragment fragment, int page, boolean disableLoadMore) {
        fragment.stopSearchLoading();
        fragment.removeSearchSentinels();
        if (page == 1) {
            ArrayList<DesignJson> sampleJsonList = fragment.sampleJsonList;
            if (sampleJsonList == null || sampleJsonList.size() == 0) {
                ArrayList<DesignJson> list = new ArrayList<>();
                if (list.size() > 0) {
                    fragment.sampleJsonList.addAll(list);
                    AspectRatioListAdapter searchResultAdapter = fragment.searchResultAdapter;
                    searchResultAdapter.notifyItemInserted(searchResultAdapter.items.size());
                } else {
                    fragment.updateSearchErrorView();
                }
            }
        }
        // Clears the adapter's showLoadingItem flag before posting PostRunnable code 4 to
        // listBgImg, so the posted work sees the flag already cleared.
        if (disableLoadMore) {
            fragment.searchResultAdapter.showLoadingItem = Boolean.FALSE;
            fragment.listBgImg.post(new PostRunnable(fragment, 4));
        }
    }

    /**
     * Reverses the empty branch of updateTagErrorView by hiding the error view and progress bar
     * and showing the tag swipe layout again.
     */
    public static void hideTagErrorView(SearchFragment fragment) {
        View taEerrorView = fragment.taEerrorView;
        if (taEerrorView != null && fragment.tagErrorProgressBar != null) {
            taEerrorView.setVisibility(View.GONE);
            fragment.tagErrorProgressBar.setVisibility(View.GONE);
            fragment.swipeTagRafresh.setVisibility(View.VISIBLE);
        }
    }

    // Returns the tags of the given list whose ids are not already in tagList
    public static ArrayList<TagModel> filterNewTags(SearchFragment fragment, ArrayList<TagModel> list) {
        // Checks each incoming id by a linear scan of every existing tag, so the cost grows with
        // the product of both list sizes. Example: existing ids {3, 5} and incoming ids {5, 8, 8}
        // give [8, 8], because incoming tags are not compared with each other. When tagList is
        // empty the incoming list is copied as is, so it must be non-null then; each incoming tag
        // needs a non-null id for the int unboxing.
        ArrayList<TagModel> newTags = new ArrayList<>();
        if (fragment.tagList.size() == 0) {
            newTags.clear();
            newTags.addAll(list);
        } else if (list != null && list.size() != 0) {
            for (TagModel tag : list) {
                int id = tag.getId();
                boolean isDuplicate = false;
                for (TagModel existing : fragment.tagList) {
                    if (existing != null && existing.getId() != null && existing.getId().intValue() == id) {
                        isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    newTags.add(tag);
                }
            }
        }
        return newTags;
    }

    // Returns the templates of the given list whose ids are not already in sampleJsonList
    public static ArrayList<DesignJson> filterNewTemplates(SearchFragment fragment, ArrayList<DesignJson> list) {
        // Same rule as filterNewTags, keyed on getJsonId: with existing ids {10} and incoming ids
        // {10, 11}, only the template with id 11 is returned; a non-empty sampleJsonList with a
        // null or empty incoming list returns an empty list.
        ArrayList<DesignJson> newTemplates = new ArrayList<>();
        if (fragment.sampleJsonList.size() == 0) {
            newTemplates.clear();
            newTemplates.addAll(list);
        } else if (list != null && list.size() != 0) {
            for (DesignJson template : list) {
                int id = template.getJsonId();
                boolean isDuplicate = false;
                for (DesignJson existing : fragment.sampleJsonList) {
                    if (existing != null && existing.getJsonId() != null && existing.getJsonId().intValue() == id) {
                        isDuplicate = true;
                    }
                }
                if (!isDuplicate) {
                    newTemplates.add(template);
                }
            }
        }
        return newTemplates;
    }

    /**
     * The event name is built by MiscUtils.concatStrings from the prefix template_search_ and
     * eventSuffix, and the untrimmed search text goes in as search_text.
     */
    public static void logSearchEvent(SearchFragment fragment, String searchText, String eventSuffix) {
        Bundle bundle = new Bundle();
        bundle.putString("search_text", searchText);
        String eventName = MiscUtils.concatStrings("template_search_", eventSuffix);
        TaggedHolder.getDefault().logAnalyticsEvent(eventName, bundle);
    }

    /**
     * Loads the bottom-up layout animation and schedules it, so the rows of listBgImg animate in
     * on its next layout pass; skipped when the list view has been released.
     */
    public static void animateSearchResults(SearchFragment fragment) {
        View listBgImg = fragment.listBgImg;
        if (listBgImg != null) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(listBgImg.getContext(),
                    R.anim.layout_animation_from_bottom);
            fragment.listBgImg.setLayoutAnimation(controller);
            fragment.listBgImg.scheduleLayoutAnimation();
        }
    }

    /**
     * Starts a search for categoryName. It writes the term into the box with the cursor at the
     * end, then empties and redraws the results before anything loads. A blank term returns to the
     * tag layout; any other term shows the result layout and requests page 1 with replaceData
     * true. The suggestion dropdown is closed in both cases.
     */
    @SuppressWarnings("RedundantIfStatement")
    public final void performSearch()
    {
        editTextSearch.setText(categoryName);
        editTextSearch.setSelection(editTextSearch.getText().length());
        sampleJsonList.clear();
        if(searchResultAdapter!=null)
            searchResultAdapter.notifyDataSetChanged();
        String s = editTextSearch.getText().toString().trim();
        // A term made only of spaces trims to empty, so it restores the tag layout and clears the
        // box instead of searching.
        if (s.equals("") || s.isEmpty()) {
            setSearchLayoutVisible(true);
            editTextSearch.setText("");
        } else {
            setSearchLayoutVisible(false);
            loadSearchResults(1, true);
        }
        if(editTextSearch!=null)
            editTextSearch.dismissDropDown();
    }

    /**
     * Shows the error view only when there are no results, and hides the progress bar in both
     * branches; nothing changes if either view has been released.
     */
    public final void updateSearchErrorView()
    {
        if(sampleJsonList == null || sampleJsonList.size() == 0)
        {
            if(errorView != null && errorProgressBar != null)
            {
                errorView.setVisibility(View.VISIBLE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
        else
        {
            if(errorView != null && errorProgressBar != null)
            {
                errorView.setVisibility(View.GONE);
                errorProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Like updateSearchErrorView, but for tags, and it also sets swipeTagRafresh to the opposite
     * visibility of the error view, so an empty tag list hides the list area entirely.
     */
    public final void updateTagErrorView()
    {
        if(tagList == null || tagList.size() == 0)
        {
            if(taEerrorView != null && tagErrorProgressBar != null)
            {
                taEerrorView.setVisibility(View.VISIBLE);
                tagErrorProgressBar.setVisibility(View.GONE);

                swipeTagRafresh.setVisibility(View.GONE);
            }
        }
        else
        {
            if(taEerrorView != null && tagErrorProgressBar != null)
            {
                taEerrorView.setVisibility(View.GONE);
                tagErrorProgressBar.setVisibility(View.GONE);

                swipeTagRafresh.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * true shows the tag area and hides the results label, list, swipe layout and container; false
     * does the reverse. The switch is skipped only when laySearchTag or listTag is null; the other
     * views are then used without a null check.
     */
    public final void setSearchLayoutVisible(boolean isTagShow)
    {
        if(laySearchTag != null && listTag != null)
        {
            if(isTagShow)
            {
                laySearchTag.setVisibility(View.VISIBLE);
                listTag.setVisibility(View.VISIBLE);

                labelResult.setVisibility(View.GONE);
                listBgImg.setVisibility(View.GONE);
                swipeRefresh.setVisibility(View.GONE);

                laySearchResult.setVisibility(View.GONE);
            }
            else
            {
                laySearchTag.setVisibility(View.GONE);
                listTag.setVisibility(View.GONE);

                labelResult.setVisibility(View.VISIBLE);
                listBgImg.setVisibility(View.VISIBLE);
                swipeRefresh.setVisibility(View.VISIBLE);

                laySearchResult.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Opens the editor for the selected template. An offline template (getIsOffline() == 1) is
     * sent whole as Gson JSON, with json_id 0 and is_free 1. Any other template is sent by id,
     * with an empty json_obj and its own isFree value. Nothing happens when no template is
     * selected.
     */
    public void gotoEditScreen()
    {
        if(selectedJsonListObj!=null)
        {
            if(selectedJsonListObj.getIsOffline()==1)
                gotoEditScreen(1,0,gson.toJson(selectedJsonListObj,DesignJson.class),selectedJsonListObj.getSampleImg(),selectedJsonListObj.getWidth(),selectedJsonListObj.getHeight(),selectedJsonListObj.getVideoFile(),selectedJsonListObj.getZipFile(),1);
            else
                gotoEditScreen(0, selectedJsonListObj.getJsonId(),"",selectedJsonListObj.getSampleImg(),selectedJsonListObj.getWidth(),selectedJsonListObj.getHeight(),selectedJsonListObj.getVideoFile(), selectedJsonListObj.getZipFile(),selectedJsonListObj.getIsFree());
        }
    }

    /**
     * Packs the template data into extras for EditActivity under fixed key names. orientation
     * comes from ori_type, which is private and stays 0 in this class. The launch is skipped when
     * the activity is gone or the fragment is detached, and any exception raised while launching
     * is printed and swallowed.
     */
    public void gotoEditScreen(int is_offline, int json_id, String jsonObj, String sample_img,float sample_width,float sample_height,String sample_vid,String sample_zip,int is_free) {
        try {
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                Intent intent = new Intent(activity, EditActivity.class);
                intent.putExtra("orientation", ori_type);
                intent.putExtra("is_offline", is_offline);
                intent.putExtra("json_id", json_id);
                intent.putExtra("json_obj", jsonObj);
                intent.putExtra("sample_img", sample_img);
                intent.putExtra("sample_width", sample_width);
                intent.putExtra("sample_height", sample_height);
                intent.putExtra("sample_video_file", sample_vid);
                intent.putExtra("sample_zip_file", sample_zip);
                intent.putExtra("is_free", is_free);
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a request to ApiUrls.fallbackTagsUrl that expects ApiResponse; both listeners receive
     * callingApi, which is 0 when called from loadTags and 1 when called from loadSearchResults.
     */
    public final void loadTagsFromFallbackApi(final int callingApi, final int pageNo, final Boolean isRefresh) {
        GsonRequest request = new GsonRequest(ApiUrls.fallbackTagsUrl, "", ApiResponse.class, null, new FallbackTagsListener(this, callingApi, pageNo, isRefresh), new FallbackTagsErrorListener(this, callingApi, pageNo));
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            // StringUtils.setShouldCacheAndCheck picks the cache path: if it returns true the
            // request is told to deliver from cache, otherwise Volley's cache entry for its key is
            // soft-expired (fullExpire false).
            boolean cacheUpdated = StringUtils.setShouldCacheAndCheck(request, false);
            if(cacheUpdated)
            {
                request.deliverFromCache();
            }
            else
            {
                TaggedHolder.getInstance(baseActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(request.getCacheKey(), false);
            }
            // The first DefaultRetryPolicy argument, the initial timeout, is ApiUrls.retryCount;
            // Volley's default retry count and backoff multiplier are kept.
            request.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            TaggedHolder.getInstance(activity).addRequest(request);
        }
    }

    /**
     * The sticker_sub_cat_id string resource must hold a number, or Integer.valueOf throws
     * NumberFormatException here before any view exists.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = baseActivity;
        search_tag_cat_id = Integer.valueOf(getString(R.string.sticker_sub_cat_id));
    }

    /**
     * Back finishes the host activity. Search submits the trimmed text only when it is non-empty
     * and differs from categoryName, and hides the keyboard first. Pro opens the export bottom
     * sheet with come_from set to home_search_screen and a MultiCallback built with code 15.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnBack:
                if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                    activity.finish();
                }
                break;
            case R.id.btnSearch:
                if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                    String s = editTextSearch.getText().toString().trim();
                    if (!s.isEmpty() && s.length() > 0) {
                        if(!s.equals(categoryName))
                        {
                            ActivityUtils3.hideKeyboard(activity);
                            categoryName = s;
                            performSearch();
                        }
                    }
                }
                break;
            case R.id.btnPro:
                if (ActivityUtils.isActivityAlive(activity)) {
                    Bundle bundle = BundleUtils.createBundle("come_from", "home_search_screen");
                    Navigator.getInstance().showBottomExportSheet(getActivity(), bundle, new MultiCallback(15));
                }

                break;
        }
    }

    /**
     * Creates the Gson instance and the image loader, and takes a snapshot of the purchase state
     * that onResume later compares against.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(gson == null)
        {
            gson = new Gson();
        }
        imageLoader = new GlideImageLoader(activity);
        imageLoader = new GlideImageLoader(activity);
        isPurchase = AppPreferences.getInstance().isPurchased();
    }

    /**
     * Only looks up views here. Both swipe layouts are disabled, so the user cannot pull to
     * refresh and only the loaders drive their spinners; listeners and adapters are attached later
     * in onViewCreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_search_tag, container, false);
        listBgImg = rootView.findViewById(R.id.listAllImgByCat);
        swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        swipeRefresh.setEnabled(false);
        swipeTagRafresh = rootView.findViewById(R.id.swipeTagRafresh);
        swipeTagRafresh.setEnabled(false);
        btnBottomTop = rootView.findViewById(R.id.btnBottomTop);
        imageViewClose = rootView.findViewById(R.id.imageViewClose);
        layClose = rootView.findViewById(R.id.layClose);
        btnSearch = rootView.findViewById(R.id.btnSearch);
        btnBack = rootView.findViewById(R.id.btnBack);
        editTextSearch = rootView.findViewById(R.id.searchedTag);
        laySearchTag = rootView.findViewById(R.id.laySearchTag);
        laySearchResult = rootView.findViewById(R.id.laySearchResult);
        listTag = rootView.findViewById(R.id.listTag);
        btnPro = rootView.findViewById(R.id.btnPro);
        frameLayout = rootView.findViewById(R.id.bannerAdView);
        errorView = rootView.findViewById(R.id.errorView);
        TextView labelError = rootView.findViewById(R.id.labelError);
        taEerrorView = rootView.findViewById(R.id.tagerrorView);
        TextView labelError1 = rootView.findViewById(R.id.labelError1);
        errorProgressBar = rootView.findViewById(R.id.errorProgressBar);
        tagErrorProgressBar = rootView.findViewById(R.id.errorTagProgressBar);

        labelResult = rootView.findViewById(R.id.labelResults);
        if (ActivityUtils.isActivityAlive(activity) && isAdded())
        {
            // Both error labels use the err_error_list format with the app name as its single
            // argument.
            labelError.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
            labelError1.setText(String.format(getString(R.string.err_error_list), getString(R.string.app_name)));
        }

        hideToolbar();

        return rootView;
    }

    /**
     * Drops the fragment-wide references to the activity, image loader and Gson once the fragment
     * is destroyed; onDetach clears the same three fields again behind the same null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        ActivityUtils.releaseResources();

        if (activity != null)
            activity = null;

        if (imageLoader != null)
            imageLoader = null;

        if (gson != null)
            gson = null;
    }

    /**
     * Releases every view reference, so the fragment keeps nothing from the destroyed view
     * hierarchy. Adapters are detached from their lists, adapter callbacks are cleared, button
     * listeners are removed, and both data lists are emptied, so a recreated view starts with no
     * tags or results.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (listBgImg != null) {
            listBgImg.setAdapter(null);
            listBgImg = null;
        }

        if (listTag != null) {
            listTag.setAdapter(null);
            listTag = null;
        }

        if (searchResultAdapter != null) {
            searchResultAdapter.thumbnailHelper = null;
            searchResultAdapter = null;
        }

        if (tagAdapter != null) {
            tagAdapter.listener = null;
            tagAdapter = null;
        }

        if (swipeRefresh != null) {
            swipeRefresh = null;
        }

        if (swipeTagRafresh != null) {
            swipeTagRafresh = null;
        }

        if (btnBottomTop != null) {
            btnBottomTop = null;
        }

        if (btnBack != null) {
            btnBack.setOnClickListener(null);
            btnBack = null;
        }

        if (btnPro != null) {
            btnPro.setOnClickListener(null);
            btnPro = null;
        }

        if (errorView != null) {
            errorView.removeAllViews();
            errorView = null;
        }

        if (taEerrorView != null) {
            taEerrorView.removeAllViews();
            taEerrorView = null;
        }

        if (errorProgressBar != null) {
            errorProgressBar = null;
        }

        if (tagErrorProgressBar != null) {
            tagErrorProgressBar = null;
        }

        if (editTextSearch != null) {
            editTextSearch = null;
        }

        if (laySearchTag != null) {
            laySearchTag.removeAllViews();
            laySearchTag = null;
        }

        if (laySearchResult != null) {
            laySearchResult.removeAllViews();
            laySearchResult = null;
        }

        if (selectedJsonListObj != null) {
            selectedJsonListObj = null;
        }

        if(sampleJsonList!=null)
            sampleJsonList.clear();

        if(tagList!=null)
            tagList.clear();

    }

    @Override
    public void onDetach() {
        super.onDetach();

        if (activity != null)
            activity = null;

        if (imageLoader != null)
            imageLoader = null;

        if (gson != null)
            gson = null;
    }

    /**
     * Called when the result list needs another page. PostRunnable code 0 is queued every time;
     * with isReplace, page from is requested with replaceData false, otherwise code 1 is queued as
     * well.
     */
    @Override
    public void onLoadMore(int from, Boolean isReplace) {
        int position = 0;
        listBgImg.post(new PostRunnable(this, position));
        if (isReplace) {
            loadSearchResults(from, false);
        } else {
            position = 1;
            listBgImg.post(new PostRunnable(this, position));
        }

    }

    /**
     * Tag counterpart of onLoadMore: code 2 is queued every time, then either page from of the
     * tags is requested with refresh false, or code 3 is queued.
     */
    @Override
    public void onLoadMoreTag(int from, Boolean isReplace) {
        listTag.post(new PostRunnable(this, 2));
        if (isReplace) {
            loadTags(from, false);
        } else {
            listTag.post(new PostRunnable(this, 3));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onPopularTagLoadMore(int from, Boolean isReplace) {
    }

    /**
     * Re-reads the purchase and free-id state whenever the screen returns. A purchase hides the
     * banner container, and a change in purchase state since the last check redraws the result
     * rows.
     */
    @Override
    public void onResume() {
        super.onResume();

        hideToolbar();

        if(AppPreferences.getInstance().isPurchased())
        {
            if(frameLayout!=null)
            {
                frameLayout.setVisibility(View.GONE);
            }
        }

        AppPreferences.getInstance().isPurchased();

        if(AppPreferences.getInstance().isPurchased()!= isPurchase)
        {
            isPurchase =AppPreferences.getInstance().isPurchased();
            if(searchResultAdapter!=null)
                searchResultAdapter.notifyDataSetChanged();
        }

        // The block above has already synced isPurchase, so this comparison normally falls to the
        // else branch, which passes a non-empty freeIds array to the adapter as lockedIds and
        // redraws it.
        freeIds = AppPreferences.getInstance().getFreeIds();
        if(AppPreferences.getInstance().isPurchased()!= isPurchase)
        {
            isPurchase =AppPreferences.getInstance().isPurchased();
            if(searchResultAdapter!=null)
                searchResultAdapter.notifyDataSetChanged();
        }
        else
        {
            if(freeIds!=null && freeIds.length>0)
            {
                if(searchResultAdapter!=null)
                {
                    searchResultAdapter.lockedIds = freeIds;
                    searchResultAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Handles a picked suggestion the same way as the search button: a non-empty value that
     * differs from the current term hides the keyboard, becomes categoryName and starts a search;
     * picking the current term again does nothing.
     */
    @Override
    public void onSuggestionClick(String value) {
        if(value!=null && !value.isEmpty())
        {
            if (ActivityUtils.isActivityAlive(activity) && isAdded())
            {
                if (!value.isEmpty() && value.length() > 0)
                {
                    if (!value.equals(categoryName))
                    {
                        ActivityUtils3.hideKeyboard(activity);
                        categoryName = value;
                        performSearch();
                    }
                }
                else
                {
                    imageViewClose.setVisibility(View.VISIBLE);
                    layClose.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Wires the screen once the views exist, in a fixed order: refresh colors and listeners,
     * suggestion words, click and text listeners, the banner ad for users without a purchase, the
     * result list, the tag list, the first tag load through resetTagList, and finally the
     * suggestion dropdown.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (view != null && view.getViewTreeObserver() != null)
            view.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutListener(0, this, view));

        if (ActivityUtils.isActivityAlive(activity)) {
            ActivityUtils3.hideKeyboard(activity);
        }

        swipeRefresh.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(activity, R.color.colorStart), androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent), androidx.core.content.ContextCompat.getColor(
                activity, R.color.colorEnd));
        swipeRefresh.setOnRefreshListener(new CategoryListener(this));

        swipeTagRafresh.setColorSchemeColors(androidx.core.content.ContextCompat.getColor(activity, R.color.colorStart), androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccent), androidx.core.content.ContextCompat.getColor(
                activity, R.color.colorEnd));
        swipeTagRafresh.setOnRefreshListener(new RefreshListener(this));
        wordList.clear();
        // The progress bar shown here is hidden again on every branch below, whatever reading the
        // asset yields.
        showProgressBarWithoutHide();
        if (ActivityUtils.isActivityAlive(activity))
        {
            // The words asset is parsed through a lenient JsonReader; empty text, a null result or
            // a null getEnWords() leaves wordList empty, and the suggestion adapter is then not
            // installed.
            String json = ActivityUtils3.readAssetText(activity, "en_words.json");
            if (!json.isEmpty())
            {
                JsonReader reader = new JsonReader(new StringReader(json));
                reader.setLenient(true);
                WordsJson obj = (gson == null ? (gson = new Gson()) : gson).fromJson(reader, WordsJson.class);
                if (obj != null && obj.getEnWords() != null)
                {
                    hideProgressBar();
                    wordList = obj.getEnWords();
                }
                else
                {
                    hideProgressBar();
                    wordList = new ArrayList<>();
                }
            }
            else
            {
                hideProgressBar();
                wordList = new ArrayList<>();
            }
        }
        else
        {
            hideProgressBar();
            wordList = new ArrayList<>();
        }

        btnSearch.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnPro.setOnClickListener(this);

        imageViewClose.setVisibility(View.GONE);
        layClose.setVisibility(View.GONE);

        // Only users without a purchase get the adaptive banner, loaded into frameLayout at the
        // top position.
        if (!AppPreferences.getInstance().isPurchased()) {
            if (frameLayout != null)
            {
                AdsManager.getInstance().loadAdaptiveBannerAd(frameLayout, activity, AdDisplayMode.TOP);
            }
        }

        freeIds = AppPreferences.getInstance().getFreeIds();

        imageViewClose.setOnClickListener(new ViewClickListener(this,0));
        editTextSearch.setOnEditorActionListener(new EditorActionListener2(this,0));
        editTextSearch.addTextChangedListener(new ConfigurableTextWatcher(this,1));
        btnBottomTop.setOnClickListener(new ViewClickListener(this,1));
        errorView.setOnClickListener(new ViewClickListener(this,2));
        taEerrorView.setOnClickListener(new ViewClickListener(this,3));
        setSearchLayoutVisible(true);
        sampleJsonList.clear();
        // The result adapter gets its own GlideImageLoader built on the application context, plus
        // sampleJsonList and freeIds; its thumbnail, click and aspect-ratio callbacks all lead
        // back to this fragment.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        listBgImg.setLayoutManager(mLayoutManager);
        searchResultAdapter = new AspectRatioListAdapter(activity, listBgImg, new GlideImageLoader(activity.getApplicationContext()), sampleJsonList,freeIds);
        listBgImg.setAdapter(searchResultAdapter);
        searchResultAdapter.thumbnailHelper = new RefreshListener(this);
        searchResultAdapter.itemClickHelper = new EditorListener2(this);
        searchResultAdapter.aspectRatioHelper = this;

        if (ActivityUtils.isActivityAlive(activity) && isAdded())
        {
            setSearchLayoutVisible(true);
            tagList.clear();
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listTag.setLayoutManager(layoutManager);
            // The tag adapter starts with hasHeader true, loading false and lastTagId 1; its tags
            // field is then pointed at tagList, replacing the list created a line earlier. The
            // InfiniteScrollListener uses the layout manager set just above and is attached before
            // the adapter is set on listTag.
            TagListAdapter adapter = new TagListAdapter();
            adapter.tags = new ArrayList<>();
            adapter.hasHeader = Boolean.TRUE;
            adapter.loading = Boolean.FALSE;
            adapter.lastTagId = 1;
            adapter.tags = tagList;
            if (listTag != null) {
                LinearLayoutManager tagLayoutManager = (LinearLayoutManager) listTag.getLayoutManager();
                if (tagLayoutManager != null) {
                    listTag.addOnScrollListener(new InfiniteScrollListener(adapter, tagLayoutManager, 11));
                }
            }
            tagAdapter = adapter;
            listTag.setAdapter(tagAdapter);
            tagAdapter.listener = new EditorListener2(this);
            tagAdapter.onLoadMoreListener = new CategoryListener(this);
            tagAdapter.tagViewHolder = this;
        }

        // Clears the tags and requests page 1 with refresh true; this runs even when the
        // tag-adapter block above was skipped.
        resetTagList();
        if(editTextSearch!=null)
        {
            // Suggestions need at least one word; with threshold 1 the dropdown appears after the
            // first typed character. allItems is a new copy of the words, while items is the
            // wordList object itself.
            if (wordList != null && wordList.size() > 0)
            {
                if (ActivityUtils.isActivityAlive(activity))
                {
                    SuggestionAdapter suggestionAdapter = new SuggestionAdapter(activity, R.layout.card_search_suggestion, R.id.suggestion_word, wordList);
                    suggestionAdapter.filterPrefix = "";
                    suggestionAdapter.selectedPosition = -1;
                    suggestionAdapter.items = wordList;
                    suggestionAdapter.allItems = new ArrayList<>(suggestionAdapter.items);
                    suggestionAdapter.inflater = LayoutInflater.from(activity);
                    suggestionAdapter.editText = editTextSearch;
                    suggestionAdapter.suggestionListener = this;
                    editTextSearch.setThreshold(1);
                    editTextSearch.setAdapter(suggestionAdapter);
                }
            }
        }
    }
    /**
     * Requests one page of tags. Entries with id -11 are removed first, and the spinner starts
     * when refresh is true or when page 1 is requested into an empty list. Without a stored token,
     * the fallback endpoint is used with callingApi 0 and the method returns early.
     */
    @SuppressWarnings("UnnecessaryLocalVariable")
    public final void loadTags(final Integer caller, final Boolean refresh) {
        removeTagSentinels();
        try {
            if (refresh || (caller == 1 && tagList.size() == 0)) {
                if (swipeTagRafresh != null) {
                    swipeTagRafresh.setRefreshing(true);
                }
            }


            String token = AppPreferences.getInstance().getAuthToken();

            if (token == null || token.length() == 0) {
                loadTagsFromFallbackApi(0, caller, refresh);
                return;
            }
            // Asks for 10 tags of search_tag_cat_id on the given page; the cache flag follows the
            // preferences, and 1 is sent when no preferences object exists.
            CatalogQuery request = new CatalogQuery();
            request.setSubCategoryId(search_tag_cat_id);
            request.setPage(caller);
            request.setItemCount(10);
            if (AppPreferences.getInstance() != null)
                request.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
            else
                request.setIsCacheEnable(1);
            tagAdapter.loading = Boolean.FALSE;
            String api_name = ApiUrls.tagsUrl;
            String json = (gson == null ? (gson = new Gson()) : gson).toJson(request, CatalogQuery.class);
            HashMap<String, String> headers = new HashMap<>();
            headers.put("Authorization", "Bearer " + token);
            GsonRequest gsonRequest = new GsonRequest(api_name, json, TagsResponse.class, headers, new TagsListener(this, caller), new TagsErrorListener(this, caller, refresh));
            // The endpoint name and body are also attached as params. The cache preference chooses
            // between delivering from cache and soft-expiring the stored entry, and any exception
            // anywhere in this try block is printed and swallowed.
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                gsonRequest.addParam("api_name", api_name);
                gsonRequest.addParam("request_json", json);
                gsonRequest.setShouldCache(true);
                if (AppPreferences.getInstance().isCacheEnabled())
                {
                    gsonRequest.deliverFromCache();
                }
                else
                {
                    TaggedHolder.getInstance(baseActivity.getApplicationContext()).getRequestQueue().getCache().invalidate(gsonRequest.getCacheKey(), false);
                }
                gsonRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                TaggedHolder.getInstance(activity.getApplicationContext()).addRequest(gsonRequest);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Requests one page of results for categoryName and does nothing for a blank term or a dead
     * activity. Entries with id -11 are stripped, and the spinner starts when replaceData is true
     * or when page 1 is loaded into an empty list. isTokenLoad is a one-element array holding
     * false, passed to SearchResultsListener along with the query, the body and the page.
     */
    public final void loadSearchResults(final Integer pageNo, final Boolean replaceData) {
        final boolean[] isTokenLoad = {false};
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            if (categoryName != null && !categoryName.isEmpty()) {
                removeSearchSentinels();
                if (replaceData || (pageNo == 1 && sampleJsonList.size() == 0)) {
                    if (swipeRefresh != null) {
                        swipeRefresh.setRefreshing(true);
                    }
                }
                // Without a stored token, the fallback tags endpoint is called with callingApi 1,
                // the page number and replaceData.
                String token = AppPreferences.getInstance().getAuthToken();
                if (token != null && token.length() != 0) {
                    CatalogQuery request = new CatalogQuery();
                    request.setSubCategoryId(Integer.valueOf(getString(R.string.sticker_sub_cat_id)));
                    request.setSearchCategory(categoryName);
                    request.setPage(pageNo);
                    request.setPlatform(ApiUrls.platform);
                    request.setCountryCode(AppEnvironment.getInstance().getCountryCode());
                    request.setItemCount(10);
                    String json = (gson == null ? (gson = new Gson()) : gson).toJson(request, CatalogQuery.class);

                    if (searchResultAdapter != null) {
                        searchResultAdapter.loadingMore = Boolean.FALSE;
                    }
                    HashMap<String, String> Headers = new HashMap<>();
                    Headers.put("Authorization", "Bearer " + token);
                    SearchRequest searchJsonReq = new SearchRequest(ApiUrls.searchUrl, json, Headers, new SearchResultsListener(this, request, json, pageNo, isTokenLoad), new VolleyErrorListener2(
                            this, pageNo, replaceData));
                    HashMap<String, String> requestHeaders = searchJsonReq.headers;
                    // Unlike loadTags, the search path soft-expires the cached entry for this
                    // request on every call, whatever the cache preference says, before the
                    // request is queued.
                    if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                        requestHeaders.put("api_name", ApiUrls.searchUrl);
                        requestHeaders.put("request_json", json);
                        searchJsonReq.setShouldCache(true);
                        TaggedHolder.getInstance(activity).getRequestQueue().getCache().invalidate(
                                searchJsonReq.getCacheKey(), false);
                        searchJsonReq.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.retryCount, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                        TaggedHolder.getInstance(activity).addRequest(searchJsonReq);
                    }
                } else {
                    loadTagsFromFallbackApi(1, pageNo, replaceData);
                }
            }
        }
    }

    /**
     * Removes at most one entry with id -11, checking the last slot first and then the one before
     * it. Example: ids [4, 7, -11] remove index 2 and notify position 2; ids [4, -11, 9] remove
     * index 1 and, with the size now 2, notify position 1.
     */
    public final void removeTagSentinels() {
        try {
            if (tagList.size() > 0) {
                TagModel lastObj = tagList.get(tagList.size() - 1);
                if (lastObj != null && lastObj.getId() != null && lastObj.getId() == -11) {
                    tagList.remove(tagList.size() - 1);
                    tagAdapter.notifyItemRemoved(tagList.size());
                    return;
                }
            }
            if (tagList.size() > 1) {
                TagModel lastObj = tagList.get(tagList.size() - 2);
                if (lastObj != null && lastObj.getId() != null && lastObj.getId() == -11) {
                    tagList.remove(tagList.size() - 2);
                    tagAdapter.notifyItemRemoved(tagList.size() - 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-slot scan as removeTagSentinels but on getJsonId, notifying searchResultAdapter of
     * the removed position.
     */
    public final void removeSearchSentinels() {
        try {
            if (sampleJsonList.size() > 0) {
                DesignJson lastObj = sampleJsonList.get(sampleJsonList.size() - 1);
                if (lastObj != null && lastObj.getJsonId() != null && lastObj.getJsonId() == -11) {
                    sampleJsonList.remove(sampleJsonList.size() - 1);
                    searchResultAdapter.notifyItemRemoved(sampleJsonList.size());
                    return;
                }
            }
            if (sampleJsonList.size() > 1) {
                DesignJson lastObj = sampleJsonList.get(sampleJsonList.size() - 2);
                if (lastObj != null && lastObj.getJsonId() != null && lastObj.getJsonId() == -11) {
                    sampleJsonList.remove(sampleJsonList.size() - 2);
                    searchResultAdapter.notifyItemRemoved(sampleJsonList.size() - 1);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the result spinner, then removes the last entry when StringUtils.getFromEnd(1, ...)
     * returns null and notifies its old position; with 5 entries, index 4 is removed and position
     * 4 is notified.
     */
    public final void stopSearchLoading() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        // Remove loading spinner if it exists as last item
        if (sampleJsonList.size() > 0 && StringUtils.getFromEnd(1, sampleJsonList) == null) {
            try {
                sampleJsonList.remove(sampleJsonList.size() - 1);
                searchResultAdapter.notifyItemRemoved(sampleJsonList.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tag counterpart of stopSearchLoading: stops the tag spinner and removes the last tag when
     * StringUtils.getFromEnd(1, ...) returns null, notifying tagAdapter of that position.
     */
    public final void stopTagLoading() {
        if (swipeTagRafresh != null) {
            swipeTagRafresh.setRefreshing(false);
        }
        // Remove loading spinner if it exists as last item
        if (tagList.size() > 0 && StringUtils.getFromEnd(1, tagList) == null) {
            try {
                tagList.remove(tagList.size() - 1);
                tagAdapter.notifyItemRemoved(tagList.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Empties the tags and notifies the adapter before loading page 1 again. The size is read
     * before clear, so 7 old tags give notifyItemRangeRemoved(0, 7); reading it after clear would
     * give a count of 0.
     */
    public final void resetTagList() {
        int listSize = tagList.size();
        tagList.clear();
        if (tagAdapter != null) {
            tagAdapter.lastTagId = 1;
            tagAdapter.notifyItemRangeRemoved(0, listSize);
        }
        loadTags(1, true);
    }


}
