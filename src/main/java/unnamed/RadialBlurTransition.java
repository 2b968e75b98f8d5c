package unnamed;

/**
 * Transition RadialBlurTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 153-160).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class RadialBlurTransition extends AbstractTransition {
    public RadialBlurTransition(String name, int id) {
        super(name, id);
    }
}
