/*
 * Handles clicks on a converted-audio list row, with the behaviour chosen by the type given at
 * construction. Type 0 forwards the item's audio path to the adapter's item callback when one is
 * set. Any other type opens a popup menu anchored on the row's icon, and each item click in that
 * menu goes to a DispatchHolder built around this listener.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.PopupMenu;

import com.digitalmarketing.slideshowmaker.R;

public final class AudioItemListener implements View.OnClickListener
{
    public final int type;
    public final ConvertedAudioAdapter owner;
    public final BackgroundViewHolder holder;
    public final ConvertedAudio item;

    public AudioItemListener(
            ConvertedAudioAdapter adapter, BackgroundViewHolder viewHolder,
            ConvertedAudio model, int type)
    {
        this.type = type;
        owner = adapter;
        holder = viewHolder;
        item = model;
    }

    @Override
    public final void onClick(View view)
    {
        switch (type)
        {
            case 0:
                // The cast assumes the adapter's callback is an AudioItemCallback; a null callback
                // makes the click do nothing.
                final AudioItemCallback audioItemCallback = (AudioItemCallback) owner.itemCallback;
                if (audioItemCallback != null)
                {
                    holder.getAdapterPosition();
                    final ConvertedAudio audio = item;
                    final String audioPath = audio.getAudioPath();
                    audio.getAudioTitle();
                    audio.getAudioDuration();
                    audioItemCallback.onAudioClick(audioPath);
                }
                break;
            case 1:
            default:
                final ConvertedAudioAdapter adapter = this.owner;
                // No popup is built once the activity is no longer alive, since the menu and its
                // inflater use the activity as their context.
                if (!ActivityUtils.isActivityAlive(adapter.activity))
                {
                    return;
                }
                PopupMenu loader = new PopupMenu(
                        adapter.activity, holder.iconImage,
                        5);
                new SupportMenuInflater(adapter.activity).inflate(R.menu.menu_converted_video_tool, loader.getMenu());
                // Every menu item click is passed to a DispatchHolder with code 16 and is reported
                // as handled by returning true.
                loader.setOnMenuItemClickListener(menuItem -> { new DispatchHolder(this, 16).onMenuItemClick(menuItem); return true; });
                loader.show();
                break;
        }
    }
}
