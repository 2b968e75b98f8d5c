package unnamed;

/**
 * Transition SlideTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 87-91).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class SlideTransition extends AbstractTransition {
    public SlideTransition(String name, int id) {
        super(name, id);
    }
}
