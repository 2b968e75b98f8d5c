package unnamed;

/**
 * Transition OverlayEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 161).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class OverlayEffect extends AbstractTransition {
    public OverlayEffect() {
        super(OverlayEffect.class.getSimpleName(), 161);
    }
}
