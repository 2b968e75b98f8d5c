package unnamed;

/**
 * A catalog list whose row taps report (position, catalog id, name) (ClickDispatcher kind 16; built
 * nowhere in the tree).
 */
public abstract class CatalogAdapter {
    public ItemClickListener6 listener;
}
