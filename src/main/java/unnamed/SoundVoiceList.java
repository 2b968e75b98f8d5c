/*
 * Holds one of two unrelated kinds of state, picked by mode, in shared untyped fields. In mode 0
 * it is a sparse row of float coefficients keyed by EquationVariable id, kept as a singly linked
 * list sorted by ascending id in three parallel arrays that double when full. Adding or removing
 * an entry also updates the variable's pivotCount and its registration of the owning AudioMixer.
 * In mode 1 it streams 16-bit PCM samples from a ShortBuffer to an AudioTrack, with pause, seekTo
 * and a playback thread kept in links. Each method assumes the field types of its own mode.
 */
package unnamed;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Build;

import java.nio.ShortBuffer;
import java.util.Arrays;
import java.util.Objects;

public final class SoundVoiceList {
    public final int mode; // 0: linked coefficient list, 1: audio track playback
    /**
     * Mode 0: the AudioMixer registered with each listed variable. Mode 1: the sample buffer.
     */
    public final Object owner;
    /**
     * Mode 0: an AudioBank whose owner array maps ids back to variables. Mode 1: the AudioTrack.
     */
    public final Object device;
    /**
     * Mode 0: the number of linked entries, which also bounds every traversal so a loop in links
     * cannot spin forever. Mode 1: the sample rate in Hz.
     */
    public int count;
    /**
     * Mode 0: the array length, starting at 8. Mode 1: the channel count, where 1 means mono and
     * any other value stereo.
     */
    public int capacity;
    /**
     * Mode 0: the slot of the smallest id, or -1 when empty. Mode 1: the total number of sample
     * frames, used to place the end marker.
     */
    public int head;
    /**
     * Mode 0: the last slot handed out, used as a hint for the next free one. Mode 1: the current
     * seek position in frames.
     */
    public int tail;
    /**
     * Mode 0: the variable id for each slot, where -1 marks a freed slot. Mode 1: a short staging
     * buffer sized to the track buffer.
     */
    public Object indices;
    public Object values;
    /**
     * Mode 0: the next slot for each entry, where -1 ends the list. Mode 1: the playback thread,
     * or null when none runs.
     */
    public Object links;
    /**
     * Mode 0: set once tail reaches the last slot, so new entries must reuse freed slots or grow
     * the arrays. Mode 1: cleared by pause before the thread is joined, and set again by seekTo
     * before a new thread starts.
     */
    public boolean full;

    public SoundVoiceList(AudioMixer owner, AudioBank device) {
        mode = 0;
        count = 0;
        capacity = 8;
        indices = new int[capacity];
        links = new int[capacity];
        values = new float[capacity];
        head = -1;
        tail = -1;
        full = false;
        this.owner = owner;
        this.device = device;
    }

    public SoundVoiceList(AudioTrackConfig config) {
        mode = 1;
        ShortBuffer buffer = config.samples;
        // Above API level N_MR1 the buffer is held as a read-only view, so the samples cannot be
        // changed through owner.
        if (buffer != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            buffer = buffer.asReadOnlyBuffer();
        }
        owner = buffer;
        count = config.sampleRate;
        capacity = config.channelCount;
        head = config.sampleCount;
        tail = 0;
        int bufferSize = AudioTrack.getMinBufferSize(count, capacity == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT);
        // The track buffer holds at least one second of audio, computed as rate × channels × 2
        // bytes. For 44100 Hz stereo that is 176400 bytes, halved to 88200 shorts for the staging
        // buffer, and the track again gets 176400 bytes.
        int minBufferSize = count * capacity * 1 * 2;
        bufferSize = bufferSize < minBufferSize ? minBufferSize : bufferSize;
        bufferSize /= 2; // size in shorts
        // Create a streaming AudioTrack
        indices = new short[bufferSize];
        device = new AudioTrack(AudioManager.STREAM_MUSIC, count, capacity == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT, bufferSize * (Short.SIZE / 8), AudioTrack.MODE_STREAM);
        // The marker on the last frame fires the PlaybackListener at the end. Any failure here is
        // logged and construction continues.
        try {
            Logger3.trace();
            Objects.toString(device);
            Logger3.trace();
            ((AudioTrack) device).setNotificationMarkerPosition(head - 1);
            ((AudioTrack) device).setPlaybackPositionUpdateListener(new PlaybackListener(this));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        links = null; // no playback thread yet
        full = true;
        values = null;
    }

    public void addValue(EquationVariable v, float value, boolean removeFromDefinition) {
        // Changes smaller than 0.001 in magnitude are dropped, so near-zero products never create
        // entries.
        if (value > -0.001f && value < 0.001f) {
            return;
        }
        // The first entry goes to slot 0 and becomes head, and tail moves from -1 to 0.
        if (head == -1) {
            head = 0;
            ((float[]) values)[head] = value;
            ((int[]) indices)[head] = v.id;
            ((int[]) links)[head] = -1;
            v.pivotCount++;
            v.addClientEquation(((AudioMixer) owner));
            count++;
            if (!full) {
                tail++;
                if (tail >= ((int[]) indices).length) {
                    full = true;
                    tail = ((int[]) indices).length - 1;
                }
            }
            return;
        }
        int current = head;
        int counter = 0;
        int previous = -1;
        // previous ends on the last entry with a smaller id, which is the insertion point because
        // the list is sorted ascending.
        while (current != -1 && (counter < count)) {
            if (((int[]) indices)[current] == v.id) {
                ((float[]) values)[current] = ((float[]) values)[current] + value;
                // A sum that cancels to within 0.001 is snapped to 0 and unlinked. When full, tail
                // points at the freed slot so the next insert reuses it.
                if ((((float[]) values)[current] > -0.001f) && (((float[]) values)[current] < 0.001f)) {
                    ((float[]) values)[current] = 0;
                }
                if (((float[]) values)[current] == 0) {
                    if (current == head) {
                        head = ((int[]) links)[current];
                    } else {
                        ((int[]) links)[previous] = ((int[]) links)[current];
                    }
                    if (removeFromDefinition) {
                        v.removeClientEquation(((AudioMixer) owner));
                    }
                    if (full) {
                        tail = current;
                    }
                    v.pivotCount--;
                    count--;
                }
                return;
            }
            if (((int[]) indices)[current] < v.id) {
                previous = current;
            }
            current = ((int[]) links)[current];
            counter++;
        }
        // The new slot is the one after tail. When full, it is the tail slot if its id is -1;
        // failing that, the first slot with id -1 while count is below the length; failing that,
        // the arrays grow. For example, with all 8 slots in use, i becomes 8, the arrays grow to
        // 16, the entry lands in slot 8 and tail becomes 8.
        int i = tail + 1;
        if (full) {
            if (((int[]) indices)[tail] == -1) {
                i = tail;
            } else {
                i = ((int[]) indices).length;
            }
        }
        if ((i >= ((int[]) indices).length) && (count < ((int[]) indices).length)) {
            for (int j = 0; j < ((int[]) indices).length; j++) {
                if (((int[]) indices)[j] == -1) {
                    i = j;
                    break;
                }
            }
        }
        if (i >= ((int[]) indices).length) {
            i = ((int[]) indices).length;
            capacity *= 2;
            full = false;
            tail = i - 1;
            values = Arrays.copyOf(((float[]) values), capacity);
            indices = Arrays.copyOf(((int[]) indices), capacity);
            links = Arrays.copyOf(((int[]) links), capacity);
        }
        ((int[]) indices)[i] = v.id;
        ((float[]) values)[i] = value;
        // Linking after previous keeps the ascending order; with no smaller id, the entry becomes
        // the new head.
        if (previous != -1) {
            ((int[]) links)[i] = ((int[]) links)[previous];
            ((int[]) links)[previous] = i;
        } else {
            ((int[]) links)[i] = head;
            head = i;
        }
        v.pivotCount++;
        v.addClientEquation(((AudioMixer) owner));
        count++;
        if (!full) {
            tail++;
        }
        if (tail >= ((int[]) indices).length) {
            full = true;
            tail = ((int[]) indices).length - 1;
        }
    }

    /**
     * Unregisters the owning mixer from every listed variable, then empties the list by resetting
     * the pointers. The array contents are left for later inserts to overwrite.
     */
    public void releaseAll() {
        int current = head;
        int counter = 0;
        while (current != -1 && (counter < count)) {
            EquationVariable v = ((EquationVariable[]) ((AudioBank) device).owner)[((int[]) indices)[current]];
            if (v != null) {
                v.removeClientEquation(((AudioMixer) owner));
            }
            current = ((int[]) links)[current];
            counter++;
        }
        head = -1;
        tail = -1;
        full = false;
        count = 0;
    }

    public boolean contains(EquationVariable v) {
        int current = head;
        if (current == -1) {
            return false;
        }
        int counter = 0;
        while (current != -1 && (counter < count)) {
            if (((int[]) indices)[current] == v.id) {
                return true;
            }
            current = ((int[]) links)[current];
            counter++;
        }
        return false;
    }

    /**
     * Divides every coefficient by the argument, so 2 halves them; under float rules an argument
     * of 0 yields infinite or NaN coefficients.
     */
    public void scaleAll(float execute) {
        int current = head;
        int counter = 0;
        while (current != -1 && (counter < count)) {
            ((float[]) values)[current] = ((float[]) values)[current] / execute;
            current = ((int[]) links)[current];
            counter++;
        }
    }

    public float getValue(EquationVariable v) {
        int current = head;
        int counter = 0;
        while (current != -1 && (counter < count)) {
            if (((int[]) indices)[current] == v.id) {
                return ((float[]) values)[current];
            }
            current = ((int[]) links)[current];
            counter++;
        }
        return 0;
    }

    public int size() {
        return count;
    }

    /**
     * index counts list positions in ascending id order, not array slots. It returns null past the
     * end, where getValueAt returns 0.
     */
    public EquationVariable getSource(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < count) {
            if (counter == index) {
                return ((EquationVariable[]) ((AudioBank) device).owner)[((int[]) indices)[current]];
            }
            current = ((int[]) links)[current];
            counter++;
        }
        return null;
    }

    public float getValueAt(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < count) {
            if (counter == index) {
                return ((float[]) values)[current];
            }
            current = ((int[]) links)[current];
            counter++;
        }
        return 0;
    }

    public void negateAll() {
        int current = head;
        int counter = 0;
        while (current != -1 && (counter < count)) {
            ((float[]) values)[current] *= -1;
            current = ((int[]) links)[current];
            counter++;
        }
    }

    /**
     * Valid only in mode 1; in mode 0 device is an AudioBank and the cast throws
     * ClassCastException.
     */
    public boolean isPlaying() {
        return ((AudioTrack) device).getPlayState() == AudioTrack.PLAYSTATE_PLAYING;
    }

    public void setValue(EquationVariable v, float value) {
        // A value of 0 removes the entry and unregisters the mixer. Any other value overwrites an
        // existing coefficient as given, with none of the 0.001 rounding done in addValue.
        if (value == 0) {
            removeSource(v, true);
            return;
        }
        if (head == -1) {
            head = 0;
            ((float[]) values)[head] = value;
            ((int[]) indices)[head] = v.id;
            ((int[]) links)[head] = -1;
            v.pivotCount++;
            v.addClientEquation(((AudioMixer) owner));
            count++;
            if (!full) {
                tail++;
                if (tail >= ((int[]) indices).length) {
                    full = true;
                    tail = ((int[]) indices).length - 1;
                }
            }
            return;
        }
        int current = head;
        int counter = 0;
        int previous = -1;
        while (current != -1 && (counter < count)) {
            if (((int[]) indices)[current] == v.id) {
                ((float[]) values)[current] = value;
                return;
            }
            if (((int[]) indices)[current] < v.id) {
                previous = current;
            }
            current = ((int[]) links)[current];
            counter++;
        }
        int i = tail + 1;
        if (full) {
            if (((int[]) indices)[tail] == -1) {
                i = tail;
            } else {
                i = ((int[]) indices).length;
            }
        }
        if ((i >= ((int[]) indices).length) && (count < ((int[]) indices).length)) {
            for (int j = 0; j < ((int[]) indices).length; j++) {
                if (((int[]) indices)[j] == -1) {
                    i = j;
                    break;
                }
            }
        }
        if (i >= ((int[]) indices).length) {
            i = ((int[]) indices).length;
            capacity *= 2;
            full = false;
            tail = i - 1;
            values = Arrays.copyOf(((float[]) values), capacity);
            indices = Arrays.copyOf(((int[]) indices), capacity);
            links = Arrays.copyOf(((int[]) links), capacity);
        }
        ((int[]) indices)[i] = v.id;
        ((float[]) values)[i] = value;
        if (previous != -1) {
            ((int[]) links)[i] = ((int[]) links)[previous];
            ((int[]) links)[previous] = i;
        } else {
            ((int[]) links)[i] = head;
            head = i;
        }
        v.pivotCount++;
        v.addClientEquation(((AudioMixer) owner));
        count++;
        if (!full) {
            tail++;
        }
        // Unlike addValue, this also marks the list full once count reaches the array length.
        if (count >= ((int[]) indices).length) {
            full = true;
        }
        if (tail >= ((int[]) indices).length) {
            full = true;
            tail = ((int[]) indices).length - 1;
        }
    }

    /**
     * Returns the removed coefficient, or 0 when the variable is absent or the list is empty. The
     * slot's id becomes -1 so later inserts can reuse it.
     */
    public float removeSource(EquationVariable v, boolean removeFromDefinition) {
        if (head == -1) {
            return 0;
        }
        int current = head;
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < count) {
            if (((int[]) indices)[current] == v.id) {
                if (current == head) {
                    head = ((int[]) links)[current];
                } else {
                    ((int[]) links)[previous] = ((int[]) links)[current];
                }
                if (removeFromDefinition) {
                    v.removeClientEquation(((AudioMixer) owner));
                }
                v.pivotCount--;
                count--;
                ((int[]) indices)[current] = -1;
                if (full) {
                    tail = current;
                }
                return ((float[]) values)[current];
            }
            // Here previous follows every step, so it always holds the node just before current
            // when unlinking.
            previous = current;
            current = ((int[]) links)[current];
            counter++;
        }
        return 0;
    }

    public void seekTo(int generateAverage) {
        boolean isPlaying = isPlaying();
        pause();

        // Converts milliseconds to frames and clamps the result to the end: 44100 Hz and 2000 ms
        // give 88200. The marker is then placed at the frames left before the last one.
        int nextSeek = (int) ((count / 1000.0) * generateAverage);
        tail = nextSeek;
        nextSeek = head;
        if (tail > nextSeek) {
            tail = nextSeek;
        }

        ((AudioTrack) device).setNotificationMarkerPosition(nextSeek - 1 - tail);

        // Playback restarts only if it was running before the call: the track is flushed and
        // played again, and a new MediaThread is started.
        if (isPlaying && !isPlaying()) {
            full = true;
            ((AudioTrack) device).flush();
            ((AudioTrack) device).play();
            links = new MediaThread(this, 0);
            ((MediaThread) links).start();
        }
    }

    public void pause() {
        boolean isPlaying = isPlaying();
        // Acts only while the track is playing or paused. full is cleared first, the track is
        // stopped, and the playback thread is joined before flush; an interrupt during the join is
        // ignored.
        if (isPlaying || ((AudioTrack) device).getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
            full = false;
            ((AudioTrack) device).pause();
            ((AudioTrack) device).stop();
            // Wait for play back thread to die
            if (links != null) {
                try {
                    ((MediaThread) links).join();
                } catch (InterruptedException ignore) {
                }
                links = null;
            }
            ((AudioTrack) device).flush();
        }
    }

    /**
     * Substitutes the mixer's variable: its coefficient here is removed, and each of the mixer's
     * own coefficients is added scaled by it. For example, x:2 here with the mixer row y:3, z:-1
     * removes x, adds y:6 and z:-2, and returns 2. If x is absent, 0 is returned and nothing is
     * added.
     */
    public float mergeFrom(AudioMixer mixer, boolean removeFromDefinition) {
        float value = getValue(mixer.variable);
        removeSource(mixer.variable, removeFromDefinition);
        SoundVoiceList refSet = mixer.variables;
        int refSetSize = refSet.size();
        for (int i = 0; i < refSetSize; i++) {
            EquationVariable refVariable = refSet.getSource(i);
            float refValue = refSet.getValue(refVariable);
            float newValue = value * refValue;
            addValue(refVariable, newValue, removeFromDefinition);
        }
        return value;
    }

    @Override
    public String toString() {
        // Mode 0 lists the entries in id order as " -> value : variable", for example " -> 2.0 : x
        // -> 6.0 : y", where each variable's text comes from its own toString. Mode 1 uses
        // Object's form.
        switch (mode) {
            case 0: {
                String result = "";
                int current = head;
                int counter = 0;
                while (current != -1 && (counter < count)) {
                    result = StringUtils.concat2(result, " -> ");
                    result = StringUtils.newBuilderWith(result).append(((float[]) values)[current]).append(" : ").toString();
                    result = StringUtils.newBuilderWith(result).append(((EquationVariable[]) ((AudioBank) device).owner)[((int[]) indices)[current]]).toString();
                    current = ((int[]) links)[current];
                    counter++;
                }
                return result;
            }
            case 1: {
                return super.toString();
            }
        }
        return super.toString();
    }
}
