/*
 * BaseTask whose options are an EffectOptions. The effect level is chosen from the paramId given
 * to the constructor, and paramId is also passed on to BaseTask.
 */
package unnamed;

public final class ParamConfigurator extends BaseTask {

    public final int paramId;

    public ParamConfigurator(String name, int paramId) {
        super(name, paramId);
        this.paramId = paramId;
    }

    @Override
    public final void createOptions() {
        options = new EffectOptions();
    }

    @Override
    public final void applyOptions() {
        // Maps ids 132 to 138 to levels 2, 3, 4, 5, 8, 50 and 200; for example, 136 gives 8. Any
        // other id leaves the level at the EffectOptions default. The cast relies on createOptions
        // having stored the options first.
        switch (paramId) {
            case 132:
                ((EffectOptions) options).setLevel(2);
                break;
            case 133:
                ((EffectOptions) options).setLevel(3);
                break;
            case 134:
                ((EffectOptions) options).setLevel(4);
                break;
            case 135:
                ((EffectOptions) options).setLevel(5);
                break;
            case 136:
                ((EffectOptions) options).setLevel(8);
                break;
            case 137:
                ((EffectOptions) options).setLevel(50);
                break;
            case 138:
                ((EffectOptions) options).setLevel(200);
                break;
        }
    }
}
