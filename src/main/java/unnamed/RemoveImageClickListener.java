package unnamed;

import android.view.View;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * Delete button of a thumbnail in the picker's selection strip: takes that choice back.
 */
public final class RemoveImageClickListener implements View.OnClickListener {
    public final PhotoPickerActivity activity;

    public RemoveImageClickListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotoPickerActivity.removeSelectedImage(this.activity, view);
    }
}
