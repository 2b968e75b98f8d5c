package unnamed;

/**
 * A member of a lifecycle (the role of Glide's LifecycleListener): SelectionListener.onDeselect adds
 * it and brings it up to the current state, onSelect removes it; LifecycleBridge forwards start,
 * stop and destroy to every member.
 */
public interface SelectionItem {
    void onStart();

    void onStop();

    void onDestroy();
}
