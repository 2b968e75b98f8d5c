package unnamed;

/**
 * Transition ColorEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 26, 63-66, 77-86, 239-243).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ColorEffect extends AbstractTransition {
    public ColorEffect(String name, int id) {
        super(name, id);
    }
}
