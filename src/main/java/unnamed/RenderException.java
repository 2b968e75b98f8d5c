/*
 * Unchecked Android runtime exception that carries only a message, with no cause.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class RenderException extends AndroidRuntimeException {
  public RenderException(String message) {
    super(message);
  }
}
