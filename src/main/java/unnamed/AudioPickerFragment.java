/*
 * Lists the device's audio files from MediaStore in a searchable RecyclerView and sends a chosen
 * song on according to the audio_opt argument. The song can go back to the calling activity as a
 * merge result, to the host activity's callback, or into BaseFragmentActivity with a fragment
 * code. Storage or media-audio permission is checked per Android version in onViewCreated,
 * onResume and onClick, and requestPermissions asks for it through Dexter, with a settings dialog
 * as the fallback. loadAudioFiles fills the shared items list, which the adapter holds as its
 * filteredItems, so the view and adapter must exist before a scan can show rows. Chosen songs come
 * back through logEvent, which copies the file first for the merge option, and through
 * onItemsChanged, which checks the file extension first.
 */
package unnamed;

import android.content.DialogInterface;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import androidx.appcompat.app.AlertDialog;
import android.text.TextWatcher;
import android.text.Editable;
import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.karumi.dexter.Dexter;
import com.ui.activity.BaseFragmentActivity;
import com.ui.audiovideoeditor.activity.AudioPickerMainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the four action views, as the listener of both the list
 * adapter and each FilePickerRequest, and as the player listener.
 */
public class AudioPickerFragment extends BaseProgressFragment implements AnalyticsEventListener, View.OnClickListener, ItemsListener, Player.Listener {

    /**
     * Holds the songs shown in the list. onViewCreated hands this same list object to the adapter
     * as its filteredItems, so loadAudioFiles only has to refill it and notify the adapter.
     */
    public final ArrayList items = new ArrayList<>();

    public AlertDialog appDialog;

    public RelativeLayout clearButtonLayout;

    public TextView infoText;
    public RecyclerView recyclerView;
    public MultiListAdapter adapter;

    public SimpleExoPlayer player;

    public View pickOtherAppButton;
    public View emptyView;
    public View permissionView;
    public View noneLayout;
    public View removeOriginalSoundLayout;

    public SwipeRefreshLayout swipeRefresh;

    public String searchQuery = "";

    public RelativeLayout searchLayout;
    public EditText searchEditText;


    /**
     * Set in onAttach only when the host context implements PickerCallback. openSelectedAudio
     * casts it to AudioPickerMainActivity, so audio_opt 1 needs that activity as host.
     */
    public PickerCallback pickerHost;
    /**
     * Created when a song is picked from another app, or lazily when result 9777 arrives before
     * any was made. Each new instance gets this fragment as its listener and is started before
     * use.
     */
    public FilePickerRequest fileScanner;
    public Activity activity;
    /**
     * Read from the "audio_opt" argument in onCreate. Value 2 means merge, and the result goes
     * back to the caller. Values 1, 3 and 4 go through openSelectedAudio, and any other value
     * leads nowhere when a song is picked.
     */
    public int audioOpt;
    /**
     * The rows from the latest MediaStore scan. loadAudioFiles replaces this reference with a new
     * list on each scan, then copies its contents into items.
     */
    public ArrayList<AudioFileInfo> audioList = new ArrayList<>();
    public PlayerView playerView;
    /** The merge-preview dialog (MergeDialogTask builds it; ClickDispatcher kind 15 dismisses it). */
    public Dialog helper;

    /**
     * Debounce flag for logEvent. It is false while a pick is being handled and is set back to
     * true 500 ms after each call.
     */
    public boolean busy = true;

    /**
     * Static, so the Dexter callback can pass in the fragment. It shows nothing unless the host
     * activity is alive and the fragment is added. The dialog is built from the
     * AlertDialogFragment with the host activity and shown only if building returns a dialog.
     */
    public static void showSettingsDialog(final AudioPickerFragment audioPickerFragment) {
        if (ActivityUtils.isAlive(audioPickerFragment.hostActivity) && audioPickerFragment.isAdded()) {
            AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(audioPickerFragment.getString(R.string.need_permission_title), audioPickerFragment.getString(R.string.need_permission_message), audioPickerFragment.getString(R.string.goto_settings), audioPickerFragment.getString(R.string.label_cancel));
            // "Go to settings" opens the app's settings page (request 123 asks again on return).
            dialogFragment.listener = (dialog, which, obj) -> {
                // Either button first closes the dialog. Only the positive button goes on to open
                // the settings screen.
                if (dialog != null) {
                    dialog.cancel();
                }
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Intent settings = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    settings.setData(Uri.fromParts("package", audioPickerFragment.hostActivity.getPackageName(), null));
                    audioPickerFragment.startActivityForResult(settings, 123);
                }
            };
            Dialog dialog = dialogFragment.createDialog(audioPickerFragment.hostActivity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public final void onItemsChanged(List files) {
        try {
            // An empty list is ignored. Any Throwable raised while handling the first item, for
            // example a failed cast to PickedItem, is printed and not thrown further.
            if (files.size() != 0) {
                PickedItem item = (PickedItem) files.get(0);
                String songTitle = item.title;
                String songTime = FileUtils2.formatDuration(item.duration);
                String songUrl = item.path;
                String extractFileExtension = item.extension;
                // When the item carries no extension, it is taken from its path, so "/music/a.mp3"
                // yields "mp3".
                if (extractFileExtension == null) {
                    extractFileExtension = FileUtils2.getExtension(songUrl);
                }
                // The check ignores case and accepts six types. "Song.MP3" passes, while
                // "clip.flac" falls through to the error alert.
                if (extractFileExtension.equalsIgnoreCase("mp3") || extractFileExtension.equalsIgnoreCase("ogg") || extractFileExtension.equalsIgnoreCase("aac") || extractFileExtension.equalsIgnoreCase("wav") || extractFileExtension.equalsIgnoreCase("amr") || extractFileExtension.equalsIgnoreCase("mpeg")) {
                    // Outside merge mode the song is routed by audioOpt. In merge mode the
                    // original path is returned as is, unlike logEvent, which returns a copied
                    // path.
                    if (this.audioOpt != 2) {
                        openSelectedAudio(songUrl, songTitle, songTime);
                        return;
                    }
                    // Returns title, formatted time, path and option to the caller as RESULT_OK,
                    // then finishes the host activity.
                    Intent intent = new Intent();
                    intent.putExtra("MERGE_SONG_TITLE", songTitle);
                    intent.putExtra("MERGE_SONG_TIME", songTime);
                    intent.putExtra("MERGE_SONG_URI", songUrl);
                    intent.putExtra("SELECTED_OPT", this.audioOpt);
                    this.hostActivity.setResult(Activity.RESULT_OK, intent);
                    this.hostActivity.finish();
                } else if (ActivityUtils.isAlive(this.hostActivity) && isAdded()) {
                    showAlert(getString(R.string.obaudiopicker_err_select_file), getString(R.string.alert));
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * One of three view states, together with showList and showNoPermissionState. The empty view
     * and search bar show, while the list and permission prompt hide. Nothing changes if any of
     * the four views is null, for example after onDestroy has cleared them.
     */
    public final void showEmptyState() {
        if (this.swipeRefresh != null && this.permissionView != null && this.searchLayout != null && this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.swipeRefresh.setVisibility(View.GONE);
            this.permissionView.setVisibility(View.GONE);
            this.searchLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skips the alert when the message or title is null or empty, or when the fragment is not
     * attached to a live activity.
     */
    public final void showAlert(String message, String title) {
        if (ActivityUtils.isAlive(this.hostActivity) && isAdded() && message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
            ActivityUtils.showDialog(this.hostActivity, message, title);
        }
    }

    /**
     * Only the permission prompt stays visible. The search bar is hidden too, because there is
     * nothing to search without access.
     */
    public final void showNoPermissionState() {
        if (!(this.swipeRefresh == null || this.permissionView == null || this.searchLayout == null || this.emptyView == null)) {
            this.permissionView.setVisibility(View.VISIBLE);
            this.searchLayout.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.GONE);
            this.swipeRefresh.setVisibility(View.GONE);
        }
    }

    public final void openSelectedAudio(String songUrl, String songTitle, String songTime) {
        // Routes by audioOpt. 1 hands the song to the host activity. 3 opens BaseFragmentActivity
        // with fragment code 12 and FILE_ keys, plus the option itself. 4 opens it with code 11
        // and SONG_ keys. Any other value does nothing, and both callers handle 2 before calling.
        int i = this.audioOpt;
        if (i != 1) {
            if (i != 3) {
                if (i == 4) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(this.hostActivity, BaseFragmentActivity.class);
                    bundle.putString("SONG_TITLE", songTitle);
                    bundle.putString("SONG_URL", songUrl);
                    bundle.putString("SONG_TIME", songTime);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 11);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                }
            } else {
                Bundle bundle2 = new Bundle();
                Intent intent2 = new Intent(this.hostActivity, BaseFragmentActivity.class);
                bundle2.putInt("audio_opt", this.audioOpt);
                bundle2.putString("FILE_TITLE", songTitle);
                bundle2.putString("FILE_URI", songUrl);
                bundle2.putString("FILE_TIME", songTime);
                intent2.putExtra("EXTRA_FRAGMENT_SIGNUP", 12);
                intent2.putExtra("bundle", bundle2);
                startActivity(intent2);
            }
        } else if (this.pickerHost != null) {
            ((AudioPickerMainActivity) this.pickerHost).onSongPicked(songUrl, songTitle, songTime);
        }
    }


    @Override
    public final void logEvent(String music_path, String SONG_TITLE, String SONG_TAG) {

        // The path, title and time string are used only while the fragment is attached to a live
        // activity.
        if (ActivityUtils.isAlive(this.hostActivity) && isAdded()) {
            // A second call within 500 ms of a handled one is dropped. A call at 0 ms is handled,
            // one at 200 ms is skipped, and after 500 ms calls go through again.
            if (this.busy) {
                this.busy = false;
                // Merge mode copies the file in the background with a progress bar shown, and
                // returns the copy's path instead of the original one.
                if (this.audioOpt == 2) {
                    showDefaultProgressBar();
                    Activity activity2 = this.hostActivity;
                    ArrayList arrayList = new ArrayList();
                    // The copy goes back to the merge screen (TintAndDownloadHelper's role).
                    FileCopyHelper.copyFiles(activity2, new String[]{music_path}, null, copiedPaths -> activity2.runOnUiThread(() -> {
                        // The progress bar is hidden before any check, so it is not left on screen
                        // when the copy yields no path or the activity has gone.
                        hideDefaultProgressBar();
                        if (copiedPaths == null || copiedPaths.isEmpty() || !ActivityUtils.isAlive(this.hostActivity)) {
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putExtra("MERGE_SONG_TITLE", SONG_TITLE);
                        intent.putExtra("MERGE_SONG_TIME", SONG_TAG);
                        // Only the first copied path is used, since a single source path was
                        // passed in.
                        intent.putExtra("MERGE_SONG_URI", copiedPaths.get(0));
                        intent.putExtra("SELECTED_OPT", this.audioOpt);
                        this.hostActivity.setResult(Activity.RESULT_OK, intent);
                        this.hostActivity.finish();
                    }));
                } else {
                    openSelectedAudio(music_path, SONG_TITLE, SONG_TAG);
                }
            }
            // Every call while attached schedules a reset, including calls that the flag dropped.
            new Handler().postDelayed(() -> this.busy = true, 500);
        }
    }

    @Override
    public final void logTimedEvent(long flag, String name, String value) {
        // Flag 1 shows the empty view, and any other value hides it. The permission prompt is
        // hidden and the search bar shown either way, and the method expects the views from
        // onCreateView to be bound.
        if (flag == 1) {
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.emptyView.setVisibility(View.GONE);
        }
        this.permissionView.setVisibility(View.GONE);
        this.searchLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK && intent != null) {
            // Request 9777 results are handed to fileScanner. If no scanner exists yet, a new one
            // is made with this fragment as its listener and started before it handles the intent.
            if (requestCode == 9777) {
                if (this.fileScanner == null) {
                    FilePickerRequest pickerRequest = new FilePickerRequest(this);
                    this.fileScanner = pickerRequest;
                    pickerRequest.listener = this;
                    pickerRequest.start();
                }
                this.fileScanner.handleResult(intent);
                intent.toString();
            }
        } else if (requestCode == 123) {
            // Request 123 is checked again only when its result is not RESULT_OK or carries no
            // intent.
            requestPermissions();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copied from hostActivity after super.onAttach. loadAudioFiles uses this field for its
        // ContentResolver, so scans need the fragment attached.
        this.activity = this.hostActivity;
        if (context instanceof PickerCallback) {
            this.pickerHost = (PickerCallback) context;
        }
    }

    @Override
    public final void onClick(View view) {
        int id2 = view.getId();
        if (ActivityUtils.isAlive(this.hostActivity)) {
            // Clicks are ignored unless the host activity is alive. "None" and "remove original
            // sound" finish the host with result codes 33333 and 55555 and an empty intent.
            if (id2 != R.id.PickMusicOtherApp) {
                if (id2 == R.id.layoutNone) {
                    Activity activity2 = this.hostActivity;
                    if (activity2 != null) {
                        activity2.setResult(33333, new Intent());
                        this.hostActivity.finish();
                    }
                } else if (id2 == R.id.layoutRemoveOriginalSound) {
                    Activity activity3 = this.hostActivity;
                    if (activity3 != null) {
                        activity3.setResult(55555, new Intent());
                        this.hostActivity.finish();
                    }
                } else if (id2 == R.id.layoutPermission) {
                    requestPermissions();
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From Android 13, only READ_MEDIA_AUDIO is checked.
                if (FileUtils2.hasPermissions(this.hostActivity, "android.permission.READ_MEDIA_AUDIO")) {
                    this.permissionView.setVisibility(View.GONE);
                    this.searchLayout.setVisibility(View.VISIBLE);
                    FilePickerRequest pickerRequest = new FilePickerRequest(this);
                    this.fileScanner = pickerRequest;
                    pickerRequest.listener = this;
                    pickerRequest.start();
                    return;
                }
                requestPermissions();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Below Android 10, both write and read storage access are needed. Versions 10 to
                // 12 need read access only, in the next branch.
                if (FileUtils2.hasPermissions(this.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    this.permissionView.setVisibility(View.GONE);
                    this.searchLayout.setVisibility(View.VISIBLE);
                    FilePickerRequest pickerRequest2 = new FilePickerRequest(this);
                    this.fileScanner = pickerRequest2;
                    pickerRequest2.listener = this;
                    pickerRequest2.start();
                    return;
                }
                requestPermissions();
            } else if (FileUtils2.hasPermissions(this.hostActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                this.permissionView.setVisibility(View.GONE);
                this.searchLayout.setVisibility(View.VISIBLE);
                FilePickerRequest pickerRequest3 = new FilePickerRequest(this);
                this.fileScanner = pickerRequest3;
                pickerRequest3.listener = this;
                pickerRequest3.start();
            } else {
                requestPermissions();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt gives 0 when the key is missing, so a fragment built without
            // "audio_opt" goes nowhere when a song is picked.
            this.audioOpt = arguments.getInt("audio_opt");
            arguments.getInt("add_audio_opt");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Binds every view that the other methods use, so the show* helpers, onViewCreated and the
        // search listeners depend on it running first.
        View inflate = layoutInflater.inflate(R.layout.mymusic_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) inflate.findViewById(R.id.RecyclerMyMusic);
        this.swipeRefresh = (SwipeRefreshLayout) inflate.findViewById(R.id.swipeRefresh);
        TextView textView = (TextView) inflate.findViewById(R.id.txtMusicDownload);
        this.pickOtherAppButton = inflate.findViewById(R.id.PickMusicOtherApp);
        this.emptyView = inflate.findViewById(R.id.layoutEmptyView);
        this.permissionView = inflate.findViewById(R.id.layoutPermission);
        this.noneLayout = inflate.findViewById(R.id.layoutNone);
        this.removeOriginalSoundLayout = inflate.findViewById(R.id.layoutRemoveOriginalSound);
        this.infoText = (TextView) inflate.findViewById(R.id.txtBottomPanel);
        this.searchEditText = (EditText) inflate.findViewById(R.id.searchTemplate);
        this.searchLayout = (RelativeLayout) inflate.findViewById(R.id.laySearch);
        this.clearButtonLayout = (RelativeLayout) inflate.findViewById(R.id.btn_clear);
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            // The spinner colours are set only while the host context is alive, but refresh stays
            // enabled either way.
            if (ActivityUtils.isContextAlive(this.hostActivity)) {
                this.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this.hostActivity, R.color.obaudiopickerColorStart), ContextCompat.getColor(this.hostActivity, R.color.colorAccent), ContextCompat.getColor(this.hostActivity, R.color.obaudiopickerColorEnd));
            }
            this.swipeRefresh.setEnabled(true);
            // ClickDispatcher2 kind 13: pull to refresh reads the device's songs again.
            this.swipeRefresh.setOnRefreshListener(() -> {
                // A pull runs a full MediaStore scan on the calling thread. loadAudioFiles ends by
                // stopping the spinner on every path through it.
                this.swipeRefresh.setRefreshing(true);
                loadAudioFiles();
            });
        }
        AppPreferences.getInstance().getClass();
        this.removeOriginalSoundLayout.setVisibility(View.GONE);
        if (ActivityUtils.isAlive(this.hostActivity) && isAdded()) {
            // The info text formats its string resource with the value 20.
            this.infoText.setText(String.format(getString(R.string.obaudiopicker_info_audio_picker), 20));
        }
        // Clearing sets the text to "", which fires the watcher below. That hides the clear button
        // and filters the adapter with an empty query.
        this.clearButtonLayout.setOnClickListener(v -> this.searchEditText.setText(""));
        // Pressing the keyboard action filters with the current text. Returning true consumes the
        // action.
        this.searchEditText.setOnEditorActionListener((v, actionId, event) -> {
            if (this.adapter != null) {
                this.adapter.filter(v.getText().toString());
            }
            return true;
        });
        // ConfigurableTextWatcher kind 4: the clear button follows the text, the list the query.
        this.searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the box holds at least one character.
                if (clearButtonLayout != null) {
                    clearButtonLayout.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (adapter != null) {
                    // The list is filtered again after every edit. The editor action and onResume
                    // apply the same filter.
                    adapter.filter(s.toString());
                }
            }
        });
        if (ActivityUtils.isContextAlive(this.hostActivity) && isAdded()) {
            EditText editText = this.searchEditText;
            Activity activity2 = this.hostActivity;
            if (ActivityUtils.isContextAlive(activity2)) {
                Resources resources = activity2.getResources();
                Resources.Theme theme = activity2.getTheme();
                // The search icon is set as the left drawable and resolved with the activity's
                // theme.
                editText.setCompoundDrawablesWithIntrinsicBounds(ResourceCompat.getDrawable(resources, R.drawable.obaudiopicker_ic_search, theme), null, null, null);
            }
        }
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // After the base cleanup, the view references are dropped. The show* helpers check for
        // null, so they do nothing once this has run.
        ActivityUtils.clear();
        RelativeLayout relativeLayout = this.clearButtonLayout;
        if (relativeLayout != null) {
            relativeLayout.setOnClickListener(null);
            this.clearButtonLayout = null;
        }
        if (this.searchEditText != null) {
            this.searchEditText = null;
        }
        if (this.searchLayout != null) {
            this.searchLayout = null;
        }
        if (this.swipeRefresh != null) {
            this.swipeRefresh = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        SimpleExoPlayer simpleExoPlayer = this.player;
        if (simpleExoPlayer != null) {
            // Playback only pauses. The player is kept, so it can go on after resume.
            simpleExoPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        // Player errors raise an alert only when no network is available. Other errors pass
        // silently.
        if (!NetworkUtils.isNetworkAvailable() && ActivityUtils.isAlive(this.hostActivity) && isAdded()) {
            showAlert(getString(R.string.no_internet_error), getString(R.string.error));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // With access held, the list is scanned again only when it is empty. Otherwise the saved
        // search text is applied again. Without access, nothing changes here.
        if (ActivityUtils.isAlive(this.hostActivity)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (FileUtils2.hasPermissions(this.hostActivity, "android.permission.READ_MEDIA_AUDIO")) {
                    ArrayList arrayList = this.items;
                    // A non-empty list is kept as it is, so songs added while paused appear only
                    // after a pull to refresh.
                    if (arrayList != null && arrayList.size() == 0) {
                        loadAudioFiles();
                    }
                    EditText editText = this.searchEditText;
                    if (editText != null) {
                        String obj = editText.getText().toString();
                        if (obj != null && !obj.isEmpty()) {
                            MultiListAdapter audioListAdapter = this.adapter;
                            if (audioListAdapter != null) {
                                audioListAdapter.filter(obj);
                            }
                        }
                    }
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (FileUtils2.hasPermissions(this.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    ArrayList arrayList2 = this.items;
                    if (arrayList2 != null && arrayList2.size() == 0) {
                        loadAudioFiles();
                    }
                    EditText editText2 = this.searchEditText;
                    if (editText2 != null) {
                        String obj2 = editText2.getText().toString();
                        if (obj2 != null && !obj2.isEmpty()) {
                            MultiListAdapter audioListAdapter2 = this.adapter;
                            if (audioListAdapter2 != null) {
                                audioListAdapter2.filter(obj2);
                            }
                        }
                    }
                }
            } else if (FileUtils2.hasPermissions(this.hostActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                ArrayList arrayList3 = this.items;
                if (arrayList3 != null && arrayList3.size() == 0) {
                    loadAudioFiles();
                }
                EditText editText3 = this.searchEditText;
                if (editText3 != null) {
                    String obj3 = editText3.getText().toString();
                    if (obj3 != null && !obj3.isEmpty()) {
                        MultiListAdapter audioListAdapter3 = this.adapter;
                        if (audioListAdapter3 != null) {
                            audioListAdapter3.filter(obj3);
                        }
                    }
                }
            }
        } else {
            // Reached when the host activity is not alive. The alert needs a live activity too, so
            // only the no-permission state is applied.
            if (ActivityUtils.isAlive(this.hostActivity) && isAdded()) {
                showAlert(getString(R.string.permission_denied), getString(R.string.alert));
            }
            showNoPermissionState();
        }
    }

    /** Error of the file chooser (ItemsListener): shown as an alert. */
    @Override
    public final void onStatusMessage(String message) {
        // When the fragment is detached, the title is "", and showAlert then shows nothing.
        showAlert(message, ActivityUtils.isAlive(this.hostActivity) && isAdded() ? getString(R.string.alert) : "");
    }

    public final void onSearchQuery(String str) {
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The list and empty view start hidden until a scan or permission check picks a state.
        this.swipeRefresh.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.GONE);
        this.pickOtherAppButton.setOnClickListener(this);
        this.noneLayout.setOnClickListener(this);
        this.removeOriginalSoundLayout.setOnClickListener(this);
        this.permissionView.setOnClickListener(this);
        ArrayList arrayList = this.items;
        arrayList.size();
        arrayList.size();
        // The adapter gets an empty items list, while its filteredItems is this fragment's items
        // list itself. loadAudioFiles later copies filteredItems into items after each scan.
        MultiListAdapter listAdapter = new MultiListAdapter(3);
        listAdapter.items = new ArrayList<>();
        listAdapter.filteredItems = arrayList;
        arrayList.size();
        arrayList.toString();
        this.adapter = listAdapter;
        // Setting the listener lets the adapter report back to this fragment.
        listAdapter.listener = this;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        this.recyclerView.setLayoutManager(linearLayoutManager);
        this.recyclerView.setAdapter(this.adapter);
        if (ActivityUtils.isAlive(this.hostActivity)) {
            // The same version-based permission checks as in onClick decide between scanning now
            // and showing the prompt.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (FileUtils2.hasPermissions(this.hostActivity, "android.permission.READ_MEDIA_AUDIO")) {
                    loadAudioFiles();
                } else {
                    showNoPermissionState();
                }
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (FileUtils2.hasPermissions(this.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                    loadAudioFiles();
                } else {
                    showNoPermissionState();
                }
            } else if (FileUtils2.hasPermissions(this.hostActivity, "android.permission.READ_EXTERNAL_STORAGE")) {
                loadAudioFiles();
            } else {
                showNoPermissionState();
            }
        }
    }

    /**
     * READ_EXTERNAL_STORAGE is always requested. Android 13 and up adds READ_MEDIA_AUDIO, below
     * Android 10 adds WRITE_EXTERNAL_STORAGE, and 10 to 12 ask for read only.
     */
    public final void requestPermissions() {
        if (ActivityUtils.isAlive(this.hostActivity)) {
            ArrayList arrayList = new ArrayList();
            arrayList.add("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayList.add("android.permission.READ_MEDIA_AUDIO");
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                arrayList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }

            Dexter.withContext(this.hostActivity).withPermissions(arrayList).withListener(new MultiplePermissionsListener() {
                // PermissionResultDispatcher kind 13.
                @Override
                public void onPermissionsChecked(MultiplePermissionsReport report) {
                    // On Android 13 and up the report is ignored and READ_MEDIA_AUDIO alone
                    // decides. A refused READ_EXTERNAL_STORAGE therefore does not block the list,
                    // and any refusal of media audio opens the settings dialog.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
                            if (ContextCompat.checkSelfPermission(hostActivity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                                showList();
                                hostActivity.invalidateOptionsMenu();
                                return;
                            }
                            showSettingsDialog(AudioPickerFragment.this);
                        }
                        return;
                    }
                    // Below Android 13, every requested permission must be granted. The list is
                    // shown, but no scan starts here, so rows appear only once loadAudioFiles runs
                    // again.
                    if (report.areAllPermissionsGranted()) {
                        showList();
                        if (ActivityUtils.isActivityValid(hostActivity) && isAdded()) {
                            hostActivity.invalidateOptionsMenu();
                        }
                    } else {
                        showNoPermissionState();
                    }
                    // A permanent denial can only come with a refused report, so the no-permission
                    // state and the settings dialog appear together.
                    if (report.isAnyPermissionPermanentlyDenied()) {
                        showSettingsDialog(AudioPickerFragment.this);
                    }
                }

                @Override
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                    // No rationale is shown. The system request goes on at once.
                    token.continuePermissionRequest();
                }
            }).withErrorListener(error -> { }).onSameThread().check();
        }
    }

    /**
     * Runs synchronously on the calling thread. It needs the fragment attached for this.activity
     * and the adapter made in onViewCreated, or it ends in the empty state.
     */
    public final void loadAudioFiles() {
        if (this.audioList != null) {
            this.audioList.clear();
            ArrayList<AudioFileInfo> arrayList = new ArrayList<>();
            ContentResolver contentResolver = this.activity.getContentResolver();
            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            uri.toString();
            // Rows must have a positive duration and the audio/mpeg MIME type. They are sorted by
            // MediaStore's title key, and only title, artist, duration and file path are read.
            Cursor query = contentResolver.query(uri, new String[]{"title", "artist", "duration", "_data"}, "duration>0 AND mime_type='audio/mpeg'", null, "title_key ASC");
            if (query != null && query.getCount() > 0 && query.moveToFirst()) {
                int columnIndex = query.getColumnIndex("title");
                int columnIndex2 = query.getColumnIndex("artist");
                int columnIndex3 = query.getColumnIndex("duration");
                int columnIndex4 = query.getColumnIndex("_data");
                do {
                    // The liveness check runs per row. If the fragment detaches during the loop,
                    // the remaining rows are skipped, but the cursor is still walked to the end
                    // and closed.
                    if (ActivityUtils.isAlive(this.hostActivity) && isAdded()) {
                        String string = query.getString(columnIndex4);
                        // A row whose _data path is empty or no longer on disk is skipped. Three
                        // rows with one deleted file give two entries.
                        if (string != null && !string.isEmpty() && new File(string).exists()) {
                            AudioFileInfo audioInfo = new AudioFileInfo();
                            audioInfo.setTitle(query.getString(columnIndex));
                            audioInfo.setAlbum_name(query.getString(columnIndex2));
                            audioInfo.setData(query.getString(columnIndex4));
                            // The artist is stored as the album name. The duration in milliseconds
                            // is stored as a formatted string.
                            audioInfo.setDuration(FileUtils2.formatDuration(query.getLong(columnIndex3)));
                            arrayList.add(audioInfo);
                        }
                    }
                } while (query.moveToNext());
                arrayList.toString();
                query.close();
            } else {
                if (query != null) {
                    query.close();
                }
                showEmptyState();
            }
            // The new list replaces the old one even when empty, so a scan that finds nothing
            // leaves items untouched while the empty view shows.
            this.audioList = arrayList;
            ArrayList arrayList2 = this.items;
            // Rows reach the screen only when the scan found at least one song and the adapter
            // exists.
            if (arrayList2 == null || this.audioList.size() <= 0 || this.adapter == null) {
                showEmptyState();
            } else {
                showList();
                // Refilling items in place also refills the adapter's filteredItems, because both
                // names point to the same list.
                arrayList2.clear();
                arrayList2.addAll(this.audioList);
                MultiListAdapter audioListAdapter = this.adapter;
                if (audioListAdapter != null) {
                    audioListAdapter.notifyDataSetChanged();
                    MultiListAdapter audioListAdapter2 = this.adapter;
                    // The adapter's items list is refilled from filteredItems, so it holds the
                    // full scan result.
                    ArrayList arrayList3 = (ArrayList) audioListAdapter2.items;
                    arrayList3.size();
                    arrayList3.clear();
                    ArrayList arrayList4 = (ArrayList) audioListAdapter2.filteredItems;
                    arrayList3.addAll(arrayList4);
                    arrayList4.toString();
                }
                EditText editText = this.searchEditText;
                if (editText != null) {
                    String obj = editText.getText().toString();
                    // A search typed before the scan is applied again to the new rows.
                    if (obj != null && !obj.isEmpty()) {
                        MultiListAdapter audioListAdapter3 = this.adapter;
                        if (audioListAdapter3 != null) {
                            audioListAdapter3.filter(obj);
                        }
                    }
                }
            }
        } else {
            showEmptyState();
        }
        // The refresh spinner is stopped on every path, including scans that find nothing.
        SwipeRefreshLayout swipeRefreshLayout = this.swipeRefresh;
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The list and search bar show, while the permission prompt and empty view hide. Nothing
     * changes if any view is null.
     */
    public final void showList() {
        if (!(this.swipeRefresh == null || this.permissionView == null || this.searchLayout == null || this.emptyView == null)) {
            this.swipeRefresh.setVisibility(View.VISIBLE);
            this.permissionView.setVisibility(View.GONE);
            this.searchLayout.setVisibility(View.VISIBLE);
            this.emptyView.setVisibility(View.GONE);
        }
    }
}
