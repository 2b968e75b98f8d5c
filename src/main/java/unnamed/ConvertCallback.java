package unnamed;

/**
 * Role type of TaskRunnable3 kind 21: an audio conversion's end shown in the audio picker's preview
 * sheet (message toast, sheet dismissed). Built nowhere.
 */
public abstract class ConvertCallback {
    public MusicPreviewDialog dialog;
}
