/*
 * Maps each AnchorType ordinal to a case label from 1 to 5 (LEFT 1, RIGHT 2, TOP 3, BASELINE 4,
 * BOTTOM 5) so a switch can branch on it; an ordinal with no entry stays 0.
 */
package unnamed;

// Case labels used by switch statements over AnchorType.
public abstract class AnchorTypeSwitchMap {
   public static final int[] $SwitchMap$unnamed$AnchorType = new int[AnchorType.values().length];

   static {
      // Each assignment has its own try, so a constant missing at run time raises NoSuchFieldError
      // for that entry only and leaves its slot at 0 while the others are still filled.
      try {
         $SwitchMap$unnamed$AnchorType[AnchorType.LEFT.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$unnamed$AnchorType[AnchorType.RIGHT.ordinal()] = 2;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$unnamed$AnchorType[AnchorType.TOP.ordinal()] = 3;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$unnamed$AnchorType[AnchorType.BASELINE.ordinal()] = 4;
      } catch (NoSuchFieldError ignored) {
      }
      try {
         $SwitchMap$unnamed$AnchorType[AnchorType.BOTTOM.ordinal()] = 5;
      } catch (NoSuchFieldError ignored) {
      }
   }
}
