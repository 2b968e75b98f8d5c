package unnamed;

/**
 * Transition SquaresEffectProgram of the new editor (VideoEditorNewTransitionActivity.createTransition, id 96).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class SquaresEffectProgram extends AbstractTransition {
    public SquaresEffectProgram() {
        super(SquaresEffectProgram.class.getSimpleName(), 96);
    }
}
