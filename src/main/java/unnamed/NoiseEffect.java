package unnamed;

/**
 * Transition NoiseEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 94).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class NoiseEffect extends AbstractTransition {
    public NoiseEffect() {
        super(NoiseEffect.class.getSimpleName(), 94);
    }
}
