/*
 * next() hands back nextByte() as an Object; remove() always throws UnsupportedOperationException.
 */
package unnamed;

public abstract class ByteIterator implements ByteIterator2
{
	@Override
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public final Object next() {
		return this.nextByte();
	}

}
