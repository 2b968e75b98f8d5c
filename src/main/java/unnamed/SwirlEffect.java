package unnamed;

/**
 * Transition SwirlEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 117).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class SwirlEffect extends AbstractTransition {
    public SwirlEffect() {
        super(SwirlEffect.class.getSimpleName(), 117);
    }
}
