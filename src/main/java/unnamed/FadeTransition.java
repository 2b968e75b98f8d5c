package unnamed;

/**
 * Transition FadeTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 146, 196-199).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class FadeTransition extends AbstractTransition {
    public FadeTransition(String name, int id) {
        super(name, id);
    }
}
