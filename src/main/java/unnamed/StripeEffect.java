package unnamed;

/**
 * Transition StripeEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 212).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class StripeEffect extends AbstractTransition {
    public StripeEffect() {
        super(StripeEffect.class.getSimpleName(), 212);
    }
}
