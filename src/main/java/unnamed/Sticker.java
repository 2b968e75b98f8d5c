package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * One item on a StickerView: something drawable inside a width x height box, placed on the view by
 * its own matrix (translation, scale, rotation and flips, in view pixels). The editor keeps one
 * view per layer kind; id is the editor's id of the item in the design JSON.
 */
public abstract class Sticker {
    /** The editor's id of this item (the id of its entry in the design JSON). */
    public int id;
    /** Layer kind of the view the sticker was added to: 1 text, 2 image, 3 logo/graphic. */
    public int stickerType;
    /** Maps the sticker's own box (0,0)-(width,height) to view pixels. */
    public final Matrix matrix = new Matrix();
    public boolean isFlippedHorizontally;
    public boolean isFlippedVertically;
    public boolean isVisible = true;
    public boolean isLocked;
    /** Whether color tints the drawable (graphics that may be recoloured). */
    public boolean isColorChange;
    /** The tint, or NO_COLOR. */
    public int color = NO_COLOR;
    /** Where the image came from (file path, URL or asset name), saved with the design. */
    public String imagePath;

    /** The colour value meaning "no colour chosen" (stored as "" in the design JSON). */
    public static final int NO_COLOR = -9714276;

    private final float[] matrixValues = new float[9];

    public abstract void draw(Canvas canvas);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract Drawable getDrawable();

    /** Sets the alpha (0-255) the sticker is drawn with. */
    public abstract void setAlpha(int alpha);

    public void setMatrix(Matrix newMatrix) {
        this.matrix.set(newMatrix);
    }

    /** The same as setMatrix: places the sticker with the given matrix. */
    public void applyMatrix(Matrix newMatrix) {
        setMatrix(newMatrix);
    }

    public float getMatrixValue(Matrix m, int index) {
        m.getValues(matrixValues);
        return matrixValues[index];
    }

    /** The rotation of the matrix in degrees (-180..180]. */
    public float getMatrixAngle(Matrix m) {
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(m, Matrix.MSKEW_X), getMatrixValue(m, Matrix.MSCALE_X)));
    }

    /** The scale of the matrix (the same on both axes for stickers). */
    public float getMatrixScale(Matrix m) {
        float scaleX = getMatrixValue(m, Matrix.MSCALE_X);
        float skewY = getMatrixValue(m, Matrix.MSKEW_Y);
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    /**
     * The view position {x, y} of the top-left corner the box has before its rotation (rotation
     * turns it about its centre), the position the design JSON stores.
     */
    public float[] getPosition() {
        PointF center = getMappedCenterPoint();
        return new float[]{center.x - getCurrentWidth() / 2.0F, center.y - getCurrentHeight() / 2.0F};
    }

    public float getCurrentScale() {
        return getMatrixScale(matrix);
    }

    public float getCurrentAngle() {
        return getMatrixAngle(matrix);
    }

    public float getCurrentWidth() {
        return getCurrentScale() * getWidth();
    }

    public float getCurrentHeight() {
        return getCurrentScale() * getHeight();
    }

    /** The view position of the box centre. */
    public PointF getMappedCenterPoint() {
        float[] point = new float[]{getWidth() / 2.0F, getHeight() / 2.0F};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /** The four corners of the box in view pixels: x0,y0 (top-left), x1,y1 (top-right), x2,y2 (bottom-left), x3,y3 (bottom-right). */
    public float[] getMappedBoundPoints() {
        float[] points = new float[]{0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public RectF getMappedBound() {
        RectF bound = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bound);
        return bound;
    }

    /** Whether the view point (x, y) is inside the (rotated) box. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = new float[]{x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }

    /** The matrix to draw with: the sticker's matrix with its flips applied inside the box. */
    public Matrix getDrawMatrix() {
        Matrix drawMatrix = new Matrix(matrix);
        if (isFlippedHorizontally || isFlippedVertically) {
            Matrix flip = new Matrix();
            flip.setScale(isFlippedHorizontally ? -1.0F : 1.0F, isFlippedVertically ? -1.0F : 1.0F, getWidth() / 2.0F, getHeight() / 2.0F);
            drawMatrix.preConcat(flip);
        }
        return drawMatrix;
    }
}
