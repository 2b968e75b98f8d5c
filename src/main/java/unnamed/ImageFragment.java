package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * Image tab of the merge screen (VideoMergeActivity, tab 5): gallery or camera. The activity picks
 * and crops the picture (request 111 gallery, 222 camera) and uses it as the background.
 */
public class ImageFragment extends Fragment {
    public static final int REQUEST_GALLERY = 111;
    public static final int REQUEST_CAMERA = 222;

    public BackgroundChangeListener listener;

    public ImageFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER);
        Button gallery = new Button(inflater.getContext());
        gallery.setText(com.digitalmarketing.slideshowmaker.R.string.camera_choose_image);
        gallery.setOnClickListener(view -> pick(REQUEST_GALLERY));
        Button camera = new Button(inflater.getContext());
        camera.setText(com.digitalmarketing.slideshowmaker.R.string.camera_capture_image);
        camera.setOnClickListener(view -> pick(REQUEST_CAMERA));
        root.addView(gallery);
        root.addView(camera);
        return root;
    }

    public void pick(int requestCode) {
        if (listener != null) {
            listener.onImagePickRequest(requestCode);
        }
    }

    /** Nothing to mark: the picked picture is not listed here. */
    public void refresh() {
    }
}
