package unnamed;

/**
 * Replaces corrupt stored data with fresh data (AppUtilHolder type 5 holds the producing function).
 */
public interface DataRecoveryHandler {
    Object recover(DataCorruptionException error);
}
