/*
 * Handles drag and swipe for several lists and picks its behaviour from the integer mode. Modes 0
 * to 3 act on each holder's card view. Every other mode, including the 4 set by the activity
 * constructor, acts on a VideoMergeActivity kept in host. getMovementFlags packs the fixed
 * directions, onChildDraw and clearView lift and then restore the dragged card, onMove reorders
 * the activity's video list, and removeItem drops a row and asks for confirmation. host is an
 * Object that each mode casts to a different type, so mode and host must match or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.mergevideo.activity.VideoMergeActivity;

import java.util.List;

public final class ItemTouchCallback extends BaseRenderer {
    /**
     * Direction bits for dragging, handed unchanged to makeMovementFlags for every row.
     */
    public final int dragFlags;
    /**
     * Direction bits for swiping, paired with dragFlags in getMovementFlags.
     */
    public final int swipeFlags;

    /**
     * Selects the branch in every override: 0 to 3 pick the card-view holder types, and any other
     * value takes the video-merge path.
     */
    public int mode;

    /**
     * Owner the callbacks act on. Modes 1, 2, 0 and 3 cast it to TaggedListener, ObjectHandler or
     * ClickDispatcher2 and read its target, and the default branch casts it to VideoMergeActivity.
     */
    public Object host;

    /**
     * Leaves host null, so it must be assigned before removeItem runs, or the cast-and-read of
     * target throws NullPointerException.
     */
    public ItemTouchCallback(int dragFlags, int swipeFlags, int mode) {
        this(dragFlags, swipeFlags);
        this.mode = mode;
    }

    /**
     * Passes 12 for both flag sets and mode 4, which no case label matches, so every override
     * takes its default branch against this activity.
     */
    public ItemTouchCallback(VideoMergeActivity vmActivity) {
        this(12, 12);
        mode = 4;
        host = vmActivity;
    }

    /**
     * Leaves mode at its default of 0 and host null.
     */
    public ItemTouchCallback(int dragFlags, int swipeFlags) {
        this.swipeFlags = swipeFlags;
        this.dragFlags = dragFlags;
    }

    /**
     * In modes 0 to 3 it undoes what drawing did to the card: it restores the elevation saved in
     * the view tag, clears that tag and zeroes the translation. Other modes defer to the base
     * class and then refresh the whole adapter.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        switch (mode) {
            case 0:
                View view = ((ItemViewHolder0) viewHolder).cardView;
                // The saved elevation is restored only when the tag holds a Float; null or any
                // other value leaves the current elevation unchanged.
                Object tag = view.getTag(RecyclerViewIds.item_touch_helper_previous_elevation);
                if (tag instanceof Float) {
                    ViewCompatHelper2.setElevation(view, (float) tag);

                }
                // The tag is cleared after use, so a later drag does not read this drag's saved
                // elevation.
                view.setTag(RecyclerViewIds.item_touch_helper_previous_elevation, null);
                // Zeroing both translations returns the card to its laid-out position before the
                // holder is reused.
                view.setTranslationX(0.0F);
                view.setTranslationY(0.0F);
                break;

            case 1:
                DebugLog.trace();
                View h = ((ItemViewHolder5) viewHolder).cardView;
                Object pt = h.getTag(RecyclerViewIds.item_touch_helper_previous_elevation);
                if (pt instanceof Float) {
                    ViewCompatHelper2.setElevation(h, (float) pt);

                }
                h.setTag(RecyclerViewIds.item_touch_helper_previous_elevation, null);
                h.setTranslationX(0.0F);
                h.setTranslationY(0.0F);
                break;

            case 2:
                DebugLog.trace();
                View i = ((ItemViewHolder2) viewHolder).cardView;
                Object ptt = i.getTag(RecyclerViewIds.item_touch_helper_previous_elevation);
                if (ptt instanceof Float) {
                    ViewCompatHelper2.setElevation(i, (float) ptt);

                }
                i.setTag(RecyclerViewIds.item_touch_helper_previous_elevation, null);
                i.setTranslationX(0.0F);
                i.setTranslationY(0.0F);
                break;

            case 3:
                DebugLog.trace();
                View n = ((ItemViewHolder3) viewHolder).cardView;
                Object pttt = n.getTag(RecyclerViewIds.item_touch_helper_previous_elevation);
                if (pttt instanceof Float) {
                    ViewCompatHelper2.setElevation(n, (float) pttt);
                }
                n.setTag(RecyclerViewIds.item_touch_helper_previous_elevation, null);
                n.setTranslationX(0.0F);
                n.setTranslationY(0.0F);
                break;

            default:
                // The base class cleans up first; the full refresh under the existing comment runs
                // only when host is a VideoMergeActivity.
                super.clearView(recyclerView, viewHolder);
                // Rows are refreshed once the drag ends, so holder positions stay valid during it.
                if (host instanceof VideoMergeActivity) {
                    ((VideoMergeActivity) host).videoAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Every mode passes its arguments unchanged to the base class, so the result never depends on
     * mode.
     */
    @Override
    public int convertToAbsoluteDirection(int i, int i2) {

        switch (mode) {
            case 0:
                return super.convertToAbsoluteDirection(i, i2);
            case 1:
                return super.convertToAbsoluteDirection(i, i2);
            case 2:
                return super.convertToAbsoluteDirection(i, i2);
            case 3:
                return super.convertToAbsoluteDirection(i, i2);

            default:
                return super.convertToAbsoluteDirection(i, i2);
        }
    }

    /**
     * Ignores the holder, so every row in every mode gets the same drag and swipe directions.
     */
    @Override
    public final int getMovementFlags(RecyclerView.ViewHolder viewHolder) {
        // Combine the drag and swipe directions into movement flags
        return BaseRenderer.makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * Modes 0 to 3 hand only the card view, offsets and active flag to
     * WebViewCompatHandler.HANDLER_8.drawItemWithElevation, so canvas and actionState go unused
     * there. Other modes use the base class drawing.
     */
    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dx, float dy, int actionState, boolean isCurrentlyActive) {
        switch (this.mode) {
            case 0:
                CardView view = ((ItemViewHolder0) viewHolder).cardView;
                WebViewCompatHandler.HANDLER_8.drawItemWithElevation(recyclerView, view,
                        dx, dy, isCurrentlyActive);
                break;
            case 1:
                CardView h = ((ItemViewHolder5) viewHolder).cardView;
                WebViewCompatHandler.HANDLER_8.drawItemWithElevation(recyclerView, h,
                        dx, dy, isCurrentlyActive);
                break;
            case 2:
                CardView j = ((ItemViewHolder2) viewHolder).cardView;
                WebViewCompatHandler.HANDLER_8.drawItemWithElevation(recyclerView, j,
                        dx, dy, isCurrentlyActive);
                break;
            case 3:
                CardView m = ((ItemViewHolder3) viewHolder).cardView;
                WebViewCompatHandler.HANDLER_8.drawItemWithElevation(recyclerView, m,
                        dx, dy, isCurrentlyActive);
                break;
            default:
                super.onChildDraw(canvas, recyclerView, viewHolder, dx, dy, actionState, isCurrentlyActive);
                break;
        }

    }

    /**
     * Modes 0 to 3 only cast the holder to their expected type, which throws ClassCastException on
     * a mismatch. Other modes defer to the base class.
     */
    @Override
    public void onItemDetached(RecyclerView.ViewHolder viewHolder) {

        switch (mode) {
            case 0:
                CardView view = ((ItemViewHolder0) viewHolder).cardView;
                break;
            case 1:
                CardView h = ((ItemViewHolder5) viewHolder).cardView;
                break;
            case 2:
                CardView j = ((ItemViewHolder2) viewHolder).cardView;
                break;
            case 3:
                CardView m = ((ItemViewHolder3) viewHolder).cardView;
                break;
            default:
                super.onItemDetached(viewHolder);
                break;
        }
    }

    /**
     * Modes 0 to 3 accept every move without touching any data. The default branch moves the item
     * in the activity's videoList and always returns true, even when the list is null or empty.
     */
    @Override
    public final boolean onMove(RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

        switch (mode) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            case 3:
                return true;

            default:
                // Both positions are read before the list changes, because the remove and add
                // below shift indices.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                VideoMergeActivity videoMergeActivity = (VideoMergeActivity) host;
                if (videoMergeActivity.videoList != null && videoMergeActivity.videoList.size() > 0) {
                    // Remove-then-insert puts the item at toPosition. For example, moving index 1
                    // in [A,B,C,D,E] to 3 gives [A,C,D,E] after the remove and [A,C,D,B,E] after
                    // the insert.
                    VideoItem tempContact = (VideoItem) videoMergeActivity.videoList.get(fromPosition);
                    videoMergeActivity.videoList.remove(fromPosition);
                    videoMergeActivity.videoList.add(toPosition, tempContact);
                    // Only the move is notified here; the full rebind waits for clearView.
                    videoMergeActivity.videoAdapter.notifyItemMoved(fromPosition, toPosition);
                    // The moved item becomes the selection, and the static
                    // MultiListAdapter.selectedPosition is kept equal to it.
                    videoMergeActivity.selectedPosition = toPosition;
                    MultiListAdapter.selectedPosition = videoMergeActivity.selectedPosition;
                    // Unless keepTrimRange is set, the trim state resets: start and end go to 0,
                    // the last values go to -1 and the selection goes to 0.
                    if (!videoMergeActivity.keepTrimRange) {
                        videoMergeActivity.rangeStart = 0.0f;
                        videoMergeActivity.rangeEnd = 0.0f;
                        videoMergeActivity.lastRangeStart = -1.0f;
                        videoMergeActivity.lastRangeEnd = -1.0f;
                        videoMergeActivity.rangeSelection = 0;
                    }
                    // Playback resets only when a path is playing and it differs, ignoring case,
                    // from the path of the item now at selectedPosition.
                    if (videoMergeActivity.playingPath != null && !videoMergeActivity.playingPath.isEmpty()) {
                        if (!videoMergeActivity.playingPath.equalsIgnoreCase(((VideoItem) videoMergeActivity.videoList.get(videoMergeActivity.selectedPosition)).getPath())) {
                            videoMergeActivity.resetPlayback();
                        }
                    }

                    // The range is reapplied after every move, with the reset values when the trim
                    // state was cleared above.
                    videoMergeActivity.applyRange(videoMergeActivity.rangeStart, videoMergeActivity.rangeEnd, videoMergeActivity.rangeSelection);
                }
                return true;
        }
    }

    /**
     * Changes no data in any mode; modes 0 to 3 only cast a non-null holder to their expected
     * type.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        switch (mode) {
            case 0:
                if (viewHolder != null) {
                    ItemViewHolder0 h = (ItemViewHolder0) viewHolder;
                }
                break;
            case 1:
                if (viewHolder != null) {
                    ItemViewHolder5 h = (ItemViewHolder5) viewHolder;
                }
                break;
            case 2:
                if (viewHolder != null) {
                    ItemViewHolder2 h = (ItemViewHolder2) viewHolder;
                }
                break;
            case 3:
                if (viewHolder != null) {
                    ItemViewHolder3 h = (ItemViewHolder3) viewHolder;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each card mode reads the item at the holder's position from the fragment's own list, removes
     * that index from the adapter's items and notifies the removal, and only then shows a yes/no
     * dialog. The dialog's ComplexColor listener gets the fragment, the item, the old position and
     * a per-mode code from 4 to 7.
     */
    @Override
    public final void removeItem(RecyclerView.ViewHolder viewHolder) {
        int adapterPosition;

        switch (mode) {
            case 0:
                adapterPosition = viewHolder.getAdapterPosition();
                MusicPickerFragment musicPickerFragment = (MusicPickerFragment) ((ClickDispatcher2) host).target;
                // The item is taken before the row is removed, so the dialog listener still holds
                // it after the adapter's list shrinks.
                AudioFileInfo selectedItem = (AudioFileInfo) musicPickerFragment.musicList.get(viewHolder.getAdapterPosition());
                int adapterPosition2 = viewHolder.getAdapterPosition();
                MultiListAdapter musicAdapter = musicPickerFragment.adapter;
                int adapterPosition22 = viewHolder.getAdapterPosition();
                ((List) musicAdapter.items).remove(adapterPosition22);
                musicAdapter.notifyItemRemoved(adapterPosition22);
                // If the activity is unavailable or the fragment is not added, the row is still
                // removed but no dialog is shown.
                if (ActivityUtils.isActivityAvailable(musicPickerFragment.hostActivity) && musicPickerFragment.isAdded()) {
                    AlertDialogFragment2 newInstance = AlertDialogFragment2.newInstance(musicPickerFragment.getString(R.string.obaudiopicker_title_delete_song), musicPickerFragment.getString(R.string.obaudiopicker_dialog_msg), musicPickerFragment.getString(R.string.obaudiopicker_dialog_yes), musicPickerFragment.getString(R.string.obaudiopicker_dialog_no));
                    newInstance.listener = new ComplexColor(musicPickerFragment, selectedItem, adapterPosition2, 4);
                    AlertDialogFragment2.showDialog(newInstance, musicPickerFragment.getActivity());
                    break;
                }
                break;
            case 1:
                DebugLog.trace();
                // Same flow as mode 0, for AudioFragment, using StringIds resources and
                // FileUtils.isActivityValid.
                adapterPosition = viewHolder.getAdapterPosition();
                AudioFragment audioFragment = (AudioFragment) ((TaggedListener) host).target;
                AnalyticsHelper selectedItem2 = (AnalyticsHelper) audioFragment.audioList.get(viewHolder.getAdapterPosition());
                int adapterPosition3 = viewHolder.getAdapterPosition();
                MediaCallbackHolder audioAdapter = audioFragment.audioAdapter;
                int adapterPosition4 = viewHolder.getAdapterPosition();
                audioAdapter.items.remove(adapterPosition4);
                audioAdapter.notifyItemRemoved(adapterPosition4);
                if (FileUtils.isActivityValid(audioFragment.activity) && audioFragment.isAdded()) {
                    AlertDialogFragment2 newInstance2 = AlertDialogFragment2.newInstance(audioFragment.getString(StringIds.obaudiopicker_title_delete_song), audioFragment.getString(StringIds.obaudiopicker_dialog_msg), audioFragment.getString(StringIds.obaudiopicker_dialog_yes), audioFragment.getString(StringIds.obaudiopicker_dialog_no));
                    newInstance2.listener = new ComplexColor(audioFragment, selectedItem2, adapterPosition3, 5);
                    AlertDialogFragment2.showDialog(newInstance2, audioFragment.activity);
                    break;
                }
                break;
            case 2:
                DebugLog.trace();
                // Same flow for RecordingListFragment, with the delete-recording title.
                adapterPosition = viewHolder.getAdapterPosition();
                RecordingListFragment recordingListFragment = (RecordingListFragment) ((ObjectHandler) host).target;
                AdManager selectedItem3 = (AdManager) recordingListFragment.recordingList.get(viewHolder.getAdapterPosition());
                int adapterPosition5 = viewHolder.getAdapterPosition();
                MediaCallbackHolder recordAdapter = recordingListFragment.recordAdapter;
                int adapterPosition6 = viewHolder.getAdapterPosition();
                recordAdapter.items.remove(adapterPosition6);
                recordAdapter.notifyItemRemoved(adapterPosition6);
                if (FileUtils.isActivityValid(recordingListFragment.activity) && recordingListFragment.isAdded()) {
                    AlertDialogFragment2 newInstance3 = AlertDialogFragment2.newInstance(recordingListFragment.getString(StringIds.obaudiopicker_title_delete_recording), recordingListFragment.getString(StringIds.obaudiopicker_dialog_msg), recordingListFragment.getString(StringIds.obaudiopicker_dialog_yes), recordingListFragment.getString(StringIds.obaudiopicker_dialog_no));
                    newInstance3.listener = new ComplexColor(recordingListFragment, selectedItem3, adapterPosition5, 6);
                    AlertDialogFragment2.showDialog(newInstance3, recordingListFragment.getActivity());
                    break;
                }
                break;
            case 3:
                DebugLog.trace();
                // Same flow for VideoListFragment, with the delete-speech title.
                adapterPosition = viewHolder.getAdapterPosition();
                VideoListFragment videoListFragment = (VideoListFragment) ((ClickDispatcher2) host).target;
                ItemData selectedItem4 = (ItemData) videoListFragment.itemList.get(viewHolder.getAdapterPosition());
                int adapterPosition7 = viewHolder.getAdapterPosition();
                MediaCallbackHolder videoAdapter = videoListFragment.itemAdapter;
                int adapterPosition8 = viewHolder.getAdapterPosition();
                videoAdapter.items.remove(adapterPosition8);
                videoAdapter.notifyItemRemoved(adapterPosition8);
                if (FileUtils.isActivityValid(videoListFragment.activity) && videoListFragment.isAdded()) {
                    AlertDialogFragment2 newInstance4 = AlertDialogFragment2.newInstance(videoListFragment.getString(StringIds.obaudiopicker_title_delete_speech), videoListFragment.getString(StringIds.obaudiopicker_dialog_msg), videoListFragment.getString(StringIds.obaudiopicker_dialog_yes), videoListFragment.getString(StringIds.obaudiopicker_dialog_no));
                    newInstance4.listener = new ComplexColor(videoListFragment, selectedItem4, adapterPosition7, 7);
                    AlertDialogFragment2.showDialog(newInstance4, videoListFragment.activity);
                    break;
                }
                break;
            default:
                // Removal is left entirely to the activity's removeVideoAt, at the holder's
                // current adapter position.
                int adapterPosition9 = viewHolder.getAdapterPosition();
                ((VideoMergeActivity) host).removeVideoAt(adapterPosition9);
                break;
        }
    }
}
