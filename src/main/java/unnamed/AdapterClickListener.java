package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * "No" of the converted audio (kind 7) / video (kind 8) delete confirmation: only closes the
 * adapter's dialog.
 */
public final class AdapterClickListener implements View.OnClickListener {
    public final ConvertedAudioAdapter adapter;
    public final int kind;

    public AdapterClickListener(ConvertedAudioAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = this.adapter.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
