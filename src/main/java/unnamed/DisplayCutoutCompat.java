/*
 * Wraps a DisplayCutout, which may be null, so that two wrappers compare and hash by the cutout
 * they hold.
 */
package unnamed;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutCompat
{
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout)
    {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(Object object)
    {
        boolean result;
        if (this == object)
        {
            result = true;
        }
        else
        {
            if (object != null)
            {
                Class<?> cls = object.getClass();
                // Only an object of exactly this class can be equal; any other class gives false.
                if (DisplayCutoutCompat.class != cls)
                {
                    result = false;
                    return result;
                }
                DisplayCutoutCompat other = (DisplayCutoutCompat) object;
                // Objects.equals makes two wrappers around null cutouts equal, and otherwise
                // defers to the cutout's own equals.
                result = Objects.equals(cutout, other.cutout);
                return result;
            }

            result = false;
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        DisplayCutout displayCutout = cutout;
        int result;
        // A null cutout hashes to 0, which keeps the hash consistent with the equality of
        // null-wrapping instances.
        if (displayCutout == null)
        {
            result = 0;
        }
        else
        {
            result = displayCutout.hashCode();
        }

        return result;
    }

    @Override
    public String toString()
    {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
