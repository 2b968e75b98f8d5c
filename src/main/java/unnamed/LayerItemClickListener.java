/*
 * Click handler for a row in the layer list: classId 0 toggles a sticker's lock, and any other
 * value toggles its visibility. Each branch flips the flag on the row's sticker and updates the
 * row icon. It then copies the flag from the adapter item at the row's current position onto the
 * sticker with the same id in the editor's StickerView. Nothing happens when the adapter's
 * filteredItems listener is null or the row has no adapter position.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.view.sticker.StickerView;

import java.util.List;

public final class LayerItemClickListener implements View.OnClickListener {
    public final int classId;
    public final LayerViewHolder holder;
    public final MultiListAdapter layersAdapter;
    public final Sticker sticker;

    public LayerItemClickListener(MultiListAdapter multiListAdapter, LayerViewHolder layerViewHolder, Sticker sticker, int i) {
        this.classId = i;
        this.layersAdapter = multiListAdapter;
        this.holder = layerViewHolder;
        this.sticker = sticker;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                MultiListAdapter multiListAdapter = this.layersAdapter;
                // filteredItems holds the TextLayerListener whose editor is updated below, so
                // without it there is nothing to update.
                if (((TextLayerListener) multiListAdapter.filteredItems) != null) {
                    LayerViewHolder holder = this.holder;
                    // The holder is being removed or is not yet
                    // bound, so no list index would be valid.
                    if (holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Sticker sticker = this.sticker;
                        sticker.isLocked = !sticker.isLocked;
                        holder.lockButton.setImageResource(sticker.isLocked ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock_select);
                        TextLayerListener listener = (TextLayerListener) multiListAdapter.filteredItems;
                        holder.getAdapterPosition();
                        // The item is read at the current adapter position, not at a stored index,
                        // so the lookup still finds the right row after the list moves.
                        Sticker sticker2 = (Sticker) ((List) multiListAdapter.items).get(holder.getAdapterPosition());
                        sticker2.toString();
                        EditorFragment2 editorFragment2 = listener.editor;
                        StickerView stickerView = editorFragment2.stickerView;
                        // With no StickerView, the lock change stays in the list, but the copy and
                        // align buttons below are still updated.
                        if (stickerView != null) {
                            // Stickers are matched by id, not by reference, and the loop does not
                            // stop at the first match, so every sticker with that id gets the
                            // flag.
                            for (Sticker sticker3 : stickerView.getAllSticker()) {
                                if (sticker3.id == sticker2.id) {
                                    sticker3.isLocked = sticker2.isLocked;
                                }
                            }
                        }
                        // After a lock change, the copy button is enabled again and shows its
                        // selected icon.
                        View view2 = editorFragment2.copyButton;
                        if (view2 != null) {
                            view2.setEnabled(true);
                            editorFragment2.copyButton.setImageResource(R.drawable.ic_editor_copy_select);
                        }
                        // This button's icon follows the editor's positionLocked flag, not the
                        // sticker's lock.
                        View view3 = editorFragment2.alignLeftButton;
                        if (view3 != null) {
                            view3.setEnabled(true);
                            editorFragment2.alignLeftButton.setImageResource(editorFragment2.positionLocked ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock_select);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Any classId other than 0 toggles visibility.
            default:
                MultiListAdapter multiListAdapter2 = this.layersAdapter;
                if (((TextLayerListener) multiListAdapter2.filteredItems) != null) {
                    LayerViewHolder holder2 = this.holder;
                    if (holder2.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        Sticker sticker4 = this.sticker;
                        sticker4.isVisible = !sticker4.isVisible;
                        holder2.visibilityButton.setImageResource(sticker4.isVisible ? R.drawable.ic_editor_eye_open : R.drawable.ic_editor_eye_close);
                        TextLayerListener listener2 = (TextLayerListener) multiListAdapter2.filteredItems;
                        holder2.getAdapterPosition();
                        Sticker sticker5 = (Sticker) ((List) multiListAdapter2.items).get(holder2.getAdapterPosition());
                        sticker5.toString();
                        EditorFragment2 editorFragment22 = listener2.editor;
                        StickerView stickerView2 = editorFragment22.stickerView;
                        // Unlike the lock branch, all the following work, including the
                        // selected-sticker check, runs only when a StickerView exists.
                        if (stickerView2 != null) {
                            // Only the first sticker with a matching id is updated and redrawn
                            // through setStickerVisibility, and then the loop stops.
                            for (Sticker sticker6 : stickerView2.getAllSticker()) {
                                if (sticker6.id == sticker5.id) {
                                    sticker6.isVisible = sticker5.isVisible;
                                    editorFragment22.stickerView.setStickerVisibility(sticker6);
                                    break;
                                }
                            }
                            // If the sticker that changed is the one selected in the editor, the
                            // editor's toolbar is hidden.
                            Sticker sticker7 = editorFragment22.selectedSticker;
                            if (sticker7 != null && sticker7.id == sticker5.id) {
                                editorFragment22.hideToolbar();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
