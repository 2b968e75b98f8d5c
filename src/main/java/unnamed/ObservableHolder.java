package unnamed;

import io.reactivex.ObservableSource;

/**
 * Role of RxJava's subscribe-on operator for its subscribe task (TaskRunnable3's default kind): the
 * upstream source the forwarding observer subscribes to. Built nowhere.
 */
public abstract class ObservableHolder {
    public ObservableSource subscriber;
}
