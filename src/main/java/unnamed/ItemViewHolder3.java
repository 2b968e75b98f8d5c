/*
 * Row holder for a RecyclerView list that keeps thumbnail, icon, title, container and overlay
 * views. The constructor assigns none of them, so each stays null until assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder3 extends RecyclerView.ViewHolder {
  public ImageView thumbnail;
  public LinearLayout contentContainer;
  public RelativeLayout overlay;
  public ImageView icon;
  public TextView title;

  public ItemViewHolder3(View view) {
    super(view);
  }
}
