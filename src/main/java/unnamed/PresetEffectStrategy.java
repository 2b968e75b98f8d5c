package unnamed;

/**
 * Transition PresetEffectStrategy of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 128-131).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class PresetEffectStrategy extends AbstractTransition {
    public PresetEffectStrategy(String name, int id) {
        super(name, id);
    }
}
