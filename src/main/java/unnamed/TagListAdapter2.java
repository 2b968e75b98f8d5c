package unnamed;

/**
 * A tag list whose row taps report (position, tag name) (ClickDispatcher kind 21; built nowhere in
 * the tree).
 */
public abstract class TagListAdapter2 {
    public TagClickListener listener;

    public interface TagClickListener {
        void onTagItemClick(int position, String tagName);
    }
}
