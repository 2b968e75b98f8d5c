package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.ui.activity.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Lists one category's music page by page, flags tracks already on disk, and on selection acts
 * according to selectOpt. It listens to the adapter for more pages and to the preview player it
 * registers itself on.
 */
public class CategoryMusicFragment2 extends BaseFragment implements OnLoadMoreListener, Player.Listener {
    
    int downloadId;
    String categoryName;
    ArrayList<AudioItem> responseArrayList = new ArrayList<>();
    RecyclerView recyclerCategoryView;
    CategoryMusicListAdapter obCategoryMusicListAdapter;
    Snackbar snackbar;
    int selectOpt;
    BottomDialogPlayDownloadFragment obBottomDialogPlayDownloadFragment;
    private TextView txtProgressIndicator;
    private View layoutEmptyView, layoutErrorView;
    private int categoryId;
    private LinearLayout layoutNativeView;
    boolean isClick = true;
    CustomDialog dialog;
    private ProgressBar exportProgressBar;
    private TextView exportProgressText;
    private PlayerView musicPlayerView;
    SimpleExoPlayer musicPlayer;
    AudioDao audioDAO;
    AudioFileInfo music;

    /**
     * The name a track is saved and matched under. With a non-empty trim title, spaces become
     * underscores and title and category prefix the base name. For example, "Happy Song", "Pop"
     * and "a.mp3" give "Happy_Song_Pop_a.mp3". Title and category must be non-null in that branch.
     */
    public static String buildFileName(String sourceUrl,
                                       String title,
                                       String categoryName) {
        String baseName = PermissionUtils.extractFileName(sourceUrl);

        if (AudioPickerConfig.getInstance().getTrimTitle() != null
                && !AudioPickerConfig.getInstance().getTrimTitle().isEmpty()) {
            return title.replace(" ", "_")
                    + "_"
                    + categoryName.replace(" ", "_")
                    + "_"
                    + baseName;
        }

        // Without a trim title only the URL's base name is used, so tracks sharing a base name map
        // to the same file.
        return baseName;
    }

    public static void reloadList(CategoryMusicFragment2 fragment) {
        // Clears and notifies before loading, so the adapter never binds positions that no longer
        // exist.
        fragment.responseArrayList.clear();
        CategoryMusicListAdapter obCategoryMusicListAdapter = fragment.obCategoryMusicListAdapter;
        if (obCategoryMusicListAdapter != null) {
            obCategoryMusicListAdapter.notifyDataSetChanged();
        }
        fragment.loadPage(1, Boolean.TRUE);
    }

    public static void showErrorViewIfEmpty(CategoryMusicFragment2 fragment) {
        ArrayList<AudioItem> responseArrayList = fragment.responseArrayList;
        if (responseArrayList == null || responseArrayList.size() == 0) {
            View layoutErrorView = fragment.layoutErrorView;
            if (layoutErrorView != null) {
                layoutErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void hideProgressIndicator(CategoryMusicFragment2 fragment) {
        View txtProgressIndicator = fragment.txtProgressIndicator;
        if (txtProgressIndicator != null) {
            txtProgressIndicator.setVisibility(View.GONE);
        }
    }

    public static void removeLoadingItem(CategoryMusicFragment2 fragment) {
        // The trailing null entry is a placeholder row. notifyItemRemoved gets the size after
        // removal, which is the index just removed.
        if (fragment.responseArrayList.size() > 0 && AudioApp.getItemFromEnd(1, fragment.responseArrayList) == null) {
            try {
                ArrayList<AudioItem> responseArrayList = fragment.responseArrayList;
                responseArrayList.remove(responseArrayList.size() - 1);
                fragment.obCategoryMusicListAdapter.notifyItemRemoved(fragment.responseArrayList.size());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public static void hideErrorView(CategoryMusicFragment2 fragment) {
        View layoutErrorView = fragment.layoutErrorView;
        if (layoutErrorView != null) {
            layoutErrorView.setVisibility(View.GONE);
        }
    }

    // Flags items whose file was already downloaded and returns the items not yet in the list.
    public static ArrayList<AudioItem> markDownloadedItems(CategoryMusicFragment2 fragment, ArrayList<AudioItem> list) {
        ArrayList<AudioItem> newItems = new ArrayList<>();
        ArrayList<AudioFileInfo> downloadedList = fragment.audioDAO.getDownloadedMusicList();
        // First page: every item is kept, nulls included, and no duplicate check is made. The list
        // must be non-null here.
        if (fragment.responseArrayList.size() == 0) {
            newItems.clear();
            for (AudioItem item : list) {
                if (item != null) {
                    for (AudioFileInfo downloaded : downloadedList) {
                        if (downloaded != null && item.getAudioFile() != null && item.getTitle() != null
                                && buildFileName(item.getAudioFile(), item.getTitle(), fragment.categoryName)
                                .equals(buildFileName(downloaded.getUrl(), downloaded.getTitle(), fragment.categoryName))) {
                            item.setDownloaded(true);
                            break;
                        }
                    }
                }
            }
            newItems.addAll(list);
        } else if (list != null && list.size() != 0) {
            for (AudioItem item : list) {
                int imgId = item.getImgId();
                boolean exists = false;
                for (AudioItem existing : fragment.responseArrayList) {
                    if (existing != null && existing.getImgId() != null && existing.getImgId().intValue() == imgId) {
                        exists = true;
                    }
                }
                if (!exists) {
                    // Both names are built with the current category, so a download matches only
                    // if its URL and title yield the same file name.
                    for (AudioFileInfo downloaded : downloadedList) {
                        if (downloaded != null && item.getAudioFile() != null && item.getTitle() != null
                                && buildFileName(item.getAudioFile(), item.getTitle(), fragment.categoryName)
                                .equals(buildFileName(downloaded.getUrl(), downloaded.getTitle(), fragment.categoryName))) {
                            item.setDownloaded(true);
                            break;
                        }
                    }
                    newItems.add(item);
                }
            }
        }
        return newItems;
    }

    public static void showEmptyViewIfEmpty(CategoryMusicFragment2 fragment) {
        ArrayList<AudioItem> responseArrayList = fragment.responseArrayList;
        if (responseArrayList == null || responseArrayList.size() == 0) {
            View layoutEmptyView = fragment.layoutEmptyView;
            if (layoutEmptyView != null) {
                layoutEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void dismissDialog(CategoryMusicFragment2 fragment) {
        ProgressDialog2 progressDialog = fragment.dialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static AudioFileInfo buildMusic(CategoryMusicFragment2 fragment, AudioItem audioItem) {
        // One AudioFileInfo is shared and overwritten on each call, so a caller holding an earlier
        // result sees it change.
        AudioFileInfo music = fragment.music;
        if (music == null) {
            fragment.music = new AudioFileInfo();
        } else {
            music.setTitle(audioItem.getTitle());
            fragment.music.setAlbum_name(audioItem.getTag());
            // Path is the download directory, a separator, then buildFileName: the same file that
            // downloadAudio writes.
            String path = AudioPickerConfig.getInstance().musicDownloadPath.concat(File.separator)
                    .concat(buildFileName(audioItem.getAudioFile(), audioItem.getTitle(), fragment.categoryName));
            fragment.music.setData(path);
            fragment.music.setDuration(audioItem.getDuration());
            fragment.music.setUrl(audioItem.getAudioFile());
        }
        return fragment.music;
    }

    public static void updateDownloadProgress(CategoryMusicFragment2 fragment, int progress) {
        ProgressBar exportProgressBar = fragment.exportProgressBar;
        if (exportProgressBar != null && fragment.exportProgressText != null) {
            exportProgressBar.setProgress(progress);
            // At 0 nothing has been measured yet, so the bar spins instead of showing an empty
            // fill.
            if (progress == 0) {
                fragment.exportProgressBar.setIndeterminate(true);
            } else {
                fragment.exportProgressBar.setIndeterminate(false);
            }
            TextHelper.setTextWithSuffix(progress, "%", fragment.exportProgressText);
        }
    }

    public static void showPermissionSettingsDialog(CategoryMusicFragment2 fragment, int requestCode) {
        // getString throws on a fragment that is not attached, hence the isAdded check.
        if (PermissionUtils.hasPermission(fragment.baseActivity) && fragment.isAdded()) {
            PermissionDialogFragment dialogFragment = PermissionDialogFragment.newInstance(
                    fragment.getString(R.string.obaudiopicker_need_permission),
                    fragment.getString(R.string.obaudiopicker_permission_msg),
                    fragment.getString(R.string.obaudiopicker_go_to_setting),
                    fragment.getString(R.string.obaudiopicker_cancel));
            dialogFragment.listener = new SettingsDialogListener(requestCode, 7, fragment);
            Dialog dialog = dialogFragment.createDialog(fragment.baseActivity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public static void openAppSettings(CategoryMusicFragment2 fragment, int requestCode) {
        if (PermissionUtils.hasPermission(fragment.baseActivity) && fragment.isAdded()) {
            // Opens this app's details page in system settings; the outcome returns to
            // onActivityResult under requestCode.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", fragment.baseActivity.getPackageName(), null));
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The fragment argument is not used.
     */
    public static String fileNameFor(CategoryMusicFragment2 fragment, String sourceUrl, String title, String categoryName) {
        return buildFileName(sourceUrl, title, categoryName);
    }

    /**
     * selectOpt 1 returns result 1111 and closes the activity. 2 opens a preview dialog. 3 and 4
     * open BaseFragmentActivity with screen codes 12 and 11, each using its own extra keys. Any
     * other value does nothing.
     */
    public static void onAudioSelected(CategoryMusicFragment2 fragment, String fileUri, String fileTitle, String fileTime) {
        int selectOpt = fragment.selectOpt;
        if (selectOpt == 1) {
            fragment.baseActivity.setResult(1111);
            fragment.baseActivity.finish();
        } else if (selectOpt == 2) {
            Dialog dialog = fragment.dialog;
            // Only one preview dialog at a time; a tap while one is showing is ignored.
            if (dialog == null || !dialog.isShowing()) {
                View view = LayoutInflater.from(fragment.baseActivity).inflate(R.layout.merge_dialog, null);
                LinearLayout mergePlay = view.findViewById(R.id.merge_play);
                TextView btnAdd = view.findViewById(R.id.btnAdd);
                fragment.musicPlayerView = new PlayerView(fragment.baseActivity);
                fragment.musicPlayerView = view.findViewById(R.id.player_view);
                SimpleExoPlayer musicPlayer = fragment.musicPlayer;
                // The previous player is released before being replaced, otherwise its decoder and
                // audio resources stay held.
                if (musicPlayer != null) {
                    musicPlayer.release();
                }
                fragment.musicPlayer = new SimpleExoPlayer.Builder(fragment.baseActivity).build();
                fragment.musicPlayer.addListener(fragment);
                // REPEAT_MODE_ALL loops the preview until the dialog closes it.
                fragment.musicPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                fragment.musicPlayerView.setPlayer(fragment.musicPlayer);
                TextView titleView = view.findViewById(R.id.list_dialog_title);
                try {
                    titleView.setText(fileTitle);
                    titleView.setSelected(true);
                } catch (Exception e) {
                    // Falls back to a fixed title if setting the given one throws.
                    titleView.setText(fragment.getString(R.string.unknown_title));
                    titleView.setSelected(true);
                }
                fragment.isClick = true;
                Uri uri = Uri.parse(fileUri);
                if (fragment.baseActivity != null) {
                    if (fragment.musicPlayer != null) {
                        fragment.musicPlayer.clearMediaItems();
                        MediaItem item = new MediaItem.Builder().setUri(uri).build();
                        fragment.musicPlayer.setMediaItem(item);
                        fragment.musicPlayer.prepare();
                    }
                }
                view.findViewById(R.id.btnCancel).setOnClickListener(new PlayerDialogClickListener(fragment, 2));
                mergePlay.setOnClickListener(new PlayerDialogClickListener(fragment, 0));
                btnAdd.setOnClickListener(new AddMusicClickListener(fragment, fileTitle, fileTime, fileUri, 0));
                DialogBuilder builder = new DialogBuilder(fragment.baseActivity, R.style.CustomAlertDialogStyle);
                builder.setView(view);
                // Neither back nor an outside touch closes the dialog; only its own buttons do.
                builder.setCancelable(false);
                fragment.dialog = builder.create();
                fragment.dialog.setCanceledOnTouchOutside(false);
                fragment.dialog.show();
            }
        } else if (selectOpt == 3) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(fragment.baseActivity, BaseFragmentActivity.class);
            bundle.putInt("audio_opt", fragment.selectOpt);
            bundle.putString("FILE_TITLE", fileTitle);
            bundle.putString("FILE_URI", fileUri);
            bundle.putString("FILE_TIME", fileTime);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 12);
            intent.putExtra("bundle", bundle);
            fragment.startActivity(intent);
        } else if (selectOpt == 4) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(fragment.baseActivity, BaseFragmentActivity.class);
            bundle.putString("SONG_TITLE", fileTitle);
            bundle.putString("SONG_URL", fileUri);
            bundle.putString("SONG_TIME", fileTime);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 11);
            intent.putExtra("bundle", bundle);
            fragment.startActivity(intent);
        }
    }

    public static void downloadAudio(CategoryMusicFragment2 fragment, AudioItem audioItem) {
        String audioFile = audioItem.getAudioFile();
        String fileName = buildFileName(audioFile, audioItem.getTitle(), fragment.categoryName);
        String downloadPath = AudioPickerConfig.getInstance().musicDownloadPath;
        Double size = audioItem.getSize();
        // getSize must be non-null, as it is unboxed for the comparison.
        if (PermissionUtils.getFreeStorageSpace() < size && PermissionUtils.hasPermission(fragment.baseActivity)) {
            Toast.makeText(fragment.baseActivity, fragment.getString(R.string.obaudiopicker_err_no_enough_space), Toast.LENGTH_LONG).show();
        } else {
            // Only one download at a time: a new one starts only if the last stored id is neither
            // running nor queued. Otherwise the tap is ignored.
            if (Downloader.getStatus(fragment.downloadId) != DownloadStatus.RUNNING
                    && Downloader.getStatus(fragment.downloadId) != DownloadStatus.QUEUED) {
                // The progress dialog needs a live activity; the download below starts even when
                // the dialog could not be shown.
                if (ActivityUtils.isActivityAlive(fragment.baseActivity)) {
                    try {
                        View view = fragment.getLayoutInflater().inflate(R.layout.obaudiopicker_dialog_download, null);
                        fragment.exportProgressBar = view.findViewById(R.id.progressBar);
                        fragment.exportProgressText = view.findViewById(R.id.txtProgress);
                        DialogBuilder builder = new DialogBuilder(fragment.baseActivity, R.style.CustomAlertDialogStyle);
                        builder.setCancelable(false);
                        builder.setView(view);
                        builder.setNegativeButton(fragment.getString(R.string.cancel), new DialogCancelListener(fragment, 5));
                        fragment.dialog = builder.show();
                        // -2 is the negative button
                        fragment.dialog.getButton(-2).setTextColor(Color.parseColor("#99000000"));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // Writes to downloadPath/fileName, the same name markDownloadedItems and
                // buildMusic compute.
                DownloadRequest request = Downloader.download(audioFile, downloadPath, fileName).build();
                request.startOrResumeListener = new MultiCallback(10);
                request.pauseListener = new MultiCallback(9);
                request.progressListener = new ProgressCallback(fragment, 11);
                request.cancelListener = new CancelCallback(fragment, 10);
                // The id is kept so the running/queued check above can see this download.
                fragment.downloadId = request.start(new PrefsManager(fragment, downloadPath, fileName, audioItem, 2));
            }
        }
    }

    public static void requestStoragePermission(CategoryMusicFragment2 fragment, AudioItem audioItem) {
        if (PermissionUtils.hasPermission(fragment.baseActivity) && fragment.isAdded()) {
            ArrayList<String> permissions = ListUtils.arrayListOf("android.permission.READ_EXTERNAL_STORAGE");
            // Write access is requested only below API 29; from 29 on, read access alone is asked
            // for.
            if (Build.VERSION.SDK_INT < 29) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // onSameThread makes Dexter deliver results on the calling thread.
            Dexter.withContext(fragment.baseActivity).withPermissions(permissions)
                    .withListener(new StoragePermissionListener(1, fragment, audioItem))
                    .withErrorListener(new MultiCallback(11)).onSameThread().check();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // music and audioDAO exist only when this check passes at creation; markDownloadedItems
        // and buildMusic read them.
        if (PermissionUtils.hasPermission(baseActivity)){
            music = new AudioFileInfo();
          audioDAO = new AudioDao(baseActivity);
        }
        Bundle args = getArguments();
        // Without arguments, categoryId and selectOpt stay 0 and categoryName stays null, so
        // onAudioSelected does nothing.
        if (args != null) {
            categoryId = args.getInt("CATEGORY_ID_PASS");
            categoryName = args.getString("CATEGORY_NAME_PASS");
            selectOpt = args.getInt("audio_opt");
            hideToolbar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.obaudiopicker_layout_download_musiclist_category, container, false);
        layoutEmptyView = view.findViewById(R.id.layoutEmptyViewCategory);
        layoutErrorView = view.findViewById(R.id.layoutErrorView);
        recyclerCategoryView = view.findViewById(R.id.recyclerCategoryMusicList);
        txtProgressIndicator = view.findViewById(R.id.txtProgressIndicator);

        return view;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels every Downloader transfer, not only the ones this fragment started.
        Downloader.cancelAll();

        // Dismissed so the dialog does not outlive the window it belongs to.
        if (this.dialog != null) {
            ProgressDialog2 progressDialog = this.dialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        // Dropping view references lets the destroyed views be collected.
        if (this.layoutEmptyView != null) {
            this.layoutEmptyView = null;
        }

        if (this.layoutErrorView != null) {
            this.layoutErrorView = null;
        }

        if (this.recyclerCategoryView != null) {
            this.recyclerCategoryView = null;
        }


        if (this.layoutNativeView != null) {
            this.layoutNativeView = null;
        }

        if (this.exportProgressBar != null) {
            this.exportProgressBar = null;
        }

        if (this.exportProgressText != null) {
            this.exportProgressText = null;
        }

        if (this.txtProgressIndicator != null) {
            this.txtProgressIndicator = null;
        }
    }


    /**
     * Called by the adapter for further pages.
     */
    @Override
    public void onLoadMore(final int page, final Boolean isRefresh) {

        if (recyclerCategoryView != null) {

            // List changes are posted so they run after the current layout or scroll pass.
            // RecyclerView rejects adapter updates during those passes.
            recyclerCategoryView.post(new ListUpdateRunnable(this, 0));


            if (isRefresh) {
                // A refresh reloads the given page without the full-screen indicator.
                loadPage(page, false);
            } else {

                recyclerCategoryView.post(new ListUpdateRunnable(this, 1));
            }
        }

    }

    public void onPopularTagLoadMore(final int page, final Boolean isRefresh) {

    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops preview playback while the fragment is not in front.
        if (this.musicPlayer != null) {
            SimpleExoPlayer musicPlayer = this.musicPlayer;
            if (musicPlayer != null) {
                musicPlayer.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        try {
            // For premium users layoutNativeView is hidden on each resume; errors are only logged.
            if (AppPreferences.getInstance().isPremium()) {
                if (this.layoutNativeView != null) {
                    this.layoutNativeView.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        layoutErrorView.setOnClickListener(new PlayerDialogClickListener(this, 1));


        super.onViewCreated(view, savedInstanceState);

        if (layoutErrorView != null) {
            layoutErrorView.setVisibility(View.GONE);
        }
        if (recyclerCategoryView != null) {

            // The adapter keeps this same list instance, so responseArrayList must be changed in
            // place and never reassigned.
            responseArrayList.clear();
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false);
            recyclerCategoryView.setLayoutManager(manager);

            obCategoryMusicListAdapter = new CategoryMusicListAdapter(baseActivity, recyclerCategoryView, responseArrayList, categoryName);
            recyclerCategoryView.setAdapter(obCategoryMusicListAdapter);

            /*listener items*/
            obCategoryMusicListAdapter.itemClickListener = new CategoryItemClickListener(this, 0);
            obCategoryMusicListAdapter.musicSelectionListener = new MusicSelectionHandler(this, 11);
            obCategoryMusicListAdapter.loadMoreListener = this;
        }

        // Starts from an empty, notified list, then loads page 1 with the progress indicator.
        responseArrayList.clear();
        if (obCategoryMusicListAdapter != null) {
            obCategoryMusicListAdapter.notifyDataSetChanged();
        }

        loadPage(1, true);

    }

    /**
     * With no stored token the config request is sent instead of the music list, and page and
     * loading are not used. Offline, only the error view and a snackbar are shown.
     */
    public final void loadPage(Integer page, Boolean loading) {
        if (ActivityUtils2.isNetworkAvailable()) {
            // Drops a leftover placeholder row before a new request adds results.
            removeProgressItem();

            String token = AppPreferences.getInstance().getToken();
            if (token == null || token.length() == 0) {
                String requestURL = ApiUrls.configUrl;
                GsonRequest myRequest = new GsonRequest<>(requestURL,
                        "{}",
                        ApiResponse.class, null, new ConfigResponseListener(this), new ConfigErrorListener(this));

                if (ActivityUtils.isActivityAlive(baseActivity) && isAdded()) {
                    if (AudioApp.setShouldCacheAndCheck(myRequest, false)) {
                        myRequest.useCache();
                    } else {
                        AnalyticsTracker.getInstance(baseActivity.getApplicationContext()).getRequestQueue().getCache()
                                .invalidate(myRequest.getCacheKey(), false);
                    }

                    myRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.requestTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AnalyticsTracker.getInstance(baseActivity).addRequest(myRequest);
                }
            } else {
                String requestURL = ApiUrls.musicListUrl;
                CatalogQuery musicListRequest = new CatalogQuery();

                musicListRequest.setPage(page);
                musicListRequest.setCatalogId(categoryId);
                // Pages hold 10 items.
                musicListRequest.setItemCount(10);

                if (AppPreferences.getInstance() != null) {
                    musicListRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
                } else {
                    // Caching defaults to on when no preferences instance exists.
                    musicListRequest.setIsCacheEnable(1);
                }
                String responseJson = new Gson().toJson(musicListRequest, CatalogQuery.class);
                // The indicator shows for an explicit loading call or for a first page on an empty
                // list.
                if (loading || (page == 1 && responseArrayList.size() == 0)) {
                    if (txtProgressIndicator != null) {
                        txtProgressIndicator.setVisibility(View.VISIBLE);
                    }
                }
                obCategoryMusicListAdapter.isLoading = false;

                HashMap<String, String> headers = new HashMap<>();
                // The music list request needs the stored token as a bearer credential.
                headers.put("Authorization", "Bearer " + token);
                GsonRequest myRequest = new GsonRequest<>(requestURL,
                        responseJson,
                        MusicResponse2.class, headers, new MusicListResponseListener(this, page),
                        new MusicListErrorListener(this, page, loading));

                if (PermissionUtils.hasPermission(baseActivity) && isAdded()) {
                    myRequest.addParam("api_name", requestURL);
                    myRequest.addParam("request_json", responseJson);
                    myRequest.setShouldCache(true);

                    if (AppPreferences.getInstance().isCacheEnabled()) {
                        myRequest.useCache();
                    } else {
                        // Passing false to invalidate keeps the cached entry usable while Volley
                        // fetches a fresh copy.
                        AnalyticsTracker.getInstance(baseActivity.getApplicationContext()).getRequestQueue().getCache()
                                .invalidate(myRequest.getCacheKey(), false);
                    }
                    // Per-attempt timeout of 60000 ms, that is 60 seconds, with Volley's default
                    // retry count and backoff.
                    myRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    AnalyticsTracker.getInstance(baseActivity).addRequest(myRequest);
                }

            }

        } else {
            if (recyclerCategoryView != null && layoutErrorView != null) {
                // The error view appears only when nothing is listed; an already filled list stays
                // visible under the snackbar.
                if (responseArrayList == null || responseArrayList.size() == 0) {
                    if (layoutErrorView != null) {
                        layoutErrorView.setVisibility(View.VISIBLE);
                    }
                }

                if (PermissionUtils.hasPermission(baseActivity)) {
                    showSnackbar(getString(R.string.obaudiopicker_err_no_internet));
                }
            }
        }
    }


    // Removes the loading placeholder (image id -11) from the end of the list.
    public final void removeProgressItem() {

        try {
            if (responseArrayList.size() > 0) {
                if (responseArrayList.get(responseArrayList.size() - 1) != null && responseArrayList.get(responseArrayList.size() - 1).getImgId() != null && responseArrayList.get(responseArrayList.size() - 1).getImgId() == -11) {
                    responseArrayList.remove(responseArrayList.size() - 1);
                    obCategoryMusicListAdapter.notifyItemRemoved(responseArrayList.size());
                } else if (responseArrayList.size() > 1) {
                    if (responseArrayList.get(responseArrayList.size() - 2) != null && responseArrayList.get(responseArrayList.size() - 2).getImgId() != null && responseArrayList.get(responseArrayList.size() - 2).getImgId() == -11) {
                        responseArrayList.remove(responseArrayList.size() - 2);
                        obCategoryMusicListAdapter.notifyItemRemoved(responseArrayList.size());
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public final void showSnackbar(String msg) {
        try {
            // Null or empty messages are skipped; failures are only logged.
            if (msg != null && !msg.isEmpty()) {
                if (recyclerCategoryView != null) {
                    if (PermissionUtils.hasPermission(baseActivity)) {
                        ActivityUtils.showSnackbar(baseActivity, recyclerCategoryView, msg);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
