package unnamed;

import java.util.LinkedHashMap;

public abstract class OrderedRegistry
{

    /**
     * Iteration follows insertion order; the raw type leaves keys and values unchecked.
     */
    public final LinkedHashMap entries = new LinkedHashMap();
}
