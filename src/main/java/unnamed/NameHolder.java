/*
 * Holds an immutable name, while fallbackName is fixed at null for every instance.
 */
package unnamed;

public final class NameHolder {

  public final String name;
  public final String fallbackName = null;

  public NameHolder(String name) {
    this.name = name;
  }
}
