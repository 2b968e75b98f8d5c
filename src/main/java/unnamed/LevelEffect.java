package unnamed;

/**
 * Transition LevelEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 151-152).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class LevelEffect extends AbstractTransition {
    public LevelEffect(String name, int id) {
        super(name, id);
    }
}
