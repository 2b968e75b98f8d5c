package unnamed;

/**
 * Transition RippleEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 95).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class RippleEffect extends AbstractTransition {
    public RippleEffect() {
        super(RippleEffect.class.getSimpleName(), 95);
    }
}
