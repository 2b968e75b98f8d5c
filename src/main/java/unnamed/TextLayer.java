/*
 * Layer that keeps the matrix it is given and reports its type as "text".
 */
package unnamed;

import android.graphics.Matrix;

public final class TextLayer extends q40 implements F30{
    public Matrix matrix;
    public TextLayer() {
        super();
    }

    @Override
    public void setMatrix(Matrix matrix) {
        this.matrix=matrix;
    }

    @Override
    public String getLayerType() {
        return "text";
    }
}
