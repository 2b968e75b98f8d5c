/*
 * Task whose model is a ZoomModel. applyPreset fills its amount, offset, scale and speed from a
 * fixed table keyed by the type given to the constructor.
 */
package unnamed;

public class EffectType extends BaseTask
{
    /**
     * A copy of the type kept here so applyPreset can switch on it.
     */
    public final int type;

    public EffectType(String name, int type) {
        super(name, type);
        this.type = type;
    }

    @Override
    public final void createModel() {
        this.model = new ZoomModel();
    }

    @Override
    public void applyPreset() {
        // Only types 263 to 266 have presets; any other type leaves the model untouched. For
        // example, 264 sets amount 10, offset 0, scale 0.4 and speed 1. The model must already be
        // the ZoomModel from createModel or the casts fail.
        switch (this.type) {
            case 263: {
                ((ZoomModel) this.model).setAmount(0.5f);
                ((ZoomModel) this.model).setOffset(0.0f);
                ((ZoomModel) this.model).setScale(0.4f);
                ((ZoomModel) this.model).setSpeed(3.0f);
                break;
            }
            case 264: {
                ((ZoomModel) this.model).setAmount(10.0f);
                ((ZoomModel) this.model).setOffset(0.0f);
                ((ZoomModel) this.model).setScale(0.4f);
                ((ZoomModel) this.model).setSpeed(1.0f);
                break;
            }
            case 265: {
                ((ZoomModel) this.model).setAmount(0.7f);
                ((ZoomModel) this.model).setOffset(2.3f);
                ((ZoomModel) this.model).setScale(1.0f);
                ((ZoomModel) this.model).setSpeed(10.0f);
                break;
            }
            case 266: {
                ((ZoomModel) this.model).setAmount(2.6f);
                ((ZoomModel) this.model).setOffset(1.6f);
                ((ZoomModel) this.model).setScale(1.4f);
                ((ZoomModel) this.model).setSpeed(3.0f);
                break;
            }
        }
    }
}
