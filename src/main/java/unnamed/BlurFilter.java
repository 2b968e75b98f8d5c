/*
 * A ShaderFilter that uploads its three public float fields, on each bindUniforms call, to the
 * uniforms of the same names through GLES20.glUniform1f.
 */
package unnamed;

import android.opengl.GLES20;

public final class BlurFilter extends ShaderFilter {
 	public final int mode;
	 /**
	  * These are read at bind time, so a value changed between draws takes effect at the next
	  * bindUniforms.
	  */
	 public float texelWidthOffset;
	 public float texelHeightOffset;
	 public float blurSize;
	 public BlurFilter(final String vertexShader, final String fragmentShader, final int mode) {
		super(vertexShader, fragmentShader);
		this.mode = mode;
	}
	
	/**
	 * glUniform1f writes into the program currently in use on the calling thread's GL context.
	 * Call this on the GL thread after that program has been made current.
	 */
	@Override
	public final void bindUniforms() {
		switch (mode) {
			case 0:
			GLES20.glUniform1f(uniformLocation("texelWidthOffset"), texelWidthOffset);
			GLES20.glUniform1f(uniformLocation("texelHeightOffset"), texelHeightOffset);
			GLES20.glUniform1f(uniformLocation("blurSize"), blurSize);
			break;
			case 1:
			GLES20.glUniform1f(uniformLocation("texelWidthOffset"), texelWidthOffset);
			GLES20.glUniform1f(uniformLocation("texelHeightOffset"), texelHeightOffset);
			GLES20.glUniform1f(uniformLocation("blurSize"), blurSize);
			break;
			default:
			GLES20.glUniform1f(uniformLocation("texelWidthOffset"), texelWidthOffset);
			GLES20.glUniform1f(uniformLocation("texelHeightOffset"), texelHeightOffset);
			GLES20.glUniform1f(uniformLocation("blurSize"), blurSize);
			break;
		}
	}
}
