/*
 * Registers the parent's options for an id, then smoothness, center and color, then a default
 * option for that id.
 */
package unnamed;

public final class EffectOptions extends EffectOptions2 {
    @Override
    public final void addOptions(int id) {
        super.addOptions(id);
        addOption("smoothness");
        addOption("center");
        addOption("color");
        addDefaultOption(id);
    }
}
