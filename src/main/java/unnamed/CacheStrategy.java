package unnamed;

/**
 * Mode 0, 1 or 2 selects NONE, SELF or MIXED. Any other mode acts like MIXED, since every switch
 * falls through to default.
 */
public final class CacheStrategy {

  public final int mode;

  /** Disable the cache of the original or transformed data. */
  public static final CacheStrategy NONE = new CacheStrategy(0);

  /** Enable the cache of the original unmodified data. */
  public static final CacheStrategy SELF = new CacheStrategy(1);

  /** Enable the cache of the original unmodified data and the transformed result. */
  public static final CacheStrategy MIXED = new CacheStrategy(2);

  public CacheStrategy(int mode) {
    this.mode = mode;
  }

  /**
   * True for SELF and MIXED.
   */
  public final boolean isSourceCacheEnabled() {
    switch (mode) {
      case 0:
        return false;
      case 1:
        return true;
      default:
        return true;
    }
  }

  public final boolean isResultCacheEnabled() {
    switch (mode) {
      case 0:
        return false;
      case 1:
        return false;
      default:
        return true;
    }
  }

  /**
   * Returns {@code true} if the specified data source should be saved or retrieved from the cache.
   */
  public final boolean canCacheDataSource(DataSource2 dataSource) {
    // SELF caches any source except disk-cached or memory-cached data, so it never stores those
    // again; MIXED caches only remote data.
    switch (mode) {
      case 0:
        return false;
      case 1:
        return dataSource != DataSource2.DATA_DISK_CACHE
                && dataSource != DataSource2.MEMORY_CACHE;
      default:
        return dataSource == DataSource2.REMOTE;
    }
  }


  /**
   * Returns {@code true} if a new transcoded resource should be encoded and saved to the disk
   * cache.
   */
  public final boolean canCacheResource(
          boolean shouldUseTransformations, DataSource2 dataSource, com.bumptech.glide.load.EncodeStrategy encodeStrategy) {
    switch (mode) {
      case 0:
        return false;
      case 1:
        return false;
      default:
        // Only MIXED encodes results, and only transformed ones: from local data, or from
        // disk-cached data when transformations are used.
        return ((shouldUseTransformations && dataSource == DataSource2.DATA_DISK_CACHE)
                || (dataSource == DataSource2.LOCAL))
                && encodeStrategy == com.bumptech.glide.load.EncodeStrategy.TRANSFORMED;
    }
  }

}
