package unnamed;

/**
 * Transition ExposureEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 145).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ExposureEffect extends AbstractTransition {
    public ExposureEffect() {
        super(ExposureEffect.class.getSimpleName(), 145);
    }
}
