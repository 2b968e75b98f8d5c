package unnamed;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * Notified when a LifecycleListener becomes selected or is deselected.
 */
public interface SelectionListener {

    void onSelect(LifecycleListener item);

    void onDeselect(LifecycleListener item);

}
