package unnamed;

/**
 * A template/sample list whose row taps go to listener with the SampleJson (ClickDispatcher kinds
 * 4 and 8; built nowhere in the tree).
 */
public abstract class MediaAdapter2 {
    public ItemClickListener4 listener;
}
