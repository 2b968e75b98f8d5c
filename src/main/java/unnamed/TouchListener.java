/*
 * Starts a drag when a list item is pressed, for one of four adapter setups chosen by kind. On
 * ACTION_DOWN, each kind reaches its drag starter through the adapter's callback, its listener, a
 * fragment or a drag listener, and passes it the item holder. Every branch returns false, leaving
 * the touch unconsumed for other handlers.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class TouchListener implements View.OnTouchListener {
    public final androidx.recyclerview.widget.RecyclerView.Adapter target;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder item;
    public final int kind;

    public TouchListener(androidx.recyclerview.widget.RecyclerView.Adapter target, androidx.recyclerview.widget.RecyclerView.ViewHolder item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    // A missing callback means no drag starts. The other kinds dereference their
                    // chain without a null check.
                    ResultCallbackImpl impl = (ResultCallbackImpl) ((RemovableListAdapter) this.target).resultCallback;

                    if (impl != null) {
                        impl.activity.mItemTouchHelper.startDrag(this.item);
                    }
                }
                return false;
            case 1:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    EditorListener editorListener = (EditorListener) ((MultiListAdapter) this.target).listener;
                    EditorFragment2 editor = editorListener.editor;
                    // item must be a LayerViewHolder here, or the cast throws.
                    editor.itemTouchHelper.startDrag((LayerViewHolder) this.item);
                    // Starting a layer drag also clears the recorded layer moves.
                    editor.frameList.clear();
                }
                return false;
            case 2:
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((DeleteAudioState) this.target).fragment.mItemTouchHelper.startDrag(this.item);
                }
                return false;
            default:
                // Any kind other than 0, 1 or 2 treats target as a ReorderAdapter and item as an
                // ImageItemHolder.
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    ((ReorderAdapter) this.target).dragListener.onStartDrag((ImageItemHolder) this.item);
                }
                return false;
        }
    }
}
