package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

/**
 * Implements an interpolator similar to the CSS Cubic Bezier interpolator.
 */
public final class CubicBezierInterpolator implements Interpolator {
    public PointF p1;
    public PointF p2;
    public PointF cubicC;
    public PointF cubicB;
    public PointF cubicA;

    @Override
    public final float getInterpolation(final float input) {
        float value = input;

        // Newton's method to find t for which x(t) equals the input
        for (int i = 1; i < 14; i++) {
            // With x(t) = A·t + B·t² + C·t³, the loop starts at t = input. It runs at most 13
            // steps and stops once |x(t) − input| < 0.001.
            cubicA.x = 3 * p1.x;
            cubicB.x = 3 * (p2.x - p1.x) - cubicA.x;
            cubicC.x = 1 - cubicA.x - cubicB.x;
            float error = value * (cubicA.x + value * (cubicB.x + value * cubicC.x)) - input;

            if (Math.abs(error) < 0.001) {
                break;
            }

            // The divisor is x'(t) = A + 2B·t + 3C·t².
            value -= error / (cubicA.x + value * (2 * cubicB.x + 3 * cubicC.x * value));
        }

        // Compute y(t)
        cubicA.y = 3 * p1.y;
        // Example: p1 = (0,0) and p2 = (1,1) give A = 0, B = 3, C = −2, so y = 3t² − 2t³.
        cubicB.y = 3 * (p2.y - p1.y) - cubicA.y;
        cubicC.y = 1 - cubicA.y - cubicB.y;

        return value * (cubicA.y + value * (cubicB.y + value * cubicC.y));
    }
}
