/*
 * Click listener that forwards taps to the in-house ads library callback held on the
 * AudioPickerConfig singleton. actionType 0 does nothing; any other value opens the library, but
 * only when audioFilter is set.
 */
package unnamed;

import android.view.View;

public final class InHouseAdsClickListener implements View.OnClickListener {
    public final int actionType;

    public InHouseAdsClickListener(int actionType) {
        this.actionType = actionType;
    }
    
    @Override
    public void onClick(View v) {
        // Cases 1, 2 and default all behave the same, and a null audioFilter turns the tap into a
        // no-op.
        switch (this.actionType) {
            case 0:
                break;
            case 1:
                if (AudioPickerConfig.getInstance().audioFilter != null) {
                    AudioPickerConfig.getInstance().audioFilter.openInHouseAdsLibraryCallback();
                    break;
                }
                return;
            case 2:
                if (AudioPickerConfig.getInstance().audioFilter != null) {
                    AudioPickerConfig.getInstance().audioFilter.openInHouseAdsLibraryCallback();
                    return;
                }
                return;
            default:
                if (AudioPickerConfig.getInstance().audioFilter != null) {
                    AudioPickerConfig.getInstance().audioFilter.openInHouseAdsLibraryCallback();
                    return;
                }
                return;
        }
    }
    
    private void handleClick(View v) {
    }
}
