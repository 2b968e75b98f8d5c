/*
 * Routes Dexter multiple-permission callbacks back to the screen that asked for them, choosing the
 * behaviour by the integer kind given at construction. The target object is cast to a different
 * activity or fragment type in each branch of onPermissionsChecked, so kind and target must be
 * created as a matching pair. The rationale callback always lets the request continue. The checked
 * callback then opens the screen's feature when access is granted and shows a go-to-settings
 * dialog when a permission is permanently denied. Several cases add API-level checks on Android 13
 * and 14 for media and camera permissions.
 */
package unnamed;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;
import com.ui.activity.BaseFragmentActivity;
import com.ui.activity.BaseFragmentTutorialVideoActivity;
import com.ui.activity.EditActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Both fields are final, so the branch taken in either callback is fixed when the listener is
 * built.
 */
public final class PermissionResultDispatcher implements MultiplePermissionsListener {
    /**
     * Selects the branch in both callbacks; values 0 to 20 have their own case in
     * onPermissionsChecked, and any other value falls to the default branch, which expects a
     * VideoEditorNewTransitionActivity.
     */
    public final int kind;
    /**
     * The screen that made the request, held as Object and cast per kind; a target whose type does
     * not match its kind's case throws ClassCastException as soon as that branch casts it.
     */
    public final Object target;

    /**
     * Stores the pair as given; nothing here ties kind to the target's runtime type.
     */
    public PermissionResultDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Every kind, the default included, makes the same single call, so Dexter goes on with the
     * request instead of waiting for the app to show its own rationale.
     */
    @Override
    public final void onPermissionRationaleShouldBeShown(List list, final PermissionToken permissionToken) {
        switch (kind) {
            case 0:
                permissionToken.continuePermissionRequest();
                return;
            case 1:
                permissionToken.continuePermissionRequest();
                return;
            case 2:
                permissionToken.continuePermissionRequest();
                return;
            case 3:
                permissionToken.continuePermissionRequest();
                return;
            case 4:
                permissionToken.continuePermissionRequest();
                return;
            case 5:
                permissionToken.continuePermissionRequest();
                return;
            case 6:
                permissionToken.continuePermissionRequest();
                return;
            case 7:
                permissionToken.continuePermissionRequest();
                return;
            case 8:
                permissionToken.continuePermissionRequest();
                return;
            case 9:
                permissionToken.continuePermissionRequest();
                return;
            case 10:
                permissionToken.continuePermissionRequest();
                return;
            case 11:
                permissionToken.continuePermissionRequest();
                return;
            case 12:
                permissionToken.continuePermissionRequest();
                return;
            case 13:
                permissionToken.continuePermissionRequest();
                return;
            case 14:
                permissionToken.continuePermissionRequest();
                return;
            case 15:
                permissionToken.continuePermissionRequest();
                return;
            case 16:
                permissionToken.continuePermissionRequest();
                return;
            case 17:
                permissionToken.continuePermissionRequest();
                return;
            case 18:
                permissionToken.continuePermissionRequest();
                return;
            case 19:
                permissionToken.continuePermissionRequest();
                return;
            case 20:
                permissionToken.continuePermissionRequest();
                return;
            default:
                permissionToken.continuePermissionRequest();
                return;
        }
    }

    /**
     * Each case reacts to the final report for its target type. The usual shape is two independent
     * checks, not an if-else: an all-granted report runs the feature, then any permanent denial
     * shows a settings dialog, so a report with neither does nothing. On newer API levels several
     * cases ignore the report and read the live grant state through ContextCompat instead.
     */
    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Object obj = this.target;
        switch (kind) {
            // FeedbackFragment: on API 33 exactly, the result comes from READ_MEDIA_IMAGES checked
            // against baseActivity; granted opens the image picker, and any denial, permanent or
            // not, shows the settings dialog. Nothing happens if baseActivity is not valid.
            case 0:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((FeedbackFragment) obj).baseActivity)) {
                        FeedbackFragment feedbackFragment = (FeedbackFragment) obj;
                        if (ContextCompat.checkSelfPermission(feedbackFragment.baseActivity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            ((FeedbackFragment) obj).openImagePicker();
                            return;
                        } else {
                            FeedbackFragment.showSettingsDialog(feedbackFragment);
                            return;
                        }
                    }
                    return;
                }
                String tag = ((FeedbackFragment) obj).TAG;
                // On every other API level the report decides: granted opens the picker, a
                // permanent denial shows the settings dialog, and a plain denial does nothing.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((FeedbackFragment) obj).openImagePicker();
                } else {
                    String deniedTag = ((FeedbackFragment) obj).TAG;
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    FeedbackFragment.showSettingsDialog((FeedbackFragment) obj);
                    return;
                }
                return;
            // AudioPickerFragment: from API 33 up, READ_MEDIA_AUDIO is read through hostActivity.
            // Unlike case 0, a non-permanent denial here does nothing; only a report marked
            // permanently denied brings up the settings dialog.
            case 1:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((AudioPickerFragment) obj).hostActivity)) {
                        if (ContextCompat.checkSelfPermission(((AudioPickerFragment) obj).hostActivity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            ((AudioPickerFragment) obj).showList();
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AudioPickerFragment.showSettingsDialog((AudioPickerFragment) obj);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                // Below API 33 both report checks run in turn, so after showList the
                // permanent-denial check is still evaluated.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((AudioPickerFragment) obj).showList();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    AudioPickerFragment.showSettingsDialog((AudioPickerFragment) obj);
                    return;
                }
                return;
            // BaseFragmentActivity: a full grant hands control to submitPendingAction; a permanent
            // denial builds a settings prompt from string resources whose button callbacks go to
            // MultiTypeHandler with kind 10.
            case 2:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    BaseFragmentActivity baseFragmentActivity = (BaseFragmentActivity) obj;
                    boolean flag = BaseFragmentActivity.showAddButton;
                    baseFragmentActivity.submitPendingAction();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BaseFragmentActivity baseFragmentActivity2 = (BaseFragmentActivity) obj;
                    boolean flag = BaseFragmentActivity.showAddButton;
                    baseFragmentActivity2.getClass();
                    // The dialog is built only for a live activity, and createDialog may return
                    // null, in which case nothing is shown and no error is raised; the later
                    // prompt-building cases follow the same rule.
                    if (ActivityUtils.isActivityValid(baseFragmentActivity2)) {
                        AlertDialogFragment alertDialogFragment = AlertDialogFragment.newInstance(baseFragmentActivity2.getString(R.string.need_permission_title), baseFragmentActivity2.getString(R.string.need_permission_message), baseFragmentActivity2.getString(R.string.goto_settings), baseFragmentActivity2.getString(R.string.label_cancel));
                        alertDialogFragment.listener = new MultiTypeHandler(baseFragmentActivity2, 10);
                        Dialog dialog = alertDialogFragment.createDialog(baseFragmentActivity2);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // BaseFragmentTutorialVideoActivity: the permanent-denial prompt matches case 2 but
            // wires DispatchHolder with kind 11 as its listener.
            case 3:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    BaseFragmentTutorialVideoActivity baseFragmentTutorialVideoActivity = (BaseFragmentTutorialVideoActivity) obj;
                    ImageView imageView = BaseFragmentTutorialVideoActivity.backButton;
                    baseFragmentTutorialVideoActivity.getSupportFragmentManager();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    BaseFragmentTutorialVideoActivity baseFragmentTutorialVideoActivity2 = (BaseFragmentTutorialVideoActivity) obj;
                    ImageView imageView2 = BaseFragmentTutorialVideoActivity.backButton;
                    baseFragmentTutorialVideoActivity2.getClass();
                    if (ActivityUtils.isActivityValid(baseFragmentTutorialVideoActivity2)) {
                        AlertDialogFragment alertDialogFragment2 = AlertDialogFragment.newInstance(baseFragmentTutorialVideoActivity2.getString(R.string.need_permission_title), baseFragmentTutorialVideoActivity2.getString(R.string.need_permission_message), baseFragmentTutorialVideoActivity2.getString(R.string.goto_settings), baseFragmentTutorialVideoActivity2.getString(R.string.label_cancel));
                        alertDialogFragment2.listener = new DispatchHolder(baseFragmentTutorialVideoActivity2, 11);
                        Dialog dialog = alertDialogFragment2.createDialog(baseFragmentTutorialVideoActivity2);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // ConvertedAudioFragment: after a full grant, a purchased user gets the file at
            // filePath opened and the method returns, skipping the denial check. Otherwise an
            // interstitial ad is requested for the SAVE placement, provided the activity field is
            // valid and the fragment is still added.
            case 4:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (AppPreferences.getInstance().isPurchased()) {
                        ((ConvertedAudioFragment) obj).openAudioFile(((ConvertedAudioFragment) obj).filePath);
                        return;
                    } else {
                        ((ConvertedAudioFragment) obj).getClass();
                        if (AppPreferences.getInstance().isPurchased()) {
                            if (((ConvertedAudioFragment) obj).filePath != null) {
                                ((ConvertedAudioFragment) obj).openAudioFile(((ConvertedAudioFragment) obj).filePath);
                            }
                        } else if (ActivityUtils.isActivityValid(((ConvertedAudioFragment) obj).activity) && ((ConvertedAudioFragment) obj).isAdded()) {
                            AdsManager.getInstance().showInterstitialAd(((ConvertedAudioFragment) obj).activity, ((ConvertedAudioFragment) obj), AdPlacement.SAVE, true);
                        }
                    }
                }
                // isAdded is tested before the getString calls, which need the fragment attached;
                // the dialog itself is created on hostActivity with TaggedHolder kind 14 as its
                // listener.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && ActivityUtils.isActivityValid(((ConvertedAudioFragment) obj).hostActivity) && ((ConvertedAudioFragment) obj).isAdded()) {
                    AlertDialogFragment alertDialogFragment3 = AlertDialogFragment.newInstance(((ConvertedAudioFragment) obj).getString(R.string.need_permission_title), ((ConvertedAudioFragment) obj).getString(R.string.need_permission_message), ((ConvertedAudioFragment) obj).getString(R.string.goto_settings), ((ConvertedAudioFragment) obj).getString(R.string.label_cancel));
                    alertDialogFragment3.listener = new TaggedHolder((ConvertedAudioFragment) obj, 14);
                    Dialog dialog = alertDialogFragment3.createDialog(((ConvertedAudioFragment) obj).hostActivity);
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            // ConvertedVideoFragment: a full grant stores pendingAction 2 and then calls showAd. A
            // permanent denial shows the same resource-based prompt with MultiTypeHandler kind 18,
            // gated on hostActivity and isAdded as in case 4.
            case 5:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ConvertedVideoFragment) obj).pendingAction = 2;
                    ((ConvertedVideoFragment) obj).showAd();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && ActivityUtils.isActivityValid(((ConvertedVideoFragment) obj).hostActivity) && ((ConvertedVideoFragment) obj).isAdded()) {
                    AlertDialogFragment alertDialogFragment4 = AlertDialogFragment.newInstance(((ConvertedVideoFragment) obj).getString(R.string.need_permission_title), ((ConvertedVideoFragment) obj).getString(R.string.need_permission_message), ((ConvertedVideoFragment) obj).getString(R.string.goto_settings), ((ConvertedVideoFragment) obj).getString(R.string.label_cancel));
                    alertDialogFragment4.listener = new MultiTypeHandler((ConvertedVideoFragment) obj, 18);
                    Dialog dialog = alertDialogFragment4.createDialog(((ConvertedVideoFragment) obj).hostActivity);
                    if (dialog != null) {
                        dialog.show();
                        return;
                    }
                    return;
                }
                return;
            // EditActivity: a full grant picks one of three routes. If videoData holds, say, 3
            // images, the loading dialog is shown and then fonts are prepared and the editor
            // opened. If there is no usable sequence and sampleZipFile is null or empty, download
            // state 1 is set and a Throwable naming jsonId is logged, not thrown. Any other
            // sampleZipFile value is passed to downloadResourceZip.
            case 6:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    EditActivity editActivity = (EditActivity) obj;
                    SlideShowJson slideShowJson = editActivity.videoData;
                    // The conditions run left to right, so getImageSequence is never called on a
                    // null videoData and size is read only from a non-null list.
                    if (slideShowJson != null && slideShowJson.getImageSequence() != null && ((EditActivity) obj).videoData.getImageSequence().size() > 0) {
                        EditActivity editActivity2 = (EditActivity) obj;
                        editActivity2.showLoadingDialog();
                        editActivity2.prepareFontsAndOpen();
                    } else if (editActivity.sampleZipFile == null || editActivity.sampleZipFile.isEmpty()) {
                        ((EditActivity) obj).setDownloadState(1);
                        ActivityUtils.logException(new Throwable("Download resource Zip: " + ((EditActivity) obj).jsonId));
                    } else {
                        String resourceName = ((EditActivity) obj).sampleZipFile;
                        EditActivity editActivity3 = (EditActivity) obj;
                        editActivity3.downloadResourceZip(editActivity3.sampleZipFile);
                    }
                }
                // A permanent denial shows the resource-based settings prompt with
                // SettingsPromptListener as its callback, once the activity passes the validity
                // check.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    int requestCode = EditActivity.defaultIndex;
                    ((EditActivity) obj).getClass();
                    if (ActivityUtils.isActivityValid(((EditActivity) obj))) {
                        AlertDialogFragment alertDialogFragment5 = AlertDialogFragment.newInstance(((EditActivity) obj).getString(R.string.need_permission_title), ((EditActivity) obj).getString(R.string.need_permission_message), ((EditActivity) obj).getString(R.string.goto_settings), ((EditActivity) obj).getString(R.string.label_cancel));
                        alertDialogFragment5.listener = new SettingsPromptListener((EditActivity) obj);
                        Dialog dialog = alertDialogFragment5.createDialog(((EditActivity) obj));
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // EditImageFragment: same shape as case 0, using the activity field and
            // openGalleryPicker. On API 33 exactly any denial opens the settings dialog; on other
            // levels only a permanent one does.
            case 7:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((EditImageFragment) obj).activity)) {
                        EditImageFragment editImageFragment = (EditImageFragment) obj;
                        if (ContextCompat.checkSelfPermission(editImageFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            ((EditImageFragment) obj).openGalleryPicker();
                            return;
                        } else {
                            EditImageFragment.showPermissionSettingsDialog(editImageFragment);
                            return;
                        }
                    }
                    return;
                }
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((EditImageFragment) obj).openGalleryPicker();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    EditImageFragment.showPermissionSettingsDialog((EditImageFragment) obj);
                    return;
                }
                return;
            // ImageSequenceFragment: case 0 shape again, with collectSamplePaths as the granted
            // action and showPermissionDialog for denials.
            case 8:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((ImageSequenceFragment) obj).activity)) {
                        ImageSequenceFragment imageSequenceFragment = (ImageSequenceFragment) obj;
                        if (ContextCompat.checkSelfPermission(imageSequenceFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            ((ImageSequenceFragment) obj).collectSamplePaths();
                            return;
                        } else {
                            ImageSequenceFragment.showPermissionDialog(imageSequenceFragment);
                            return;
                        }
                    }
                    return;
                }
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ImageSequenceFragment) obj).collectSamplePaths();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ImageSequenceFragment.showPermissionDialog((ImageSequenceFragment) obj);
                    return;
                }
                return;
            // AudioVideoToolsFragment: each outcome sets a mode field to 1 before acting,
            // pickerMode before showAd and settingsMode before the settings dialog.
            case 9:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((AudioVideoToolsFragment) obj).pickerMode = 1;
                    ((AudioVideoToolsFragment) obj).showAd();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ((AudioVideoToolsFragment) obj).settingsMode = 1;
                    AudioVideoToolsFragment.showPermissionSettingsDialog((AudioVideoToolsFragment) obj);
                    return;
                }
                return;
            // HomeCreateFragment: case 0 shape with openEditor as the granted action and
            // showPermissionDialog for denials.
            case 10:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((HomeCreateFragment) obj).activity)) {
                        HomeCreateFragment homeCreateFragment = (HomeCreateFragment) obj;
                        if (ContextCompat.checkSelfPermission(homeCreateFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            ((HomeCreateFragment) obj).openEditor();
                            return;
                        } else {
                            HomeCreateFragment.showPermissionDialog(homeCreateFragment);
                            return;
                        }
                    }
                    return;
                }
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((HomeCreateFragment) obj).openEditor();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    HomeCreateFragment.showPermissionDialog((HomeCreateFragment) obj);
                    return;
                }
                return;
            // MyArtFragment: case 0 shape with openImagePicker as the granted action and
            // showPermissionDialog for denials.
            case 11:
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((MyArtFragment) obj).activity)) {
                        MyArtFragment myArtFragment = (MyArtFragment) obj;
                        if (ContextCompat.checkSelfPermission(myArtFragment.activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                            ((MyArtFragment) obj).openImagePicker();
                            return;
                        } else {
                            MyArtFragment.showPermissionDialog(myArtFragment);
                            return;
                        }
                    }
                    return;
                }
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((MyArtFragment) obj).openImagePicker();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MyArtFragment.showPermissionDialog((MyArtFragment) obj);
                    return;
                }
                return;
            // AudioPickerFragment, stricter than case 1: from API 33 up it also needs isAdded, and
            // any missing READ_MEDIA_AUDIO grant, permanent or not, opens the settings dialog.
            case 12:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((AudioPickerFragment) obj).hostActivity) && ((AudioPickerFragment) obj).isAdded()) {
                        if (ContextCompat.checkSelfPermission(((AudioPickerFragment) obj).hostActivity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            ((AudioPickerFragment) obj).showList();
                            // Validity and attachment are tested again after showList, so the
                            // options menu is rebuilt only on a live, attached host.
                            if (ActivityUtils.isActivityValid(((AudioPickerFragment) obj).hostActivity) && ((AudioPickerFragment) obj).isAdded()) {
                                ((AudioPickerFragment) obj).hostActivity.invalidateOptionsMenu();
                                return;
                            }
                            return;
                        }
                        AudioPickerFragment.showSettingsDialog((AudioPickerFragment) obj);
                        return;
                    }
                    return;
                }
                // Below API 33 a full grant shows the list and refreshes the menu, and any other
                // report switches to the no-permission state. A permanent denial also shows the
                // settings dialog on top of that state.
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((AudioPickerFragment) obj).showList();
                    if (ActivityUtils.isActivityValid(((AudioPickerFragment) obj).hostActivity) && ((AudioPickerFragment) obj).isAdded()) {
                        ((AudioPickerFragment) obj).hostActivity.invalidateOptionsMenu();
                    }
                } else {
                    ((AudioPickerFragment) obj).showNoPermissionState();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    AudioPickerFragment.showSettingsDialog((AudioPickerFragment) obj);
                    return;
                }
                return;
            // Identical to case 12 statement for statement, so kinds 12 and 13 behave the same.
            case 13:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((AudioPickerFragment) obj).hostActivity) && ((AudioPickerFragment) obj).isAdded()) {
                        if (ContextCompat.checkSelfPermission(((AudioPickerFragment) obj).hostActivity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            ((AudioPickerFragment) obj).showList();
                            if (ActivityUtils.isActivityValid(((AudioPickerFragment) obj).hostActivity) && ((AudioPickerFragment) obj).isAdded()) {
                                ((AudioPickerFragment) obj).hostActivity.invalidateOptionsMenu();
                                return;
                            }
                            return;
                        }
                        AudioPickerFragment.showSettingsDialog((AudioPickerFragment) obj);
                        return;
                    }
                    return;
                }
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((AudioPickerFragment) obj).showList();
                    if (ActivityUtils.isActivityValid(((AudioPickerFragment) obj).hostActivity) && ((AudioPickerFragment) obj).isAdded()) {
                        ((AudioPickerFragment) obj).hostActivity.invalidateOptionsMenu();
                    }
                } else {
                    ((AudioPickerFragment) obj).showNoPermissionState();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    AudioPickerFragment.showSettingsDialog((AudioPickerFragment) obj);
                    return;
                }
                return;
            // EditorFragment2: the version tests run from newest down. API 34 and later read only
            // CAMERA live. The != TIRAMISU test then sends every level below 33 to the report, so
            // the last block runs on API 33 alone and needs both READ_MEDIA_IMAGES and CAMERA. In
            // the live paths a denial shows the dialog only when the report marks it permanent.
            case 14:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (ActivityUtils.isActivityValid(((EditorFragment2) obj).activity)) {
                        if (ContextCompat.checkSelfPermission(((EditorFragment2) obj).activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            ((EditorFragment2) obj).showSaveOptions();
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            EditorFragment2.showPermissionDialog((EditorFragment2) obj);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        ((EditorFragment2) obj).showSaveOptions();
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        EditorFragment2.showPermissionDialog((EditorFragment2) obj);
                        return;
                    }
                    return;
                }
                if (ActivityUtils.isActivityValid(((EditorFragment2) obj).activity)) {
                    if (ContextCompat.checkSelfPermission(((EditorFragment2) obj).activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(((EditorFragment2) obj).activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        ((EditorFragment2) obj).showSaveOptions();
                        return;
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        EditorFragment2.showPermissionDialog((EditorFragment2) obj);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // ObCShapeMainActivity: logs the callback, loads the image at selectedImagePath on a
            // full grant, and on a permanent denial shows a ConfirmDialogFragment2 built from
            // literal English text rather than string resources.
            case 15:
                int shapeRequestCode = ObCShapeMainActivity.requestCode;
                Log.println(Log.INFO, "com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity", "onPermissionsChecked: ");
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((ObCShapeMainActivity) obj).loadImage(((ObCShapeMainActivity) obj).selectedImagePath);
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    ConfirmDialogFragment2 confirmDialog = ConfirmDialogFragment2.newInstance("Need Permissions", "This app needs permission to use this feature. You can grant them in app settings.", "GOTO SETTINGS", "Cancel");
                    // The listener is attached before the activity check, so any dialog that is
                    // created already has its callback; a null dialog is logged instead of shown.
                    confirmDialog.listener = new SettingsPermissionListener((ObCShapeMainActivity) obj);
                    if (ActivityUtils.isActivityValid((ObCShapeMainActivity) obj)) {
                        Dialog dialog = confirmDialog.createDialog((ObCShapeMainActivity) obj);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        } else {
                            Logger3.log("BaseDialogFragment", "show: dialog getting null.");
                            return;
                        }
                    }
                    return;
                }
                return;
            // ObFontMainActivity: when the grant button exists, a full grant hides it and calls
            // requestStoragePermissions, while any other report leaves it visible. A null button
            // skips both steps and goes straight to the denial check.
            case 16:
                String fontTag = ObFontMainActivity.TAG;
                Logger3.log();
                if (((ObFontMainActivity) obj).btnGrantPermission != null) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        ((ObFontMainActivity) obj).btnGrantPermission.setVisibility(View.GONE);
                        ((ObFontMainActivity) obj).requestStoragePermissions();
                    } else {
                        ((ObFontMainActivity) obj).btnGrantPermission.setVisibility(View.VISIBLE);
                    }
                }
                // A permanent denial on a live activity shows the font module's settings prompt,
                // with its texts taken from string resources and a null dialog only logged.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied() && ActivityUtils.isActivityValid((ObFontMainActivity) obj)) {
                    ConfirmDialogFragment2 messageDialog = ConfirmDialogFragment2.newInstance(((ObFontMainActivity) obj).getString(R.string.ob_font_need_permission), ((ObFontMainActivity) obj).getString(R.string.ob_font_permission_mgs), ((ObFontMainActivity) obj).getString(R.string.ob_font_go_to_setting), ((ObFontMainActivity) obj).getString(R.string.ob_font_cancel));
                    // "Go to setting" opens this app's settings page.
                    messageDialog.listener = new SettingsPermissionListener((ObFontMainActivity) obj);
                    if (ActivityUtils.isActivityValid((ObFontMainActivity) obj)) {
                        Dialog dialog = messageDialog.createDialog((ObFontMainActivity) obj);
                        if (dialog != null) {
                            dialog.show();
                            return;
                        } else {
                            Logger3.log();
                            return;
                        }
                    }
                    return;
                }
                return;
            // AudioFragment: from API 33 up, a granted READ_MEDIA_AUDIO loads the audio list.
            // Otherwise the permission view is shown first, and the settings dialog follows only
            // for a permanent denial. Below 33 the report drives the same two outcomes, each
            // followed by a trace log.
            case 17:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((AudioFragment) obj).activity)) {
                        if (ContextCompat.checkSelfPermission(((AudioFragment) obj).activity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            ((AudioFragment) obj).loadAudioList();
                            return;
                        }
                        ((AudioFragment) obj).showPermissionView();
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AudioFragment.showPermissionDialog((AudioFragment) obj);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((AudioFragment) obj).loadAudioList();
                    Logger3.trace();
                } else {
                    ((AudioFragment) obj).showPermissionView();
                    Logger3.trace();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    AudioFragment.showPermissionDialog((AudioFragment) obj);
                    return;
                }
                return;
            // MyMusicFragment: case 17 shape with showListState and showPermissionState; below API
            // 33 a full grant also calls checkPermissionAndLoad after the list state is shown.
            case 18:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((MyMusicFragment) obj).hostActivity)) {
                        if (ContextCompat.checkSelfPermission(((MyMusicFragment) obj).hostActivity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            ((MyMusicFragment) obj).showListState();
                            return;
                        }
                        ((MyMusicFragment) obj).showPermissionState();
                        if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            MyMusicFragment.showPermissionSettingsDialog((MyMusicFragment) obj);
                            return;
                        }
                        return;
                    }
                    return;
                }
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((MyMusicFragment) obj).showListState();
                    Logger3.trace();
                    ((MyMusicFragment) obj).checkPermissionAndLoad();
                } else {
                    ((MyMusicFragment) obj).showPermissionState();
                    Logger3.trace();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    MyMusicFragment.showPermissionSettingsDialog((MyMusicFragment) obj);
                    return;
                }
                return;
            // VideoListFragment: from API 33 up the live check uses READ_MEDIA_AUDIO. A grant
            // loads the media list, a permanent denial shows the dialog, and a plain denial leaves
            // the screen unchanged.
            case 19:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ActivityUtils.isActivityValid(((VideoListFragment) obj).activity)) {
                        if (ContextCompat.checkSelfPermission(((VideoListFragment) obj).activity, "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
                            ((VideoListFragment) obj).loadMediaList();
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            VideoListFragment.showPermissionDialog((VideoListFragment) obj);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    ((VideoListFragment) obj).loadMediaList();
                    Logger3.trace();
                }
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    VideoListFragment.showPermissionDialog((VideoListFragment) obj);
                    return;
                }
                return;
            // ImagePickerFragment: same version ladder as case 14. API 34 and later need CAMERA,
            // API 33 needs READ_MEDIA_IMAGES and CAMERA together, and lower levels use the report,
            // with showImageSourceDialog on success and showPermissionDeniedDialog on a permanent
            // denial.
            case 20:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    if (ActivityUtils.isActivityValid(((ImagePickerFragment) obj).activity)) {
                        if (ContextCompat.checkSelfPermission(((ImagePickerFragment) obj).activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            ImagePickerFragment.showImageSourceDialog((ImagePickerFragment) obj);
                            return;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            ImagePickerFragment.showPermissionDeniedDialog((ImagePickerFragment) obj);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.TIRAMISU) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        ImagePickerFragment.showImageSourceDialog((ImagePickerFragment) obj);
                    }
                    if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        ImagePickerFragment.showPermissionDeniedDialog((ImagePickerFragment) obj);
                        return;
                    }
                    return;
                }
                if (ActivityUtils.isActivityValid(((ImagePickerFragment) obj).activity)) {
                    if (ContextCompat.checkSelfPermission(((ImagePickerFragment) obj).activity, "android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(((ImagePickerFragment) obj).activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        ImagePickerFragment.showImageSourceDialog((ImagePickerFragment) obj);
                        return;
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        ImagePickerFragment.showPermissionDeniedDialog((ImagePickerFragment) obj);
                        return;
                    } else {
                        return;
                    }
                }
                return;
            // VideoEditorNewTransitionActivity, reached by any kind other than 0 to 20. A full
            // grant leads toward saving through the purchase and lock checks below, and any other
            // report calls finish. The permanent-denial check still runs afterwards, even after
            // finish has been called.
            default:
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    if (AppPreferences.getInstance().isPurchased()) {
                        VideoEditorNewTransitionActivity videoEditorNewTransitionActivity = (VideoEditorNewTransitionActivity) obj;
                        int requestCode = VideoEditorNewTransitionActivity.selectedIndex;
                        videoEditorNewTransitionActivity.showSaveDialog();
                    } else if (((VideoEditorNewTransitionActivity) obj).project != null) {
                        // With zoom options, the option at aspectMode decides; for a list of 4,
                        // aspectMode 3 is used, while 4 or -1 fails the range test and nothing is
                        // shown. A purchase shows the save dialog. A pro option shows the pro
                        // dialog with mode 2 and the option name when effects are locked,
                        // otherwise the try-for-free dialog. A non-pro option shows the pro dialog
                        // with mode 0 when locked, otherwise the save dialog.
                        if (((VideoEditorNewTransitionActivity) obj).hasZoomOptions) {
                            ArrayList<ZoomOption> defaultZoomOptList = ZoomOption.getDefaultZoomOptList((VideoEditorNewTransitionActivity) obj);
                            if (defaultZoomOptList != null && defaultZoomOptList.size() > 0 && ((VideoEditorNewTransitionActivity) obj).aspectMode >= 0 && ((VideoEditorNewTransitionActivity) obj).aspectMode < defaultZoomOptList.size()) {
                                boolean pro = defaultZoomOptList.get(((VideoEditorNewTransitionActivity) obj).aspectMode).isPro();
                                if (AppPreferences.getInstance().isPurchased()) {
                                    ((VideoEditorNewTransitionActivity) obj).showSaveDialog();
                                } else if (pro) {
                                    if (((VideoEditorNewTransitionActivity) obj).isEffectLocked()) {
                                        VideoEditorNewTransitionActivity.showProDialog(((VideoEditorNewTransitionActivity) obj).project, ((VideoEditorNewTransitionActivity) obj), 2, defaultZoomOptList.get(((VideoEditorNewTransitionActivity) obj).aspectMode).getZoomTypeName());
                                    } else {
                                        ((VideoEditorNewTransitionActivity) obj).showTryForFreeDialog(1, defaultZoomOptList.get(((VideoEditorNewTransitionActivity) obj).aspectMode).getZoomTypeName(), -2);
                                    }
                                } else {
                                    VideoEditorNewTransitionActivity videoEditorNewTransitionActivity2 = (VideoEditorNewTransitionActivity) obj;
                                    if (videoEditorNewTransitionActivity2.isEffectLocked()) {
                                        VideoEditorNewTransitionActivity.showProDialog(((VideoEditorNewTransitionActivity) obj).project, ((VideoEditorNewTransitionActivity) obj), 0, "");
                                    } else {
                                        ((VideoEditorNewTransitionActivity) obj).showSaveDialog();
                                    }
                                }
                            }
                        } else {
                            // Without zoom options only the effect lock matters: locked shows the
                            // pro dialog with mode 0 and an empty name, and unlocked shows the
                            // save dialog.
                            VideoEditorNewTransitionActivity videoEditorNewTransitionActivity4 = (VideoEditorNewTransitionActivity) obj;
                            int requestCode = VideoEditorNewTransitionActivity.selectedIndex;
                            if (videoEditorNewTransitionActivity4.isEffectLocked()) {
                                VideoEditorNewTransitionActivity.showProDialog(((VideoEditorNewTransitionActivity) obj).project, ((VideoEditorNewTransitionActivity) obj), 0, "");
                            } else {
                                ((VideoEditorNewTransitionActivity) obj).showSaveDialog();
                            }
                        }
                    }
                } else {
                    int requestCode = VideoEditorNewTransitionActivity.selectedIndex;
                    ((VideoEditorNewTransitionActivity) obj).finish();
                }
                // A permanent denial shows the resource-based settings prompt wired to
                // VideoEditorActionHandler with kind 1, if the activity passes the validity check.
                if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                    int requestCode = VideoEditorNewTransitionActivity.selectedIndex;
                    ((VideoEditorNewTransitionActivity) obj).getClass();
                    if (ActivityUtils.isActivityValid(((VideoEditorNewTransitionActivity) obj))) {
                        AlertDialogFragment alertDialogFragment6 = AlertDialogFragment.newInstance(((VideoEditorNewTransitionActivity) obj).getString(R.string.need_permission_title), ((VideoEditorNewTransitionActivity) obj).getString(R.string.need_permission_message), ((VideoEditorNewTransitionActivity) obj).getString(R.string.goto_settings), ((VideoEditorNewTransitionActivity) obj).getString(R.string.label_cancel));
                        alertDialogFragment6.listener = new VideoEditorActionHandler((VideoEditorNewTransitionActivity) obj, 1);
                        Dialog dialog = alertDialogFragment6.createDialog(((VideoEditorNewTransitionActivity) obj));
                        if (dialog != null) {
                            dialog.show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
