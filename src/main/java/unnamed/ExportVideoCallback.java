/*
 * Copies a draft's media file into a public save location, then reports the outcome with a dialog.
 * exportToMediaStore picks a MIME type and standard directory from the path's extension, asks
 * FileUtils2 for an output location (a content URI or a plain directory), streams the bytes across
 * in 4 KB chunks and stores a readable destination path in the fragment's previewText. onResult
 * reads that previewText, so a success dialog depends on exportToMediaStore having completed
 * first; a null or empty previewText produces the save-unavailable dialog instead. Both methods do
 * nothing when the host activity is invalid or the fragment is no longer added.
 */
package unnamed;

import android.app.Dialog;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class ExportVideoCallback implements ExportRunnable, ResultCallback7 {
    public final MyDraftFragment fragment;

    /**
     * The fragment is held for the callback's lifetime and is the source of the path, the
     * activities and the shared previewText.
     */
    public ExportVideoCallback(MyDraftFragment myDraftFragment) {
        this.fragment = myDraftFragment;
    }

    @Override
    public void exportToMediaStore() {
        InputStream inputStream = null;
        String str;
        String str2;
        MyDraftFragment myDraftFragment = this.fragment;
        // An empty or missing path, or a detached fragment, skips the export entirely and leaves
        // previewText unchanged.
        if (myDraftFragment.videoPath != null && !myDraftFragment.videoPath.isEmpty() && ActivityUtils.isActivityValid(myDraftFragment.hostActivity) && myDraftFragment.isAdded()) {
            File file = new File(myDraftFragment.videoPath);
            OutputStream outputStream = null;
            // Posts UI work before the copy starts.
            myDraftFragment.hostActivity.runOnUiThread(new TaskRunner(this, 8));
            try {
                inputStream = myDraftFragment.hostActivity.getContentResolver().openInputStream(Uri.fromFile(file));
                // The timestamp suffix keeps repeated exports of the same draft from reusing one
                // name.
                String str3 = myDraftFragment.getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
                // The checks run in order on substrings anywhere in the path, so "a.mp4.gif" is
                // treated as MP4 because the first match wins.
                if (myDraftFragment.videoPath.contains(".mp4")) {
                    str2 = Environment.DIRECTORY_MOVIES;
                    str = "video/mp4";
                } else if (myDraftFragment.videoPath.contains(".gif")) {
                    str2 = Environment.DIRECTORY_PICTURES;
                    str = "image/gif";
                } else if (myDraftFragment.videoPath.contains(".mp3") || myDraftFragment.videoPath.contains(".wav") || myDraftFragment.videoPath.contains(".aac") || myDraftFragment.videoPath.contains(".m4a") || myDraftFragment.videoPath.contains(".flac") || myDraftFragment.videoPath.contains(".ogg") || myDraftFragment.videoPath.contains(".amr")) {
                    str = "audio/" + FileUtils2.getExtension(myDraftFragment.videoPath);
                    str2 = Environment.DIRECTORY_MUSIC;
                } else {
                    // An unrecognised extension leaves both the MIME type and the directory empty
                    // before the location is requested.
                    str2 = "";
                    str = str2;
                }
                // From Android Q on, only the app name is passed as the folder; older versions
                // prefix it with the standard public directory such as Movies.
                String savePath = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? FileUtils2.createOutputLocation(myDraftFragment.activity, MarketingVideoMakerApplication.appName, str3, str, "HomeMyDesignFragment") : FileUtils2.createOutputLocation(myDraftFragment.activity, str2 + File.separator + MarketingVideoMakerApplication.appName, str3, str, "HomeMyDesignFragment");
                // A content URI is written through the content resolver; any other result is
                // treated as a directory into which a file named folder-name-plus-timestamp with
                // the source extension is created.
                if (savePath.startsWith("content://")) {
                    outputStream = myDraftFragment.hostActivity.getContentResolver().openOutputStream(Uri.parse(savePath));
                } else {
                    File file2 = new File(savePath + File.separator + str3 + "." + FileUtils2.getExtension(myDraftFragment.videoPath));
                    outputStream = new FileOutputStream(file2);
                    // For the file case the reported path becomes the full file path rather than
                    // the directory.
                    savePath = file2.getAbsolutePath();
                }
                // The source length is the denominator for the progress percentage below.
                long length = file.length();
                byte[] bArr = new byte[4096];
                // On a copy failure the save location is not reported.
                try {
                    int i = 0;
                    while (true) {
                        // An interrupted thread stops the copy early but keeps the save path, so a
                        // partial file can still be reported.
                        if (!Thread.currentThread().isInterrupted()) {
                            FileInputStream fileInputStream = (FileInputStream) inputStream;
                            int read = fileInputStream.read(bArr);
                            if (read != -1) {
                                ((FileOutputStream) outputStream).write(bArr, 0, read);
                                i += read;
                                long j = ((i * 100) / length);
                            } else {
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                } catch (Throwable ignored) {
                    // Clearing savePath here means no previewText is written for a failed copy.
                    savePath = null;
                }
                if (savePath != null && !savePath.isEmpty()) {
                    if (savePath.startsWith("content://")) {
                        // A content URI is turned back into a file system path so the dialog can
                        // show something readable.
                        myDraftFragment.previewText = FileUtils2.getPathFromUri(myDraftFragment.hostActivity, Uri.parse(savePath));
                    } else {
                        myDraftFragment.previewText = savePath;
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (Throwable th) {
                th.printStackTrace();
            } finally {
                // Each stream is closed in its own try so a failure closing the output cannot
                // prevent closing the input.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Throwable ignored) {
                }
                try {
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public void onResult(Object obj) {
        // The Boolean is cast but not consulted; the outcome is decided by previewText alone.
        Boolean bool = (Boolean) obj;
        MyDraftFragment myDraftFragment = this.fragment;
        if (ActivityUtils.isActivityValid(myDraftFragment.hostActivity) && myDraftFragment.isAdded()) {
            // Posts UI work first, before either dialog is built.
            myDraftFragment.hostActivity.runOnUiThread(new TaskRunner(this, 10));
            if (myDraftFragment.previewText == null || myDraftFragment.previewText.isEmpty()) {
                myDraftFragment.showErrorDialog(myDraftFragment.getString(R.string.save_unavailable), myDraftFragment.getString(R.string.save_video_preview_not_generated));
                return;
            }
            String str = myDraftFragment.previewText;
            if (ActivityUtils.isActivityValid(myDraftFragment.hostActivity) && myDraftFragment.isAdded()) {
                // The dialog shows the saved path with a single OK button and cannot be dismissed
                // by tapping outside it.
                AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(myDraftFragment.getString(R.string.msg_saved_path), str, myDraftFragment.getString(R.string.label_ok));
                dialogFragment.setCancelable(false);
                dialogFragment.listener = new MultiCallback(13);
                Dialog dialog = dialogFragment.createDialog(myDraftFragment.hostActivity);
                if (dialog != null) {
                    dialog.show();
                }
            }
        }
    }
}
