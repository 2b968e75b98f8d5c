package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder of the first commit (styles): each member is the R value it names. */
public final class StyleRes {
    public static final int obFontPickerAlertDialog = R.style.obFontPickerAlertDialog;
}
