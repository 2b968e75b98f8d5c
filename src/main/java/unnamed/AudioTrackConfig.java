package unnamed;

import java.nio.ShortBuffer;

/**
 * What SoundVoiceList's playback mode (mode 1) is built from: the decoded 16-bit PCM samples, their
 * sample rate, channel count and total sample count.
 */
public class AudioTrackConfig {
    public ShortBuffer samples;
    public int sampleRate;
    public int channelCount;
    public int sampleCount;
}
