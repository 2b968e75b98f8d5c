package unnamed;

/**
 * The tag search role of MixedHandler.onButtonClick: the positive button confirms the tag. No screen
 * builds it in this program.
 */
public abstract class TagSearchFragment {
    public abstract void onTagConfirmed(String tag, boolean confirmed);
}
