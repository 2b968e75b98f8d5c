package unnamed;

import android.view.View;

import com.digitalmarketing.slideshowmaker.R;

/**
 * One class serves two views. Type 0 reports an item click, and any other type opens the overflow
 * menu.
 */
public final class ItemClickListener3 implements View.OnClickListener {
    public final int type;
    public final ConvertedAudioAdapter adapter;
    public final ConvertedItemHolder holder;
    public final ConvertedItem item;

    public ItemClickListener3(ConvertedAudioAdapter convertedAudioAdapter, ConvertedItemHolder holder, ConvertedItem item, int i) {
        this.type = i;
        this.adapter = convertedAudioAdapter;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // This is a no-op when the adapter has no listener. The position is read at click
                // time, so it reflects moves made since binding.
                ItemClickListener4 itemClickListener4 = (ItemClickListener4) this.adapter.itemClickListener;
                if (itemClickListener4 != null) {
                    itemClickListener4.onItemClick(this.holder.getAdapterPosition(), this.item.getVideoPath());
                    break;
                }
                break;
            default:
                ConvertedAudioAdapter convertedAudioAdapter = this.adapter;
                // The menu is skipped when ActivityUtils reports the activity as not alive.
                if (ActivityUtils.isActivityAlive(convertedAudioAdapter.activity)) {
                    ImageLoader imageLoader = new ImageLoader(convertedAudioAdapter.activity, this.holder.menuAnchor, 5);
                    new PopupMenuInflater(convertedAudioAdapter.activity).inflate(R.menu.menu_converted_video_tool, (MenuBuilder) imageLoader.menu);
                    imageLoader.menuItemClickListener = new DispatchHolder(this, 17);
                    MenuPopupHelper menuPopupHelper = (MenuPopupHelper) imageLoader.popupHelper;
                    // Tapping again while the menu is already showing does nothing.
                    if (!menuPopupHelper.isShowing()) {
                        // showPopup needs an anchor view. Without one, an IllegalStateException
                        // escapes onClick.
                        if (menuPopupHelper.anchorView != null) {
                            menuPopupHelper.showPopup(0, 0, false, false);
                            break;
                        } else {
                            throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                        }
                    }
                }
                break;
        }
    }
}
