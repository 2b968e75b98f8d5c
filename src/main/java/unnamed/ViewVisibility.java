/*
 * Enum of view states that also covers detachment from the parent; from reads a state off a View
 * and applyState writes one back onto a View.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

/**
 * Visibility state of a View, including removal from its parent container.
 */
public enum ViewVisibility {
    REMOVED,
    VISIBLE,
    GONE,
    INVISIBLE;

    /**
     * Maps the three View visibility constants; any other int throws IllegalArgumentException, so
     * REMOVED is never produced here.
     */
    public static ViewVisibility from(int visibility) {
        if (visibility == View.VISIBLE) {
            return VISIBLE;
        } else if (visibility == View.INVISIBLE) {
            return INVISIBLE;
        } else if (visibility == View.GONE) {
            return GONE;
        }
        throw new IllegalArgumentException("Unknown visibility " + visibility);
    }

    public static ViewVisibility from(View v) {
        // A VISIBLE but fully transparent view counts as INVISIBLE.
        if (v.getAlpha() == 0f && v.getVisibility() == View.VISIBLE) {
            return INVISIBLE;
        }
        return ViewVisibility.from(v.getVisibility());
    }

    /**
     * VISIBLE, INVISIBLE and GONE set that visibility; REMOVED leaves visibility untouched and
     * detaches the view from its parent, doing nothing if it has none.
     */
    public void applyState(View view) {
        switch (this) {
            case VISIBLE:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.VISIBLE);
                break;
            case INVISIBLE:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.INVISIBLE);
                break;
            case GONE:
                if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.GONE);
                break;
            case REMOVED:
                // Assumes the parent is a ViewGroup; any other parent type throws
                // ClassCastException.
                ViewGroup container = (ViewGroup) view.getParent();
                if (container != null) {
                    if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
                        view.toString();
                        container.toString();
                    }
                    container.removeView(view);
                }
                break;
        }
    }
}
