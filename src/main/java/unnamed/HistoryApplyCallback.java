package unnamed;

/**
 * Main-thread step of the design editor's undo (kind 13): the snapshot taken off the undo stack is
 * applied backwards to the canvas (its change is undone), then the buttons are refreshed.
 */
public final class HistoryApplyCallback implements ResultCallback7 {
    public final int kind;
    public final EditorFragment2 editor;
    public final DesignJson design;

    public HistoryApplyCallback(int kind, EditorFragment2 editor, DesignJson design) {
        this.kind = kind;
        this.editor = editor;
        this.design = design;
    }

    @Override
    public void onResult(Object result) {
        if (editor.isAdded() && editor.stickerView != null) {
            editor.applyProject(design);
            editor.updateUndoRedoButtons();
        }
    }
}
