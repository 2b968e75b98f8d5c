package unnamed;

/**
 * The transition chosen for one slide of the new editor (clipList): the slide index, the catalog
 * transition id (-1 for none), its name and whether it is set.
 */
public class ClipTransition {
    private final Integer index;
    private final int transitionIndex;
    private final String transitionName;
    private final boolean selected;

    public ClipTransition(Integer index, int transitionIndex, String transitionName, boolean selected) {
        this.index = index;
        this.transitionIndex = transitionIndex;
        this.transitionName = transitionName;
        this.selected = selected;
    }

    public Integer getIndex() {
        return index;
    }

    /** The catalog transition id (createTransition's argument); -1 means no transition. */
    public int getTransitionIndex() {
        return transitionIndex;
    }

    public String getTransitionName() {
        return transitionName;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        return "ClipTransition{" + index + ", " + transitionIndex + ", " + transitionName + ", " + selected + '}';
    }
}
