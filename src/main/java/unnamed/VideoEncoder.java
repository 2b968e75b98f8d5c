/*
 * Renders GL frames into an H.264 MediaCodec encoder. setup configures the codec and wraps its
 * input surface in an EGL window surface. It then starts the encoder and a MediaThread and creates
 * one framebuffer and two RGBA textures of the video size. The GlOutputSurface methods let a
 * caller bind the framebuffer, attach a texture, swap the two textures' roles and push a drawn
 * frame to the codec with swapBuffers. release deletes the GL objects and destroys the surface, so
 * setup must come before the other GL methods and release comes last.
 */
package unnamed;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.Surface;

import java.io.File;

public final class VideoEncoder implements GlOutputSurface {
    /**
     * Static flag shared by all instances; release sets it and nothing here clears it.
     */
    public static boolean released;
    public final Encoder callback;
    public final int bitrate;
    public final boolean flipVertical;
    public MediaCodec encoder;
    /**
     * One framebuffer and two textures; inputIndex and outputIndex pick textures, start as 0 and
     * 1, and so always name different ones.
     */
    public final int[] framebuffers;
    public float mixRatio;
    public final File outputFile;
    public final int startFrame;
    public final int[] textures;
    public long timestampUs;
    public final int width;
    public final int height;
    /**
     * Duration in microseconds, e.g. 5000 ms becomes 5,000,000 µs.
     */
    public final long durationUs;
    public ModeDispatcher surface;
    public int inputIndex;
    public int outputIndex;

    public VideoEncoder(final int width,
                        final int height,
                        final long durationMs,
                        final File outputDir,
                        final Encoder callback,
                        final int bitrate,
                        final boolean flipV) {
        framebuffers = new int[1];
        textures = new int[2];
        inputIndex = 0;
        outputIndex = 1;
        timestampUs = 0L;
        mixRatio = 0.5F;

        this.width = width;
        this.height = height;
        startFrame = 0;
        durationUs = durationMs * 1000;
        this.outputFile = outputDir;
        new File(outputDir.getParent() + "/Video/",
                "Video_temp_" + System.currentTimeMillis()
                        + ".mp4");
        this.callback = callback;
        this.bitrate = bitrate;
        this.flipVertical = flipV;
    }

    @Override
    public final void setup(final AudioBank display) {
        try {
            final MediaFormat format =
                    MediaFormat.createVideoFormat("video/avc", width, height);
            // COLOR_FormatSurface: frames come from the encoder's input surface
            format.setInteger("color-format", 2130708361);
            format.setInteger("bitrate", bitrate);
            // 25 frames per second; the i-frame-interval key is in seconds, so a key frame is
            // asked for every 25 s, about 625 frames.
            format.setInteger("frame-rate", 25);
            format.setInteger("i-frame-interval", 25);
            MediaCodec encoderRef = MediaCodec.createEncoderByType("video/avc");
            encoder = encoderRef;
            if (encoderRef != null) {
                // createInputSurface must come after configure
                // and before start.
                encoderRef.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                final Surface inputSurface = encoder.createInputSurface();
                final ModeDispatcher surface = new ModeDispatcher(display);
                surface.createWindowSurface2(inputSurface);
                surface.target = inputSurface;
                surface.flag = true;
                this.surface = surface;
                encoder.start();
                // Started only after encoder.start(), and given this instance.
                final Thread encoderThread = new MediaThread(this, 1);
                encoderThread.start();
            }
        } catch (final Throwable t) {
            t.printStackTrace();
            // An IllegalStateException from stop, release or destroySurface is caught so that the
            // error below still gets reported.
            try {
                final MediaCodec enc = encoder;
                if (enc != null) {
                    enc.stop();
                    encoder.release();
                    encoder = null;
                }
                final ModeDispatcher preWindow = this.surface;
                if (preWindow != null) {
                    preWindow.destroySurface();
                    surface = null;
                }
            } catch (final IllegalStateException e) {
                e.printStackTrace();
            }
            // The failure is posted as an ActionRunnable to the main thread; with no main handler
            // it is only printed.
            final ActionRunnable task = new ActionRunnable(8, this, t);
            final Handler handler =
                    Assert.getMainHandler();
            if (handler != null) {
                handler.post(task);
            }
        }
        // Also runs after a failure, but then surface is null and no GL objects are made.
        final ModeDispatcher surface = this.surface;
        if (surface != null) {
            // The EGL context must be current on this thread before any GLES20 call.
            surface.makeCurrent();
            final int[] buffers = framebuffers;
            GLES20.glGenFramebuffers(buffers.length, buffers, 0);
            final int[] texIds = textures;
            GLES20.glGenTextures(texIds.length, texIds, 0);

            for (int id : texIds) {
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, id);
                // Null data only allocates width by height RGBA storage, so each texture can act
                // as a render target for the framebuffer.
                GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
                // Clamp to edge keeps border sampling from wrapping; minification uses nearest and
                // magnification linear filtering.
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
                GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
                // Alpha blending is global GL state, enabled here for later drawing.
                GLES20.glEnable(GLES20.GL_BLEND);
                GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            }
        }
    }

    @Override
    public final void swapBuffers() {
        final ModeDispatcher surface = this.surface;
        if (surface != null) {
            // payload holds the EGLSurface and the display comes from the AudioBank in source;
            // with no surface nothing is swapped.
            final EGLSurface windowSurface = (EGLSurface) surface.payload;
            if (windowSurface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglSwapBuffers((EGLDisplay) ((AudioBank) surface.source).source, windowSurface);
            }
        }
    }

    @Override
    public final void bindFramebuffer() {
        // attachTexture sets its color attachment 0.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffers[0]);
    }

    @Override
    public final void makeCurrent() {
        final ModeDispatcher surface = this.surface;
        if (surface != null) {
            surface.makeCurrent();
        }
    }

    // Ping-pong between the two textures.
    @Override
    public final void swapTextures() {
        // With indices 0 and 1, one call makes texture 1 the input and texture 0 the output, so
        // the last output becomes the next input.
        final int previousInput = inputIndex;
        inputIndex = outputIndex;
        outputIndex = previousInput;
    }

    @Override
    public final void unbindFramebuffer() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
    }

    /**
     * Attaches to whichever framebuffer is bound, so bindFramebuffer must come first.
     */
    @Override
    public final void attachTexture(final int textureId) {
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
    }

    @Override
    public final int getInputTextureId() {
        return textures[inputIndex];
    }

    @Override
    public final int getOutputTextureId() {
        return textures[outputIndex];
    }

    @Override
    public final int getSurfaceHeight() {
        return height;
    }

    @Override
    public final int getSurfaceWidth() {
        return width;
    }

    @Override
    public final void release() {
        // The GL deletes need this surface's context current on the calling thread; the EGL
        // surface is destroyed last.
        released = true;
        final int[] buffers = framebuffers;
        GLES20.glDeleteFramebuffers(buffers.length, buffers, 0);
        final int[] texIds = textures;
        GLES20.glDeleteTextures(texIds.length, texIds, 0);
        final ModeDispatcher surfaceDispatcher = this.surface;
        if (surfaceDispatcher != null) {
            surfaceDispatcher.destroySurface();
            surface = null;
        }
    }
}
