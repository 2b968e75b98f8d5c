package unnamed;

import android.os.Handler;
import android.os.Message;

import com.bumptech.glide.load.engine.Resource;

/**
 * Main-thread side of a resource recycler (Glide's ResourceRecycler): message 1 carries a
 * Resource whose recycle was posted instead of run re-entrantly; it is recycled here.
 */
public final class MainHandlerCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message message) {
        if (message.what == 1) {
            ((Resource) message.obj).recycle();
            return true;
        }
        return false;
    }
}
