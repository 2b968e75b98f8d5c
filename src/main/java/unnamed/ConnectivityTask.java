package unnamed;

import android.content.Context;

/**
 * A pending network check (DelayedAction kind 4): the listener gets its id, whether a check was asked
 * for, and whether the connection is fast (Wi-Fi or a fast mobile subtype). Built nowhere in the
 * first commit.
 */
public class ConnectivityTask {
    public Context context;
    public ConnectivityListener listener;
    public int id;
    public boolean checkNetwork;
}
