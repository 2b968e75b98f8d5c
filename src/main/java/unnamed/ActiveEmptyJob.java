/*
 * An incomplete state that doubles as its own list head: it always reports active, never removed,
 * and returns itself from getList.
 */
package unnamed;

public final class ActiveEmptyJob extends LinkedListHead implements IncompleteState {
    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final boolean isRemoved() {
        return false;
    }

    @Override
    public final ActiveEmptyJob getList() {
        return this;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
