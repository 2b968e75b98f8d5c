package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Role type of the font picker's family list (ClickDispatcher kind 20): same gate as
 * FontListAdapter2. Nothing in the program builds this list.
 */
public abstract class FontFamilyListAdapter extends RecyclerView.Adapter {
    public ItemClickListener4 listener;
    public PremiumHandler premiumHandler;
    public Activity activity;
}
