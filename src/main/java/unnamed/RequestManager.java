package unnamed;

/** A request holder that hands itself to its listener (DelayedAction kind 18). Built nowhere in the first commit. */
public class RequestManager {
    public Listener listener;

    public interface Listener {
        void dispatch(RequestManager requestManager);
    }
}
