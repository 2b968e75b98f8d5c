package unnamed;

/**
 * Transition SaturationEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 93).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class SaturationEffect extends AbstractTransition {
    public SaturationEffect() {
        super(SaturationEffect.class.getSimpleName(), 93);
    }
}
