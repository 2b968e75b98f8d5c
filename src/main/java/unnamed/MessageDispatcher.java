/*
 * Handler callback that routes each message to one of four ExoPlayer components chosen by type: 0
 * ConcatenatingMediaSource, 1 DownloadManager, 2 ListenerSet, any other value
 * PlayerNotificationManager. Each call goes through LibraryLambdas.call by method name, and its
 * result is unboxed as the handled flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.offline.DownloadManager;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;
import com.google.android.exoplayer2.util.ListenerSet;

public final class MessageDispatcher implements Handler.Callback {
    public final int type;

    public final Object target;

    public MessageDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (type)
        {
            case 0:
                // target must match the class for type, or the cast throws ClassCastException.
                return (Boolean) LibraryLambdas.call((ConcatenatingMediaSource) target, "handleMessage", msg);
            case 1:
                return (Boolean) LibraryLambdas.call((DownloadManager) target, "handleMainMessage", msg);
            case 2:
                return (Boolean) LibraryLambdas.call((ListenerSet) target, "handleMessage", msg);
            default:
                return (Boolean) LibraryLambdas.call((PlayerNotificationManager) target, "handleMessage", msg);
        }
    }
}
