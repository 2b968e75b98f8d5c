/*
 * Enumerates four sizing modes a dimension can use.
 */
package unnamed;

public enum DimensionMode {
  FIXED,
  WRAP_CONTENT,
  MATCH_CONSTRAINT,
  MATCH_PARENT,
}
