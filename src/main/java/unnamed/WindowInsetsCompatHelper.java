package unnamed;

import android.graphics.Insets;
import android.media.MediaCodecInfo;
import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompatHelper
{
    public static void setMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets)
    {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets)
    {
        builder.setTappableElementInsets(insets);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create720pPerformancePoint()
    {
        // The fixed performance point is 1280 by 720 pixels at 60 frames per second.
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(
                1280, 720,
                60);
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(
            final int width, final int height, final int fps)
    {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, fps);
    }

    public static WindowInsets.Builder newInsetsBuilder()
    {
        return new WindowInsets.
                Builder();
    }

    public static WindowInsets.Builder newInsetsBuilderFrom(WindowInsets insets)
    {
        // The builder starts from the given insets' values, so only the setters called afterward
        // change them.
        return new WindowInsets.Builder(insets);
    }

    public static void doNothing()
    {
    }

    public static void setViewTransitionVisibility(int visibility, View view)
    {
        view.setTransitionVisibility(visibility);
    }

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets)
    {
        builder.setSystemWindowInsets(insets);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets)
    {
        builder.setStableInsets(insets);
    }

    public static void setSystemGestureInsets(WindowInsets.Builder builder, Insets insets)
    {
        builder.setSystemGestureInsets(insets);
    }
}
