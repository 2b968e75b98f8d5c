package unnamed;

import java.util.ArrayList;

/**
 * Result of MixedHandler's font search: the parsed list, or a failure.
 */
public interface SaveCallback {
    void onSuccess(ArrayList results);

    void onFailure();
}
