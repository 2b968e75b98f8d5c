package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class ShapeCropCallbacks implements DialogClickListener5, ShapeSelectionListener {
    public final ObCShapeMainActivity activity;

    public ShapeCropCallbacks(ObCShapeMainActivity obcShapeMainActivity) {
        this.activity = obcShapeMainActivity;
    }

    @Override
    public void onClosed() {
        int counter = ObCShapeMainActivity.instanceCounter;
        Log.println(4, "com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity", "onClosed: ");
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

    @Override
    public void onShapeChosen(ShapeItem shape, int which) {
        // The shape is stored in ActivityUtils.sharedState before updateShape, and the preview refresh
        // comes after the update.
        ActivityUtils.sharedState = shape;
        ObCShapeMainActivity obcShapeMainActivity = this.activity;
        obcShapeMainActivity.updateShape(null, -11, shape);
        ObCShapeMainActivity.refreshPreview(obcShapeMainActivity);
        CropConfig config = AppSessionConfig.getInstance().config;
        Logger3.logEvent("cropshape_menu_background_gradient");
    }
}
