package unnamed;

/** Posted 500 ms after the design editor's save tap (kind 15): the save button takes taps again. */
public final class EditorTask implements Runnable {
    public final EditorFragment2 editor;
    public final int kind;

    public EditorTask(EditorFragment2 editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (editor.messageTextView != null) {
            editor.messageTextView.setClickable(true);
        }
    }
}
