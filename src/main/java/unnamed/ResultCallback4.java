package unnamed;

/**
 * Single-method callback that is handed an ObservableEmitter, so it can be written as a lambda.
 */
public interface ResultCallback4 {
    void onResult(io.reactivex.ObservableEmitter emitter);
}
