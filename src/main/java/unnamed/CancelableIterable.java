/*
 * Declares a source whose elements are read through a channel iterator and which can be cancelled
 * with a cause.
 */
package unnamed;

import kotlinx.coroutines.channels.ChannelIterator;
import java.util.concurrent.CancellationException;

public interface CancelableIterable {
    void cancel(CancellationException cancellationException);

    ChannelIterator iterator();
}
