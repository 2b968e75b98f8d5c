package unnamed;

/**
 * Transition GrainEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 114).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class GrainEffect extends AbstractTransition {
    public GrainEffect() {
        super(GrainEffect.class.getSimpleName(), 114);
    }
}
