/*
 * Provides configureDialog, which stops a bottom sheet dialog from dimming what is behind it, from
 * closing on an outside touch, and from being hidden through its sheet behavior.
 */
package unnamed;

import android.view.WindowManager;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.lang.reflect.Field;

public class NonHideableBottomSheetFragment extends BottomSheetDialogFragment {
    public static void configureDialog(BottomSheetDialog bottomSheetDialog) {
        // This step has its own try, so a failure here still lets the behavior step run.
        try {
            bottomSheetDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            bottomSheetDialog.setCanceledOnTouchOutside(false);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            // getDeclaredField looks only at the dialog's exact runtime class. For a subclass it
            // throws NoSuchFieldException, which is caught and printed.
            Field declaredField = bottomSheetDialog.getClass().getDeclaredField("behavior");
            if (declaredField != null) {
                declaredField.setAccessible(true);
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) declaredField.get(bottomSheetDialog);
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setHideable(false);
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
