package unnamed;

/**
 * Transition RotateTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 271-275).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class RotateTransition extends AbstractTransition {
    public RotateTransition(String name, int id) {
        super(name, id);
    }
}
