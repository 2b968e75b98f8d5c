/*
 * RandomDelegate backed by ThreadLocalRandom. Each call fetches the calling thread's own
 * generator, so one instance can be used from several threads without locking and without sharing
 * generator state.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends RandomDelegate {
  @Override
  public final Random getRandom() {
    ThreadLocalRandom current = ThreadLocalRandom.current();
    ArgChecks.checkNotNullExpressionValue(current, "current()");
    return current;
  }

  @Override  public final double nextDouble(double d) {
    return ThreadLocalRandom.current().nextDouble(d);
  }

  /**
   * Bounds follow ThreadLocalRandom: the lower bound is inclusive and the upper exclusive, so
   * nextInt(3, 7) yields 3 to 6, and an empty range throws IllegalArgumentException.
   */
  @Override  public final int nextInt(int i, int i2) {
    return ThreadLocalRandom.current().nextInt(i, i2);
  }

  @Override  public final long nextLong(long j) {
    return ThreadLocalRandom.current().nextLong(j);
  }

  @Override  public final long nextLong(long j, long j2) {
    return ThreadLocalRandom.current().nextLong(j, j2);
  }
}
