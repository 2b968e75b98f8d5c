/*
 * Keeps an ordered list of design items for a slideshow, shows it in a horizontal RecyclerView,
 * and keeps the list and the stored video json in step. onCreate loads the items from the
 * "video_json" argument and puts a placeholder item (json id 2210) at index 0. onViewCreated calls
 * setupRecycler, which builds an adapter over that same list. Clicks can open the full-screen
 * viewer, a remove dialog, the editor or the gallery picker, or can duplicate an item. Editor and
 * picker results arrive in onActivityResult, which rewrites the list and copies it into videoJson
 * without the placeholder. It then renumbers the items and persists through saveVideoJson, which
 * inserts or updates a row and remembers its id in reEditId.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.FullScreenActivity;
import com.ui.imageeditor.activity.EditorActivity;

import java.io.File;
import java.util.ArrayList;

public class ImageSequenceFragment extends BaseProgressFragment implements ItemClickListener4 {
    public static final int DEFAULT_MODE = 0;
    public TextView emptyView;
    public BackgroundListener sequenceListener;
    public SequenceAdapter adapter;
    /**
     * -1 means no row has been stored yet; saveVideoJson and the editor launch insert one and keep
     * its id here.
     */
    public int reEditId = -1;
    public RecyclerView recyclerView;

    public Activity activity;
    public SlideShowJson videoJson;
    public ContentHelper databaseHelper;
    public Gson gson;
    public StorageHelper fileCopier;
    public BusinessCardDao jsonStore;
    public ItemTouchHelper touchHelper;
    /**
     * The adapter is given this same list, so any change made here must be followed by an adapter
     * notify or by a new setupRecycler call.
     */
    public final ArrayList<DesignJson> imageItems = new ArrayList<>();
    /**
     * Upper limit for items that have a sample image, checked before an item is duplicated.
     */
    public final int maxImages = 10;
    /**
     * Index in imageItems of the item sent to the editor; the request 323 result replaces the item
     * at this index.
     */
    public int pendingPosition = -1;

    /** Sample image paths handed to the gallery picker. */
    public final ArrayList<String> samplePaths = new ArrayList<>();
    public int pickCount = 0;

    /** Collects the sample images of the sequence and opens the gallery picker with them. */
    public final void collectSamplePaths() {
        try {
            if (samplePaths != null && samplePaths.size() > 0) {
                samplePaths.clear();
            }

            // Items whose sample image is null or empty are skipped, so the picker only receives
            // real image paths.
            for (int i = 0; i < imageItems.size(); i++) {
                DesignJson designJson = imageItems.get(i);
                if (designJson.getSampleImg() == null ||
                        designJson.getSampleImg().length() <= 0) {
                    continue;
                }

                String img = designJson.getSampleImg();
                FileUtils2.hasExtension(img);
                // A path with an extension gets the separator and its loop index put before the
                // extension. For example "x/a.jpg" at i = 2 becomes "x/a" + separator + "2.jpg",
                // so the same file used at two positions gives two distinct entries.
                if (FileUtils2.hasExtension(img)) {
                    img = img.substring(0, img.lastIndexOf(".")) + ApiUrls.FILE_NAME_SEPARATOR + i + "."
                            + FileUtils2.getExtension(img);
                }

                samplePaths.add(img);
            }

            // The picker is started only while the fragment is attached to a live activity;
            // otherwise the paths are collected but nothing opens.
            if (activity != null && isAdded()) {
                Activity context = activity;
                new GlideImageLoader(context);
                int primaryColor = ContextCompat.getColor(activity, R.color.white);
                int activeColor = ContextCompat.getColor(activity, R.color.white);
                // A loader factory bound to the activity is set globally on ActivityRequest before
                // the request is built.
                RawResourceLoaderFactory helper = new RawResourceLoaderFactory();
                helper.context = context;
                ActivityRequest.setLoaderFactory(helper);
                ActivityRequest request = ActivityRequest.with(this);
                request.title = ApiUrls.GALLERY_TITLE;
                request.subtitle = ApiUrls.GALLERY_SUBTITLE;
                request.message = ApiUrls.GALLERY_MESSAGE;
                request.mode = 1;
                request.selectedPaths = samplePaths;
                // The selection returns through onActivityResult under request code 223.
                request.start(223);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a dialog that leads to the settings screen, built only while the activity is valid and
     * the fragment is attached; TaggedHolder handles the button presses.
     */
    public static void showPermissionDialog(ImageSequenceFragment fragment) {
        if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
            String title = fragment.getString(R.string.need_permission_title);
            String message = fragment.getString(R.string.need_permission_message);
            String positiveLabel = fragment.getString(R.string.goto_settings);
            String negativeLabel = fragment.getString(R.string.label_cancel);
            AlertDialogFragment f = AlertDialogFragment.newInstance(title, message, positiveLabel, negativeLabel);
            f.listener = new TaggedHolder(fragment, 21);
            Dialog dialog = f.createDialog(fragment.activity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement BackgroundListener; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        sequenceListener = (BackgroundListener) context;
        // The activity reference comes from the base class's hostActivity field. onCreate needs
        // it, and the fragment lifecycle always runs onAttach first.
        activity = hostActivity;
    }

    /**
     * Called when the fragment is first created.
     *
     * @param savedInstanceState If the fragment is being re-created from
     *                           a previous saved state, this is the state.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a valid activity, the storage, content and DAO helpers stay null, and
        // saveVideoJson then does nothing.
        if (ActivityUtils.isActivityValid(activity)) {

            fileCopier = new StorageHelper(activity);
            databaseHelper = new ContentHelper(activity);
            jsonStore = new BusinessCardDao(activity);
        }
        getGson();
        Bundle args = getArguments();

        if (args != null) {
            // Reading the json from the arguments fixes the starting state on each creation.
            videoJson = (SlideShowJson) args.getSerializable("video_json");
            args.getFloat("sample_height", 0.0f);
            args.getFloat("sample_width", 0.0f);
            args.getFloat("image_ratio_width", 0.0f);
            args.getFloat("image_ratio_height", 0.0f);

            if (videoJson != null) {

                // Numbering runs first, and addAll adds the same objects, so the items in
                // imageItems carry the temp ids that were just assigned.
                numberImages();
                if (videoJson.getImageSequence() != null && videoJson.getImageSequence().size() > 0) {
                    imageItems.clear();
                    imageItems.addAll(videoJson.getImageSequence());
                    for (DesignJson designJson : imageItems
                    ) {
                        // Each loaded item's json id is set to 0, which leaves the placeholder
                        // added next as the only item with id 2210.
                        designJson.setJsonId(0);
                    }

                    // placeholder item at the head of the list
                    DesignJson jsonForAdd = new DesignJson(Integer.valueOf(2210));
                    // Putting the placeholder here stops setupRecycler from adding a second one,
                    // because it only inserts when item 0's id is not 2210.
                    imageItems.add(0, jsonForAdd);
                    Gson gson = getGson();
                    String addJson = gson.toJson(imageItems);
                }

                // When a stored row is known, a selected theme is turned into an effect of type 3
                // with the theme's id, and the theme selection is reset to -1.
                if (videoJson.getReEdit_Id() != null && videoJson.getReEdit_Id() != -1) {
                    reEditId = videoJson.getReEdit_Id();
                    if (this.videoJson.getSelectedThemeId() != -1) { // apply the selected theme as the effect
                        videoJson.setEffectType(3);
                        videoJson.setEffectId(videoJson.getSelectedThemeId());
                        videoJson.setEffectName("");
                        videoJson.setSelectedThemeId(-1);
                    }
                }
            } else {
                // Bundle.getFloat returns 0 when a key is missing; setupRecycler turns a zero
                // aspect into 16:9.
                this.videoX = args.getFloat("video_x");
                this.videoY = args.getFloat("video_y");
                videoJson = SlideShowJson.createVideoJsonFromImages(videoX, videoY);
            }

            args.getBoolean("is_edit", false);
        }
        String imageCount = (imageItems != null ? Integer.valueOf(imageItems.size()) : "0").toString();
    }

    /** Lazily creates the Gson instance used to serialize the video json. */
    public final Gson getGson() {
        // Only fields marked with @Expose are serialized, and NaN or infinite floats are written
        // instead of causing an exception. onDestroy drops the instance, so a later call builds a
        // new one.
        if (gson == null) {
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    /**
     * Inflates the view of the fragment.
     *
     * @param inflater  The LayoutInflater
     * @param container The parent view
     * @param state     Any previous state for the fragment
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        // The layout is inflated without attaching it to the container, because the fragment
        // framework adds the returned view itself.
        View view = inflater.inflate(R.layout.fragment_edit_image_new, container, false);
        emptyView = view.findViewById(R.id.emptyView);

        recyclerView = view.findViewById(R.id.listAllImage);
        HorizontalScrollView scrollView = view.findViewById(com.facebook.R.id.scrollView);
        return view;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityUtils.dismissDialog();
        hideDefaultProgressBar();
        // The adapter is detached so the RecyclerView releases it and its references to the
        // activity and the list.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            adapter = null;
        }
        if (gson != null) {
            gson = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // The same release runs on detach, for the case where the adapter is still set.
        if (adapter != null && recyclerView != null) {
            recyclerView.setAdapter(null);
            adapter = null;
        }

    }

    @Override
    public final void onItemClick(int position, String path) {
        // A null path is ignored; otherwise the image opens full screen and any launch failure is
        // printed.
        if (path != null) {
            try {
                Intent intent = new Intent(activity, FullScreenActivity.class);
                intent.putExtra("img_path", path);
                startActivity(intent);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onItemClick(View v, int pos) {
        // The count includes the placeholder, so a size of 4 means three real items. Removal is
        // offered only above a size of 3; otherwise an error alert is shown. RemoveImageCallback
        // receives the position for the actual removal.
        if (imageItems != null && imageItems.size() > 3) {
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                AlertDialogFragment f = AlertDialogFragment.newInstance(getString(R.string.remove_image),
                        getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                f.listener = new RemoveImageCallback(this, pos);
                Dialog dialog = f.createDialog(activity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } else if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            showMessage(getString(R.string.err_delete_images), getString(R.string.alert));
        }
    }

    @Override
    public final void onItemChecked(int filtered, Boolean isSelected) {
        // A checked-state change only refreshes the empty or list visibility.
        updateEmptyState();
    }

    @Override
    public final void onItemClick(int index, Object item) {
        if (item != null && item instanceof DesignJson){
            // The position is remembered so the editor's result (request 323) can replace this
            // exact entry.
            pendingPosition = index;

            DesignJson designJson = (DesignJson) item;
            String json = getGson().toJson(item);

            if (ActivityUtils.isActivityValid(activity) && this.isAdded()) {

                // Before the first edit, the current json is inserted. The returned id string is
                // parsed into reEditId and written into videoJson, so the editor and later saves
                // refer to the same row.
                if (reEditId == -1) {
                    String mainVideo = getGson().toJson(videoJson, SlideShowJson.class);
                    String stringReEdit = jsonStore.insert(mainVideo);
                    int reEdit = Integer.parseInt(stringReEdit);
                    reEditId = reEdit;
                    videoJson.setReEdit_Id(reEditId);
                }

                Intent intent = new Intent(activity, EditorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", ApiUrls.ORIENTATION);
                Integer tempId;

                // An item without a temp id is sent to the editor as id 0.
                if (designJson.getTemp_unique_Id() != null) {
                    tempId = designJson.getTemp_unique_Id();
                } else {
                    tempId = 0;
                }

                bundle.putInt("selected_json_id", tempId);
                bundle.putInt("re_edit_id", reEditId);
                bundle.putSerializable("main_json", videoJson);
                intent.putExtra("bundle", bundle);

                // The result comes back as request 323, where the edited item replaces the one at
                // pendingPosition.
                startActivityForResult(intent, 323);
            }
        }
    }

    @Override
    public final void onItemClick(int type) {
        Gson gson = getGson();
        String test = gson.toJson(imageItems);
        // Counts the items that have a sample image. With 10 or more, an alert is shown and
        // nothing is duplicated.
        int count = 0;
        for (DesignJson json :
                imageItems) {
            if (json.getSampleImg() != null){
                count++;
            }
        }

        if (count >= maxImages){
            showMessage(getString(R.string.obgallerylib_error_maximum_ten_photos), getString(R.string.alert));
            return;
        }

        // An index outside the list is ignored.
        if (type < 0 || imageItems.size() <= type) {
            return;
        }

        DesignJson copyTarget = imageItems.get(type);

        // The copy gets a unique name made from "sample_image" inside the template sample image
        // folder, with the source image's extension, for example folder/uniqueName.png.
        String destPathNew = FileUtils2.getUniqueFileName("sample_image");
        ProjectConfig config = ProjectConfig.instance;
        destPathNew = FileUtils2.getFolderPath(activity,
                MarketingVideoMakerApplication.templateSampleImageFolder) + File.separator + destPathNew + "."
                + FileUtils2.getExtension(copyTarget.getSampleImg());
        String sourcePath = FileUtils2.getPathFromUri(activity, Uri.parse(copyTarget.getSampleImg()));
        // Nothing is added when the source uri cannot be resolved to a file path.
        if (sourcePath != null && !sourcePath.isEmpty()) {
            // make a copy of the file
            fileCopier.copyFile(sourcePath, destPathNew);

            // add a new json created from the copied sample image
            DesignJson newJson = DesignJson.createJsonFromBgImage(
                    FileUtils2.toUriString(destPathNew),
                    videoJson.getVideoAspectX(),
                    videoJson.getVideoAspectY());
            imageItems.add(newJson);
            // Reading the last element again gives back newJson itself. The setters below copy the
            // source item's layers and flags onto it, while it keeps its own copied image file.
            newJson = imageItems.get(imageItems.size() - 1);
            newJson.setSampleImg(FileUtils2.toUriString(destPathNew));
            newJson.setPreviewOriginall(copyTarget.getPreviewOriginal());
            newJson.setIsFeatured(copyTarget.getIsFeatured());
            newJson.setHeight(copyTarget.getHeight());
            newJson.setIsFree(copyTarget.getIsFree());
            newJson.setIsOffline(copyTarget.getIsOffline());
            newJson.setJsonId(copyTarget.getJsonId());
            newJson.setIsPortrait(copyTarget.getIsPortrait());
            newJson.setFrameJson(copyTarget.getFrameJson());
            newJson.setBackgroundJson(copyTarget.getBackgroundJson());
            newJson.setWidth(copyTarget.getWidth());
            newJson.setImageStickerJson(copyTarget.getImageStickerJson());
            newJson.setTextJson(copyTarget.getTextJson());
            newJson.setStickerJson(copyTarget.getStickerJson());
            newJson.setReEdit_Id(copyTarget.getReEdit_Id());

            // A full refresh is used because the item was appended at the end; the list then
            // scrolls to show it.
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(imageItems.size() - 1);

            // removePlaceholder reuses its filteredItems list on each call, and the host listener
            // below gets the result of a second call.
            videoJson.setImageSequence(removePlaceholder(imageItems));
            // Renumbering gives the new item, which has a sample image, the next temp id after the
            // existing ones.
            numberImages();
            saveVideoJson();
            if (sequenceListener != null) {
                sequenceListener.onImagesChanged(removePlaceholder(imageItems));
            }
        }
    }

    @Override
    public final void onItemClick(int position, int value) {
    }

    public final void showMessage(String msg, String title) {
        // The alert appears only while attached and only when both message and title are
        // non-empty; otherwise nothing is shown.
        if (ActivityUtils.isActivityValid(this.activity) && this.isAdded() && msg != null && !msg.isEmpty() && title != null && !title.isEmpty()) {
            ActivityUtils.showAlert(activity, msg, title);
        }
    }

    /** Copies the values of the updated item into the matching item of the video json sequence. */
    public final void syncItemToSequence(DesignJson updated) {
        // Items are matched by temp id. A null target never matches, because equals(null) is
        // false. Only the first match is overwritten, and nothing changes when no item matches.
        Integer targetTempId = updated.getTemp_unique_Id();
        if (videoJson != null && videoJson.getImageSequence() != null && videoJson.getImageSequence().size() > 0) {

            for (DesignJson json :
                    videoJson.getImageSequence()) {
                Integer jsonTempId = json.getTemp_unique_Id();
                if (jsonTempId != null && jsonTempId.equals(targetTempId)) {
                    json.setAllValue(updated);
                    String updatedJson = updated.toString();
                    break;
                }
            }
        }
    }

    /** Assigns sequential temporary ids to the items of the sequence that have a sample image. */
    public final void numberImages() {
        // Ids start at 1 and increase only for items with a sample image; other items keep their
        // old id. For example, [a, b without image, c] gives a = 1 and c = 2.
        int value = 1;
        if (videoJson != null && videoJson.getImageSequence() != null && videoJson.getImageSequence().size() > 0) {
            for (DesignJson json : videoJson.getImageSequence()) {
                if (json.getSampleImg() != null) {
                    json.setTemp_unique_Id(value);
                    value++;
                }
            }
        }

    }

    /**
     * Receive the result from a previous call to startActivityForResult().
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // jsonList is another name for imageItems, so clearing it also clears the list the adapter
        // shows.
        ArrayList<DesignJson> jsonList = imageItems;

        switch (requestCode) {

            // Codes 119 and 1109 are handled the same way: an updated main json together with its
            // stored row id.
            case 119:
            case 1109: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The whole videoJson is replaced only when both the re_edit_id and main_json
                    // extras are present.
                    if (data.hasExtra("re_edit_id") && data.getSerializableExtra("re_edit_id") != null && data.getSerializableExtra("main_json") != null) {
                        reEditId = data.getIntExtra("re_edit_id", -1);
                        SlideShowJson jsonVideo = (SlideShowJson) data.getSerializableExtra("main_json");
                        videoJson = jsonVideo;

                        // re-edit of the image sequence
                        if (videoJson != null && videoJson.getImageSequence() != null && videoJson.getImageSequence().size() > 0) {
                            // imageItems is rebuilt from the returned sequence; each item is also
                            // synced into videoJson's sequence by temp id.
                            jsonList.clear();

                            for (int i = 0; i < videoJson.getImageSequence().size(); i++) {
                                DesignJson jsonTemp = videoJson.getImageSequence().get(i);
                                jsonList.add(jsonTemp);
                                syncItemToSequence(jsonTemp);
                            }

                            // The placeholder is stripped before storing and the items are
                            // renumbered. setupRecycler then builds a new adapter and puts a
                            // placeholder back at index 0 when item 0 has a non-null id other than
                            // 2210.
                            videoJson.setImageSequence(removePlaceholder(jsonList));
                            numberImages();
                            setupRecycler();
                            saveVideoJson();
                        }
                    }
                }
            }
            break;

            case 223: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("EXTRA_RESULT_SELECTION")) {
                        // The picker returns the chosen paths under EXTRA_RESULT_SELECTION.
                        ArrayList<String> selectedImages = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                        ArrayList<DesignJson> resultList = new ArrayList<>();

                        selectedImages.toString();
                        // Chosen paths are imported off the main thread by SequenceImportTask, and
                        // FragmentResultCallback receives the outcome. An empty selection closes
                        // the host activity.
                        if (selectedImages.size() > 0) {
                            SequenceImportTask task = new SequenceImportTask(this, selectedImages, resultList);
                            FragmentResultCallback callback = new FragmentResultCallback(this);
                            ExecutorTask asyncTask = new ExecutorTask();
                            asyncTask.backgroundTask = task;
                            asyncTask.resultCallback = callback;
                            asyncTask.errorCallback = null;
                            asyncTask.execute();
                        } else {
                            if (activity != null){
                                activity.finish();
                            }
                        }
                    } else if (activity != null && (jsonList == null || jsonList.size() == 0)) {
                        activity.finish();
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // Cancelling the picker closes the host only when no sample paths were
                    // collected.
                    if (activity != null && (samplePaths == null || samplePaths.size() == 0)) {
                        activity.finish();
                    }
                }
            }
            break;

            case 323: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data == null) {
                        return;
                    }
                    // The edited item and a re_edit_id must both be present; otherwise the result
                    // is ignored.
                    if (data.hasExtra("selected_json_obj") &&
                            data.getSerializableExtra("selected_json_obj") != null
                            && data.hasExtra("re_edit_id")) {
                        DesignJson designJson = (DesignJson) data.getSerializableExtra("selected_json_obj");
                        reEditId = data.getIntExtra("re_edit_id", -1);
                        if (sequenceListener != null) {
                            // The host is told about the edited item before it is written into
                            // videoJson's sequence.
                            sequenceListener.onImageUpdated(designJson);
                        }

                        syncItemToSequence(designJson);
                        videoJson.toStringForDisplay();

                        // replace the edited item in place
                        try {
                            // pendingPosition counts the placeholder, just as the adapter does. An
                            // invalid index, for example -1, throws before anything changes; the
                            // exception is caught, so nothing is replaced or saved.
                            imageItems.remove(pendingPosition);
                            imageItems.add(pendingPosition, designJson);
                            adapter.notifyItemChanged(pendingPosition);
                            videoJson.setImageSequence(removePlaceholder(imageItems));
                            saveVideoJson();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    if (data == null) {
                        return;
                    }

                    // On cancel, any re_edit_id the editor returns is still kept, so later saves
                    // target that row.
                    if (data.hasExtra("re_edit_id")) {
                        int tempReEditId = data.getIntExtra("re_edit_id", -1);
                        reEditId = tempReEditId;
                    }
                }
            }
            break;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Above API level R the progress bar is hidden in onPause, and onStop handles it for R and
        // below, so each API level hides it in exactly one place.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            hideDefaultProgressBar();
        }
    }


    /**
     * Saves the current video json so that it can be restored later.
     *
     * @param outState Bundle in which to place your saved state.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // store the entire modified video json
        outState.putSerializable("video_main_json", videoJson);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            hideDefaultProgressBar();
        }
    }

    /**
     * Called immediately after {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     * has returned, but before any saved state has been restored in to the view.
     *
     * @param view               The View returned by {@link #onCreateView(LayoutInflater,
     *                           ViewGroup, Bundle)}.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The horizontal layout manager must be set before setupRecycler attaches the adapter.
        if (recyclerView != null && ActivityUtils.isActivityValid(activity)) {
            LinearLayoutManager manager = new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false);
            recyclerView.setLayoutManager(manager);
        }

        setupRecycler();
    }

    public final void setupRecycler() {
        Gson gson = getGson();
        String json = gson.toJson(imageItems);
        // Nothing is built until an activity, the RecyclerView, the list and videoJson are all
        // present.
        if (ActivityUtils.isActivityValid(activity) && (recyclerView != null && imageItems != null) && videoJson != null) {
            ProjectConfig config = ProjectConfig.instance;

            float ratioW;
            float ratioH;

            ratioW = videoJson.getVideoAspectX();
            ratioH = videoJson.getVideoAspectY();
            // If either aspect value is 0, the adapter falls back to 16:9 (width 16, height 9).
            if (ratioW == 0 || ratioH == 0){
                ratioH = (float) 9;
                ratioW = (float) 16;
            }

            // A placeholder is added only to a non-empty list whose first item has a non-null id
            // other than 2210. An empty list, or a first item with a null id, gets none.
            if (!imageItems.isEmpty() && imageItems.get(0) != null && imageItems.get(0).getJsonId() != null &&
                    imageItems.get(0).getJsonId().intValue() != 2210){
                imageItems.add(0, new DesignJson(Integer.valueOf(2210)));
            }

            Activity context = this.activity;
            // A new adapter is built on every call, and it shares imageItems instead of copying
            // it.
            SequenceAdapter sequenceAdapter = new SequenceAdapter();
            sequenceAdapter.isActive = true;
            sequenceAdapter.activity = context;
            sequenceAdapter.imageLoader = new GlideImageLoader(context);
            sequenceAdapter.items = imageItems;
            sequenceAdapter.recyclerView = this.recyclerView;
            sequenceAdapter.aspectWidth = ratioW;
            sequenceAdapter.aspectHeight = ratioH;
            adapter = sequenceAdapter;
            adapter.itemClickListener = this;
            adapter.refreshListener = new SequenceAddClickListener(this);
            adapter.resultCallback = new FragmentResultCallback(this);
            recyclerView.setAdapter(adapter);
            // The drag helper is attached to the RecyclerView and also handed to the adapter, so
            // the adapter can use it.
            SwipeDragCallback helper = new SwipeDragCallback(adapter, 1);
            touchHelper = new ItemTouchHelper(helper);
            touchHelper.attachToRecyclerView(recyclerView);
            adapter.touchHelper = touchHelper;
            // Visibility is updated last, once the adapter is in place.
            updateEmptyState();
        }
    }

    public final void saveVideoJson() {
        try {
            // Nothing is saved until the storage helpers exist, which onCreate ensures only when
            // the activity is valid.
            if (databaseHelper != null && jsonStore != null) {
                String tempJson;
                if (reEditId != -1) {
                    // A remembered id is checked against the content provider first. If its row
                    // still exists it is updated; otherwise a new row is inserted and its id
                    // replaces reEditId.
                    boolean isFound = databaseHelper.existsWithValue(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEditId);
                    if (isFound){
                        String body = getGson().toJson(videoJson, SlideShowJson.class);
                        jsonStore.update(reEditId, body);
                    } else {
                        tempJson = getGson().toJson(videoJson);
                        String temp = jsonStore.insert(tempJson);
                        reEditId = Integer.parseInt(temp);
                    }
                } else {
                    tempJson = getGson().toJson(videoJson);
                    String stringRe = jsonStore.insert(tempJson);
                    reEditId = Integer.parseInt(stringRe);
                }
                // set the reEditId to json
                videoJson.setReEdit_Id(reEditId);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }


    }

    /**
     * Buffer that removePlaceholder reuses on each call.
     */
    public final ArrayList<DesignJson> filteredItems = new ArrayList<>();

    /**
     * Copies the items without the placeholder item (json id 2210).
     *
     * @return the filtered list.
     */
    public final ArrayList<DesignJson> removePlaceholder(ArrayList<DesignJson> imageItems){
        // The list is copied, and then only the first item with id 2210 is removed. For example,
        // [P, a, b] gives [a, b], and a list without a placeholder is returned as a full copy.
        filteredItems.clear();
        filteredItems.addAll(imageItems);
        for (DesignJson json:
                imageItems) {
            if (json.getJsonId() != null && json.getJsonId() == 2210){
                filteredItems.remove(json);
                break;
            }
        }
        int s1Size = filteredItems.size();
        int s2Size = imageItems.size();
        return filteredItems;
    }

    /**
     * Aspect values read from the arguments when no video json is supplied; they are used to build
     * a new one.
     */
    public float videoX = 0;
    public float videoY = 0;

    public int tempIdCounter = 0;
    public boolean isEditMode = false;

    /**
     * Activates empty view if items are empty.
     */
    public final void updateEmptyState() {
        // The placeholder counts as an item, so a list holding only the placeholder still shows
        // the RecyclerView.
        if (emptyView != null && imageItems != null && imageItems.size() > 0) {
            if (emptyView.getVisibility() != View.GONE) {
                emptyView.setVisibility(View.GONE);
            }
            if (recyclerView.getVisibility() != View.VISIBLE) {
                recyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public static void refreshUi(ImageSequenceFragment fragment) {
        if (ActivityUtils.isActivityValid(fragment.activity)
        && (fragment.isAdded())
        ) {
            // The refresh is posted with runOnUiThread, so callers on any thread can request it;
            // it only runs while the fragment is attached to a valid activity.
            RefreshRunnable3 runnable = new RefreshRunnable3(fragment, 9);
            fragment.activity.runOnUiThread(runnable);
        }
    }
}
