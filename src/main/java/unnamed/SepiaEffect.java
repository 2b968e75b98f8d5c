package unnamed;

/**
 * Transition SepiaEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 106).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class SepiaEffect extends AbstractTransition {
    public SepiaEffect() {
        super(SepiaEffect.class.getSimpleName(), 106);
    }
}
