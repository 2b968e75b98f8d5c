package unnamed;

/**
 * What the merge screen's background panels (colour, gradient, pattern, image tabs) report to
 * VideoMergeActivity (written from the implementer).
 */
public interface BackgroundChangeListener {
    /** A solid colour was picked (-1 keeps the current one). */
    void onBackgroundColorChange(int color);

    /** The custom-colour button: opens the colour picker dialog. */
    void onCustomColorClick(int action);

    /** The custom-gradient button: opens the gradient editor dialog. */
    void onCustomGradientClick(int action);

    /** A gradient was picked. */
    void onGradientChanged(GradientInfo gradient);

    /** A pattern or image texture was picked (its file name and type). */
    void onImageChanged(String texture, int textureType);

    /** The image tab asks for a gallery (111) or camera (222) pick. */
    void onImagePickRequest(int requestCode);
}
