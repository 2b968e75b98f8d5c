package unnamed;

import android.content.DialogInterface;
import android.os.Handler;

import com.ui.activity.NEWBusinessCardMainActivity;

/**
 * Home rating prompt closed. The back press that opened the prompt counts as the first of the
 * double-back exit: another back press within 2 s leaves the app.
 */
public final class BusinessCardDismissListener implements DialogInterface.OnDismissListener {
    public final NEWBusinessCardMainActivity activity;

    public BusinessCardDismissListener(NEWBusinessCardMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        if (!ActivityUtils.isContextAlive(this.activity)) {
            return;
        }
        this.activity.exitPending = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BusinessCardDismissListener.this.activity.exitPending = false;
            }
        }, 2000L);
    }
}
