package unnamed;

/**
 * Role type of MultiTypeHandler kind 24 (another version of the filter screen's export-confirm
 * dialog): taskHolder.owner is the FilterVideoActivity, taskHolder.target the source video path.
 * Nothing in the program builds it; the screen in use confirms through its own dialog.
 */
public abstract class FilterDialogCallback {
    public AudioBank taskHolder;
}
