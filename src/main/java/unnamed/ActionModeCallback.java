/*
 * Callbacks for when a support action mode starts or finishes, and a hook that supplies one for a
 * callback.
 */
package unnamed;

import androidx.appcompat.view.ActionMode;

public interface ActionModeCallback {
   void onSupportActionModeFinished(ActionMode mode);

   void onSupportActionModeStarted(ActionMode mode);

   ActionMode onWindowStartingSupportActionMode(ActionMode.Callback callback);
}
