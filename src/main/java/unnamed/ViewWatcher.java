package unnamed;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A view watched for its first draw (TaskRunnable3 kind 11): once drawn, state is marked attached
 * and the pending actions are dropped. Nothing in the program builds kind 11.
 */
public abstract class ViewWatcher {
    public View view;
    public final State state = new State();

    /** Whether the first draw happened, and what waited for it. */
    public static class State {
        public boolean attached;
        public Set pending = new LinkedHashSet();
    }
}
