package unnamed;

/**
 * Transition BlindsEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 213).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class BlindsEffect extends AbstractTransition {
    public BlindsEffect() {
        super(BlindsEffect.class.getSimpleName(), 213);
    }
}
