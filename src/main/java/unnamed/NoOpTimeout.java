/*
 * A Timeout whose overrides ignore their arguments. The two setters return this same instance, so
 * chained calls still compile and run.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * 这是一个什么都不做的超时类。
 * 所有方法都不执行任何操作，返回自身
 */
public final class NoOpTimeout extends Timeout {
    @Override()
    public final void reset() {
    }

    @Override()
    public final Timeout timeout(long value) {
        return this;
    }

    @Override()
    public final Timeout timeoutWithUnit(long value,
                                   TimeUnit unit) {
        return this;
    }
}
