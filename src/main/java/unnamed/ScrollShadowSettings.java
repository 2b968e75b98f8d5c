/*
 * Effect options that first apply the base defaults, then register the shadow colour, shadow
 * height and bounces properties and apply them.
 */
package unnamed;

public final class ScrollShadowSettings extends EffectOptions2 {
    @Override
    public final void setDefaults(int propertyId) {
        super.setDefaults(propertyId);
        addProperty("shadow_colour");
        addProperty("shadow_height");
        addProperty("bounces");
        applyProperties(propertyId);
    }
}
