package unnamed;

/**
 * Transition FilmEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 148).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class FilmEffect extends AbstractTransition {
    public FilmEffect() {
        super(FilmEffect.class.getSimpleName(), 148);
    }
}
