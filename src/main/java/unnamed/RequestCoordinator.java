/*
 * Combines a thumbnail request and a full request into one Glide request. All state changes happen
 * under a shared lock, and an optional parent coordinator can veto actions and receives events.
 * The thumbnail starts first and may display until the full request succeeds. A full success
 * clears an unfinished thumbnail, and only the full request's outcome reaches the parent.
 */
package unnamed;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestCoordinator.RequestState;

public final class RequestCoordinator implements com.bumptech.glide.request.RequestCoordinator, Request {

     /**
      * Guards both status fields and isRecursing; it is passed in, not created here.
      */
     public final Object lock;
     public final com.bumptech.glide.request.RequestCoordinator parent;
     /**
      * Both child requests must be assigned before begin, clear, pause or isAnyResourceSet, which
      * dereference them without a null check.
      */
     public volatile Request full;
     public volatile Request thumb;
     /**
      * status tracks the full request and thumbStatus the thumbnail; both start out CLEARED.
      */
     public RequestState status;
     public RequestState thumbStatus;
     /**
      * True only while begin runs. A clear() made from inside thumb.begin() resets it, which stops
      * begin from starting the full request.
      */
     public boolean isRecursing;

    public RequestCoordinator(Object obj, com.bumptech.glide.request.RequestCoordinator coordinator) {
         this.thumbStatus = RequestState.CLEARED;
         this.status = RequestState.CLEARED;
        this.lock = obj;
        this.parent = coordinator;

    }

    @Override
     public final boolean isAnyResourceSet() {
        boolean z;
        synchronized (this.lock) {
            z = this.thumb.isAnyResourceSet() || this.full.isAnyResourceSet();
        }
        return z;
    }

     @Override
     public final boolean isEquivalentTo(Request request) {
        if (request instanceof RequestCoordinator) {
            RequestCoordinator requestCoordinator = (RequestCoordinator) request;
            Request request2 = this.full;
            if (request2 == null ? requestCoordinator.full == null : request2.isEquivalentTo(requestCoordinator.full)) {
                Request request3 = this.thumb;
                if (request3 == null ? requestCoordinator.thumb == null : request3.isEquivalentTo(requestCoordinator.thumb)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return false;
    }

     @Override
     public final void onRequestFailed(Request request) {
        synchronized (this.lock) {
             // Any request other than the full one counts as the thumbnail, and a thumbnail
             // failure is only recorded, never passed to the parent.
             if (!request.equals(this.full)) {
                this.thumbStatus = RequestState.FAILED;
                return;
            }
             this.status = RequestState.FAILED;
             com.bumptech.glide.request.RequestCoordinator coordinator = this.parent;
             if (coordinator != null) {
                coordinator.onRequestFailed(this);
            }
        }
    }

     @Override
     public final void onRequestSuccess(Request request) {
        synchronized (this.lock) {
             // A success from anything but the thumbnail counts as the full request: the parent is
             // told, then a thumbnail that has neither succeeded nor failed is cleared.
             if (!request.equals(this.thumb)) {
                this.status = RequestState.SUCCESS;
                 com.bumptech.glide.request.RequestCoordinator coordinator = this.parent;
                 if (coordinator != null) {
                    coordinator.onRequestSuccess(this);
                }
                 if (this.thumbStatus != RequestState.SUCCESS && this.thumbStatus != RequestState.FAILED) {
                    this.thumb.clear();
                    return;
                }
                return;
            }
            this.thumbStatus = RequestState.SUCCESS;
        }
    }

     @Override
     public final boolean canSetImage(Request request) {
        boolean z;
        synchronized (this.lock) {
            com.bumptech.glide.request.RequestCoordinator coordinator = this.parent;
            // The parent is asked first and its veto wins. For example, once status is SUCCESS,
            // the thumbnail gets false while the full request still gets true.
            z = coordinator == null || coordinator.canSetImage(this);
            // The full request may set an image unless it is paused; the thumb may until full has
            // succeeded.
            if (!z || (request.equals(this.full) ? this.status == RequestState.PAUSED : this.status == RequestState.SUCCESS)) {
                return false;
            }

        }
        return z;
    }


     @Override
     public final boolean canNotifyCleared(Request request) {
        boolean z;
        synchronized (this.lock) {
            com.bumptech.glide.request.RequestCoordinator coordinator = this.parent;
            z = coordinator == null || coordinator.canNotifyCleared(this);
            // Only the full request may report clearing, and only when neither child holds a
            // resource. isAnyResourceSet takes the same lock again, which Java monitors allow.
            if (!z || !request.equals(this.full) || isAnyResourceSet()) {
                return false;
            }
        }
        return z;
    }

     @Override
     public final boolean canNotifyStatusChanged(Request request) {
        boolean z;
        synchronized (this.lock) {
            com.bumptech.glide.request.RequestCoordinator coordinator = this.parent;
            z = coordinator == null || coordinator.canNotifyStatusChanged(this);
            // The full request may always report status changes; the thumbnail may do so only
            // until the full request has succeeded.
            if (!z || (!request.equals(this.full) && this.status == RequestState.SUCCESS)) {
                return false;
            }
        }
        return z;
    }

     @Override
     public final com.bumptech.glide.request.RequestCoordinator getRoot() {
        com.bumptech.glide.request.RequestCoordinator root;
        synchronized (this.lock) {
             com.bumptech.glide.request.RequestCoordinator coordinator = this.parent;
            // Walks up the parent chain; a coordinator with no parent is its own root.
            root = coordinator != null ? coordinator.getRoot() : this;
        }
        return root;
    }

     @Override
     public final boolean isCleared() {
        boolean z;
        synchronized (this.lock) {
            // isCleared, isComplete and isRunning all read only the full request's status.
            z = this.status == RequestState.CLEARED;
        }
        return z;
    }

     @Override
     public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.status == RequestState.SUCCESS;
        }
        return z;
    }

     @Override
     public final boolean isRunning() {
        boolean z;
        synchronized (this.lock) {
            z = this.status == RequestState.RUNNING;
        }
        return z;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            this.isRecursing = true;
            try {
                 // The thumbnail starts first, unless the full request has already succeeded or
                 // the thumbnail is already running.
                 if (this.status != RequestState.SUCCESS && this.thumbStatus != RequestState.RUNNING) {
                    this.thumbStatus = RequestState.RUNNING;
                    this.thumb.begin();
                }
                 // The full request starts whenever it is not already running, unless something
                 // reset isRecursing in the meantime.
                 if (this.isRecursing && this.status != RequestState.RUNNING) {
                    this.status = RequestState.RUNNING;
                    this.full.begin();
                }
                this.isRecursing = false;
            } catch (Throwable th) {
                this.isRecursing = false;
                throw th;
            }
        }
    }

     @Override
     public final void clear() {
        synchronized (this.lock) {
            this.isRecursing = false;
            this.status = RequestState.CLEARED;
            this.thumbStatus = RequestState.CLEARED;
            this.thumb.clear();
            this.full.clear();
        }
    }

     @Override
     public final void pause() {
        synchronized (this.lock) {
            // Requests that have already succeeded or failed keep their state; only unfinished
            // ones are paused.
            if (this.thumbStatus != RequestState.SUCCESS && this.thumbStatus != RequestState.FAILED) {
                this.thumbStatus = RequestState.PAUSED;
                this.thumb.pause();
            }
             if (this.status != RequestState.SUCCESS && this.status != RequestState.FAILED) {
                this.status = RequestState.PAUSED;
                this.full.pause();
            }
        }
    }
}
