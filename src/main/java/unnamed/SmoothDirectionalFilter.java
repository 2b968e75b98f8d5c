/*
 * Registers the "direction" and "smoothness" uniforms after the parent's setup, then loads
 * uniforms for i.
 */
package unnamed;

public final class SmoothDirectionalFilter extends EffectOptions2 {

	@Override
	public final void applyParameters(final int i) {
		super.applyParameters(i);
		addUniform("direction");
		addUniform("smoothness");
		loadUniforms(i);
	}
}
