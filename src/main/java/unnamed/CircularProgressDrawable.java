/*
 * Draws an indeterminate spinner: a stroked arc over a background circle, with an optional
 * triangle at the arc's head. The animator repeats 0 to 1 forever and is wired to a
 * PlayheadUpdateListener and a RingAnimatorListener that share this drawable and its ring.
 * applyAnimationStep writes trims, arc offset and color into the shared RingAnimationState, and
 * the canvas rotation into this drawable; draw only reads those values. start snapshots the
 * current arc before choosing a pass length, and stop cancels and zeroes everything.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * A {@link Drawable} that displays a indeterminate circular progress animation.
 */
public final class CircularProgressDrawable extends Drawable implements Animatable {

  // static interpolators
  public static final LinearInterpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
  public static final TrimPathInterpolator TRIM_INTERPOLATOR = new TrimPathInterpolator();

  // predefined colors
  public static final int[] DEFAULT_COLORS = {Color.BLACK};

  public final RingAnimationState ring;

  public float rotation;
  public final Resources resources;

  public final ValueAnimator animator;
  public boolean isStarting;
  public float initialRotation;

  /**
   * Only the last quarter of a cycle blends toward the next color in the list (wrapping with
   * modulo; a one-color list blends to itself), each ARGB channel separately; e.g. time 0.875
   * gives adjustedTime 0.5, so alpha going 0 to 255 lands at 127.
   */
  public static void updateRingColor(float interpolatedTime, RingAnimationState ring) {
    // Adjust ring color, find colors in interval boundaries
    if (interpolatedTime > 0.75f) {
      float adjustedTime = (interpolatedTime - 0.75f) / 0.25f;
      int[] colors = ring.colors;
      int startColorIndex = ring.colorIndex;
      int startColor = colors[startColorIndex];
      int endColor = colors[(startColorIndex + 1) % colors.length];
      int startAlpha = (startColor >> 24) & 0xFF;
      int startRed = (startColor >> 16) & 0xFF;
      int startGreen = (startColor >> 8) & 0xFF;
      int startBlue = startColor & 0xFF;
      int endAlpha = (endColor >> 24) & 0xFF;
      int endRed = (endColor >> 16) & 0xFF;
      int endGreen = (endColor >> 8) & 0xFF;
      int endBlue = endColor & 0xFF;
      ring.currentColor =
          (startAlpha + (int) (adjustedTime * (endAlpha - startAlpha))) << 24
              | (startRed + (int) (adjustedTime * (endRed - startRed))) << 16
              | (startGreen + (int) (adjustedTime * (endGreen - startGreen))) << 8
              | (startBlue + (int) (adjustedTime * (endBlue - startBlue)));
    } else {
      ring.currentColor = ring.colors[ring.colorIndex];
    }
  }

  // Updates the animation frame by the desired amount of time.
  public final void applyAnimationStep(
      float interpolatedTime, RingAnimationState ring, boolean lastFrame) {
    if (isStarting) {
      updateRingColor(interpolatedTime, ring);
      // Finish the current arc and turn on to the next whole rotation step.
      float targetRotation = (float) (Math.floor(ring.rotationStart / 0.8f) + 1.0);
      float startTrimStart = ring.startTrimStart;
      float endTrimStart = ring.endTrimStart;
      // While starting, the tail moves from its snapshot toward endTrimStart minus 0.01 while the
      // head is held, shrinking the arc to a sliver; e.g. snapshot 0.1 and 0.6 at time 0.5 gives a
      // tail of 0.345.
      ring.startTrim = (endTrimStart - 0.01f - startTrimStart) * interpolatedTime + startTrimStart;
      ring.endTrim = endTrimStart;
      float rotationStart = ring.rotationStart;
      ring.arcOffset = ArcMath.blend(targetRotation, rotationStart, interpolatedTime, rotationStart);
    } else if (interpolatedTime != 1f || lastFrame) {
      float startAngle = ring.rotationStart;
      TableInterpolator interpolator = TRIM_INTERPOLATOR;
      float trimStart;
      float trimEnd;
      // The first half grows the head up to 0.79 ahead of the fixed tail plus a 0.01 minimum gap;
      // the second half pins the head at startTrimStart + 0.79 and pulls the tail after it, both
      // shaped by the trim interpolator.
      if (interpolatedTime < 0.5f) {
        trimStart = ring.startTrimStart;
        trimEnd = interpolator.getInterpolation(interpolatedTime / 0.5f) * 0.79f + 0.01f + trimStart;
      } else {
        trimEnd = ring.startTrimStart + 0.79f;
        trimStart = trimEnd - ((1f - interpolator.getInterpolation(
            (interpolatedTime - 0.5f) / 0.5f)) * 0.79f + 0.01f);
      }
      // The arc offset advances about 0.21 of a turn across one cycle; trims and offset are all
      // fractions of a full turn.
      float arcOffset = 0.20999998f * interpolatedTime + startAngle;
      // Canvas rotation is 216 degrees per unit of time plus initialRotation; e.g. initialRotation
      // 2 at time 0.5 gives 540 degrees.
      float groupRotation = (interpolatedTime + initialRotation) * 216.0f;
      ring.startTrim = trimStart;
      ring.endTrim = trimEnd;
      ring.arcOffset = arcOffset;
      rotation = groupRotation;
    }
  }

  public final void setRingDimensions(
      float centerRadius, float strokeWidth, float arrowWidth, float arrowHeight) {
    // Inputs are in dp and are scaled by display density, e.g. stroke 3 at density 2 becomes 6 px;
    // the arrow sizes are truncated to whole pixels.
    float screenDensity = resources.getDisplayMetrics().density;
    float scaledStrokeWidth = strokeWidth * screenDensity;
    ring.strokeWidth = scaledStrokeWidth;
    ring.paint.setStrokeWidth(scaledStrokeWidth);
    ring.ringRadius = centerRadius * screenDensity;
    ring.setColorIndex(0);
    ring.arrowWidth = (int) (arrowWidth * screenDensity);
    ring.arrowHeight = (int) (arrowHeight * screenDensity);
  }

  /**
   * Size 0 picks the larger preset (radius 11, stroke 3, arrow 12 by 6); any other value picks the
   * smaller one.
   */
  public final void setRingSize(int size) {
    if (size == 0) {
      setRingDimensions(11f, 3f, 12f, 6f);
    } else {
      setRingDimensions(7.5f, 2.5f, 10f, 5f);
    }
    invalidateSelf();
  }

  public CircularProgressDrawable(Context context) {
    resources = context.getResources();
    ring = new RingAnimationState();
    ring.colors = DEFAULT_COLORS;
    ring.setColorIndex(0);
    // This stroke width is set in raw pixels, not density-scaled as in setRingDimensions.
    ring.strokeWidth = 2.5f;
    ring.paint.setStrokeWidth(2.5f);
    invalidateSelf();
    ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    // Both listeners receive this drawable and the same ring object, so their changes show up at
    // the next draw.
    animator.addUpdateListener(new PlayheadUpdateListener(0, this, ring));
    animator.setRepeatCount(ValueAnimator.INFINITE);
    animator.setRepeatMode(ValueAnimator.RESTART);
    animator.setInterpolator(LINEAR_INTERPOLATOR);
    animator.addListener(new RingAnimatorListener(this, ring));
    this.animator = animator;
  }

  @Override
  public final void draw(Canvas canvas) {
    Rect bounds = getBounds();
    canvas.save();
    canvas.rotate(rotation, bounds.exactCenterX(), bounds.exactCenterY());
    RectF arcBounds = ring.arcBounds;
    float ringRadius = ring.ringRadius;
    float arcRadius = (ring.strokeWidth / 2.0F) + ringRadius;
    // Without a positive ring radius, the arc fits the bounds: half the shorter side minus the
    // larger of half the scaled arrow width and half the stroke; e.g. 100 by 80 bounds, stroke 4,
    // no arrow gives 38.
    if (ringRadius <= 0f) {
      arcRadius = Math.min(bounds.width(), bounds.height()) / 2.0f
          - Math.max(
          ((float) ring.arrowWidth * ring.arrowScale) / 2.0f, ring.strokeWidth / 2.0f);
    }
    arcBounds.set(
        bounds.centerX() - arcRadius,
        bounds.centerY() - arcRadius,
        bounds.centerX() + arcRadius,
        bounds.centerY() + arcRadius);
    // Converts turn fractions to degrees; e.g. startTrim 0.1 plus offset 0.2 gives 108 degrees.
    float startAngle = (ring.startTrim + ring.arcOffset) * 360F;
    float endAngle = (ring.endTrim + ring.arcOffset) * 360F;
    float sweep = endAngle - startAngle;
    Paint paint = ring.paint;
    paint.setColor(ring.currentColor);
    paint.setAlpha(ring.alpha);
    float inset = ring.strokeWidth / 2.0F;
    // arcBounds is a shared rect, so it is inset only for the background circle and then restored
    // before the arc and arrow use it.
    arcBounds.inset(inset, inset);
    canvas.drawCircle(arcBounds.centerX(), arcBounds.centerY(), arcBounds.width() / 2.0F, ring.circlePaint);
    arcBounds.inset(-inset, -inset);
    canvas.drawArc(arcBounds, startAngle, sweep, false, paint);
    if (ring.showArrow) {
      Path arrow = ring.arrowPath;
      // The arrow path is allocated once with even-odd fill and reset on later frames.
      if (arrow == null) {
        ring.arrowPath = new Path();
        ring.arrowPath.setFillType(Path.FillType.EVEN_ODD);
      } else {
        arrow.reset();
      }
      // Adjust the position of the triangle so that it is inset as
      // much as the arc, but also centered on the arc.
      float inset2 =
          Math.min(arcBounds.width(), arcBounds.height()) / 2.0f;
      float x =
          (float) ring.arrowWidth * ring.arrowScale;
      // Places the triangle centered horizontally on the arc's rightmost point, then shifts it
      // down by half the stroke; the canvas rotation to the arc's end angle carries it to the
      // arc's head.
      float y =
          ((arcBounds.centerX() + inset2) - (x * 0.5f));
      float tipY =
          (arcBounds.centerY() + (ring.strokeWidth / 2.0f));
      ring.arrowPath.moveTo(0.0f, 0.0f);
      ring.arrowPath.lineTo((ring.arrowWidth * ring.arrowScale), 0.0f);
      ring.arrowPath.lineTo(
          (ring.arrowWidth * ring.arrowScale) / 2.0F,
          ring.arrowHeight * ring.arrowScale);
      ring.arrowPath.offset(y, tipY);
      ring.arrowPath.close();
      // draw a triangle
      Paint arrowPaint = ring.arrowPaint;
      arrowPaint.setColor(ring.currentColor);
      arrowPaint.setAlpha(ring.alpha);
      canvas.save();
      canvas.rotate(
          (startAngle + sweep), arcBounds.centerX(), arcBounds.centerY());
      canvas.drawPath(ring.arrowPath, arrowPaint);
      canvas.restore();
    }
    canvas.restore();
  }

  @Override
  public final int getAlpha() {
    return ring.alpha;
  }

  @Override
  public final void setAlpha(int alpha) {
    // Alpha is kept on the ring and applied at draw time to both the arc and arrow paints.
    ring.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public final void setColorFilter(ColorFilter colorFilter) {
    // The filter goes only on the arc paint; the arrow and circle paints are untouched.
    ring.paint.setColorFilter(colorFilter);
    invalidateSelf();
  }

  @Override
  public final int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public final void start() {
    animator.cancel();
    // Snapshots the current trims and offset as the starting values for the next pass.
    float lastStartedTrim = ring.startTrim;
    ring.startTrimStart = lastStartedTrim;
    float endTrim = ring.endTrim;
    ring.endTrimStart = endTrim;
    float lastStartedRotation = ring.arcOffset;
    ring.rotationStart = lastStartedRotation;

    // A visible arc gets a 666 ms finishing pass with isStarting set; an empty arc resets
    // everything to zero and color index 0 and runs 1332 ms cycles.
    if (endTrim != lastStartedTrim) {
      isStarting = true;
      animator.setDuration(666L);
      animator.start();
    } else {
      ring.setColorIndex(0);
      ring.startTrimStart = 0f;
      ring.endTrimStart = 0f;
      ring.rotationStart = 0f;
      ring.startTrim = 0f;
      ring.endTrim = 0f;
      ring.arcOffset = 0f;

      animator.setDuration(1332L);
      animator.start();
    }
  }

  @Override
  public final void stop() {
    animator.cancel();
    rotation = 0f;
    // Stopping also hides the arrow and resets the ring to an empty arc at rotation 0.
    if (ring.showArrow) {
      ring.showArrow = false;
    }
    ring.setColorIndex(0);
    ring.startTrimStart = 0f;
    ring.endTrimStart = 0f;
    ring.rotationStart = 0f;
    ring.startTrim = 0f;
    ring.endTrim = 0f;
    ring.arcOffset = 0f;
    invalidateSelf();
  }

  @Override
  public final boolean isRunning() {
    return animator.isRunning();
  }

}
