/*
 * Draws an animated wave as a filled path across a canvas. Each of pointCount + 1 points blends
 * from its current amplitude toward a random target according to its progress value. update
 * advances that progress; when a point reaches 1, its target becomes the new amplitude and a fresh
 * target is drawn. draw joins the blended heights with cubic curves at evenly spaced x positions
 * and closes the shape along the bottom. Subclasses supply onSizeChanged.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public abstract class WaveDrawable {
    public final float defaultSpeed;
    public final float frequency = 8.2f;
    public final float dampingFactor = 0.8f;
    public float minValue = -1.0f;
    public float maxValue = -1.0f;
    public float offset;
    public final int pointCount;
    public final float[] progress;
    public final Random random;
    public final float[] speeds;
    public final float[] targets;
    public final float[] amplitudes;
    public final Path wavePath = new Path();

    public WaveDrawable(int i, float f) {
        this.random = new Random();
        new Matrix();
        this.pointCount = i;
        int size = i + 1;
        this.amplitudes = new float[size];
        this.targets = new float[size];
        this.progress = new float[size];
        // speeds must exist before the loop, because resetPoint writes into it. minValue and
        // maxValue are both -1 at this point, so every starting amplitude and target is -1.
        this.speeds = new float[size];
        for (int index = 0; index <= this.pointCount; index++) {
            resetPoint(this.amplitudes, index);
            resetPoint(this.targets, index);
            this.progress[index] = 0.0f;
        }
        this.defaultSpeed = f;
    }

    public void draw(float f, float f2, float f3, Canvas canvas, Paint paint, float f4) {
        // Heights are measured upward from f3 - f - offset. f2 serves as the right edge and f3 as
        // the bottom edge.
        float f5 = (f3 - f) - this.offset;
        float f6 = f2 + 0.0f;
        float f7 = f3 - 0.0f;
        Path path = this.wavePath;
        path.reset();
        path.moveTo(f6, f7);
        path.lineTo(0.0f, f7);
        int i = 0;
        while (i <= this.pointCount) {
            if (i == 0) {
                float[] progressValues = this.progress;
                float f8 = progressValues[i];
                float[] amplitudeValues = this.amplitudes;
                // This is the blended height: progress 0.25, amplitude 10 and target 30 give
                // 0.25*30 + 0.75*10 = 15.
                float measuredHeight = (this.targets[i] * f8) + ((1.0f - f8) * amplitudeValues[i]);
                path.lineTo(0.0f, (f5 - measuredHeight) * 1.0f + 0.0f);
            } else {
                int previous = i - 1;
                float[] progressValues = this.progress;
                float f9 = progressValues[previous];
                float[] amplitudeValues = this.amplitudes;
                float[] targetValues = this.targets;
                float measuredHeight2 = (targetValues[previous] * f9) + ((1.0f - f9) * amplitudeValues[previous]);
                float f10 = progressValues[i];
                float measuredHeight3 = (targetValues[i] * f10) + ((1.0f - f10) * amplitudeValues[i]);
                // With a width of 100 and pointCount 4, the step is 25. Segment i = 2 runs from x
                // 25 to 50, with both control points at 37.5.
                float step = (f6 - 0.0f) / this.pointCount;
                float startX = previous * step;
                float measuredWidth3 = step * i;
                // control points sit halfway between the two sample points
                float measuredWidth2 = (measuredWidth3 - startX) / 2.0f + startX;
                float startY = MiscUtils.scaleDiffAndOffset(f5, measuredHeight2, 1.0f, 0.0f);
                float endY = MiscUtils.scaleDiffAndOffset(f5, measuredHeight3, 1.0f, 0.0f);
                path.cubicTo(measuredWidth2, startY, measuredWidth2, endY, measuredWidth3, endY);
                // After the last point, the path drops to the bottom-right corner so the shape can
                // be filled.
                if (i == this.pointCount) {
                    path.lineTo(f6, f7);
                }
            }
            i++;
        }
        canvas.drawPath(path, paint);
    }

    public abstract void onSizeChanged(float f, float f2);

    public final void resetPoint(float[] values, int i) {
        float f = this.maxValue;
        float f2 = this.minValue;
        Random random = this.random;
        // nextInt() % 100 lies in -99..99, so after abs and division by 100 the fraction is 0 to
        // 0.99, which places the value between min and max. Speeds land between 0.017 and about
        // 0.020.
        values[i] = (Math.abs((random.nextInt() % 100.0f) / 100.0f) * (f - f2)) + f2;
        this.speeds[i] = (float) (Math.abs(random.nextInt() % 100.0f) / 100.0f * 0.003d + 0.017d);
    }

    public final void update(float f, float f2) {
        // -1 selects the speed given at construction.
        if (f2 == -1.0f) {
            f2 = this.defaultSpeed;
        }
        for (int i = 0; i <= this.pointCount; i++) {
            float[] progressValues = this.progress;
            float f3 = progressValues[i];
            float[] speedValues = this.speeds;
            // Each call adds speed*f*8.2*f2 plus 0.8*speed. With speed 0.02, f 1 and f2 1,
            // progress grows by 0.164 + 0.016 = 0.18.
            progressValues[i] = (speedValues[i] * f * this.frequency * f2) + (this.dampingFactor * speedValues[i]) + f3;
            // Progress restarts at 0 with the old target as the new amplitude, so the point moves
            // on from where it arrived.
            if (progressValues[i] >= 1.0f) {
                progressValues[i] = 0.0f;
                float[] amplitudeValues = this.amplitudes;
                float[] targetValues = this.targets;
                amplitudeValues[i] = targetValues[i];
                resetPoint(targetValues, i);
            }
        }
    }
}
