package unnamed;

/**
 * Transition InvertEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 98).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class InvertEffect extends AbstractTransition {
    public InvertEffect() {
        super(InvertEffect.class.getSimpleName(), 98);
    }
}
