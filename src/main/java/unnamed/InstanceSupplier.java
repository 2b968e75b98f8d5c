/*
 * A Guava Supplier whose get returns an object chosen by kind. Kind 0 gives an id from ExoPlayer's
 * default session id generator, 1 a new DefaultLoadControl, and 2 a new non-fair ReentrantLock.
 * Any other value gives a new ReentrantReadWriteLock.
 */
package unnamed;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.analytics.DefaultPlaybackSessionManager;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class InstanceSupplier implements Supplier {
       public final int kind;
	  public InstanceSupplier(int kind) {
            this.kind = kind;
        }
		@Override
		public final Object get() {
	   int kind = this.kind;
	    switch(kind) {
			default:
			return new ReentrantReadWriteLock();
			case 0: return DefaultPlaybackSessionManager.DEFAULT_SESSION_ID_GENERATOR.get();
			case 1: return new DefaultLoadControl();
			case 2: return new java.util.concurrent.locks.ReentrantLock(false);
		}
		}
}
