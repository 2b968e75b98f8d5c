package unnamed;

/**
 * Transition ZigzagTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, id 229).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ZigzagTransition extends AbstractTransition {
    public ZigzagTransition() {
        super(ZigzagTransition.class.getSimpleName(), 229);
    }
}
