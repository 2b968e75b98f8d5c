/*
 * Marks BaseMutableList subclasses as RandomAccess and ProtoListMarker, adding no members.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class AbstractIndexedList extends BaseMutableList implements RandomAccess, ProtoListMarker {
}
