package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * "Yes" of the delete confirmation of a converted audio (kind 0) or video (kind 1) row: the file is
 * deleted, the row at position leaves the adapter, the list owner updates its empty view, and the
 * dialog closes.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final ConvertedAudioAdapter adapter;
    public final int position;
    public final Object item;
    public final int kind;

    public DeleteConfirmClickListener(ConvertedAudioAdapter adapter, int position, Object item, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ConvertedAudioAdapter adapter = this.adapter;
        String path = this.kind == 0 ? ((ConvertedAudio) this.item).getAudioPath() : ((VideoInfo) this.item).getVideoPath();
        FileUtils2.deleteFile(path);
        if (path != null && ActivityUtils.isContextAlive(adapter.activity)) {
            ActivityUtils.scanFile(adapter.activity, path);
        }
        // The row is found by its item when the position went stale since the menu opened.
        int index = this.position;
        if (index < 0 || index >= adapter.items.size() || adapter.items.get(index) != this.item) {
            index = adapter.items.indexOf(this.item);
        }
        if (index != -1) {
            adapter.items.remove(index);
            adapter.filteredItems.remove(this.item);
            adapter.notifyItemRemoved(index);
            adapter.notifyItemRangeChanged(index, adapter.items.size() - index);
        }
        if (adapter.handler != null) {
            adapter.handler.updateEmptyState();
        }
        Dialog dialog = adapter.dialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
