package unnamed;

/**
 * The merge screen's answer to its custom colour dialog (ColorPickerFragment.listener): the colour
 * picked with OK becomes the background. kind 0 is the only use (the background colour).
 */
public final class ColorPickListener implements ErrorCallback2 {
    public final BackgroundChangeListener listener;
    public final int kind;

    public ColorPickListener(BackgroundChangeListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onPositionChanged(int color) {
        if (kind == 0 && listener != null) {
            listener.onBackgroundColorChange(color);
        }
    }
}
