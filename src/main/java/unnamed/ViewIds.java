/*
 * Gathers view id ints from three places: the app's R.id, two literal values and RecyclerView's
 * R.id.
 */
package unnamed;

public abstract class ViewIds {
    // The custom font page's views (CustomFontFragment).
    public static final int rootView = com.digitalmarketing.slideshowmaker.R.id.rootView;
    public static final int btnLayAddCustomFont = com.digitalmarketing.slideshowmaker.R.id.btnLayAddCustomFont;
    public static final int btnAddCustomFont = com.digitalmarketing.slideshowmaker.R.id.btnAddCustomFont;
    public static final int proLabel = com.digitalmarketing.slideshowmaker.R.id.proLabel;
    /**
     * These two are assigned in the static block rather than by initializer, so they are not
     * compile-time constants and callers read them from this class at run time.
     */
    public static final int report_drawn;
    public static final int view_tree_on_back_pressed_dispatcher_owner;

    static {
        report_drawn = 2131363344;
        view_tree_on_back_pressed_dispatcher_owner = 2131363930;
    }

    // ---- ItemTouchHelper's saved-elevation tag (WebViewCompatHandler.drawItemWithElevation) ----
    public static final int item_touch_helper_previous_elevation = androidx.recyclerview.R.id.item_touch_helper_previous_elevation;
}
