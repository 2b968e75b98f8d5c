/*
 * Static helpers that each forward one value to an Android media-metrics builder, so callers set
 * TrackChangeEvent fields and PlaybackMetrics player identity through plain calls. The
 * TrackChangeEvent helpers return nothing. The two PlaybackMetrics helpers return the builder for
 * chaining and write fixed name and version strings rather than taking them as parameters.
 */
package unnamed;

import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

public abstract class MetricsBuilderUtil {
   public static void applySampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
      builder.setSampleMimeType(mimeType);
   }

   public static void applyHeight(TrackChangeEvent.Builder builder, int height) {
      builder.setHeight(height);
   }

   public static void applyCodecName(TrackChangeEvent.Builder builder, String codecName) {
      builder.setCodecName(codecName);
   }

   public static void applyChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
      builder.setChannelCount(channelCount);
   }

   public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
      // The player name is a constant, so every call writes the same value.
      return builder.setPlayerName("ExoPlayerLib");
   }

   public static void applyTrackStateOff(TrackChangeEvent.Builder builder) {
      // applyTrackStateOff passes 0 and applyTrackStateOn passes 1 to setTrackState; callers
      // choose a method instead of handling the raw number.
      builder.setTrackState(0);
   }

   public static void applyVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
      builder.setVideoFrameRate(frameRate);
   }

   public static void applyAudioSampleRate(TrackChangeEvent.Builder builder, int sampleRate) {
      builder.setAudioSampleRate(sampleRate);
   }

   public static void applyLanguage(TrackChangeEvent.Builder builder, String language) {
      builder.setLanguage(language);
   }

   public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
      // The version string is fixed like the name and written again on each call.
      return builder.setPlayerVersion("2.18.1");
   }

   public static void applyTrackStateOn(TrackChangeEvent.Builder builder) {
      builder.setTrackState(1);
   }

   public static void applyTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
      // The reason is passed through unchecked, so callers must supply a value
      // setTrackChangeReason accepts.
      builder.setTrackChangeReason(reason);
   }

   public static void applyLanguageRegion(TrackChangeEvent.Builder builder, String languageRegion) {
      builder.setLanguageRegion(languageRegion);
   }

   public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
      builder.setBitrate(bitrate);
   }

   public static void applyContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
      builder.setContainerMimeType(mimeType);
   }

   public static void applyWidth(TrackChangeEvent.Builder builder, int width) {
      builder.setWidth(width);
   }
}
