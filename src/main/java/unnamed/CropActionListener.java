package unnamed;

/**
 * The shape-crop screen as seen by its control pages (CropTabsFragment, RotationControlFragment,
 * ZoomControlFragment2): they act on its picture and close the adjust panel through it.
 */
public interface CropActionListener {
    /** The preview whose picture the controls rotate and scale. */
    com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView getShapeStickerView();

    /** Closes the adjust panel. */
    void removeCropFragment();
}
