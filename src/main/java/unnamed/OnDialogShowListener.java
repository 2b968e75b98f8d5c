package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * When the premium sheet's dialog shows, its sheet takes the full height and opens expanded
 * (it is not draggable, so it stays so until closed).
 */
public final class OnDialogShowListener implements DialogInterface.OnShowListener {
    public final PremiumPurchaseFragment sheet;

    public OnDialogShowListener(PremiumPurchaseFragment sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        if (!(dialogInterface instanceof BottomSheetDialog)) {
            return;
        }
        View bottomSheet = ((BottomSheetDialog) dialogInterface).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(params);
            BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
