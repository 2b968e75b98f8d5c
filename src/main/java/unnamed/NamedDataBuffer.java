/*
 * A BaseTask whose initBuffer gives it a FixedEffectState built with 8.
 */
package unnamed;

public final class NamedDataBuffer extends BaseTask {

    @Override
    public final void initBuffer() {
        state = new FixedEffectState(8);
    }

    public NamedDataBuffer(String name, int num) {
        super(name, num);
    }
}
