/*
 * A listener type that receives a whole list of loaded items in one call.
 */
package unnamed;

import java.util.List;

public interface ListResultCallback<T> extends BaseListener {
    void onItemsLoaded(List<T> list);
}
