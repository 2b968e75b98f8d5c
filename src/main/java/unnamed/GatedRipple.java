/*
 * Wraps a drawable and passes drawing, hotspot, state and visibility calls to it only while
 * enabled is true. The field starts false, so the wrapped drawable stays inert until something
 * enables it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapperCompat;

public final class GatedRipple extends DrawableWrapperCompat
{
    public boolean enabled;
    
    public GatedRipple(final Drawable drawable) {
        super(drawable);
    }
    
    @Override
    public final void draw(final Canvas canvas) {
        if (this.enabled) {
            super.draw(canvas);
        }
    }
    
    @Override
    public final void setHotspot(final float x, final float y) {
        if (this.enabled) {
            super.setHotspot(x, y);
        }
    }
    
    @Override
    public final void setHotspotBounds(final int left, final int top, final int right, final int bottom) {
        if (this.enabled) {
            super.setHotspotBounds(left, top, right, bottom);
        }
    }
    
    @Override
    public final boolean setState(final int[] stateSet) {
        // When disabled, this returns false without forwarding, so the wrapped drawable's state is
        // left as it was and no change is reported. setVisible behaves the same way.
        return this.enabled && super.setState(stateSet);
    }
    
    @Override
    public final boolean setVisible(final boolean visible, final boolean restart) {
        return this.enabled && super.setVisible(visible, restart);
    }
}
