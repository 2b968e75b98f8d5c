/*
 * Listener callback that is handed the changed items as a raw list.
 */
package unnamed;

import java.util.List;

public interface ItemsListener extends BaseListener {
    void onItemsChanged(List items);
}
