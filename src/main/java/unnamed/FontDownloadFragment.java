/*
 * Fragment for the font download step that shows an instruction image and downloads one chosen
 * font through ResourceManager. When the download reports the fonts ready, it builds the file path
 * inside ResourceManager.fontFolder. If the host is ObFontMainActivity and that file exists, it
 * returns the path and font name to the activity. The purchase flag is read from AppConfig at
 * create time and read again on each resume.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.digitalmarketing.slideshowmaker.R;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class FontDownloadFragment extends BaseFontFragment {
    /**
     * TAG ends up null after onDestroy or onDetach, whichever runs first.
     */
    private String TAG = FontDownloadFragment.class.getName();
    
    private boolean isPurchase = false;
    ProgressBar progressBar;
    SubsamplingScaleImageView imgScale;
    /** A font whose download waits for the interstitial (ObFontMainActivity.proceedAfterAd). */
    public FontInfo2 selectedFont;

    /** Downloads the font into the font folder and hands it to the picker screen. */
    public void startDownload(final FontInfo2 font) {
        selectedFont = null;
        // The single font goes into a one-item list because downloadFonts takes a list.
        java.util.ArrayList<FontInfo2> fonts = new java.util.ArrayList<>();
        fonts.add(font);
        ResourceManager.getInstance().downloadFonts(fonts, new TooltipListener() {
            // The loading, progress and dismiss callbacks are empty, so nothing on screen follows
            // the download's progress.
            @Override
            public void showLoadingDialog() {
            }

            @Override
            public void updateDownloadProgress(int progress) {
            }

            @Override
            public void dismissDialogs() {
            }

            @Override
            public void prepareFontsAndOpen() {
                // If the file is not a regular file, or the fragment is detached and getActivity
                // returns null, nothing is returned to the picker.
                java.io.File file = new java.io.File(ResourceManager.fontFolder, font.getFontFile());
                if (getActivity() instanceof com.talrono.obfontpicker.ui.activity.ObFontMainActivity && file.isFile()) {
                    ((com.talrono.obfontpicker.ui.activity.ObFontMainActivity) getActivity()).returnFont(file.getAbsolutePath(), font.getFontName());
                }
            }

            @Override
            public void onFontNotFound(String fontName) {
                // A font the manager cannot find is only traced; the user gets no result.
                Logger3.trace();
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This is a snapshot of the purchase flag; onResume updates it if AppConfig changed in the
        // meantime.
        this.isPurchase = AppConfig.getInstance().isPurchased;
        setToolbarTitle(getString(R.string.ob_font_title_download_fonts));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.ob_font_step_download_fragment, viewGroup, false);
        this.imgScale = (SubsamplingScaleImageView) inflate.findViewById(R.id.imgScale);
        this.progressBar = (ProgressBar) inflate.findViewById(R.id.progressBar);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // Both lifecycle methods end with TAG set to null, whichever branch runs.
        String str = this.TAG;
        if (str != null) {
            str = null;
        }
        this.TAG = str;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        String str = this.TAG;
        if (str != null) {
            str = null;
        }
        this.TAG = str;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Picks up a purchase state that changed while this fragment was not resumed.
        if (AppConfig.getInstance().isPurchased != this.isPurchase) {
            this.isPurchase = AppConfig.getInstance().isPurchased;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The image loads only while the activity is alive; BitmapLoadCallback hides the progress
        // bar when it arrives.
        if (ActivityUtils.isActivityValid(this.baseActivity)) {
            Glide.with(this).asBitmap().load(R.drawable.ob_font_img_download_step_v2).into(new BitmapLoadCallback(this, 2));
            return;
        }
        // If neither condition holds, the progress bar is hidden at once.
        this.progressBar.setVisibility(View.GONE);
    }
}
