/*
 * Registers the base effect attributes plus center, rotations, scale and backColor, then resolves
 * them all against the given program.
 */
package unnamed;

public final class BackgroundAttributes extends EffectOptions2 {
   @Override
   public final void addDefaultAttributes(int program) {
      // The base attributes are added first, so they resolve in the same pass as the four
      // background ones.
      super.addDefaultAttributes(program);
	  addAttribute("center");
	  addAttribute("rotations");
	  addAttribute("scale");
	  addAttribute("backColor");
      resolveAttributes(program);
   }
}
