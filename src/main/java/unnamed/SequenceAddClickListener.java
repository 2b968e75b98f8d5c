package unnamed;

import android.Manifest;
import android.os.Build;
import android.view.View;

import com.karumi.dexter.Dexter;

import java.util.ArrayList;

/**
 * The "add images" card of ImageSequenceFragment's strip: asks for the storage/media permission
 * the gallery needs (as EditImageFragment does), then PermissionResultDispatcher kind 8 opens the
 * picker with the current slides (collectSamplePaths) or shows the settings dialog. From API 34
 * the picker opens with no request.
 */
public final class SequenceAddClickListener implements View.OnClickListener {
    public final ImageSequenceFragment fragment;

    public SequenceAddClickListener(ImageSequenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (!ActivityUtils.isActivityAlive(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            fragment.collectSamplePaths();
            return;
        }
        ArrayList<String> permissions = CacheManager.newArrayList(Manifest.permission.READ_EXTERNAL_STORAGE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Dexter.withContext(fragment.activity).withPermissions(permissions).withListener(new PermissionResultDispatcher(fragment, 8))
                .withErrorListener(new NullDiskCache(10)).onSameThread().check();
    }
}
