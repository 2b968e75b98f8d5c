package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Role type of TaskRunner kind 19 (the eraser's "reset all" tool button restored to its normal
 * icon and label colour): the button's icon and label and their context. Built nowhere.
 */
public abstract class EditorHolder {
    public Context context;
    public ImageView resetIcon;
    public TextView resetLabel;

    // ---- ObjectHandler kind 7: the "reset all" confirm redraws this eraser page ----
    public EditorFragment editor;
}
