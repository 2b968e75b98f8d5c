/*
 * Sets the steps through the parent, then registers two keys and stores the same count as the
 * value.
 */
package unnamed;

public final class HexagonStepsConfig extends EffectOptions2 {

    @Override
    public final void setSteps(int i) {
        super.setSteps(i);
        addKey("steps");
        addKey("horizontalHexagons");
        setValue(i);
    }
}
