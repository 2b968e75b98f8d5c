package unnamed;

import com.ui.mergevideo.activity.VideoMergeActivity;

import java.util.ArrayList;

/**
 * Buttons of the merge screen's "delete clip" confirmation (ActionClickListener2 kind 0). The
 * positive button removes the clip at position; the screen is then reset when no clip is left,
 * otherwise its ratio (unless fixed) and preview are worked out again, as the screen does after its
 * own confirmed removal. Any other button only closes the dialog.
 */
public final class DeleteClipDialogListener implements DialogClickListener6 {
    public final ActionClickListener2 owner;
    /** Number of clips when the delete button was tapped. */
    public final int size;
    public final int position;

    public DeleteClipDialogListener(ActionClickListener2 owner, int size, int position) {
        this.owner = owner;
        this.size = size;
        this.position = position;
    }

    @Override
    public void onRotationSelected(int which, Object extra) {
        // -1 is DialogInterface.BUTTON_POSITIVE.
        if (which != -1) {
            return;
        }
        MultiListAdapter adapter = (MultiListAdapter) this.owner.payload;
        VideoMergeActivity activity = (VideoMergeActivity) adapter.items;
        if (!ActivityUtils.isContextAlive(activity)) {
            return;
        }
        activity.removeVideoAt(this.position);
        ArrayList<VideoItem> videos = activity.selectedVideos;
        if (videos == null) {
            return;
        }
        if (videos.size() == 0) {
            VideoMergeActivity.resetVideoPreview(activity);
            return;
        }
        if (!activity.ratioFixed) {
            activity.aspectRatioX = 0.0F;
            activity.aspectRatioY = 0.0F;
            activity.lastAspectRatioX = -1.0F;
            activity.lastAspectRatioY = -1.0F;
            activity.selectedRatioIndex = 0;
        }
        String previewPath = activity.previewPath;
        if (previewPath != null && !previewPath.isEmpty() && activity.selectedIndex < videos.size()
                && !previewPath.equalsIgnoreCase(videos.get(activity.selectedIndex).getPath())) {
            activity.showLoadingDialog();
        }
        activity.onRatioChanged(activity.aspectRatioX, activity.aspectRatioY, activity.selectedRatioIndex);
    }
}
