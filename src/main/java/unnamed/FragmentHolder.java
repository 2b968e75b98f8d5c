package unnamed;

/** Holder of a page whose loading flag DelayedAction kinds 11/12 clear. Built nowhere in the first commit. */
public class FragmentHolder {
    public Page fragment;

    public static class Page {
        public boolean loading;
    }
}
