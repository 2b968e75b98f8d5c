/*
 * Abstract base that adds nothing to AbstractHolder.
 */
package unnamed;

public abstract class BaseHolder extends AbstractHolder {
}
