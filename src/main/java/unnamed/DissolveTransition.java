package unnamed;

/**
 * Transition DissolveTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 4, 6, 9, 13, 73-76).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class DissolveTransition extends AbstractTransition {
    public DissolveTransition(String name, int id) {
        super(name, id);
    }
}
