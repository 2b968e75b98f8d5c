package unnamed;

/**
 * Transition HueEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 92).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class HueEffect extends AbstractTransition {
    public HueEffect() {
        super(HueEffect.class.getSimpleName(), 92);
    }
}
