package unnamed;

import android.app.Activity;
import android.net.Uri;

import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * Background step after the gallery picker of ImageSequenceFragment (request 223; the tree's
 * TaskHolder2 kind 13, as AudioBank kind 1 is EditImageFragment's): the picker was opened with the
 * current slides preselected, so its result is the whole new selection. Slides no longer
 * selected are dropped, newly picked images are copied into the template sample-image folder
 * (unless already in app storage) and added as photo slides of the project's aspect ratio;
 * results receives the added slides. The fragment's FragmentResultCallback then rebuilds the
 * strip, saves the project and tells the editor.
 */
public final class SequenceImportTask implements ExportRunnable {
    public final ImageSequenceFragment fragment;
    public final ArrayList<String> selectedPaths;
    public final ArrayList<DesignJson> results;

    public SequenceImportTask(ImageSequenceFragment fragment, ArrayList<String> selectedPaths, ArrayList<DesignJson> results) {
        this.fragment = fragment;
        this.selectedPaths = selectedPaths;
        this.results = results;
    }

    /** A preselected path carries "<separator><index>" before its extension (collectSamplePaths). */
    private static String untag(String path) {
        int at = path.lastIndexOf(ApiUrls.FILE_NAME_SEPARATOR);
        if (at > 0 && FileUtils2.hasExtension(path)) {
            return path.substring(0, at) + "." + FileUtils2.getExtension(path);
        }
        return path;
    }

    @Override
    public void exportToMediaStore() {
        Activity activity = fragment.activity;
        if (activity == null || selectedPaths == null) {
            return;
        }
        HashSet<String> kept = new HashSet<>();
        ArrayList<String> picked = new ArrayList<>();
        for (String path : selectedPaths) {
            String original = untag(path);
            if (!original.equals(path)) {
                kept.add(original);
            } else {
                picked.add(path);
            }
        }
        Iterator<DesignJson> it = fragment.imageItems.iterator();
        while (it.hasNext()) {
            DesignJson item = it.next();
            boolean placeholder = item.getJsonId() != null && item.getJsonId().intValue() == SequenceAdapter.PLACEHOLDER_JSON_ID;
            if (!placeholder && item.getSampleImg() != null && !kept.contains(item.getSampleImg())) {
                it.remove();
            }
        }
        float aspectX = fragment.videoJson != null && fragment.videoJson.getVideoAspectX() != null ? fragment.videoJson.getVideoAspectX() : 16.0F;
        float aspectY = fragment.videoJson != null && fragment.videoJson.getVideoAspectY() != null ? fragment.videoJson.getVideoAspectY() : 9.0F;
        for (String path : picked) {
            String slidePath = path;
            if (!FileUtils2.isInStorage(path, fragment.fileCopier)) {
                String name = path.startsWith("content://") ? FileUtils2.getFileNameFromUri(activity, Uri.parse(path)) : path;
                String destPath = FileUtils2.getFolderPath(activity, MarketingVideoMakerApplication.templateSampleImageFolder) + File.separator
                        + FileUtils2.getUniqueFileName("sample_image") + "." + FileUtils2.getExtension(name);
                String source = path.startsWith("content://") ? path : FileUtils2.normalizePath(path);
                if (!FileUtils2.copyFile(activity, source, FileUtils2.normalizePath(destPath))) {
                    continue;
                }
                slidePath = FileUtils2.normalizePath(destPath);
            }
            DesignJson slide = DesignJson.createJsonFromBgImage(FileUtils2.toUriString(slidePath), aspectX, aspectY);
            fragment.imageItems.add(slide);
            results.add(slide);
        }
        if (fragment.videoJson != null) {
            fragment.videoJson.setImageSequence(fragment.removePlaceholder(fragment.imageItems));
        }
    }
}
