package unnamed;

import android.os.Handler;
import android.view.View;

/**
 * Tap on a ratio card (the tree's MultiClickListener kind 23, extracted): reports the ratio's x and
 * y multipliers and its number to the adapter's listener, at most once per 2 s.
 */
public final class RatioClickListener implements View.OnClickListener {
    public final RatioAdapter adapter;
    public final OverlayElement ratio;

    public RatioClickListener(RatioAdapter adapter, OverlayElement ratio) {
        this.adapter = adapter;
        this.ratio = ratio;
    }

    @Override
    public void onClick(View view) {
        if (adapter.isClickable) {
            adapter.isClickable = false;
            if (adapter.listener != null && ratio.getMulX() != null && ratio.getMulY() != null && ratio.getNo() != null) {
                adapter.listener.onRatioChanged(ratio.getMulX(), ratio.getMulY(), ratio.getNo());
            }
        }
        new Handler().postDelayed(() -> adapter.isClickable = true, 2000L);
    }
}
