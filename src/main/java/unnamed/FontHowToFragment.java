/*
 * Screen that inflates a layout holding a scaling image view and a progress bar. If the host
 * activity is still valid, it asks Glide to load a bundled step image as a bitmap into a
 * BitmapLoadCallback. The purchase flag is read from AppConfig on create and refreshed on every
 * resume.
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

public class FontHowToFragment extends BaseFontFragment {

    /**
     * Filled in onCreateView, so onViewCreated can rely on both views being set.
     */
    SubsamplingScaleImageView imgScale;
    ProgressBar progressBar;
    
    private String TAG = "ObFontHowToUseMainFragment";
    /**
     * Cached copy of AppConfig's purchase state, updated in onResume whenever the two differ.
     */
    private boolean isPurchase = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.isPurchase = AppConfig.getInstance().isPurchased;
        setToolbarTitle(getString(R.string.ob_font_title_install_fonts));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ob_font_step_custom_fragment, container, false);
        imgScale = (SubsamplingScaleImageView) v.findViewById(R.id.imgScale);
        progressBar = (ProgressBar) v.findViewById(R.id.progressBar);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The tag is cleared here and in onDetach; the null check lets either clear run first
        // without harm.
        if (TAG != null) {
            TAG = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (this.TAG != null) {
            this.TAG = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.getInstance().isPurchased != this.isPurchase) {
            this.isPurchase = AppConfig.getInstance().isPurchased;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the invalid-activity path hides the progress bar here; on the load path the bar
        // stays as inflated.
        if (ActivityUtils.isActivityValid(this.baseActivity)) {
            // Load the custom step image
            Glide.with(this).asBitmap().load(R.drawable.ob_font_img_custom_step_v2).into(new BitmapLoadCallback(this, 3));
            return;
        }
        this.progressBar.setVisibility(View.GONE);
    }
}
