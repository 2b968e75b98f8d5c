package unnamed;

/**
 * Transition ShaderEffect2 of the new editor (VideoEditorNewTransitionActivity.createTransition, id 231).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ShaderEffect2 extends AbstractTransition {
    public ShaderEffect2() {
        super(ShaderEffect2.class.getSimpleName(), 231);
    }
}
