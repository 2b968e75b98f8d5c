/*
 * Maps a fixed integer index to one of ExoPlayer's per-format extractor factories and returns the
 * extractors that factory creates. The index is set once in the constructor, so every call to
 * createExtractors asks the same format's factory. Indexes 0 to 13 each name one container or
 * codec format. Any other value falls through to WAV.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;

/**
 * Creates the extractors of one container format, chosen by index.
 */
public final class IndexedExtractorsFactory implements ExtractorsFactory {

    /**
     * Read by every createExtractors call. Values 0 to 13 pick a format explicitly; anything else,
     * such as -1 or 14, selects the WAV branch.
     */
    public final int extractorIndex;

    public IndexedExtractorsFactory(int extractorIndex) {
        this.extractorIndex = extractorIndex;
    }

    @Override
    public Extractor[] createExtractors() {
        Extractor[] extractor;
        switch (extractorIndex) {
            case 0:
                extractor = Ac3Extractor.FACTORY.createExtractors();
                break;
            case 1:
                extractor = Ac4Extractor.FACTORY.createExtractors();
                break;
            case 2:
                extractor = AdtsExtractor.FACTORY.createExtractors();
                break;
            case 3:
                extractor = AmrExtractor.FACTORY.createExtractors();
                break;
            case 4:
                // ExtractorsFactory.EMPTY produces an empty array, so a source built with index 4
                // has no extractor to try on the stream.
                extractor = ExtractorsFactory.EMPTY.createExtractors();
                break;
            case 5:
                extractor = FlacExtractor.FACTORY.createExtractors();
                break;
            case 6:
                extractor = FlvExtractor.FACTORY.createExtractors();
                break;
            case 7:
                // Fragmented MP4 (index 7) and plain MP4 (index 10) use separate extractors and
                // separate indexes.
                extractor = FragmentedMp4Extractor.FACTORY.createExtractors();
                break;
            case 8:
                extractor = MatroskaExtractor.FACTORY.createExtractors();
                break;
            case 9:
                extractor = Mp3Extractor.FACTORY.createExtractors();
                break;
            case 10:
                extractor = Mp4Extractor.FACTORY.createExtractors();
                break;
            case 11:
                extractor = OggExtractor.FACTORY.createExtractors();
                break;
            case 12:
                extractor = PsExtractor.FACTORY.createExtractors();
                break;
            case 13:
                extractor = TsExtractor.FACTORY.createExtractors();
                break;
            default:
                // Catch-all for every index outside 0 to 13, e.g. 14 or -5 both yield WAV
                // extractors.
                extractor = WavExtractor.FACTORY.createExtractors();
                break;
        }
        return extractor;
    }
}
