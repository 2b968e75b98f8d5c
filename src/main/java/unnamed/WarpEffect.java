package unnamed;

/**
 * Transition WarpEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 230).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class WarpEffect extends AbstractTransition {
    public WarpEffect() {
        super(WarpEffect.class.getSimpleName(), 230);
    }
}
