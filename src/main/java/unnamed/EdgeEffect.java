package unnamed;

/**
 * Transition EdgeEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 228).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class EdgeEffect extends AbstractTransition {
    public EdgeEffect() {
        super(EdgeEffect.class.getSimpleName(), 228);
    }
}
