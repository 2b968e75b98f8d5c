/*
 * Shows the audio files of one category, read through AudioDao, in a RecyclerView, and opens a
 * chosen file in FullScreenMusicActivity. onCreate maps the "video_type" argument to pageType.
 * onViewCreated builds the adapter around the shared items list and does the first load, and
 * onResume loads the list again each time the fragment returns. A tap reaches the adapter's
 * handler, which stores the path in filePath and then either opens it directly or first asks for
 * storage permission and may show an interstitial; the ad callbacks later open the stored path. A
 * trim result with request code 1617 is handed back to the host activity as result 44444, and the
 * host then finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.audiovideoeditor.activity.FullScreenMusicActivity;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.imageeditor.activity.LandScapEditorActivity;

import java.util.ArrayList;

public class ConvertedAudioFragment extends BaseProgressFragment implements InterstitialAdCallback {

    /**
     * Created in onViewCreated only when the activity is alive and the fragment is added;
     * onDestroy and onDetach set it back to null, so every use checks it first.
     */
    public ConvertedAudioAdapter adapter;
    public AudioDao audioListLoader;

    public Activity activity;
    /**
     * The adapter's items field points at this same list object, so clearing or filling it here
     * changes what the adapter shows; filteredItems is a separate list that is refilled from it
     * after each load.
     */
    public final ArrayList items = new ArrayList();
    public RelativeLayout emptyView;
    public RecyclerView recyclerView;
    /**
     * Category passed to queryAudioByType. It stays 1 when there are no arguments; otherwise
     * onCreate sets it to video_type plus one for types 0 to 5.
     */
    public int pageType = 1;
    /**
     * 1 sends trim results to EditorActivity; any other value sends them to
     * LandScapEditorActivity.
     */
    public int orientation = 0;
    /**
     * Last path asked for through the handler. The permission and ad flows finish later, so their
     * callbacks read the path from here and do not receive it as an argument.
     */
    public String filePath = "";
    public int videoType;

    @Override
    public final void notLoadedYetGoAhead() {
        if (filePath != null) {
            openAudioFile(filePath);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1617 that carries data is handled; every other
        // result is ignored apart from the super call.
        if (requestCode == 1617 && resultCode == Activity.RESULT_OK && data != null) {
            int duration = 0;
            String outputPath = "";
            String title = outputPath;
            // If the duration extra is missing or not a number, parseInt throws
            // NumberFormatException. outputPath is already read by then, duration stays 0 and
            // title stays "". For example, a duration extra of "abc" gives the stored path, 0 and
            // an empty title.
            try {
                outputPath = data.getStringExtra("TRIM_FILE_PATH");
                duration = Integer.parseInt(data.getStringExtra("TRIM_FILE_DURATION"));
                title = data.getStringExtra("TRIM_FILE_TITLE");
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            if (orientation == 1) {
                Intent intent = new Intent(hostActivity, EditorActivity.class);
                intent.putExtra("TRIM_FILE_PATH", outputPath);
                intent.putExtra("TRIM_FILE_DURATION", duration);
                intent.putExtra("TRIM_FILE_TITLE", title);
                // The intent is not started here. It only carries the result data under code
                // 44444, and finish() returns it to the activity that started the host.
                hostActivity.setResult(44444, intent);
                hostActivity.finish();
            } else {
                Intent intent2 = new Intent(hostActivity, LandScapEditorActivity.class);
                intent2.putExtra("TRIM_FILE_PATH", outputPath);
                intent2.putExtra("TRIM_FILE_DURATION", duration);
                intent2.putExtra("TRIM_FILE_TITLE", title);
                hostActivity.setResult(44444, intent2);
                hostActivity.finish();
            }
        }
    }

    @Override
    public final void onAdClosed() {
        if (filePath != null) {
            openAudioFile(filePath);
        }
    }

    /**
     * Does nothing on a failed load, so this callback never opens the file.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies hostActivity once super.onAttach has run; onCreate and the adapter setup read
        // this field, so attach must happen before them.
        activity = hostActivity;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs the activity set in onAttach.
        audioListLoader = new AudioDao(activity);
        new GlideImageLoader(activity);
        new ContentHelper(activity);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing video_type counts as 1, which gives pageType 2. For example, video_type 3
            // gives pageType 4, and a value outside 0 to 5 leaves pageType at 1.
            videoType = arguments.getInt("video_type", 1);
            arguments.getInt("is_from_output_folder");
            orientation = arguments.getInt("orientation", 0);
            int type = videoType;
            if (type == 0) {
                pageType = 1;
            } else if (type == 1) {
                pageType = 2;
            } else if (type == 2) {
                pageType = 3;
            } else if (type == 3) {
                pageType = 4;
            } else if (type == 4) {
                pageType = 5;
            } else if (type == 5) {
                pageType = 6;
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_converted_audio_tool, viewGroup, false);
        emptyView = (RelativeLayout) inflate.findViewById(R.id.emptyView_audio);
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recylerConvertedAudio);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().cancelTimer();
        }
        if (adapter != null && items != null) {
            // Unhooking the adapter makes the RecyclerView drop its reference to it; after this,
            // onDetach finds adapter null and does nothing.
            recyclerView.setAdapter(null);
            adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            adapter = null;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The ad timer is paused here and resumed in onResume, so it only runs while the fragment
        // is in the foreground.
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().pauseTimer();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resumeTimer();
        }
        if (audioListLoader != null) {
            // Works on a copy of the query result. Rows are shown only when the result is
            // non-empty and an adapter exists; otherwise the empty view is shown and items keeps
            // its old contents while hidden.
            ArrayList queryAudioByType = new ArrayList(audioListLoader.queryAudioByType(pageType));
            if (queryAudioByType.size() > 0 && adapter != null) {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                items.clear();
                items.addAll(queryAudioByType);
                RecyclerView.Adapter listAdapter = this.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                    ConvertedAudioAdapter convertedAudioAdapter = this.adapter;
                    // Rebuilds filteredItems from adapter.items, which is this fragment's items
                    // list, so the filtered view matches the full reloaded list.
                    convertedAudioAdapter.filteredItems.clear();
                    convertedAudioAdapter.filteredItems.addAll(convertedAudioAdapter.items);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    /** Reads the page again after a file task finished (TaggedListener result role); as on resume. */
    public final void reloadList(boolean showProgress) {
        // Ignores showProgress and runs the whole onResume path, which also resumes the ad timer.
        onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Loads an interstitial for the SAVE placement ahead of time unless the user is ad-free,
        // so it may be ready by the time a file is opened.
        if (!AppPreferences.getInstance().isAdFree() && AdsManager.getInstance() != null) {
            AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.SAVE);
        }
        // If this check fails, no adapter is made; the load below then takes its else branch and
        // shows the empty view.
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            Activity activity = this.activity;
            ConvertedAudioAdapter convertedAudioAdapter = new ConvertedAudioAdapter(0);
            // Replaced two lines below by the fragment's own list, which is what lets the adapter
            // and the fragment share items.
            convertedAudioAdapter.items = new ArrayList();
            convertedAudioAdapter.filteredItems = new ArrayList();
            convertedAudioAdapter.activity = activity;
            Context applicationContext = activity.getApplicationContext();
            convertedAudioAdapter.imageLoader = new GlideImageLoader(applicationContext);
            convertedAudioAdapter.items = this.items;
            convertedAudioAdapter.storageHelper = new StorageHelper(activity);
            this.adapter = convertedAudioAdapter;
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(this.adapter);
            // The tree's MultiTypeHandler kind 17 (updateEmptyState / requestStoragePermission)
            // with PermissionResultDispatcher kind 4 for the permission answer.
            this.adapter.handler = new ConvertedAudioAdapter.Handler() {
                @Override
                public void updateEmptyState() {
                    // Shows the empty view when the shared list is empty and the RecyclerView
                    // otherwise.
                    if (items == null || items.size() <= 0) {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void requestStoragePermission(String path) {
                    // Stored before any asynchronous step, because the permission listener and the
                    // ad callbacks read filePath and not the argument.
                    filePath = path;
                    // On API 33 and above the file opens at once, with no permission request and
                    // no ad. Below that, READ_EXTERNAL_STORAGE is always asked for, and
                    // WRITE_EXTERNAL_STORAGE is added only below API 29.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        openAudioFile(path);
                    } else if (ActivityUtils.isActivityValid(hostActivity)) {
                        ArrayList<String> permissions = new ArrayList<>();
                        permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                        }
                        Dexter.withContext(hostActivity).withPermissions(permissions).withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // If any permission is denied, nothing happens and the file is not
                                // opened.
                                if (report.areAllPermissionsGranted()) {
                                    if (AppPreferences.getInstance().isPurchased()) {
                                        openAudioFile(filePath);
                                    } else if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                                        // This fragment is passed as the callback, so onAdClosed
                                        // or notLoadedYetGoAhead opens filePath afterwards.
                                        AdsManager.getInstance().showInterstitialAd(activity, ConvertedAudioFragment.this, AdPlacement.SAVE, true);
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(java.util.List<PermissionRequest> list, PermissionToken token) {
                                // Carries on with the system permission prompt without showing a
                                // custom rationale first.
                                token.continuePermissionRequest();
                            }
                        }).onSameThread().check();
                    }
                }
            };
        }
        // The list is cleared before loading, so an empty query or a missing adapter leaves it
        // empty.
        items.clear();
        if (audioListLoader != null) {
            ArrayList queryAudioByType = audioListLoader.queryAudioByType(pageType);
            ArrayList arrayList = new ArrayList(queryAudioByType);
            if (arrayList.size() > 0 && adapter != null) {
                items.addAll(arrayList);
                RecyclerView.Adapter listAdapter = this.adapter;
                if (listAdapter != null) {
                    listAdapter.notifyDataSetChanged();
                    ConvertedAudioAdapter convertedAudioAdapter2 = this.adapter;
                    convertedAudioAdapter2.filteredItems.clear();
                    convertedAudioAdapter2.filteredItems.addAll(convertedAudioAdapter2.items);
                }
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
    }

    @Override
    public final void showProgressDialog() {
        // Uses the loading_ad string as the progress text.
        showProgressDialogWithResId(R.string.loading_ad);
    }

    public final void openAudioFile(String filePath) {
        if (filePath != null) {
            try {
                // The switch matches the returned extension string exactly. An unlisted extension
                // falls to default and opens nothing, and a null extension throws inside the
                // switch and is caught below.
                String ext = FileUtils2.getExtension(filePath);
                switch (ext) {
                    case "wav":
                        // Every listed type builds the same intent: video_to_mp3_screen set to
                        // true and the path under both img_path and img_path1.
                        Intent wavIntent = new Intent(hostActivity, FullScreenMusicActivity.class);
                        wavIntent.putExtra("video_to_mp3_screen", true);
                        wavIntent.putExtra("img_path", filePath);
                        wavIntent.putExtra("img_path1", filePath);
                        startActivity(wavIntent);
                        break;
                    case "mp3":
                        Intent mp3Intent = new Intent(hostActivity, FullScreenMusicActivity.class);
                        mp3Intent.putExtra("video_to_mp3_screen", true);
                        mp3Intent.putExtra("img_path", filePath);
                        mp3Intent.putExtra("img_path1", filePath);
                        startActivity(mp3Intent);
                        break;
                    case "aac":
                        Intent aacIntent = new Intent(hostActivity, FullScreenMusicActivity.class);
                        aacIntent.putExtra("video_to_mp3_screen", true);
                        aacIntent.putExtra("img_path", filePath);
                        aacIntent.putExtra("img_path1", filePath);
                        startActivity(aacIntent);
                        break;
                    case "m4a":
                    case "flac":
                    case "ogg":
                        Intent losslessIntent = new Intent(hostActivity, FullScreenMusicActivity.class);
                        losslessIntent.putExtra("video_to_mp3_screen", true);
                        losslessIntent.putExtra("img_path", filePath);
                        losslessIntent.putExtra("img_path1", filePath);
                        startActivity(losslessIntent);
                        break;
                    case "amr":
                        Intent amrIntent = new Intent(hostActivity, FullScreenMusicActivity.class);
                        amrIntent.putExtra("video_to_mp3_screen", true);
                        amrIntent.putExtra("img_path", filePath);
                        amrIntent.putExtra("img_path1", filePath);
                        startActivity(amrIntent);
                        break;
                    default:
                        break;
                }
            } catch (Throwable e) {
                // Catches any Throwable, including a failure to start the activity, and only
                // prints it.
                e.printStackTrace();
            }
        }
    }
}
