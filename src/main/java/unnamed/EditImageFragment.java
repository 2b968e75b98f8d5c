/*
 * Holds the ordered list of images that make up a slide-show video. The user picks photos in a
 * gallery picker, opens any image in EditorActivity, duplicates images or asks to remove them, and
 * then moves on to one of two video editors. State lives in two places: slideShowJson is the
 * model, and editedImageList is the list shown by the adapter. Most edits write the list back into
 * the model, renumber the temp ids with assignTempUniqueIds, and save the model as JSON through
 * BusinessCardDao under reEdit_Id. The picker, the image editor and the video editors all report
 * back through onActivityResult under the RQ_CODE constants, and picked images are processed off
 * the main thread by an ExecutorTask.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.FullScreenActivity;
import com.ui.imageeditor.activity.EditorActivity;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public class EditImageFragment extends BaseFragment2 implements View.OnClickListener, ItemClickListener4 {
    /**
     * The request codes below are the only ones onActivityResult acts on. Both video-editor codes
     * share one branch there.
     */
    public static final int RQ_CODE_GALLERY_LIB_IMAGE = 223;
    public static final int RQ_CODE_EDITED_IMAGE = 323;
    public static final int RQ_CODE_DEFAULT_VIDEO_EDITOR = 119;
    public static final int RQ_CODE_NEW_VIDEO_EDITOR = 1109;

    Activity activity;
    StorageHelper storage;
    private ContentHelper databaseUtils;
    private BusinessCardDao reEditDAO;
    private Gson gson;
    /**
     * Holds the database row id of the saved slide-show JSON. -1 means no row has been created
     * yet, and saveReEditJson or onItemClick(int, Object) inserts one on demand.
     */
    int reEdit_Id = -1;
    /**
     * The adapter is given this same list object in setupImageAdapter, so changes made here show
     * on screen once the adapter is notified.
     */
    ArrayList<DesignJson> editedImageList = new ArrayList<>();
    SlideShowJson slideShowJson;
    private CardView btnSelectPhoto;

    private int maxCount = 10;
    private RecyclerView listAllImage;
    /**
     * Holds the index of the image sent to EditorActivity, so that the RQ_CODE_EDITED_IMAGE result
     * can replace the entry at that index.
     */
    private int selectedPos = -1;
    private boolean isEdit = false;
    ItemTouchHelper mItemTouchHelper;
    RemovableListAdapter editImageAdapter;

    /**
     * Holds the aspect values read from the arguments; they are used only to build a fresh
     * SlideShowJson when none was passed in.
     */
    float x = 0, y = 0;
    float sample_width = 0;
    float sample_height = 0;

    /**
     * Guards getFinalImageList against a second tap while the move to the video editor is running.
     * It is cleared in showMessageDialog and in both openVideoEditor methods.
     */
    private boolean isNextClick = false;

    /**
     * Holds the paths handed to the gallery picker as its pre-selection. It is rebuilt on each
     * openGalleryPicker call and checked when the picker is cancelled.
     */
    ArrayList<String> selectedImageList = new ArrayList<>();
    private boolean isComeFromMyDesign = false;
    private FrameLayout frameLayout;

    boolean isComeFromCustomSize = false;
    boolean isComeFromCYO = false;

    float multiX = 0;
    float multiY = 0;

    /**
     * Posts UiTaskRunnable kind 1 to the main thread, but only while the activity is alive and the
     * fragment is added, so a task finishing after the screen has closed does nothing.
     */
    public static void postUiTaskOne(EditImageFragment fragment) {
        if (ActivityUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            fragment.activity.runOnUiThread(new UiTaskRunnable(fragment, 1));
        }
    }

    /**
     * Same as postUiTaskOne, but with UiTaskRunnable kind 0.
     */
    public static void postUiTaskZero(EditImageFragment fragment) {
        if (ActivityUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            fragment.activity.runOnUiThread(new UiTaskRunnable(fragment, 0));
        }
    }

    /** The import task's form of assignTempUniqueIds (AudioBank kind 1). */
    public static void assignTempUniqueIds(EditImageFragment fragment) {
        fragment.assignTempUniqueIds();
    }

    /**
     * End of the picked-photo import (AudioBank kind 1, on the worker thread): the list is shown
     * on the main thread.
     */
    public void onImagesProcessed() {
        postUiTaskOne(this);
    }

    /**
     * Shows a dialog explaining that the storage permission is needed. DialogClickDispatcher kind
     * 22 handles the chosen button. createDialog may return null, and then nothing is shown.
     */
    public static void showPermissionSettingsDialog(EditImageFragment fragment) {
        if (ActivityUtils.isActivityAlive(fragment.activity) && fragment.isAdded()) {
            AlertDialogFragment alert = AlertDialogFragment.newInstance(fragment.getString(R.string.need_permission_title), fragment.getString(R.string.need_permission_message), fragment.getString(R.string.goto_settings), fragment.getString(R.string.label_cancel));
            alert.listener = new DialogClickDispatcher(fragment, 22);
            Dialog dialog = alert.createDialog(fragment.activity);
            if (dialog != null)
                dialog.show();
        }
    }

    public static void openAppSettings(EditImageFragment fragment) {
        if (ActivityUtils.isActivityAlive(fragment.activity)) {
            // Opens this app's system details screen, where permissions can be granted by hand.
            // Request code 123 has no case in onActivityResult, so returning from that screen
            // triggers nothing here.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", fragment.activity.getPackageName(), null));
            fragment.startActivityForResult(intent, 123);
        }
    }

    // Smallest divisor that brings both dimensions below the requested size
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        int inSampleSize = 1;
        // Example: a 4000x3000 image with a requested 1080x1080. The divisor rises 1, 2, 3, 4 and
        // stops at 4, because 4000/4=1000 and 3000/4=750 are both below 1080. Integer division is
        // used, and an image already within bounds keeps 1.
        if (outHeight > reqHeight || outWidth > reqWidth) {
            while (outHeight / inSampleSize >= reqHeight || outWidth / inSampleSize >= reqWidth) {
                inSampleSize++;
            }
            return inSampleSize;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmapFromPath(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This is a two-pass decode. The first pass reads only the image size into options and
        // allocates no pixels. The second pass decodes with the computed sample size. The return
        // is whatever BitmapFactory gives for the path.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // activity was set in onAttach, which the lifecycle runs before onCreate, so these helpers
        // get a non-null context.
        storage = new StorageHelper(activity);
        databaseUtils = new ContentHelper(activity);
        reEditDAO = new BusinessCardDao(activity);
        getGson();
        Bundle bundle = getArguments();

        // A model saved by onSaveInstanceState wins over the one in the arguments. Even so, the
        // arguments block below still runs on top of it when arguments exist.
        if (savedInstanceState != null) {
            slideShowJson = (SlideShowJson) savedInstanceState.getSerializable("video_main_json");
        } else if (bundle != null) {
            slideShowJson = (SlideShowJson) bundle.getSerializable("video_json");
        }
        if (bundle != null) {

            sample_height = bundle.getFloat("sample_height", 0);
            sample_width = bundle.getFloat("sample_width", 0);
            isComeFromMyDesign = bundle.getBoolean("is_come_from_my_design", false);

            isComeFromCustomSize = bundle.getBoolean("is_come_from_custom_cyo", false);

            multiX = bundle.getFloat("image_ratio_width", 0);
            multiY = bundle.getFloat("image_ratio_height", 0);

            isComeFromCYO = bundle.getBoolean("is_come_from_cyo", false);

            // With no model at all, a new one is built from the video_x and video_y aspect values.
            // Otherwise the existing images are numbered and adopted as the working list.
            if (slideShowJson == null) {
                x = bundle.getFloat("video_x");
                y = bundle.getFloat("video_y");

                slideShowJson = SlideShowJson.createVideoJsonFromImages(x, y);
            } else {
                // Ids must be set before any editor result arrives, because replaceImageInSequence
                // matches images only by temp id.
                assignTempUniqueIds();
                if (slideShowJson.getImageSequence() != null && slideShowJson.getImageSequence().size() > 0) {
                    editedImageList = slideShowJson.getImageSequence();
                    editedImageList.size();
                }
                if (slideShowJson.getReEdit_Id() != null && slideShowJson.getReEdit_Id() != -1) {
                    reEdit_Id = slideShowJson.getReEdit_Id();

                    // For a re-edited project, a theme chosen earlier is carried over as effect
                    // type 3 with the theme's id. selectedThemeId is then reset to -1, so the
                    // conversion does not repeat on the next load.
                    if (slideShowJson.getSelectedThemeId() != -1) {
                        slideShowJson.setEffectType(3);
                        slideShowJson.setEffectId(slideShowJson.getSelectedThemeId());
                        slideShowJson.setEffectName("");
                        slideShowJson.setSelectedThemeId(-1);
                    }
                }
            }
            isEdit = bundle.getBoolean("is_edit", false);
        }
        String s = "0";
        if (editedImageList != null) {
            s = editedImageList.size() + "";
        }
        s.toString();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image, container, false);

        btnSelectPhoto = (CardView) view.findViewById(R.id.btnSelectPhoto);
        listAllImage = (RecyclerView) view.findViewById(R.id.listAllImage);
        frameLayout = (FrameLayout) view.findViewById(R.id.bannerAdView);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        listAllImage.setLayoutManager(layoutManager);
        listAllImage.setNestedScrollingEnabled(false);
        if (ActivityUtils.isActivityAlive(activity) && EditImageFragment.this.isAdded()) {
            setToolbarTitle(getString(R.string.action_edit_image));
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Picker result. A non-empty selection is handed to AudioBank kind 1 together with an
            // empty output list, and run through ExecutorTask off the main thread.
            // ResultCallbackImpl receives the outcome on this fragment.
            case RQ_CODE_GALLERY_LIB_IMAGE: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("EXTRA_RESULT_SELECTION")) {
                        final ArrayList<String> selectedItems = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                        final ArrayList<String> selectedImageArrayList2 = new ArrayList<>();
                        selectedItems.toString();

                        if (selectedItems.size() > 0) {
                            AudioBank backgroundTask = new AudioBank(this, 1, selectedItems, selectedImageArrayList2);
                            ResultCallbackImpl resultCallback = new ResultCallbackImpl(this);

                            ExecutorTask ffmpegCommandTask = new ExecutorTask();
                            ffmpegCommandTask.backgroundTask = backgroundTask;
                            ffmpegCommandTask.resultCallback = resultCallback;
                            ffmpegCommandTask.errorCallback = null;
                            ffmpegCommandTask.execute();
                        } else {
                            // An empty selection closes the whole screen, even if images were
                            // already in the list.
                            if (activity != null)
                                activity.finish();
                        }
                    } else {
                        // Without the selection extra, the screen closes only when there is
                        // nothing to keep.
                        if (activity != null) {
                            if (editedImageList == null || editedImageList.size() == 0) {
                                activity.finish();
                            }
                        }
                    }

                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // This checks the picker's pre-selection list, not editedImageList. That list
                    // is filled from the current images in openGalleryPicker, so a cancel on the
                    // first, empty pick closes the screen.
                    if (activity != null) {
                        if (selectedImageList == null || selectedImageList.size() == 0) {
                            activity.finish();
                        }
                    }
                }
                break;
            }
            case RQ_CODE_EDITED_IMAGE: {
                if (resultCode == Activity.RESULT_OK) {

                    if (data != null) {
                        // The edited image is accepted only when the result carries both the
                        // design object and re_edit_id, because the editor may have created or
                        // changed the database row.
                        if (data.hasExtra("selected_json_obj") && data.getSerializableExtra("selected_json_obj") != null && data.hasExtra("re_edit_id")) {
                            final DesignJson selectedEditedImageJson = (DesignJson) data.getSerializableExtra("selected_json_obj");
                            reEdit_Id = data.getIntExtra("re_edit_id", -1);

                            // First the matching entry inside slideShowJson's sequence is
                            // overwritten in place, by temp id. Then the list slot at selectedPos
                            // is swapped for the returned object.
                            replaceImageInSequence(selectedEditedImageJson);

                            slideShowJson.toStringForDisplay();

                            try {
                                // The result is set before the list is touched, so closing the
                                // screen right away still returns the updated model. If
                                // selectedPos is out of range, remove throws, the catch swallows
                                // it, and the list is neither updated nor saved.
                                Intent returnIntent = new Intent();
                                returnIntent.putExtra("selected_json_obj", slideShowJson);
                                returnIntent.putExtra("re_edit_id", reEdit_Id);
                                activity.setResult(Activity.RESULT_OK, returnIntent);
                                editedImageList.remove(selectedPos);
                                editedImageList.add(selectedPos, selectedEditedImageJson);
                                editImageAdapter.notifyItemChanged(selectedPos);
                                slideShowJson.setImageSequence(editedImageList);
                                saveReEditJson();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else if (resultCode == Activity.RESULT_CANCELED) {

                    // Even on cancel, the editor's row id is kept, so a row it created is updated
                    // rather than duplicated on the next save.
                    if (data != null && data.hasExtra("re_edit_id")) {
                        reEdit_Id = data.getIntExtra("re_edit_id", -1);
                    }

                }
                break;
            }

            case RQ_CODE_DEFAULT_VIDEO_EDITOR:
            case RQ_CODE_NEW_VIDEO_EDITOR: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        // An int extra comes back boxed as an Integer, so the getSerializableExtra
                        // null check works for re_edit_id as well as main_json.
                        if (data.hasExtra("re_edit_id") && data.getSerializableExtra("re_edit_id") != null && data.getSerializableExtra("main_json") != null) {
                            reEdit_Id = data.getIntExtra("re_edit_id", -1);
                            slideShowJson = (SlideShowJson) data.getSerializableExtra("main_json");

                            // The returned model replaces the local one. Its images are copied
                            // into the existing list object, so the field keeps the same
                            // reference. Each image is merged into the first entry of the new
                            // sequence with the same temp id. The ids are then renumbered, the
                            // adapter is rebuilt, and the model is saved.
                            if (slideShowJson != null && slideShowJson.getImageSequence() != null && slideShowJson.getImageSequence().size() > 0) {
                                editedImageList.clear();
                                for (int i = 0; i < slideShowJson.getImageSequence().size(); i++) {
                                    DesignJson designJson = slideShowJson.getImageSequence().get(i);
                                    editedImageList.add(designJson);

                                    replaceImageInSequence(designJson);
                                }
                                slideShowJson.setImageSequence(editedImageList);
                                assignTempUniqueIds();
                                setupImageAdapter();
                                saveReEditJson();
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    /**
     * Numbers the images 1..n in sequence order. For example, three images get ids 1, 2 and 3, and
     * a copy added at the end of those gets 4. The number is the key used by
     * replaceImageInSequence and sent to EditorActivity as selected_json_id. Ids shift whenever
     * the order or count changes, so callers renumber after each change.
     */
    public final void assignTempUniqueIds() {
        if (slideShowJson != null) {
            if (slideShowJson.getImageSequence() != null && slideShowJson.getImageSequence().size() > 0) {
                int j = 1;
                for (DesignJson json : slideShowJson.getImageSequence()) {
                    json.setTemp_unique_Id(j);
                    j++;
                }
            }
        }
    }

    public final void showMessageDialog(String message, String title) {
        // The guard is cleared before the dialog, so the user can try Next again after reading the
        // message.
        isNextClick = false;

        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            // Nothing is shown unless both strings are non-empty.
            if (message != null && !message.isEmpty() && title != null && !title.isEmpty()) {
                ActivityUtils.showMessage(activity, message, title);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The adapter is detached from the RecyclerView before its reference is dropped. Any later
        // use of gson goes through getGson, which builds it again.
        ActivityUtils.cleanUp();
        hideProgressBar();
        if (editImageAdapter != null && listAllImage != null) {
            listAllImage.setAdapter(null);
            editImageAdapter = null;
        }
        if (gson != null)
            gson = null;
    }

    /**
     * Copies every value from the edited design into the first image with the same temp id, and
     * stops there. Images without an id are skipped. A design whose own id is null matches
     * nothing, because equals(null) is false, and then the sequence is left unchanged.
     */
    public final void replaceImageInSequence(DesignJson selectedEditedImageJson) {
        Integer selectedId = selectedEditedImageJson.getTemp_unique_Id();
        if (slideShowJson != null) {
            if (slideShowJson.getImageSequence() != null && slideShowJson.getImageSequence().size() > 0) {
                for (DesignJson json : slideShowJson.getImageSequence()) {
                    Integer id = json.getTemp_unique_Id();
                    if (id != null && json.getTemp_unique_Id().equals(selectedEditedImageJson.getTemp_unique_Id())) {
                        json.setAllValue(selectedEditedImageJson);
                        selectedEditedImageJson.toString();
                        break;
                    }
                }
            }
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is taken from the base fragment's baseActivity, not from the context argument.
        activity = baseActivity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (editImageAdapter != null && listAllImage != null) {
            listAllImage.setAdapter(null);
            editImageAdapter = null;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A banner is loaded into the top frame only for users who are not ad-free. onResume hides
        // the frame again once the preference says ad-free.
        if (!AppPreferences.getInstance().isAdFree()) {
            if (frameLayout != null) {
                AdsManager.getInstance().loadAdaptiveBannerAd(frameLayout, activity, AdDisplayMode.TOP);
            }
        }
        if (btnSelectPhoto != null) {
            btnSelectPhoto.setOnClickListener(this);
        }

        // Coming from the custom-size flow, the picker opens at once and the list is built later
        // from the picked images. In every other case the existing list is shown. In the
        // dead-activity branch, setupImageAdapter checks liveness again and does nothing.
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            if (isComeFromCYO) {
                checkPermissionAndPickImages();
            } else {
                setupImageAdapter();
            }
        } else {
            setupImageAdapter();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnSelectPhoto) {
            checkPermissionAndPickImages();
        }
    }

    /**
     * The progress bar is shown before the double-tap guard, so a repeated tap keeps it visible
     * without starting a second run.
     */
    public void getFinalImageList() {
        showProgressBarWithoutHide();

        if (isNextClick) return;
        isNextClick = true;

        // Images whose sample file no longer exists on disk are removed before counting. The
        // adapter is then refreshed so the screen matches the list.
        if (editedImageList != null && editedImageList.size() > 0) {
            Iterator<DesignJson> iter = editedImageList.iterator();
            while (iter.hasNext()) {
                DesignJson json = iter.next();

                if (!FileUtils2.fileExists(json.getSampleImg())) {
                    iter.remove();
                }
            }
        }
        if (editImageAdapter != null) {
            editImageAdapter.notifyDataSetChanged();
        }

        // The flow moves on only with at least ApiUrls.minImageCount images. Otherwise a message
        // is shown, and an empty list brings back the select-photo button.
        if (editedImageList != null && editedImageList.size() >= ApiUrls.minImageCount) {
            proceedToVideoEditor(editedImageList);
        } else {
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                showMessageDialog(getString(R.string.obgallerylib_min_selection), getString(R.string.alert));
            }
            if (editedImageList.size() == 0) {
                btnSelectPhoto.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Holds the resume point for proceedToVideoEditor's walk over the list. The field is kept
     * between calls and is not reset to zero.
     */
    private int count = 0;

    public final void proceedToVideoEditor(ArrayList<DesignJson> editImageList) {
        try {
            if (storage != null) {

                editImageList.size();
                if (count > editImageList.size()) {
                    count = editImageList.size();
                }

                if (count == editImageList.size()) {
                    // The is_new_editor preference picks the editor and defaults to true, so the
                    // new-transition editor is used unless it has been turned off.
                    SharedPreferences preferences = AppPreferences.getInstance().preferences;
                    if(preferences.getBoolean("is_new_editor", true)) {
                        openVideoEditorNewTransition();
                    }
                    else {
                        openVideoEditor();
                    }
                } else {
                    if (editImageList.get(count).getSampleImg().startsWith("file://")) {
                        count++;
                        proceedToVideoEditor(editImageList);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The Next button is offered only when images exist, while the Add button is always offered.
     * The flags are static on BaseFragmentActivity and take effect through restoreViewVisibility.
     */
    public final void updateListVisibility() {
        try {
            if (editedImageList != null && editedImageList.size() > 0) {
                listAllImage.setVisibility(View.VISIBLE);
                btnSelectPhoto.setVisibility(View.GONE);
                BaseFragmentActivity.showNextButton = true;
                BaseFragmentActivity.showAddButton = true;
                BaseFragmentActivity.restoreViewVisibility();
            } else {
                btnSelectPhoto.setVisibility(View.VISIBLE);
                listAllImage.setVisibility(View.GONE);
                BaseFragmentActivity.showNextButton = false;
                BaseFragmentActivity.showAddButton = true;
                BaseFragmentActivity.restoreViewVisibility();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void addNewImage() {
        // The limit of 10 is written out here and checked before the permission flow starts.
        if (editedImageList != null && editedImageList.size() >= 10) {
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                showMessageDialog(getString(R.string.obgallerylib_error_max_ten_photos), getString(R.string.alert));
            }
        } else {
            checkPermissionAndPickImages();
        }

    }

    @Override
    public void onItemClick(int position, String imgPath) {
        try {
            if (imgPath != null) {
                Intent intent = new Intent(activity, FullScreenActivity.class);
                intent.putExtra("img_path", imgPath);
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void onItemClick(int position, Bundle bundle) {
        if (editImageAdapter != null) {
            if (editedImageList != null) {
                editedImageList.size();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (AppPreferences.getInstance().isAdFree()) {
                if (frameLayout != null) {
                    frameLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            hideProgressBar();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            hideProgressBar();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("video_main_json", slideShowJson);
    }

    public void onBackPress() {
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
            Intent intent = new Intent();
            intent.putExtra("selected_json_obj", slideShowJson);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

    }

    /**
     * Duplicates the image at the position. The limit check uses exact equality with 10, so it
     * blocks only when the list holds exactly ten images.
     */
    @Override
    public void onItemClick(int position) {
        if (editedImageList.size() == 10) {
            showMessageDialog(getString(R.string.obgallerylib_error_maximum_ten_photos), getString(R.string.alert));
            return;
        }
        if (position >= 0 && editedImageList.size() > position) {
            DesignJson designJson = editedImageList.get(position);
            // The copy gets a unique file name in the template sample folder, with the source
            // image's extension. The source URI must resolve to a real path, or nothing is added.
            String fileName = FileUtils2.getUniqueFileName("sample_image");
            String destPath = FileUtils2.getFolderPath(activity, MarketingVideoMakerApplication.templateSampleImageFolder) + File.separator + fileName + "."
                    + FileUtils2.getExtension(designJson.getSampleImg());
            String sourcePath = FileUtils2.getPathFromUri(activity, Uri.parse(designJson.getSampleImg()));
            if (sourcePath != null && !sourcePath.isEmpty()) {
                // duplicate the image file and append a copy of its design
                StorageHelper.copyFile(sourcePath, destPath);
                // The new design is first built as a plain background image with the video's
                // aspect. It is then read back as the last list element and given every design
                // field of the original, while pointing at the new file.
                editedImageList.add(DesignJson.createJsonFromBgImage(FileUtils2.toFileUri(destPath), slideShowJson.getVideoAspectX().floatValue(),
                        slideShowJson.getVideoAspectY().floatValue()));
                DesignJson copyJson = (DesignJson) StringUtils.getFromEnd(1, editedImageList);
                copyJson.setSampleImg(FileUtils2.toFileUri(destPath));
                copyJson.setPreviewOriginall(designJson.getPreviewOriginal());
                copyJson.setIsFeatured(designJson.getIsFeatured());
                copyJson.setHeight(designJson.getHeight());
                copyJson.setIsFree(designJson.getIsFree());
                copyJson.setIsOffline(designJson.getIsOffline());
                copyJson.setJsonId(designJson.getJsonId());
                copyJson.setIsPortrait(designJson.getIsPortrait());
                copyJson.setFrameJson(designJson.getFrameJson());
                copyJson.setBackgroundJson(designJson.getBackgroundJson());
                copyJson.setWidth(designJson.getWidth());
                copyJson.setImageStickerJson(designJson.getImageStickerJson());
                copyJson.setTextJson(designJson.getTextJson());
                copyJson.setStickerJson(designJson.getStickerJson());
                copyJson.setReEdit_Id(designJson.getReEdit_Id());
                editImageAdapter.notifyDataSetChanged();
                // The list scrolls to the new copy at the end. The ids are renumbered so the copy
                // gets n, and the model is saved.
                listAllImage.scrollToPosition(editedImageList.size() - 1);
                slideShowJson.setImageSequence(editedImageList);
                assignTempUniqueIds();
                saveReEditJson();
            }
        }
    }

    /**
     * Opens the tapped design in EditorActivity. A database row is created first if there is none,
     * because the editor is given re_edit_id and the full model.
     */
    @Override
    public void onItemClick(int position, Object o) {
        if (o != null && o instanceof DesignJson) {

            selectedPos = position;
            DesignJson designJson = (DesignJson) o;
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                if (reEdit_Id == -1) {
                    reEdit_Id = Integer.parseInt(reEditDAO.insert(getGson().toJson(slideShowJson, SlideShowJson.class)));
                    slideShowJson.setReEdit_Id(reEdit_Id);
                }
                Intent intent = new Intent(activity, EditorActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("orientation", ApiUrls.orientation);
                // An image without a temp id is sent as id 0, which assignTempUniqueIds never
                // hands out, so it matches no image.
                if (designJson.getTemp_unique_Id() != null) {
                    bundle.putInt("selected_json_id", designJson.getTemp_unique_Id());
                } else {
                    bundle.putInt("selected_json_id", 0);
                }

                bundle.putInt("re_edit_id", reEdit_Id);
                bundle.putSerializable("main_json", slideShowJson);
                intent.putExtra("bundle", bundle);
                startActivityForResult(intent, RQ_CODE_EDITED_IMAGE);
            }
        }
    }

    /**
     * Removal is offered only while more than two images remain. The dialog's answer goes to
     * MultiClickListener2 kind 4 with the position. With two or fewer images an error message is
     * shown instead.
     */
    @Override
    public void onItemClick(View view, final int position) {
        if (editedImageList != null && editedImageList.size() > 2) {
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                AlertDialogFragment alert = AlertDialogFragment.newInstance(getString(R.string.remove_image), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
                alert.listener = new MultiClickListener2(position, 4, this);
                Dialog dialog = alert.createDialog(activity);
                if (dialog != null)
                    dialog.show();
            }
        } else {
            if (ActivityUtils.isActivityAlive(activity) && isAdded()) {
                showMessageDialog(getString(R.string.err_delete_images), getString(R.string.alert));
            }
        }

    }

    @Override
    public void onItemClick(int position, int viewtype) {
    }

    @Override
    public void onItemChecked(int position, Boolean isChecked) {
        updateListVisibility();
    }

    public final void checkPermissionAndPickImages() {

        if (ActivityUtils.isActivityAlive(activity)) {
            // On API 34 and up, the picker opens with no runtime request. API 33 asks for
            // READ_EXTERNAL_STORAGE and READ_MEDIA_IMAGES. Below API 29, read and write storage
            // are requested. API 29 to 32 asks for read only. In each case
            // PermissionResultDispatcher kind 7 receives the outcome.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                openGalleryPicker();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ArrayList<String> PERMISSION_STORAGE_SDK_33 = CacheManager.newArrayList(Manifest.permission.READ_EXTERNAL_STORAGE);
                PERMISSION_STORAGE_SDK_33.add(Manifest.permission.READ_MEDIA_IMAGES);
                Dexter.withContext(activity).withPermissions(PERMISSION_STORAGE_SDK_33).withListener(new PermissionResultDispatcher(this, 7)).withErrorListener(new NullDiskCache(10)).onSameThread().check();
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                ArrayList<String> PERMISSION_STORAGE = CacheManager.newArrayList(Manifest.permission.READ_EXTERNAL_STORAGE);
                PERMISSION_STORAGE.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                Dexter.withContext(activity).withPermissions(PERMISSION_STORAGE).withListener(new PermissionResultDispatcher(this, 7)).withErrorListener(new NullDiskCache(10)).onSameThread().check();

            } else {
                ArrayList<String> PERMISSION_STORAGE_SDK_29 = CacheManager.newArrayList(Manifest.permission.READ_EXTERNAL_STORAGE);
                Dexter.withContext(activity).withPermissions(PERMISSION_STORAGE_SDK_29).withListener(new PermissionResultDispatcher(this, 7)).withErrorListener(new NullDiskCache(10)).onSameThread().check();
            }
        }

    }

    /**
     * Writes the list into the model and saves it, so the model carries a valid re-edit id before
     * it is handed over. The id stored on the model wins over the field when the model has one.
     */
    public final void openVideoEditor() {
        isNextClick = false;
        slideShowJson.setImageSequence(editedImageList);
        saveReEditJson();
        if (ActivityUtils.isActivityAlive(activity) && isAdded()) {

            Intent intent = new Intent(activity, VideoEditorActivity.class);
            intent.putExtra("video_json", slideShowJson);
            int re_edit_id = slideShowJson.getReEdit_Id() != null ? slideShowJson.getReEdit_Id() : reEdit_Id;

            intent.putExtra("re_edit_id", re_edit_id);

            intent.putExtra("sample_width", sample_width);
            intent.putExtra("sample_height", sample_height);
            intent.putExtra("is_come_from_my_design", isComeFromMyDesign);
            // When this screen was opened to edit an existing video, the model goes back to the
            // caller as its result and the screen closes. Otherwise the editor is started, and its
            // result returns under RQ_CODE_DEFAULT_VIDEO_EDITOR.
            if (isEdit) {
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                startActivityForResult(intent, RQ_CODE_DEFAULT_VIDEO_EDITOR);
            }
        }

    }

    /**
     * Same handoff as openVideoEditor, but for VideoEditorNewTransitionActivity and
     * RQ_CODE_NEW_VIDEO_EDITOR. Unlike openVideoEditor, it does not check whether the activity is
     * alive.
     */
    public final void openVideoEditorNewTransition() {
        isNextClick = false;
        slideShowJson.setImageSequence(editedImageList);
        saveReEditJson();
        Intent intent = new Intent(activity, VideoEditorNewTransitionActivity.class);
        intent.putExtra("video_json", slideShowJson);
        int re_edit_id = slideShowJson.getReEdit_Id() != null ? slideShowJson.getReEdit_Id() : reEdit_Id;

        intent.putExtra("re_edit_id", re_edit_id);

        intent.putExtra("sample_width", sample_width);
        intent.putExtra("sample_height", sample_height);
        intent.putExtra("is_come_from_my_design", isComeFromMyDesign);
        if (isEdit) {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else {
            startActivityForResult(intent, RQ_CODE_NEW_VIDEO_EDITOR);
        }
    }

    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    /**
     * Updates the row when reEdit_Id names an existing row. Otherwise it inserts a new row and
     * adopts the returned id, which is parsed as an int, so a non-numeric id throws
     * NumberFormatException. The id is then written into the model, so later intents carry it.
     */
    public final void saveReEditJson() {
        if (databaseUtils != null && reEditDAO != null) {
            if (reEdit_Id != -1) {
                if (databaseUtils.existsWithValue(BusinessCardContentProvider.CONTENT_URI, "id", (long) reEdit_Id)) {
                    reEditDAO.update(reEdit_Id, getGson().toJson(slideShowJson, SlideShowJson.class));
                } else {
                    reEdit_Id = Integer.parseInt(reEditDAO.insert(getGson().toJson(slideShowJson)));
                }
            } else {
                reEdit_Id = Integer.parseInt(reEditDAO.insert(getGson().toJson(slideShowJson)));
            }
            slideShowJson.setReEdit_Id(reEdit_Id);

        }
    }

    /**
     * Builds a new adapter around editedImageList itself, using the video aspect to size the
     * cells. It does nothing when the activity is gone or the view has not been created.
     */
    public final void setupImageAdapter() {
        if (ActivityUtils.isActivityAlive(activity) && listAllImage != null && editedImageList != null) {
            float aspectX = slideShowJson.getVideoAspectX();
            float aspectY = slideShowJson.getVideoAspectY();
            if (aspectX == 0 || aspectY == 0) {
                // fall back to 16:9
                aspectX = 16.0F;
                aspectY = 9.0F;
            }
            RemovableListAdapter adapter = new RemovableListAdapter();
            adapter.isEditable = true;
            adapter.activity = activity;
            adapter.imageLoader = new GlideImageLoader(activity);
            adapter.imageList = editedImageList;
            adapter.recyclerView = listAllImage;
            adapter.aspectX = aspectX;
            adapter.aspectY = aspectY;
            editImageAdapter = adapter;
            adapter.resultCallback = new ResultCallbackImpl(this);
            adapter.listener = this;
            // The previous touch helper is detached first, so repeated setups leave exactly one
            // helper handling gestures on the list.
            if (mItemTouchHelper != null) {
                mItemTouchHelper.attachToRecyclerView(null);
            }
            SwipeDragCallback callback = new SwipeDragCallback(editImageAdapter, 0);
            mItemTouchHelper = new ItemTouchHelper(callback);
            mItemTouchHelper.attachToRecyclerView(listAllImage);
            listAllImage.setAdapter(editImageAdapter);

            updateListVisibility();

        }
    }

    /**
     * Rebuilds the picker's pre-selection from the current images. When a path has an extension,
     * the list index is inserted before it with ApiUrls.fileNameSeparator. For example, a.jpg at
     * index 2 becomes a, then the separator, then 2.jpg, so two copies of one file stay separate
     * entries.
     */
    public final void openGalleryPicker() {
        try {
            if (selectedImageList != null && selectedImageList.size() > 0) {
                selectedImageList.clear();
            }
            for (int i = 0; i < editedImageList.size(); i++) {
                DesignJson json = editedImageList.get(i);
                if (json.getSampleImg() != null && json.getSampleImg().length() > 0) {
                    String imgPath = json.getSampleImg();

                    FileUtils2.hasExtension(imgPath);
                    if (FileUtils2.hasExtension(imgPath)) {
                        int lastIndex = imgPath.lastIndexOf(".");
                        String url = imgPath.substring(0, lastIndex);
                        String extension = FileUtils2.getExtension(imgPath);
                        imgPath = url + ApiUrls.fileNameSeparator + i + "." + extension;
                    }

                    selectedImageList.add(imgPath);
                }
            }

            if (activity != null && isAdded()) {
                final ImageLoader imageFactory = new GlideImageLoader(activity);
                int doneBackgroundColor = ContextCompat.getColor(activity, R.color.white);
                int backgroundButtonColor = ContextCompat.getColor(activity, R.color.white);
                RawResourceLoaderFactory rawFactory = new RawResourceLoaderFactory();
                rawFactory.context = activity;

                // The raw-resource loader is registered before the request is built. The picked
                // paths come back to onActivityResult under RQ_CODE_GALLERY_LIB_IMAGE, limited to
                // ApiUrls.minImageCount and ApiUrls.maxImageCount.
                ActivityRequest.registerLoader(rawFactory);
                ActivityRequest from = ActivityRequest.from(this);
                from.minCount = ApiUrls.minImageCount;
                from.maxCount = ApiUrls.maxImageCount;
                from.themeId = ApiUrls.galleryThemeId;
                from.selectionMode = 1;
                from.selectedPaths = selectedImageList;
                from.start(RQ_CODE_GALLERY_LIB_IMAGE);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /** TaggedHolder kind 20's names for the end of the picked-image preparation (as UiTaskRunnable). */
    public void hideLoading() {
        hideProgressBar();
    }

    /**
     * Rebuilds the adapter from the current editedImageList, for instance after the picked images
     * have been prepared.
     */
    public void reloadData() {
        setupImageAdapter();
    }
}
