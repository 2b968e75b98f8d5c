/*
 * Builds an object from a Context and reports a raw dependency list.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface Initializer {
    Object create(Context context);
    List dependencies();
}
