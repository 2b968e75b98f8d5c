package unnamed;

/** BackgroundListFragment's guest session answer: the pattern list asked again (no token: the error view); see GuestSessionListener. */
public final class DefaultListSuccessListener extends GuestSessionListener {
    public DefaultListSuccessListener(BackgroundListFragment fragment) {
        super(fragment, fragment::fetchBackgroundList, () -> BackgroundListFragment.updateErrorVisibility(fragment));
    }
}
