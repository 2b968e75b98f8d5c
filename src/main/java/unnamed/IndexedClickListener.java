package unnamed;

import android.app.Activity;
import android.view.View;

import com.ui.videoeditor.activity.TransitionStoreActivityPortrait;

/**
 * Click on the "more" card (card_video_more_new) at position 0 of MediaItemAdapter (kind 12 =
 * mode 0, 13 = mode 1): opens the transition store as the new editor's strip does (ThemeAdapter),
 * whose pick comes back to the host activity under request 1011.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final MediaItemAdapter adapter;
    public final int kind;

    public IndexedClickListener(MediaItemAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter.activity instanceof Activity && ActivityUtils.isActivityValid((Activity) adapter.activity)) {
            Activity activity = (Activity) adapter.activity;
            activity.startActivityForResult(new android.content.Intent(activity, TransitionStoreActivityPortrait.class), 1011);
        }
    }
}
