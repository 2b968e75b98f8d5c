package unnamed;

/**
 * Work to run once a ResultTask completes (bolts' Continuation role); its return value completes
 * the follow-up task.
 */
public interface Continuation4 {
    Object then(ResultTask task) throws Exception;
}
