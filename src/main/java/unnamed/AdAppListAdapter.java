package unnamed;

import java.util.ArrayList;

/**
 * The in-house ad apps list as ActionClickListener2 kind 1 sees it: the apps shown and the listener
 * told which app was tapped. No screen builds it in this program.
 */
public abstract class AdAppListAdapter {
    public ArrayList apps = new ArrayList();
    public PickCallback listener;
}
