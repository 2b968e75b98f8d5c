/*
 * Sets the progress, then labels it "segments" and records the same percent as the value.
 */
package unnamed;

public final class SegmentedProgressTracker extends EffectOptions2 {
    @Override
    public final void setProgress(int percent) {
        super.setProgress(percent);
        this.setLabel("segments");
        this.setValue(percent);
    }

}
