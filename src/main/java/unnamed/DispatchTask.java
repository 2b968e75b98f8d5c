package unnamed;

/** Role type of SwitchRunnable2 kind 5: hands item to dispatcher. Built nowhere. */
public abstract class DispatchTask {
    public Dispatcher dispatcher;
    public Object item;

    /** Receives the posted item. */
    public interface Dispatcher {
        void dispatch(Object item);
    }
}
