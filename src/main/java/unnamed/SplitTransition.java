package unnamed;

/**
 * Transition SplitTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 255-262).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class SplitTransition extends AbstractTransition {
    public SplitTransition(String name, int id) {
        super(name, id);
    }
}
