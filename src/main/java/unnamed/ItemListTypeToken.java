/*
 * Gson type token that keeps List<IndustryPreference> available for deserializing JSON lists.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class ItemListTypeToken extends TypeToken<List<IndustryPreference>> {
    public ItemListTypeToken() {
    }
}
