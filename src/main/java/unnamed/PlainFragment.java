/*
 * A FragmentManager subclass that adds no members of its own.
 */
package unnamed;

public final class PlainFragment extends androidx.fragment.app.FragmentManager {
}
