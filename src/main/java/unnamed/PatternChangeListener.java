package unnamed;

/** The host of the merge screen's pattern panel (PatternFragment.listener; helper-18). */
public interface PatternChangeListener {
    /** Shows or hides the screen's controls while the panel's opacity bar is open. */
    void setControlsVisible(boolean visible);
}
