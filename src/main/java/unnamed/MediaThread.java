/*
 * Runs one of two background jobs, chosen by eventCode. Code 0 drains PCM samples from a
 * ShortBuffer into an AudioTrack. Any other code pulls encoded output from a MediaCodec and writes
 * it to an MP4 file through MediaMuxer. Both jobs read their state from the object passed in, cast
 * to SoundVoiceList or VideoEncoder. The encoder job posts progress, completion or failure
 * runnables to the main handler, and its finally block stops and releases the muxer and encoder,
 * catching anything thrown there.
 */
package unnamed;

import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaMuxer;
import android.os.Handler;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public final class MediaThread extends Thread{
    public MediaThread(Object paramSoundVoiceList,int flag) {
        this.eventCode=flag;
        this.inputBuffer =paramSoundVoiceList;
        this.target = paramSoundVoiceList;
    }

    /** The same object as inputBuffer, under the name the completion/error runnables read. */
    public final Object target;

    public final Object inputBuffer;
    public final int eventCode;
    @Override
    public void run() {
        switch (eventCode){
            case 0:
                SoundVoiceList content= (SoundVoiceList) this.inputBuffer;
                // tail and head are slot indices, and multiplying by capacity turns them into
                // sample offsets; for example, tail 2 with capacity 1024 starts at sample 2048.
                int startRegion=content.tail *content.capacity;
                ((Buffer) (ShortBuffer) content.owner).position(startRegion);
                int j = content.head *content.capacity;
                // The loop runs while the read position is before head's offset and the full flag
                // stays set, so clearing full stops playback after the current chunk.
                while (((ShortBuffer) content.owner).position() < j && content.full) {
                    int remaining = j - ((ShortBuffer) content.owner).position();
                    // The array's tail is zeroed before a short final chunk is copied into its
                    // front, and the whole array is still written, so the track receives trailing
                    // silence rather than stale samples.
                    if (remaining < ((short[]) content.indices).length) {
                        for (int index = remaining; index < ((short[]) content.indices).length; index++) {
                            ((short[]) content.indices)[index] = 0;
                        }
                        ((ShortBuffer) content.owner).get((short[]) content.indices,0,remaining);
                    } else {
                        ((ShortBuffer) content.owner).get((short[]) content.indices);
                    }
                    ((AudioTrack) content.device).write((short[]) content.indices,0,((short[]) content.indices).length);
                }
                break;
            default:
                // Every eventCode other than 0 takes the encoder path.
                VideoEncoder selfRef = (VideoEncoder)inputBuffer;

                // Either branch sets a 5000-microsecond dequeue timeout and a mixRatio of 0.5.
                if (selfRef.flipVertical){
                    selfRef.timestampUs=5*1000L;
                    selfRef.mixRatio = 1.0f - 0.5f;
                }else {
                    selfRef.timestampUs=5*1000L;
                    selfRef.mixRatio = 0.5f;
                }

                MediaMuxer mMuxer=null;
                try {
                    MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                    long presentationTimeUs = 0;
                    int trackIndex = -1;
                    mMuxer = new MediaMuxer(selfRef.outputFile.getAbsolutePath(),
                            MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                    int DEFAULT_FRAME_RATE = 25;
                    // 1,000,000 / 25 gives 40,000 µs, the fixed step between output sample
                    // timestamps.
                    long frameTimeUs = (long) ((1_000_000.0 / DEFAULT_FRAME_RATE));

                    while (true) {
                        // released is a static flag, shared by every VideoEncoder. It is reset
                        // here so that the next encoding run is not stopped at once.
                        if (VideoEncoder.released) {
                            VideoEncoder.released = false;
                            break;
                        }

                        // timestampUs serves as the dequeue timeout in microseconds.
                        int outputBufferIndex = (selfRef.encoder).dequeueOutputBuffer(bufferInfo, selfRef.timestampUs);

                        // Negative indices are status codes. Only a format change is acted on, by
                        // adding the track and starting the muxer; this must happen before any
                        // writeSampleData call.
                        if (outputBufferIndex < 0) {
                            if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                                trackIndex = (mMuxer).addTrack((selfRef.encoder).getOutputFormat());
                                (mMuxer).start();
                            }
                            continue;
                        }

                        if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            selfRef.encoder.signalEndOfInputStream();
                            break;
                        }

                        ByteBuffer outputBuffer = selfRef.encoder.getOutputBuffer(outputBufferIndex);
                        // The codec's own timestamps are replaced with synthetic ones, so output n
                        // gets n × 40,000 µs.
                        bufferInfo.presentationTimeUs = presentationTimeUs;
                        // Progress is the scaled time divided by durationUs; for example,
                        // 2,000,000 µs × 0.5 / 4,000,000 gives 0.25.
                        float progress = (presentationTimeUs * selfRef.mixRatio) / selfRef.durationUs;
                        presentationTimeUs = presentationTimeUs + frameTimeUs;

                        if (selfRef.callback != null) {
                            ProgressRunnable msg=new ProgressRunnable(this,progress);
                            Handler handler = Assert.getMainHandler();
                            if (handler != null) {
                                // Progress is delivered on the main handler's thread and is
                                // dropped if no main handler is available.
                                handler.post(msg);
                            }
                        }
                        mMuxer.writeSampleData(trackIndex, outputBuffer, bufferInfo);
                        // Releasing without rendering hands the buffer back to the codec for
                        // reuse, so it must not be read after this call.
                        selfRef.encoder.releaseOutputBuffer(outputBufferIndex, false);
                    }
                    // Completion is posted only when the loop exits through a break, not when an
                    // exception is thrown.
                    SwitchRunnable switchRunnable=new SwitchRunnable(this,14);
                    Handler handler = Assert.getMainHandler();
                    if (handler != null) {
                        handler.post(switchRunnable);
                    }

                } catch (Throwable th) {
                    // Any failure, including constructing the muxer, is reported once through a
                    // runnable that carries the throwable.
                    ActionRunnable errorRunnable = new ActionRunnable(9,this,th);
                    Handler handler = Assert.getMainHandler();
                    if (handler != null) {
                        handler.post(errorRunnable);
                    }
                } finally {
                    try {
                        if (mMuxer != null) {
                            try {
                                // stop() throws IllegalStateException if the muxer was never
                                // started, for example when no format change arrived. It is caught
                                // here so that release() still runs.
                                mMuxer.stop();
                            } catch (IllegalStateException ex) {
                                ex.printStackTrace();
                            }
                            mMuxer.release();
                        }

                        if (selfRef.encoder != null) {
                            selfRef.encoder.stop();
                            selfRef.encoder.release();
                            // Clearing the field means a later pass through this cleanup skips the
                            // encoder.
                            selfRef.encoder = null;
                        }

                    } catch (IllegalStateException ex) {
                        ex.printStackTrace();
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
                break;
        }
    }
}
