/*
 * A BaseTask whose state is an AdjustableEffect tuned by mode. createState makes the effect and
 * applyMode casts it, so createState must run first.
 */
package unnamed;

public final class ModeState extends BaseTask {
    public final int mode;

    public ModeState(String id, int mode) {
        super(id, mode);
        this.mode = mode;
    }

    @Override
    public final void createState() {
        this.effect = new AdjustableEffect();
    }

    @Override
    public final void applyMode() {
        // 20 sets intensity 0 and disables the effect, 25 sets 0 and enables it, 224 sets 0.3 and
        // enables it, 225 sets 0.3 and disables it; any other mode leaves the effect unchanged.
        if (this.mode != 20) {
            if (this.mode != 25) {
                if (this.mode != 224) {
                    if (this.mode != 225) {
                        return;
                    }
                    ((AdjustableEffect) this.effect).setIntensity(0.3f);
                    ((AdjustableEffect) this.effect).setEnabled(false);
                    return;
                }
                ((AdjustableEffect) this.effect).setIntensity(0.3f);
                ((AdjustableEffect) this.effect).setEnabled(true);
                return;
            }
            ((AdjustableEffect) this.effect).setIntensity(0.0f);
            ((AdjustableEffect) this.effect).setEnabled(true);
            return;
        }
        ((AdjustableEffect) this.effect).setIntensity(0.0f);
        ((AdjustableEffect) this.effect).setEnabled(false);
    }
}
