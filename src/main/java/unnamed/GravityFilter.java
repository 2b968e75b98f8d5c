package unnamed;

/**
 * Transition GravityFilter of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 244-252).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class GravityFilter extends AbstractTransition {
    public GravityFilter(String name, int id) {
        super(name, id);
    }
}
