/*
 * Snapshot built from a SourceData. It records the creation time in milliseconds, starts enabled
 * with an empty item list, and builds a LayoutData from the source's item count and the system
 * display density.
 */
package unnamed;

import android.content.res.Resources;

import java.util.ArrayList;

public final class ViewState2 {

    public final SourceData source;
    public final long timestamp;
    public final boolean enabled;
    public final LayoutData layout;
    public final ArrayList items;

    public ViewState2(SourceData source) {
        this.timestamp = System.currentTimeMillis();
        int itemCount = source.itemCount;

        float density = Resources.getSystem().getDisplayMetrics().density;
        this.source = source;
        this.enabled = true;
        this.layout = new LayoutData(itemCount, density);
        this.items = new ArrayList();
    }

}
