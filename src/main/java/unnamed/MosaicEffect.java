package unnamed;

/**
 * Transition MosaicEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 142).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class MosaicEffect extends AbstractTransition {
    public MosaicEffect() {
        super(MosaicEffect.class.getSimpleName(), 142);
    }
}
