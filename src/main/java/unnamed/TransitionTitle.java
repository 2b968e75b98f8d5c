package unnamed;

/** Title of a transition store group ("Wipe", "Swipe", ...). */
public class TransitionTitle {
    private final String title;

    public TransitionTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
