/*
 * Three flags combined by isActive, which is true only when enabled is set and at least one of
 * cancelled or pinned is set.
 */
package unnamed;

public final class StateFlags {
    public boolean enabled;
    public boolean pinned;
    public boolean cancelled;

    public final boolean isActive() {
        return (this.cancelled || this.pinned) && this.enabled;
    }
}
