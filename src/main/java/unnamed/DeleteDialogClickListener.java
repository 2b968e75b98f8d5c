package unnamed;

import android.view.View;

/**
 * The buttons of the "delete draft" confirmation of MyDraftFragment's card menu. Kind 0 (yes)
 * removes the selected draft's row and its card, and shows the empty view when none is left;
 * kind 1 (no) only closes the dialog.
 */
public final class DeleteDialogClickListener implements View.OnClickListener {
    public final MyDraftFragment fragment;
    public final int kind;

    public DeleteDialogClickListener(MyDraftFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MyDraftFragment f = this.fragment;
        if (kind == 0) {
            SlideShowJson selected = f.selectedJson;
            if (selected != null && selected.getReEdit_Id() != null && f.adManager != null) {
                f.adManager.delete(selected.getReEdit_Id());
                int index = f.items.indexOf(selected);
                if (index != -1) {
                    f.items.remove(index);
                    if (f.adapter != null) {
                        f.adapter.notifyItemRemoved(index);
                    }
                }
                if (f.items.isEmpty() && f.emptyView != null) {
                    f.emptyView.setVisibility(View.VISIBLE);
                }
            }
        }
        if (f.alertDialog != null && f.alertDialog.isShowing()) {
            f.alertDialog.dismiss();
        }
    }
}
