/*
 * Effect setting that feeds one progress value into both its intensity and passes parameters.
 */
package unnamed;

public final class IntensityPassesSetting extends EffectOptions2 {
  @Override
  public final void setProgress(int value) {
    super.setProgress(value);
    addParameter("intensity");
    addParameter("passes");
    updateParameters(value);
  }
}
