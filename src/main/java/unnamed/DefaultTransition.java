package unnamed;

/**
 * Transition DefaultTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, id 50).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class DefaultTransition extends AbstractTransition {
    public DefaultTransition() {
        super(DefaultTransition.class.getSimpleName(), 50);
    }
}
