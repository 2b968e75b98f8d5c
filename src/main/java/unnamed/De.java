package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public abstract class De {
    /**
     * Returns the drawable currently set as the button of the compound button.
     */
    public static Drawable a(CompoundButton compoundButton) {
        return compoundButton.getButtonDrawable();
    }
}
