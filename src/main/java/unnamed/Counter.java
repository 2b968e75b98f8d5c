/*
 * Abstract base that gives subclasses one mutable integer position field.
 */
package unnamed;

public abstract class Counter {
    public int position;
}
