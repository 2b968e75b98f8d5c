/*
 * Lets the user pick photos from the device gallery and hands the selection either back to the
 * caller or on to a slideshow video editor. onCreate reads the limits and mode from the launch
 * intent, shows a grant-permission layout and asks for storage or media permission; only once that
 * is granted does initPickerViews build the photo grid (loader 1, starting on a "Recent" album)
 * and the album list (loader 2). Each pick flows through footerAddedListener into a strip of
 * removable thumbnails, and refreshSelectionUi keeps the counters and buttons in step with the
 * selection held by photoSelectionController. The next buttons check count, size and type, may
 * show an interstitial ad, and then reach finishWithSelection. finishWithSelection returns the
 * paths as a result, or in the "cyo" flow prepares the images in the background;
 * processImageSequence then persists the slideshow JSON and opens one of two editors.
 */
package com.ui.obgallarylib.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import unnamed.AdDisplayMode;
import android.app.Dialog;
import android.app.LoaderManager;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AdsManager;
import unnamed.AlertDialogFragment;
import unnamed.AppConstants2;
import unnamed.AppPreferences;
import unnamed.ActivityUtils;
import unnamed.AdPlacement;
import unnamed.BusinessCardDao;
import unnamed.CacheManager;
import unnamed.ContentHelper;
import unnamed.DesignJson;
import unnamed.FileUtils2;
import unnamed.GridSpacingDecoration;
import unnamed.ImagePrepareTask;
import unnamed.ImagePrepareCallback;
import unnamed.InterstitialAdCallback;
import unnamed.PhotoSelectionController;
import unnamed.FileChooseInterceptor;
import unnamed.PickerBaseActivity;
import unnamed.PickerListener;
import unnamed.ScreenUtils;
import unnamed.SelectedItem;
import unnamed.SlideShowJson;
import unnamed.StringUtils;
import unnamed.ExecutorTask;
import unnamed.CursorPhotoAdapter;
import unnamed.AlbumAdapter;
import unnamed.AlbumController;
import unnamed.ImageBucket;
import unnamed.AlbumItemListener;
import unnamed.AlbumSelectListener;
import unnamed.ImageLoadListener;
import unnamed.DeleteAllListener;
import unnamed.PermissionDialogListener;
import unnamed.RemoveImageClickListener;
import unnamed.ScrollToEndRunnable;

/**
 * Implements InterstitialAdCallback so that the ad shown from the next buttons can report back;
 * notLoadedYetGoAhead and onAdClosed both continue into finishWithSelection.
 */
public class PhotoPickerActivity extends PickerBaseActivity
        implements PickerListener, View.OnClickListener, InterstitialAdCallback {
    public static final int defaultCode = 0;
    public float widthFactor = 0f;
    public float heightFactor = 0f;
    public boolean fromCyo = false;
    public boolean fromCustomCyo = false;
    /**
     * Read from PARAM_MODE, default 1. refreshSelectionUi only updates the counters and buttons in
     * mode 1, and the value is also passed to the photo adapter.
     */
    public int pickerMode;
    /**
     * Number of grid columns, default 4. The same value goes to the GridLayoutManager and to the
     * photo adapter.
     */
    public int rowCount;
    /**
     * Default -1, so the check "size < minCount" can never fail until a caller passes a positive
     * minimum.
     */
    public int minCount = -1;
    /**
     * Default 1. With a limit of 1 the preview strip is hidden and a single pick finishes the
     * screen at once, because footerAddedListener calls finishWithSelection.
     */
    public int maxCount;
    /**
     * When true, initPickerViews skips creating the photo adapter and starting the Recent loader.
     */
    public boolean showCamera = false;
    /**
     * Taken from the launch intent in initPickerViews. When it is non-null, its onFilesChosen
     * return value decides whether finishWithSelection goes on to deliver the selection.
     */
    public FileChooseInterceptor fileChooseInterceptor;
    public final PhotoSelectionController photoSelectionController = new PhotoSelectionController();
    public final AlbumController albumController = new AlbumController();
    public Button backButton, grantPermissionButton;
    public LinearLayout grantPermissionLayout, previewLayout, emptyLayout;
    public ProgressDialog progressDialog;
    public TextView albumNameText, nextButton, nextButton2, footerCounterText;
    public RecyclerView albumListView, photoRecycler;
    public GridLayoutManager gridManager;
    /**
     * sampleWidth and sampleHeight are forwarded unchanged as the "sample_width" and
     * "sample_height" extras to both editors.
     */
    public float sampleWidth = 0;
    public float sampleHeight = 0;
    /**
     * Filled from the "bundle" extra in onCreate, and only in the cyo flow.
     */
    public float imageRatioWidth = 0;
    public float imageRatioHeight = 0;
    public ImageView cancelImage, deleteAllImage;
    public LinearLayout selectedImageContainer;
    public HorizontalScrollView selectedScrollView;
    /**
     * Slideshow model. In the cyo flow it comes from the launch bundle, and onActivityResult
     * replaces it with an edited copy. Both editor launchers dereference it.
     */
    public SlideShowJson videoJson;
    /**
     * Design entries that make up the slideshow. prepareImageSequence drops entries whose sample
     * file is missing, and onActivityResult rebuilds the list from the returned JSON.
     */
    public ArrayList<DesignJson> imageSequence = new ArrayList<>();
    public ArrayList<String> selectedPaths = new ArrayList<>();
    public FileUtils2 sessionHelper;
    public ContentHelper dbHelper;
    public BusinessCardDao jsonStore;
    public Gson gson;
    /**
     * Row id of the stored slideshow JSON, with -1 meaning no row yet. persistDesignJson replaces
     * -1 with the id returned by the insert.
     */
    public int reEditId = -1;
    /**
     * Cursor into imageSequence for processImageSequence. It advances across consecutive local
     * entries and is clamped to the list size.
     */
    public int sequenceIndex = 0;

    public FrameLayout bannerAdContainer;

    /**
     * Called by the photo adapter whenever an image is picked, and replayed by initPickerViews for
     * preselected paths. Each call adds one thumbnail "footer" to selectedImageContainer.
     */
    public final CursorPhotoAdapter.OnSelectionChangeListener footerAddedListener = new CursorPhotoAdapter.OnSelectionChangeListener() {
        @Override
        public void onImageSelected(String path) {
            // A single-image picker needs no strip, so the pick completes the selection
            // immediately.
            if (maxCount == 1) {
                finishWithSelection();
                return;
            }
            // While the album list covers the grid, no footer is added.
            if (albumListView.getVisibility() == View.VISIBLE) {
                return;
            }
            // Counters are refreshed before the strip is measured, so they follow the adapter's
            // selection even when no footer gets added.
            refreshSelectionUi();
            if (ActivityUtils.isContextAlive(PhotoPickerActivity.this)) {
                // The number of footers already in the strip is the cap. For example, with
                // maxCount 5 and five footers present, a sixth pick shows the maximum-photos alert
                // instead of adding a footer.
                int selectedCount = selectedImageContainer.getChildCount();
                if (selectedCount < maxCount) {
                    LayoutInflater inflater = LayoutInflater.from(PhotoPickerActivity.this);
                    View footer = inflater.inflate(R.layout.obgallerylib_footer_item, null);
                    ImageView ivPhotoItem = (ImageView) footer.findViewById(R.id.imageView);
                    ImageView ivDelItem = (ImageView) footer.findViewById(R.id.imageView_delete);
                    ProgressBar progressBar = (ProgressBar) footer.findViewById(R.id.progressBar);
                    if (path != null && !path.isEmpty()) {
                        String imagePath = path;
                        // For a local path containing NAME_SUFFIX, keeps the text before the last
                        // occurrence of the suffix and appends a dot plus the extension FileUtils2
                        // reports for the full path. The result is the path actually loaded.
                        if (FileUtils2.isLocalFile(path) && path.contains(AppConstants2.NAME_SUFFIX)) {
                            imagePath = path.substring(0, path.lastIndexOf(AppConstants2.NAME_SUFFIX)) + "." + FileUtils2.getExtension(path);
                        }
                        boolean isAssetsImage = false;
                        Uri uri = Uri.parse(imagePath);
                        String filePath = FileUtils2.getPathFromUri(PhotoPickerActivity.this, uri);
                        // A content URI is resolved to a file path for the existence check, while
                        // a plain path goes through FileUtils2.getFile.
                        File file = imagePath.startsWith("content://")
                                ? (filePath != null && !filePath.isEmpty() ? new File(filePath) : new File(""))
                                : FileUtils2.getFile(imagePath);
                        if (!file.exists() && !imagePath.startsWith("content://"))
                            isAssetsImage = true;
                        if (isAssetsImage)
                            imagePath = StringUtils.newBuilder("file:///android_asset/").append(imagePath.replace("file://", "")).toString();
                        // The thumbnail is decoded at 80x80 pixels. ImageLoadListener gets the
                        // footer's progress bar and image view so it can update them when loading
                        // ends.
                        Glide.with(PhotoPickerActivity.this).load(imagePath).override(80, 80)
                                .addListener(new ImageLoadListener(PhotoPickerActivity.this, progressBar, ivPhotoItem)).into(ivPhotoItem);
                    }
                    ivDelItem.setOnClickListener(new RemoveImageClickListener(PhotoPickerActivity.this));
                    // The tag lets a footer be matched to its path later.
                    footer.setTag(path);
                    selectedImageContainer.addView(footer);
                    // The scroll is posted so it runs after the new footer has been laid out,
                    // which leaves the strip scrolled to the newest pick.
                    selectedScrollView.post(new ScrollToEndRunnable(PhotoPickerActivity.this));
                } else if (ActivityUtils.isContextAlive(PhotoPickerActivity.this)) {
                    showAlert(getString(R.string.obgallerylib_error_maximun_nine_photos),
                            getString(R.string.alert));
                }
            }
        }
    };

    /**
     * Runs from the permission callback once access is granted, so the grid, adapters and loaders
     * exist only after that point. It wires the photo grid to loader 1, the album list to loader
     * 2, and then restores any preselected paths from PARAM_SELECTED.
     */
    public static void initPickerViews(PhotoPickerActivity activity) {

        if (activity.maxCount == 1)
            activity.previewLayout.setVisibility(View.GONE);
        else
            activity.previewLayout.setVisibility(View.VISIBLE);

        activity.gridManager = new GridLayoutManager(activity, activity.rowCount);
        activity.photoRecycler.setLayoutManager(activity.gridManager);

        activity.photoRecycler.addItemDecoration(new GridSpacingDecoration());

        // The adapter starts with a null cursor; the loader that PhotoSelectionController drives
        // supplies the rows. The controller and the adapter share one selection listener,
        // footerAddedListener.
        if (!activity.showCamera) {
            PhotoSelectionController controller = activity.photoSelectionController;
            controller.context = activity;
            controller.loaderManager = activity.getLoaderManager();
            controller.selectionListener = activity.footerAddedListener;
            CursorPhotoAdapter photoAdapter = new CursorPhotoAdapter(activity, null, activity.pickerMode, activity.rowCount);
            controller.adapter = photoAdapter;
            photoAdapter.onSelectionChangeListener = controller.selectionListener;
            photoAdapter.maxCount = activity.maxCount;
            activity.photoRecycler.setAdapter(photoAdapter);
        }

        // Start loading the images of the "Recent" album
        if (!activity.showCamera && ActivityUtils.isContextAlive(activity)) {
            // A synthetic bucket with id "-1" named "Recent" is passed under "ARGS_ALBUM". Loader
            // id 1 is the same id that onDestroy destroys.
            ImageBucket recentAlbum = new ImageBucket("-1", -1L, "Recent", 0L, "", "");
            Bundle args = new Bundle();
            args.putParcelable("ARGS_ALBUM", recentAlbum);
            activity.photoSelectionController.loaderManager.initLoader(1, args, activity.photoSelectionController);
        }

        activity.fileChooseInterceptor = activity.getIntent()
                .getParcelableExtra("PARAM_FILE_CHOOSE_INTERCEPTOR");
        activity.getIntent().getIntExtra("PARAM_CUSTOM_PICK_TEXT_RES", 0);

        activity.refreshSelectionUi();

        // Access has been granted, so the permission prompt is hidden and the album picker label
        // is shown.
        activity.grantPermissionLayout.setVisibility(View.GONE);
        activity.albumNameText.setVisibility(View.VISIBLE);
        LinearLayoutManager albumLayoutManager = new LinearLayoutManager(activity);
        activity.albumListView.setLayoutManager(albumLayoutManager);
        AlbumController albumCtrl = activity.albumController;
        AlbumItemListener albumItemListener = new AlbumItemListener(activity);
        albumCtrl.context = activity;
        albumCtrl.loaderManager = activity.getLoaderManager();
        activity.albumListView.setAdapter(albumCtrl.adapter = new AlbumAdapter(activity, null));
        // Album clicks go through AlbumSelectListener, which holds both the album controller and
        // an AlbumItemListener bound to this activity.
        albumCtrl.adapter.albumClickListener = new AlbumSelectListener(albumCtrl, albumItemListener);
        // The album list starts hidden. It opens from the albumName label, whose click listener is
        // only attached here, so album switching works only after permission is granted.
        activity.albumListView.setVisibility(View.GONE);
        activity.albumNameText.setText("Recent");
        // Album loader id 2 takes no arguments, and onDestroy destroys the same id.
        activity.albumController.loaderManager.initLoader(2, null, activity.albumController);
        activity.albumNameText.setOnClickListener(activity);
        AlbumAdapter albumAdapter = activity.albumController.adapter;
        if (albumAdapter != null) {
            albumAdapter.getItemCount();
        }
        ArrayList<String> selectedImages = activity.getIntent().getStringArrayListExtra("PARAM_SELECTED");
        if (selectedImages != null && selectedImages.size() > 0) {
            selectedImages.size();
            CursorPhotoAdapter photoAdapter = activity.photoSelectionController.adapter;
            String log = "setSelectedItems: " + selectedImages;
            // Rebuilds the adapter's selection from scratch, merging repeated paths into counts.
            // For example, ["a","b","a"] becomes [(a,2),(b,1)].
            photoAdapter.selectedItems.clear();
            // Count how often each path was selected
            for (String path : selectedImages) {
                SelectedItem item = new SelectedItem(path, 1);
                if (photoAdapter.selectedItems.size() == 0) {
                    photoAdapter.selectedItems.add(item);
                    continue;
                }
                boolean found = false;
                Iterator<SelectedItem> iterator = photoAdapter.selectedItems.iterator();
                while (iterator.hasNext()) {
                    SelectedItem selected = iterator.next();
                    if (selected.path.equals(path)) {
                        selected.count++;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    photoAdapter.selectedItems.add(item);
                }
            }
            StringUtils.newBuilder("setSelectedItems [After]: ").append(photoAdapter.selectedItems).toString();
            // Redraws the grid so it reflects the restored selection.
            photoAdapter.notifyDataSetChanged();
            // Replays every preselected path, repeats included, through footerAddedListener so the
            // strip shows them, still capped at maxCount footers. With maxCount 1, the first
            // replayed path goes straight into finishWithSelection.
            if (activity.footerAddedListener != null) {
                for (String path : selectedImages) {
                    activity.footerAddedListener.onImageSelected(path);
                }
            }
        }
    }

    /**
     * Shown when the permission result is denied. It offers settings and cancel buttons, whose
     * clicks go to a PermissionDialogListener bound to the activity.
     */
    public static void showPermissionDeniedDialog(PhotoPickerActivity activity) {
        if (ActivityUtils.isContextAlive(activity)) {
            AlertDialogFragment alertDialogFragment =
                    AlertDialogFragment
                            .newInstance(activity.getString(R.string.need_permission_title),
                                    activity.getString(R.string.need_permission_message),
                                    activity.getString(R.string.goto_settings),
                                    activity.getString(R.string.label_cancel));
            alertDialogFragment.listener = new PermissionDialogListener(activity);
            // createDialog can return null, and only a non-null dialog is shown.
            Dialog dialog = alertDialogFragment.createDialog(activity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * The clicked view is a footer's delete icon. Its parent is the footer and the footer's parent
     * is the strip, and the footer's position there is used as an index into getSelectedPaths().
     * This relies on the strip and the selection keeping the same order.
     */
    public static void removeSelectedImage(PhotoPickerActivity activity, View view) {
        try {
            View parentView = (View) view.getParent();
            ViewGroup rootView = (ViewGroup) parentView.getParent();
            int index = rootView.indexOfChild(parentView);
            // The footer is removed first, then the matching path is dropped from the adapter and
            // the counters are refreshed. Any failure, such as an index past the end, is caught
            // and printed.
            activity.selectedImageContainer.removeView(parentView);
            ArrayList<String> selectedItems = activity.photoSelectionController.getSelectedPaths();
            selectedItems.size();
            String path = selectedItems.get(index);
            activity.photoSelectionController.adapter.removeItem(path);
            activity.refreshSelectionUi();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.obgallerylib_activity_photo_picker;
    }

    /**
     * Walks imageSequence from sequenceIndex, recursing once per entry whose sample image is a
     * local file. When the index reaches the list size it opens the editor variant chosen by the
     * isNewEditor preference and hides the progress dialog. For example, three local entries
     * starting at index 0 recurse through 1, 2 and 3, then open the editor. An entry that is not
     * local ends the walk with the index left on that entry. Nothing happens without
     * sessionHelper.
     */
    public final void processImageSequence(ArrayList<DesignJson> listData, boolean callWeb) {
        try {
            if (sessionHelper != null) {
                listData.size();
                // Clamping keeps an index left over from a longer, earlier list from passing the
                // end, which would throw in listData.get.
                if (sequenceIndex > listData.size()) sequenceIndex = listData.size();
                if (sequenceIndex == listData.size()) {
                    if (AppPreferences.getInstance().isNewEditor()) {
                        openTransitionVideoEditor();
                    } else {
                        openVideoEditor();
                    }
                    hideProgressDialog();
                    return;
                }
                if (FileUtils2.isLocalFile(listData.get(sequenceIndex).getSampleImg())) {
                    sequenceIndex++;
                    processImageSequence(listData, callWeb);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE, plus READ_MEDIA_IMAGES on API 33 and up, or plus
     * WRITE_EXTERNAL_STORAGE below API 29. A rationale request is simply continued. Callbacks run
     * on the calling thread because of onSameThread.
     */
    public final void requestStoragePermission() {
        if (ActivityUtils.isContextAlive(this)) {
            ArrayList<String> reqPermissions = CacheManager
                    .newArrayList("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                reqPermissions.add("android.permission.READ_MEDIA_IMAGES");
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                reqPermissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this)
                    .withPermissions(reqPermissions)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
                            token.continuePermissionRequest();
                        }

                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // On API 33 and up only READ_MEDIA_IMAGES is checked, so the result
                            // rests on the media permission alone rather than on the whole report.
                            // Any refusal there opens the settings dialog.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ActivityUtils.isContextAlive(PhotoPickerActivity.this)) {
                                    if (ContextCompat.checkSelfPermission(
                                            PhotoPickerActivity.this,
                                            "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        initPickerViews(PhotoPickerActivity.this);
                                    } else {
                                        showPermissionDeniedDialog(PhotoPickerActivity.this);
                                    }
                                }
                            } else {
                                // Below API 33, every permission must be granted to build the
                                // picker, and the settings dialog appears only for a permanent
                                // denial. An ordinary denial leaves the grant-permission layout on
                                // screen for another try.
                                if (report.areAllPermissionsGranted()) {
                                    initPickerViews(PhotoPickerActivity.this);
                                }
                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    showPermissionDeniedDialog(PhotoPickerActivity.this);
                                }
                            }
                        }
                    })
                    .withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError error) {
                        }
                    })
                    .onSameThread()
                    .check();
        }
    }

    /**
     * Final validation and delivery of the selection. With an empty selection it does nothing. The
     * minimum count is checked first, then every file is scanned, and the first failing rule
     * produces a single alert.
     */
    public final void finishWithSelection() {
        if (ActivityUtils.isContextAlive(this)) {
            ArrayList<String> selectedItems = photoSelectionController.getSelectedPaths();
            selectedItems.size();
            if (selectedItems.size() > 0) {
                if (selectedItems.size() < minCount) {
                    showAlert(getString(R.string.obgallerylib_min_selection),
                            getString(R.string.alert));
                } else {
                    int largeFilesCount = 0;
                    int invalidFilesCount = 0;
                    for (int i = 0; i < selectedItems.size(); i++) {
                        String path = photoSelectionController.getSelectedPaths().get(i);
                        String extOfFile = FileUtils2.getExtension(path);
                        // Files above 15 MB are rejected
                        if (new File(path).length() > 15728640L) {
                            largeFilesCount++;
                        } else if (extOfFile.equalsIgnoreCase("gif")) {
                            invalidFilesCount++;
                        }
                    }
                    if (largeFilesCount > 0) {
                        showAlert(getString(R.string.err_img_too_large),
                                getString(R.string.alert));
                    } else if (invalidFilesCount > 0) {
                        showAlert(getString(R.string.plz_select_valid_file),
                                getString(R.string.alert));
                    } else if (fileChooseInterceptor == null || fileChooseInterceptor
                            .onFilesChosen(this, selectedItems, false, -1, this)) {
                        new ArrayList<>();
                        // In the cyo flow the paths are not returned to the caller.
                        // ImagePrepareTask runs in the background over the selected paths and an
                        // empty list for its output, and ImagePrepareCallback receives the result
                        // on this activity. The progress dialog is shown first.
                        if (fromCyo) {
                            selectedItems.toString();
                            ArrayList allImagesList = new ArrayList<>();
                            if (selectedItems.size() > 0) {
                                if (ActivityUtils.isContextAlive(this)) {
                                    showProgressWithMessage(R.string.please_wait);
                                }
                                ImagePrepareTask task = new ImagePrepareTask(this, selectedItems, allImagesList);
                                ImagePrepareCallback callback = new ImagePrepareCallback(this);
                                ExecutorTask asyncTask = new ExecutorTask<>();
                                asyncTask.backgroundTask = task;
                                asyncTask.resultCallback = callback;
                                asyncTask.errorCallback = null;
                                asyncTask.execute();
                                return;
                            }
                            finish();
                            return;
                        }
                        // The caller reads the paths from "EXTRA_RESULT_SELECTION".
                        // "EXTRA_RESULT_ORIGINAL" is always false here.
                        Intent data = new Intent();
                        data.putStringArrayListExtra("EXTRA_RESULT_SELECTION", selectedItems);
                        data.putExtra("EXTRA_RESULT_ORIGINAL", false);
                        setResult(RESULT_OK, data);
                        // Closes with a bottom-to-top enter and top-to-bottom exit animation.
                        finishAfterTransition();
                        overridePendingTransition(R.anim.bottom_to_top_enter_anim, R.anim.top_to_bottom_exit_anim);
                    }
                }
            }
        }
    }

    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    /**
     * Attaches the current sequence, saves the JSON so reEditId is up to date, then starts the
     * editor and finishes the picker. The "re_edit_id" extra prefers the id stored on the JSON and
     * falls back to the field.
     */
    public final void openVideoEditor() {
        videoJson.setImageSequence(imageSequence);

        persistDesignJson();

        if (ActivityUtils.isContextAlive(this)) {
            Intent intent = new Intent(this, VideoEditorActivity.class);
            intent.putExtra("video_json", videoJson);
            intent.putExtra("re_edit_id", videoJson.getReEdit_Id() != null ? videoJson.getReEdit_Id() : reEditId);

            intent.putExtra("sample_width", sampleWidth);
            intent.putExtra("sample_height", sampleHeight);
            intent.putExtra("is_come_from_my_design", false);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same hand-off as openVideoEditor but to the transition editor, and it does not check whether
     * the activity is still alive.
     */
    public final void openTransitionVideoEditor() {
        videoJson.setImageSequence(imageSequence);
        persistDesignJson();

        Intent intent = new Intent(this, VideoEditorNewTransitionActivity.class);
        intent.putExtra("video_json", videoJson);
        intent.putExtra("re_edit_id", videoJson.getReEdit_Id() != null ? videoJson.getReEdit_Id() : reEditId);
        intent.putExtra("sample_width", sampleWidth);
        intent.putExtra("sample_height", sampleHeight);
        intent.putExtra("is_come_from_my_design", false);

        getGson().toJson(videoJson);
        startActivity(intent);
        finish();
    }

    /**
     * Shows the progress dialog, drops entries whose sample file no longer exists, then needs at
     * least MIN_IMAGE_COUNT remaining entries before the sequence walk starts. Otherwise it shows
     * the minimum-selection alert.
     */
    public void prepareImageSequence() {
        if (ActivityUtils.isContextAlive(this)) {
            showProgressWithMessage(R.string.please_wait);
        }
        if (imageSequence != null && imageSequence.size() > 0) {
            Iterator<DesignJson> iter = imageSequence.iterator();
            while (iter.hasNext()) {
                if (!FileUtils2.fileExists(iter.next().getSampleImg())) {
                    iter.remove();
                }
            }
        }
        if (imageSequence != null && imageSequence.size() >= AppConstants2.MIN_IMAGE_COUNT) {
            processImageSequence(imageSequence, true);
        } else if (ActivityUtils.isContextAlive(this)) {
            showAlert(getString(R.string.obgallerylib_min_selection),
                    getString(R.string.alert));
        }
    }

    /**
     * Numbers the entries 1, 2, 3 and so on in list order; for example, four entries receive ids 1
     * to 4. With a null or empty sequence nothing changes.
     */
    public final void assignTempUniqueIds() {
        if (videoJson != null && videoJson.getImageSequence() != null && videoJson.getImageSequence().size() > 0) {
            int tempId = 1;
            for (DesignJson data : videoJson.getImageSequence()) {
                data.setTemp_unique_Id(tempId);
                tempId++;
            }
        }
    }

    /**
     * Keeps one dialog instance. The first call creates and shows a non-cancelable spinner, and
     * later calls only replace the message and show it again if it was hidden. Exceptions are
     * logged and printed rather than thrown.
     */
    public void showProgressWithMessage(int strResID) {
        try {
            if (ActivityUtils.isContextAlive(PhotoPickerActivity.this)) {
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(PhotoPickerActivity.this,
                            R.style.RoundedProgressDialog);
                    progressDialog.setMessage(getString(strResID));
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(strResID));
                } else if (!progressDialog.isShowing()) {
                    progressDialog.setMessage(getString(strResID));
                    progressDialog.show();
                }
            }
        } catch (Throwable e) {
            ActivityUtils.logException(e);
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the activity is gone or when the message or title is null or empty.
     */
    public final void showAlert(String message, String title) {
        if (ActivityUtils.isContextAlive(this) && message != null && !message.isEmpty()
                && title != null && !title.isEmpty()) {
            ActivityUtils.showMessageDialog(this, message, title);
        }
    }

    /**
     * dismiss leaves the instance in place, so showProgressWithMessage reuses it next time.
     */
    @Override
    public void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Shows or hides the album list with its slide animation and flips the label arrow, up while
     * the list is open and down while it is closed.
     */
    public void toggleAlbumList(boolean isShow) {
        if (isShow) {
            albumListView.setVisibility(View.VISIBLE);
            Animation anim = AnimationUtils.loadAnimation(this,
                    R.anim.top_to_bottom_enter_anim);
            albumListView.setAnimation(anim);
            albumNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.obgallerylib_ic_up_arrow_white, 0);
        } else {
            Animation anim = AnimationUtils.loadAnimation(this,
                    R.anim.bottom_to_top_exit_anim);
            albumListView.setAnimation(anim);
            albumListView.setVisibility(View.GONE);
            albumNameText.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                    R.drawable.obgallerylib_ic_down_arrow_white, 0);
        }
    }

    /**
     * Only mode 1 has counters. The footer counter is formatted with (maxCount, count), while the
     * button text takes (count, maxCount). An empty selection hides the next and delete-all
     * controls and clears the strip, so no footers remain after everything is removed.
     */
    @SuppressLint("StringFormatInvalid")
    public final void refreshSelectionUi() {
        if (pickerMode == 1) {
            if (ActivityUtils.isContextAlive(this)) {
                ArrayList<String> paths = photoSelectionController.getSelectedPaths();
                int count = paths.size();
                if (count == 0) {
                    nextButton2.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    deleteAllImage.setVisibility(View.GONE);
                } else {
                    nextButton2.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    deleteAllImage.setVisibility(View.VISIBLE);
                }
                footerCounterText.setText(String.format(getString(
                        R.string.obgallerylib_selection_counter), Integer.valueOf(maxCount), Integer.valueOf(count)));
                nextButton2.setText(String.format(getString(
                        R.string.obgallerylib_total_selection), Integer.valueOf(count), Integer.valueOf(maxCount)));
                if (paths.isEmpty()) {
                    selectedImageContainer.removeAllViews();
                }
            }
        }
    }

    /**
     * Finishes without setting a result, so the caller sees RESULT_CANCELED.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Needs both helpers. An existing row for reEditId is updated; otherwise the JSON is inserted
     * and the returned id, parsed as an int, becomes reEditId, and a non-numeric id throws
     * NumberFormatException. The id is written back onto the JSON so later "re_edit_id" extras
     * carry it.
     */
    public final void persistDesignJson() {
        if (dbHelper != null && jsonStore != null) {
            if (reEditId != -1) {
                if (dbHelper.existsWithValue(BusinessCardContentProvider.CONTENT_URI_JSON,
                        "id", (long) reEditId)) {
                    jsonStore.update(reEditId, getGson().toJson(videoJson, SlideShowJson.class));
                } else {
                    reEditId = Integer.parseInt(jsonStore.insert(getGson().toJson(videoJson)));
                }
            } else {
                reEditId = Integer.parseInt(jsonStore.insert(getGson().toJson(videoJson)));
            }
            videoJson.setReEdit_Id(reEditId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        SlideShowJson localSlideShowJson;
        // Acts only on request code 1109 with RESULT_OK and both the "re_edit_id" and "main_json"
        // extras present.
        if ((requestCode == 1109) && (resultCode == Activity.RESULT_OK) && (intent != null) && (intent.hasExtra("re_edit_id")) && (intent.getSerializableExtra("re_edit_id") != null) && (intent.getSerializableExtra("main_json") != null)) {
            reEditId = intent.getIntExtra("re_edit_id", -1);
            localSlideShowJson = (SlideShowJson) intent.getSerializableExtra("main_json");
            videoJson = localSlideShowJson;
            // With an empty returned sequence the method stops, leaving videoJson replaced but
            // imageSequence unchanged.
            if ((localSlideShowJson == null) || (localSlideShowJson.getImageSequence() == null) || (videoJson.getImageSequence().size() <= 0))
                return;
            imageSequence.clear();
            // Copies each returned entry into imageSequence. For each one, the first entry in the
            // returned list with the same temp id receives its values through setAllValue.
            for (int index = 0; index < videoJson.getImageSequence().size(); index++) {
                DesignJson localDesignData1 = videoJson.getImageSequence().get(index);
                imageSequence.add(localDesignData1);
                String str = "[updateJson] tempUniqueId:" + localDesignData1.getTemp_unique_Id();
                if ((videoJson != null) && (videoJson.getImageSequence() != null) && (videoJson.getImageSequence().size() > 0)) {
                    Iterator<DesignJson> iterator = videoJson.getImageSequence().iterator();
                    while (iterator.hasNext()) {
                        DesignJson localDesignData2 = iterator.next();
                        StringBuilder localStringBuilder = new StringBuilder();
                        localStringBuilder.append("[updateJson] getTemp_unique_Id:");
                        localStringBuilder.append(localDesignData2.getTemp_unique_Id());
                        localStringBuilder.toString();
                        if ((localDesignData2.getTemp_unique_Id() != null) && (localDesignData2.getTemp_unique_Id().equals(localDesignData1.getTemp_unique_Id()))) {
                            localDesignData2.setAllValue(localDesignData1);
                            localDesignData1.toString();
                            break;
                        }
                    }
                }
            }
            // After the merge, the ids are renumbered by position and the JSON is saved under
            // reEditId.
            videoJson.setImageSequence(imageSequence);
            assignTempUniqueIds();
            persistDesignJson();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The file, content and JSON-store helpers exist only when the context is alive; without
        // them persistDesignJson and processImageSequence do nothing.
        if (ActivityUtils.isContextAlive(this)) {
            sessionHelper = new FileUtils2(this);
            dbHelper = new ContentHelper(this);
            jsonStore = new BusinessCardDao(this);
        }

        fromCustomCyo = getIntent().getBooleanExtra("is_come_from_custom_cyo", false);
        fromCyo = getIntent().getBooleanExtra("is_come_from_cyo", false);
        pickerMode = getIntent().getIntExtra("PARAM_MODE", 1);
        minCount = getIntent().getIntExtra("PARAM_MIN_COUNT", -1);
        maxCount = getIntent().getIntExtra("PARAM_MAX_COUNT", 1);
        rowCount = getIntent().getIntExtra("PARAM_ROW_COUNT", 4);
        showCamera = getIntent().getBooleanExtra("PARAM_SHOW_CAMERA", false);
        // Only the cyo flow reads the nested "bundle" extra, for the slideshow JSON and the image
        // ratio.
        if (fromCyo) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            "<<< onCreate >>> : bundal -> ".concat("" + bundle);
            if (bundle != null) {
                if (bundle.getSerializable("video_json") != null) {
                    videoJson = (SlideShowJson) bundle.getSerializable("video_json");
                }
                imageRatioWidth = bundle.getFloat("image_ratio_width");
                imageRatioHeight = bundle.getFloat("image_ratio_height");
            }
        }
        albumNameText = findViewById(R.id.albumName);
        emptyLayout = findViewById(R.id.emptyView);
        grantPermissionButton = findViewById(R.id.btnGrantPermission);
        grantPermissionLayout = findViewById(R.id.layGrantPermission);
        backButton = findViewById(R.id.btnBack);
        nextButton = findViewById(R.id.btnNext);
        nextButton2 = findViewById(R.id.btnNext2);
        cancelImage = findViewById(R.id.btnCancel);
        albumListView = findViewById(R.id.albumListView);
        previewLayout = findViewById(R.id.layPreview);
        photoRecycler = findViewById(R.id.recycler_view);
        footerCounterText = (TextView) findViewById(R.id.btnFooterCounter);
        deleteAllImage = findViewById(R.id.btnDelAll);
        selectedImageContainer = findViewById(R.id.selectedImgContainer);
        selectedScrollView = findViewById(R.id.hsVSelectedImg);
        bannerAdContainer = findViewById(R.id.bannerAdView);

        TextView textView = this.albumNameText;
        if (ActivityUtils.isContextAlive(this)) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources()
                            .getDrawable(R.drawable.obgallerylib_ic_down_arrow_white, getTheme()),
                    null);
        }

        deleteAllImage.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        nextButton2.setOnClickListener(this);
        grantPermissionButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        cancelImage.setOnClickListener(this);

        // Starting state before permission: the grant prompt is shown, and the next button and
        // album label are hidden until initPickerViews runs.
        grantPermissionLayout.setVisibility(View.VISIBLE);
        nextButton.setVisibility(View.GONE);
        albumNameText.setVisibility(View.GONE);
        requestStoragePermission();

        // Unless the app is ad-free, a banner is loaded at the top and an interstitial is
        // requested for the CARD_CLICK placement that the next buttons later show.
        if (!AppPreferences.getInstance().isAdFree()) {
            if (bannerAdContainer != null)
                AdsManager.getInstance().loadBanner(bannerAdContainer, this, false, AdDisplayMode.TOP, null);
            if (AdsManager.getInstance() != null) {
                AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.CARD_CLICK);
            }
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBack:
                onBackPressed();
                break;
            case R.id.btnCancel:
                onBackPressed();
                break;
            case R.id.albumName:
                // Opens the album list when it is hidden and closes it when it is visible.
                boolean isShow = !(albumListView.getVisibility() == View.VISIBLE);
                toggleAlbumList(isShow);
                break;
            case R.id.btnGrantPermission:
                if (ActivityUtils.isContextAlive(this))
                    requestStoragePermission();
                break;
            // Asks for confirmation with an empty title; a DeleteAllListener bound to the activity
            // handles the answer.
            case R.id.btnDelAll:
                if (ActivityUtils.isContextAlive(this)) {
                    AlertDialogFragment alertDialogFragment = AlertDialogFragment
                            .newInstance("", getString(R.string.remove_all_images),
                                    getString(R.string.yes),
                                    getString(R.string.no));
                    alertDialogFragment.listener = new DeleteAllListener(this);
                    Dialog dialog = alertDialogFragment.createDialog(this);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
                break;
            // Both next buttons repeat finishWithSelection's count, size and GIF checks, so the
            // interstitial is shown only for a selection that would pass. Ad-free users go
            // straight to finishWithSelection, and the ad callbacks lead there after the ad.
            case R.id.btnNext:
            case R.id.btnNext2:
                if (ActivityUtils.isContextAlive(this)) {
                    ArrayList<String> selectedItems = photoSelectionController.getSelectedPaths();
                    if (selectedItems.size() > 0) {
                        if (selectedItems.size() < minCount) {
                            showAlert(getString(R.string.obgallerylib_min_selection),
                                    getString(R.string.alert));
                            return;
                        }
                        int largeFilesCount = 0;
                        int invalidFilesCount = 0;
                        for (int i = 0; i < selectedItems.size(); i++) {
                            String path = photoSelectionController.getSelectedPaths().get(i);
                            String extOfFile = FileUtils2.getExtension(path);
                            if (new File(path).length() > 15728640L) {
                                largeFilesCount++;
                            } else if (extOfFile.equalsIgnoreCase("gif")) {
                                invalidFilesCount++;
                            }
                        }
                        if (largeFilesCount > 0) {
                            showAlert(getString(R.string.err_img_too_large),
                                    getString(R.string.alert));
                        } else if (invalidFilesCount > 0) {
                            showAlert(getString(R.string.plz_select_valid_file),
                                    getString(R.string.alert));
                        } else if (AppPreferences.getInstance().isAdFree()) {
                            finishWithSelection();
                        } else {
                            if (ActivityUtils.isContextAlive(this))
                                AdsManager.getInstance().showInterstitial(this, this, AdPlacement.CARD_CLICK, false);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Resumes ads, hides the banner if the user has become ad-free, and hides the system bars
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AdsManager.getInstance() != null) {
            AdsManager.getInstance().resume();
        }
        if (AppPreferences.getInstance().isAdFree() && bannerAdContainer != null) {
            bannerAdContainer.setVisibility(View.GONE);
        }
        ScreenUtils.hideSystemBars(this);
    }

    /**
     * Destroys the same loader ids, 2 and 1, that initPickerViews started, and dismisses any
     * dialog held by ActivityUtils before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (AdsManager.getInstance() != null)
            AdsManager.getInstance().destroy();
        LoaderManager loaderManager = albumController.loaderManager;
        if (loaderManager != null) {
            loaderManager.destroyLoader(2);
        }
        LoaderManager loaderManager2 = photoSelectionController.loaderManager;
        if (loaderManager2 != null) {
            loaderManager2.destroyLoader(1);
        }
        ActivityUtils.dismissDialog();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (AdsManager.getInstance() != null)
            AdsManager.getInstance().pause();
    }

    /**
     * Shown while the interstitial loads, with the loading-ad message.
     */
    @Override
    public void showProgressDialog() {
        showProgressWithMessage(R.string.loading_ad);
    }

    /**
     * No ad was ready, so the selection is delivered without one.
     */
    @Override
    public void notLoadedYetGoAhead() {
        finishWithSelection();
    }

    /**
     * The ad closed, so the flow continues to delivery.
     */
    @Override
    public void onAdClosed() {
        finishWithSelection();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }

    /** A picked photo's thumbnail in the selection strip finished loading (ImageLoadCallback2 mode 1): it is shown. */
    public static void showPreview(PhotoPickerActivity activity, ImageView imageView) {
        // The finishing check keeps a late image load from touching the view of an activity that
        // is closing.
        if (imageView != null && !activity.isFinishing()) {
            imageView.setVisibility(View.VISIBLE);
        }
    }

    /** MultiClickListener kind 21's name for refreshSelectionUi. */
    public final void refreshSelection() {
        refreshSelectionUi();
    }
}
