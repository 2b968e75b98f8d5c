package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * One listener serves two kinds of target. Mode 0 expects a CompressVideoFragment and any other
 * mode a DropDownBase. A target of the wrong kind throws ClassCastException.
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
                // Position -1 stands for no selection, so the list is left as it is.
                if (i != -1) {
                    SelectionListView listView = ((DropDownBase) this.target).dropDownList;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                    }
                }
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        int mode = this.mode;
    }
}
