package unnamed;

/**
 * Transition ZoomTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 204-209).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ZoomTransition extends AbstractTransition {
    public ZoomTransition(String name, int id) {
        super(name, id);
    }
}
