/*
 * Maps numeric file section codes to named section types.
 */
package unnamed;

public enum FileSectionType {
  DEX_FILES(0),
  EXTRA_DESCRIPTORS(1),
  CLASSES(2),
  METHODS(3),
  AGGREGATION_COUNT(4);

  private final long mValue;

  private FileSectionType(long mValue) {
    this.mValue = mValue;
  }

  public long getValue() {
    return mValue;
  }

  /**
   * Scans all constants in order; fromValue(3) returns METHODS, and a code with no matching
   * constant, such as 9, throws IllegalArgumentException.
   */
  public static FileSectionType fromValue(long value) {
    FileSectionType[] types = values();
    for (int i = 0; i < types.length; i++) {
      if (types[i].getValue() == value) {
        return types[i];
      }
    }
    throw new IllegalArgumentException(
        MiscUtils.concatStringLong("Unsupported FileSection Type ", value));
  }
}
