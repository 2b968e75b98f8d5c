/*
 * Works out a target dimension for a view. It prefers the layout parameter, then the current size,
 * each less padding. If both come out at zero or below and a laid-out view wraps its content, it
 * falls back to the larger display side. That display size is read once and cached in a static
 * field shared by all instances.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import java.util.ArrayList;

public final class SizeResolver {

  public static Integer maxDisplayDimension;
  public final ArrayList listeners = new ArrayList();
  public final View view;
  public android.view.ViewTreeObserver.OnPreDrawListener scrollListener;

  public SizeResolver(View view) {
    this.view = view;
  }

  public final int resolveSize(int currentSize, int paramSize, int paddingSize) {
    final int adjustedParamSize = paramSize - paddingSize;
    // For example, param 300 and padding 20 give 280. WRAP_CONTENT (-2) is negative, so in that
    // case the current size is tried next.
    if (adjustedParamSize > 0) {
      return adjustedParamSize;
    }

    final int adjustedCurrentSize = currentSize - paddingSize;
    if (adjustedCurrentSize > 0) {
      return adjustedCurrentSize;
    }

    if (!view.isLayoutRequested() && paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
      return getMaxDisplayDimension(view.getContext());
    }

    // Zero means no size is known yet, for instance while layout is still pending.
    return 0;
  }

  private static Integer getMaxDisplayDimension(Context context) {
    if (maxDisplayDimension == null) {
      final WindowManager windowManager =
          (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
      com.bumptech.glide.util.Preconditions.checkNotNull(windowManager, "Argument must not be null");
      final Display display = windowManager.getDefaultDisplay();
      final Point displaySize = new Point();
      display.getSize(displaySize);
      // Takes the larger of width and height, so the value holds in either orientation.
      maxDisplayDimension = Math.max(displaySize.x, displaySize.y);
    }
    return maxDisplayDimension;
  }
}
