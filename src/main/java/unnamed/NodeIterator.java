/*
 * Iterates a linked NodeList from its head, starting in a before-the-first state. When the current
 * node is removed, onNodeRemoved steps back to its previous node, or to the start state if there
 * is none, so next continues from there.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeListener2 implements Iterator {

  public final NodeList list;
  public boolean atStart;
  public Node current;

  public NodeIterator(NodeList list) {
    this.list = list;
    this.atStart = true;
  }

  @Override
  public final boolean hasNext() {
    return this.atStart ? this.list.head != null : (this.current != null ? this.current.next != null : false);
  }

  @Override
  public final Object next() {
    if (atStart) {
      atStart = false;
      this.current = this.list.head;
    } else {
      this.current = this.current != null ? this.current.next : null;
    }

    return this.current;
  }

  @Override
  public final void onNodeRemoved(Node node) {
    if (node == this.current) {
      this.current = this.current.previous;
      this.atStart = this.current == null;
    }
  }
}
