package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A quote list page that returns the picked quote to its activity (MultiClickListener kind 28;
 * built nowhere in the tree): fragment is the page whose activity gets the result.
 */
public abstract class QuoteShareFragment {
    public Fragment fragment;
}
