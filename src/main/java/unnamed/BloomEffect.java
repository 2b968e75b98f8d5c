package unnamed;

/**
 * Transition BloomEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 97).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class BloomEffect extends AbstractTransition {
    public BloomEffect() {
        super(BloomEffect.class.getSimpleName(), 97);
    }
}
