package unnamed;

import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Click on a transition card of the new editor's transition strip (the tree's ClickDispatcher
 * kind 28, extracted): reports the item to the adapter's listener, at most once per 1.5 s
 * (showMoreItem gates repeated taps).
 */
public final class ThemeClickListener implements View.OnClickListener {
    public final ThemeAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final ThemeType theme;

    public ThemeClickListener(ThemeAdapter adapter, RecyclerView.ViewHolder holder, ThemeType theme) {
        this.adapter = adapter;
        this.holder = holder;
        this.theme = theme;
    }

    @Override
    public void onClick(View view) {
        if (adapter.showMoreItem) {
            adapter.showMoreItem = false;
            if (adapter.viewCache != null) {
                adapter.viewCache.onItemClick(holder.getAdapterPosition(), theme);
            }
        }
        new Handler().postDelayed(() -> adapter.showMoreItem = true, 1500L);
    }
}
