package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item listener of the compress screen's resolution spinner (mode 0, target the
 * CompressVideoFragment): the picked height becomes Select.
 */
public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    public final Object target;

    public SpinnerItemSelectedListener(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

    private final void clearListSelection(AdapterView adapterView) {
    }

    private final void clearSpinnerSelection(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i, long j) {
        switch (this.mode) {
            case 0:
                ((CompressVideoFragment) this.target).Select = Integer.parseInt(String.valueOf(adapterView.getItemAtPosition(i)));
                return;
            default:
                // Other modes were appcompat's ListPopupWindow (showing the list selection again);
                // the real library does that itself and nothing in the app builds such a mode.
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int mode = this.mode;
    }
}
