package unnamed;

/**
 * Transition BrightnessEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 115).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class BrightnessEffect extends AbstractTransition {
    public BrightnessEffect() {
        super(BrightnessEffect.class.getSimpleName(), 115);
    }
}
