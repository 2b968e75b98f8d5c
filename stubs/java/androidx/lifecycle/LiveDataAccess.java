// Access to package-private members of the served lifecycle-livedata-core 2.6.1 LiveData (not public API): the
// body of its private post-value runnable (what postValue schedules on the main thread), which the app's flattened
// copy (TaskRunner kind 17) inlines.
package androidx.lifecycle;

public final class LiveDataAccess {
    private LiveDataAccess() {
    }

    /** Takes the pending value under the data lock, resets it to NOT_SET, and sets it (dispatching to observers). */
    @SuppressWarnings("unchecked")
    public static void setPendingValue(LiveData liveData) {
        Object newValue;
        synchronized (liveData.mDataLock) {
            newValue = liveData.mPendingData;
            liveData.mPendingData = LiveData.NOT_SET;
        }
        liveData.setValue(newValue);
    }
}
