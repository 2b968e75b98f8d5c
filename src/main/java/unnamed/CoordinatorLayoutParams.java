/*
 * Per-child layout parameters for a CoordinatorLayout: besides margins they hold gravity, anchor,
 * keyline, inset-edge settings and an attached CoordinatorBehavior, plus scratch fields filled
 * during layout and nested scrolling. The XML constructor reads these from styled attributes and
 * attaches any parsed behavior. setBehavior later swaps the behavior, detaching the old one before
 * attaching the new. The plain and copying constructors set only what the superclass constructor
 * sets, so every field declared here starts at its default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {

    public CoordinatorBehavior behavior;
    public boolean behaviorResolved = false;
    public int gravity = Gravity.NO_GRAVITY;
    public int anchorGravity = Gravity.NO_GRAVITY;
    /**
     * -1 means no keyline is set, and it stays -1 when the attribute is absent.
     */
    public int keyline = -1;
    /**
     * View.NO_ID means the child is not anchored to another view.
     */
    public int anchorId = View.NO_ID;
    public int insetEdge = 0;
    public int dodgeInsetEdges = 0;
    public int offsetX;
    public int offsetY;
    public View anchorDirectChild;
    public View anchorView;
    public boolean isDependencyChanged;
    /**
     * Final, so the same Rect instance lasts as long as these params; it can be written into but
     * never replaced.
     */
    public final Rect anchorRect = new Rect();
    public boolean didBlockInteraction;
    public boolean nestedScrollAcceptedTouch;
    public boolean nestedScrollAcceptedNonTouch;
    public Object behaviorTag;

    public CoordinatorLayoutParams() {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs,
                CoordinatorLayoutStyleable.CoordinatorLayout_Layout);

        this.gravity = a.getInteger(
                CoordinatorLayoutStyleable.CoordinatorLayout_Layout_android_layout_gravity,
                Gravity.NO_GRAVITY);
        this.anchorId = a.getResourceId(
                CoordinatorLayoutStyleable.CoordinatorLayout_Layout_layout_anchor,
                View.NO_ID);
        this.anchorGravity = a.getInteger(
                CoordinatorLayoutStyleable.CoordinatorLayout_Layout_layout_anchorGravity,
                Gravity.NO_GRAVITY);
        this.keyline = a.getInteger(
                CoordinatorLayoutStyleable.CoordinatorLayout_Layout_layout_keyline, -1);
        this.insetEdge = a.getInt(
                CoordinatorLayoutStyleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
        this.dodgeInsetEdges = a.getInt(
                CoordinatorLayoutStyleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
        // The presence of the attribute, not the result of parsing, marks the behavior resolved,
        // so a layout_behavior that parses to null still counts as resolved.
        this.behaviorResolved = a.hasValue(
                CoordinatorLayoutStyleable.CoordinatorLayout_Layout_layout_behavior);
        if (behaviorResolved) {
            this.behavior = CoordinatorLayout.parseBehavior(context, attrs,
                    a.getString(
                            CoordinatorLayoutStyleable.CoordinatorLayout_Layout_layout_behavior));
        }
        // The TypedArray goes back to the pool only after every attribute has been read; it must
        // not be read after recycle.
        a.recycle();

        if (this.behavior != null) {
            // If we have a Behavior, dispatch that it has been attached
            this.behavior.onAttachedToLayoutParams(this);
        }
    }

    @SuppressWarnings("unused")
    public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
        super(p);
    }

    @SuppressWarnings("unused")
    public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
        super(p);
    }

    @SuppressWarnings("unused")
    public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
        super(p);
    }

    // Type 0 is touch, type 1 is non-touch.
    public final boolean isNestedScrollAccepted(int type) {
        // Any type other than 0 or 1 reports false.
        switch (type) {
            case 0:
                return nestedScrollAcceptedTouch;
            case 1:
                return nestedScrollAcceptedNonTouch;
        }
        return false;
    }

    public final void setBehavior(CoordinatorBehavior behavior) {
        // Setting the same instance again does nothing, so it is neither detached nor re-attached.
        if (this.behavior != behavior) {
            if (this.behavior != null) {
                // First detach any old Behavior
                this.behavior.onDetachedFromLayoutParams();
            }

            this.behavior = behavior;
            // The tag is dropped together with the old behavior, and the behavior counts as
            // resolved even when null is set.
            this.behaviorTag = null;
            this.behaviorResolved = true;

            if (behavior != null) {
                // Now dispatch that the Behavior has been attached to new LayoutParams
                behavior.onAttachedToLayoutParams(this);
            }
        }
    }
}
