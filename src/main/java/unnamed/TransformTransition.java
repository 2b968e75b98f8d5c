package unnamed;

/**
 * Transition TransformTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 109-113).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class TransformTransition extends AbstractTransition {
    public TransformTransition(String name, int id) {
        super(name, id);
    }
}
