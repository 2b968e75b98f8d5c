/*
 * Sets up an effect with rotation and scale properties, then applies them with the same value.
 */
package unnamed;

public final class RotationScaleTransform extends EffectOptions2 {
   @Override
   public final void setup(int value) {
      super.setup(value);
      this.addProperty("rotation");
      this.addProperty("scale");
      this.applyProperties(value);
   }
}
