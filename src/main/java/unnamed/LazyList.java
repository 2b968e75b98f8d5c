/*
 * List whose cache is filled on demand from a source iterator: get pulls elements into the cache
 * until the index exists, and size drains the whole source first.
 */
package unnamed;

import com.googlecode.mp4parser.util.Logger;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Can flesh out missing values from the source iterator and cache them.
 */
public final class LazyList<T> extends AbstractList<T> {

  public static final Logger LOG = Logger.getLogger(LazyList.class);

  public final List<T> cache;
  public final Iterator<T> source;

  public LazyList(final List<T> cache, final Iterator<T> source) {
    this.cache = cache;
    this.source = source;
  }

  @Override
  public T get(final int index) {
    if (this.cache.size() > index) {
      return this.cache.get(index);
    }

    if (!this.source.hasNext()) {
      // The source ran out before the index was reached, e.g. index 5 with only 3 elements in
      // total.
      throw new NoSuchElementException();
    }
    this.cache.add(this.source.next());
    // Recurses once per fetched element, e.g. cache size 2 and index 4 fetches three elements
    // before returning.
    return this.get(index);
  }

  @Override
  public Iterator<T> iterator() {
    return new LazyListIterator(this);
  }

  @Override
  public int size() {
    LOG.logDebug("potentially expensive size() call");
    LOG.logDebug("blowup running");
    while (this.source.hasNext()) {
      this.cache.add(this.source.next());
    }
    return this.cache.size();
  }
}
