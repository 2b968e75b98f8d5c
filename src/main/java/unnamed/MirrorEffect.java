package unnamed;

/**
 * Transition MirrorEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 141).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class MirrorEffect extends AbstractTransition {
    public MirrorEffect() {
        super(MirrorEffect.class.getSimpleName(), 141);
    }
}
