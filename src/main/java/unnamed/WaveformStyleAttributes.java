/*
 * Sets up waveform style attributes: after the base setup it registers five names (bars,
 * amplitude, noise, frequency, dripScale) and then binds them for the given style id.
 */
package unnamed;

public final class WaveformStyleAttributes extends EffectOptions2 {
  @Override
  public final void setupAttributes(int styleId) {
    super.setupAttributes(styleId);
    this.registerAttribute("bars");
    this.registerAttribute("amplitude");
    this.registerAttribute("noise");
    this.registerAttribute("frequency");
    this.registerAttribute("dripScale");
    this.bindAttributes(styleId);
  }
}
