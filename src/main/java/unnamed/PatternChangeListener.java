package unnamed;

/** The host of the merge screen's pattern panel (PatternFragment.listener). */
public interface PatternChangeListener {
    /** Shows or hides the screen's controls while the panel's opacity bar is open. */
    void setControlsVisible(boolean visible);

    /** A pattern was tapped or its tile size changed (asset path, texture type 1-5). */
    void onImageChanged(String texture, int textureType);
}
