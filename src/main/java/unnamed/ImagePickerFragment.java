/*
 * Lets the user pick an image and return it to the calling activity. A click on the card button
 * asks for camera and storage permissions through Dexter. Results with request codes 3111 and 4222
 * go to picker handlers that are created on first use and report back through resultCallback. A
 * finished UCrop crop is returned as the activity's RESULT_OK intent, and the activity then
 * finishes. Most methods first check the activity field, which onAttach copies from hostActivity
 * and onDestroy and onDetach clear; orientation, read from the arguments in onCreate, chooses
 * which sticker activity class the result names.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import androidx.core.content.ContextCompat;

import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.Dexter;
import com.ui.MarketingVideoMakerApplication;
import com.ui.imageeditor.sticker.StickerActivityLandscape;
import com.ui.imageeditor.sticker.StickerActivityPortrait;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class ImagePickerFragment extends BaseProgressFragment implements View.OnClickListener {
    public CardView galleryButton;
    /**
     * 1 is the default and selects the portrait sticker activity in deliverResult; any other value
     * selects landscape.
     */
    public int orientation = 1;
    /**
     * Source path for startCrop, also given as outputPath to the handler for request code 4222; a
     * null or empty value makes the crop fallback show an alert instead.
     */
    public String imagePath;
    public Activity activity;
    /**
     * Handler for request code 3111, created on the first such result and reused after that;
     * cleared in onDestroy and onDetach.
     */
    public ActivityRequestHandler cameraPicker;
    /**
     * Handler for request code 4222, created on the first successful result with data and reused
     * after that; cleared in onDestroy and onDetach.
     */
    public TextRequestTask galleryPicker;
    /**
     * Passed to both picker handlers as their imagePickerCallback, so results from either source
     * come back through the same listener.
     */
    public final TaggedListener resultCallback = new TaggedListener(this, 29);

    /**
     * Crops imagePath with UCrop into a new PNG in the crop folder, named
     * U_Crop_Image_<millis>.png so each crop gets its own file; any failure, such as a null
     * activity, is caught and only printed.
     */
    public final void startCrop() {
        try {
            // imagePath is a plain file-system path, so the file scheme is added to turn it into a
            // URI.
            Uri sourceUri = Uri.parse("file://" + this.imagePath);
            Activity activity = this.activity;
            ProjectConfig config = ProjectConfig.instance;
            String destFolder = FileUtils2.getFolderPath(activity, MarketingVideoMakerApplication.imageCropFolder);
            String destName = "U_Crop_Image_" + System.currentTimeMillis() + ".png";
            // Output is capped at 1024 by 1024 pixels; configureCrop adds format and colors before
            // the crop screen is launched for a result from the host activity.
            configureCrop(UCrop.of(sourceUri, Uri.fromFile(new File(destFolder, destName))).withMaxResultSize(1024, 1024)).start(this.activity);
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Shows a confirm dialog built from the need-permission strings, with settings and cancel
     * buttons; it does nothing once the activity is unusable or the fragment is detached, because
     * getString needs an attached fragment.
     */
    public static void showPermissionDeniedDialog(ImagePickerFragment fragment) {
        if (!ActivityUtils.isActivityValid(fragment.activity) || !fragment.isAdded()) return;
        AlertDialogFragment confirmationDialog = AlertDialogFragment.newInstance(fragment.getString(R.string.need_permission_title), fragment.getString(R.string.need_permission_message), fragment.getString(R.string.goto_settings), fragment.getString(R.string.label_cancel));
        confirmationDialog.listener = new ClickDispatcher2(fragment, 29);
        Dialog mAlertDialog = confirmationDialog.createDialog(fragment.activity);
        // createDialog may return null, so show is guarded.
        if (mAlertDialog != null) {
            mAlertDialog.show();
        }
    }

    /**
     * Shows nothing when either string is null or empty or the host is unusable; it reads
     * hostActivity directly rather than the activity field.
     */
    public final void showAlert(String msg, String title) {
        if (ActivityUtils.isActivityValid(this.hostActivity) && isAdded() && msg != null && !msg.isEmpty() && title != null && !title.isEmpty()) {
            ActivityUtils.showAlertDialog(this.hostActivity, msg, title);
        }
    }

    /**
     * Returns imgPath by setting RESULT_OK with img_path and orientation extras and then finishing
     * the activity; a blank or whitespace-only path is ignored and the activity stays open.
     */
    public final void deliverResult(String imgPath) {
        if (ActivityUtils.isActivityValid(this.activity)) {
            if (imgPath == null || imgPath.trim().isEmpty()) return;
            Intent returnIntent;
            if (this.orientation == 1) {
                returnIntent = new Intent(this.activity, StickerActivityPortrait.class);
                returnIntent.putExtra("img_path", imgPath);
                returnIntent.putExtra("orientation", this.orientation);
                // setResult must come before finish for the result to reach the caller.
                this.activity.setResult(Activity.RESULT_OK, returnIntent);
                this.activity.finish();
            } else {
                returnIntent = new Intent(this.activity, StickerActivityLandscape.class);
                returnIntent.putExtra("img_path", imgPath);
                returnIntent.putExtra("orientation", this.orientation);
                this.activity.setResult(Activity.RESULT_OK, returnIntent);
                this.activity.finish();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 69 is the UCrop request code
        if (requestCode == 69) {
            if (resultCode == Activity.RESULT_OK) {
                // The crop output URI is passed on as a string with its scheme, so img_path holds
                // a file URI string, not a bare path.
                Uri outputUri = UCrop.getOutput(data);
                Objects.toString(outputUri);
                if (outputUri != null) {
                    try {
                        if (outputUri.toString().length() > 0) {
                            deliverResult(outputUri.toString());
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else {
                // A crop error is read but not shown; the activity stays open.
                if (resultCode == UCrop.RESULT_ERROR) {
                    try {
                        Throwable throwable = UCrop.getError(data);
                        if (throwable != null) {
                            if (throwable.getMessage() != null) {
                                throwable.getMessage();
                            }
                        }
                    } catch (Throwable th2) {
                        th2.printStackTrace();
                    }
                }
            }
        } else if (requestCode != 3111) {
            TaggedListener resultListener = this.resultCallback;
            switch (requestCode) {
                case 4222: {
                    // The handler is built only while the activity is valid, so with no activity
                    // this result is skipped and the method still returns.
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        if (this.galleryPicker == null && ActivityUtils.isActivityValid(this.activity)) {
                            this.galleryPicker = new TextRequestTask(this.activity);
                            this.galleryPicker.outputPath = this.imagePath;
                            this.galleryPicker.imagePickerCallback = resultListener;
                        }
                        ImagePickerHandler imagePickerHandler = this.galleryPicker;
                        if (imagePickerHandler != null) {
                            imagePickerHandler.handleResult(data);
                        }
                        return;
                    } else if (resultCode != Activity.RESULT_CANCELED) {
                        if (this.imagePath != null && this.imagePath.length() > 0) {
                            startCrop();
                        } else if (ActivityUtils.isActivityValid(this.activity) && isAdded()) {
                            showAlert(getString(R.string.err_failed_to_pick_img), getString(R.string.alert));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        } else if (resultCode == Activity.RESULT_OK && data != null) {
            if (this.cameraPicker == null && ActivityUtils.isActivityValid(this.activity)) {
                this.cameraPicker = new ActivityRequestHandler(this.activity);
                this.cameraPicker.imagePickerCallback = this.resultCallback;
            }
            ImagePickerHandler imagePickerHandler2 = this.cameraPicker;
            if (imagePickerHandler2 != null) {
                imagePickerHandler2.handleResult(data);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Caches the host for the null and validity checks in the other methods.
        this.activity = this.hostActivity;
    }

    @Override
    public final void onClick(View v) {
        // Only the card button starts the flow; the list always holds CAMERA and
        // READ_EXTERNAL_STORAGE.
        if (v.getId() == R.id.btnAddToGallery && ActivityUtils.isActivityValid(this.activity)) {
            ArrayList<String> permissionList = new ArrayList();
            permissionList.add("android.permission.CAMERA");
            permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
            // READ_MEDIA_IMAGES is requested on API 33 and above. WRITE_EXTERNAL_STORAGE is
            // requested only below API 29.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionList.add("android.permission.READ_MEDIA_IMAGES");
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // Dexter checks every listed permission in one request and reports to
            // PermissionResultDispatcher; onSameThread delivers the callbacks on the calling
            // thread.
            Dexter.withContext(this.activity).withPermissions(permissionList).withListener(new PermissionResultDispatcher(this, 20)).withErrorListener(new PermissionCallbacks(5)).onSameThread().check();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // getInt returns 0 when the key is missing, and deliverResult treats 0 as landscape,
            // so missing arguments do not keep the default of 1.
            this.orientation = args.getInt("orientation");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.sticker_fragment_pick_image, container, false);
        this.galleryButton = rootView.findViewById(R.id.btnAddToGallery);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityUtils.cleanUp();
        // The handlers are rebuilt on the next result, so dropping them here loses no needed
        // state; onDetach repeats the same resets.
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.cameraPicker != null) {
            this.cameraPicker = null;
        }
        if (this.galleryPicker != null) {
            this.galleryPicker = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The listener is removed together with the view, and onViewCreated sets it again on the
        // next view.
        CardView d = this.galleryButton;
        if (d != null) {
            d.setOnClickListener(null);
            this.galleryButton = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.cameraPicker != null) {
            this.cameraPicker = null;
        }
        if (this.galleryPicker != null) {
            this.galleryPicker = null;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // galleryButton is set in onCreateView, which runs before this, so it is not null here.
        this.galleryButton.setOnClickListener(this);
    }

    /**
     * Sets PNG output at quality 100, free-style cropping with the bottom controls visible, and
     * app colors for the toolbar, status bar and controls; the color lookups use the activity
     * field.
     */
    public final UCrop configureCrop(UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarTitle(getString(R.string.u_crop_title));
        options.setToolbarColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this.activity, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(this.activity, R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

    /**
     * Lists the capture and choose options in a dialog whose choice goes to ObjectHandler; it is
     * skipped when the activity is unusable or the fragment is detached.
     */
    public static void showImageSourceDialog(ImagePickerFragment fragment) {
        if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
            ArrayList<String> strList = new ArrayList();
            strList.add(fragment.getString(R.string.camera_capture_image));
            strList.add(fragment.getString(R.string.camera_choose_image));
            OptionsDialogFragment optionsDialog = OptionsDialogFragment.newInstance(strList, fragment.getString(R.string.camera_options_title));
            optionsDialog.listener = new ObjectHandler(fragment, 28);
            Dialog mOptionsDialog = optionsDialog.createDialog(fragment.activity);
            if (mOptionsDialog != null) {
                mOptionsDialog.show();
            }
        }
    }
}
