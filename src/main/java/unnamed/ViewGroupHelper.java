package unnamed;

import android.view.ViewGroup;

public abstract class ViewGroupHelper
{
    /**
     * Thin forwarders to the ViewGroup methods of the same name.
     */
    public static int getNestedScrollAxes(ViewGroup vg)
    {
        return vg.getNestedScrollAxes();
    }

    public static boolean isTransitionGroup(ViewGroup vg)
    {
        return vg.isTransitionGroup();
    }

    public static void setTransitionGroup(ViewGroup vg, boolean  value)
    {
        vg.setTransitionGroup(value);
    }
}
