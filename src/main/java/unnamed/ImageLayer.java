/*
 * Render element of type "image" that carries an image path, a transform matrix and four corner
 * handles.
 */
package unnamed;

import android.graphics.Matrix;

public final class ImageLayer extends RenderElement implements TransformHolder {
    public Matrix transform;
    public String imagePath;
    public ServiceBundle topLeftHandle;
    public ServiceBundle topRightHandle;
    public ServiceBundle bottomRightHandle;
    public ServiceBundle bottomLeftHandle;

    @Override
    public final String getType() {
        return "image";
    }

    @Override
    public final void setTransform(Matrix matrix) {
        // Keeps the caller's Matrix object itself, so later edits to that matrix change this
        // layer's transform.
        transform = matrix;
    }
}
