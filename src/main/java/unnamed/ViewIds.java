package unnamed;

/**
 * Assigned in a static block, so callers read these ids at run time instead of inlining them.
 */
public abstract class ViewIds {
    public static final int report_drawn;
    public static final int view_tree_on_back_pressed_dispatcher_owner;

    static {
        report_drawn = 2131363344;
        view_tree_on_back_pressed_dispatcher_owner = 2131363930;
    }
}
