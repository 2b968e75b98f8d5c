package unnamed;

/**
 * The "learn design" list of the help center (DesignFragment): taps go through MultiClickListener
 * kind 5 to blogClickListener with the entry's id and title text.
 */
public class BlogPresenter extends BlogListAdapter {
    @Override
    public int clickKind() {
        return 5;
    }
}
