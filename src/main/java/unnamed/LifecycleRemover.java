/*
 * Lifecycle listener that, when its lifecycle is destroyed, removes that lifecycle's entry from
 * the HashMap held in the holder's first field; start and stop are ignored.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;
import java.util.HashMap;

public final class LifecycleRemover implements LifecycleListener {
    public final MixedHandler holder;
    public final Lifecycle key;

    public LifecycleRemover(MixedHandler holder, Lifecycle key) {
        this.holder = holder;
        this.key = key;
    }

    @Override
    public final void onDestroy() {
        ((HashMap) this.holder.first).remove(this.key);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
