/*
 * Pairs any object with an int index, held in two final fields set once by the constructor.
 */
package unnamed;

public final class ObjectIntPair {

    public final Object value;
    public final int    index;

    public ObjectIntPair(Object value, int index) {
        this.value = value;
        this.index = index;
    }

}
