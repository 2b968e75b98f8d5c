/*
 * Holds parser state on top of BaseParser: a Properties table, a regex Pattern, two ThreadLocal
 * slots and a StringBuilder.
 */
package unnamed;

import java.util.Properties;
import java.util.regex.Pattern;

public final class PropertyParser extends BaseParser {
    /**
     * A shared zero-length array.
     */
    public static final String[] EMPTY_STRINGS = new String[0];
    public Properties properties;
    public Pattern pattern;
    public ThreadLocal localBuffer;
    public ThreadLocal localCache;
    public StringBuilder builder;
}
