/*
 * Preset task that installs a ParamState and, in applyPreset, writes a fixed pair of values A and
 * B chosen by presetId. The id goes to BaseTask and is also kept here for that switch.
 */
package unnamed;

public final class ParamPreset extends BaseTask {
    public final int presetId;

    /**
     * @param displayName Preset name
     * @param presetId    Value for preset
     */
    public ParamPreset(String displayName, int presetId) {
        super(displayName, presetId);
        this.presetId = presetId;
    }

    /**
     * Creates params
     */
    @Override
    public final void createParams() {
        this.state = (EffectState) (new ParamState());
    }

    /**
     * Applies default preset
     */
    @Override
    public final void applyPreset() {
        // The casts need state to hold the ParamState that createParams installs, so createParams
        // must run first; an id outside 190 to 195 leaves state untouched.
        switch (this.presetId) {
            // Example: presetId 193 sets A to 100 and B to 0.5, while 190 to 192 set both values
            // to the same number.
            case 190:
                ((ParamState) this.state).setValueA(30.0F);
                ((ParamState) this.state).setValueB(30.0F);
                break;
            case 191:
                ((ParamState) this.state).setValueA(1.0F);
                ((ParamState) this.state).setValueB(1.0F);
                break;
            case 192:
                ((ParamState) this.state).setValueA(-1.0F);
                ((ParamState) this.state).setValueB(-1.0F);
                break;
            case 193:
                ((ParamState) this.state).setValueA(100.0F);
                ((ParamState) this.state).setValueB(0.5F);
                break;
            case 194:
                ((ParamState) this.state).setValueA(100.0F);
                ((ParamState) this.state).setValueB(40.0F);
                break;
            case 195:
                ((ParamState) this.state).setValueA(1000.0F);
                ((ParamState) this.state).setValueB(100.0F);
        }
    }
}
