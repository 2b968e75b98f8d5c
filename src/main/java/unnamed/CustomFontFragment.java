package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The font picker's "Custom" page: add your own font file. The first time a note is confirmed
 * (FontPrefs "ob_font_is_confirmation"); then the system file picker opens (request 7555). The
 * picked file must be a .ttf or .otf; it is copied into the custom fonts folder (name kept when it
 * is plain letters, digits and '_', else made unique), recorded in the stored font list under the
 * custom catalog (CUSTOM_FONTS_CATALOG_ID) and goes back to the caller as the chosen font.
 */
public class CustomFontFragment extends ProgressFragment {
    public static String logTag = "ObFontCustomFragment";
    public static final int REQUEST_FONT_FILE = 7555;
    public static final int CUSTOM_FONTS_CATALOG_ID = 22071995;

    public LinearLayout addFontLayout;
    public StorageHelper helper;
    public Button addFontButton;
    public LinearLayout proLabelLayout;
    public Activity activity2;
    public LinearLayout rootLayout;
    /** Where imported fonts are kept. */
    public String storagePath = "";

    /** Opens the file picker, after the one-time note. */
    public static void onAddFontClicked(final CustomFontFragment fragment) {
        FontPrefs prefs = FontPrefs.getInstance();
        if (prefs.preferences != null && prefs.preferences.getBoolean("ob_font_is_confirmation", false)) {
            fragment.openFontFilePicker();
            return;
        }
        if (!ActivityUtils.isActivityValid(fragment.activity2) || !fragment.isAdded()) {
            return;
        }
        ConfirmDialogFragment2 note = ConfirmDialogFragment2.newInstance(fragment.getString(R.string.ob_font_alert),
                fragment.getString(R.string.ob_font_dialog_msg), fragment.getString(R.string.ob_font_accept),
                fragment.getString(R.string.ob_font_cancel));
        note.listener = (DialogInterface dialog, int which) -> {
            if (dialog != null) {
                dialog.dismiss();
            }
            if (which == DialogInterface.BUTTON_POSITIVE) {
                if (prefs.editor != null) {
                    prefs.editor.putBoolean("ob_font_is_confirmation", true).apply();
                }
                fragment.openFontFilePicker();
            }
        };
        Dialog dialog = note.createDialog(fragment.activity2);
        if (dialog != null) {
            dialog.show();
        }
    }

    public final StorageHelper getHelper() {
        if (this.helper == null) {
            this.helper = new StorageHelper(this.activity2);
        }
        return this.helper;
    }

    /** The system file picker for one font file (any type: font files have no reliable MIME type). */
    public final void openFontFilePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            startActivityForResult(intent, REQUEST_FONT_FILE);
        } catch (Throwable e) {
            showMessage(getString(R.string.ob_font_err_no_app_found));
        }
    }

    /** The imported font (named after its file) goes back to the caller. */
    public final void openFontInMainActivity(String path) {
        String name = new File(path.replace("file://", "")).getName().replaceFirst("[.][^.]+$", "");
        openFontInMainActivity(path.replace("file://", ""), name);
    }

    /** The imported font goes back to the caller through the picker screen. */
    public final void openFontInMainActivity(String path, String name) {
        if (ActivityUtils.isActivityValid(this.activity2) && isAdded() && this.activity2 instanceof ObFontMainActivity) {
            ((ObFontMainActivity) this.activity2).returnFont(path, name);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FONT_FILE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            hideProgressBar_();
            return;
        }
        importFont(data.getData());
    }

    /** Copies the picked font into the custom fonts folder; reports a wrong or repeated file. */
    public final void importFont(Uri uri) {
        String displayName = displayNameOf(uri);
        int dot = displayName.lastIndexOf('.');
        String extension = dot >= 0 ? displayName.substring(dot + 1).toLowerCase() : "";
        if (!extension.equals("ttf") && !extension.equals("otf")) {
            showMessage(getString(R.string.ob_font_err_valid_font));
            return;
        }
        String baseName = displayName.substring(0, dot);
        if (!Pattern.matches("^[A-Za-z0-9_]+$", baseName)) {
            // Like the library: 13 hex digits of a random UUID, "_font_file_file_" and the time.
            baseName = UUID.randomUUID().toString().replace("-", "").substring(0, 13) + "_font_file_file_" + System.currentTimeMillis();
        }
        File folder = new File(storagePath);
        folder.mkdirs();
        File target = new File(folder, baseName + "." + extension);
        if (target.exists()) {
            showMessage(getString(R.string.ob_font_err_exist));
            return;
        }
        try (InputStream in = activity2.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            target.delete();
            showMessage(getString(R.string.ob_font_failed_choose_font));
            return;
        }
        recordCustomFont(target, baseName);
        FontPrefs.getInstance().setFontAdded(true);
        openFontInMainActivity(target.getAbsolutePath(), baseName);
    }

    private String displayNameOf(Uri uri) {
        String name = null;
        try (Cursor cursor = activity2.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Throwable ignored) {
            name = null;
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment() == null ? "" : uri.getLastPathSegment();
            name = name.substring(name.lastIndexOf('/') + 1);
        }
        return name;
    }

    /** Adds the font to the stored font list under the custom catalog. */
    private void recordCustomFont(File file, String name) {
        FontListResponse2 response = ResourceManager.getInstance().getFontResponse();
        if (response == null) {
            response = new FontListResponse2();
        }
        if (response.getData() == null) {
            response.setData(new FontListResponse2.Data());
        }
        FontFamily2 family = null;
        for (FontFamily2 candidate : response.getData().getFontFamily()) {
            if (candidate.getCatalogId() != null && candidate.getCatalogId() == CUSTOM_FONTS_CATALOG_ID) {
                family = candidate;
            }
        }
        if (family == null) {
            family = new FontFamily2(CUSTOM_FONTS_CATALOG_ID);
            family.setName(getString(R.string.ob_font_custom));
            family.setIsFree(1);
            family.setFontList(new java.util.ArrayList<FontInfo2>());
            response.getData().getFontFamily().add(family);
        }
        FontInfo2 font = new FontInfo2();
        font.setCatalogId(CUSTOM_FONTS_CATALOG_ID);
        font.setFontId(0);
        font.setFontName(name);
        font.setFontFile(file.getName());
        font.setFontUrl(file.getAbsolutePath());
        family.getFontList().add(font);
        if (FontPrefs.getInstance().editor != null) {
            FontPrefs.getInstance().saveFontListJson(new Gson().toJson(response, FontListResponse2.class));
        }
    }

    private void showMessage(String message) {
        if (ActivityUtils.isActivityValid(activity2) && isAdded()) {
            ActivityUtils.showAlert(activity2, message, getString(R.string.ob_font_alert));
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.activity2 = this.activity;
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        getHelper();
        String base = ResourceManager.fontFolder != null && !ResourceManager.fontFolder.isEmpty() ? ResourceManager.fontFolder
                : activity2.getFilesDir().getAbsolutePath();
        this.storagePath = base + File.separator + CUSTOM_FONTS_CATALOG_ID;
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.ob_font_custom_fragment, viewGroup, false);
        this.rootLayout = inflate.findViewById(R.id.rootView);
        this.addFontLayout = inflate.findViewById(R.id.btnLayAddCustomFont);
        this.addFontButton = inflate.findViewById(R.id.btnAddCustomFont);
        this.proLabelLayout = inflate.findViewById(R.id.proLabel);
        return inflate;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Adding your own font is free: no Pro mark.
        if (proLabelLayout != null) {
            proLabelLayout.setVisibility(View.GONE);
        }
        this.addFontButton.setOnClickListener(clicked -> onAddFontClicked(this));
        this.addFontLayout.setOnClickListener(clicked -> onAddFontClicked(this));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (this.addFontButton != null) {
            this.addFontButton.setOnClickListener(null);
            this.addFontButton = null;
        }
        if (this.addFontLayout != null) {
            this.addFontLayout.setOnClickListener(null);
            this.addFontLayout = null;
        }
        this.rootLayout = null;
        this.proLabelLayout = null;
    }
}
