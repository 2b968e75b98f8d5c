/*
 * Abstract base that passes null to its parent and shares one static ConfigCache created with 24.
 */
package unnamed;

public abstract class PoolableBase extends CoroutineContext2 {
    public static final ConfigCache pool = new ConfigCache(24);

    protected PoolableBase() {
        super(null);
    }
}
