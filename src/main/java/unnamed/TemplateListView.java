package unnamed;

import android.widget.TextView;

/**
 * A view turned in 45-degree steps from a rotation picker (ClickDispatcher2.onRotationSelected):
 * angle = chosen angle, lastRotation = 360 - angle, angleText shows it.
 */
public abstract class TemplateListView {
    public int angle;
    public int lastRotation = 360;
    public TextView angleText;

    /** Turns the shown content by degrees. */
    public abstract void rotate(int degrees);

    public static void rotateBy(TemplateListView view, int degrees) {
        view.rotate(degrees);
    }

    // ---- ObjectHandler.onRotationSelected: the delete-item confirm of this list ----

    public java.util.ArrayList items = new java.util.ArrayList();
    public TemplateItem selectedItem;
    public android.view.ViewGroup itemContainer;
    /** The list never shrinks below this many items. */
    public int minItemCount;

    public abstract void updateControls();

    public abstract void refreshViews();
}
