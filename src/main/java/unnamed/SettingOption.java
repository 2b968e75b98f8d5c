package unnamed;

/**
 * Transition SettingOption of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 132-138).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class SettingOption extends AbstractTransition {
    public SettingOption(String name, int id) {
        super(name, id);
    }
}
