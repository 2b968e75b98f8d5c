package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public class FontDownloadFragment extends BaseFontFragment {
    private String TAG = FontDownloadFragment.class.getName();
    private ImageLoader2 imageLoader;
    private boolean isPurchase = false;
    ProgressBar progressBar;
    SubsamplingScaleImageView imgScale;

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The loader is bound to baseActivity. onViewCreated tolerates a null loader.
        this.imageLoader = new ImageLoader(this.baseActivity);
        // The purchase state is cached here and refreshed in onResume.
        this.isPurchase = AppConfig.getInstance().isPurchased;
        setToolbarTitle(getString(ObFontStrings.ob_font_title_download_fonts));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(ObFontLayouts.ob_font_step_download_fragment, viewGroup, false);
        this.imgScale = (SubsamplingScaleImageView) inflate.findViewById(ObFontIds.imgScale);
        this.progressBar = (ProgressBar) inflate.findViewById(ObFontIds.progressBar);
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroy() {
        super.onDestroy();
        // release() is called from onDestroyView, onDestroy and onDetach, so it runs several times
        // per fragment lifetime and must tolerate repeats.
        ScreenUtils2.release();
        // The net effect is that TAG becomes null, and it stays null after onDestroy or onDetach.
        String str = this.TAG;
        if (str != null) {
            str = null;
        }
        this.TAG = str;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        ScreenUtils2.release();
    }

    @Override // androidx.fragment.app.Fragment
    public void onDetach() {
        super.onDetach();
        ScreenUtils2.release();
        String str = this.TAG;
        if (str != null) {
            str = null;
        }
        this.TAG = str;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        if (AppConfig.getInstance().isPurchased != this.isPurchase) {
            this.isPurchase = AppConfig.getInstance().isPurchased;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The image loads only while the activity is alive and a loader exists. The progress bar
        // is then left as is here.
        if (ActivityUtils3.isAlive(this.baseActivity)) {
            ImageLoader2 imageLoader = this.imageLoader;
            if (imageLoader != null) {
                ((ImageLoader) imageLoader).loadImage(ObFontDrawables.ob_font_img_download_step_v2, new BitmapLoadCallback(this, 2), RequestPriority.NORMAL);
                return;
            }
        }
        // 8 is View.GONE. If neither condition holds, the progress bar is hidden at once.
        this.progressBar.setVisibility(8);
    }
}
