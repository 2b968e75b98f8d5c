/*
 * Combines two interfaces and exposes DefaultConfig.unit as a shared constant.
 */
package unnamed;

public interface ListenerSet2 extends BuilderDefaults, ListenerContract {
    DefaultConfig defaults = DefaultConfig.unit;
}
