package unnamed;

/**
 * Transition BlurTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 119-127).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class BlurTransition extends AbstractTransition {
    public BlurTransition(String name, int id) {
        super(name, id);
    }
}
