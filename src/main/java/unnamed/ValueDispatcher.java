package unnamed;

/** Role type of TaskRunner kind 13: hands value to receiver. Built nowhere. */
public abstract class ValueDispatcher {
    public Receiver receiver;
    public Object value;

    /** Takes the posted value. */
    public interface Receiver {
        void deliver(Object value);
    }
}
