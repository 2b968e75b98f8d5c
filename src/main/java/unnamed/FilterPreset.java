/*
 * Effect that always uses a CenterPointFilter and sets it from a fixed table of preset ids, each
 * giving an amount and a centre point. createFilter must run before applyPreset, because
 * applyPreset casts the filter field that createFilter fills. The outer switch handles ids 32, 38
 * and 67 to 72. Ids 215 to 223 go to an inner switch in its default branch. Any other id leaves
 * the filter as it was.
 */
package unnamed;

public final class FilterPreset extends EffectType {
    /**
     * Stored here as well as passed to the superclass; it is the only input applyPreset switches
     * on.
     */
    public final int presetId;


    public FilterPreset(String effectName, int presetId) {
        super(effectName, presetId);
        this.presetId = presetId;
    }

    @Override
    public final void createFilter() {
        this.filter = new CenterPointFilter();
    }

    @Override
    public final void applyPreset() {
        switch (this.presetId) {
            // Presets 32 and 38 keep the centre at (0.5, 0.5) and differ only in the sign of the
            // amount, -2 against 2.
            case 32:
                ((CenterPointFilter) this.filter).setAmount(-2.0f);
                ((CenterPointFilter) this.filter).setCenterX(0.5f);
                ((CenterPointFilter) this.filter).setCenterY(0.5f);
                return;
            case 38:
                ((CenterPointFilter) this.filter).setAmount(2.0f);
                ((CenterPointFilter) this.filter).setCenterX(0.5f);
                ((CenterPointFilter) this.filter).setCenterY(0.5f);
                return;

            // Presets 67 to 72 each put at least one centre coordinate outside 0 to 1, for example
            // (2, 2), (-1, -1) or (2.5, 0.5). Preset 67 uses amount 0.5 and the rest use amount 0.
            case 67:
                ((CenterPointFilter) this.filter).setAmount(0.5f);
                ((CenterPointFilter) this.filter).setCenterX(2.0f);
                ((CenterPointFilter) this.filter).setCenterY(2.0f);
                return;
            case 68:
                ((CenterPointFilter) this.filter).setAmount(0.0f);
                ((CenterPointFilter) this.filter).setCenterX(2.0f);
                ((CenterPointFilter) this.filter).setCenterY(2.0f);
                return;
            case 69:
                ((CenterPointFilter) this.filter).setAmount(0.0f);
                ((CenterPointFilter) this.filter).setCenterX(-1.0f);
                ((CenterPointFilter) this.filter).setCenterY(-1.0f);
                return;
            case 70:
                ((CenterPointFilter) this.filter).setAmount(0.0f);
                ((CenterPointFilter) this.filter).setCenterX(2.5f);
                ((CenterPointFilter) this.filter).setCenterY(0.5f);
                return;
            case 71:
                ((CenterPointFilter) this.filter).setAmount(0.0f);
                ((CenterPointFilter) this.filter).setCenterX(-2.5f);
                ((CenterPointFilter) this.filter).setCenterY(0.5f);
                return;
            case 72:
                ((CenterPointFilter) this.filter).setAmount(0.0f);
                ((CenterPointFilter) this.filter).setCenterX(0.5f);
                ((CenterPointFilter) this.filter).setCenterY(-2.0f);
                return;
            default:
                // Presets 215 to 223 all use amount 0.5 and differ only in the centre, which sits
                // in the middle, on an edge midpoint or on a corner of the unit square. 215 is
                // (0.5, 0.5), 216 and 217 move y to 0 and 1, 218 and 219 move x to 0 and 1, and
                // 220 to 223 are the four corners.
                switch (this.presetId) {
                    case 215:
                        ((CenterPointFilter) this.filter).setAmount(0.5f);
                        ((CenterPointFilter) this.filter).setCenterX(0.5f);
                        ((CenterPointFilter) this.filter).setCenterY(0.5f);
                        return;
                    case 216:
                        ((CenterPointFilter) this.filter).setAmount(0.5f);
                        ((CenterPointFilter) this.filter).setCenterX(0.5f);
                        ((CenterPointFilter) this.filter).setCenterY(0.0f);
                        return;
                    case 217:
                        ((CenterPointFilter) this.filter).setAmount(0.5f);
                        ((CenterPointFilter) this.filter).setCenterX(0.5f);
                        ((CenterPointFilter) this.filter).setCenterY(1.0f);
                        return;
                    case 218:
                        ((CenterPointFilter) this.filter).setAmount(0.5f);
                        ((CenterPointFilter) this.filter).setCenterX(0.0f);
                        ((CenterPointFilter) this.filter).setCenterY(0.5f);
                        return;
                    case 219:
                        ((CenterPointFilter) this.filter).setAmount(0.5f);
                        ((CenterPointFilter) this.filter).setCenterX(1.0f);
                        ((CenterPointFilter) this.filter).setCenterY(0.5f);
                        return;
                    case 220:
                        ((CenterPointFilter) this.filter).setAmount(0.5f);
                        ((CenterPointFilter) this.filter).setCenterX(0.0f);
                        ((CenterPointFilter) this.filter).setCenterY(1.0f);
                        return;
                    case 221:
                        ((CenterPointFilter) this.filter).setAmount(0.5f);
                        ((CenterPointFilter) this.filter).setCenterX(1.0f);
                        ((CenterPointFilter) this.filter).setCenterY(1.0f);
                        return;
                    case 222:
                        ((CenterPointFilter) this.filter).setAmount(0.5f);
                        ((CenterPointFilter) this.filter).setCenterX(0.0f);
                        ((CenterPointFilter) this.filter).setCenterY(0.0f);
                        return;
                    case 223:
                        ((CenterPointFilter) this.filter).setAmount(0.5f);
                        ((CenterPointFilter) this.filter).setCenterX(1.0f);
                        ((CenterPointFilter) this.filter).setCenterY(0.0f);
                        return;
                    // An unknown id returns without touching the filter, so it keeps whatever
                    // settings it had.
                    default:
                        return;
                }
        }
    }
}
