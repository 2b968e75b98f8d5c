/*
 * Five origins a loaded value can come from: local, remote, the data or resource disk cache, and
 * memory.
 */
package unnamed;

public enum DataSource2 {
  LOCAL,
  REMOTE,
  DATA_DISK_CACHE,
  RESOURCE_DISK_CACHE,
  MEMORY_CACHE,
}
