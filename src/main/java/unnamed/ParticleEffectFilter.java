package unnamed;

/**
 * Transition ParticleEffectFilter of the new editor (VideoEditorNewTransitionActivity.createTransition, ids 267-270).
 * Its GL shader program is the device renderer's part; under the preview stand-in
 * (VideoPreviewManager) it marks the clip's transition window, drawn as a cross-fade.
 */
public class ParticleEffectFilter extends AbstractTransition {
    public ParticleEffectFilter(String name, int id) {
        super(name, id);
    }
}
