/*
 * Holds one shared DefaultsHolder, built at interface initialization from DefaultsBuilder's
 * default map, and declares getMap for implementers.
 */
package unnamed;

import java.util.Map;

public interface DefaultsProvider {

    static final DefaultsHolder instance = DefaultsProvider.createInstance();

    static DefaultsHolder createInstance() {
        Map map = new DefaultsBuilder().map = DefaultsBuilder.DEFAULT_MAP;
        return new DefaultsHolder(map);
    }

    Map getMap();
}
