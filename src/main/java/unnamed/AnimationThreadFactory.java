/*
 * Hands each runnable to AnimationLoaderExecutor.a and returns the thread it builds, adding
 * nothing of its own.
 */
package unnamed;

import com.facebook.fresco.animation.bitmap.preparation.loadframe.AnimationLoaderExecutor;

import java.util.concurrent.ThreadFactory;

public final class AnimationThreadFactory implements ThreadFactory {
  @Override
  public final Thread newThread(Runnable runnable) {
    return AnimationLoaderExecutor.a(runnable);
  }
}
