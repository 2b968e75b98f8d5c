/*
 * Forwards each read and write from the dynamic-animation API straight to the wrapped platform
 * property, adding no state of its own.
 */
package unnamed;

import android.util.FloatProperty;

/**
 * Exposes a platform FloatProperty through FloatPropertyCompat under the given name.
 */
public final class FloatPropertyAdapter extends androidx.dynamicanimation.animation.FloatPropertyCompat {
  public final FloatProperty property;

  public FloatPropertyAdapter(String name, FloatProperty property) {
    super(name);
    this.property = property;
  }

  @Override
  public final float getValue(Object object) {
    // The boxed Float is unboxed here, so a null from the property would throw a
    // NullPointerException.
    return (Float) this.property.get(object);
  }

  @Override
  public final void setValue(Object object, float value) {
    this.property.setValue(object, value);
  }
}
