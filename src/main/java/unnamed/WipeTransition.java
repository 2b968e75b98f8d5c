package unnamed;

/**
 * Transition WipeTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 190-195).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class WipeTransition extends AbstractTransition {
    public WipeTransition(String name, int id) {
        super(name, id);
    }
}
