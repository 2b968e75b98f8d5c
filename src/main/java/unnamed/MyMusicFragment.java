/*
 * Shows the device's stored audio as a searchable list, lets the user import a track through an
 * external chooser, and opens MusicPreviewDialog for the chosen file. View creation and each
 * resume check the storage or audio permission for the running API level. With the permission,
 * loadLocalSongs queries MediaStore into loadedSongs and copies the results into musicList for the
 * adapter; without it, the permission panel is shown and Dexter asks for access. showListState,
 * showEmptyState and showPermissionState each make one of the list, the empty view or the
 * permission panel visible and hide the others. A tap on the import button may first show an
 * interstitial or a purchase screen. The chooser result is passed from onActivityResult to
 * filePickerRequest, whose listener is this fragment, and picked items are then handled in
 * onItemsChanged, which picks the dialog route by file extension.
 */
package unnamed;

import android.content.DialogInterface;
import androidx.core.content.ContextCompat;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.digitalmarketing.slideshowmaker.R;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyMusicFragment extends BaseActivityFragment implements MediaSelectCallback, View.OnClickListener, ItemsListener, InterstitialAdCallback {
    /**
     * Request code for the external chooser result. onActivityResult hands results with this code
     * to filePickerRequest, while 1102 marks the return from the app settings screen.
     */
    private static final int PICK_MUSIC_REQUEST = 9777;
    /** Set by AudioPickerMainActivity when this page is attached to it. */
    public PickerCallback callback;
    /**
     * Path of the most recently picked item. It is passed to FileUtils2.deleteFile when a mono
     * pick has an unsupported extension, and again in onDestroy.
     */
    public String selectedFilePath;
    /**
     * Replaced by launchMediaPicker on every chooser launch. onActivityResult builds one only if
     * this is still null when a result arrives.
     */
    public FilePickerRequest filePickerRequest;
    /**
     * List the adapter is built over in onViewCreated. After a load, and when the search text
     * becomes empty, it is cleared and refilled in place from loadedSongs, so the list object
     * handed to the adapter is not swapped.
     */
    public ArrayList musicList = new ArrayList<>();
    /**
     * Full result of the last MediaStore load. loadLocalSongs assigns a fresh list each time and
     * search never filters it, so it is the source used to restore musicList.
     */
    public ArrayList loadedSongs = new ArrayList<>();
    public RecyclerView recyclerView;
    public TextView bottomPanelText;

    public Context context;
    public View emptyView;
    public View permissionView;
    public EditText searchTemplate;
    public RelativeLayout laySearch;
    public View pickMusicOtherApp;

    public MultiListAdapter adapter;
    /**
     * Tap gate for the import button and the permission panel. A handled tap sets it false and a
     * Handler sets it back to true one second later, so further taps within that second do
     * nothing.
     */
    public boolean permissionRequested = true;
    /**
     * Same kind of gate for onDownloadRequested, reopened 500 ms after the call that closed it.
     */
    public boolean isImporting = true;

    public SwipeRefreshLayout swipeRefresh;
    public ProgressDialog progressDialog;

    public Uri pickedMediaUri = null;
    public View layoutNone, layoutRemoveOriginalSound;
    public ImageView imgViewMusic;
    public ImageView btnClearSearch;

    /**
     * Shows the dialog only while the host activity is valid and this fragment is attached. The
     * Dexter listener calls it when a permission is permanently denied: the system prompt no
     * longer appears then, and only the settings screen can grant the permission.
     */
    public static void showPermissionSettingsDialog(MyMusicFragment fragment) {
        if (ActivityUtils.isValidContext(fragment.hostActivity) && fragment.isAdded()) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(
                    fragment.getString(R.string.obaudiopicker_need_permission),
                    fragment.getString(R.string.obaudiopicker_permission_msg),
                    fragment.getString(R.string.obaudiopicker_go_to_setting),
                    fragment.getString(R.string.obaudiopicker_cancel)
            );
            // Positive opens the app's settings page (request 1102 asks again on return).
            dialog.listener = (d, which, obj) -> {
                // Cancelling first means either button closes the dialog; only the positive button
                // goes on to open settings.
                if (d != null) {
                    d.cancel();
                }
                if (which == DialogInterface.BUTTON_POSITIVE && fragment.hostActivity != null) {
                    Intent settings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // A package URI carrying this app's own package name makes the
                    // details-settings action open this app's page.
                    settings.setData(Uri.fromParts("package", fragment.hostActivity.getPackageName(), null));
                    fragment.startActivityForResult(settings, 1102);
                }
            };
            // createDialog can return null, in which case nothing is shown and no route to
            // settings is offered.
            Dialog shown = dialog.createDialog(fragment.hostActivity);
            if (shown != null) {
                shown.show();
            }
        }
    }

    /** Error of the file chooser (ItemsListener): shown as an alert. */
    @Override
    public final void onStatusMessage(String message) {
        // The message is dropped when it is null or empty, when the fragment is detached, or when
        // the host is invalid.
        if (ActivityUtils.isValidContext(this.hostActivity) && isAdded() && message != null && !message.isEmpty()) {
            ActivityUtils.showAlertDialog(this.hostActivity, message, getString(R.string.alert));
        }
    }

    /**
     * Does nothing; filtering on this page is done by the search field's TextWatcher set up in
     * onCreateView.
     */
    @Override
    public final void onSearchQueryChanged(String query) {

    }

    /**
     * Only the first picked item is used, and an empty list does nothing. If the item has no
     * extension, one is derived from the path, and the extension decides the route. With isMono
     * set, amr, aac or wav go to openEditorForConvertedFile, and mp3, ogg or mpeg go to
     * openEditorForFile. Any other extension, such as flac, is passed to FileUtils2.deleteFile and
     * an error is shown. Without isMono, every non-empty extension goes to openEditorForFile. A
     * null or empty extension does nothing beyond recording selectedFilePath. Any exception,
     * including a failed cast, is caught and printed.
     */
    @Override
    public final void onItemsChanged(List items) {
        try {
            if (items.size() != 0) {
                PickedItem item = (PickedItem) items.get(0);
                String title = item.title;
                long duration = item.duration;
                Logger3.log();
                String formattedDuration = FileUtils2.formatDuration(duration);
                String path = item.path;
                String uriString = item.uriString;
                String extension = item.extension;

                extension = extension != null ? extension : FileUtils2.getFileExtension(path);
                this.selectedFilePath = path;

                if (extension != null && !extension.isEmpty()) {
                    if (AudioPickerConfig.getInstance().isMono) {
                        if (extension.equalsIgnoreCase("mp3") ||
                                extension.equalsIgnoreCase("ogg") ||
                                extension.equalsIgnoreCase("aac") ||
                                extension.equalsIgnoreCase("wav") ||
                                extension.equalsIgnoreCase("amr") ||
                                extension.equalsIgnoreCase("mpeg")) {

                            // amr, aac and wav go through the converter dialog
                            if (extension.equalsIgnoreCase("amr") ||
                                    extension.equalsIgnoreCase("aac") ||
                                    extension.equalsIgnoreCase("wav")) {
                                this.openEditorForConvertedFile(Uri.parse(uriString), path, title, formattedDuration);
                            } else {
                                this.openEditorForFile(Uri.parse(uriString), path, title, formattedDuration);
                            }
                        } else {
                            FileUtils2.deleteFile(this.selectedFilePath);
                            if (ActivityUtils.isValidContext(this.hostActivity) && this.isAdded()) {
                                String errorMessage = this.getString(R.string.obaudiopicker_err_select_file);
                                if (errorMessage != null) {
                                    try {
                                        if (!errorMessage.isEmpty()) {
                                            if (ActivityUtils.isValidContext(this.hostActivity)) {
                                                if (this.isAdded()) {
                                                    Activity activity = this.hostActivity;
                                                    // The error text is shown only when the host is
                                                    // ObAudioPickerMainActivity; in any other host the
                                                    // rejection happens without a message.
                                                    if (activity instanceof ObAudioPickerMainActivity) {
                                                        ((ObAudioPickerMainActivity) activity).showErrorMessage(errorMessage);
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Throwable e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    } else {
                        this.openEditorForFile(Uri.parse(uriString), path, title, formattedDuration);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the empty view with the search bar and hides the list and the permission panel. It is
     * a no-op when any of these views is null, such as after onDestroy has cleared them.
     */
    public final void showEmptyState() {
        if (this.swipeRefresh != null && this.permissionView != null && this.laySearch != null) {
            View emptyView = this.emptyView;
            if (emptyView != null) {
                this.emptyView.setVisibility(View.VISIBLE);
                this.swipeRefresh.setVisibility(View.GONE);
                this.permissionView.setVisibility(View.GONE);
                this.laySearch.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Shows only the permission panel, hiding search, list and empty view. Like the other state
     * methods, it does nothing once any of those views is null.
     */
    public final void showPermissionState() {
        Logger3.log();
        if (this.swipeRefresh != null && this.permissionView != null && this.laySearch != null && this.emptyView != null) {
            this.permissionView.setVisibility(View.VISIBLE);
            this.laySearch.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
            this.swipeRefresh.setVisibility(View.GONE);
        }

    }

    /**
     * Opens MusicPreviewDialog for a file. FILE_URI carries the path and FILE_MULTIPICKER_URI the
     * content URI; the URI is left out when it is null, as on the onDownloadRequested route.
     * Without isMono, the bundle also sets FILE_IS_DOWNLOAD true and TRIMMER_ENABLE false. With
     * isMono, it carries only path, URI, title and time. The dialog is shown only while the host
     * is valid and not finishing and this fragment is attached. Otherwise, or on an exception,
     * only Logger3 is called.
     */
    public final void openEditorForFile(Uri uri, String filePath, String title, String duration) {
        FragmentActivity hostMovieRetriverActivity = getActivity();
        if (!AudioPickerConfig.getInstance().isMono) {
            boolean isDownload = true;
            boolean isFromTrimmer = false;
            MusicPreviewDialog editFragment = new MusicPreviewDialog();
            try {
                if (ActivityUtils.isValidContext(hostMovieRetriverActivity) && hostMovieRetriverActivity.getSupportFragmentManager() != null
                        && isAdded() && !hostMovieRetriverActivity.isFinishing()) {
                    Bundle bundle = new Bundle();
                    Logger3.log();
                    bundle.putString("FILE_URI", filePath);
                    if (uri != null) {
                        bundle.putString("FILE_MULTIPICKER_URI", uri.toString());
                    }
                    bundle.putString("FILE_TITLE", title);
                    bundle.putString("FILE_TIME", duration);
                    bundle.putBoolean("FILE_IS_DOWNLOAD", isDownload);
                    bundle.putBoolean("TRIMMER_ENABLE", isFromTrimmer);
                    editFragment.setArguments(bundle);
                    editFragment.show(hostMovieRetriverActivity.getSupportFragmentManager(), editFragment.getTag());
                } else {
                    Logger3.log();
                }
            } catch (Exception e) {
                Logger3.log();
            }
        } else {
            MusicPreviewDialog audioPickerDialog = new MusicPreviewDialog();
            try {
                if (ActivityUtils.isValidContext(hostMovieRetriverActivity) && hostMovieRetriverActivity.getSupportFragmentManager() != null
                        && isAdded() && !hostMovieRetriverActivity.isFinishing()) {
                    Bundle bundle = new Bundle();
                    Logger3.log();
                    bundle.putString("FILE_URI", filePath);
                    if (uri != null) {
                        bundle.putString("FILE_MULTIPICKER_URI", uri.toString());
                    }
                    bundle.putString("FILE_TITLE", title);
                    bundle.putString("FILE_TIME", duration);
                    audioPickerDialog.setArguments(bundle);
                    audioPickerDialog.show(hostMovieRetriverActivity.getSupportFragmentManager(), audioPickerDialog.getTag());
                } else {
                    Logger3.log();
                }
            } catch (Exception e) {
                Logger3.log();
            }
        }

    }

    /**
     * Builds and shows MusicPreviewDialog with the same arguments and guards as openEditorForFile,
     * split on isMono the same way. onItemsChanged calls it for amr, aac and wav picks. In the
     * isMono branch, an exception is caught without logging.
     */
    public final void openEditorForConvertedFile(Uri uri, String filePath, String title, String duration) {
        FragmentActivity hostMovieRetriverActivity = getActivity();
        if (!AudioPickerConfig.getInstance().isMono) {
            boolean isDownload = true;
            boolean isFromTrimmer = false;
            MusicPreviewDialog musicPreviewDialog = new MusicPreviewDialog();
            try {
                if (ActivityUtils.isValidContext(hostMovieRetriverActivity) && hostMovieRetriverActivity.getSupportFragmentManager() != null
                        && isAdded() && !hostMovieRetriverActivity.isFinishing()) {
                    Bundle bundle = new Bundle();
                    Logger3.log();
                    bundle.putString("FILE_URI", filePath);
                    if (uri != null) {
                        bundle.putString("FILE_MULTIPICKER_URI", uri.toString());
                    }
                    bundle.putString("FILE_TITLE", title);
                    bundle.putString("FILE_TIME", duration);
                    bundle.putBoolean("FILE_IS_DOWNLOAD", isDownload);
                    bundle.putBoolean("TRIMMER_ENABLE", isFromTrimmer);
                    musicPreviewDialog.setArguments(bundle);
                    musicPreviewDialog.show(hostMovieRetriverActivity.getSupportFragmentManager(), musicPreviewDialog.getTag());
                } else {
                    Logger3.log();
                }
            } catch (Exception e) {
                Logger3.log();
            }
        } else {
            MusicPreviewDialog convertFragment = new MusicPreviewDialog();
            try {
                if (ActivityUtils.isValidContext(hostMovieRetriverActivity) && hostMovieRetriverActivity.getSupportFragmentManager() != null
                        && isAdded() && !hostMovieRetriverActivity.isFinishing()) {
                    Logger3.log();
                    Bundle bundle = new Bundle();
                    Logger3.log();
                    bundle.putString("FILE_URI", filePath);
                    if (uri != null) {
                        bundle.putString("FILE_MULTIPICKER_URI", uri.toString());
                    }
                    bundle.putString("FILE_TITLE", title);
                    bundle.putString("FILE_TIME", duration);
                    convertFragment.setArguments(bundle);
                    convertFragment.show(hostMovieRetriverActivity.getSupportFragmentManager(), convertFragment.getTag());
                } else {
                    Logger3.log();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Handles an import request for a path. It proceeds only when isMultiSelect is set or
     * isRecordable is not. Otherwise, if a purchaseCallback is configured and the host is valid,
     * it opens the purchase screen with the tag "import_music". When it proceeds, isImporting lets
     * one request through and PermissionHelper.requestAccess is asked about the single path. Its
     * callback calls openEditorForFile with a null URI, so the dialog gets no
     * FILE_MULTIPICKER_URI.
     */
    @Override
    public final void onDownloadRequested(final String filePath, final String title, final String duration) {
        if (AudioPickerConfig.getInstance().isMultiSelect || !AudioPickerConfig.getInstance().isRecordable) {
            if (isImporting) {
                isImporting = false;
                try {
                    if (ActivityUtils.isValidContext(this.hostActivity) && this.isAdded()) {
                        String[] paths = {filePath};
                        PermissionHelper.requestAccess(this.hostActivity, paths,
                                () -> openEditorForFile(null, filePath, title, duration));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            (new Handler()).postDelayed(
                    () -> {
                        // Posted on every proceeding call, even when the gate was already closed.
                        // The first post reopens the gate 500 ms after the call that closed it;
                        // later posts only set it true again.
                        MyMusicFragment.this.isImporting = true;
                    },
                    500L
            );
        } else {

            if (AudioPickerConfig.getInstance().purchaseCallback != null) {
                if (ActivityUtils.isValidContext(getActivity()) && isAdded()) {
                    AudioPickerConfig.getInstance().purchaseCallback.openPurchaseScreenCallback(getActivity(), "import_music");
                }
            }
        }
    }

    /**
     * A loaded value of exactly 1 shows the empty view, and any other value hides it. The
     * permission panel is hidden and search shown either way. The folder name and path are not
     * used here.
     */
    @Override
    public final void updateEmptyState(long loaded, String loadedFolderName, String loadedFolderPath) {
        if (loaded == 1L) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }

        this.permissionView.setVisibility(View.GONE);
        this.laySearch.setVisibility(View.VISIBLE);
    }

    /**
     * Only dismisses the dialog; the object is kept so showProgressDialog can show it again
     * without rebuilding it.
     */
    @Override
    public final void hideProgressDialog() {
        Dialog progressDialog = this.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

    }

    @Override
    public final void notLoadedYetGoAhead() {
        // Goes straight to the chooser without an ad.
        this.launchMediaPicker();
    }

    /**
     * Only results for PICK_MUSIC_REQUEST with RESULT_OK and non-null data are handed on;
     * cancellations are ignored. Returning from settings with code 1102 asks for the permission
     * again, whatever the result code.
     */
    @Override
    public final void onActivityResult(int reqCode, int resCode, Intent resData) {
        super.onActivityResult(reqCode, resCode, resData);
        if (reqCode == PICK_MUSIC_REQUEST) {
            if (resCode == Activity.RESULT_OK && resData != null) {
                // filePickerRequest is normally set by launchMediaPicker. If it is null, one is
                // built here so that handleResult has a target.
                if (filePickerRequest == null) {
                    FilePickerRequest request = new FilePickerRequest(this);
                    filePickerRequest = request;
                    request.listener = this;
                }

                filePickerRequest.handleResult(resData);
                resData.toString();
            }

        } else if (reqCode == 1102) {
            this.requestStoragePermission();
        }

    }

    @Override
    public final void onAdClosed() {
        // An interstitial is shown only from onClick when ads are not skipped; closing it is what
        // launches the chooser.
        this.launchMediaPicker();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError err) {

    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The saved context is what loadLocalSongs uses for its ContentResolver. Before attach it
        // is null, and a load then shows the empty state.
        this.context = context;
    }

    /**
     * Dispatches by view id. The import button hides the keyboard and passes the one-second gate.
     * It then checks the permission set for the API level: READ_MEDIA_AUDIO from 33 up, both
     * storage permissions below 29, and read storage alone for 29 to 32. Without the permission,
     * access is requested. With it, the search bar returns and the config chooses between the
     * chooser, the interstitial and the purchase screen. The none and remove-sound rows end the
     * host with a result code. The permission panel requests access behind the same gate.
     */
    @Override
    public final void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.PickMusicOtherApp) {
            if (ActivityUtils.isValidContext(this.hostActivity) && this.isAdded()) {
                FileUtils2.hideSoftKeyboard(this.hostActivity);
            }

            if (this.permissionRequested) {
                this.permissionRequested = false;
                boolean skipAd = false;
                int sdkInt = Build.VERSION.SDK_INT;
                boolean isGranted;
                if (sdkInt >= 33) {
                    isGranted = FileUtils2.hasPermissions(
                            this.hostActivity,
                            "android.permission.READ_MEDIA_AUDIO"
                    );
                } else if (sdkInt < 29) {
                    isGranted = FileUtils2.hasPermissions(
                            this.hostActivity,
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                    );
                } else {
                    isGranted = FileUtils2.hasPermissions(
                            this.hostActivity,
                            "android.permission.READ_EXTERNAL_STORAGE"
                    );
                }

                if (isGranted) {
                    this.permissionView.setVisibility(View.GONE);
                    this.laySearch.setVisibility(View.VISIBLE);
                    // Example: isMultiSelect false and isRecordable true fail this test. A
                    // configured purchaseCallback then opens the purchase screen, and no chooser
                    // is launched.
                    if (AudioPickerConfig.getInstance().isMultiSelect || !AudioPickerConfig.getInstance().isRecordable) {

                        Logger3.log();
                        // skipAd is true when isMultiSelect is set or isFavorite is not, the
                        // inverse of the condition under which onCreateView preloads the
                        // interstitial. Example: isMultiSelect false, isRecordable false and
                        // isFavorite true give skipAd false. The ad is shown, and onAdClosed later
                        // launches the chooser.
                        if (AudioPickerConfig.getInstance().isMultiSelect || !AudioPickerConfig.getInstance().isFavorite) {
                            skipAd = true;
                        }

                        if (skipAd) {
                            this.launchMediaPicker();
                        } else if (ActivityUtils.isValidContext(this.hostActivity)) {
                            AdsManager.getInstance().showInterstitialAd(this.hostActivity, this, AdPlacement.INSIDE_EDITOR, true);
                        }
                    } else {

                        if (AudioPickerConfig.getInstance().purchaseCallback != null) {
                            if (ActivityUtils.isValidContext(getActivity()) && isAdded()) {
                                AudioPickerConfig.getInstance().purchaseCallback.openPurchaseScreenCallback(getActivity(), "import_music");
                            }
                        }
                    }
                } else {
                    this.requestStoragePermission();
                }
            }

            (new Handler()).postDelayed(
                    () -> {
                        // Runs one second after every tap, whether or not the tap was acted on,
                        // and reopens the gate.
                        MyMusicFragment.this.permissionRequested = true;
                    },
                    1000L
            );
        } else if (viewId == R.id.layoutNone) {
            if (this.hostActivity != null) {
                // Finishes the host with result code 33333 and an empty Intent, so the code alone
                // carries this choice back.
                this.hostActivity.setResult(33333, new Intent());
                this.hostActivity.finish();
            }

        } else if (viewId == R.id.layoutRemoveOriginalSound) {
            if (this.hostActivity != null) {
                // Same kind of exit, with result code 55555.
                this.hostActivity.setResult(55555, new Intent());
                this.hostActivity.finish();
            }

        } else {
            if (viewId == R.id.layoutPermission) {
                // Panel taps share permissionRequested with the import button, so a tap on either
                // blocks both for one second.
                if (this.permissionRequested) {
                    this.permissionRequested = false;
                    this.requestStoragePermission();
                }

                (new Handler()).postDelayed(
                        () -> {
                            MyMusicFragment.this.permissionRequested = true;
                        },
                        1000L
                );
            }

        }
    }

    /**
     * Inflates the layout, keeps references to its views, and wires pull-to-refresh, the search
     * field and its clear button. Click listeners and the adapter are set later in onViewCreated,
     * which expects the references found here to be non-null.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.obaudiopicker_layout_mymusic_fragment, container, false);
        this.recyclerView = rootView.findViewById(R.id.RecyclerMyMusic);
        this.swipeRefresh = rootView.findViewById(R.id.swipeRefresh);
        TextView txtMusicDownload = rootView.findViewById(R.id.txtMusicDownload);
        this.pickMusicOtherApp = rootView.findViewById(R.id.PickMusicOtherApp);
        this.emptyView = rootView.findViewById(R.id.layoutEmptyView);
        this.permissionView = rootView.findViewById(R.id.layoutPermission);
        this.layoutNone = rootView.findViewById(R.id.layoutNone);
        this.layoutRemoveOriginalSound = rootView.findViewById(R.id.layoutRemoveOriginalSound);
        this.bottomPanelText = rootView.findViewById(R.id.txtBottomPanel);
        this.imgViewMusic = rootView.findViewById(R.id.imgViewMusic);
        this.searchTemplate = rootView.findViewById(R.id.searchTemplate);
        this.laySearch = rootView.findViewById(R.id.laySearch);
        this.btnClearSearch = rootView.findViewById(R.id.btn_clear);

        if (this.swipeRefresh != null) {
            if (ActivityUtils.isValidContext(this.hostActivity)) {
                this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.hostActivity, R.color.obaudiopickerColorStart),
                        ContextCompat.getColor(this.hostActivity, R.color.colorAccent),
                        ContextCompat.getColor(this.hostActivity, R.color.obaudiopickerColorEnd));
            }

            this.swipeRefresh.setEnabled(true);
            // Pull-to-refresh reloads from MediaStore even when musicList is already filled,
            // unlike onResume, which loads only into an empty list.
            this.swipeRefresh.setOnRefreshListener(
                    () -> loadLocalSongs()
            );
        }

        // adsEnabled is true when isMultiSelect is off and isFavorite is on. This matches the case
        // in which onClick shows the interstitial rather than skipping it, so the ad is preloaded
        // for that tap.
        boolean adsEnabled = false;
        if (!AudioPickerConfig.getInstance().isMultiSelect && AudioPickerConfig.getInstance().isFavorite) {
            adsEnabled = true;
        }

        if (adsEnabled && AdsManager.getInstance() != null) {
            AdsManager.getInstance().loadInterstitialAd(AdPlacement.INSIDE_EDITOR);
        }

        // The remove-original-sound row is hidden each time this view is created.
        this.layoutRemoveOriginalSound.setVisibility(View.GONE);

        if (ActivityUtils.isValidContext(this.getActivity()) && this.isAdded()) {
            this.bottomPanelText.setText(String.format(this.getString(R.string.obaudiopicker_info_audio_picker), 20));
        }

        ImageView imgViewMusic = this.imgViewMusic;
        if (imgViewMusic != null) {
            imgViewMusic.setImageResource(R.drawable.obaudiopicker_ic_import_music);
        }

        // Setting empty text fires the TextWatcher below, which takes its restore path.
        this.btnClearSearch.setOnClickListener(
                view -> {
                    if (this.searchTemplate != null) {
                        this.searchTemplate.setText("");
                    }
                }
        );
        // Returning true marks every editor action as handled, so the keyboard's action key does
        // nothing beyond what the TextWatcher already did.
        this.searchTemplate.setOnEditorActionListener(
                (textView, actionId, event) -> {
                    return true;
                }
        );
        this.searchTemplate.addTextChangedListener(
                new TextWatcher() {
                    public void afterTextChanged(Editable editable) {
                    }

                    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                    }

                    // Reads the whole field rather than the changed span. Example: typing "ro"
                    // calls adapter.filter("ro"). Deleting back to empty refills musicList from
                    // loadedSongs and calls filter(""), so the adapter shows everything again.
                    public void onTextChanged(CharSequence text, int start, int before, int count) {
                        String query = MyMusicFragment.this.searchTemplate.getText().toString();
                        if (query != null && !query.isEmpty()) {
                            if (MyMusicFragment.this.adapter != null) {
                                MyMusicFragment.this.adapter.filter(query);
                            }
                        } else if (MyMusicFragment.this.loadedSongs != null && MyMusicFragment.this.musicList != null) {
                            MyMusicFragment.this.musicList.clear();
                            MyMusicFragment.this.musicList.addAll(MyMusicFragment.this.loadedSongs);
                            if (MyMusicFragment.this.adapter != null) {
                                MyMusicFragment.this.adapter.filter("");
                            }
                        }

                    }
                }
        );
        if (ActivityUtils.isValidContext(this.hostActivity) && this.isAdded()) {
            TextView searchView = this.searchTemplate;
            int searchIcon = R.drawable.obaudiopicker_ic_search;
            Context activityContext = this.hostActivity;
            if (ActivityUtils.isValidContext(activityContext)) {
                // The search icon is set as the left compound drawable and is resolved with the
                // host's theme.
                searchView.setCompoundDrawablesWithIntrinsicBounds(ResourceCompat.getDrawable(activityContext.getResources(), searchIcon, activityContext.getTheme()), null, null, null);
            }
        }

        return rootView;
    }

    @Override
    public final void onDestroy() {
        // Passes selectedFilePath to FileUtils2.deleteFile, then drops view references and the
        // clear button's listener. Once these are null, the state methods and the view updates in
        // loadLocalSongs do nothing.
        super.onDestroy();
        Logger3.log();
        FileUtils2.deleteFile(this.selectedFilePath);
        if (this.bottomPanelText != null) {
            this.bottomPanelText = null;
        }

        if (this.recyclerView != null) {
            this.recyclerView = null;
        }

        if (this.emptyView != null) {
            this.emptyView = null;
        }

        if (this.permissionView != null) {
            this.permissionView = null;
        }

        if (this.imgViewMusic != null) {
            this.imgViewMusic = null;
        }

        ImageView clearButton = this.btnClearSearch;
        if (clearButton != null) {
            clearButton.setOnClickListener(null);
            this.btnClearSearch = null;
        }

        if (this.searchTemplate != null) {
            this.searchTemplate = null;
        }

        if (this.laySearch != null) {
            this.laySearch = null;
        }

        if (this.swipeRefresh != null) {
            this.swipeRefresh = null;
        }

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (AdsManager.getInstance() != null) {
            // Cancels the AdsManager timer when the view goes away; onPause and onResume only
            // pause and resume it.
            AdsManager.getInstance().cancelTimer();
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        Logger3.log();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pauseTimer();
        }

    }

    @Override
    public final void onResume() {
        // Resumes the ad timer, then rechecks the permission for the API level, since it can
        // change while the fragment is paused, for example in the settings screen. If the
        // permission is granted and musicList is empty, songs are loaded and any search text is
        // applied again. Otherwise the permission panel is shown.
        super.onResume();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resumeTimer();
        }

        boolean permissionGranted;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionGranted = FileUtils2.hasPermissions(
                    this.hostActivity,
                    "android.permission.READ_MEDIA_AUDIO"
            );
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionGranted = FileUtils2.hasPermissions(
                    this.hostActivity,
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
            );
        } else {
            permissionGranted = FileUtils2.hasPermissions(
                    this.hostActivity,
                    "android.permission.READ_EXTERNAL_STORAGE"
            );
        }

        if (permissionGranted) {
            ArrayList songs = this.musicList;
            // A filled list is not queried again on each resume; pull-to-refresh is the way to
            // reload it.
            if (songs != null && songs.size() == 0) {
                this.loadLocalSongs();
            }

            EditText searchView = this.searchTemplate;
            if (searchView != null) {
                String query = searchView.getText().toString();
                if (query != null && !query.isEmpty()) {
                    MultiListAdapter listAdapter = this.adapter;
                    if (listAdapter != null) {
                        listAdapter.filter(query);
                    }
                }
            }

        } else {
            this.showPermissionState();
            Logger3.log();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Starts with the list and empty view hidden and registers this fragment as click listener
        // on four controls. It then builds the adapter over musicList with a vertical
        // LinearLayoutManager, and only then calls checkPermissionAndLoad. The order matters:
        // loadLocalSongs pushes songs into the list only when the adapter already exists, and
        // otherwise shows the empty state.
        super.onViewCreated(view, savedInstanceState);
        this.swipeRefresh.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.pickMusicOtherApp.setOnClickListener(this);
        this.layoutNone.setOnClickListener(this);
        this.layoutRemoveOriginalSound.setOnClickListener(this);
        this.permissionView.setOnClickListener(this);

        try {
            if (this.recyclerView != null) {
                ArrayList songs = this.musicList;
                if (songs != null) {
                    this.adapter = new MultiListAdapter(songs);
                    MultiListAdapter listAdapter = this.adapter;
                    listAdapter.items = this;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    this.recyclerView.setLayoutManager(layoutManager);
                    this.recyclerView.setAdapter(this.adapter);
                } else {
                    // Reached only when musicList is null; a new list is created so the adapter
                    // has one to show.
                    this.musicList = new ArrayList();
                    this.adapter = new MultiListAdapter(this.musicList);
                    MultiListAdapter listAdapter = this.adapter;
                    listAdapter.items = this;
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                    this.recyclerView.setLayoutManager(layoutManager);
                    this.recyclerView.setAdapter(this.adapter);

                    Logger3.log();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        this.checkPermissionAndLoad();
    }

    /**
     * Builds the permission list for the API level. It always includes READ_EXTERNAL_STORAGE. From
     * 33 up it adds READ_MEDIA_AUDIO and WRITE_EXTERNAL_STORAGE, below 29 it adds
     * WRITE_EXTERNAL_STORAGE, and for 29 to 32 it adds nothing. Dexter delivers the result on the
     * calling thread, and errors sent to the error listener are ignored.
     */
    public final void requestStoragePermission() {
        if (ActivityUtils.isValidContext(this.hostActivity) && this.isAdded()) {
            ArrayList permissions = CacheManager.newArrayList(
                    "android.permission.READ_EXTERNAL_STORAGE"
            );
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 33) {
                permissions.add(
                        "android.permission.READ_MEDIA_AUDIO"
                );
                permissions.add(
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                );
            } else if (sdkInt < 29) {
                permissions.add(
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                );
            }

            Dexter.withContext(this.hostActivity).withPermissions(permissions)
                    .withListener(
                            // PermissionResultDispatcher kind 18.
                            new MultiplePermissionsListener() {
                                @Override
                                public void onPermissionsChecked(MultiplePermissionsReport report) {
                                    // From API 33, READ_MEDIA_AUDIO alone decides, whatever the
                                    // report says about the other permissions. If granted, the
                                    // list state is shown and the method returns. If refused, the
                                    // permission panel is shown, plus the settings dialog on a
                                    // permanent denial.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        if (ActivityUtils.isActivityValid(hostActivity)) {
                                            if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                                                showListState();
                                                return;
                                            }
                                            showPermissionState();
                                            if (report.isAnyPermissionPermanentlyDenied()) {
                                                showPermissionSettingsDialog(MyMusicFragment.this);
                                            }
                                        }
                                        return;
                                    }
                                    // Below 33, every requested permission must be granted. The
                                    // list state is then shown and checkPermissionAndLoad runs the
                                    // load. A permanent denial also opens the settings dialog.
                                    if (report.areAllPermissionsGranted()) {
                                        showListState();
                                        checkPermissionAndLoad();
                                    } else {
                                        showPermissionState();
                                    }
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        showPermissionSettingsDialog(MyMusicFragment.this);
                                    }
                                }

                                @Override
                                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                                    // Continues straight to the system prompt instead of showing a
                                    // separate rationale.
                                    token.continuePermissionRequest();
                                }
                            }
                    )
                    .withErrorListener(error -> { })
                    .onSameThread().check();
        }

    }

    @Override
    public final void showProgressDialog() {
        // The dialog is built once, as an indeterminate, non-cancelable spinner. It uses the
        // rounded style when isShowAlbumArt is set and the alert style otherwise. Later calls
        // reuse it and re-show it only when hidden; while it is showing, nothing happens. Nothing
        // is shown when the host is invalid or the fragment is detached.
        String message = this.getString(R.string.obaudiopicker_loading_ad);
        Logger3.log();
        Activity activity = this.hostActivity;
        if (activity != null && ActivityUtils.isValidContext(activity) && this.isAdded()) {
            if (this.progressDialog == null) {
                if (AudioPickerConfig.getInstance().isShowAlbumArt) {
                    this.progressDialog = new ProgressDialog(this.hostActivity, R.style.ObAudiopicker_RoundedProgressDialog);
                } else {
                    this.progressDialog = new ProgressDialog(this.hostActivity, R.style.ObAudiopicker_AppCompatAlertDialogStyle);
                }

                this.progressDialog.setMessage(message);
                this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(false);
                this.progressDialog.show();
            } else if (!this.progressDialog.isShowing()) {

                Logger3.log();
                this.progressDialog.setMessage(message);
                this.progressDialog.show();
            }
        }

    }

    /**
     * Reloads songs from MediaStore. The query keeps rows with duration above 0 and MIME type
     * audio/mpeg, sorted by title_key ascending. Each row must also have an accepted extension and
     * a path to an existing file. Example: an existing /Music/a.mp3 becomes an AudioFileInfo with
     * title, artist through setAlbum_name, path and formatted duration; a row whose file was
     * deleted is skipped. No results, a missing context or a failed query show the empty state.
     */
    public final void loadLocalSongs() {
        if (this.loadedSongs != null) {
            this.loadedSongs.clear();
            ArrayList songs = new ArrayList();
            boolean queried = false;
            if (this.context != null) {
                ContentResolver contentResolver = this.context.getContentResolver();
                Uri contentUri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // From API 29 the primary external volume is named explicitly; older versions
                    // use the combined external content URI.
                    contentUri = MediaStore.Audio.Media.getContentUri("external_primary");
                } else {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                if (contentUri != null) {
                    Cursor cursor = null;
                    try {
                        contentUri.toString();
                        Logger3.log();
                        if (contentResolver != null) {
                            cursor = contentResolver.query(
                                    contentUri,
                                    new String[]{
                                            "title",
                                            "artist",
                                            "duration",
                                            "_data"
                                    },
                                    "duration>0 AND mime_type='audio/mpeg'",
                                    null,
                                    "title_key ASC"
                            );
                        }

                        // moveToFirst places the cursor on the first row, which the do-while reads
                        // before its first moveToNext.
                        if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                            int titleIndex = cursor.getColumnIndex("title");
                            int artistIndex = cursor.getColumnIndex("artist");
                            int durationIndex = cursor.getColumnIndex("duration");
                            int dataIndex = cursor.getColumnIndex("_data");
                            do {
                                String path = cursor.getString(dataIndex);
                                String extension = FileUtils2.getFileExtension(path);
                                if (extension != null && !extension.isEmpty()) {
                                    Logger3.log();
                                    if ((extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("ogg")
                                            || extension.equalsIgnoreCase("aac") || extension.equalsIgnoreCase("wav")
                                            || extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase("mpeg"))
                                            && path != null && path.length() > 0
                                            && new File(path).exists()) {
                                        AudioFileInfo song = new AudioFileInfo();
                                        song.setTitle(cursor.getString(titleIndex));
                                        song.setAlbum_name(cursor.getString(artistIndex));
                                        song.setData(cursor.getString(dataIndex));
                                        song.setDuration(FileUtils2.formatDuration(cursor.getLong(durationIndex)));
                                        songs.add(song);
                                    }
                                }
                            } while (cursor.moveToNext());

                            songs.toString();
                            Logger3.log();
                            cursor.close();
                        } else {
                            Logger3.log();
                            this.showEmptyState();
                        }
                        // Set after a successful query even when it returned no rows, so the empty
                        // state shown above is not shown a second time after the try.
                        queried = true;
                    } catch (Throwable e) {
                        e.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            cursor.close();
                        }

                    }
                }
            }
            // no context, no content uri or a failed query
            if (!queried) {
                Logger3.log();
                this.showEmptyState();
            }

            // The new list replaces loadedSongs before the UI refresh, so musicList is refilled
            // from this load's results.
            this.loadedSongs = songs;
            // Needs at least one accepted song and an existing adapter. A load that runs before
            // onViewCreated builds the adapter still stores loadedSongs, but shows the empty
            // state.
            if (this.musicList != null && songs.size() > 0 && this.adapter != null) {
                this.showListState();
                this.musicList.clear();
                this.musicList.addAll(this.loadedSongs);
                if (this.adapter != null) {
                    this.adapter.notifyDataSetChanged();
                    MultiListAdapter listAdapter = this.adapter;
                    ArrayList displayList = (ArrayList) listAdapter.filteredItems;
                    displayList.size();
                    Logger3.log();
                    // Resets the adapter's filteredItems to every entry of its listener list, so
                    // no earlier filter result remains; any search text is applied again just
                    // after.
                    displayList.clear();
                    ArrayList sourceList = (ArrayList) listAdapter.listener;
                    displayList.addAll(sourceList);
                    sourceList.toString();
                    Logger3.log();
                }

                if (this.searchTemplate != null) {
                    String query = this.searchTemplate.getText().toString();
                    if (query != null && !query.isEmpty() && this.adapter != null) {
                        this.adapter.filter(query);
                    }
                }
            } else {
                Logger3.log();
                this.showEmptyState();
            }
        } else {
            Logger3.log();
            this.showEmptyState();
        }

        // Stops the refresh indicator on the empty-state exits as well, so a pull-to-refresh that
        // finds nothing also stops spinning.
        SwipeRefreshLayout refreshLayout = this.swipeRefresh;
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    public final void showListState() {
        Logger3.log();
        if (this.swipeRefresh != null && this.permissionView != null && this.laySearch != null && this.emptyView != null) {
            this.swipeRefresh.setVisibility(View.VISIBLE);
            this.permissionView.setVisibility(View.GONE);
            this.laySearch.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }

    }

    /**
     * Each launch creates a new FilePickerRequest with this fragment as listener and keeps it in
     * filePickerRequest, where onActivityResult later finds it.
     */
    public final void launchMediaPicker() {
        Logger3.log();
        Logger3.log();
        FilePickerRequest request = new FilePickerRequest(this);
        this.filePickerRequest = request;
        request.listener = this;
        request.start();
    }

    /**
     * Uses the same API-level permission sets as onClick and onResume. It loads when the
     * permission is granted and shows the permission panel when it is not. It does nothing while
     * the host is invalid or the fragment is detached.
     */
    public final void checkPermissionAndLoad() {
        this.musicList.size();
        Logger3.log();

        if (ActivityUtils.isValidContext(this.hostActivity)) {
            if (this.isAdded()) {
                boolean permissionGranted;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionGranted = FileUtils2.hasPermissions(
                            this.hostActivity,
                            "android.permission.READ_MEDIA_AUDIO"
                    );
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    permissionGranted = FileUtils2.hasPermissions(
                            this.hostActivity,
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            "android.permission.READ_EXTERNAL_STORAGE"
                    );
                } else {
                    permissionGranted = FileUtils2.hasPermissions(
                            this.hostActivity,
                            "android.permission.READ_EXTERNAL_STORAGE"
                    );
                }

                if (permissionGranted) {
                    this.loadLocalSongs();
                } else {
                    this.showPermissionState();
                    Logger3.log();
                }
            }
        }

    }
}
