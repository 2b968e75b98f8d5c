/*
 * Click handler for a BaseAudioActivity whose behavior is fixed by the action code given at
 * construction. Code 0 finishes the activity; any other code opens the bottom export sheet.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.ui.audiovideoeditor.activity.BaseAudioActivity;

public final class AudioActivityClickListener implements View.OnClickListener {

    public final int action;

    public final BaseAudioActivity activity;

    public AudioActivityClickListener(final BaseAudioActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                activity.finish();
                break;
            default:
                final BaseAudioActivity activity = this.activity;
                // The sheet is shown only while the activity is alive. The bundle marks the
                // request with come_from set to audio_screen, and a PurchaseCallback built with 2
                // is passed as the sheet's listener.
                if (ActivityUtils.isActivityAlive(activity)) {
                    final Bundle bundle = StringUtils.newBundleWith("come_from", "audio_screen");
                    final PurchaseCallback listener = new PurchaseCallback(2);
                    Navigator.getInstance().showBottomExportSheet(activity, bundle, listener);
                }
                break;
        }
    }
}
