package unnamed;

import android.view.View;

import com.ui.videoeditor.activity.VideoEditorActivity;

/** "Go Pro" button of the classic editor's "remove watermark" dialog: opens the Pro screen. */
public final class PurchaseClickListener implements View.OnClickListener {
    public final VideoEditorActivity activity;

    public PurchaseClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.purchaseDialog != null) {
            activity.purchaseDialog.dismiss();
        }
        activity.openPurchaseScreen("water_mark");
    }
}
