package unnamed;

/**
 * Transition PixelEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 61).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class PixelEffect extends AbstractTransition {
    public PixelEffect() {
        super(PixelEffect.class.getSimpleName(), 61);
    }
}
