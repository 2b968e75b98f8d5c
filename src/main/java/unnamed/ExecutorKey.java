/*
 * Pairs a resource callback with an executor; equality and hash code depend only on the callback,
 * so two pairs with the same callback but different executors count as equal.
 */
package unnamed;

import com.bumptech.glide.request.ResourceCallback;
import java.util.concurrent.Executor;

public final class ExecutorKey {
  public final ResourceCallback key;
  public final Executor executor;

  public ExecutorKey(ResourceCallback key, Executor executor) {
    this.key = key;
    this.executor = executor;
  }

  @Override
  public final boolean equals(Object other) {
    return (other instanceof ExecutorKey) && key.equals(((ExecutorKey) other).key);
  }

  @Override
  public final int hashCode() {
    return key.hashCode();
  }
}
