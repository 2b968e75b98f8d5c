/*
 * Supplies ExoPlayer's HLS source with playlist trackers by building a DefaultHlsPlaylistTracker
 * from the data source factory, load error policy and playlist parser factory it is given.
 */
package unnamed;

import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class DefaultHlsTrackerFactory implements HlsPlaylistTracker.Factory {
  @Override
  public final HlsPlaylistTracker createTracker(
      HlsDataSourceFactory dataSourceFactory, LoadErrorHandlingPolicy policy, HlsPlaylistParserFactory parserFactory) {
    // Creates a new tracker on each call, so media sources built from one factory do not share
    // playlist state.
    return new DefaultHlsPlaylistTracker(dataSourceFactory, policy, parserFactory);
  }
}
