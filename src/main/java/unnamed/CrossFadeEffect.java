package unnamed;

/**
 * Transition CrossFadeEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 263-266).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class CrossFadeEffect extends AbstractTransition {
    public CrossFadeEffect(String name, int id) {
        super(name, id);
    }
}
