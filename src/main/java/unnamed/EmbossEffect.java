package unnamed;

/**
 * Transition EmbossEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 139).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class EmbossEffect extends AbstractTransition {
    public EmbossEffect() {
        super(EmbossEffect.class.getSimpleName(), 139);
    }
}
