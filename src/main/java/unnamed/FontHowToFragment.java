package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class FontHowToFragment extends BaseFontFragment {

    SubsamplingScaleImageView imgScale;
    ProgressBar progressBar;
    private ImageLoader2 imageLoader;
    private String TAG = "ObFontHowToUseMainFragment";
    private boolean isPurchase = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.imageLoader = new ImageLoader(this.baseActivity);
        this.isPurchase = AppConfig.getInstance().isPurchase;
        setToolbarTitle(getString(ObFontStrings.ob_font_title_install_fonts));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(ObFontLayouts.ob_font_step_custom_fragment, container, false);
        imgScale = (SubsamplingScaleImageView) v.findViewById(ObFontIds.imgScale);
        progressBar = (ProgressBar) v.findViewById(ObFontIds.progressBar);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenUtils2.release();
        if (TAG != null) {
            TAG = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ScreenUtils2.release();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ScreenUtils2.release();
        if (this.TAG != null) {
            this.TAG = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppConfig.getInstance().isPurchase != this.isPurchase) {
            this.isPurchase = AppConfig.getInstance().isPurchase;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ActivityUtils3.isValidActivity(this.baseActivity)) {
            if (this.imageLoader != null) {
                // Load the custom step image
                ((ImageLoader) this.imageLoader).loadFromResource(ObFontDrawables.ob_font_img_custom_step_v2, new BitmapLoadCallback(this, 3), RequestPriority.NORMAL);
                return;
            }
        }
        this.progressBar.setVisibility(View.GONE);
    }
}
