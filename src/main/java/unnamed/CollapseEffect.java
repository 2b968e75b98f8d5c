package unnamed;

/**
 * Transition CollapseEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 210).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class CollapseEffect extends AbstractTransition {
    public CollapseEffect() {
        super(CollapseEffect.class.getSimpleName(), 210);
    }
}
