package unnamed;

/**
 * Immutable value class for viewing conditions.
 */
public final class ViewingConditions {

  /** Default viewing conditions. */
  public static final ViewingConditions DEFAULT;

  static {
    // The default is computed once from the fixed white point and background luminance, with
    // surround 2.0 and the illuminant not discounted.
    float[] whitePoint = ColorMath.whitePoint;
    float adaptingLuminance = (float) (ColorMath.backgroundY() * 63.66197723675813 / 100.0);
    float surround = 2.0f;
    boolean discountingIlluminant = false;

    // Transform white point XYZ to 'cone'/'rgb' responses
    float[][] matrix = ColorMath.xyzToConeMatrix;
    float[] xyz = whitePoint;
    float rW = xyz[0] * matrix[0][0] + xyz[1] * matrix[0][1] + xyz[2] * matrix[0][2];
    float gW = xyz[0] * matrix[1][0] + xyz[1] * matrix[1][1] + xyz[2] * matrix[1][2];
    float bW = xyz[0] * matrix[2][0] + xyz[1] * matrix[2][1] + xyz[2] * matrix[2][2];
    // Surround 2.0 gives f = 1.0, and any f of at least 0.9 selects c = 0.69.
    float f = 0.8f + (surround / 10.0f);
    float c = f >= 0.9f ? 0.69f : 0.655f;
    float d =
        discountingIlluminant
            ? 1.0f
            : f * (1.0f - ((1.0f / 3.6f) * (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)));
    // d is kept within [0, 1] so each factor below stays a blend between full and no adaptation.
    if (d > 1.0f) {
      d = 1.0f;
    } else if (d < 0.0f) {
      d = 0.0f;
    }

    // Calculate weighted factors
    float rgbDW = ((100.0f / rW) * d) + 1.0f - d;
    // Each factor blends 100 over the white response with 1, weighted by d: d = 1 gives 100/W and
    // d = 0 gives 1.
    float rgbDW2 = ((100.0f / gW) * d) + 1.0f - d;
    float rgbDW3 = ((100.0f / bW) * d) + 1.0f - d;

    // Calculate the factor k
    float k = 1.0f / (5.0f * adaptingLuminance + 1.0f);
    // k2 is k raised to the fourth power.
    float k2 = k * k * k * k;
    float k4F = 1.0f - k2;
    // Calculate the luminance level adaptation factor
    float fl = (k2 * adaptingLuminance) + (0.1f * k4F * k4F * (float)Math.cbrt(adaptingLuminance * 5.0));
    // Calculate the background ratio and the induction factors
    float n = ColorMath.backgroundY() / whitePoint[1];
    // n sets z = 1.48 + sqrt(n) and bb = 0.725 / n^0.2; bb is used for both brightness and
    // chromatic background factors.
    float z = 1.48f + (float) Math.sqrt(n);
    float bb = 0.725f / (float) Math.pow(n, 0.2);
    float bbb = bb;

    // Math.pow with exponent 0.42 returns NaN for a negative base, so these products must not be
    // negative.
    float[] rgbAFactors =
        new float[] {
          (float) Math.pow((fl * rgbDW) * rW / 100.0, 0.42),
          (float) Math.pow((fl * rgbDW2) * gW / 100.0, 0.42),
          (float) Math.pow((fl * rgbDW3) * bW / 100.0, 0.42),
        };

    // Compression maps each factor into [0, 400); for example, a factor of 27.13 gives 200.
    float[] rgbA =
        new float[] {
          (400.0f * rgbAFactors[0]) / (rgbAFactors[0] + 27.13f),
          (400.0f * rgbAFactors[1]) / (rgbAFactors[1] + 27.13f),
          (400.0f * rgbAFactors[2]) / (rgbAFactors[2] + 27.13f),
        };

    // Weights red twice, green once and blue by 0.05, then scales by bb.
    float aw = ((2.0f * rgbA[0]) + rgbA[1] + (0.05f * rgbA[2])) * bb;

    // All arguments are floats passed by position; z goes last, after the fourth root of fl.
    DEFAULT = new ViewingConditions(n, aw, bb, bbb, c, f, new float[] {rgbDW, rgbDW2, rgbDW3}, fl, (float) Math.pow(fl, 0.25f), z);
  }

  /** Background Y divided by the white point Y. */
  public final float backgroundRatio;
  /** Achromatic response to the white point adapted to viewing conditions, {@code A_w}. */
  public final float achromaticResponse;
  /** Factor used in calculations of lightness, brightness, and chroma, {@code N_bb}. */
  public final float brightnessFactor;
  /** Chromatic background induction factor, {@code N_cb}. */
  public final float chromaticBackgroundFactor;
  /** Impact of the surround, {@code c}. */
  public final float surroundFactor;
  /** Chromatic induction factor, {@code N_c}. */
  public final float chromaticInduction;
  /** Exponential non linearity, {@code z}. */
  public final float nonlinearityExponent;
  /** Factors related to chromatic adaptation, {@code D_RGB}. */
  public final float[] rgbFactors;
  /** Luminance level adaptation factor, {@code F_L}. */
  public final float luminanceAdaptation;
  /** Fourth root of {@code F_L}. */
  public final float fourthRootAdaptation;

  /**
   * The rgbFactors array is stored as passed, without a copy.
   */
  public ViewingConditions(
      float backgroundRatio,
      float achromaticResponse,
      float brightnessFactor,
      float chromaticBackgroundFactor,
      float surroundFactor,
      float chromaticInduction,
      float[] rgbFactors,
      float luminanceAdaptation,
      float fourthRootAdaptation,
      float nonlinearityExponent) {
    this.backgroundRatio = backgroundRatio;
    this.achromaticResponse = achromaticResponse;
    this.brightnessFactor = brightnessFactor;
    this.chromaticBackgroundFactor = chromaticBackgroundFactor;
    this.surroundFactor = surroundFactor;
    this.chromaticInduction = chromaticInduction;
    this.rgbFactors = rgbFactors;
    this.luminanceAdaptation = luminanceAdaptation;
    this.fourthRootAdaptation = fourthRootAdaptation;
    this.nonlinearityExponent = nonlinearityExponent;
  }
}
