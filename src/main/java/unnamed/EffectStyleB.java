/*
 * BaseTask whose effect is a FixedEffectState built with the argument 19.
 */
package unnamed;

public final class EffectStyleB extends BaseTask {
  public EffectStyleB(String n, int si) {
    super(n, si);
  }
  
  @Override
  public final void createEffect() {
    this.effect = new FixedEffectState(19);
  }
}
