package unnamed;

/**
 * Callbacks for the start, end and creation of support action modes.
 */
public interface ActionModeCallback {
   void onSupportActionModeFinished(ActionMode2 mode);

   void onSupportActionModeStarted(ActionMode2 mode);

   ActionMode2 onWindowStartingSupportActionMode(ActionModeConfig callback);
}
