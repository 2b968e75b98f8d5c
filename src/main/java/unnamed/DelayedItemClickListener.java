/*
 * Handles a click on a FontThemeAdapter row by passing the row's current adapter position and its
 * ThemeType to the adapter's selectedHolder listener. The adapter's showFontName flag acts as a
 * shared gate. A click closes it, and a Handler opens it again 1.5 seconds later. While it is
 * closed, clicks on any row of that adapter are dropped. Both branches of the switch run the same
 * steps.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

import java.util.Objects;

public final class DelayedItemClickListener implements View.OnClickListener {
    public final int action;
    public final FontThemeAdapter host;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder holder;
    public final ThemeType item;

    public DelayedItemClickListener(FontThemeAdapter fontThemeAdapter, androidx.recyclerview.widget.RecyclerView.ViewHolder pVar, ThemeType themeType, int i) {
        this.action = i;
        this.host = fontThemeAdapter;
        this.holder = pVar;
        this.item = themeType;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 and every other value take identical paths.
        switch (this.action) {
            case 0:
                FontThemeAdapter fontThemeAdapter = this.host;
                // While the gate is closed the click returns at once and notifies no one.
                if (fontThemeAdapter.showFontName) {
                    fontThemeAdapter.showFontName = false;
                    // With no listener set, the gate still closes and reopens, so the click is
                    // used up without effect.
                    if (((ItemClickListener4) fontThemeAdapter.selectedHolder) != null) {
                        androidx.recyclerview.widget.RecyclerView.ViewHolder pVar = this.holder;
                        // The position is read at click time, so it reflects moves since binding.
                        // It can be -1 (NO_POSITION) if the item has just been removed.
                        pVar.getAdapterPosition();
                        ThemeType themeType = this.item;
                        Objects.toString(themeType);
                        ((ItemClickListener4) fontThemeAdapter.selectedHolder).onItemClick(pVar.getAdapterPosition(), themeType);
                    }
                    // Action 0 follows up with DelayedAction code 29. The other action uses
                    // SwitchRunnable instead.
                    // Re-opens the gate (first commit: DelayedAction kind 29).
                    new Handler().postDelayed(() -> fontThemeAdapter.showFontName = true, 1500L);
                    return;
                }
                return;
            default:
                FontThemeAdapter fontThemeAdapter2 = this.host;
                // The Handler is created on the clicking thread, normally the main thread, so the
                // reopening lambda also runs there and needs no locking.
                if (fontThemeAdapter2.showFontName) {
                    fontThemeAdapter2.showFontName = false;
                    if (((ItemClickListener4) fontThemeAdapter2.selectedHolder) != null) {
                        androidx.recyclerview.widget.RecyclerView.ViewHolder pVar2 = this.holder;
                        pVar2.getAdapterPosition();
                        ThemeType themeType2 = this.item;
                        Objects.toString(themeType2);
                        ((ItemClickListener4) fontThemeAdapter2.selectedHolder).onItemClick(pVar2.getAdapterPosition(), themeType2);
                    }
                    // Re-opens the gate (first commit: SwitchRunnable kind 0).
                    new Handler().postDelayed(() -> fontThemeAdapter2.showFontName = true, 1500L);
                    return;
                }
                return;
        }
    }
}
