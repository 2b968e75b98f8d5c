package unnamed;

/**
 * Transition ChromaEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 238).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ChromaEffect extends AbstractTransition {
    public ChromaEffect() {
        super(ChromaEffect.class.getSimpleName(), 238);
    }
}
