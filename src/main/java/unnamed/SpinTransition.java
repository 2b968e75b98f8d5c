package unnamed;

/**
 * Transition SpinTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 234-237).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class SpinTransition extends AbstractTransition {
    public SpinTransition(String name, int id) {
        super(name, id);
    }
}
