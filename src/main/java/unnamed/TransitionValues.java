/*
 * Pairs a view with a map of values recorded for it. Two instances are equal when they hold the
 * very same view object and equal maps. pendingList plays no part in equality, hashing or the text
 * form.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public View view;
    public final HashMap values = new HashMap();
    public final ArrayList pendingList = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    public final boolean equals(Object obj) {
        if (obj instanceof TransitionValues) {
            TransitionValues transitionValues = (TransitionValues) obj;
            // The view is compared by identity, not with equals.
            if (this.view == transitionValues.view && this.values.equals(transitionValues.values)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Needs a non-null view, since its hashCode is called directly.
        return this.values.hashCode() + (this.view.hashCode() * 31);
    }

    public final String toString() {
        String concat2 = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n" + "    view = " + this.view + "\n" + "    values:";
        // Lists every key with its value after the header, in the HashMap's unspecified iteration
        // order.
        for (String str : (Set<String>) this.values.keySet()) {
            concat2 = concat2 + "    " + str + ": " + this.values.get(str) + "\n";
        }
        return concat2;
    }
}
