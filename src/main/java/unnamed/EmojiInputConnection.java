/*
 * Wraps an EditText's InputConnection so each surrounding-text deletion is first offered to
 * EmojiDeleter.deleteSurrounding and reaches the wrapped connection only when that returns false.
 * On construction, when the TextSanitizer singleton exists and reports load state 1, it writes the
 * metadata version and a replaceAll flag of false into the EditorInfo extras.
 */
package unnamed;

import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
   public final TextView editText;
   public final EmojiDeleter emojiDeleter;

   public EmojiInputConnection(EditText editText, InputConnection inputConnection, EditorInfo editorInfo) {
      // Created non-mutable, so the target connection cannot be swapped later through setTarget.
      super(inputConnection, false);
      EmojiDeleter emojiDeleter = new EmojiDeleter(12);
      this.editText = editText;
      this.emojiDeleter = emojiDeleter;
      // Checks the static instance first so getInstance is reached only once a sanitizer exists.
      if (TextSanitizer.instance != null) {
         TextSanitizer emojiCompat = TextSanitizer.getInstance();
         if (emojiCompat.getLoadState() == 1 && editorInfo != null) {
            // A fresh EditorInfo may have null extras, so a Bundle is created before the two
            // values are written.
            if (editorInfo.extras == null) {
               editorInfo.extras = new Bundle();
            }
            ResourceHolder resourceHolder = emojiCompat.resourceHolder;
            resourceHolder.getClass();
            // version field of the metadata table, 0 when the field is absent
            BufferTable metadata = (BufferRef) resourceHolder.secondaryCache.metadata;
            // A non-zero offset is relative to metadata.position, so the int is read at position
            // plus offset in the backing ByteBuffer.
            int offset = metadata.fieldOffset(4);
            editorInfo.extras.putInt("android.support.text.emoji.emojiCompat_metadataVersion",
                  offset != 0 ? ((ByteBuffer) metadata.buffer).getInt(offset + metadata.position) : 0);
            resourceHolder.owner.getClass();
            editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
         }
      }

   }

   @Override
   public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
      Editable editable = (Editable)this.editText.getEditableText();
      this.emojiDeleter.getClass();
      // The || short-circuits: the wrapped connection deletes only when EmojiDeleter reports it
      // did not handle the request; false tells it the lengths count chars.
      return EmojiDeleter.deleteSurrounding(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      Editable editable = (Editable)this.editText.getEditableText();
      this.emojiDeleter.getClass();
      // Same path as deleteSurroundingText, but true tells EmojiDeleter the lengths count code
      // points.
      return EmojiDeleter.deleteSurrounding(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
