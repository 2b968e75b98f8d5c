package unnamed;

/**
 * Transition BasicEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 108).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class BasicEffect extends AbstractTransition {
    public BasicEffect() {
        super(BasicEffect.class.getSimpleName(), 108);
    }
}
