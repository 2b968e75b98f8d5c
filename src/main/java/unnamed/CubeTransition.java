package unnamed;

/**
 * Transition CubeTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 200-203).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class CubeTransition extends AbstractTransition {
    public CubeTransition(String name, int id) {
        super(name, id);
    }
}
