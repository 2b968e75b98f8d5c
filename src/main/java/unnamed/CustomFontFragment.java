/*
 * Fragment page for adding a custom font file from device storage. A click on the add button or
 * its layout reaches onAddFontClicked. For an unpurchased pro setup that launches the premium
 * screen; if the confirmation preference is set it opens the picker at once; otherwise it shows a
 * confirmation dialog first. openFontFilePicker stores a FilePickerRequest, and onActivityResult
 * collects the chosen URIs, shows a blocking spinner and hands them to a MediaProcessorThread that
 * reports to pickerCallback. State is filled in across the lifecycle, from onAttach through
 * onViewCreated, and released again on destroy and detach.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.util.ArrayList;

public class CustomFontFragment extends ProgressFragment {
    /**
     * Static, so every instance shares it; releaseReferences sets it to null and nothing here sets
     * it back.
     */
    public static String logTag = "ObFontCustomFragment";
    /** The document picker request of this page (openFontFilePicker / onActivityResult). */
    public static final int REQUEST_FONT_FILE = 7555;
    public LinearLayout addFontLayout;
    public StorageHelper helper;
    public Button addFontButton;
    public LinearLayout proLabelLayout;
    /**
     * Host activity copied in onAttach; getHelper, the confirmation dialog and
     * openFontInMainActivity use it, and releaseReferences clears it.
     */
    public Activity activity2;
    public LinearLayout rootLayout;
    /**
     * Empty until onCreate sets it to a fixed subfolder of ResourceManager.fontFolder; null after
     * releaseReferences.
     */
    public String storagePath;
    /**
     * Last picker request; while it is null, onActivityResult only hides the progress bar, and
     * otherwise uses its activity, maxCount and callback to process results.
     */
    public FilePickerRequest pickerRequest;
    /**
     * Created in onViewCreated and copied into each request by openFontFilePicker, so it must
     * exist before the picker opens for the request to carry a callback.
     */
    public ClickDispatcher2 pickerCallback;
    public PremiumHandler premiumHandler;

    // Reads shared static values when the class is loaded
    static {
        boolean defaults = androidx.appcompat.app.AppCompatDelegate.isCompatVectorFromResourcesEnabled();
        int defaultValue = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
    }

    public CustomFontFragment() {
        this.storagePath = "";
    }

    // Shows the premium screen, opens the picker or asks for confirmation first
    public static void onAddFontClicked(final CustomFontFragment fragment) {
        // When pro is enabled and not purchased, the click only launches the premium screen, and
        // only with a handler present and the fragment attached to an active activity; otherwise
        // nothing happens.
        if (AppConfig.getInstance().proEnabled && !AppConfig.getInstance().isPurchased) {
            if (fragment.premiumHandler != null && ActivityUtils3.isActive(fragment.getActivity()) && fragment.isAdded()) {
                final PremiumHandler premiumHandler = fragment.premiumHandler;
                final Activity hostActivity = fragment.getActivity();
                premiumHandler.launchPremium(hostActivity);
            }
        }
        else if (FontPrefs.getInstance().preferences.getBoolean("ob_font_is_confirmation", false)) {
            fragment.openFontFilePicker();
        }
        else {
            // Anything thrown while building or showing the dialog is printed and swallowed,
            // leaving the page unchanged.
            try {
                if (ActivityUtils3.isActive(fragment.activity2)) {
                    final ConfirmDialogFragment2 dialogFragment = ConfirmDialogFragment2.newInstance(fragment.getString(ObFontStrings.ob_font_alert), fragment.getString(ObFontStrings.ob_font_dialog_msg),
                            fragment.getString(ObFontStrings.ob_font_accept), fragment.getString(ObFontStrings.ob_font_cancel));
                    // The dialog's answer goes to ObjectHandler in mode 20 for this fragment; a
                    // null dialog from createDialog only records a trace.
                    dialogFragment.listener = new ObjectHandler(fragment, 20);
                    final Dialog dialog = dialogFragment.createDialog(fragment.activity2);
                    if (dialog != null) {
                        dialog.show();
                    }
                    else {
                        ScreenUtils2.trace();
                    }
                }
            }
            catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    /**
     * Called from both onDestroy and onDetach, so each field is checked first and a second call
     * changes nothing. The request's callback is cleared before the request itself is dropped.
     */
    public final void releaseReferences() {
        if (this.activity2 != null) {
            this.activity2 = null;
        }
        if (this.helper != null) {
            this.helper = null;
        }
        if (CustomFontFragment.logTag != null) {
            CustomFontFragment.logTag = null;
        }
        if (this.pickerRequest != null) {
            this.pickerRequest.callback = null;
            this.pickerRequest = null;
        }
        if (this.pickerCallback != null) {
            this.pickerCallback = null;
        }
        if (this.storagePath != null) {
            this.storagePath = null;
        }
    }
    
    /**
     * Creates the helper once from activity2 and then reuses it; onCreate calls it after onAttach
     * has set activity2.
     */
    public final StorageHelper getHelper() {
        if (this.helper == null) {
            this.helper = new StorageHelper(this.activity2);
        }
        return this.helper;
    }
    
    /**
     * Builds a request for any MIME type with a limit of 200, keeps it in pickerRequest for
     * onActivityResult, then launches it. A PickerException is only printed, and pickerRequest
     * still holds that request.
     */
    public final void openFontFilePicker() {
        // This request code must match the 7555 checked in onActivityResult, or the result is
        // ignored.
        final FilePickerRequest h = new FilePickerRequest(this, 7555);
        h.mimeType = "*/*";
        h.callback = this.pickerCallback;
        h.maxCount = 200;
        this.pickerRequest = h;
        try {
            h.launch();
        }
        catch (PickerException ex) {
            ex.printStackTrace();
            if ((ClickDispatcher2)h.callback != null) {
                ex.getMessage();
            }
        }
    }
    
    /**
     * Shows str in a snackbar on ObFontMainActivity, anchored to its search button within its root
     * view. Any other host activity gets nothing, and a detached fragment only records a trace.
     */
    public final void openFontInMainActivity(String str) {
        if (ActivityUtils3.isActive(this.activity2) && this.isAdded()) {
            final Activity activity2 = this.activity2;
            if (activity2 instanceof ObFontMainActivity) {
                final ObFontMainActivity obFontMainActivity = (ObFontMainActivity)activity2;
                ActivityUtils3.showSnackbar(obFontMainActivity, obFontMainActivity.btnSearchFont, obFontMainActivity.rootView, str);
            }
        }
        else {
            ScreenUtils2.trace();
        }
    }

    @Override
    public final void onActivityResult(final int n, int i, final Intent intent) {
        super.onActivityResult(n, i, intent);
        // A cancel or any other request code only hides the progress
        // bar.
        if (n != 7555 || i != Activity.RESULT_OK) {
            this.hideProgressBar_();
            return;
        }
        // Processing needs the stored request, an intent and a live request activity; without them
        // the progress bar is hidden and nothing else happens.
        if (this.pickerRequest == null || intent == null || !Logger3.isActivityAlive(this.pickerRequest.getActivity())) {
            this.hideProgressBar_();
            return;
        }
        // Shows a non-cancelable indeterminate spinner. An existing dialog is reused and shown
        // only if hidden; failures are printed and processing continues.
        try {
            if (ActivityUtils3.isActive(this.activity)) {
                final Dialog progressBarDialog = this.progressBarDialog;
                if (progressBarDialog != null) {
                    if (!progressBarDialog.isShowing()) {
                        this.progressBarDialog.setMessage(this.getString(ObFontStrings.ob_font_please_wait));
                        this.progressBarDialog.show();
                    }
                }
                else {
                    AppConfig.getInstance();
                    this.progressBarDialog = new ProgressDialog(this.activity);
                    this.progressBarDialog.setMessage(this.getString(ObFontStrings.ob_font_please_wait));
                    this.progressBarDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    this.progressBarDialog.setIndeterminate(true);
                    this.progressBarDialog.setCancelable(false);
                    this.progressBarDialog.show();
                }
            }
        }
        catch (Throwable t2) {
            t2.printStackTrace();
        }
        // Any default progress dialog is reset to 0 and dismissed before processing starts.
        final ProgressDialog defaultProgressDialog = this.defaultProgressDialog;
        if (defaultProgressDialog != null) {
            defaultProgressDialog.setProgress(0);
            this.defaultProgressDialog.dismiss();
        }
        final FilePickerRequest pickerRequest = this.pickerRequest;
        if (pickerRequest != null) {
            final ArrayList<String> list = new ArrayList<String>();
            if (intent != null) {
                // A single pick arrives as the data string; ClipData, which holds multiple picks,
                // is read only when the data string is null.
                if (intent.getDataString() != null) {
                    list.add(intent.getDataString());
                }
                else if (intent.getClipData() != null) {
                    final ClipData clipData = intent.getClipData();
                    for (int index = 0; index < clipData.getItemCount(); ++index) {
                        final ClipData.Item item = clipData.getItemAt(index);
                        item.getUri().toString();
                        list.add(item.getUri().toString());
                    }
                }
                // URIs in the uris extra are added on top of the above with no duplicate check, so
                // a URI given both as data string and as extra is listed twice.
                if (intent.hasExtra("uris")) {
                    final ArrayList<Uri> parcelableArrayListExtra = intent.getParcelableArrayListExtra("uris");
                    for (int index = 0; index < parcelableArrayListExtra.size(); ++index) {
                        list.add(parcelableArrayListExtra.get(index).toString());
                    }
                }
                if (Logger3.isActivityAlive(pickerRequest.getActivity())) {
                    final Activity activity = pickerRequest.getActivity();
                    final ArrayList<MediaFileInfo> list2 = new ArrayList<MediaFileInfo>();
                    // Each URI becomes a MediaFileInfo tagged with the Documents directory name
                    // and the type "file"; an empty list still starts the thread.
                    for (final String uri : list) {
                        final MediaFileInfo mediaFileInfo = new MediaFileInfo();
                        mediaFileInfo.queryUri = uri;
                        mediaFileInfo.sampleName = Environment.DIRECTORY_DOCUMENTS;
                        mediaFileInfo.fileType = "file";
                        list2.add(mediaFileInfo);
                    }
                    // Runs on a separate thread with the request's limit of 200 and reports to the
                    // callback copied from pickerCallback when the request was built.
                    final MediaProcessorThread processorThread = new MediaProcessorThread(activity, list2, pickerRequest.maxCount);
                    processorThread.callback = (ClickDispatcher2)pickerRequest.callback;
                    processorThread.processMode = 0;
                    processorThread.start();
                }
            }
        }
    }
    
    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // Copies the inherited activity field after super.onAttach, so activity2 is set before
        // onCreate needs it in getHelper.
        this.activity2 = this.activity;
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.getHelper();
        // Joins ResourceManager.fontFolder with a fixed subfolder name.
        this.storagePath = MiscUtils.appendTwoStrings(new StringBuilder(), ResourceManager.fontFolder, "/22071995");
        // Read once here; onAddFontClicked skips the premium launch while it is null.
        this.premiumHandler = AppConfig.getInstance().premiumHandler;
        AppConfig.getInstance();
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        // The layout must hold these ids with LinearLayout and Button types, or the casts throw;
        // onViewCreated relies on addFontButton and addFontLayout being found.
        final View inflate = layoutInflater.inflate(LayoutIds.ob_font_custom_fragment, viewGroup, false);
        this.rootLayout = (LinearLayout)inflate.findViewById(ViewIds.rootView);
        this.addFontLayout = (LinearLayout)inflate.findViewById(ViewIds.btnLayAddCustomFont);
        this.addFontButton = (Button)inflate.findViewById(ViewIds.btnAddCustomFont);
        this.proLabelLayout = (LinearLayout)inflate.findViewById(ViewIds.proLabel);
        return inflate;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ScreenUtils2.trace();
        this.releaseReferences();
    }
    
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        ScreenUtils2.trace();
        final Button addFontButton = this.addFontButton;
        if (addFontButton != null) {
            addFontButton.setOnClickListener((View.OnClickListener)null);
            this.addFontButton = null;
        }
        final LinearLayout rootLayout = this.rootLayout;
        if (rootLayout != null) {
            rootLayout.removeAllViews();
            this.rootLayout = null;
        }
        if (this.proLabelLayout != null) {
            this.proLabelLayout = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        ScreenUtils2.trace();
        this.releaseReferences();
    }
    
    @Override
    public final void onResume() {
        super.onResume();
        // Repeated on every resume so the pro label follows purchase state that changed while the
        // page was paused: visible when pro is enabled and not purchased, gone otherwise.
        if (AppConfig.getInstance().proEnabled && !AppConfig.getInstance().isPurchased) {
            final LinearLayout proLabelLayout = this.proLabelLayout;
            if (proLabelLayout != null) {
                proLabelLayout.setVisibility(View.VISIBLE);
            }
        }
        else {
            final LinearLayout proLabelLayout2 = this.proLabelLayout;
            if (proLabelLayout2 != null) {
                proLabelLayout2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (AppConfig.getInstance().proEnabled && !AppConfig.getInstance().isPurchased) {
            final LinearLayout proLabelLayout = this.proLabelLayout;
            if (proLabelLayout != null) {
                proLabelLayout.setVisibility(View.VISIBLE);
            }
        }
        else {
            final LinearLayout proLabelLayout2 = this.proLabelLayout;
            if (proLabelLayout2 != null) {
                proLabelLayout2.setVisibility(View.GONE);
            }
        }
        // Both use CustomFontClickListener, mode 0 for the button and mode 1 for its layout; both
        // fields must be non-null here.
        this.addFontButton.setOnClickListener((View.OnClickListener)new CustomFontClickListener(this, 0));
        this.addFontLayout.setOnClickListener((View.OnClickListener)new CustomFontClickListener(this, 1));
        // Created only after the views exist, so a picker opened before this point carries no
        // callback.
        this.pickerCallback = new ClickDispatcher2(this, 19);
    }
}
