package unnamed;

/**
 * Transition PlaceholderTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, id 214).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class PlaceholderTransition extends AbstractTransition {
    public PlaceholderTransition() {
        super(PlaceholderTransition.class.getSimpleName(), 214);
    }
}
