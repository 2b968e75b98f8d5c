/*
 * Recolours the filter strip after a tap and makes the tapped entry's filter current. The chosen
 * child gets the rounded blue background and black label, every other child loses its background
 * and turns grey, then the shared FilterManager is updated and the preview surface gets its
 * filter.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;

/**
 * Tap on entry index of the filter strip: that entry is highlighted (the others plain again), its
 * filter becomes the current one and the preview shows it.
 */
public final class EffectItemClickListener implements View.OnClickListener {
    public final FilterVideoActivity activity;
    public final int index;

    public EffectItemClickListener(FilterVideoActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        LinearLayout container = activity.mLlEffectContainer;
        // index is both the child position in mLlEffectContainer and the position in filterTypes,
        // so the strip's children must be in the same order as that array.
        for (int i = 0; i < container.getChildCount(); i++) {
            View item = container.getChildAt(i);
            LinearLayout background = item.findViewById(R.id.viewSelected);
            TextView label = item.findViewById(R.id.transId);
            if (i == index) {
                background.setBackgroundResource(R.drawable.selected_item_background_rounded_corner_blue);
                label.setTextColor(ContextCompat.getColor(activity, R.color.color_black));
            } else {
                background.setBackgroundResource(0);
                label.setTextColor(ContextCompat.getColor(activity, R.color.grey_500));
            }
        }
        // The filter is stored on the FilterManager singleton first, because the surface then
        // reads it back through getFilter().
        FilterManager.getInstance().currentFilter = activity.filterTypes[index];
        activity.mSurfaceView.setFilter(FilterManager.getInstance().getFilter());
    }
}
