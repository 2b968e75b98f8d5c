/*
 * Groups static wrappers around platform calls from newer API levels, so callers reach them
 * through one class. Most wrappers set a MediaParser parameter key, either switching a behaviour
 * on with TRUE or passing a list; the rest advance a parser, load resources from a file table,
 * create a memory-backed file descriptor, read the SDK extension version or fetch process exit
 * records.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.media.MediaParser;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;

import com.google.android.exoplayer2.source.mediaparser.InputReaderAdapterV30;

import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class MediaParserCompat {
    public static void exposeChunkIndexAsMediaFormat(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.exposeChunkIndexAsMediaFormat", Boolean.TRUE);
    }

    public static void overrideInBandCaptionDeclarations(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", Boolean.TRUE);
    }

    public static void includeSupplementalData(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", Boolean.TRUE);
    }

    public static void advanceParser(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        // Reads the next chunk of input through the adapter; IOException propagates to the caller.
        mediaParser.advance(inputReaderAdapterV30);
    }

    public static ResourcesProvider loadResourcesProvider(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // The null second argument means the provider is built without an assets provider.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    public static int sdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static FileDescriptor createMemoryFile() throws ErrnoException {
        // Creates an anonymous in-memory file named for a compiled resource table, with no flags.
        return android.system.Os.memfd_create("temp.arsc", 0);
    }

    public static List getExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and maximum 0 ask the platform for every recorded exit of the
        // caller's own package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static void doNothing() {
    }

    public static void disableCuesSeeking(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.matroska.disableCuesSeeking", Boolean.TRUE);
    }

    public static void setCaptionFormats(MediaParser mediaParser, ArrayList arrayList) {
        // The list is passed as given to declare which caption formats the parser should expose.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    public static void exposeDummySeekMap(MediaParser mediaParser) {
        mediaParser.setParameter("android.media.mediaparser.exposeDummySeekMap", Boolean.TRUE);
    }
}
