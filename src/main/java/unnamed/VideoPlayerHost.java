/*
 * Abstract contract for a video player. Core playback, display and lifecycle calls are left for
 * subclasses. The optional queries and hooks default to doing nothing or returning false, and
 * createOverlay defaults to null. A subclass that does not override isPlaying or canSeek therefore
 * always reports not playing and not seekable, whatever its real state.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;

public abstract class VideoPlayerHost {
    public abstract void play();

    public abstract void pause();

    public abstract int getCurrentPosition();

    public abstract boolean isReady();

    public abstract Context getContext();

    public abstract void setTitle(CharSequence title);

    public abstract void setControlsVisible(boolean visible);

    public abstract void setFullscreen(boolean fullscreen);

    public abstract boolean dispatchKey(int keyCode, KeyEvent event);

    public abstract void stop();

    public abstract void setSpeed(float speed);

    public abstract void setAutoplay(boolean autoplay);

    public abstract void setLooping(boolean loop);

    public androidx.appcompat.view.ActionMode createOverlay(CustomTabsLauncher launcher) { return null; }

    public boolean isPlaying() { return false; }

    public boolean handleKeyEvent(KeyEvent event) { return false; }

    public void reset() {}

    public boolean canSeek() { return false; }

    public abstract void release();

    public boolean isInteractive() { return false; }
}
