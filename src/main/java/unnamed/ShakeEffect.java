package unnamed;

/**
 * Transition ShakeEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 32, 38, 67-72, 215-223).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ShakeEffect extends AbstractTransition {
    public ShakeEffect(String name, int id) {
        super(name, id);
    }
}
