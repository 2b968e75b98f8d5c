/*
 * Serializable entry for a zoom choice, holding a type code, display name, icon resource, and
 * selected and pro flags, all of them mutable. getDefaultZoomOptList builds the five standard
 * entries from the activity's strings. It returns null if the activity is not valid.
 */
package unnamed;

import android.app.Activity;

import com.digitalmarketing.slideshowmaker.R;

import java.io.Serializable;
import java.util.ArrayList;

public final class ZoomOption implements Serializable
{
    /**
     * These codes match the types getDefaultZoomOptList assigns, from 0 for none to 4 for zoom out
     * then in.
     */
    public static final int CONST_TYPE_NONE = 0;
    public static final int CONST_TYPE_ZOOM_IN = 1;
    public static final int CONST_TYPE_ZOOM_OUT = 2;
    public static final int CONST_TYPE_ZOOM_IN_OUT = 3;
    public static final int CONST_TYPE_ZOOM_OUT_IN = 4;
    /**
     * Package-private, so code in this package can read and set these fields directly as well as
     * through the accessors.
     */
    boolean isSelected;
    boolean isPro;
    int type;
    private String zoomTypeName;
    private int zoomTypeRes;
    
    public ZoomOption(final int type, final String zoomTypeName, final int zoomTypeRes, final boolean isSelected, final boolean isPro) {
        this.type = type;
        this.zoomTypeName = zoomTypeName;
        this.zoomTypeRes = zoomTypeRes;
        this.isSelected = isSelected;
        this.isPro = isPro;
    }
    
    /**
     * Callers must handle null when the activity is unusable. In the list, no entry is selected,
     * only none and zoom in are free, and the four zoom entries share one icon.
     */
    public static ArrayList<ZoomOption> getDefaultZoomOptList(final Activity activity) {
        if (ActivityUtils.isActivityValid(activity)) {
            final ArrayList<ZoomOption> list = new ArrayList<ZoomOption>();
            list.add(new ZoomOption(0, activity.getString(R.string.none), R.drawable.ic_video_none, false, false));
            list.add(new ZoomOption(1, activity.getString(R.string.zoom_in), R.drawable.ic_zoom_model_one, false, false));
            list.add(new ZoomOption(2, activity.getString(R.string.zoom_out), R.drawable.ic_zoom_model_one, false, true));
            list.add(new ZoomOption(3, activity.getString(R.string.zoom_in_out), R.drawable.ic_zoom_model_one, false, true));
            list.add(new ZoomOption(4, activity.getString(R.string.zoom_out_in), R.drawable.ic_zoom_model_one, false, true));
            return list;
        }
        return null;
    }
    
    public final int getType() {
        return this.type;
    }
    
    public final String getZoomTypeName() {
        return this.zoomTypeName;
    }
    
    public final int getZoomTypeRes() {
        return this.zoomTypeRes;
    }
    
    public final boolean isPro() {
        return this.isPro;
    }
    
    public final boolean isSelected() {
        return this.isSelected;
    }
    
    public final void setPro(final boolean isPro) {
        this.isPro = isPro;
    }
    
    public final void setSelected(final boolean isSelected) {
        this.isSelected = isSelected;
    }
    
    public final void setType(final int type) {
        this.type = type;
    }
    
    public final void setZoomTypeName(final String zoomTypeName) {
        this.zoomTypeName = zoomTypeName;
    }
    
    public final void setZoomTypeRes(final int zoomTypeRes) {
        this.zoomTypeRes = zoomTypeRes;
    }
}
