package unnamed;

/**
 * A tap on an album of the picker's album list: the album controller's list keeps it as the
 * current album and the picker screen (AlbumItemListener) shows it.
 */
public final class AlbumSelectListener {
    public final AlbumController controller;
    public final AlbumItemListener listener;
    public ImageBucket currentAlbum;

    public AlbumSelectListener(AlbumController controller, AlbumItemListener listener) {
        this.controller = controller;
        this.listener = listener;
    }

    public void onAlbumSelected(ImageBucket album) {
        this.currentAlbum = album;
        this.listener.onAlbumSelected(album);
    }
}
