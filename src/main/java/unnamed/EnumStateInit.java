/*
 * Effect type whose createState installs a FixedEffectState built with argument 1.
 */
package unnamed;

public final class EnumStateInit extends EffectType {
   public EnumStateInit(String name, int ordinal) {
      super(name, ordinal);
   }

   @Override
   public final void createState() {
      this.state = new FixedEffectState(1);
   }

}
