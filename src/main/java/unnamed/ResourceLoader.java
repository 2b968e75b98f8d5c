/*
 * Contract for loading an object from Resources by id and theme, naming its type, and releasing
 * it.
 */
package unnamed;

import android.content.res.Resources;

import java.io.IOException;

public interface ResourceLoader
{
    Class getType();
    
    Object load(final Resources p0, final int p1, final Resources.Theme p2);
    
    void release(final Object p0) throws IOException;
}
