package unnamed;

/**
 * Transition ColorSplitEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 143).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ColorSplitEffect extends AbstractTransition {
    public ColorSplitEffect() {
        super(ColorSplitEffect.class.getSimpleName(), 143);
    }
}
