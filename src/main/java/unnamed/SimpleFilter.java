package unnamed;

/**
 * Transition SimpleFilter of the new editor (VideoEditorNewTransitionActivity.createTransition, id 144).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class SimpleFilter extends AbstractTransition {
    public SimpleFilter() {
        super(SimpleFilter.class.getSimpleName(), 144);
    }
}
