package unnamed;

/**
 * Transition ZoomEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 116).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ZoomEffect extends AbstractTransition {
    public ZoomEffect() {
        super(ZoomEffect.class.getSimpleName(), 116);
    }
}
