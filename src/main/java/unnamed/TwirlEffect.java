package unnamed;

/**
 * Transition TwirlEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 60).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class TwirlEffect extends AbstractTransition {
    public TwirlEffect() {
        super(TwirlEffect.class.getSimpleName(), 60);
    }
}
