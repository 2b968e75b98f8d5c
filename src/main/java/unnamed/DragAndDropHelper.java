/*
 * Delivers a drop as a receive-content call. Drag permissions are first requested from the
 * activity for the event, then the clip is wrapped as content info with source 3 and handed to
 * ViewCompatHelper2.performReceiveContent. The text-view variant first moves the cursor to the
 * drop point inside a batch edit, so the content is inserted there. Both variants report the drop
 * as handled by returning true.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragAndDropHelper {
   public static boolean handleDropOnTextView(DragEvent event, TextView textView, Activity activity) {
      // requestDragAndDropPermissions exists from API 24, so callers must be on API 24 or later.
      activity.requestDragAndDropPermissions(event);
      // Maps the drop's x,y to a character offset, and the collapsed selection there becomes the
      // insertion point; the text must be Spannable for the cast below.
      int position = textView.getOffsetForPosition(event.getX(), event.getY());
      textView.beginBatchEdit();
      try {
         Selection.setSelection((Spannable) textView.getText(), position);
         ClipData clipData = event.getClipData();
         // source 3 marks content that arrived by drag and drop
         ContentBuilder contentInfoCompat;
         // API 31 and later build through TaggedHolder; older versions set clip and source
         // directly on a LegacyContentBuilder.
         if (Build.VERSION.SDK_INT >= 31) {
            contentInfoCompat = new TaggedHolder(clipData, 3);
         } else {
            LegacyContentBuilder legacyBuilder = new LegacyContentBuilder(0);
            contentInfoCompat = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
         }
         ViewCompatHelper2.performReceiveContent(textView, contentInfoCompat.build());
         return true;
      } finally {
         // The finally block ends the batch edit even if receiving throws, keeping beginBatchEdit
         // and endBatchEdit paired.
         textView.endBatchEdit();
      }
   }

   /**
    * Same as the text-view variant, but without moving a cursor or using a batch edit.
    */
   public static boolean handleDropOnView(DragEvent event, View view, Activity activity) {
      activity.requestDragAndDropPermissions(event);
      ClipData clipData = event.getClipData();
      ContentBuilder contentInfoCompat;
      if (Build.VERSION.SDK_INT >= 31) {
         contentInfoCompat = new TaggedHolder(clipData, 3);
      } else {
         LegacyContentBuilder legacyBuilder = new LegacyContentBuilder(0);
         contentInfoCompat = legacyBuilder;
         legacyBuilder.clip = clipData;
         legacyBuilder.source = 3;
      }
      ViewCompatHelper2.performReceiveContent(view, contentInfoCompat.build());
      return true;
   }
}
