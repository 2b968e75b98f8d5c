package unnamed;

/**
 * Transition ZoomBlurEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 20, 25, 224-225).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ZoomBlurEffect extends AbstractTransition {
    public ZoomBlurEffect(String name, int id) {
        super(name, id);
    }
}
