/*
 * Applies a font fetched in the background to a TextView held through a WeakReference, but only
 * while the shared TextViewState still has a pending request. On API 28 and above, with a weight
 * set, the typeface is first rebuilt for that weight and the italic bit of fontStyle. A view
 * attached to a window gets the change posted to its message queue; a detached view is updated at
 * once. Failures are ignored.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextViewFontCallback extends FontRetrievalCallback {
   public final TextViewState textViewState;
   public final int fontWeight;
   public final int fontStyle;
   public final WeakReference textViewRef;

   public TextViewFontCallback(TextViewState textViewState, int fontWeight, int fontStyle, WeakReference textViewRef) {
      this.textViewState = textViewState;
      this.fontWeight = fontWeight;
      this.fontStyle = fontStyle;
      this.textViewRef = textViewRef;
   }

   @Override
   public final void onFontRetrieved(Typeface typeface) {
      // A fontWeight of -1 means no weight was requested; bit 2 of fontStyle matches
      // Typeface.ITALIC.
      if (Build.VERSION.SDK_INT >= 28 && this.fontWeight != -1) {
         typeface = FontVariationHelper.create(typeface, this.fontWeight, (this.fontStyle & 2) != 0);
      }
      TextViewState state = this.textViewState;
      if (state.hasPendingRequest) {
         // Stored even if the view has been collected, so the state keeps the latest typeface.
         state.pendingTypeface = typeface;
         TextView textView = (TextView)textViewRef.get();
         if (textView != null) {
            if (textView.isAttachedToWindow()) {
               int style = state.textStyle;
               textView.post(new CallbackRunnable(textView, typeface, style, 0));
            } else {
               textView.setTypeface(typeface, state.textStyle);
            }
         }
      }

   }

   @Override
   public final void onFontRetrievalFailed(int reason) {
   }
}
