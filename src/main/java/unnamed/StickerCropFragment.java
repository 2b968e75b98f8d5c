/*
 * A fragment offering aspect crop and shape crop for a sticker, with different buttons in portrait
 * and landscape. Aspect crop is handed to the listener. Shape crop publishes the image path on the
 * AppSessionConfig singleton and starts ObCShapeListActivity with request code 1712; the result
 * path goes to the listener and into ArgChecks.cropPath. onViewCreated registers this fragment on
 * the shared config, and onDestroy removes it only if it is still the registered one. Views are
 * looked up in onCreateView, wired in onViewCreated and unwired in onDestroyView.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.digitalmarketing.slideshowmaker.R;
import com.talrono.obshapecrop.ui.activity.ObCShapeListActivity;

import java.util.ArrayList;

public class StickerCropFragment extends BaseProgressFragment implements View.OnClickListener, PremiumHandler {

    public Activity activity;
    public ImageView cancelButton;
    public ImageView aspectCropButton;
    public ImageView shapeCropButton;
    public LinearLayout aspectCropLayout;
    public LinearLayout shapeCropLayout;
    /**
     * Assigned from outside. Every use checks it for null, and onDetach and onDestroy clear it.
     */
    public PlayerControls listener;
    /** The picture of the image sticker being cropped ("sticker_path" argument). */
    public String stickerPath;

    public final void onActivityResult(int i, int i2, Intent data) {
        super.onActivityResult(i, i2, data);
        // Only a result for request 1712 that has result code 31122018 and a CSHAPE_PATH extra is
        // used; every other result is ignored.
        if (i == 1712 && i2 == 31122018 && data != null && data.hasExtra("CSHAPE_PATH")) {
            String stringExtra = data.getStringExtra("CSHAPE_PATH");
            PlayerControls touchable = this.listener;
            if (touchable != null) {
                // The path is stored in ArgChecks.cropPath only when a listener exists. A later
                // shape crop without a sticker_path then reuses it.
                touchable.onShapeCropped(FileUtils2.resolvePath(stringExtra));
                ArgChecks.cropPath = FileUtils2.resolvePath(stringExtra);
            }
        }
    }


    public final void onAttach(Context context) {
        super.onAttach(context);
        // Copies hostActivity after the superclass attach, so activity is set from attach until
        // detach or destroy.
        this.activity = this.hostActivity;
    }


    public final void onClick(View view) {
        // The portrait layout ids and the landscape button ids map to the same actions, so one
        // handler serves both orientations.
        switch (view.getId()) {
            case R.id.btnAspectCrop:
            case R.id.btnLayAspectCrop:
                PlayerControls touchable = this.listener;
                if (touchable != null) {
                    touchable.openAspectCrop();
                    return;
                }
                return;
            case R.id.btnLandCancel:
                try {
                    FragmentManager supportFragmentManager = getFragmentManager();
                    // Cancel pops the parent manager's back stack only when it has entries.
                    if (supportFragmentManager == null || supportFragmentManager.getBackStackEntryCount() <= 0) {
                        getChildFragmentManager().getBackStackEntryCount();
                        return;
                    } else {
                        supportFragmentManager.popBackStack();
                        return;
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                    return;
                }
            case R.id.btnLayShapeCrop:
            case R.id.btnShapeCrop:
                // A non-empty sticker_path argument takes priority. Otherwise the last shape-crop
                // result in ArgChecks.cropPath is used.
                AppSessionConfig.getInstance().imagePath = stickerPath != null && !stickerPath.isEmpty() ? stickerPath : ArgChecks.cropPath;
                try {
                    Intent intent = new Intent();
                    if (getActivity() != null) {
                        intent.setClass(getActivity(), ObCShapeListActivity.class);
                        // Request code 1712 matches the check in onActivityResult.
                        startActivityForResult(intent, 1712);
                        return;
                    }
                    return;
                } catch (Throwable th2) {
                    th2.printStackTrace();
                    return;
                }
            default:
                return;
        }
    }


    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Kept for onClick, where a missing or empty value falls back to ArgChecks.cropPath.
            stickerPath = arguments.getString("sticker_path");
        }
    }


    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.sticker_crop_fragment, viewGroup, false);
        try {
            // Only the views of the current orientation are looked up, and the others stay null.
            // onViewCreated wires the same set, and onDestroyView skips the null ones.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                this.aspectCropLayout = (LinearLayout) inflate.findViewById(R.id.btnLayAspectCrop);
                this.shapeCropLayout = (LinearLayout) inflate.findViewById(R.id.btnLayShapeCrop);
            } else {
                this.cancelButton = (ImageView) inflate.findViewById(R.id.btnLandCancel);
                this.aspectCropButton = (ImageView) inflate.findViewById(R.id.btnAspectCrop);
                this.shapeCropButton = (ImageView) inflate.findViewById(R.id.btnShapeCrop);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return inflate;
    }


    public final void onDestroy() {
        super.onDestroy();
        AppSessionConfig sessionConfig = AppSessionConfig.getInstance();
        // The shared config is cleared only if it still points at this fragment, so another
        // fragment's later registration is kept.
        if (sessionConfig.config == this) {
            sessionConfig.config = null;
        }
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.listener != null) {
            this.listener = null;
        }
    }


    public final void onDestroyView() {
        super.onDestroyView();
        // Each view drops its click listener and its field, so the destroyed view tree no longer
        // refers to this fragment.
        if (this.aspectCropButton != null) {
            this.aspectCropButton.setOnClickListener(null);
            this.aspectCropButton = null;
        }
        if (this.shapeCropButton != null) {
            this.shapeCropButton.setOnClickListener(null);
            this.shapeCropButton = null;
        }
        if (this.cancelButton != null) {
            this.cancelButton.setOnClickListener(null);
            this.cancelButton = null;
        }
        if (this.aspectCropLayout != null) {
            this.aspectCropLayout.setOnClickListener(null);
            this.aspectCropLayout.removeAllViews();
            this.aspectCropLayout = null;
        }
        if (this.shapeCropLayout != null) {
            this.shapeCropLayout.setOnClickListener(null);
            this.shapeCropLayout.removeAllViews();
            this.shapeCropLayout = null;
        }
    }


    public final void onDetach() {
        super.onDetach();
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.listener != null) {
            this.listener = null;
        }
    }

    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        String tkn = AppPreferences.getInstance().getToken();
        ArrayList<String> deviceId = new ArrayList<>();
        deviceId.add("330F1D2FF2A7FEC328955DC15FAFB911");
        deviceId.add("330F1D2F2012212152955DC15FAFB911");
        deviceId.add("330F1D2F20122121529544454FGFGF51");
        AppSessionConfig config = AppSessionConfig.getInstance();
        config.token = tkn;
        // This fragment is registered on the shared singleton config (its Pro screen opens for
        // locked shapes); a user who has paid may use locked shapes.
        config.config = this;
        config.autoSave = true;
        config.isPurchased = AppPreferences.getInstance().isPurchased();
        // Wiring uses the same orientation test as onCreateView, so it touches only the views that
        // method looked up.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.aspectCropLayout.setOnClickListener(this);
            this.shapeCropLayout.setOnClickListener(this);
            return;
        }
        this.cancelButton.setOnClickListener(this);
        this.aspectCropButton.setOnClickListener(this);
        this.shapeCropButton.setOnClickListener(this);
    }

    /**
     * The Pro sheet for a locked shape, tagged come_from=crop_to_shape. Nothing happens when the
     * host is not a valid FragmentActivity or the fragment is not added.
     */
    @Override
    public final void launchPremium(Activity host) {
        if (host instanceof FragmentActivity && ActivityUtils.isActivityValid(host) && isAdded()) {
            Bundle bundle = StringUtils.newBundleWith("come_from", "crop_to_shape");
            Navigator.getInstance().showBottomExportSheet((FragmentActivity) host, bundle, new OptionAction(21));
        }
    }

}
