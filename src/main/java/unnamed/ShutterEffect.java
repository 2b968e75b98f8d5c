package unnamed;

/**
 * Transition ShutterEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 147).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ShutterEffect extends AbstractTransition {
    public ShutterEffect() {
        super(ShutterEffect.class.getSimpleName(), 147);
    }
}
