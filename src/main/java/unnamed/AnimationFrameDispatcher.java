package unnamed;

/**
 * The animation handler that AudioBank's kind-3 frame-callback provider (Choreographer-based)
 * drives: told of every display frame it asked for.
 */
public interface AnimationFrameDispatcher {
    void onAnimationFrame(long frameTimeNanos);
}
