package unnamed;

/**
 * Transition ThermalEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, id 150).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ThermalEffect extends AbstractTransition {
    public ThermalEffect() {
        super(ThermalEffect.class.getSimpleName(), 150);
    }
}
