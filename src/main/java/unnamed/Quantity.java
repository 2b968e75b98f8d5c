/*
 * Five ordered constants, ONE to FIVE, with ordinal values 0 to 4.
 */
package unnamed;

public enum Quantity {
    ONE,

    TWO,

    THREE,

    FOUR,

    FIVE
}
