package unnamed;

import android.content.Context;

/**
 * Role type of TaskHolder kind 13: the owner (a context holder) of the three helpers that kind
 * creates. Nothing in the program builds kind 13.
 */
public abstract class ContextHolder {
    public Context context;
}
