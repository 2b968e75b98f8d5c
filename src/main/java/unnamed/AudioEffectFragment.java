package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Role type of TaggedHolder2's default kind (another version's audio-effect list): the list's
 * selector, the project settings it writes (ProjectConfig pitch/effect), the editor listener told of
 * a change, and the repeat-click gate. Nothing in the program builds this page.
 */
public abstract class AudioEffectFragment extends Fragment {
    public Selector selector;
    public ProjectConfig config;
    public BackgroundListener listener;
    public boolean canClick = true;

    /** Marks one row of the effect list as selected. */
    public interface Selector {
        void select(int index);
    }
}
