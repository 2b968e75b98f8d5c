package unnamed;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * Role type of MultiClickListener kind 21 (another version of the gallery picker: a selected
 * thumbnail's remove button). The picker in use does this in PhotoPickerActivity.removeSelectedImage;
 * nothing in the program builds this presenter.
 */
public abstract class PickerPresenter {
    public PhotoPickListener photoPickListener;

    public abstract void removePhoto(String path);

    /** The picker screen the presenter reports to. */
    public static class PhotoPickListener {
        public PhotoPickerActivity activity;
    }
}
