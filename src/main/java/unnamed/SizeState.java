/*
 * BaseTask whose createState installs a FixedEffectState built with 3; mode goes only to the
 * superclass.
 */
package unnamed;

public final class SizeState extends BaseTask {
    public SizeState(String id, int mode) {
        super(id, mode);
    }

    @Override
    public final void createState() {
        this.effect = new FixedEffectState(3);
    }
}
