/*
 * Shows one category's music tracks as a paged list fetched from a network API, and lets the user
 * download a track and hand it on. onViewCreated builds the adapter over responseArrayList and
 * calls loadPage. loadPage posts either a config request, when no token is stored, or a
 * bearer-authenticated page request. A tap on a row runs requestStoragePermission, then
 * downloadAudio, then onAudioSelected, which acts on selectOpt. responseArrayList is the adapter's
 * own backing list, so each change must be followed by a notify call; a null entry is the loading
 * row and an entry with image id -11 is the refresh row.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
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
import androidx.appcompat.app.AlertDialog;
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
import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.activity.BaseFragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryMusicFragment2 extends BaseFragment implements OnLoadMoreListener, Player.Listener {
    
    /**
     * Id returned by PRDownloader's start call. It is read to skip a new download while this one
     * is running or queued, and to cancel it. It stays 0 until the first download starts.
     */
    int downloadId;
    String categoryName;
    /**
     * The same list instance is handed to MusicListAdapter, so every add or remove here must be
     * matched by a notify call on the adapter.
     */
    public ArrayList<MusicList> responseArrayList = new ArrayList<>();
    RecyclerView recyclerCategoryView;
    MusicListAdapter obCategoryMusicListAdapter;
    Snackbar snackbar;
    /**
     * Read from the "audio_opt" argument. It picks the branch of onAudioSelected (1 to 4). When
     * the argument is absent, Bundle.getInt gives 0, and no branch runs.
     */
    int selectOpt;
    MusicPreviewDialog obBottomDialogPlayDownloadFragment;
    private TextView txtProgressIndicator;
    private View layoutEmptyView, layoutErrorView;
    public int categoryId;
    private LinearLayout layoutNativeView;
    boolean isClick = true;
    /**
     * Holds whichever dialog was created last: the download progress dialog or the merge preview
     * dialog. dismissDialog and onDestroy close it through this one field.
     */
    AlertDialog dialog;
    private ProgressBar exportProgressBar;
    private TextView exportProgressText;
    private PlayerView musicPlayerView;
    SimpleExoPlayer musicPlayer;
    AudioDao audioDAO;
    /**
     * A single AudioFileInfo that buildMusic fills in again for each finished download.
     */
    AudioFileInfo music;

    /**
     * Gives the name a track is saved under, and the key used to match list items with downloaded
     * entries. With a non-empty trim title set, the title "My Song" in category "Pop" with the URL
     * base name "a.mp3" becomes "My_Song_Pop_a.mp3"; otherwise it is just "a.mp3". On that branch,
     * title and categoryName must be non-null because replace is called on them.
     */
    public static String buildFileName(String sourceUrl,
                                       String title,
                                       String categoryName) {
        String baseName = FileUtils2.getFileName(sourceUrl);

        if (AudioPickerConfig.getInstance().getTrimTitle() != null
                && !AudioPickerConfig.getInstance().getTrimTitle().isEmpty()) {
            return title.replace(" ", "_")
                    + "_"
                    + categoryName.replace(" ", "_")
                    + "_"
                    + baseName;
        }

        return baseName;
    }

    /**
     * Empties the list, refreshes the adapter if it exists, and requests page 1 with the progress
     * indicator shown.
     */
    public static void reloadList(CategoryMusicFragment2 fragment) {
        fragment.responseArrayList.clear();
        MusicListAdapter obCategoryMusicListAdapter = fragment.obCategoryMusicListAdapter;
        if (obCategoryMusicListAdapter != null) {
            obCategoryMusicListAdapter.notifyDataSetChanged();
        }
        fragment.loadPage(1, Boolean.TRUE);
    }

    /**
     * The error view appears only when no rows are loaded at all, so a failure on a later page
     * leaves the loaded rows in place.
     */
    public static void showErrorViewIfEmpty(CategoryMusicFragment2 fragment) {
        ArrayList<MusicList> responseArrayList = fragment.responseArrayList;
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

    /**
     * Drops the trailing null loading row. The size check comes first, so StringUtils.getFromEnd
     * is never called on an empty list.
     */
    public static void removeLoadingItem(CategoryMusicFragment2 fragment) {
        if (fragment.responseArrayList.size() > 0 && StringUtils.getFromEnd(1, fragment.responseArrayList) == null) {
            try {
                ArrayList<MusicList> responseArrayList = fragment.responseArrayList;
                responseArrayList.remove(responseArrayList.size() - 1);
                // After the removal the new size equals the old index of the last row, which is
                // the position to report as removed.
                fragment.obCategoryMusicListAdapter.notifyItemRemoved(fragment.responseArrayList.size());
            } catch (Throwable e) {
                // Any failure during the removal is printed and swallowed, and the list is left as
                // it was at that point.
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
    public static ArrayList<MusicList> markDownloadedItems(CategoryMusicFragment2 fragment, ArrayList<MusicList> list) {
        // On the first page (empty list) every incoming item is returned, nulls included. On later
        // pages, items whose image id already appears in the list are dropped. For example, with
        // ids 5 and 6 loaded and 6 and 7 incoming, only 7 is returned. Each returned non-null item
        // is flagged when its built file name equals that of a downloaded entry.
        ArrayList<MusicList> newItems = new ArrayList<>();
        // The downloaded entries are read once per call and compared by file name, not by URL
        // alone.
        ArrayList<AudioFileInfo> downloadedList = fragment.audioDAO.getDownloadedMusicList();
        if (fragment.responseArrayList.size() == 0) {
            newItems.clear();
            for (MusicList item : list) {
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
            // The items were flagged in place, so the flags travel with them into the result.
            newItems.addAll(list);
        } else if (list != null && list.size() != 0) {
            for (MusicList item : list) {
                int imgId = item.getImgId();
                boolean exists = false;
                for (MusicList existing : fragment.responseArrayList) {
                    if (existing != null && existing.getImgId() != null && existing.getImgId().intValue() == imgId) {
                        exists = true;
                    }
                }
                if (!exists) {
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

    /**
     * Same rule as the error view: the empty view shows only when there are no rows.
     */
    public static void showEmptyViewIfEmpty(CategoryMusicFragment2 fragment) {
        ArrayList<MusicList> responseArrayList = fragment.responseArrayList;
        if (responseArrayList == null || responseArrayList.size() == 0) {
            View layoutEmptyView = fragment.layoutEmptyView;
            if (layoutEmptyView != null) {
                layoutEmptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    public static void dismissDialog(CategoryMusicFragment2 fragment) {
        AlertDialog progressDialog = fragment.dialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * When music is still null, this only creates a blank object and returns it unfilled.
     * Otherwise it overwrites the shared object with the item's title, its tag as album, the full
     * saved path (download directory, separator, built file name), its duration and its URL.
     */
    public static AudioFileInfo buildMusic(CategoryMusicFragment2 fragment, MusicList audioItem) {
        AudioFileInfo music = fragment.music;
        if (music == null) {
            fragment.music = new AudioFileInfo();
        } else {
            music.setTitle(audioItem.getTitle());
            fragment.music.setAlbum_name(audioItem.getTag());
            String path = AppPreferences2.getInstance().audioDownloadPath.concat(File.separator)
                    .concat(buildFileName(audioItem.getAudioFile(), audioItem.getTitle(), fragment.categoryName));
            fragment.music.setData(path);
            fragment.music.setDuration(audioItem.getDuration());
            fragment.music.setUrl(audioItem.getAudioFile());
        }
        return fragment.music;
    }

    /**
     * A progress of 0 switches the bar to indeterminate, since nothing measurable has arrived yet.
     * The text shows the number with a "%" suffix, set through StringUtils.setTextWithSuffix.
     * Nothing happens if either view is missing.
     */
    public static void updateDownloadProgress(CategoryMusicFragment2 fragment, int progress) {
        ProgressBar exportProgressBar = fragment.exportProgressBar;
        if (exportProgressBar != null && fragment.exportProgressText != null) {
            exportProgressBar.setProgress(progress);
            if (progress == 0) {
                fragment.exportProgressBar.setIndeterminate(true);
            } else {
                fragment.exportProgressBar.setIndeterminate(false);
            }
            StringUtils.setTextWithSuffix(progress, "%", fragment.exportProgressText);
        }
    }

    /**
     * Shown only while the host activity is valid and the fragment is attached. Both buttons close
     * the dialog; only the positive button then opens the settings page, passing requestCode on.
     */
    public static void showPermissionSettingsDialog(CategoryMusicFragment2 fragment, int requestCode) {
        if (ActivityUtils.isActivityValid(fragment.hostActivity) && fragment.isAdded()) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(
                    fragment.getString(R.string.obaudiopicker_need_permission),
                    fragment.getString(R.string.obaudiopicker_permission_msg),
                    fragment.getString(R.string.obaudiopicker_go_to_setting),
                    fragment.getString(R.string.obaudiopicker_cancel));
            // MultiClickListener2 kind 7: "go to settings" opens the app's settings page.
            dialogFragment.listener = (dialog, which, obj) -> {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.cancel();
                    openAppSettings(fragment, requestCode);
                }
            };
            Dialog dialog = dialogFragment.createDialog(fragment.hostActivity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Opens the system app-details screen for this package. The outcome comes back to this
     * fragment's onActivityResult under requestCode, which is 1 from the permission flow.
     */
    public static void openAppSettings(CategoryMusicFragment2 fragment, int requestCode) {
        if (ActivityUtils.isActivityValid(fragment.hostActivity) && fragment.isAdded()) {
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", fragment.hostActivity.getPackageName(), null));
            fragment.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Gives the same result as buildFileName; the fragment argument takes no part.
     */
    public static String fileNameFor(CategoryMusicFragment2 fragment, String sourceUrl, String title, String categoryName) {
        return buildFileName(sourceUrl, title, categoryName);
    }

    /**
     * Mode 1 finishes the host with result 1111 and no data. Mode 2 opens a preview dialog for
     * merging. Modes 3 and 4 start BaseFragmentActivity with fragment code 12 (FILE_* keys plus
     * audio_opt) or 11 (SONG_* keys). Any other mode does nothing.
     */
    public static void onAudioSelected(CategoryMusicFragment2 fragment, String fileUri, String fileTitle, String fileTime) {
        int selectOpt = fragment.selectOpt;
        if (selectOpt == 1) {
            fragment.hostActivity.setResult(1111);
            fragment.hostActivity.finish();
        } else if (selectOpt == 2) {
            Dialog dialog = fragment.dialog;
            // This guard keeps a second preview dialog from stacking on one that is already
            // showing. A finished download has dismissed its progress dialog before this runs.
            if (dialog == null || !dialog.isShowing()) {
                View view = LayoutInflater.from(fragment.hostActivity).inflate(R.layout.merge_dialog, null);
                LinearLayout mergePlay = view.findViewById(R.id.merge_play);
                TextView btnAdd = view.findViewById(R.id.btnAdd);
                fragment.musicPlayerView = new PlayerView(fragment.hostActivity);
                fragment.musicPlayerView = view.findViewById(R.id.player_view);
                SimpleExoPlayer musicPlayer = fragment.musicPlayer;
                // Any earlier preview player is released before a new one is built, so only one
                // player holds media resources.
                if (musicPlayer != null) {
                    musicPlayer.release();
                }
                fragment.musicPlayer = new SimpleExoPlayer.Builder(fragment.hostActivity).build();
                // The fragment listens to player events; onDestroy removes it as a listener before
                // releasing the player.
                fragment.musicPlayer.addListener(fragment);
                // The preview loops until the dialog is closed.
                fragment.musicPlayer.setRepeatMode(Player.REPEAT_MODE_ALL);
                fragment.musicPlayerView.setPlayer(fragment.musicPlayer);
                TextView titleView = view.findViewById(R.id.list_dialog_title);
                // If setting the title throws, the unknown_title string is shown instead;
                // setSelected lets a long title scroll in the view.
                try {
                    titleView.setText(fileTitle);
                    titleView.setSelected(true);
                } catch (Exception e) {
                    titleView.setText(fragment.getString(R.string.unknown_title));
                    titleView.setSelected(true);
                }
                fragment.isClick = true;
                Uri uri = Uri.parse(fileUri);
                if (fragment.hostActivity != null) {
                    if (fragment.musicPlayer != null) {
                        fragment.musicPlayer.clearMediaItems();
                        MediaItem item = new MediaItem.Builder().setUri(uri).build();
                        fragment.musicPlayer.setMediaItem(item);
                        // prepare only loads the media; playback does not start here because
                        // playWhenReady is never set in this method.
                        fragment.musicPlayer.prepare();
                    }
                }
                view.findViewById(R.id.btnCancel).setOnClickListener(new PlayerDialogClickListener(fragment, 2));
                mergePlay.setOnClickListener(new PlayerDialogClickListener(fragment, 0));
                // Adds the track to the merge list: the picked song goes back to the merge screen
                // (result 1111 through the picker, which returns it as RESULT_OK in mode 2).
                btnAdd.setOnClickListener(v -> {
                    Intent result = new Intent();
                    result.putExtra("SELECTED_OPT", 2);
                    result.putExtra("MERGE_SONG_TITLE", fileTitle);
                    result.putExtra("MERGE_SONG_TIME", fileTime);
                    result.putExtra("MERGE_SONG_URI", fileUri);
                    // The player is released and set to null, so onDestroy will not release it a
                    // second time.
                    fragment.dialog.dismiss();
                    if (fragment.musicPlayer != null) {
                        fragment.musicPlayer.release();
                        fragment.musicPlayer = null;
                    }
                    fragment.hostActivity.setResult(1111, result);
                    fragment.hostActivity.finish();
                });
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.hostActivity, R.style.CustomAlertDialogStyle);
                builder.setView(view);
                // The dialog is not cancelable, so it closes only through its own buttons.
                builder.setCancelable(false);
                fragment.dialog = builder.create();
                fragment.dialog.setCanceledOnTouchOutside(false);
                fragment.dialog.show();
            }
        } else if (selectOpt == 3) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(fragment.hostActivity, BaseFragmentActivity.class);
            bundle.putInt("audio_opt", fragment.selectOpt);
            bundle.putString("FILE_TITLE", fileTitle);
            bundle.putString("FILE_URI", fileUri);
            bundle.putString("FILE_TIME", fileTime);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 12);
            intent.putExtra("bundle", bundle);
            fragment.startActivity(intent);
        } else if (selectOpt == 4) {
            Bundle bundle = new Bundle();
            Intent intent = new Intent(fragment.hostActivity, BaseFragmentActivity.class);
            bundle.putString("SONG_TITLE", fileTitle);
            bundle.putString("SONG_URL", fileUri);
            bundle.putString("SONG_TIME", fileTime);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 11);
            intent.putExtra("bundle", bundle);
            fragment.startActivity(intent);
        }
    }

    /**
     * Downloads the track into the configured audio folder under its built file name, with a
     * progress dialog, and passes the saved file to onAudioSelected when done.
     */
    public static void downloadAudio(CategoryMusicFragment2 fragment, MusicList audioItem) {
        String audioFile = audioItem.getAudioFile();
        String fileName = buildFileName(audioFile, audioItem.getTitle(), fragment.categoryName);
        String downloadPath = AppPreferences2.getInstance().audioDownloadPath;
        Double size = audioItem.getSize();
        // Usable bytes divided by 1048576 give MiB, compared with the item's size. For example,
        // 5242880 free bytes give 5.0, which is below a size of 6.2, so only the toast appears. A
        // null size counts as 0.
        if (new File(downloadPath).getUsableSpace() / 1048576.0d < (size != null ? size : 0d) && ActivityUtils.isActivityValid(fragment.hostActivity)) {
            Toast.makeText(fragment.hostActivity, fragment.getString(R.string.obaudiopicker_err_no_enough_space), Toast.LENGTH_LONG).show();
        } else {
            // While the previous download id is running or queued, a new tap starts nothing.
            if (PRDownloader.getStatus(fragment.downloadId) != Status.RUNNING
                    && PRDownloader.getStatus(fragment.downloadId) != Status.QUEUED) {
                // The dialog is shown only for a live activity; the download itself still starts
                // without it.
                if (ActivityUtils.isActivityAlive(fragment.hostActivity)) {
                    try {
                        View view = fragment.getLayoutInflater().inflate(R.layout.obaudiopicker_dialog_download, null);
                        fragment.exportProgressBar = view.findViewById(R.id.progressBar);
                        fragment.exportProgressText = view.findViewById(R.id.txtProgress);
                        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.hostActivity, R.style.CustomAlertDialogStyle);
                        builder.setCancelable(false);
                        builder.setView(view);
                        // Cancel stops the download by id. The cancelListener set below then
                        // dismisses the dialog.
                        builder.setNegativeButton(fragment.getString(R.string.cancel), (dialog, which) -> PRDownloader.cancel(fragment.downloadId));
                        fragment.dialog = builder.show();
                        // -2 is the negative button
                        fragment.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#99000000"));
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                // The target is the same directory and file name that markDownloadedItems compares
                // against, so a later list load flags this track as downloaded.
                DownloadRequest request = PRDownloader.download(audioFile, downloadPath, fileName).build();
                request.startOrResumeListener = () -> { };
                request.pauseListener = () -> { };
                request.progressListener = progress -> {
                    // A non-positive total would divide by zero, so no update is made then. The
                    // multiplication is done in long: 2500000 of 10000000 bytes gives 25.
                    if (progress.totalBytes > 0) {
                        updateDownloadProgress(fragment, (int) (progress.currentBytes * 100L / progress.totalBytes));
                    }
                };
                request.cancelListener = () -> dismissDialog(fragment);
                // The id is kept so the running/queued check above can see this download.
                // Done: the track is marked downloaded and used as the picker's option says.
                fragment.downloadId = request.start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        // The row is flagged and the adapter refreshed before the file is used, so
                        // the list shows the track as downloaded even if the fragment has since
                        // detached.
                        dismissDialog(fragment);
                        audioItem.setDownloaded(true);
                        if (fragment.obCategoryMusicListAdapter != null) {
                            fragment.obCategoryMusicListAdapter.notifyDataSetChanged();
                        }
                        buildMusic(fragment, audioItem);
                        if (ActivityUtils.isActivityAlive(fragment.hostActivity) && fragment.isAdded()) {
                            onAudioSelected(fragment, downloadPath + File.separator + fileName, audioItem.getTitle(), audioItem.getDuration());
                        }
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        // Every download error produces the same no-internet message, and only
                        // while the fragment is still attached.
                        dismissDialog(fragment);
                        if (ActivityUtils.isActivityAlive(fragment.hostActivity) && fragment.isAdded()) {
                            fragment.showSnackbar(fragment.getString(R.string.obaudiopicker_err_no_internet));
                        }
                    }
                });
            }
        }
    }

    /**
     * Read permission is always requested; write permission is added below Android Q. The download
     * starts only when all are granted. A permanent denial shows the settings dialog with request
     * code 1. The rationale step continues at once without any UI, errors are ignored, and
     * onSameThread delivers the callbacks on the calling thread.
     */
    public static void requestStoragePermission(CategoryMusicFragment2 fragment, MusicList audioItem) {
        if (ActivityUtils.isActivityValid(fragment.hostActivity) && fragment.isAdded()) {
            ArrayList<String> permissions = CacheManager.arrayListOf("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(fragment.hostActivity).withPermissions(permissions)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                downloadAudio(fragment, audioItem);
                            }
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                showPermissionSettingsDialog(fragment, 1);
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(error -> { }).onSameThread().check();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // music and audioDAO are created only when the host activity is valid at this point.
        super.onCreate(savedInstanceState);
        if (ActivityUtils.isActivityValid(hostActivity)){
            music = new AudioFileInfo();
          audioDAO = new AudioDao(hostActivity);
        }
        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getInt("CATEGORY_ID_PASS");
            categoryName = args.getString("CATEGORY_NAME_PASS");
            // Missing int arguments read as 0, so categoryId and selectOpt fall back to 0.
            selectOpt = args.getInt("audio_opt");
            hideToolbar();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Only looks up views here; the list and its listeners are wired in onViewCreated, which
        // runs after this returns.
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

        // cancelAll stops every PRDownloader request, not only those this fragment started.
        PRDownloader.cancelAll();

        if (this.dialog != null) {
            AlertDialog progressDialog = this.dialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
        // The listener is removed before release so no more events reach a destroyed fragment.
        if (this.musicPlayer != null) {
            this.musicPlayer.removeListener(this);
            this.musicPlayer.release();
            this.musicPlayer = null;
        }
        // The view fields are set to null so the destroyed fragment keeps no references to its
        // views.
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


    @Override
    public void onLoadMore(final int page, final Boolean isRefresh) {

        if (recyclerCategoryView != null) {

            // List changes are posted so they run after the current layout or scroll pass.
            // RecyclerView rejects adapter updates during those passes.
            // Shows the loading row (a null item) at the end of the list.
            recyclerCategoryView.post(() -> {
                // A null row is added only when the last row is not already null, so repeated
                // calls never stack loading rows.
                if (responseArrayList.isEmpty() || responseArrayList.get(responseArrayList.size() - 1) != null) {
                    responseArrayList.add(null);
                    obCategoryMusicListAdapter.notifyItemInserted(responseArrayList.size() - 1);
                }
            });


            if (isRefresh) {
                // This call is not posted, so the request goes out before the posted loading row
                // is added; the response comes back later through the response listener.
                loadPage(page, false);
            } else {

                // Replaces the loading row by the refresh row (image id -11).
                recyclerCategoryView.post(() -> {
                    removeLoadingItem(this);
                    MusicList refreshRow = new MusicList(0);
                    refreshRow.setImgId(-11);
                    responseArrayList.add(refreshRow);
                    obCategoryMusicListAdapter.notifyItemInserted(responseArrayList.size() - 1);
                });
            }
        }

    }

    /**
     * A no-op.
     */
    public void onPopularTagLoadMore(final int page, final Boolean isRefresh) {

    }

    @Override
    public void onPause() {
        super.onPause();

        if (this.musicPlayer != null) {
            SimpleExoPlayer musicPlayer = this.musicPlayer;
            if (musicPlayer != null) {
                // Pauses the preview without releasing the player; nothing in onResume restarts
                // it.
                musicPlayer.setPlayWhenReady(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();


        try {
            // For premium users the native view is hidden on every resume. Any exception is
            // printed and ignored.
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

            // Cleared before the adapter takes the list, so a recreated view never shows stale
            // rows.
            responseArrayList.clear();
            LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayout.VERTICAL, false);
            recyclerCategoryView.setLayoutManager(manager);

            // The adapter receives the same list instance, which is why the code here mutates it
            // and then notifies the adapter.
            obCategoryMusicListAdapter = new MusicListAdapter(hostActivity, recyclerCategoryView, responseArrayList, categoryName);
            recyclerCategoryView.setAdapter(obCategoryMusicListAdapter);

            /*listener items*/
            // A tap on a track (row, download or use button) downloads it when needed and uses it.
            obCategoryMusicListAdapter.itemClickListener = (item, position) -> requestStoragePermission(this, item);
            obCategoryMusicListAdapter.musicSelectionListener = (item, position) -> requestStoragePermission(this, item);
            // The adapter reports scrolling to the end through onLoadMore on this fragment.
            obCategoryMusicListAdapter.loadMoreListener = this;
        }

        responseArrayList.clear();
        if (obCategoryMusicListAdapter != null) {
            obCategoryMusicListAdapter.notifyDataSetChanged();
        }

        // The first page is requested with the indicator shown.
        loadPage(1, true);

    }

    /**
     * Without a network, it shows the error view when no rows are loaded, plus a snackbar, but
     * only when the list and error views exist. With a network, any refresh row is dropped first.
     * With no stored token, "{}" is posted to the config URL; otherwise page `page` of this
     * category is requested with 10 items, a bearer header and a 60 s timeout. The results go to
     * SignupResponseListener, or to MusicPageResponseListener with the page number; errors go to
     * FrameListErrorListener.
     */
    public final void loadPage(Integer page, Boolean loading) {
        if (NetworkUtils.isNetworkAvailable()) {
            removeProgressItem();

            String token = AppPreferences.getInstance().getToken();
            if (token == null || token.length() == 0) {
                String requestURL = ApiUrls.configUrl;
                GsonRequest myRequest = new GsonRequest<>(requestURL,
                        "{}",
                        ApiResponse.class, null, new SignupResponseListener(this), new FrameListErrorListener(this));

                if (ActivityUtils.isActivityAlive(hostActivity) && isAdded()) {
                    // Whether the cache is used depends on StringUtils.setShouldCacheAndCheck.
                    // Otherwise the Volley cache entry is invalidated with fullExpire false, which
                    // marks it as needing a refresh.
                    if (StringUtils.setShouldCacheAndCheck(myRequest, false)) {
                        myRequest.useCache();
                    } else {
                        TaggedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache()
                                .invalidate(myRequest.getCacheKey(), false);
                    }

                    myRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.requestTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    TaggedHolder.getInstance(hostActivity).addRequest(myRequest);
                }
            } else {
                String requestURL = ApiUrls.musicListUrl;
                CatalogQuery musicListRequest = new CatalogQuery();

                musicListRequest.setPage(page);
                musicListRequest.setCatalogId(categoryId);
                musicListRequest.setItemCount(10);

                if (AppPreferences.getInstance() != null) {
                    // A missing preferences instance falls back to cache flag 1.
                    musicListRequest.setIsCacheEnable(AppPreferences.getInstance().isCacheEnabled() ? 1 : 0);
                } else {
                    musicListRequest.setIsCacheEnable(1);
                }
                String responseJson = new Gson().toJson(musicListRequest, CatalogQuery.class);
                // The indicator shows when the caller asks for it, or for a first page on an empty
                // list.
                if (loading || (page == 1 && responseArrayList.size() == 0)) {
                    if (txtProgressIndicator != null) {
                        txtProgressIndicator.setVisibility(View.VISIBLE);
                    }
                }
                // The adapter's isLoading flag is cleared before the request is sent.
                obCategoryMusicListAdapter.isLoading = false;

                HashMap<String, String> headers = new HashMap<>();
                headers.put("Authorization", "Bearer " + token);
                GsonRequest myRequest = new GsonRequest<>(requestURL,
                        responseJson,
                        MusicResponse2.class, headers, new MusicPageResponseListener(this, page),
                        new FrameListErrorListener(this));

                if (ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
                    // The endpoint and JSON body are also added as request params.
                    myRequest.addParam("api_name", requestURL);
                    myRequest.addParam("request_json", responseJson);
                    myRequest.setShouldCache(true);

                    // With caching off in preferences, the stored entry is marked stale so the
                    // server is asked again.
                    if (AppPreferences.getInstance().isCacheEnabled()) {
                        myRequest.useCache();
                    } else {
                        TaggedHolder.getInstance(hostActivity.getApplicationContext()).getRequestQueue().getCache()
                                .invalidate(myRequest.getCacheKey(), false);
                    }
                    myRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    TaggedHolder.getInstance(hostActivity).addRequest(myRequest);
                }

            }

        } else {
            if (recyclerCategoryView != null && layoutErrorView != null) {
                if (responseArrayList == null || responseArrayList.size() == 0) {
                    if (layoutErrorView != null) {
                        layoutErrorView.setVisibility(View.VISIBLE);
                    }
                }

                if (ActivityUtils.isActivityValid(hostActivity)) {
                    showSnackbar(getString(R.string.obaudiopicker_err_no_internet));
                }
            }
        }
    }


    // Removes the loading placeholder (image id -11) from the end of the list.
    public final void removeProgressItem() {

        try {
            // The last row is checked first, then the second-to-last. The second check covers a
            // loading null that onLoadMore posted after the refresh row. For example, [a, b,
            // refresh, null] loses index 2, and after the removal size 3 minus 1 = 2 is reported.
            if (responseArrayList.size() > 0) {
                if (responseArrayList.get(responseArrayList.size() - 1) != null && responseArrayList.get(responseArrayList.size() - 1).getImgId() != null && responseArrayList.get(responseArrayList.size() - 1).getImgId() == -11) {
                    responseArrayList.remove(responseArrayList.size() - 1);
                    obCategoryMusicListAdapter.notifyItemRemoved(responseArrayList.size());
                } else if (responseArrayList.size() > 1) {
                    if (responseArrayList.get(responseArrayList.size() - 2) != null && responseArrayList.get(responseArrayList.size() - 2).getImgId() != null && responseArrayList.get(responseArrayList.size() - 2).getImgId() == -11) {
                        responseArrayList.remove(responseArrayList.size() - 2);
                        obCategoryMusicListAdapter.notifyItemRemoved(responseArrayList.size() - 1);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    public final void showSnackbar(String msg) {
        try {
            // Null or empty messages, a missing list view or an invalid activity show nothing; any
            // exception is printed and ignored.
            if (msg != null && !msg.isEmpty()) {
                if (recyclerCategoryView != null) {
                    if (ActivityUtils.isActivityValid(hostActivity)) {
                        ActivityUtils.showSnackbar(hostActivity, recyclerCategoryView, msg);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // ---- the track-sheet callbacks of DownloadCallbackHolder (other version) ----
    /** A track already on the device: it is used as the picked audio. */
    public final void addDownloadedItem(String path, String title, String duration, MusicList item) {
        // The passed item is not used; only the path, title and duration reach onAudioSelected.
        onAudioSelected(this, path, title, duration);
    }

    /**
     * Behaves like the four-argument form, without the item.
     */
    public final void addDownloadedItem(String path, String title, String duration) {
        onAudioSelected(this, path, title, duration);
    }

    /** A track not downloaded yet: it is downloaded. */
    public final void handleNotDownloaded(MusicList item) {
        downloadAudio(this, item);
    }
}
