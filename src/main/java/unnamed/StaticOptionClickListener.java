package unnamed;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * Buttons of MultiTypeOptionsAdapter type 2's fixed row (shape-crop background colours; the
 * adapter's listener, kept in imageLoader, is the ObCShapeMainActivity). Kind 0: clear — no row is
 * selected and the shape's background colour is removed. Kind 1: the colour-picker button — the
 * shape screen has no colour-picker dialog, so nothing opens.
 */
public final class StaticOptionClickListener implements View.OnClickListener {
    public final MultiTypeOptionsAdapter adapter;
    public final int kind;

    public StaticOptionClickListener(MultiTypeOptionsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MultiTypeOptionsAdapter a = this.adapter;
        if (this.kind != 0 || !(a.imageLoader instanceof ObCShapeMainActivity)) {
            return;
        }
        MultiTypeOptionsAdapter.refreshSelectionBackground(a);
        a.selectedPosition = -1;
        ObCShapeMainActivity activity = (ObCShapeMainActivity) a.imageLoader;
        activity.onColorPicked();
        activity.onColorItemSelected((RecyclerView) a.attachedRecyclerView, -1, Color.TRANSPARENT);
        a.notifyDataSetChanged();
    }
}
