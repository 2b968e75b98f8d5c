package unnamed;

/**
 * Transition FlipEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 59).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class FlipEffect extends AbstractTransition {
    public FlipEffect() {
        super(FlipEffect.class.getSimpleName(), 59);
    }
}
