/*
 * Runs a feedback screen where the user picks one of three request kinds, writes a message, can
 * attach up to three cropped reference images, and sends it all through an email intent. The kind
 * chosen by the checkbox rows sets SELECTED_OPTION and decides whether a spinner of content or
 * feature categories is shown. Submit reads that state to validate the input and compose the
 * message. Tapping an image slot records the slot in SET_REF_IMG_FOR, then goes through the
 * permission check, the picker activity and the UCrop screen, and the crop result in
 * onActivityResult is loaded into whichever slot was recorded. Paths of loaded images live in
 * IMG_PATH1 to IMG_PATH3, where an empty string marks an empty slot, and they become FileProvider
 * URIs only at submit time. Static helpers such as cropPickedImage take the fragment as an
 * argument and use its private fields directly.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.BaseFragmentActivity;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Handles its own clicks for the option rows, the three image slots and the submit card through
 * onClick. The checkboxes inside the rows get separate listeners that call the same select
 * methods.
 */
public class FeedbackFragment extends BaseFragment2 implements View.OnClickListener {
    /**
     * Only a tag string; it is set to null in both onDestroy and onDetach.
     */
    String TAG = "FeedbackFragment";

    private LinearLayout btnRadioFeedback, btnRadioContent, btnRadioFeature;
    private CheckBox chkRadioFeedback, chkRadioContent, chkRadioFeature;
    /**
     * The question label changes with the chosen option. The list label is shown only together
     * with the spinner.
     */
    private TextView txtOptQueLable, txtOptListLable;
    private CardView btnFeedbackSubmit, cardRefImg1, cardRefImg2, cardRefImg3;
    private EditText edttxFeedback;
    private Spinner spinnerFeedback;
    /**
     * Wrapper around the spinner. Its visibility follows the list label, and its background
     * switches to the error drawable when submit finds no category chosen.
     */
    LinearLayout laySpinner;

    /*-- Variable Declaration -*/
    private ArrayList<String> contentItemList = new ArrayList<>();
    /**
     * Both lists back the spinner adapter in turn. Each select method clears and refills its list
     * before building a new adapter, so entries never pile up on repeated taps.
     */
    private ArrayList<String> featureItemList = new ArrayList<>();
    /**
     * 1 is general feedback, 2 is a content request and 3 is a feature request. The three select
     * methods write it, and submit reads it to choose the validation, the message text and the
     * error message.
     */
    private int SELECTED_OPTION = 1;
    /**
     * An empty string means no real category is chosen; the spinner listeners write the
     * placeholder choice as an empty string.
     */
    String selectedContent = "", selectedfeature = "";

    /**
     * Each slot index 1 to 3 pairs a click layout, an image view, a card and an IMG_PATH field.
     * SET_REF_IMG_FOR holds the index of the slot being edited, and resetRefImage and loadRefImage
     * both act on that slot.
     */
    private LinearLayout layRefImg1, layRefImg2, layRefImg3;
    private ImageView refImg1, refImg2, refImg3;

    /*--Request Id's Hold Declaration --*/
    private int SET_REF_IMG_FOR = 1;
    /*--Image Source path Hold Declaration --*/
    private String IMG_PATH1 = "", IMG_PATH2 = "", IMG_PATH3 = "";

    /*--Error Message Hold Declaration --*/
    private String ERROR_MSG = "";

    /*--Class Object Declaration --*/
    private GlideImageLoader imageLoader;

    /*--Image Picker Object Declaration --*/
    private ActivityRequestHandler imagePicker;

    /*--Image Picker Callback Initialization --*/
    final ImagePickerCallback pickerCallback = new MultiTypeHandler(this, 2);

    /*-- Validates the picked image and opens the crop screen --*/
    public static void cropPickedImage(FeedbackFragment fragment, String path) {
        String extension = FileUtils2.getExtension(path);
        if (!extension.equals("jpg") && !extension.equals("png") && !extension.equals("jpeg")) {
            fragment.hideProgressBar();
            if (ActivityUtils.isActivityAvailable(fragment.baseActivity) && fragment.isAdded()) {
                fragment.showAlert(fragment.getString(R.string.plz_select_valid_file), fragment.getString(R.string.alert));
            }
        } else if (path != null && !path.isEmpty()) {
            // 15 MB limit
            if (new File(path).length() > 15728640L) {
                // 15728640 bytes is 15 * 1024 * 1024. A larger file is deleted after the toast
                // instead of being cropped.
                fragment.hideProgressBar();
                Toast.makeText(fragment.baseActivity, fragment.getString(R.string.err_img_too_large), Toast.LENGTH_SHORT).show();
                FileUtils2.deleteFile(path);
            } else if (ActivityUtils.isActivityAvailable(fragment.baseActivity) && !path.isEmpty()) {
                fragment.hideProgressBar();
                try {
                    Uri sourceUri;
                    // Remote http or https paths are URL-encoded. Local paths get a file scheme so
                    // that Uri.parse yields a file URI.
                    if (!path.startsWith("https://") && !path.startsWith("http://")) {
                        sourceUri = Uri.parse(FileUtils2.ensureFileScheme(path));
                    } else {
                        sourceUri = Uri.parse(ActivityUtils.encodeUrl(path));
                    }
                    BaseFragmentActivity activity = fragment.baseActivity;
                    String cropDir = FileUtils2.getDirectoryPath(activity, MarketingVideoMakerApplication.imageCropFolder);
                    // The name uses the current time in milliseconds, so each crop writes a new
                    // PNG in the crop folder instead of overwriting an earlier one, for example
                    // U_Crop_Image_<millis>.png.
                    String cropFileName = "U_Crop_Image_" + System.currentTimeMillis() + ".png";
                    Uri destinationUri = Uri.fromFile(new File(cropDir, cropFileName));
                    if (sourceUri != null && destinationUri != null) {
                        // The crop screen is started from the host activity, and onActivityResult
                        // here handles UCrop.REQUEST_CROP. Output is capped at 1024 by 1024
                        // pixels, and the options from configureUCrop apply.
                        fragment.configureUCrop(UCrop.of(sourceUri, destinationUri).withMaxResultSize(1024, 1024)).start(fragment.baseActivity);
                    }
                } catch (Throwable e) {
                    // A failure while building the URIs or starting the crop is only logged; the
                    // progress bar was already hidden above.
                    e.printStackTrace();
                }
            }
        } else {
            fragment.hideProgressBar();
            if (ActivityUtils.isActivityAvailable(fragment.baseActivity)) {
                Toast.makeText(fragment.baseActivity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /*-- Shows an alert that leads the user to the app settings --*/
    public static void showSettingsDialog(FeedbackFragment fragment) {
        // The dialog is shown only while the activity is available and the fragment is added,
        // because getString and the dialog both need a live host.
        if (ActivityUtils.isActivityAvailable(fragment.baseActivity) && fragment.isAdded()) {
            AlertDialogFragment confirmDialog = AlertDialogFragment.newInstance(fragment.getString(R.string.need_permission_title), fragment.getString(R.string.need_permission_message),
                    fragment.getString(R.string.goto_settings), fragment.getString(R.string.label_cancel));
            confirmDialog.listener = new TaggedHolder(fragment, 24);
            // createDialog may return null, and then nothing is shown.
            Dialog dialog = confirmDialog.createDialog(fragment.baseActivity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /*-- Opens the app details screen of the system settings --*/
    public static void openAppSettings(FeedbackFragment fragment) {
        try {
            if (ActivityUtils.isActivityAvailable(fragment.baseActivity)) {
                // Opens this app's details page through a package URI built from the activity's
                // package name. Neither branch of onActivityResult matches request code 123, so
                // returning from settings starts nothing here.
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", fragment.baseActivity.getPackageName(), null));
                fragment.startActivityForResult(intent, 123);
            }
        } catch (Throwable e) {
            // Errors such as no activity handling the settings intent are only logged.
            e.printStackTrace();
        }
    }

    /*-- Touch on the feedback text box (also FloatingViewTouchListener kind 0) --*/
    public static boolean onEditTextTouch(FeedbackFragment fragment, View v, MotionEvent event) {
        // Every touch clears the red error background that submit sets on an empty message.
        fragment.edttxFeedback.setBackgroundResource(R.drawable.bg_ip_white);
        if (fragment.edttxFeedback.hasFocus()) {
            // While the box has focus, the parent is told not to intercept, so drags scroll the
            // text inside the box instead of the surrounding layout.
            v.getParent().requestDisallowInterceptTouchEvent(true);
            int action = event.getAction();
            // A scroll action hands interception back to the parent and consumes the event by
            // returning true. All other events return false, so the edit text still handles them
            // itself.
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_SCROLL) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            }
        }
        return false;
    }

    /**
     * Only inflates the layout and looks up views. Listeners and sizes are set in onViewCreated
     * once the view exists.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        /*--Layout Inflater --*/
        View view = inflater.inflate(R.layout.fragment_feedback_new, container, false);

        btnRadioFeedback = (LinearLayout) view.findViewById(R.id.btn_radio_feedback);
        chkRadioFeedback = (CheckBox) view.findViewById(R.id.chkRadioFeedback);
        btnRadioContent = (LinearLayout) view.findViewById(R.id.btn_radio_content);
        chkRadioContent = (CheckBox) view.findViewById(R.id.chkRadioContent);
        btnRadioFeature = (LinearLayout) view.findViewById(R.id.btn_radio_feature);
        chkRadioFeature = (CheckBox) view.findViewById(R.id.chkRadioFeature);
        txtOptQueLable = (TextView) view.findViewById(R.id.txt_opt_que_lable);
        txtOptListLable = (TextView) view.findViewById(R.id.txt_opt_list_lable);
        btnFeedbackSubmit = (CardView) view.findViewById(R.id.btn_feedback_submit);
        cardRefImg1 = (CardView) view.findViewById(R.id.card_view_ref_img1);
        cardRefImg2 = (CardView) view.findViewById(R.id.card_view_ref_img2);
        cardRefImg3 = (CardView) view.findViewById(R.id.card_view_ref_img3);
        edttxFeedback = (EditText) view.findViewById(R.id.edttx_feedback);
        spinnerFeedback = (Spinner) view.findViewById(R.id.spinner_feedback);
        laySpinner = (LinearLayout) view.findViewById(R.id.lay_spinner);

        layRefImg1 = (LinearLayout) view.findViewById(R.id.lay_ref_img1);
        layRefImg2 = (LinearLayout) view.findViewById(R.id.lay_ref_img2);
        layRefImg3 = (LinearLayout) view.findViewById(R.id.lay_ref_img3);

        refImg1 = (ImageView) view.findViewById(R.id.ref_img1);
        refImg2 = (ImageView) view.findViewById(R.id.ref_img2);
        refImg3 = (ImageView) view.findViewById(R.id.ref_img3);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        /*- Set soft keyboard hide initially-*/
        if (ActivityUtils.isActivityAvailable(baseActivity)) {
            // Keeps the keyboard closed when the screen opens, even if the edit text takes focus.
            baseActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }

        if (edttxFeedback != null) {
            // The software layer is set only on API 26 and 27; other levels keep the default layer
            // type.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                edttxFeedback.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
        }
        /*- Let the focused edit text scroll inside its parent -*/
        edttxFeedback.setOnTouchListener((v, event) -> onEditTextTouch(this, v, event));
        /*--Set Ref Image View Layout Params ---*/
        if (cardRefImg1 != null) {
            if (cardRefImg2 != null) {
                if (cardRefImg3 != null) {
                    // Card sizes are set only when all three cards and the activity are present;
                    // otherwise they keep their inflated sizes.
                    if (ActivityUtils.isActivityAvailable(baseActivity)) {
                        DisplayMetrics displayMetrics = new DisplayMetrics();
                        baseActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                        // Example: widthPixels 1080 gives a width of 1080 / 3 - 30 = 330 and a
                        // height of 1080 * 9 / 16 = 607. Three cards plus the 15 + 15 side margins
                        // on the middle one then take 1020 pixels.
                        int width = (displayMetrics.widthPixels / 3) - 30;
                        int height = (displayMetrics.widthPixels * 9) / 16;

                        // The two outer cards share one params object. The middle card gets its
                        // own object so that its side margins do not spread to the others.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
                        LinearLayout.LayoutParams layoutParamsImg2 = new LinearLayout.LayoutParams(width, height);
                        layoutParamsImg2.setMargins(15, 0, 15, 0);

                        cardRefImg1.setLayoutParams(layoutParams);
                        cardRefImg2.setLayoutParams(layoutParamsImg2);
                        cardRefImg3.setLayoutParams(layoutParams);
                    }
                }
            }
        }


        /*--Set Click Listener--*/
        btnRadioFeedback.setOnClickListener(this);
        btnRadioContent.setOnClickListener(this);
        btnRadioFeature.setOnClickListener(this);
        layRefImg1.setOnClickListener(this);
        layRefImg2.setOnClickListener(this);
        layRefImg3.setOnClickListener(this);
        btnFeedbackSubmit.setOnClickListener(this);

        // Every new view starts on option 1 with the spinner hidden, whatever SELECTED_OPTION held
        // before.
        selectFeedbackOption();

        // A tap on a CheckBox toggles it, so a tap on an already checked box would uncheck it.
        // Routing the tap through the select method checks that box again, which keeps one box
        // checked at a time.
        chkRadioFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeedbackOption();
            }
        });

        chkRadioContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectContentOption();
            }
        });

        chkRadioFeature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFeatureOption();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops listeners and view references so the fragment does not hold on to the destroyed
        // view tree. Many later uses of these fields check them for null.
        if (btnFeedbackSubmit != null) {
            btnFeedbackSubmit.setOnClickListener(null);
            btnFeedbackSubmit = null;
        }
        if (btnRadioFeedback != null) {
            btnRadioFeedback.setOnClickListener(null);
            btnRadioFeedback = null;
        }
        if (btnRadioContent != null) {
            btnRadioContent.setOnClickListener(null);
            btnRadioContent = null;
        }
        if (btnRadioFeature != null) {
            btnRadioFeature.setOnClickListener(null);
            btnRadioFeature = null;
        }
        if (edttxFeedback != null) {
            edttxFeedback.setOnClickListener(this);
            edttxFeedback = null;
        }
        if (txtOptQueLable != null) {
            txtOptQueLable = null;
        }

        if (txtOptListLable != null) {
            txtOptListLable = null;
        }

        if (spinnerFeedback != null) {
            // The spinner releases its list-backed adapter before its reference is cleared.
            spinnerFeedback.setAdapter(null);
            spinnerFeedback = null;
        }
        if (laySpinner != null) {
            laySpinner = null;
        }
        if (layRefImg1 != null) {
            layRefImg1.setOnClickListener(null);
            layRefImg1 = null;
        }
        if (layRefImg2 != null) {
            layRefImg2.setOnClickListener(null);
            layRefImg2 = null;
        }

        if (layRefImg3 != null) {
            layRefImg3.setOnClickListener(null);
            layRefImg3 = null;
        }

        if (refImg1 != null) {
            refImg1 = null;
        }
        if (refImg2 != null) {
            refImg2 = null;
        }
        if (refImg3 != null) {
            refImg3 = null;
        }

        // The lists are emptied and replaced so a later view starts from fresh lists; the select
        // methods refill them anyway.
        if (contentItemList != null) {
            contentItemList.clear();
            contentItemList = new ArrayList<>();
        }
        if (featureItemList != null) {
            featureItemList.clear();
            featureItemList = new ArrayList<>();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        TAG = null;
        if (imageLoader != null) {
            imageLoader = null;
        }
        // Once these references are dropped, onActivityResult rebuilds the picker with the same
        // callback if a picker result arrives while it is null.
        if (imagePicker != null) {
            imagePicker = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Repeats the onDestroy cleanup; whichever of the two runs second finds these fields
        // already null.
        TAG = null;
        if (imageLoader != null) {
            imageLoader = null;
        }
        if (imagePicker != null) {
            imagePicker = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The toolbar title and the image loader are set up once per fragment instance, not once
        // per view.
        super.onCreate(savedInstanceState);
        /*--Set Toolbar Title---*/
        setToolbarTitle(R.string.feedback);

        /*-- Object Creation-*/
        imageLoader = new GlideImageLoader(baseActivity);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_radio_feedback:
                selectFeedbackOption();
                break;
            case R.id.btn_radio_content:
                selectContentOption();
                break;
            case R.id.btn_radio_feature:
                selectFeatureOption();
                break;
            case R.id.lay_ref_img1:
                // The slot is remembered before the picker opens, because the crop result arrives
                // later in onActivityResult and loadRefImage uses SET_REF_IMG_FOR to pick the
                // target. An empty path means an empty slot, so the tap adds an image; otherwise
                // the replace or delete dialog opens.
                SET_REF_IMG_FOR = 1;
                if (IMG_PATH1.isEmpty()) {
                    checkStoragePermission();
                } else {
                    showRefImageEditDialog();
                }
                break;
            case R.id.lay_ref_img2:
                SET_REF_IMG_FOR = 2;
                if (IMG_PATH2.isEmpty()) {
                    checkStoragePermission();
                } else {
                    showRefImageEditDialog();
                }
                break;
            case R.id.lay_ref_img3:
                SET_REF_IMG_FOR = 3;
                if (IMG_PATH3.isEmpty()) {
                    checkStoragePermission();
                } else {
                    showRefImageEditDialog();
                }
                break;
            case R.id.btn_feedback_submit:
                // Submit validates two things: the message text and, for options 2 and 3, the
                // spinner category. Both flags are computed before any error text is chosen.
                boolean hasEditTextError = false;
                boolean hasSpinnerError = false;
                String feedbackMsg2 = "", feedbackMsg = "";
                if (edttxFeedback != null) {
                    feedbackMsg = edttxFeedback.getText().toString().trim();
                    // The text is trimmed, so a message of only spaces counts as empty.
                    if (feedbackMsg.isEmpty()) {
                        hasEditTextError = true;
                        edttxFeedback.setBackgroundResource(R.drawable.bg_edttx_error);
                    }
                }
                // Option 1 has no category, so hasSpinnerError stays false and only the text can
                // fail.
                if (SELECTED_OPTION == 1) {
                    feedbackMsg2 = "Option: " + getString(R.string.feedback_issue_mail);
                } else if (SELECTED_OPTION == 2) {
                    // An empty selection and the placeholder text both count as no category.
                    if (selectedContent.isEmpty() || selectedContent.equals(getString(R.string.please_select))) {
                        hasSpinnerError = true;
                        if (laySpinner != null) {
                            laySpinner.setBackgroundResource(R.drawable.bg_feedback_spinner_error);
                        }
                    } else {
                        feedbackMsg2 = "Option: " + getString(R.string.content_req_mail) + "\n \nContent: " + selectedContent;
                    }
                } else if (SELECTED_OPTION == 3) {
                    if (selectedfeature.isEmpty() || selectedfeature.equals(getString(R.string.please_select))) {
                        hasSpinnerError = true;
                        if (laySpinner != null) {
                            laySpinner.setBackgroundResource(R.drawable.bg_feedback_spinner_error);
                        }
                    } else {
                        feedbackMsg2 = "Option: " + getString(R.string.feature_req_mail) + "\n \nFeature: " + selectedfeature;
                    }
                }

                // Error priority: if both inputs are missing, options 2 and 3 get a combined
                // message. A missing text alone gives the per-option text message, and a missing
                // category alone gives the per-option category message. Example: option 2 with
                // empty text and the placeholder chosen sets content_error_msg.
                if (hasEditTextError && hasSpinnerError) {
                    if (SELECTED_OPTION == 2) {
                        ERROR_MSG = getString(R.string.content_error_msg);
                    } else if (SELECTED_OPTION == 3) {
                        ERROR_MSG = getString(R.string.feature_error_msg);
                    }
                } else if (hasEditTextError) {
                    if (SELECTED_OPTION == 1) {
                        ERROR_MSG = getString(R.string.feedback_edttx_error_msg);
                    } else if (SELECTED_OPTION == 2) {
                        ERROR_MSG = getString(R.string.content_edtxt_error_msg);
                    } else if (SELECTED_OPTION == 3) {
                        ERROR_MSG = getString(R.string.feature_edtxt_error_msg);
                    }
                } else if (hasSpinnerError) {
                    if (SELECTED_OPTION == 2) {
                        ERROR_MSG = getString(R.string.content_category_error_msg);
                    } else if (SELECTED_OPTION == 3) {
                        ERROR_MSG = getString(R.string.feature_category_error_msg);
                    }
                }
                String feedbackMsgReq3;
                // Any error empties the composed message, which sends control to the alert branch
                // below. Without errors the string is never empty, because of its fixed labels.
                if (hasEditTextError || hasSpinnerError) {
                    feedbackMsgReq3 = "";
                } else {
                    // Example: option 3 with the feature Export and the text "Crash on save" gives
                    // "Option: <feature_req_mail>", a blank line, "Feature: Export", a blank line,
                    // then "Feedback/Request: Crash on save".
                    feedbackMsgReq3 = feedbackMsg2 + "\n \n" + "Feedback/Request: " + feedbackMsg;
                }
                if (feedbackMsgReq3.length() > 0) {
                    BaseFragmentActivity activity = baseActivity;
                    String emailAddress = "support@feedback.example";
                    // The subject appends the app name in parentheses.
                    String subject = "FeedBack Support" + " " + "(" + getString(R.string.app_name) + ")";

                    String SHARABLE_IMG_PATH1 = IMG_PATH1;
                    String SHARABLE_IMG_PATH2 = IMG_PATH2;
                    String SHARABLE_IMG_PATH3 = IMG_PATH3;

                    Uri IMG_URI1 = null, IMG_URI2 = null, IMG_URI3 = null;
                    if (!SHARABLE_IMG_PATH1.isEmpty()) {
                        IMG_URI1 = FileProvider.getUriForFile(activity, "com.digitalmarketing.slideshowmaker.provider", new File(SHARABLE_IMG_PATH1.replace("file://", "").trim()));
                    }
                    if (!SHARABLE_IMG_PATH2.isEmpty()) {
                        IMG_URI2 = FileProvider.getUriForFile(activity, "com.digitalmarketing.slideshowmaker.provider", new File(SHARABLE_IMG_PATH2.replace("file://", "").trim()));
                    }

                    if (!SHARABLE_IMG_PATH3.isEmpty()) {
                        IMG_URI3 = FileProvider.getUriForFile(activity, "com.digitalmarketing.slideshowmaker.provider", new File(SHARABLE_IMG_PATH3.replace("file://", "").trim()));
                    }

                    // Empty slots are skipped, so the attachments keep slot order without gaps;
                    // for example, images in slots 1 and 3 give a list of two.
                    ArrayList<Uri> attachments = new ArrayList<>();
                    if (IMG_URI1 != null) {
                        attachments.add(IMG_URI1);
                    }
                    if (IMG_URI2 != null) {
                        attachments.add(IMG_URI2);
                    }
                    if (IMG_URI3 != null) {
                        attachments.add(IMG_URI3);
                    }

                    Intent email = new Intent();
                    // SEND_MULTIPLE with the message/rfc822 type targets mail apps, and setPackage
                    // limits the intent to one package.
                    email.setAction(Intent.ACTION_SEND_MULTIPLE);
                    email.setType("message/rfc822");
                    email.putExtra(Intent.EXTRA_EMAIL, new String[]{emailAddress});
                    email.putExtra(Intent.EXTRA_SUBJECT, subject);
                    email.setPackage("com.google.android.gm");
                    // The string returned by buildDebugInfo is appended directly after the
                    // composed message.
                    email.putExtra(Intent.EXTRA_TEXT, feedbackMsgReq3 + ActivityUtils.buildDebugInfo(activity, 0.0f));
                    // EXTRA_STREAM is added only when at least one image is attached.
                    if (attachments.size() > 0) {
                        email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
                    }
                    // If no installed app resolves the intent, nothing is started and no message
                    // is shown.
                    if (email.resolveActivity(activity.getPackageManager()) != null) {
                        activity.startActivity(email);
                    }
                } else {
                    // ERROR_MSG is a field, so it keeps the last error text. This branch is
                    // reached only when a flag was set, and for every option and flag combination
                    // that can occur, the text was updated above.
                    if (!ERROR_MSG.isEmpty() && ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
                        showAlert(ERROR_MSG, getString(R.string.error));
                    }
                }
                break;
        }
    }

    /*-- Applies the crop screen options -- */
    private UCrop configureUCrop(UCrop uCrop) {
        // Sets PNG output at quality 100, free-style cropping and visible bottom controls; the
        // colors come from the app's color resources.
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        options.setHideBottomControls(false);
        options.setFreeStyleCropEnabled(true);
        options.setToolbarTitle(getString(R.string.u_crop_title));
        options.setToolbarColor(ContextCompat.getColor(baseActivity, R.color.colorAccent));
        options.setStatusBarColor(ContextCompat.getColor(baseActivity, R.color.colorAccent));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(baseActivity, R.color.colorAccent));
        options.setToolbarWidgetColor(ContextCompat.getColor(baseActivity, R.color.color_app_font_secondary));
        return uCrop.withOptions(options);
    }

    /**
     * SELECTED_OPTION and the checkboxes change first, then the spinner gets a freshly built
     * adapter.
     */
    private void selectContentOption() {
        SELECTED_OPTION = 2;
        clearRadioSelection();
        if (chkRadioContent != null) {
            chkRadioContent.setChecked(true);
        }
        if (txtOptQueLable != null) {
            txtOptQueLable.setText(getString(R.string.que_content));
        }
        if (txtOptListLable != null) {
            if (laySpinner != null) {
                txtOptListLable.setVisibility(View.VISIBLE);
                laySpinner.setVisibility(View.VISIBLE);
            }
        }
        /*-- Spinner Set-*/
        if (ActivityUtils.isActivityAvailable(baseActivity)) {
            if (spinnerFeedback != null) {
                // The old adapter is removed before the backing list is cleared, so the spinner is
                // not left showing a list that changes under it.
                spinnerFeedback.setAdapter(null);
                contentItemList.clear();
                // The first entry is the placeholder, which both the listener and submit treat as
                // no choice.
                contentItemList.add(getString(R.string.please_select));
                contentItemList.add("Templates");
                contentItemList.add("Category");
                contentItemList.add("Fonts");
                contentItemList.add("Backgrounds");
                contentItemList.add("Graphics");
                contentItemList.add("Shape Crop");
                contentItemList.add("Frames");
                contentItemList.add("Transition");
                contentItemList.add("Music");
                contentItemList.add("Other");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(baseActivity, android.R.layout.simple_spinner_item, contentItemList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerFeedback.setAdapter(arrayAdapter);
                // A new listener is set with each adapter, so content selections write only
                // selectedContent.
                spinnerFeedback.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // The value is cleared first, so choosing the placeholder after a real
                        // item resets the selection.
                        selectedContent = "";
                        String selectedText = parent.getItemAtPosition(position).toString().trim();
                        if (selectedText != null && !selectedText.isEmpty() && !selectedText.equals(getString(R.string.please_select))) {
                            selectedContent = selectedText;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }
    }

    /**
     * Works like selectContentOption, but fills featureItemList and writes selectedfeature.
     */
    private void selectFeatureOption() {
        SELECTED_OPTION = 3;
        clearRadioSelection();
        if (chkRadioFeature != null) {
            chkRadioFeature.setChecked(true);
        }
        if (txtOptQueLable != null) {
            txtOptQueLable.setText(getString(R.string.que_feature));
        }
        if (txtOptListLable != null) {
            if (laySpinner != null) {
                txtOptListLable.setVisibility(View.VISIBLE);
                laySpinner.setVisibility(View.VISIBLE);
            }
        }
        /*-- Spinner Set-*/
        if (ActivityUtils.isActivityAvailable(baseActivity)) {
            if (spinnerFeedback != null) {
                spinnerFeedback.setAdapter(null);
                featureItemList.clear();
                featureItemList.add(getString(R.string.please_select));
                featureItemList.add("Create Your Own");
                featureItemList.add("Search");
                featureItemList.add("Editor");
                featureItemList.add("Export");
                featureItemList.add("Share");
                featureItemList.add("My Design");
                featureItemList.add("Premium Access");
                featureItemList.add("Transition");
                featureItemList.add("Other");
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(baseActivity, android.R.layout.simple_spinner_item, featureItemList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerFeedback.setAdapter(arrayAdapter);
                spinnerFeedback.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        selectedfeature = "";
                        String selectedText = parent.getItemAtPosition(position).toString().trim();
                        if (selectedText != null && !selectedText.isEmpty() && !selectedText.equals(getString(R.string.please_select))) {
                            selectedfeature = selectedText;
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        }
    }

    /**
     * Option 1 hides the spinner and its label. The adapter and the selected values are left as
     * they were, and submit ignores them for this option.
     */
    private void selectFeedbackOption() {
        SELECTED_OPTION = 1;
        clearRadioSelection();
        if (chkRadioFeedback != null) {
            chkRadioFeedback.setChecked(true);
        }
        if (txtOptQueLable != null) {
            txtOptQueLable.setText(getString(R.string.que_feedback));
        }
        if (txtOptListLable != null) {
            if (laySpinner != null) {
                txtOptListLable.setVisibility(View.GONE);
                laySpinner.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Offers replace and delete for a filled slot. onClick set SET_REF_IMG_FOR before this dialog
     * opens, so both actions act on that slot.
     */
    public void showRefImageEditDialog() {
        ArrayList<String> options = new ArrayList<>();
        options.add(getString(R.string.ref_img_replace));
        options.add(getString(R.string.ref_img_delete));

        OptionsDialogFragment optionsDialog = OptionsDialogFragment.newInstance(options, getString(R.string.ref_img_edit));
        optionsDialog.listener = new DialogClickListener7() {
            @Override
            public void onDialogClick(DialogInterface dialogInterface, int mode, Object option) {
                // Index 0 (replace) runs the same permission and picker flow as an empty slot, and
                // the new crop overwrites the slot's path. Index 1 (delete) clears the slot.
                if (mode == 0) {
                    checkStoragePermission();
                } else if (mode == 1) {
                    resetRefImage(mode);
                }
            }
        };

        if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
            Dialog dialog = optionsDialog.createDialog(baseActivity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Only mode 1 acts. It resets the slot's view to wrap-content with the plus icon and empties
     * its path, so the next tap opens the picker again. Nothing changes if any of the three image
     * views is null.
     */
    private void resetRefImage(int mode) {
        if (mode == 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (refImg1 != null && refImg2 != null && refImg3 != null) {
                if (SET_REF_IMG_FOR == 1) {
                    IMG_PATH1 = "";
                    refImg1.setLayoutParams(layoutParams);
                    refImg1.setImageResource(R.drawable.ic_plus_new);
                } else if (SET_REF_IMG_FOR == 2) {
                    IMG_PATH2 = "";
                    refImg2.setLayoutParams(layoutParams);
                    refImg2.setImageResource(R.drawable.ic_plus_new);
                } else if (SET_REF_IMG_FOR == 3) {
                    IMG_PATH3 = "";
                    refImg3.setLayoutParams(layoutParams);
                    refImg3.setImageResource(R.drawable.ic_plus_new);
                }
            }
        }
    }

    /**
     * Stores the path in the slot chosen by SET_REF_IMG_FOR, so that field must still hold the
     * slot from the tap that started the pick.
     */
    private void loadRefImage(String imgPath) {
        if (imgPath != null && !imgPath.isEmpty()) {
            ImageView imageView = null;
            if (SET_REF_IMG_FOR == 1) {
                IMG_PATH1 = imgPath;
                imageView = refImg1;
            } else if (SET_REF_IMG_FOR == 2) {
                IMG_PATH2 = imgPath;
                imageView = refImg2;
            } else if (SET_REF_IMG_FOR == 3) {
                IMG_PATH3 = imgPath;
                imageView = refImg3;
            }
            /*- Set Image -*/
            if (imageView != null) {
                // Match-parent params let the loaded image fill the card, replacing the
                // wrap-content size used for the plus icon.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                imageView.setLayoutParams(layoutParams);
                try {
                    // The view is hidden before the load starts, and the callback object built
                    // with this image view receives the result. The requested size comes from the
                    // image's EXIF dimensions, each capped at 1920.
                    imageView.setVisibility(View.GONE);
                    imageLoader.loadImage(FileUtils2.ensureFileScheme(imgPath), new ClickCallback(0, this, imageView), new ErrorCallbackFactory(1), getImageDimension(imgPath, false), getImageDimension(imgPath, true), RequestPriority.IMMEDIATE);
                } catch (Throwable ex) {
                    // On a failure here, the progress bar shown by openImagePicker is hidden so it
                    // does not stay on screen.
                    hideProgressBar();
                }
            } else {
                hideProgressBar();
            }
        } else {
            hideProgressBar();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 3111 is handled as the image picker's result.
        if (requestCode == 3111) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // imagePicker is set to null in onDestroy and onDetach, so it may be gone when the
                // result comes back. In that case a new handler with the same pickerCallback is
                // built to process the data.
                if (imagePicker == null) {
                    if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
                        imagePicker = new ActivityRequestHandler(baseActivity);
                        imagePicker.imagePickerCallback = pickerCallback;
                    }
                }
                if (imagePicker != null) {
                    imagePicker.handleResult(data);
                }
            } else {
                // A cancelled or empty pick hides the progress bar shown by openImagePicker.
                hideProgressBar();
            }
        } else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = UCrop.getOutput(data);
                if (resultUri != null) {
                    try {
                        // The crop output URI is turned into a file-scheme path and loaded into
                        // the current slot.
                        if (resultUri.toString().length() > 0) {
                            String filePath = resultUri.toString();
                            filePath.toString();
                            String CROPED_IMG_PATH = FileUtils2.ensureFileScheme(filePath);
                            loadRefImage(CROPED_IMG_PATH);
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            } else if (resultCode == UCrop.RESULT_ERROR) {
                try {
                    final Throwable cropError = UCrop.getError(data);
                    if (cropError != null && cropError.getMessage() != null) {
                        hideProgressBar();
                        // onDestroyView sets btnFeedbackSubmit to null, so it serves here as a
                        // check that the view still exists before an alert is shown.
                        if (btnFeedbackSubmit != null) {
                            if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
                                showAlert(getString(R.string.no_internet_error), getString(R.string.error));
                            }
                        }
                        cropError.getMessage();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }

    }

    /**
     * Entry point for adding or replacing an image; when it succeeds, it ends in openImagePicker.
     */
    private void checkStoragePermission() {
        if (ActivityUtils.isActivityAvailable(baseActivity)) {
            // On API 34 and above the picker opens without a runtime request. API 33 exactly
            // asks for READ_MEDIA_IMAGES in place of READ_EXTERNAL_STORAGE, API 28 and below add
            // WRITE_EXTERNAL_STORAGE, so API 29 to 32 ask for the read permission alone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                //Image Picker Code
                openImagePicker();
            } else {
                String[] PERMISSIONS_list = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                };
                ArrayList<String> permissionList = new ArrayList<>(Arrays.asList(PERMISSIONS_list));

                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                    permissionList.remove(Manifest.permission.READ_EXTERNAL_STORAGE);
                    permissionList.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                // Dexter requests the list built above and reports the combined result to the
                // listener.
                Dexter.withContext(baseActivity).withPermissions(permissionList).withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Both checks run in turn: a full grant opens the picker, and any
                        // permanent denial shows the settings dialog. A denial that is not
                        // permanent does neither, so the tap simply ends.
                        if (report.areAllPermissionsGranted()) {
                            //Open Image Picker
                            openImagePicker();
                        }
                        // check for permanent denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied()) {
                            // show alert with navigation to app settings
                            showSettingsDialog(FeedbackFragment.this);
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request continues without showing a rationale screen.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(error -> {
                }).onSameThread().check();
            }

        }
    }

    void openImagePicker() {
        // Shows a progress bar that does not hide by itself; failure paths in this class call
        // hideProgressBar to remove it.
        showProgressBarWithoutHide();
        if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
            /*----- Set Image Picker Listener --*/
            imagePicker = new ActivityRequestHandler(baseActivity);
            // The callback is attached before the picker runs, so its results reach
            // pickerCallback.
            imagePicker.imagePickerCallback = pickerCallback;
            //Set Custom Folder Name
            String folderName = getString(R.string.app_name);
            if (ActivityUtils.isContextAlive(imagePicker.getContext())) {
                Context context = imagePicker.getContext();
                SharedPreferences preferences = null;
                if (ActivityUtils.isContextAlive(context)) {
                    // Writes the app name under the key folder_name into the picker's own
                    // preferences file before the picker starts.
                    preferences = context.getSharedPreferences("com.kbeanie.multipicker.preferences", Context.MODE_PRIVATE);
                }
                if (!folderName.isEmpty()) {
                    preferences.edit().putString("folder_name", folderName).apply();
                }
            }
            // Multiple selection and thumbnail generation are turned on before the picker runs.
            imagePicker.allowMultiple = true;

            imagePicker.generateThumbnails = true;

            //Open Image Picker
            imagePicker.runSafely();
        } else {
            hideProgressBar();
        }

    }

    /**
     * Skips an empty message or title and any inactive host; errors while showing the dialog are
     * only logged.
     */
    void showAlert(String message, String title) {
        try {
            if (ActivityUtils.isActivityAvailable(baseActivity) && isAdded()) {
                if (message != null && !message.isEmpty()) {
                    if (title != null && !title.isEmpty()) {
                        ActivityUtils.showAlertDialog(baseActivity, message, title);
                    }
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * Reads the width and height from EXIF and caps each at 1920 on its own, without keeping the
     * aspect ratio: a 4000 by 3000 image gives 1920 for both. An IOException or a missing tag
     * gives 0.
     */
    public static int getImageDimension(String filePath, boolean returnHeight) {
        int dimen = 0;
        try {
            File file = new File(filePath);
            // The file:/ prefix is removed from the absolute path so that ExifInterface receives a
            // plain file path.
            int width = new ExifInterface(file.getAbsolutePath().replace("file:/", "")).getAttributeInt("ImageWidth", 0);
            int height = new ExifInterface(file.getAbsolutePath().replace("file:/", "")).getAttributeInt("ImageLength", 0);
            if (!returnHeight) {
                dimen = width;
                if (width > 1920) {
                    dimen = 1920;
                }
            } else {
                dimen = height;
                if (height > 1920) {
                    dimen = 1920;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
            return dimen;
        }
        return dimen;
    }


    /*--Clear Radio Selection ---*/
    private void clearRadioSelection() {
        // Unchecks all three boxes only when all three exist; the caller then checks the one for
        // the chosen option.
        if (chkRadioFeedback != null) {
            if (chkRadioContent != null) {
                if (chkRadioFeature != null) {
                    chkRadioFeedback.setChecked(false);
                    chkRadioContent.setChecked(false);
                    chkRadioFeature.setChecked(false);
                }
            }
        }
    }
}
