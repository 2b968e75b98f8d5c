/*
 * Guava Function whose conversion is chosen by the kind fixed at construction: apply casts its
 * argument to the type that kind expects and passes it on. Kind 0 builds a
 * DefaultAnalyticsCollector from a Clock, kind 2 makes an ImmutableMultiset copy of a Collection,
 * kinds 1 and 3 hand a String or a Track to a static call, and any other kind treats the argument
 * as a Map.
 */
package unnamed;

import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.util.Clock;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.Map;

public final class ConversionFunction implements Function {
    public final int kind;

    public ConversionFunction(int type) {
        this.kind = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0: {
                Clock clock = (Clock) obj;
                return new DefaultAnalyticsCollector(clock);
            }
            case 1: {
                String mediaType = (String) obj;
                return MediaType.a(mediaType);
            }
            case 2: {
                Collection entrySet = (Collection) obj;
                return ImmutableMultiset.copyOf(entrySet);
            }
            case 3: {
                Track track = (Track) obj;
                return Mp4Extractor.a(track);
            }
            // Every kind outside 0 to 3 lands here, so the argument must then be a Map or the cast
            // throws ClassCastException.
            default: {
                Map map = (Map) obj;
                return TreeBasedTable.a(map);
            }
        }
    }
}
