/*
 * Concrete final session type that passes a custom tabs service binder and its component name
 * unchanged to the superclass constructor.
 */
package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class CustomTabsSessionImpl extends CustomTabsSessionBinder {
    public CustomTabsSessionImpl(ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
