/*
 * Click handler for two ConvertedAudioAdapter row actions, chosen by type. Type 0 reports the
 * holder's adapter position and the item's video path to the adapter's listener. Every other type
 * opens a popup menu anchored on the holder's icon, and the menu's item clicks go to a
 * DispatchHolder.
 */
package unnamed;

import android.view.View;

import com.digitalmarketing.slideshowmaker.R;

public final class ItemClickListener3 implements View.OnClickListener {
    public final int type;
    public final ConvertedAudioAdapter adapter;
    public final BackgroundViewHolder holder;
    public final VideoInfo item;

    public ItemClickListener3(ConvertedAudioAdapter convertedAudioAdapter, BackgroundViewHolder holder, VideoInfo item, int i) {
        this.type = i;
        this.adapter = convertedAudioAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Nothing happens when the adapter has no listener; the cast requires any listener
                // that is present to be an ItemClickListener4.
                ItemClickListener4 itemClickListener4 = (ItemClickListener4) this.adapter.listener;
                if (itemClickListener4 != null) {
                    // The position is read at click time, so it reflects moves made since binding,
                    // and it is RecyclerView.NO_POSITION (-1) once the holder is no longer bound.
                    itemClickListener4.onItemClick(this.holder.getAdapterPosition(), this.item.getVideoPath());
                    break;
                }
                break;
            default:
                ConvertedAudioAdapter convertedAudioAdapter = this.adapter;
                // The menu is built only while ActivityUtils reports the activity alive, because
                // it needs the activity as its context.
                if (ActivityUtils.isActivityAlive(convertedAudioAdapter.activity)) {
                    // appcompat PopupMenu (R8 had inlined its constructor, menu, listener and helper here); as
                    // AudioItemListener does for the audio rows.
                    androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(convertedAudioAdapter.activity, this.holder.iconImage, 5);
                    new androidx.appcompat.view.SupportMenuInflater(convertedAudioAdapter.activity).inflate(R.menu.menu_converted_video_tool, popupMenu.getMenu());
                    // Each menu click goes to a new DispatchHolder with selector 17 and is
                    // reported as handled, whatever that holder does.
                    popupMenu.setOnMenuItemClickListener(menuItem -> { new DispatchHolder(this, 17).onMenuItemClick(menuItem); return true; });
                    popupMenu.show();
                }
                break;
        }
    }
}
