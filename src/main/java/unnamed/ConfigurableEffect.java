package unnamed;

/**
 * Transition ConfigurableEffect of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 104-105).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ConfigurableEffect extends AbstractTransition {
    public ConfigurableEffect(String name, int id) {
        super(name, id);
    }
}
