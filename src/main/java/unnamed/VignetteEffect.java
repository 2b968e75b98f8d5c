package unnamed;

/**
 * Transition VignetteEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 62).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class VignetteEffect extends AbstractTransition {
    public VignetteEffect() {
        super(VignetteEffect.class.getSimpleName(), 62);
    }
}
