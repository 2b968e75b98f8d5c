package unnamed;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Storage permission result of the Tools tab's output-folder buttons (below Android 13).
 * Granted: the folder opens (1 converted videos, 2 converted audio). Permanently denied: the
 * settings prompt is shown, and the return from settings (request 123) opens the same folder.
 * (CategoryMusicFragment2 also builds this listener for its downloads; its owner adds that
 * constructor.)
 */
public final class StoragePermissionListener implements MultiplePermissionsListener {
    public final int folderType;
    public final int mode;
    public final AudioVideoToolsFragment fragment;

    public StoragePermissionListener(int folderType, int mode, AudioVideoToolsFragment fragment) {
        this.folderType = folderType;
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport report) {
        if (report == null) {
            return;
        }
        if (report.areAllPermissionsGranted()) {
            this.fragment.openConvertedFolder(this.folderType);
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            this.fragment.pendingPermissionState = 0;
            this.fragment.pendingFolderType = this.folderType;
            AudioVideoToolsFragment.showPermissionSettingsDialog(this.fragment);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        if (token != null) {
            token.continuePermissionRequest();
        }
    }
}
