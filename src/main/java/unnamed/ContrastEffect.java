package unnamed;

/**
 * Transition ContrastEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 227).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ContrastEffect extends AbstractTransition {
    public ContrastEffect() {
        super(ContrastEffect.class.getSimpleName(), 227);
    }
}
