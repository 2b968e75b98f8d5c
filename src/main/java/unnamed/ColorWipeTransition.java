package unnamed;

/**
 * Transition ColorWipeTransition of the new editor (VideoEditorNewTransitionActivity.createTransition, id 140).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ColorWipeTransition extends AbstractTransition {
    public ColorWipeTransition() {
        super(ColorWipeTransition.class.getSimpleName(), 140);
    }
}
