package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder of the first commit (strings of the font picker): each member is the R value it names. */
public final class ObFontStrings {
    public static final int ob_font_accept = R.string.ob_font_accept;
    public static final int ob_font_alert = R.string.ob_font_alert;
    public static final int ob_font_cancel = R.string.ob_font_cancel;
    public static final int ob_font_dialog_msg = R.string.ob_font_dialog_msg;
    public static final int ob_font_err_internet = R.string.ob_font_err_internet;
    public static final int ob_font_err_server = R.string.ob_font_err_server;
    public static final int ob_font_please_wait = R.string.ob_font_please_wait;
}
