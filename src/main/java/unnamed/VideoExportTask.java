package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.ui.MarketingVideoMakerApplication;
import com.ui.videoeditor.activity.VideoEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoExportTask implements DialogClickListener7, ExportRunnable
{
    public final VideoEditorActivity activity;

    public VideoExportTask(VideoEditorActivity vea)
    {
        this.activity = vea;
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which, Object extra)
    {
        // The activity finishes and restarts with its own
        // intent, and any failure is only printed.
        if (which == DialogInterface.BUTTON_POSITIVE)
        {
            VideoEditorActivity vea = this.activity;
            if (vea != null)
            {
                try
                {
                    vea.finish();
                    vea.startActivity(vea.getIntent());
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void exportToMediaStore()
    {
        VideoEditorActivity activity = this.activity;
        // Nothing happens unless an exported path is set and non-empty and the activity is still
        // alive.
        if (activity.exportedFilePath != null && !activity.exportedFilePath.isEmpty()
                && ActivityUtils.isActivityAlive(activity))
        {
            File file = new File(activity.exportedFilePath);
            InputStream inputStream = null;
            try
            {
                inputStream = activity.getContentResolver().openInputStream(Uri.fromFile(file));
                String fileName = FileUtils2.getFileName(activity.exportedFilePath);
                String directory = "";
                String mimeType = directory;
                // Types are matched by substring anywhere in the path, checked in the order video,
                // GIF, then audio, so a path containing both .mp4 and .gif is treated as video.
                if (activity.exportedFilePath.contains(".mp4"))
                {
                    directory = Environment.DIRECTORY_MOVIES;
                    mimeType = "video/mp4";
                }
                else if (activity.exportedFilePath.contains(".gif"))
                {
                    directory = Environment.DIRECTORY_PICTURES;
                    mimeType = "image/gif";
                }
                else if (activity.exportedFilePath.contains(".mp3") || activity.exportedFilePath.contains(".wav")
                        || activity.exportedFilePath.contains(".aac")
                        || activity.exportedFilePath.contains(".m4a")
                        || activity.exportedFilePath.contains(".flac")
                        || activity.exportedFilePath.contains(".ogg")
                        || activity.exportedFilePath.contains(".amr"))
                {
                    // The audio MIME subtype is whatever FileUtils2.getFileExtension returns for
                    // the path, joined after "audio/".
                    mimeType = "audio/" + FileUtils2.getFileExtension(activity.exportedFilePath);
                    directory = Environment.DIRECTORY_MUSIC;
                }
                // From Android Q the location is requested with only the app name. Older versions
                // prefix the public directory chosen above, for example Movies joined with the app
                // name for an .mp4 file.
                String uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? FileUtils2.createOutputLocation(activity,
                        MarketingVideoMakerApplication.appName, fileName, mimeType,
                        "VideoEditorActivity") : FileUtils2.createOutputLocation(activity, directory + File.separator +
                        MarketingVideoMakerApplication.appName, fileName, mimeType,
                        "VideoEditorActivity");
                OutputStream outputStream = null;
                // A content URI is opened through the resolver. Otherwise the result is a
                // directory path: the file is created inside it, and uri is replaced by that
                // file's absolute path so the save step stores a file path.
                if (uri.startsWith("content://"))
                {
                    outputStream = activity.getContentResolver().openOutputStream(Uri.parse(uri));
                }
                else
                {
                    File outputFile = new File(uri + File.separator + fileName);
                    outputStream = new FileOutputStream(outputFile);
                    uri = outputFile.getAbsolutePath();
                }
                long length = file.length();
                byte[] buf = new byte[4096];
                try
                {
                    int copied = 0;
                    // The copy runs in 4096-byte chunks until end of file or until the thread is
                    // interrupted, so an interrupt leaves only the chunks written so far.
                    while (!Thread.currentThread().isInterrupted())
                    {
                        int read = ((FileInputStream) inputStream).read(buf);
                        if (read == -1)
                        {
                            break;
                        }
                        ((FileOutputStream) outputStream).write(buf, 0, read);
                        copied += read;
                        long progress = (copied * 100) / length;
                    }
                }
                finally
                {
                    // Both streams are closed even when a read or write throws.
                    inputStream.close();
                    outputStream.close();
                }
                // A copy error skips this; a content URI is turned back into a file path first.
                if (uri != null && !uri.isEmpty())
                {
                    if (uri.startsWith("content://"))
                    {
                        activity.savedFilePath = FileUtils2.getPathFromUri(activity,
                                Uri.parse(uri));
                    }
                    else
                    {
                        activity.savedFilePath = uri;
                    }
                }
            }
            catch (FileNotFoundException e)
            {
                e.printStackTrace();
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }
    }

}
