package unnamed;

/** The header row of a transition store group (a one-row section of the store's Adapter). */
public class TransitionTitleItem {
    public final TransitionTitle title;

    public TransitionTitleItem(TransitionTitle title) {
        this.title = title;
    }
}
