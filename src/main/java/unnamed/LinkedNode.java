/*
 * A doubly linked list node that starts linked to itself in both directions.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedNode {
    public ArrayList items;

    public final Object value;
    public LinkedNode prev = this;
    public LinkedNode next = this;

    public LinkedNode(Object value) {
        this.value = value;
    }
}
