/*
 * Wraps platform WindowInsets and converts the system-gesture, mandatory-gesture and
 * tappable-element insets to InsetValues. Each kind is converted on first request and kept in its
 * own field, so later calls return the stored object. inset() returns a fresh wrapper around the
 * platform's reduced insets and does not carry these cached values with it. Override insets are
 * ignored.
 */
package unnamed;

import android.view.WindowInsets;

public class CachedInsetsWrapper extends BaseInsetsWrapper {
    public InsetValues systemGestureInsetsCache = null;
    public InsetValues mandatoryGestureInsetsCache = null;
    public InsetValues tappableInsetsCache = null;

    public CachedInsetsWrapper(WindowInsets2 windowInsets2, WindowInsets windowInsets3) {
        super(windowInsets2, windowInsets3);
    }

    @Override // unnamed.BaseInsetsWrapper
    public InsetValues getMandatorySystemGestureInsets() {
        // A null field means the value has not been read yet. The first call converts and stores
        // it, so each kind is read from the platform at most once per wrapper.
        if (this.mandatoryGestureInsetsCache == null) {
            this.mandatoryGestureInsetsCache = InsetValues.from(this.platformInsets.getMandatorySystemGestureInsets());
        }
        return this.mandatoryGestureInsetsCache;
    }

    @Override // unnamed.BaseInsetsWrapper
    public InsetValues getSystemGestureInsets() {
        if (this.systemGestureInsetsCache == null) {
            this.systemGestureInsetsCache = InsetValues.from(this.platformInsets.getSystemGestureInsets());
        }
        return this.systemGestureInsetsCache;
    }

    @Override // unnamed.BaseInsetsWrapper
    public InsetValues getTappableElementInsets() {
        if (this.tappableInsetsCache == null) {
            this.tappableInsetsCache = InsetValues.from(this.platformInsets.getTappableElementInsets());
        }
        return this.tappableInsetsCache;
    }

    @Override // unnamed.BaseInsetsWrapper
    public WindowInsets2 inset(int i, int i2, int i3, int i4) {
        return WindowInsets2.wrap(null, this.platformInsets.inset(i, i2, i3, i4));
    }

    @Override // unnamed.BaseInsetsWrapper
    public void setOverrideInsets(InsetValues insetValues) {
    }
}
