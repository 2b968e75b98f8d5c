/*
 * Mutable holder for one work item's UUID, WorkInfo state and tags; all fields start null.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

public final class WorkSpecInfo {
    public UUID id;
    public androidx.work.WorkInfo.State state;
    public Set tags;

    public WorkSpecInfo() {
    }
}
