package unnamed;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * The picker screen's answer to a chosen album: its name becomes the title, the album list
 * closes and the photo grid loads that album.
 */
public final class AlbumItemListener {
    public final PhotoPickerActivity activity;

    public AlbumItemListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    public void onAlbumSelected(ImageBucket album) {
        if (!ActivityUtils.isContextAlive(this.activity)) {
            return;
        }
        this.activity.albumNameText.setText(album.bucketName);
        this.activity.toggleAlbumList(false);
        this.activity.photoSelectionController.loadAlbum(album);
    }
}
