package unnamed;

/**
 * Transition ColorBalanceEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 253-254).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ColorBalanceEffect extends AbstractTransition {
    public ColorBalanceEffect(String name, int id) {
        super(name, id);
    }
}
