/*
 * Callback that receives a dialog and an int type when a button is clicked.
 */
package unnamed;

import android.content.DialogInterface;

public interface ButtonClickListener {
    void onButtonClick(DialogInterface dialog, int type);
}
