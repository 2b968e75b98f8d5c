package unnamed;

/**
 * Transition PixelateEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 118).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class PixelateEffect extends AbstractTransition {
    public PixelateEffect() {
        super(PixelateEffect.class.getSimpleName(), 118);
    }
}
