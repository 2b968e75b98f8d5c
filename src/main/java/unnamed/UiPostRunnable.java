package unnamed;

/** Role type of SwitchRunnable2 kind 11: asks owner to refresh with the stored arguments. Built nowhere. */
public abstract class UiPostRunnable {
    public Owner owner;
    public boolean forceRefresh;
    public Object callback;
    public Object listener;

    /** The object refreshed. */
    public interface Owner {
        void refresh(boolean force, Object callback, Object listener);
    }
}
