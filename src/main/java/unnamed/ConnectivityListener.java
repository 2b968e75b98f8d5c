package unnamed;

/**
 * Has one method, so it can be implemented with a lambda.
 */
public interface ConnectivityListener {

    /**
     * Called when connectivity status changes.
     */
    void onConnectivityChanged(int type, boolean online, boolean metered);
}
