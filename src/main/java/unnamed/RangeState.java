/*
 * BaseTask whose createState installs a FixedEffectState built with 17; mode goes only to the
 * superclass.
 */
package unnamed;

public final class RangeState extends BaseTask {
    public RangeState(String id, int mode) {
        super(id, mode);
    }

    @Override
    public final void createState() {
        this.effect = new FixedEffectState(17);
    }
}
