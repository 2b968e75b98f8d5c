/*
 * Gathers implementations of many single-method library interfaces in one class. Each instance
 * carries a switchId that selects behavior in the four methods that branch on it: accept,
 * fromBundle, getConstructor and then. Every other method ignores the id. Several methods hand
 * their arguments straight to a library default, such as the default cache key factory, the
 * bundled chunk extractor factory or a new bitmap trim strategy. A caller must pick an id that the
 * method it uses recognises, because unmatched ids fall to that method's default branch.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.common.memory.MemoryTrimType;
import com.facebook.imagepipeline.cache.AnimatedCache;
import com.facebook.imagepipeline.cache.AnimationFrames;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.cache.ValueDescriptor;
import com.google.android.datatransport.Transformer;
import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.analytics.PlayerId;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.offline.DownloadHelper;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.CrashlyticsWorker;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class SwitchingCallback implements
    Bundleable.Creator,
    ValueDescriptor,
    MemoryCache.CacheTrimStrategy,
    ChunkExtractor.Factory,
    CacheKeyFactory,
    ComponentRegistrarProcessor,
    DialogClickListener7,
    Continuation,
    Transformer,
    ListenerSet.IterationFinishedEvent,
    Consumer,
    TrackSelector.InvalidationListener,
    DrmSessionManager.DrmSessionReference,
    PermissionRequestErrorListener,
    ListenerSet.Event {

    /**
     * Fixed at construction and read by accept, fromBundle, getConstructor and then, each of which
     * maps it to its own cases.
     */
    public final int switchId;

    public SwitchingCallback(int switchId) {
        this.switchId = switchId;
    }

    @Override
    public void accept(Object o) {
        int switchId = this.switchId;
        // The cast runs before the switch, so the argument must be an EventDispatcher whatever the
        // id is.
        DrmSessionEventListener.EventDispatcher dispatcher = (DrmSessionEventListener.EventDispatcher) o;

        // 16 reports keys restored and 17 keys removed; any other id, for example 0, reports keys
        // loaded.
        switch (switchId) {
            case 16:
                dispatcher.drmKeysRestored();
                return;
            case 17:
                dispatcher.drmKeysRemoved();
                return;
            default:
                dispatcher.drmKeysLoaded();
        }

    }

    @Override
    public Object apply(Object o) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) o);
    }

    @Override
    public String buildCacheKey(DataSpec dataSpec) {
        return CacheKeyFactory.DEFAULT.buildCacheKey(dataSpec);
    }

    @Override
    public ChunkExtractor createProgressiveMediaExtractor(int primaryTrackType,
        Format representationFormat,
        boolean enableEventMessageTrack,
        List closedCaptionFormats,
        TrackOutput playerEmsgTrackOutput,
        PlayerId playerId) {
        // Passes all six arguments unchanged to the bundled factory.
        return BundledChunkExtractor.FACTORY.createProgressiveMediaExtractor(primaryTrackType, representationFormat, enableEventMessageTrack,
            closedCaptionFormats, playerEmsgTrackOutput, playerId);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // 0, 1, 4, 7, 12, 13, 21, 22 and 23 each pick their own CREATOR. The listed ids and any
        // unmatched value, such as 99 or -1, share the ExoPlaybackException branch.
        switch (this.switchId) {
            case 0:
                return AdPlaybackState.CREATOR.fromBundle(bundle);
            case 1:
                return com.google.android.exoplayer2.source.ads.AdPlaybackState.AdGroup.CREATOR.fromBundle(bundle);
            case 2:
            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 17:
            case 18:
            case 19:
            case 20:
            default:
                return ExoPlaybackException.CREATOR.fromBundle(bundle);
            case 4:
                return AudioAttributes.CREATOR.fromBundle(bundle);
            case 7:
                return ColorInfo.CREATOR.fromBundle(bundle);
            case 12:
                return Cue.CREATOR.fromBundle(bundle);
            case 13:
                return CueGroup.CREATOR.fromBundle(bundle);
            case 21:
                return DefaultTrackSelector.Parameters.CREATOR.fromBundle(bundle);
            case 22:
                return DefaultTrackSelector.SelectionOverride.CREATOR.fromBundle(bundle);
            case 23:
                return DeviceInfo.CREATOR.fromBundle(bundle);
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object item) {}

    public Constructor getConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
        InvocationTargetException {
        switch (this.switchId) {
            case 19:
                // Class.forName throws ClassNotFoundException when the named class is absent at
                // run time. asSubclass throws ClassCastException if the class is not an Extractor.
                // getConstructor throws NoSuchMethodException when no matching public constructor
                // exists.
                return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor();
            default:
                // Any id but 19 loads this class and asks for its constructor that takes a single
                // int.
                return Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(com.google.android.exoplayer2.extractor.Extractor.class).getConstructor(int.class);
        }
    }

    @Override
    public int getSizeInBytes(Object o) {
        // Casts to AnimationFrames, so a value of any other type throws ClassCastException.
        return ((AnimationFrames) o).getSizeBytes();
    }

    @Override
    public double getTrimRatio(MemoryTrimType memoryTrimType) {
        // Builds a new strategy object on each call and returns its ratio for the given trim type.
        return new com.facebook.imagepipeline.cache.BitmapMemoryCacheTrimStrategy().getTrimRatio(memoryTrimType);
    }

    @Override
    public void invoke(Object o) {
        // The cast throws ClassCastException for a non-listener argument; the listener is not used
        // otherwise.
        Player.Listener listener = (Player.Listener) o; // onSeekProcessed is gone from the served ExoPlayer 2.19 listener
    }

    @Override
    public void onError(DexterError dexterError) {
        dexterError.toString();
    }

    @Override
    public void onTrackSelectionsInvalidated() {
        // DownloadHelper's track-selector invalidation listener does nothing (inlined empty lambda).
    }

    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Returns the registrar's component list as given, with no filtering.
        return componentRegistrar.getComponents();
    }

    @Override
    public void release() {
        // DrmSessionReference.EMPTY releases nothing (inlined empty lambda).
    }

    @Override
    public Object then(Task task) {
        // Id 10 takes CrashlyticsWorker.b, and every other id takes CrashlyticsWorker.a.
        switch (this.switchId) {
            case 10:
                return CrashlyticsWorker.b(task);
            default:
                return CrashlyticsWorker.a(task);
        }
    }

    @Override
    public void invoke(Object o, FlagSet flagSet) {
        // Passes the listener and flag set unchanged to the collector.
        // DefaultAnalyticsCollector's listener-set iteration-finished event does nothing (inlined empty lambda).
    }
}
