/*
 * Keeps view models in an insertion-ordered map. clear calls each one's clear hook in insertion
 * order, then empties the map.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelAccess;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class ViewModelStore {

    public final LinkedHashMap map = new LinkedHashMap<>();

    public final void clear() {
        LinkedHashMap linkedHashMap = this.map;
        for (ViewModel viewModel : (Collection<ViewModel>) linkedHashMap.values()) {
            ViewModelAccess.clear(viewModel);
        }
        linkedHashMap.clear();
    }
}
