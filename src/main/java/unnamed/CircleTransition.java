package unnamed;

/**
 * Transition CircleTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, id 149).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class CircleTransition extends AbstractTransition {
    public CircleTransition(String name, int id) {
        super(name, id);
    }
}
