/*
 * Gives Gson the full List<Category> type, so a JSON array deserializes into typed Category
 * objects.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class CategoryListType extends TypeToken<List<Category>> {
    public CategoryListType() {}
}
