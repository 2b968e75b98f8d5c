package unnamed;

/**
 * Transition PushTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 51-58).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class PushTransition extends AbstractTransition {
    public PushTransition(String name, int id) {
        super(name, id);
    }
}
