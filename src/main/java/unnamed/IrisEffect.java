package unnamed;

/**
 * Transition IrisEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 211).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class IrisEffect extends AbstractTransition {
    public IrisEffect() {
        super(IrisEffect.class.getSimpleName(), 211);
    }
}
