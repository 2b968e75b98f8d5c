/*
 * Holds one list, entries, that is read three ways: as ProductPrice objects filled from JSON, as
 * TypeMapping pairs by findAssignableTypes, and as ConverterEntry items by findConverter. Each
 * lookup casts every element it visits, so a registry must hold only the element type that the
 * methods called on it expect. Both lookups are synchronized on the registry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TypeAdapterRegistry {
    public final ArrayList entries;

    public TypeAdapterRegistry(int i) {
        // Both branches build the same empty list, so the argument has no effect.
        switch (i) {
            case 2:
                this.entries = new ArrayList();
                return;
            default:
                this.entries = new ArrayList();
                return;
        }
    }

    public TypeAdapterRegistry(JSONArray jSONArray) {
        ArrayList arrayList = new ArrayList();
        // A null array gives an empty registry, and elements that are not JSON objects are skipped
        // rather than failing.
        if (jSONArray != null) {
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject jSONObjectOptJSONObject = jSONArray.optJSONObject(i);
                if (jSONObjectOptJSONObject != null) {
                    arrayList.add(new ProductPrice(jSONObjectOptJSONObject));
                }
            }
        }
        this.entries = arrayList;
    }

    public final synchronized ArrayList findAssignableTypes(Class cls, Class cls2) {
        ArrayList arrayList;
        arrayList = new ArrayList();
        // A direct match wins outright: if cls already is a cls2, the result is just [cls2] and no
        // mapping is consulted.
        if (cls2.isAssignableFrom(cls)) {
            arrayList.add(cls2);
            return arrayList;
        }
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            TypeMapping typeMapping = (TypeMapping) it.next();
            // Keeps the target of each mapping whose source accepts cls and whose target is a
            // cls2, in list order and without duplicates. For cls=String, cls2=Number and mappings
            // CharSequence→Integer, Object→Long, String→Integer, the result is [Integer, Long].
            if (typeMapping.fromClass.isAssignableFrom(cls) && cls2.isAssignableFrom(typeMapping.toClass) && !arrayList.contains(typeMapping.toClass)) {
                arrayList.add(typeMapping.toClass);
            }
        }
        return arrayList;
    }

    public final synchronized DataConverter findConverter(Class cls) {
        Iterator it = this.entries.iterator();
        while (it.hasNext()) {
            ConverterEntry converterEntry = (ConverterEntry) it.next();
            // The first entry whose type accepts cls wins, so order matters when several match;
            // null is returned when none do.
            if (converterEntry.type.isAssignableFrom(cls)) {
                return converterEntry.converter;
            }
        }
        return null;
    }
}
