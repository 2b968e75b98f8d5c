package unnamed;

/**
 * Render target of the GL timeline (VideoEncoder: the encoder's input surface): EGL setup on a
 * core, buffer swap, one framebuffer with two ping-pong textures, size, release.
 */
public interface GlOutputSurface {
    void setup(AudioBank eglCore);

    void swapBuffers();

    void bindFramebuffer();

    void makeCurrent();

    void swapTextures();

    void unbindFramebuffer();

    void attachTexture(int textureId);

    int getInputTextureId();

    int getOutputTextureId();

    int getSurfaceHeight();

    int getSurfaceWidth();

    void release();
}
