package unnamed;

import android.view.View;

/**
 * The design editor's save-quality dialog: kind 0 closes it, kind 1 saves at full HD (twice the
 * design size; Pro only, others get the Pro sheet), kind 2 saves at the design's own size.
 */
public final class SaveOptionClickListener implements View.OnClickListener {
    public final EditorFragment2 editor;
    public final int kind;

    public SaveOptionClickListener(EditorFragment2 editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (editor.saveDialog != null && editor.saveDialog.isShowing()) {
            editor.saveDialog.dismiss();
        }
        switch (kind) {
            case 1:
                if (!AppPreferences.getInstance().isPremium()) {
                    if (editor.getActivity() != null) {
                        Navigator.getInstance().showBottomExportSheet(editor.getActivity(),
                                StringUtils.newBundleWith("come_from", "full_hd"), new PurchaseCallback(24));
                    }
                    return;
                }
                editor.zoomLevel = 2;
                break;
            case 2:
                editor.zoomLevel = 1;
                break;
            default:
                return;
        }
        // Save type 3 hides the overlays, then saves and returns the design.
        editor.dialogType = 3;
        editor.showSaveOptions();
    }
}
