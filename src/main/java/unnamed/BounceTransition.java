package unnamed;

/**
 * Transition BounceTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 99-103).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class BounceTransition extends AbstractTransition {
    public BounceTransition(String name, int id) {
        super(name, id);
    }
}
