/*
 * Shows a paged list of music tracks for one category fetched from a server, marks the tracks
 * already saved on the device, and downloads a tapped track while a progress dialog is open.
 * onCreate reads the category from the arguments and opens the audio DAO; onViewCreated wires the
 * adapter to responseArrayList and requests page 1. loadMusicList sends an authorized JSON request
 * whose response and error listeners receive this fragment and the page number. The static helpers
 * act on the fragment's shared fields, where the list can hold a null row as the load-more
 * placeholder and a row with imgId -11 as the offline retry row. One file name, built from the
 * title, the category and a hash of the URL, both names each download and detects tracks already
 * on disk.
 */
package unnamed;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Cache;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;
import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CategoryMusicFragment extends BaseFragment2 implements OnLoadMoreListener{

    private int categoryId;
    String categoryName;
    private View layoutEmptyView, layoutErrorView;
    AlertDialog dialog;
    /**
     * Id of the most recent PRDownloader request; its status decides whether downloadAudio may
     * start another.
     */
    int downloadId;
    AudioDao audioDAO;
    /**
     * Shared AudioFileInfo that buildAudioFileInfo refills on each call and addDownloadedItem
     * replaces.
     */
    AudioFileInfo music;
    AudioPreviewDialog bottomDialogPlayDownloadFragment;
    private SwipeRefreshLayout swipeRefresh;
    RecyclerView recyclerCategoryView;
    MusicListAdapter categoryMusicListAdapter;
    /**
     * Backing list handed to the adapter, so every change here must be followed by an adapter
     * notify call.
     */
    ArrayList<MusicList> responseArrayList = new ArrayList<>();
    private ImageView btnBottomTop;
    private ProgressBar exportProgressBar;
    private TextView exportProgressText;
    private int selectOpt;
    private FrameLayout frameLayout;

    /**
     * Empties the list and notifies before reloading, so the adapter never shows old rows; page 1
     * with the refresh flag turns the spinner on.
     */
    public static void refreshMusicList(CategoryMusicFragment fragment) {
        fragment.responseArrayList.clear();
        if (fragment.categoryMusicListAdapter != null) {
            fragment.categoryMusicListAdapter.notifyDataSetChanged();
        }
        fragment.loadMusicList(1, true);
    }

    // Stops the refresh indicator and removes the trailing load-more placeholder.
    public static void hideLoadMoreItem(CategoryMusicFragment fragment) {
        fragment.swipeRefresh.setRefreshing(false);
        // Only a trailing null, the placeholder appended by onLoadMore, is removed; real rows and
        // the -11 retry row stay.
        if (fragment.responseArrayList.size() > 0 && StringUtils.getFromEnd(1, fragment.responseArrayList) == null) {
            try {
                fragment.responseArrayList.remove(fragment.responseArrayList.size() - 1);
                // After the removal the new size equals the old index of that row, e.g. 11 rows
                // become 10 and index 10 is reported removed.
                fragment.categoryMusicListAdapter.notifyItemRemoved(fragment.responseArrayList.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void hideErrorView(CategoryMusicFragment fragment) {
        fragment.layoutErrorView.setVisibility(View.GONE);
    }

    // Returns the items not yet shown and marks those already downloaded.
    public static ArrayList<MusicList> filterNewMusic(CategoryMusicFragment fragment, ArrayList<MusicList> list) {
        ArrayList<MusicList> newList = new ArrayList<>();
        ArrayList<AudioFileInfo> downloadedList = fragment.audioDAO.getAllAudio();
        // On the first page every incoming row is kept and only its downloaded flag is set; rows
        // are not checked for duplicates.
        if (fragment.responseArrayList.size() == 0) {
            newList.clear();
            for (MusicList item : list) {
                if (item != null) {
                    for (AudioFileInfo audio : downloadedList) {
                        // Both sides go through buildFileName with the same category, so a match
                        // means the same title and the same URL hash.
                        if (audio != null && item.getAudioFile() != null && item.getTitle() != null
                                && buildFileName(item.getAudioFile(), item.getTitle(), fragment.categoryName)
                                .equals(buildFileName(audio.getUrl(), audio.getTitle(), fragment.categoryName))) {
                            item.setDownloaded(true);
                        }
                    }
                }
            }
            newList.addAll(list);
        } else if (list != null && list.size() != 0) {
            // On later pages a row is dropped when any shown non-null row has the same imgId, so a
            // page returned twice adds nothing.
            for (MusicList item : list) {
                int imgId = item.getImgId();
                boolean exists = false;
                for (MusicList oldItem : fragment.responseArrayList) {
                    if (oldItem != null && oldItem.getImgId() != null && oldItem.getImgId().intValue() == imgId) {
                        exists = true;
                    }
                }
                if (!exists) {
                    for (AudioFileInfo audio : downloadedList) {
                        if (audio != null && item.getAudioFile() != null && item.getTitle() != null
                                && buildFileName(item.getAudioFile(), item.getTitle(), fragment.categoryName)
                                .equals(buildFileName(audio.getUrl(), audio.getTitle(), fragment.categoryName))) {
                            item.setDownloaded(true);
                        }
                    }
                    newList.add(item);
                }
            }
        }
        return newList;
    }

    /**
     * The empty view appears only when nothing is shown, so a failure on a later page keeps the
     * rows already loaded.
     */
    public static void showEmptyViewIfNeeded(CategoryMusicFragment fragment) {
        if (fragment.responseArrayList == null || fragment.responseArrayList.size() == 0) {
            fragment.layoutEmptyView.setVisibility(View.VISIBLE);
        }
    }

    public static void showErrorViewIfNeeded(CategoryMusicFragment fragment) {
        if (fragment.responseArrayList == null || fragment.responseArrayList.size() == 0) {
            fragment.layoutErrorView.setVisibility(View.VISIBLE);
        }
    }

    public static void dismissDownloadDialog(CategoryMusicFragment fragment) {
        if (fragment.dialog != null) {
            fragment.dialog.dismiss();
        }
    }

    public static AudioFileInfo buildAudioFileInfo(CategoryMusicFragment fragment, MusicList musicItem) {
        // onCreate normally sets music, so the fields below fill the shared instance, which is
        // overwritten on every call. If music is still null, a new object is created first.
        if (fragment.music == null) {
            fragment.music = new AudioFileInfo();
        }
        {
            fragment.music.setTitle(musicItem.getTitle());
            fragment.music.setAlbum_name(musicItem.getTag());
            // The path is the download folder plus the same file name downloadAudio saves under,
            // so data points to where the file lands.
            String path = FileUtils2.getFolderPath(fragment.baseActivity, MarketingVideoMakerApplication.audioDownloadFolder)
                    .concat(File.separator)
                    .concat(buildFileName(musicItem.getAudioFile(), musicItem.getTitle(), fragment.categoryName));
            fragment.music.setData(path);
            fragment.music.setDuration(musicItem.getDuration());
            fragment.music.setUrl(musicItem.getAudioFile());
        }
        return fragment.music;
    }

    public static void updateDownloadProgress(CategoryMusicFragment fragment, int progress) {
        if (fragment.exportProgressBar != null && fragment.exportProgressText != null) {
            fragment.exportProgressBar.setProgress(progress);
            // Zero makes the bar indeterminate; this covers both no bytes yet and a download whose
            // total size is unknown.
            if (progress == 0) {
                fragment.exportProgressBar.setIndeterminate(true);
            } else {
                fragment.exportProgressBar.setIndeterminate(false);
            }
            // The label shows the percent with a "%" suffix, e.g. "45%".
            StringUtils.setTextWithSuffix(progress, "%", fragment.exportProgressText);
        }
    }

    public static String getFileName(CategoryMusicFragment fragment, String url, String audioTitle, String categoryName) {
        return buildFileName(url, audioTitle, categoryName);
    }

    public static void onFileNameCreated(CategoryMusicFragment fragment, String url, String audioTitle, String categoryName) {
    }

    /**
     * Starts a download of one track into the audio folder and shows a dialog with a cancel button
     * and a progress bar.
     */
    public static void downloadAudio(CategoryMusicFragment fragment, MusicList musicItem, int position) {
        String audioUrl = musicItem.getAudioFile();
        String fileName = buildFileName(audioUrl, musicItem.getTitle(), fragment.categoryName);
        String folderPath = FileUtils2.getFolderPath(fragment.baseActivity, MarketingVideoMakerApplication.audioDownloadFolder);
        Double size = musicItem.getSize();
        // The storage check compares available space with the size the server reports for the
        // track.
        if (FileUtils2.getAvailableStorageSize() < size && ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
            Toast.makeText(fragment.baseActivity, fragment.getString(R.string.storage_space_not_available), Toast.LENGTH_LONG).show();
        } else {
            // A tap while the previous download is running or queued does nothing, so only one
            // download runs from this screen.
            if (PRDownloader.getStatus(fragment.downloadId) != Status.RUNNING
                    && PRDownloader.getStatus(fragment.downloadId) != Status.QUEUED) {
                if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
                    try {
                        View view = fragment.getLayoutInflater().inflate(R.layout.obaudiopicker_dialog_download, null);
                        // The views are kept in fields so that updateDownloadProgress can reach
                        // them from the progress callback.
                        fragment.exportProgressBar = view.findViewById(R.id.progressBar);
                        fragment.exportProgressText = view.findViewById(R.id.txtProgress);
                        fragment.exportProgressBar.setIndeterminate(true);
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.baseActivity,
                                android.R.style.Theme_Material_Light_Dialog_Alert);
                        builder.setCancelable(false);
                        builder.setView(view);
                        if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
                            builder.setNegativeButton(fragment.getString(R.string.label_cancel), new DialogClickHandler(fragment, 3));
                        }
                        fragment.dialog = builder.show();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                DownloadRequest request = PRDownloader.download(audioUrl, folderPath, fileName).build();
                request.startOrResumeListener = () -> { };
                request.pauseListener = () -> { };
                request.cancelListener = () -> dismissDownloadDialog(fragment);
                // Percent is current over total bytes, e.g. 2,500,000 of 5,000,000 gives 50;
                // multiplying the long values first keeps precision, and a zero total gives 0.
                request.progressListener = progress -> updateDownloadProgress(fragment, progress.totalBytes > 0 ? (int) (progress.currentBytes * 100L / progress.totalBytes) : 0);
                // The listener gets the folder, the file name, the item and its row, so it can tie
                // the saved file back to its row.
                fragment.downloadId = request.start(new MusicDownloadListener(fragment, folderPath, fileName, musicItem, position));
            }
        }
    }

    /**
     * Example: title "Happy Song" and category "Pop Rock" give "Happy_Song_Pop_Rock_" followed by
     * the URL hash; only spaces are replaced, and title and category must not be null.
     */
    public static String buildFileName(String url, String audioTitle, String categoryName) {
        String fileNameHash = FileUtils2.getFileHash(url);
        String fixedAudioTitle = audioTitle.replace(" ","_");
        String fixedCategoryName = categoryName.replace(" ","_");
        return fixedAudioTitle + "_" + fixedCategoryName + "_" + fileNameHash;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The DAO and the shared music object are created only while the host activity is alive.
        if (ActivityUtils.isActivityAlive(baseActivity)) {
            music=new AudioFileInfo();
            audioDAO = new AudioDao(baseActivity);
        }


        Bundle bundle = getArguments();
        if (bundle != null) {

            // Arguments carry the picker option, the category id used in the query and the
            // category name used for the title and file names.
            selectOpt = bundle.getInt("audio_opt");
            categoryId = bundle.getInt("CATEGORY_ID_PASS");
            categoryName = bundle.getString("CATEGORY_NAME_PASS");
            setToolbarTitle(categoryName);

        }


    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_download_musiclist_category, container, false);
        layoutEmptyView = view.findViewById(R.id.layoutEmptyViewCategory);
        layoutErrorView = view.findViewById(R.id.layoutErrorView);
        swipeRefresh = view.findViewById(R.id.swipeRefresh);
        btnBottomTop = view.findViewById(R.id.btnBottomTop);
        recyclerCategoryView = view.findViewById(R.id.recyclerCategoryMusicList);
        frameLayout =  view.findViewById(R.id.bannerAdView);

        // The banner loads only for users who are not ad-free and only if the layout has a
        // container for it.
        if(!AppPreferences.getInstance().isAdFree() && frameLayout != null){
            AdsManager.getInstance()
                    .loadAdaptiveBannerAd(frameLayout,baseActivity,AdDisplayMode.BOTH);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // PRDownloader.cancelAll stops every download the library has queued, not only this
        // screen's, and the dialog is closed so it cannot outlive the fragment.
        ActivityUtils.release();
        PRDownloader.cancelAll();

        if (dialog != null) {
            if (dialog != null) {
                dialog.dismiss();
            }
        }

    }

    @Override
    public void onLoadMore(int currentPage, Boolean isNetworkCall) {
        // Posting defers the list change until the RecyclerView is not in a scroll or layout pass,
        // where adapter updates are not allowed.
        recyclerCategoryView.post(() -> { responseArrayList.add(null); categoryMusicListAdapter.notifyItemInserted(responseArrayList.size() - 1); });
        if(isNetworkCall) {
            loadMusicList(currentPage, false);
        }else{
            // Offline, the null placeholder is removed and a row with imgId -11 is appended;
            // removeProgressItem strips that row before the next request.
            recyclerCategoryView.post(() -> { hideLoadMoreItem(this); MusicList refreshRow = new MusicList(0); refreshRow.setImgId(-11); responseArrayList.add(refreshRow); categoryMusicListAdapter.notifyItemInserted(responseArrayList.size() - 1); });
        }
    }

    public void onPopularTagLoadMore(int currenttPage, Boolean isNetworkCall) {
        // Do nothing
    }

    @Override public void onResume() {
        super.onResume();
        if (AppPreferences.getInstance().isAdFree()) {
            if (null != frameLayout) {
                frameLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (ActivityUtils.isActivityAlive(baseActivity)) {
            swipeRefresh.setColorSchemeColors(
                    ContextCompat.getColor(baseActivity, R.color.colorStart),
                    ContextCompat.getColor(baseActivity, R.color.colorAccent),
                    ContextCompat.getColor(baseActivity, R.color.colorEnd)
            );

        }
        //Disable swipe to refresh
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(new DispatchHolder(this, 7));


        // Tapping the error view reloads the list from page 1.
        layoutErrorView.setOnClickListener(v -> refreshMusicList(this));
        layoutErrorView.setVisibility(View.GONE);

        responseArrayList.clear();
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(baseActivity, LinearLayoutManager.VERTICAL, false);
        recyclerCategoryView.setLayoutManager(linearLayoutManager);

        categoryMusicListAdapter = new MusicListAdapter(baseActivity, recyclerCategoryView, responseArrayList, categoryName);
        recyclerCategoryView.setAdapter(categoryMusicListAdapter);
        // Both tapping a row and selecting it start the same download.
        categoryMusicListAdapter.itemClickListener = (item, position) -> downloadAudio(this, item, position);
        categoryMusicListAdapter.musicSelectionListener = (item, position) -> downloadAudio(this, item, position);
        // The adapter calls onLoadMore when the user scrolls near the end.
        categoryMusicListAdapter.loadMoreListener = this;
        responseArrayList.clear();
        if (categoryMusicListAdapter != null) {
            categoryMusicListAdapter.notifyDataSetChanged();
        }
        loadMusicList(1, true);

    }

    /**
     * Requests one page of the category; when offline it shows the error view or a message
     * instead.
     */
    public final void loadMusicList(Integer pageNo, Boolean hasRefresh) {
        if (NetworkUtils.isOnline()) {
            // The -11 retry row is cleared first so the new page is appended after real rows.
            removeProgressItem();
            final String apiUrl;


            apiUrl =  ApiUrls.categoryMusicListUrl;
            final String authToken = AppPreferences.getInstance().getAuthToken();
            // Without a token the request is not sent; the spinner is not started, so there is
            // nothing to stop.
            if (authToken == null || authToken.length() == 0) {
                if (ActivityUtils.isActivityAlive(baseActivity) && isAdded()) {
                    final String error = getString(R.string.session_expired);
                    Toast.makeText(baseActivity, error, Toast.LENGTH_LONG).show();
                }
                return;
            }

            CatalogQuery2 catalogQuery2= new CatalogQuery2();
            catalogQuery2.setPage(pageNo);
            catalogQuery2.setCatalogId(categoryId);
            // Each page asks for 10 items; the flag below asks the server side for caching,
            // defaulting to on.
            catalogQuery2.setItemCount(10);

            if(AppPreferences.getInstance() != null) {
                catalogQuery2.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
            }else{
                catalogQuery2.setIsCacheEnable(1);
            }

            final Gson gson = new Gson();
            final String musicListRequestJson = gson.toJson(catalogQuery2, CatalogQuery2.class);
            // The spinner shows on an explicit refresh or on the first load into an empty list.
            if(hasRefresh || (pageNo == 1 && responseArrayList.size() == 0)) {
                swipeRefresh.setRefreshing(true);
            }

            categoryMusicListAdapter.isLoading = false;
            final Map<String, String> params = new HashMap<>();
            params.put("Authorization", "Bearer " + authToken);
            final ApiRequest<MusicResponse2>
                    movieListApiRequest
                    = new ApiRequest<>(
                    apiUrl,
                    musicListRequestJson,
                    MusicResponse2.class,
                    params,
                    new MusicResponseListener(this,pageNo),
                    new FragmentErrorListener(this,pageNo,hasRefresh)
            );

            if (ActivityUtils.isActivityAlive(baseActivity) && isAdded()) {
                movieListApiRequest.addParam("AUDIO_PICKER", apiUrl);
                movieListApiRequest.addParam("REQUEST_JSON", musicListRequestJson);
                movieListApiRequest.setShouldCache(true);
                // With caching on, a stored response may answer the request; otherwise the stored
                // entry for this key is soft-expired so Volley fetches again.
                if (AppPreferences.getInstance().isCacheEnabled()) {
                    movieListApiRequest.useCachedResponse();
                } else {
                    final Cache cache = TaggedHolder.getInstance(baseActivity.getApplicationContext())
                            .getRequestQueue().getCache();
                    cache.invalidate(movieListApiRequest.getCacheKey(), false);
                }

                // Volley reads these arguments as initial timeout in milliseconds, maximum retries
                // and backoff multiplier, so retryCount sets the timeout, with one retry and a
                // constant timeout.
                movieListApiRequest.setRetryPolicy(
                        new DefaultRetryPolicy(
                                ApiUrls.retryCount,
                                1,
                                1
                        )
                );
                TaggedHolder.getInstance(baseActivity).addRequest(movieListApiRequest);
            }
        } else if (null != recyclerCategoryView && null != layoutErrorView) {
            if(responseArrayList == null || responseArrayList.size() == 0) {
                layoutErrorView.setVisibility(View.VISIBLE);
            }

            if(FileUtils2.isOffline(baseActivity)) {
                final String error = getString(R.string.obaudiopicker_err_no_internet);
                final String errorTitle = getString(R.string.error);
                showErrorMessage(error, errorTitle);
            }

        }
    }
    /**
     * Removes the -11 retry row when it is last, or second to last behind the load-more
     * placeholder; errors are printed and otherwise ignored.
     */
    public final void removeProgressItem() {
        try {
            if(responseArrayList.size() > 0){
                if(responseArrayList.get(responseArrayList.size() - 1)!=null && responseArrayList.get(responseArrayList.size() - 1).getImgId()!=null) {
                    if (responseArrayList.get(responseArrayList.size() - 1).getImgId() == -11) {
                        responseArrayList.remove(responseArrayList.size() - 1);
                        categoryMusicListAdapter.notifyItemRemoved(responseArrayList.size());
                        return;
                    }
                }
            }
            if(responseArrayList.size() > 1) {
                if (responseArrayList.get(responseArrayList.size() - 2) != null && responseArrayList.get(responseArrayList.size() - 2).getImgId() != null) {
                    if (responseArrayList.get(responseArrayList.size() - 2).getImgId() == -11) {
                        // Example: rows [a, b, retry, null] become [a, b, null] and index 2 (size
                        // minus 1) is reported removed.
                        responseArrayList.remove(responseArrayList.size() - 2);
                        categoryMusicListAdapter.notifyItemRemoved(responseArrayList.size() - 1);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public final void showErrorMessage(final String error, final String errorTitle) {
        if (ActivityUtils.isActivityAlive(baseActivity) && isAdded()) {
            // Nothing is shown when either text is empty or when the fragment is no longer
            // attached.
            if (error != null && !error.isEmpty() && errorTitle != null && !errorTitle.isEmpty()) {
                ActivityUtils.showMessage(baseActivity, error, errorTitle);
            }
        }
    }

    // ---- the track-sheet callbacks of DownloadCallbackHolder (other version) ----
    /** A track already on the device: it becomes this screen's music file. */
    public final void addDownloadedItem(String path, String title, String duration) {
        // A new object replaces the shared one, so results handed out earlier by
        // buildAudioFileInfo are not changed by later fills; url and album stay unset here.
        music = new AudioFileInfo();
        music.setData(path);
        music.setTitle(title);
        music.setDuration(duration);
    }

    /** A track not downloaded yet: it is downloaded (position = the row). */
    public final void handleNotDownloaded(MusicList item, int position) {
        // The row position is passed through to the download listener.
        downloadAudio(this, item, position);
    }
}
