package unnamed;

/**
 * The "learn the tools" list of the help center (LoadMoreController): taps go through
 * MultiClickListener kind 6 to blogClickListener.
 */
public class LearnToolsAdapter extends BlogListAdapter {
    @Override
    public int clickKind() {
        return 6;
    }
}
