/*
 * BaseTask whose effect is a LevelEffect configured by style id. Ids 267, 268, 269 and 270 set
 * levels 3, 15, 50 and 200, all with factor 2.0, then run initParams, updateParams and applyParams
 * in that order, while any other id leaves the effect unconfigured.
 */
package unnamed;

public final class EffectStyleA extends BaseTask {

	public final int styleId;

	public EffectStyleA(String n, int si) {
		super(n, si);
		this.styleId = si;
	}

	@Override
	public final void createEffect() {
		// applyStyle casts effect to LevelEffect, so it relies on this method having created it
		// first.
		effect = new LevelEffect();
	}

	@Override
	public final void applyStyle() {
		switch (this.styleId) {
		case 267:
			((LevelEffect) this.effect).setLevel(3);
			((LevelEffect) this.effect).setFactor(2.0F);
			((LevelEffect) this.effect).initParams();
			((LevelEffect) this.effect).updateParams();
			((LevelEffect) this.effect).applyParams();
			break;
		case 268:
			((LevelEffect) this.effect).setLevel(15);
			((LevelEffect) this.effect).setFactor(2.0F);
			((LevelEffect) this.effect).initParams();
			((LevelEffect) this.effect).updateParams();
			((LevelEffect) this.effect).applyParams();
			break;
		case 269:
			((LevelEffect) this.effect).setLevel(50);
			((LevelEffect) this.effect).setFactor(2.0F);
			((LevelEffect) this.effect).initParams();
			((LevelEffect) this.effect).updateParams();
			((LevelEffect) this.effect).applyParams();
			break;
		case 270:
			((LevelEffect) this.effect).setLevel(200);
			((LevelEffect) this.effect).setFactor(2.0F);
			((LevelEffect) this.effect).initParams();
			((LevelEffect) this.effect).updateParams();
			((LevelEffect) this.effect).applyParams();
			break;
		}
	}

}
