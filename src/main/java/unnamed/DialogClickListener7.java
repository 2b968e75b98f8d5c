/*
 * Callback for a dialog click that also passes an int and an object.
 */
package unnamed;

import android.content.DialogInterface;

public interface DialogClickListener7 {
    void onDialogClick(DialogInterface dialogInterface, int i, Object obj);
}
