/*
 * Parses an unsigned decimal number from part of a string, returning its value and the index just
 * past its last digit.
 */
package unnamed;

public final class ParsedNumber {

  public final long value;
  public final int endIndex;

  public ParsedNumber(long value, int endIndex) {
    this.value = value;
    this.endIndex = endIndex;
  }

  /**
   * Returns null when the range is empty, when the first char is not a digit, or when the value
   * passes Integer.MAX_VALUE. Example: "12a" with range 0..3 gives value 12 and endIndex 2.
   */
  public static ParsedNumber parseDigits(int startIndex, int endIndex, String text) {
    if (startIndex >= endIndex) {
      return null;
    }

    long value = 0;
    int index = startIndex;
    while (index < endIndex) {
      int digit = text.charAt(index);
      // 48 and 57 are the codes of ASCII '0' and '9'. The first other char ends the number.
      if (digit < 48 || digit > 57) {
        break;
      }

      value = value * 10 + (digit - 48);
      if (value > Integer.MAX_VALUE) {
        return null;
      }

      index++;
    }

    return index != startIndex ? new ParsedNumber(value, index) : null;
  }
}
