package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * The shape-crop screen's answers: its discard dialog (ConfirmDialogFragment2: positive leaves
 * the screen, negative keeps editing) and a gradient chosen for the background behind the picture.
 */
public final class ShapeCropCallbacks implements DialogClickListener5 {
    public final ObCShapeMainActivity activity;

    public ShapeCropCallbacks(ObCShapeMainActivity obcShapeMainActivity) {
        this.activity = obcShapeMainActivity;
    }

    /** The gradient picker closed without a choice. */
    public void onClosed() {
        Log.println(Log.INFO, "com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity", "onClosed: " + ObCShapeMainActivity.instanceCounter);
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which) {
        // -2 and -1 are the negative and positive DialogInterface buttons; both clear
        // isDialogShowing, and only positive also finishes the activity.
        switch (which) {
            case -2:
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                this.activity.isDialogShowing = false;
                return;
            case -1:
                if (dialogInterface != null) {
                    dialogInterface.cancel();
                }
                this.activity.finish();
                this.activity.isDialogShowing = false;
                return;
            // Other values, such as the neutral button, leave isDialogShowing unchanged.
            default:
                break;
        }
    }

    /** A gradient was chosen: it fills the shape behind the picture, then the preview redraws. */
    public void onShapeChosen(GradientInfo gradient, int which) {
        ObCShapeMainActivity obcShapeMainActivity = this.activity;
        obcShapeMainActivity.updateShape(null, -11, gradient);
        ObCShapeMainActivity.refreshPreview(obcShapeMainActivity);
        Logger3.log("ObCShape", "cropshape_menu_background_gradient");
    }
}
