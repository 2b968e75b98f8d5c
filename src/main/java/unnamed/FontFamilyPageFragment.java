/*
 * Lists the fonts of one side of the font picker, either the free families or the premium ones,
 * and hands a chosen font file back to ObFontMainActivity. setFamilies flattens the matching
 * families into [font, family] rows, which FontRowAdapter draws. onFontTapped does one of three
 * things: it opens the Pro sheet, returns a file already on disk, or records pendingFont and calls
 * ResourceManager.downloadFonts. The download answers come back through the TooltipListener
 * methods. fileOf is the single font-to-file mapping, so the row text, the tap and the download
 * answer all look at the same file.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.talrono.obfontpicker.ui.activity.ObFontMainActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * A page of the font picker: the fonts of some font families (the free ones, or the premium ones).
 * Each row names the font and its family, shown in the font once it is on the device, with "Pro"
 * on a locked font (premium family, user has not paid). A tap on a locked font opens the Pro
 * sheet; otherwise the font is downloaded (ResourceManager.downloadFonts) if needed and goes back
 * to the caller through ObFontMainActivity.returnFont.
 */
public class FontFamilyPageFragment extends Fragment implements TooltipListener {
    /**
     * Argument key read in onCreate: true makes this the premium page, while an absent key or
     * false makes it the free page.
     */
    public static final String ARG_PREMIUM = "premium_page";

    /** Font rows: [FontInfo2, FontFamily2] pairs. */
    public final ArrayList<Object[]> rows = new ArrayList<>();
    public boolean premiumPage;
    public RecyclerView recyclerView;
    public FontRowAdapter adapter;
    public ProgressDialog progressDialog;
    /** The font being downloaded. */
    public FontInfo2 pendingFont;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A page created without an arguments bundle falls back to the free side instead of
        // failing.
        premiumPage = getArguments() != null && getArguments().getBoolean(ARG_PREMIUM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter = new FontRowAdapter();
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The families come only from ObFontMainActivity; under any other host the list stays
        // empty until setFamilies is called.
        if (getActivity() instanceof ObFontMainActivity) {
            setFamilies(((ObFontMainActivity) getActivity()).families);
        }
    }

    /** Keeps the families of this page (free or premium) and lists their fonts. */
    public void setFamilies(ArrayList<FontFamily2> families) {
        // Rows are rebuilt from scratch, so a second call replaces the list rather than appending
        // to it.
        rows.clear();
        for (FontFamily2 family : families) {
            // A null isFree counts as not free. Example on the free page (premiumPage false):
            // isFree 1 gives free true, which differs from premiumPage, so the family's fonts are
            // kept. isFree 0 or null gives free false, which matches, so the family is skipped.
            boolean free = family.getIsFree() != null && family.getIsFree() == 1;
            if (free == premiumPage || family.getFontList() == null) {
                continue;
            }
            for (FontInfo2 font : family.getFontList()) {
                rows.add(new Object[]{font, family});
            }
        }
        // The adapter is null when this runs before onCreateView. The rows still appear later,
        // because the adapter reads rows directly.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static boolean isPurchased() {
        return AppPreferences.getInstance().isPurchased() || ResourceManager.getInstance().isPurchased;
    }

    /** Whether the row's font is locked for this user. */
    public boolean isLocked(int position) {
        FontFamily2 family = (FontFamily2) rows.get(position)[1];
        // Uses the same isFree-equals-1 test as setFamilies. Without a purchase, nothing on the
        // free page is locked and every row on the premium page is.
        return (family.getIsFree() == null || family.getIsFree() != 1) && !isPurchased();
    }

    /** Where a downloaded font lives. */
    public File fileOf(FontInfo2 font) {
        // A non-empty ResourceManager.fontFolder is used when set; otherwise the fonts folder
        // under the app's files dir is used. requireContext throws if the fragment is detached.
        String folder = ResourceManager.fontFolder != null && !ResourceManager.fontFolder.isEmpty() ? ResourceManager.fontFolder
                : new File(requireContext().getFilesDir(), "fonts").getAbsolutePath();
        return new File(folder, font.getFontFile());
    }

    public void onFontTapped(int position) {
        Activity activity = getActivity();
        // Drops taps once the activity is gone, and drops stale positions such as -1 from
        // getAdapterPosition while the list is changing.
        if (!ActivityUtils.isActivityValid(activity) || position < 0 || position >= rows.size()) {
            return;
        }
        FontInfo2 font = (FontInfo2) rows.get(position)[0];
        // The lock is checked first, so a locked font is never returned even when its file is
        // already on disk.
        if (isLocked(position)) {
            Navigator.getInstance().showBottomExportSheet((FragmentActivity) activity,
                    StringUtils.newBundleWith("come_from", "font"), new PurchaseCallback(24));
            return;
        }
        if (fileOf(font).isFile()) {
            ((ObFontMainActivity) activity).returnFont(fileOf(font).getAbsolutePath(), font.getFontName());
            return;
        }
        // Remembered so prepareFontsAndOpen knows which font to return; a second tap before the
        // answer arrives replaces it.
        pendingFont = font;
        ArrayList<FontInfo2> one = new ArrayList<>();
        one.add(font);
        // This fragment is passed as the listener, so the dialog, progress and result come back
        // through the methods below.
        ResourceManager.getInstance().downloadFonts(one, this);
    }

    // ---------------------------------------------------------------- download answers

    @Override
    public void showLoadingDialog() {
        if (ActivityUtils.isActivityValid(getActivity())) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage(getString(R.string.ob_font_please_wait));
            // The dialog cannot be cancelled by the user; it stays until dismissDialogs runs.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void updateDownloadProgress(int progress) {
    }

    @Override
    public void dismissDialogs() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void prepareFontsAndOpen() {
        dismissDialogs();
        // The file check means a completion that leaves no file just closes the dialog and returns
        // nothing.
        if (pendingFont != null && getActivity() instanceof ObFontMainActivity && fileOf(pendingFont).isFile()) {
            ((ObFontMainActivity) getActivity()).returnFont(fileOf(pendingFont).getAbsolutePath(), pendingFont.getFontName());
        }
        // Cleared on every completion, so a later answer cannot return an older font.
        pendingFont = null;
    }

    @Override
    public void onFontNotFound(String fontUrl) {
        // The pending font is forgotten so that no later completion returns it. The toast is shown
        // only while the activity is valid.
        pendingFont = null;
        if (ActivityUtils.isActivityValid(getActivity())) {
            Toast.makeText(getActivity(), R.string.ob_font_err_server, Toast.LENGTH_LONG).show();
        }
    }

    // ---------------------------------------------------------------- rows

    /** A font row: its name (in the font when on the device), family and Pro mark. */
    public final class FontRowAdapter extends RecyclerView.Adapter<FontRowAdapter.Row> {
        public final class Row extends RecyclerView.ViewHolder {
            public final TextView name;
            public final TextView detail;

            Row(LinearLayout view, TextView name, TextView detail) {
                super(view);
                this.name = name;
                this.detail = detail;
            }
        }

        @Override
        public Row onCreateViewHolder(ViewGroup parent, int viewType) {
            float density = parent.getResources().getDisplayMetrics().density;
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER_VERTICAL);
            // The padding is 12 dp converted to pixels, for example 36 px at density 3.0.
            int padding = (int) (12 * density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView name = new TextView(parent.getContext());
            name.setTextSize(20);
            // Zero width with weight 1 gives the name all the space the detail label leaves free.
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView detail = new TextView(parent.getContext());
            row.addView(detail, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Row(row, name, detail);
        }

        @Override
        public void onBindViewHolder(Row holder, int position) {
            FontInfo2 font = (FontInfo2) rows.get(position)[0];
            FontFamily2 family = (FontFamily2) rows.get(position)[1];
            holder.name.setText(font.getFontName());
            File file = fileOf(font);
            Typeface typeface = null;
            if (file.isFile()) {
                // A file that cannot be read as a font falls back to the default typeface, so
                // binding does not throw.
                try {
                    typeface = Typeface.createFromFile(file);
                } catch (Throwable ignored) {
                    typeface = null;
                }
            }
            // Set even when null, so a recycled row drops the typeface of the font it showed
            // before.
            holder.name.setTypeface(typeface);
            // The detail text is chosen in order: the Pro label for a locked row, then the family
            // name once the file exists, otherwise the download label.
            String state = isLocked(position) ? getString(R.string.design_crop_pro)
                    : file.isFile() ? family.getName() : getString(R.string.ob_font_download);
            holder.detail.setText(state);
            // The position is read from the holder at click time, so the tap still matches its row
            // after the list has changed.
            holder.itemView.setOnClickListener(view -> onFontTapped(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
