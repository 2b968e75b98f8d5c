package unnamed;

/**
 * The "learn the tools" list of blog/help entries (MultiClickListener kind 6; built nowhere in the
 * tree): taps go to blogClickListener.
 */
public abstract class LearnToolsAdapter {
    public BlogClickListener blogClickListener;

    public static TextItem getTextItem(String title) {
        return BlogPresenter.getTextItem(title);
    }
}
