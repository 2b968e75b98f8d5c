/*
 * Enum of two media kinds whose toString gives "video" or "audio".
 */
package unnamed;

public enum MediaType2 {
  VIDEO("video"), AUDIO("audio");

  private final String type;

  MediaType2(String type) {
    this.type = type;
  }

  @Override public String toString() {
    return this.type;
  }
}
