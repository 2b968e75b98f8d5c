/*
 * Holds one shared VideoTimelineEditor with an empty clip list and prepared set false.
 */
package unnamed;

import java.util.ArrayList;

public abstract class DefaultConfig
{
    public static final VideoTimelineEditor DEFAULT;
    
    static {
        (DEFAULT = new VideoTimelineEditor()).clips = new ArrayList();
        DefaultConfig.DEFAULT.prepared = false;
    }
}
