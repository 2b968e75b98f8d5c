/*
 * Gathers view ids from the app's generated R.id class into static constants, so other code can
 * use one holder. The values are fixed when R is generated, and nothing here computes them.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;

/** R8-merged resource-id holder: each member is the R.id.<name> it names (every member a tree file reads). */
public final class ViewIds2 {
    /**
     * The private constructor stops the holder from being created.
     */
    private ViewIds2() {
    }

    /**
     * Each constant copies the id of the same name, so renaming an id in a layout means changing
     * its line here.
     */
    public static final int back = R.id.back;
    public static final int btnOk = R.id.btnOk;
    public static final int cardCategory = R.id.cardCategory;
    public static final int editEndHours = R.id.editEndHours;
    public static final int editEndMinute = R.id.editEndMinute;
    public static final int editEndSecond = R.id.editEndSecond;
    public static final int editStartHours = R.id.editStartHours;
    public static final int editStartMinute = R.id.editStartMinute;
    public static final int editStartSecond = R.id.editStartSecond;
    public static final int imgViewMusicCat = R.id.imgViewMusicCat;
    public static final int layCategory = R.id.layCategory;
    public static final int progressBar = R.id.progressBar;
    public static final int txtMusicCat = R.id.txtMusicCat;
}
