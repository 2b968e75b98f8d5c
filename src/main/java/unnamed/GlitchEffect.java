package unnamed;

/**
 * Transition GlitchEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 107).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class GlitchEffect extends AbstractTransition {
    public GlitchEffect() {
        super(GlitchEffect.class.getSimpleName(), 107);
    }
}
