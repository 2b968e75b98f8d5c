package unnamed;

import android.content.DialogInterface;

/**
 * "Remove image?" dialog of ImageSequenceFragment: Yes removes the slide at position (an index
 * of the strip, placeholder included), saves the project and reports the remaining slides;
 * No only closes the dialog.
 */
public final class RemoveImageCallback implements DialogClickListener7 {
    public final ImageSequenceFragment fragment;
    public final int position;

    public RemoveImageCallback(ImageSequenceFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which, Object obj) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (which != DialogInterface.BUTTON_POSITIVE || position < 0 || position >= fragment.imageItems.size()) {
            return;
        }
        DesignJson removed = fragment.imageItems.remove(position);
        if (fragment.adapter != null) {
            fragment.adapter.notifyItemRemoved(position);
        }
        fragment.videoJson.setImageSequence(fragment.removePlaceholder(fragment.imageItems));
        fragment.saveVideoJson();
        fragment.updateEmptyState();
        if (fragment.sequenceListener != null && removed != null) {
            fragment.sequenceListener.onImagesDeleted(fragment.removePlaceholder(fragment.imageItems));
        }
    }
}
