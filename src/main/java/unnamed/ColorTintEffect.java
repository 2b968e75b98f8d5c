package unnamed;

/**
 * Transition ColorTintEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 226).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ColorTintEffect extends AbstractTransition {
    public ColorTintEffect() {
        super(ColorTintEffect.class.getSimpleName(), 226);
    }
}
