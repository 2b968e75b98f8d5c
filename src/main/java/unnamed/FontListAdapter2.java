package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Role type of the font picker's font list (ClickDispatcher kind 18, FontItemViewHolder): a free
 * font, or any font for a premium user, goes to listener; a locked one opens the premium flow of
 * premiumHandler on activity. Nothing in the program builds this list.
 */
public abstract class FontListAdapter2 extends RecyclerView.Adapter {
    public String label;
    public ItemClickListener4 listener;
    public PremiumHandler premiumHandler;
    public Activity activity;
}
