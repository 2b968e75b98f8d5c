/*
 * Gradient element whose tag name is radialGradient, with six ServiceBundle fields named for the
 * center, radius and focal point.
 */
package unnamed;

public final class RadialGradientElement extends GradientElement {
   public ServiceBundle centerX;
   public ServiceBundle centerY;
   public ServiceBundle radius;
   public ServiceBundle focalX;
   public ServiceBundle focalY;
   public ServiceBundle focalRadius;

   @Override
   public final String getTagName() {
      return "radialGradient";
   }
}
