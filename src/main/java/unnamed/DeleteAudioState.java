/*
 * Binds a list of AudioFileInfo to rows with title and duration, and wires each row's delete
 * button and drag handle to the owning MergeAudioFragment, which is fragment or, when that is
 * null, callback. A delete tap shows a yes/no dialog whose positive button asks the owner to
 * cancel the row's position at that moment. A touch-down on the handle starts the owner's
 * ItemTouchHelper drag. onItemMove reorders items in place and notifies, while onItemDismiss
 * leaves removal to the owner.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The merge screen's list of picked songs, in merge order: title and duration per row; the
 * delete button removes the song after a confirmation, the handle drags it to another place.
 * Written from its callers (MergeAudioFragment, ObjectHandler's delete confirmation, TouchListener's
 * drag start).
 */
public final class DeleteAudioState extends RecyclerView.Adapter<DeleteAudioState.Holder> implements ListAdapterActions {
    public Activity activity;
    public ArrayList<AudioFileInfo> items = new ArrayList<>();
    public MergeAudioFragment fragment;
    public MergeAudioFragment callback;
    public Object itemListener;

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_merge_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AudioFileInfo song = items.get(position);
        holder.title.setText(song.getTitle());
        holder.duration.setText(song.getDuration());
        holder.delete.setOnClickListener(v -> {
            // The owner is resolved at tap time, so fragment or callback set after binding still
            // takes effect.
            MergeAudioFragment owner = fragment != null ? fragment : callback;
            if (owner == null || activity == null || !ActivityUtils.isActivityValid(activity)) {
                return;
            }
            AlertDialogFragment confirm = AlertDialogFragment.newInstance(activity.getString(R.string.delete_audio_title),
                    activity.getString(R.string.delete_audio_message), activity.getString(R.string.yes), activity.getString(R.string.no));
            confirm.listener = (dialog, which, obj) -> {
                if (dialog != null) {
                    dialog.cancel();
                }
                if (which == android.content.DialogInterface.BUTTON_POSITIVE) {
                    // The position is read when the user confirms, not when the row was bound, so
                    // a row dragged elsewhere in between still deletes the right song; it is
                    // RecyclerView.NO_POSITION (-1) if the row has left the list.
                    owner.cancelItem(holder.getBindingAdapterPosition());
                }
            };
            android.app.Dialog dialog = confirm.createDialog(activity);
            if (dialog != null) {
                dialog.show();
            }
        });
        holder.drag.setOnTouchListener((v, event) -> {
            MergeAudioFragment owner = fragment != null ? fragment : callback;
            if (event.getAction() == MotionEvent.ACTION_DOWN && owner != null && owner.mItemTouchHelper != null) {
                owner.mItemTouchHelper.startDrag(holder);
            }
            // Returning false leaves the touch unconsumed, so the view's own handling still sees
            // it.
            return false;
        });
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Positions outside the list are ignored and nothing is notified.
        if (fromPosition < 0 || toPosition < 0 || fromPosition >= items.size() || toPosition >= items.size()) {
            return;
        }
        // Adjacent swaps shift every song between the two positions by one. For example, moving 0
        // to 2 in [A,B,C] swaps (0,1) then (1,2), giving [B,C,A], the same as removing A and
        // inserting it at 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        // One move notification covers the whole shift, matching the single row the user dragged.
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        MergeAudioFragment owner = fragment != null ? fragment : callback;
        if (owner != null) {
            // A swipe removes nothing here; the owner's cancelItem does the removal, and with no
            // owner the row stays.
            owner.cancelItem(position);
        }
    }

    /**
     * Holds the row's four views, looked up once from audio_merge_item.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView duration;
        final ImageView delete;
        final ImageView drag;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txtMergeTitle);
            duration = itemView.findViewById(R.id.txtMergeDuration);
            delete = itemView.findViewById(R.id.btnMergeDelete);
            drag = itemView.findViewById(R.id.btnMergeDrag);
        }
    }
}
