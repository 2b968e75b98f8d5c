/*
 * Five text decoration styles, with None at ordinal 0 and Blink at ordinal 4.
 */
package unnamed;

public enum TextDecoration {
   None,
   Underline,
   Overline,
   LineThrough,
   Blink;
}
