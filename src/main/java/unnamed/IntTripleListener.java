/*
 * Callback that receives three integer values in one call.
 */
package unnamed;

public interface IntTripleListener {
  public abstract void onValuesChanged(int first, int second, int third);
}
