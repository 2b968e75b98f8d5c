package unnamed;

/**
 * Transition ScaleEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 233).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ScaleEffect extends AbstractTransition {
    public ScaleEffect() {
        super(ScaleEffect.class.getSimpleName(), 233);
    }
}
