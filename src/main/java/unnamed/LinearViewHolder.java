package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder với LinearLayout Items
 */
public final class LinearViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Never set by the constructor; stays null until assigned elsewhere.
     */
    public LinearLayout layout;

    public LinearViewHolder(View itemView)
    {
        super(itemView);
    }
}
