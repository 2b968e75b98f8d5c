package unnamed;

/**
 * A surface the timeline renders into (the preview view, or the encoder's input when saving):
 * attach binds it to the render thread's EGL core, draw presents the current frame, release
 * drops it. On the JVM host there is no EGL, so implementations only keep that state.
 */
public interface PreviewTarget {
    void attach(Object eglCore);

    void draw();

    void release();
}
