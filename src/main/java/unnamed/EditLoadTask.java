/*
 * Extracts a zip archive into its own folder off the main thread, then updates EditActivity. Mode
 * 0 shows progress in the download dialog and collects a JSON string while unzipping; on success
 * it parses the string into the activity's video data and opens it. Any other mode only extracts
 * the archive and then refreshes the preview. Callers pass the archive path and a JSON file name
 * as the two execute arguments.
 */
package unnamed;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.View;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.activity.EditActivity;

import java.io.IOException;

public final class EditLoadTask extends AsyncTask<String, Integer, String> {
    /**
     * Set by the caller. In each callback, 0 selects the dialog-and-JSON path and every other
     * value selects the preview path.
     */
    public final int mode;
    public final EditActivity activity;

    /**
     * Set from the first argument in doInBackground before extraction; the task itself is then
     * handed to the unzip callback.
     */
    public String filePath = "";

    public EditLoadTask(EditActivity editActivity, int i) {
        this.mode = i;
        this.activity = editActivity;
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                // When the activity is no longer valid, nothing is touched, not even the start
                // time.
                if (ActivityUtils.isActivityValid(this.activity)) {
                    EditActivity editActivity = this.activity;
                    String string = editActivity.getString(R.string.msg_after_zip_download);
                    Dialog dialog = editActivity.downloadDialog;
                    // The message changes only when the dialog exists and is showing. The progress
                    // reset and the start time are recorded either way.
                    if (dialog != null && dialog.isShowing()) {
                        editActivity.downloadDialog.setMessage(string);
                    }
                    editActivity.updateDownloadProgress(0);
                    editActivity.downloadStartTime = System.currentTimeMillis();
                    return;
                }
                return;
            default:
                super.onPreExecute();
                this.activity.downloadStartTime = System.currentTimeMillis();
                return;
        }
    }

    @Override
    public String doInBackground(String... strArr) {
        switch (this.mode) {
            case 0: {
                // A one-element array lets the callback created below write the extracted JSON
                // text back into this method.
                String[] result = {""};
                this.filePath = strArr[0];
                String jsonName = strArr[1];
                // A null or empty path skips extraction and returns null, which onPostExecute
                // treats as failure.
                if (this.filePath != null && this.filePath.length() != 0) {
                    // Files are extracted into the folder that holds the archive; for example,
                    // "/x/y/pack.zip" is extracted into "/x/y".
                    String absolutePath = FileUtils2.getFile(this.filePath).getParentFile().getAbsolutePath();
                    try {
                        // Failures here are only logged. Whatever the callback stored before the
                        // error is still returned, or "" if it stored nothing.
                        ZipExtractor.unzip(this.filePath, absolutePath, new JsonUnzipCallback(this, jsonName, result));
                    } catch (RuntimeException e) {
                        ActivityUtils.logError(new Throwable("EditActivity:doInBackground() RuntimeException-> " + e));
                    } catch (IOException e) {
                        ActivityUtils.logError(new Throwable("EditActivity:doInBackground() IOException-> " + e));
                    } catch (Throwable e) {
                        ActivityUtils.logError(new Throwable(StringUtils.concatWithThrowable("EditActivity:doInBackground() Throwable-> ", e)));
                    }
                    return result[0];
                }
                return null;
            }
            default: {
                String[] result = {""};
                this.filePath = strArr[0];
                String jsonName = strArr[1];
                if (this.filePath != null && this.filePath.length() != 0) {
                    String absolutePath = FileUtils2.getFile(this.filePath).getParentFile().getAbsolutePath();
                    try {
                        // In this mode any extraction error returns null, so onPostExecute skips
                        // the preview refresh.
                        ZipExtractor.unzip(this.filePath, absolutePath, new TaggedHolder(this, 19));
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                        return null;
                    } catch (IOException e) {
                        e.printStackTrace();
                        return null;
                    } catch (Throwable e) {
                        ActivityUtils.logError(new Throwable(StringUtils.concatWithThrowable("EditActivity:doInBackground()", e)));
                        return null;
                    }
                    // Nothing writes to result in this mode, so a successful extraction returns an
                    // empty string.
                    return result[0];
                }
                return null;
            }
        }
    }

    @Override
    public void onPostExecute(String str) {
        switch (this.mode) {
            case 0:
                super.onPostExecute(str);
                EditActivity editActivity = this.activity;
                // Results that arrive after the activity is destroyed are dropped.
                if (!editActivity.isDestroyed()) {
                    editActivity.dismissDialogs();
                    editActivity.downloadEndTime = System.currentTimeMillis();
                    try {
                        // Only a non-empty string is parsed. null, "" and a parse error all end in
                        // setDownloadState(1).
                        if (str != null) {
                            if (str.length() > 0) {
                                SlideShowJson json = editActivity.getGson().fromJson(str, SlideShowJson.class);
                                json.toString();
                                // The parsed data is stored on the activity before the loading
                                // dialog and font preparation run.
                                editActivity.videoData = json;
                                editActivity.showLoadingDialog();
                                editActivity.prepareFontsAndOpen();
                                return;
                            }
                        }
                        editActivity.setDownloadState(1);
                        return;
                    } catch (Throwable e) {
                        e.printStackTrace();
                        editActivity.setDownloadState(1);
                        return;
                    }
                }
                return;
            default:
                super.onPostExecute(str);
                EditActivity editActivity2 = this.activity;
                if (!editActivity2.isDestroyed()) {
                    // The progress bar is hidden whatever the result. Any non-null result,
                    // including "", goes on to refresh the aspect ratio and then the preview.
                    editActivity2.progressBar.setVisibility(View.GONE);
                    if (str == null) {
                        return;
                    }
                    editActivity2.updateCardAspectRatio();
                    editActivity2.loadPreview();
                    return;
                }
                return;
        }
    }

    @Override
    public void onProgressUpdate(Integer... numArr) {
        switch (this.mode) {
            case 0:
                super.onProgressUpdate(numArr);
                return;
            default:
                super.onProgressUpdate(numArr);
                return;
        }
    }
}
