/*
 * Abstract base for page adapters. Subclasses must supply the page count, page creation and
 * destruction, and the view-to-object match. The remaining hooks do nothing or return null unless
 * overridden. Change notifications reach two places: the single viewPagerObserver slot and every
 * observer registered on observable.
 */
package unnamed;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    /**
     * Holds at most one observer; assigning a new one replaces the old one, which then gets no
     * further notifications.
     */
    public DataSetObserver viewPagerObserver;
    public final DataSetObservable observable = new DataSetObservable();

    public abstract void destroyItem(ViewGroup viewGroup, int position, Object object);

    public void finishUpdate(ViewGroup viewGroup) {
    }

    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public abstract Object instantiateItem(ViewGroup viewGroup, int position);

    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * The observer in viewPagerObserver is notified under the adapter lock first. The observers
     * registered on observable are notified afterwards, outside the lock.
     */
    public final void notifyDataSetChanged() {
        synchronized (this) {
            DataSetObserver dataSetObserver = this.viewPagerObserver;
            if (dataSetObserver != null) {
                dataSetObserver.onChanged();
            }
        }
        this.observable.notifyChanged();
    }

    public void restoreState(Parcelable parcelable, ClassLoader classLoader) {
    }

    /**
     * Returning null means no state is saved; the default restoreState ignores whatever it
     * receives.
     */
    public Parcelable saveState() {
        return null;
    }

    public void setPrimaryItem(ViewGroup viewGroup, int position, Object object) {
    }

    public void startUpdate() {
    }
}
