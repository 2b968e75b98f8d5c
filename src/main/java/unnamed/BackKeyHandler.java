package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of a dialog, chosen by kind. Kind 2: the premium sheet closes as with its close
 * button (the key-up of BACK; other keys go on as usual). Other kinds are other dialogs' (the
 * music preview sheet uses kind 0; its owner adds it).
 */
public final class BackKeyHandler implements DialogInterface.OnKeyListener {
    public final Object host;
    public final int kind;

    public BackKeyHandler(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        switch (this.kind) {
            case 2:
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    ((PremiumPurchaseFragment) this.host).dismissSheet();
                }
                return true;
            default:
                return false;
        }
    }
}
