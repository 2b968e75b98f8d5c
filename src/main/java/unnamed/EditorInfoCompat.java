/*
 * Sets an EditorInfo's initial surrounding text, treating the given text as starting at offset 0.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;

public abstract class EditorInfoCompat {
   public static void setSurroundingText(EditorInfo info, CharSequence text) {
      info.setInitialSurroundingSubText(text, 0);
   }
}
