package unnamed;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;

public abstract class ViewTagHelper
{
    public int tagKey;
    public int minSdk;
    public int limit;
    public Object data;

    public ViewTagHelper()
    {
        // The default constructor creates the shared ConfigCache once if it is missing; the int
        // constructor skips this step.
        if (ConfigCache.instance == null)
            ConfigCache.instance = new ConfigCache(7);
    }

    /**
     * Reads the value through the platform API.
     */
    public abstract Object getTagApi(View view);

    /**
     * Stores {@code value} on the view through the platform API.
     **/
    public abstract void setTagApi(View view, Object value);

    /**
     * Decides whether the stored tag is replaced with {@code value2}.
     **/
    public abstract boolean isSameValue(Object value1, Object value2);

    // Reads a short at minSdk + address from the buffer, or 0 past limit.
    public int readShort(int address)
    {
        return address < limit ? ((ByteBuffer) data).getShort(minSdk + address) : 0;
    }

    public Object getTagValue(View view)
    {
        if (Build.VERSION.SDK_INT >= minSdk)
        {
            return getTagApi(view);
        }
        else
        {
            final Object tag = view.getTag(tagKey);
            // A tag of any other type, or no tag at all, yields null.
            return ((Class<?>) data).isInstance(tag) ? tag : null;
        }
    }

    public void setTagValue(View view, Object value)
    {
        if (Build.VERSION.SDK_INT >= minSdk)
        {
            setTagApi(view, value);
        }
        else if (isSameValue(getTagValue(view), value))
        {
            // Before the tag is written, the view gets an accessibility delegate. It reuses the
            // compat delegate behind an adapter, wraps a plain platform delegate, or creates a new
            // empty wrapper when the view has none.
            final View.AccessibilityDelegate delegate = ViewCompatHelper2.getAccessibilityDelegate(view);
            final AccessibilityDelegateWrapper wrapper = delegate == null ? null
                    : delegate instanceof AccessibilityDelegateAdapter
                    ? ((AccessibilityDelegateAdapter) delegate).delegateCompat
                    : new AccessibilityDelegateWrapper(delegate);
            ViewCompatHelper2.setAccessibilityDelegate(
                    view, wrapper == null ? new AccessibilityDelegateWrapper() : wrapper);
            view.setTag(tagKey, value);
            ViewCompatHelper2.notifyAccessibilityStateChanged(
                    limit, view);
        }
    }

    public ViewTagHelper(int ignored)
    {
    }
}
