package unnamed;

/**
 * Transition ParallaxEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 232).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ParallaxEffect extends AbstractTransition {
    public ParallaxEffect() {
        super(ParallaxEffect.class.getSimpleName(), 232);
    }
}
