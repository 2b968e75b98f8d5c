/*
 * Base behaviour for a CoordinatorLayout child, with default hooks for layout, dependencies,
 * touch, insets, saved state and nested scrolling that subclasses override. The nested-scroll
 * overloads that take a type forward to the older overloads only when the type is 0. A subclass
 * that overrides only the older forms therefore sees only that type. The static helpers keep an
 * arbitrary tag in the child's CoordinatorLayoutParams.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class CoordinatorBehavior {
   /**
    * The child's layout params must be CoordinatorLayoutParams, otherwise the cast throws
    * ClassCastException. getTag has the same requirement.
    */
   public static void setTag(View child, Object tag) {
      ((CoordinatorLayoutParams)child.getLayoutParams()).behaviorTag = tag;
   }

   public static Object getTag(View child) {
      return ((CoordinatorLayoutParams)child.getLayoutParams()).behaviorTag;
   }

   public boolean getInsetDodgeRect(CoordinatorLayout parent, View child, Rect rect) {
      return false;
   }

   public int getScrimColor(CoordinatorLayout parent, View child) {
      // -16777216 is the ARGB int 0xFF000000, opaque black. It has no effect while the opacity
      // below stays 0.
      return -16777216;
   }

   /**
    * Zero opacity by default means blocksInteractionBelow reports false unless a subclass returns
    * a positive value.
    */
   public float getScrimOpacity(CoordinatorLayout parent, View child) {
      return 0.0F;
   }

   public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
   }

   public void onRestoreInstanceState(CoordinatorLayout parent, View child, Parcelable state) {
   }

   public Parcelable onSaveInstanceState(CoordinatorLayout parent, View child) {
      // By default an empty state is saved, so the empty onRestoreInstanceState has nothing to
      // read back.
      return View.BaseSavedState.EMPTY_STATE;
   }

   /**
    * Blocking depends only on the scrim opacity: any value above 0, even 0.01, blocks, while 0 or
    * a negative value does not.
    */
   public boolean blocksInteractionBelow(CoordinatorLayout parent, View child) {
      boolean blocks;
      if (this.getScrimOpacity(parent, child) > 0.0F) {
         blocks = true;
      } else {
         blocks = false;
      }

      return blocks;
   }

   /**
    * By default no view is a dependency of this child.
    */
   public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
      return false;
   }

   /**
    * Insets pass through unchanged unless a subclass consumes part of them.
    */
   public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout parent, View child, androidx.core.view.WindowInsetsCompat insets) {
      return insets;
   }

   public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
   }

   public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
      return false;
   }

   public void onDetachedFromLayoutParams() {
   }

   public boolean onInterceptTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
      return false;
   }

   /**
    * Returning false reports that this behaviour did not lay the child out itself. onMeasureChild
    * follows the same rule for measuring.
    */
   public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
      return false;
   }

   public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
      return false;
   }

   public boolean onNestedFling(CoordinatorLayout parent, View child, View target, float velocityX, float velocityY, boolean consumed) {
      return false;
   }

   public boolean onNestedPreFling(CoordinatorLayout parent, View child, View target, float velocityX, float velocityY) {
      return false;
   }

   @Deprecated
   public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed) {
   }

   @Deprecated
   public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
   }

   @Deprecated
   public void onNestedScrollAccepted(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes) {
   }

   @Deprecated
   public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes) {
      return false;
   }

   @Deprecated
   public void onStopNestedScroll(CoordinatorLayout parent, View child, View target) {
   }

   public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent event) {
      return false;
   }

   public boolean onRequestChildRectangleOnScreen(CoordinatorLayout parent, View child, Rect rectangle, boolean immediate) {
      return false;
   }

   /**
    * Only type 0 reaches the deprecated overload; scrolls of any other type are dropped here.
    */
   public void onNestedPreScroll(CoordinatorLayout parent, View child, View target, int dx, int dy, int[] consumed, int type) {
      if (type == 0) {
         this.onNestedPreScroll(parent, child, target, dx, dy, consumed);
      }

   }

   @Deprecated
   public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
      // Forwards only type 0, so a subclass that overrides just the seven-argument form is not
      // told of other scroll types.
      if (type == 0) {
         this.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
      }

   }

   public void onNestedScrollAccepted(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes, int type) {
      if (type == 0) {
         this.onNestedScrollAccepted(parent, child, directTargetChild, target, axes);
      }

   }

   /**
    * Non-zero types return false, so those nested scrolls are not accepted unless a subclass
    * overrides this overload.
    */
   public boolean onStartNestedScroll(CoordinatorLayout parent, View child, View directTargetChild, View target, int axes, int type) {
      boolean result;
      if (type == 0) {
         result = this.onStartNestedScroll(parent, child, directTargetChild, target, axes);
      } else {
         result = false;
      }

      return result;
   }

   public void onStopNestedScroll(CoordinatorLayout parent, View child, View target, int type) {
      if (type == 0) {
         this.onStopNestedScroll(parent, child, target);
      }

   }

   public void onNestedScroll(CoordinatorLayout parent, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
      // All unconsumed distance is added to consumed before forwarding. With dxUnconsumed 5 and
      // dyUnconsumed -3, {0,0} becomes {5,-3}. Existing values accumulate, and the array needs at
      // least two slots.
      consumed[0] += dxUnconsumed;
      consumed[1] += dyUnconsumed;
      this.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
   }
}
