package unnamed;

/**
 * Transition PageTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 162-189).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class PageTransition extends AbstractTransition {
    public PageTransition(String name, int id) {
        super(name, id);
    }
}
