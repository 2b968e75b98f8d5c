/*
 * Shows a template's preview on a card and takes the user into a video editor once the project and
 * its fonts are ready. onCreate fills the fields from intent extras, then either parses a project
 * JSON or finds or downloads a sample video zip; UnzipVideoTask extracts that zip so loadPreview
 * and playVideo can show the video. The edit button passes a pro check and the storage permission,
 * then goes to prepareFontsAndOpen, either directly or after downloadResourceZip and UnzipJsonTask
 * have produced the project; openVideoEditor then saves the project and starts one of two editors.
 * Download, extraction and font failures call setDownloadState, and btnReTry reads downloadState
 * to rerun that stage. Both downloads share downloadId and one reused downloadDialog, and most UI
 * changes go through showLoadingState, showPreviewLayout and dismissDialogs.
 */
package com.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.core.database.providers.BusinessCardContentProvider;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.digitalmarketing.slideshowmaker.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.ui.MarketingVideoMakerApplication;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.request.DownloadRequest;
import com.ui.view.MyCardViewNew;
import com.ui.view.AspectRatioCardView;
import com.ui.view.AspectRatioImageView;
import com.ui.view.fab.FloatingActionButton;
import com.ui.view.fab.FloatingActionMenu;
import com.ui.view.MaxHeightLinearLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.FontFamily2;
import unnamed.FontInfo2;
import unnamed.FontListResponse2;
import unnamed.JsonUnzipCallback;
import unnamed.PermissionSettingsListener;
import unnamed.TooltipListener;
import unnamed.StorageHelper;
import unnamed.VideoUnzipCallback;
import unnamed.ZipExtractor;
import unnamed.BusinessCardDao;
import unnamed.DesignJson;
import unnamed.AlertDialogFragment;
import unnamed.DialogClickListener7;
import unnamed.ResourceManager;
import unnamed.ActivityUtils;
import unnamed.AppPreferences;
import unnamed.ApiConfig;
import unnamed.FileUtils2;
import unnamed.ImageLoader;
import unnamed.GlideImageLoader;
import unnamed.MiscUtils;
import unnamed.ProjectConfig;
import unnamed.ErrorHandler;
import unnamed.ContentHelper;
import unnamed.TextData;
import unnamed.SlideShowJson;

public class EditActivity extends BaseActivity implements View.OnClickListener, TooltipListener {
    public static final int defaultIndex = 0;
    /**
     * Id returned by PRDownloader for the latest download; both cancel actions of the download
     * dialog cancel this id, so starting a new download replaces the one that can be cancelled.
     */
    public int downloadId;
    /**
     * The parsed project, set from the video_json extra in onCreate, from the unzipped resource
     * JSON in UnzipJsonTask, or from a 1109 activity result. Whether its image sequence is
     * non-empty decides if editing can go straight to font preparation.
     */
    public SlideShowJson videoData;
    public MaxHeightLinearLayout clickContainer;
    public AspectRatioImageView frontCardImage;
    public LinearLayout editButton;
    public FloatingActionMenu shareMenu;
    public VideoView videoView;
    public ImageView closeButton;
    public RelativeLayout previewLayout;
    public RelativeLayout previewFailedLayout;
    public RelativeLayout videoNotFoundLayout;
    /**
     * Comes from the is_free extra; 0 together with a preference that is not ad-free gates editing
     * behind the signup screen and shows proLabel.
     */
    public int isFree = 0;
    public ProgressBar progressBar;
    public ImageView playIcon;
    public LinearLayout retryLayout;
    /**
     * Each dialog is created lazily once and then reused; dismissDialogs closes both.
     */
    public ProgressDialog loadingDialog, downloadDialog;
    /** The settings prompt SettingsPromptListener.execute() adjusts; null while none is shown. */
    public android.app.AlertDialog alertDialog;
    public ImageView previewImage;
    public View disableView;
    public Gson gson;
    /**
     * sampleVideoFile and sampleZipFile are download URLs from the intent, and localVideoPath is
     * the cached or extracted mp4. sampleVideoUrl is what the share buttons send, and it stays
     * empty until loadPreview finds a sample video in the project.
     */
    public String videoJson, sampleImage = "", sampleVideoUrl = "", localVideoPath = "", sampleVideoFile = "", sampleZipFile = "";
    /** Storage used by the tree's other unzip-finished callback (TaggedHolder, EditLoadTask kind 19) to move the video out. */
    public StorageHelper zipHandler;
    /**
     * downloadState records which stage failed, so btnReTry resumes it: 0 reruns the video zip, 1
     * the resource zip, 2 font preparation.
     */
    public int jsonId, downloadState;
    /**
     * Row id of the stored project in the re-edit provider; -1 means no row yet, which makes
     * saveVideoData insert one.
     */
    public int reEditId;
    /**
     * Stamped by the unzip tasks around extraction.
     */
    public long downloadStartTime = 0;
    public long downloadEndTime = 0;
    public BusinessCardDao dbHelper;
    public ContentHelper dataAccess;
    public ImageLoader imageLoader;
    public FileUtils2 appHelper;
    public TextView proLabel;
    /**
     * Sample size from the intent; when both are 0, updateCardAspectRatio uses the project's
     * aspect values instead.
     */
    public float sampleWidth, sampleHeight;
    /**
     * Counts playback errors over the activity's lifetime; playVideo's error listener changes
     * behaviour once the count passes 20.
     */
    public int errorCount = 0;
    public MyCardViewNew cardView;
    /**
     * Passed unchanged to whichever editor openVideoEditor starts.
     */
    public boolean cameFromMyDesign;

    /**
     * Requests storage read permission, and write permission as well below Android 10 (Q), through
     * Dexter. When every permission is granted it makes the same choice as the edit button does on
     * Android 13 and above. If any permission is permanently denied, it shows a confirm dialog
     * handled by PermissionSettingsListener.
     */
    public final void checkStoragePermission() {
        if (ActivityUtils.isContextAlive(this)) {
            ArrayList<String> permissionList = new ArrayList<>();
            permissionList.add("android.permission.READ_EXTERNAL_STORAGE");
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            Dexter.withContext(this)
                    .withPermissions(permissionList)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (report.areAllPermissionsGranted()) {
                                // This three-way choice also appears in onClick and
                                // onActivityResult. A project with images goes to font
                                // preparation; otherwise the resource zip is downloaded; otherwise
                                // state 1 is set and the failure is logged.
                                if (videoData != null && videoData.getImageSequence() != null && videoData.getImageSequence().size() > 0) {
                                    showLoadingDialog();
                                    prepareFontsAndOpen();
                                } else if (sampleZipFile != null && !sampleZipFile.isEmpty()) {
                                    downloadResourceZip(sampleZipFile);
                                } else {
                                    setDownloadState(1);
                                    ActivityUtils.logException(new Throwable("Download resource Zip: " + jsonId));
                                }
                            }
                            // The granted and permanently-denied checks are separate, so a report
                            // with one permission denied for good shows only the settings prompt.
                            if (report.isAnyPermissionPermanentlyDenied()) {
                                if (ActivityUtils.isContextAlive(EditActivity.this)) {
                                    // Shown only while the activity is alive; the confirm dialog
                                    // offers the settings and cancel labels.
                                    AlertDialogFragment dialogFragment = AlertDialogFragment.newConfirmInstance(
                                            getString(R.string.need_permission_title),
                                            getString(R.string.need_permission_message),
                                            getString(R.string.goto_settings),
                                            getString(R.string.label_cancel));
                                    dialogFragment.listener = new PermissionSettingsListener(EditActivity.this);
                                    Dialog dialog = dialogFragment.createDialog(EditActivity.this);
                                    if (dialog != null) {
                                        dialog.show();
                                    }
                                }
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues without a rationale, so the system request is shown again
                            // straight away.
                            token.continuePermissionRequest();
                        }
                    })
                    .withErrorListener(new PermissionRequestErrorListener() {
                        @Override
                        public void onError(DexterError error) {}
                    })
                    .onSameThread()
                    .check();
        }
    }

    /**
     * When no sample size was passed and the project has both aspect values, the card uses aspect
     * X over aspect Y together with the project's width and height. Otherwise the sample size is
     * used, e.g. 1080 by 1920 gives a ratio of 0.5625. The else branch also runs when only one
     * sample dimension is 0.
     */
    public final void updateCardAspectRatio() {
        if (sampleHeight == 0 && sampleWidth == 0 && videoData != null && videoData.getVideoAspectX() != null && videoData.getVideoAspectY() != null) {
            cardView.setAspectRatio(videoData.getVideoAspectX() / videoData.getVideoAspectY(), videoData.getWidth(), videoData.getHeight());
        } else {
            cardView.setAspectRatio(sampleWidth / sampleHeight, sampleWidth, sampleHeight);
        }
    }

    /**
     * Switches from the still image to the video view. With a project, it shows the share menu
     * only for a saved project, plays the project's sample video if there is one, and otherwise
     * hides the video and resizes the card for the image. Without a project it plays
     * localVideoPath. Any throwable is printed and swallowed, which can leave the layout half
     * updated.
     */
    public final void loadPreview() {
        try {
            previewImage.setVisibility(View.GONE);
            videoView.setVisibility(View.VISIBLE);
            if (videoData != null) {
                showPreviewLayout();
                if (videoData.getReEdit_Id() != null && videoData.getReEdit_Id() != -1) {
                    // A saved project has a re-edit id that is neither null nor -1; only then is
                    // sharing offered.
                    shareMenu.setVisibility(View.VISIBLE);
                    try {
                        // The menu button keeps wobbling in 700 ms cycles; if the animation
                        // throws, the error is printed and the menu stays visible.
                        YoYo.with(Techniques.Wobble).duration(700L).repeat(-1).playOn(shareMenu.menuButton);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                } else {
                    shareMenu.setVisibility(View.GONE);
                }

                if (videoData != null && videoData.getSampleVideo() != null && videoData.getSampleVideo().length() > 0) {
                    // This is the only place sampleVideoUrl is set, so the share buttons work only
                    // for projects that carry a sample video.
                    sampleVideoUrl = videoData.getSampleVideo();
                    // Passing the path through getFile and back to a string gives playSampleVideo
                    // a plain path, but that method uses the argument only for its extension
                    // check.
                    playSampleVideo(FileUtils2.getFile(videoData.getSampleVideo()) + "");
                } else {
                    videoView.setVisibility(View.GONE);
                    updateCardAspectRatio();
                }
            } else {
                showPreviewLayout();
                if (localVideoPath != null && !localVideoPath.isEmpty()) {
                    playSampleVideo(localVideoPath);
                }
            }
            if (videoData != null) {
                showPreviewLayout();
                // The failed-preview badge appears only when getPreviewOriginal is explicitly
                // false; null leaves it hidden.
                if (videoData.getPreviewOriginal() != null && !videoData.getPreviewOriginal()) {
                    previewFailedLayout.setVisibility(View.VISIBLE);
                } else {
                    previewFailedLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the resource zip into the templates folder under a unique temporary name, e.g.
     * title "abc" becomes "abc_temp" plus the current millis plus ".zip", so repeated attempts
     * never reuse an earlier file. The plain title, jsonFolderName, goes to UnzipJsonTask, which
     * hands it to JsonUnzipCallback.
     */
    public final void downloadResourceZip(String fileUrl) {
        String path = FileUtils2.getFolderPath(MarketingVideoMakerApplication.templatesFolder, this);
        String fileName = FileUtils2.getFileTitle(fileUrl) + "_temp" + System.currentTimeMillis() + ".zip";
        String jsonFolderName = FileUtils2.getFileTitle(fileUrl);
        if (ActivityUtils.isContextAlive(this) && !isFinishing()) {
            // false makes the dialog's cancel button fall back to the local video instead of
            // finishing the activity.
            showDownloadDialog(getString(R.string.msg_zip_downloada_from_server), false);
        }
        DownloadRequest downloadTask = PRDownloader.download(fileUrl, path, fileName).build();
        downloadTask.startOrResumeListener = new OnStartOrResumeListener() {
            @Override
            public void onStartOrResume() {
                if (downloadDialog != null) {
                    // Cancel is shown once the transfer starts and hidden again on completion, so
                    // it is not offered during extraction.
                    downloadDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
                }
            }
        };
        downloadTask.pauseListener = new OnPauseListener() {
            @Override
            public void onPause() {}
        };
        downloadTask.cancelListener = new OnCancelListener() {
            @Override
            public void onCancel() {}
        };
        downloadTask.progressListener = new OnProgressListener() {
            @Override
            public void onProgress(Progress progress) {
                // Percent of bytes received, computed in long arithmetic before the cast:
                // 3,000,000 of 12,000,000 bytes gives 300,000,000 / 12,000,000 = 25.
                int progressPercent = (int) (progress.currentBytes * 100 / progress.totalBytes);
                String msg = " PRDownloader onProgress " + progress;
                updateDownloadProgress(progressPercent);
            }
        };
        downloadId = downloadTask.start(new OnDownloadListener() {
            @Override
            public void onDownloadComplete() {
                // Extraction starts only when downloadDialog exists; if it is null, the zip stays
                // on disk and nothing further happens.
                String zipFilePath = FileUtils2.normalizePath(path + File.separator + fileName);
                if (downloadDialog != null) {
                    downloadDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
                    new UnzipJsonTask().execute(new String[]{zipFilePath, jsonFolderName});
                }
            }

            @Override
            public void onError(Error error) {
                if (!error.isServerError()) {
                    boolean paused = error.isConnectionError();
                }
                // Server, connection and all other errors end here; state 1 makes btnReTry call
                // downloadResourceZip again.
                setDownloadState(1);
            }
        });
    }

    /**
     * Downloads the sample video zip into the backup directory as the URL's title plus ".zip", and
     * UnzipVideoTask then looks for the mp4 next to it. Passing true makes the dialog's cancel
     * button finish the activity. If the URL or backup path is empty, no request is made and the
     * dialog shown above stays up.
     */
    public final void downloadVideoZip(String fileUrl) {
        String path = ProjectConfig.getBackupDir(this);
        String jsonFolderName = FileUtils2.getFileTitle(fileUrl);
        String downloadPath = path + File.separator + FileUtils2.getFileTitle(fileUrl);
        String fileName = FileUtils2.getFileTitle(fileUrl) + ".zip";
        if (ActivityUtils.isContextAlive(this) && !isFinishing()) {
            showDownloadDialog(getString(R.string.msg_video_downloada_from_server), true);
        }
        if (!fileUrl.isEmpty() && !path.isEmpty() && fileName != null && !fileName.isEmpty()) {
            DownloadRequest downloadTask = PRDownloader.download(fileUrl, path, fileName).build();
            downloadTask.startOrResumeListener = new OnStartOrResumeListener() {
                @Override
                public void onStartOrResume() {
                    if (downloadDialog != null) {
                        downloadDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
                    }
                }
            };
            downloadTask.pauseListener = new OnPauseListener() {
                @Override
                public void onPause() {}
            };
            downloadTask.cancelListener = new OnCancelListener() {
                @Override
                public void onCancel() {}
            };
            downloadTask.progressListener = new OnProgressListener() {
                @Override
                public void onProgress(Progress progress) {
                    // Same percent calculation as for the resource zip.
                    int progressPercent = (int) (progress.currentBytes * 100 / progress.totalBytes);
                    updateDownloadProgress(progressPercent);
                }
            };
            downloadId = downloadTask.start(new OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    String zipFilePath = FileUtils2.normalizePath(path + File.separator + fileName);
                    if (downloadDialog != null) {
                        downloadDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
                        // The result of UnzipVideoTask is not used. Its onPostExecute reloads
                        // the preview, or shows the retry layout when no video was extracted.
                        new UnzipVideoTask().execute(new String[]{zipFilePath, jsonFolderName});
                    }
                }

                @Override
                public void onError(Error error) {
                    if (!error.isServerError()) {
                        boolean paused = error.isConnectionError();
                    }
                    // State 0 makes btnReTry download the video zip again.
                    setDownloadState(0);
                }
            });
        }
    }

    /**
     * Ends the loading state: the dialogs and spinner go, the preview shows, and the tap-blocking
     * overlay is removed.
     */
    public final void showPreviewLayout() {
        dismissDialogs();
        progressBar.setVisibility(View.GONE);
        previewLayout.setVisibility(View.VISIBLE);
        disableView.setVisibility(View.GONE);
    }

    /**
     * Plays a file path in the video view, looping it and falling back to the sample image on
     * errors; a missing file shows videoNotFoundLayout instead. The spinner shown first is hidden
     * when the player is prepared, on an error, or at once when the file is missing.
     */
    public final void playVideo(String path) {
        progressBar.setVisibility(View.VISIBLE);
        try {
            if (FileUtils2.fileExists(path)) {
                if (videoView != null) {
                    videoView.setVideoPath(path);
                    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            progressBar.setVisibility(View.GONE);
                            videoView.requestFocus();
                            videoView.start();
                        }
                    });

                    videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer mp, int what, int extra) {
                            // 805 is the code named MEDIA_INFO_VIDEO_NOT_PLAYING in the log text;
                            // it is only logged, and returning true marks every info event as
                            // handled.
                            if (what == 805 && FirebaseCrashlytics.getInstance() != null) {
                                FirebaseCrashlytics.getInstance().log("EditActivityVideo view ->  MEDIA_INFO_VIDEO_NOT_PLAYING ");
                            }
                            return true;
                        }
                    });

                    videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                            progressBar.setVisibility(View.GONE);
                            try {
                                // errorCount is checked before the increment, so the first 21
                                // errors (counts 0 to 20) fall back to the sample image. The 22nd
                                // error shows the processing-error message and sets the same path
                                // again.
                                if (errorCount > 20) {
                                    showErrorMessage(getString(R.string.err_process_video), getString(R.string.error));
                                    if (FileUtils2.fileExists(path)) {
                                        videoView.setVideoPath(path);
                                    }
                                } else {
                                    // Fall back to the sample image while the video cannot be played.
                                    if (sampleImage != null && !sampleImage.isEmpty()) {
                                        updateCardAspectRatio();
                                        previewImage.setVisibility(View.VISIBLE);
                                        videoView.setVisibility(View.GONE);
                                        ((GlideImageLoader) imageLoader).loadImage(previewImage, Uri.parse(sampleImage));
                                    }
                                }
                                errorCount++;
                            } catch (Throwable e) {
                                ActivityUtils.logException(new Throwable("EditActivity: onError" + e));
                            }
                            // Returning true stops VideoView from showing its own error dialog.
                            return true;
                        }
                    });

                    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mediaPlayer) {
                            try {
                                // resume reopens the video and the prepared listener starts it
                                // again, so the preview loops.
                                videoView.resume();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (Throwable e) {
                                ActivityUtils.logException(new Throwable("EditActivity: setOnCompletionListener() " + e));
                            }
                        }
                    });
                }
            } else {
                progressBar.setVisibility(View.GONE);
                videoView.setVisibility(View.GONE);
                videoNotFoundLayout.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1109: {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        if (data.hasExtra("selected_json_obj") && videoData != null) {
                            SlideShowJson videoInfo = (SlideShowJson) data.getSerializableExtra("selected_json_obj");
                            if (videoInfo != null && videoInfo.getImageSequence() != null && videoInfo.getImageSequence().size() > 0) {
                                videoData = videoInfo;
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // Android 13 (TIRAMISU) and later skip the Dexter check entirely, matching the
                // edit button.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (videoData != null && videoData.getImageSequence() != null && videoData.getImageSequence().size() > 0) {
                        showLoadingDialog();
                        prepareFontsAndOpen();
                    } else if (sampleZipFile != null && !sampleZipFile.isEmpty()) {
                        downloadResourceZip(sampleZipFile);
                    } else {
                        setDownloadState(1);
                        ActivityUtils.logException(new Throwable("Download resource Zip: " + jsonId));
                    }
                } else {
                    checkStoragePermission();
                }
                break;
            }
        }
    }

    /**
     * Plain one-button message dialog; its click listener does nothing, and errors while building
     * it are printed and ignored.
     */
    public final void showAlertDialog(String title, String message) {
        try {
            if (ActivityUtils.isContextAlive(this)) {
                AlertDialogFragment dialogFragment = AlertDialogFragment.newInstance(title, message, getString(R.string.ok));
                dialogFragment.listener = new DialogClickListener7() {
                    @Override
                    public void onDialogClick(DialogInterface dialogInterface, int which, Object object) {}
                };
                Dialog dialog = dialogFragment.createDialog(EditActivity.this);
                if (dialog != null) {
                    dialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public final void showErrorMessage(String heading, String message) {
        // Nothing is shown when either text is null or empty, or when the activity is no longer
        // alive.
        if (ActivityUtils.isContextAlive(this) && heading != null && !heading.isEmpty() && message != null && !message.isEmpty()) {
            ActivityUtils.showMessageDialog(this, heading, message);
        }
    }

    /**
     * Reuses one spinner dialog. A later call while it is hidden resets the message and shows it
     * again, and a call while it is showing does nothing. It is not cancellable, so it closes only
     * through dismissDialogs or a state change that calls it.
     */
    public void showLoadingDialog() {
        try {
            if (ActivityUtils.isContextAlive(this)) {
                if (loadingDialog == null) {
                    loadingDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    loadingDialog.setMessage(getString(R.string.please_wait));
                    loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    loadingDialog.setIndeterminate(true);
                    loadingDialog.setCancelable(false);
                    loadingDialog.show();
                } else if (!loadingDialog.isShowing() && !isFinishing()) {
                    loadingDialog.setMessage(getString(R.string.please_wait));
                    loadingDialog.show();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * One horizontal dialog serves both downloads. When it is created or shown again, its cancel
     * button is rebuilt with the current isVideo: cancelling a video download finishes the
     * activity, and cancelling a resource download falls back to the local video. When the dialog
     * is already showing, only the message changes and the earlier cancel action stays.
     */
    public void showDownloadDialog(String message, final boolean isVideo) {
        try {
            if (ActivityUtils.isContextAlive(this)) {
                if (downloadDialog == null) {
                    downloadDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
                    downloadDialog.setMessage(message);
                    downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    // Starts indeterminate; updateDownloadProgress makes it determinate once
                    // progress is above 0.
                    downloadDialog.setIndeterminate(true);
                    downloadDialog.setCancelable(false);
                    downloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (isVideo) {
                                PRDownloader.cancel(downloadId);
                                finish();
                            } else {
                                PRDownloader.cancel(downloadId);
                                if (localVideoPath != null && !localVideoPath.isEmpty()) {
                                    playSampleVideo(localVideoPath);
                                }
                            }
                        }
                    });
                    downloadDialog.show();
                } else if (!downloadDialog.isShowing() && !isFinishing()) {
                    downloadDialog.setMessage(message);
                    downloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.label_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (isVideo) {
                                PRDownloader.cancel(downloadId);
                                finish();
                            } else {
                                PRDownloader.cancel(downloadId);
                                if (localVideoPath != null && !localVideoPath.isEmpty()) {
                                    playSampleVideo(localVideoPath);
                                }
                            }
                        }
                    });
                    downloadDialog.show();
                } else {
                    downloadDialog.setMessage(message);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a .mp4 argument starts playback; any other extension hides the play icon and disables
     * the front card. For an mp4, the project's sample video is played if present, otherwise
     * localVideoPath if that file exists.
     */
    public final void playSampleVideo(String sampleVideo) {
        if (FileUtils2.getExtension(sampleVideo).equalsIgnoreCase("mp4")) {
            dismissDialogs();
            retryLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            previewLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            if (videoData != null && videoData.getSampleVideo() != null && videoData.getSampleVideo().length() > 0) {
                playVideo(FileUtils2.normalizePath(videoData.getSampleVideo()));
            } else if (localVideoPath != null && !localVideoPath.isEmpty() && new File(localVideoPath).exists()) {
                playVideo(FileUtils2.normalizePath(localVideoPath));
            }
        } else {
            playIcon.setVisibility(View.GONE);
            frontCardImage.setEnabled(false);
        }
    }

    /**
     * Updates only a dialog that is showing. 0 switches it back to indeterminate, which
     * UnzipJsonTask uses when extraction begins, and any other value shows the bar at that
     * percent.
     */
    public void updateDownloadProgress(int progress) {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            if (progress == 0) {
                downloadDialog.setIndeterminate(true);
            } else {
                downloadDialog.setIndeterminate(false);
            }
            downloadDialog.setProgress(progress);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEdit:
                if (videoView != null) {
                    videoView.pause();
                }
                // Non-free designs without ad-free status open BaseFragmentActivity with the
                // signup extra instead of editing, and the button is not debounced on this path.
                if (isFree == 0 && !AppPreferences.getInstance().isAdFree()) {
                    Intent intent = new Intent(this, BaseFragmentActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("come_from", "pro_card");
                    intent.putExtra("bundle", bundle);
                    intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 4);
                    startActivity(intent);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (videoData != null && videoData.getImageSequence() != null && videoData.getImageSequence().size() > 0) {
                            showLoadingDialog();
                            prepareFontsAndOpen();
                        } else if (sampleZipFile != null && !sampleZipFile.isEmpty()) {
                            downloadResourceZip(sampleZipFile);
                        } else {
                            setDownloadState(1);
                            ActivityUtils.logException(new Throwable("Download resource Zip: " + jsonId));
                        }
                    } else {
                        checkStoragePermission();
                    }
                    // The edit button is disabled for 1000 ms so a double tap cannot start the
                    // permission or download flow twice.
                    editButton.setEnabled(false);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            editButton.setEnabled(true);
                        }
                    }, 1000);
                }
                break;
            case R.id.btnFB:
                if (!sampleVideoUrl.isEmpty()) {
                    ActivityUtils.shareImage(EditActivity.this, sampleVideoUrl, "com.facebook.katana");
                } else {
                    showAlertDialog(getString(R.string.share_unavailable), getString(R.string.video_preview_not_generated));
                }
                break;
            case R.id.btnInsta:
                if (!sampleVideoUrl.isEmpty()) {
                    ActivityUtils.shareImage(EditActivity.this, sampleVideoUrl, "com.instagram.android");
                } else {
                    showAlertDialog(getString(R.string.share_unavailable), getString(R.string.video_preview_not_generated));
                }
                break;
            case R.id.btnReTry:
                if (ErrorHandler.isNetworkAvailable()) {
                    retryLayout.setVisibility(View.GONE);
                    // Each case reruns the stage that the matching setDownloadState value stands
                    // for; case 2 reruns font preparation on the current project without a loading
                    // dialog. A missing URL sets the same state again, so the retry layout comes
                    // back.
                    switch (downloadState) {
                        case 0:
                            if (sampleVideoFile != null && !sampleVideoFile.isEmpty()) {
                                downloadVideoZip(sampleVideoFile);
                            } else {
                                setDownloadState(0);
                                ActivityUtils.logException(new Throwable("Download Video Zip: " + jsonId));
                            }
                            break;
                        case 1:
                            if (sampleZipFile != null && !sampleZipFile.isEmpty()) {
                                downloadResourceZip(sampleZipFile);
                            } else {
                                setDownloadState(1);
                                ActivityUtils.logException(new Throwable("Download Resource Zip: " + jsonId));
                            }
                            break;
                        case 2:
                            prepareFontsAndOpen();
                            break;
                    }
                } else {
                    if (ActivityUtils.isContextAlive(this)) {
                        showErrorMessage(getString(R.string.no_internet_error), getString(R.string.error));
                    }
                }
                break;
            case R.id.btnShare:
                if (!sampleVideoUrl.isEmpty()) {
                    ActivityUtils.shareImage(EditActivity.this, sampleVideoUrl, "");
                } else {
                    showAlertDialog(getString(R.string.share_unavailable), getString(R.string.video_preview_not_generated));
                }
                break;
            case R.id.btnWP:
                if (!sampleVideoUrl.isEmpty()) {
                    ActivityUtils.shareImage(EditActivity.this, sampleVideoUrl, "com.whatsapp");
                } else {
                    showAlertDialog(getString(R.string.share_unavailable), getString(R.string.video_preview_not_generated));
                }
                break;
            case R.id.btnClose:
                finish();
                break;
        }
    }

    /**
     * Records the failed stage for btnReTry and replaces any dialog or spinner with the retry
     * layout.
     */
    public final void setDownloadState(int type) {
        downloadState = type;
        dismissDialogs();
        retryLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Numbers each image-sequence entry from 1 (three entries get 1, 2, 3) and saves the project
     * so it has a re-edit id. It then starts the new-transition editor or the classic one,
     * depending on the preference, and finishes this screen; both editors get the same extras.
     */
    public void openVideoEditor() {
        dismissDialogs();
        SlideShowJson videoProject = videoData;
        if (videoProject != null && videoProject.getImageSequence() != null && videoProject.getImageSequence().size() > 0) {
            int index = 1;
            for (DesignJson mediaInfo : videoProject.getImageSequence()) {
                mediaInfo.setTemp_unique_Id(index);
                index++;
            }
        }
        int tempId;
        if (AppPreferences.getInstance().isNewEditor()) {
            saveVideoData(videoProject);
            Intent intent = new Intent(EditActivity.this, VideoEditorNewTransitionActivity.class);
            intent.putExtra("video_json", videoProject);
            // Prefers the id saveVideoData just wrote into the project; reEditId is used only when
            // the project has none.
            intent.putExtra("re_edit_id", videoProject.getReEdit_Id() != null ? videoProject.getReEdit_Id() : reEditId);
            intent.putExtra("sample_width", sampleWidth);
            intent.putExtra("sample_height", sampleHeight);
            intent.putExtra("is_come_from_my_design", cameFromMyDesign);
            startActivity(intent);
            finish();
        } else {
            saveVideoData(videoProject);
            tempId = videoProject.getReEdit_Id() != null ? videoProject.getReEdit_Id() : reEditId;
            // Only the classic path checks that the activity is alive before starting the editor.
            if (ActivityUtils.isContextAlive(this)) {
                Intent intent = new Intent(EditActivity.this, VideoEditorActivity.class);
                intent.putExtra("video_json", videoProject);
                intent.putExtra("re_edit_id", tempId);
                intent.putExtra("sample_width", sampleWidth);
                intent.putExtra("sample_height", sampleHeight);
                intent.putExtra("is_come_from_my_design", cameFromMyDesign);
                startActivity(intent);
                finish();
            }
        }
    }

    public final Gson getGson() {
        if (gson == null) {
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dbHelper = new BusinessCardDao(this);
        dataAccess = new ContentHelper(this);
        imageLoader = new GlideImageLoader(this);
        appHelper = new FileUtils2(getApplicationContext());
        setContentView(R.layout.activity_aspect_edit_card);
        videoView = (VideoView) findViewById(R.id.VideoView);
        disableView = findViewById(R.id.layDisableView);
        editButton = findViewById(R.id.btnEdit);
        closeButton = findViewById(R.id.btnClose);
        progressBar = findViewById(R.id.progressBar);
        frontCardImage = (AspectRatioImageView) findViewById(R.id.frontCard);
        AspectRatioCardView aspectRatioCardView = (AspectRatioCardView) findViewById(R.id.aspectRatioCardView2);

        playIcon = findViewById(R.id.icPlayVideo);
        previewLayout = findViewById(R.id.layPreview);
        previewFailedLayout = findViewById(R.id.imgPreviewFailed);
        videoNotFoundLayout = findViewById(R.id.imgVideoNotFound);
        retryLayout = findViewById(R.id.btnReTry);
        shareMenu = findViewById(R.id.btnFabShare);
        FloatingActionButton shareFB = findViewById(R.id.btnFB);
        FloatingActionButton shareWP = findViewById(R.id.btnWP);
        FloatingActionButton shareInsta = findViewById(R.id.btnInsta);
        FloatingActionButton shareShare = findViewById(R.id.btnShare);
        cardView = (MyCardViewNew) findViewById(R.id.layoutFHostFront);
        previewImage = findViewById(R.id.imageViewTest1);
        clickContainer = findViewById(R.id.clickView);
        proLabel = findViewById(R.id.proLabel);
        getGson();
        Intent intent = getIntent();
        if (intent != null) {
            videoJson = intent.getStringExtra("video_json");
            jsonId = intent.getIntExtra("json_id", 0);
            // Missing sample size extras default to 0, which lets updateCardAspectRatio fall back
            // to the project's aspect values.
            sampleWidth = getIntent().getFloatExtra("sample_width", 0);
            sampleHeight = getIntent().getFloatExtra("sample_height", 0);
            sampleImage = getIntent().getStringExtra("sample_img");
            // -1 when the extra is absent, meaning the project has no saved row yet.
            reEditId = intent.getIntExtra("re_edit_id", -1);
            int isOffline = intent.getIntExtra("is_offline", 0);
            isFree = intent.getIntExtra("is_free", 0);
            sampleVideoFile = intent.getStringExtra("sample_video_file");
            sampleZipFile = intent.getStringExtra("sample_zip_file");
            cameFromMyDesign = getIntent().getBooleanExtra("is_come_from_my_design", false);
            if (isFree == 0 && !AppPreferences.getInstance().isAdFree()) {
                proLabel.setVisibility(View.VISIBLE);
            }
        }
        // The still image is shown before any video so the card has content during downloads;
        // playVideo's error fallback uses the same steps.
        if (sampleImage != null && !sampleImage.isEmpty()) {
            updateCardAspectRatio();
            previewImage.setVisibility(View.VISIBLE);
            videoView.setVisibility(View.GONE);
            ((GlideImageLoader) imageLoader).loadImage(previewImage, Uri.parse(sampleImage));
        }
        editButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        retryLayout.setOnClickListener(this);
        disableView.setOnClickListener(this);
        shareInsta.setOnClickListener(this);
        shareWP.setOnClickListener(this);
        shareFB.setOnClickListener(this);
        shareShare.setOnClickListener(this);
        if (videoJson != null && videoJson.length() > 0) {
            SlideShowJson videoInfo = getGson().fromJson(videoJson, SlideShowJson.class);
            if (videoInfo != null) {
                videoData = videoInfo;
                progressBar.setVisibility(View.VISIBLE);
                showLoadingState();
                updateCardAspectRatio();
                loadPreview();
            }
        } else {
            // Without a project, the container is limited to the screen width and the card takes
            // its ratio straight from the sample size, e.g. 1080 by 1080 gives 1.0.
            clickContainer.applyScreenWidth(this, ErrorHandler.getDisplayWidth(this));
            cardView.setAspectRatio(sampleWidth / sampleHeight, sampleWidth, sampleHeight);
            showLoadingState();
            if (sampleVideoFile != null && !sampleVideoFile.isEmpty()) {
                // The cached video is looked up in the backup directory as the sample URL's title
                // plus ".mp4", the same directory the video zip is downloaded and extracted into.
                String filePath = ProjectConfig.getBackupDir(getApplicationContext()) + File.separator + FileUtils2.getFileTitle(sampleVideoFile) + ".mp4";
                if (new File(filePath).exists()) {
                    localVideoPath = filePath;
                    progressBar.setVisibility(View.GONE);
                    updateCardAspectRatio();
                    loadPreview();
                } else if (sampleVideoFile != null && !sampleVideoFile.isEmpty()) {
                    downloadVideoZip(sampleVideoFile);
                } else {
                    setDownloadState(0);
                    ActivityUtils.logException(new Throwable("Download Video Zip: " + jsonId));
                }
            } else {
                setDownloadState(0);
            }
        }
    }

    /**
     * Stores the project as JSON. If row reEditId exists in the re-edit provider it is updated;
     * otherwise a row is inserted and the returned id, parsed as an int, becomes reEditId. That id
     * is then written into the project. If dataAccess or dbHelper is null, nothing is saved and
     * the project's id is left as it was.
     */
    public final void saveVideoData(SlideShowJson videoInfo) {
        if (dataAccess != null && dbHelper != null) {
            if (reEditId != -1) {
                if (dataAccess.existsWithValue(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, "id", (long) reEditId)) {
                    dbHelper.update(reEditId, getGson().toJson(videoInfo, SlideShowJson.class));
                } else {
                    // Integer.parseInt throws NumberFormatException if insert returns anything
                    // that is not an integer.
                    reEditId = Integer.parseInt(dbHelper.insert(getGson().toJson(videoInfo)));
                }
            } else {
                reEditId = Integer.parseInt(dbHelper.insert(getGson().toJson(videoInfo)));
            }
            videoInfo.setReEdit_Id(reEditId);
        }
    }

    /**
     * Loading state: retry is hidden, the spinner and preview are shown, and disableView is laid
     * over the card. Its clicks go to onClick, which has no case for it, so taps under it do
     * nothing.
     */
    public final void showLoadingState() {
        dismissDialogs();
        retryLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        previewLayout.setVisibility(View.VISIBLE);
        disableView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        try {
            if (videoView != null) {
                videoView.setVideoURI(null);
                videoView.stopPlayback();
                videoView.suspend();
                videoView = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        dismissDialogs();
        if (!isFinishing()) {
            ActivityUtils.dismissDialog();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses without releasing the player; onResume sets the sample video again anyway.
        super.onPause();
        try {
            if (videoView != null) {
                videoView.pause();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        // Hides proLabel once the preference reports ad-free and replays the project's sample
        // video. A video that came only from localVideoPath is not restarted here.
        super.onResume();
        try {
            if (AppPreferences.getInstance().isAdFree() && proLabel != null) {
                proLabel.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (videoView != null && videoData != null && videoData.getSampleVideo() != null && !videoData.getSampleVideo().isEmpty()) {
            playSampleVideo(FileUtils2.getFile(videoData.getSampleVideo()) + "");
        }
    }

    @Override
    public void onStop() {
        // stopPlayback releases the player; onResume's playSampleVideo sets the path again.
        super.onStop();
        try {
            if (videoView != null) {
                videoView.stopPlayback();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only dialogs that are showing, and only while the activity is not finishing.
     */
    public void dismissDialogs() {
        if (downloadDialog != null && downloadDialog.isShowing() && !isFinishing()) {
            downloadDialog.dismiss();
        }
        if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Logs the missing font. For jsonId 0 it matches every text font against the catalogue again
     * with looser rules, falls back to a bundled default font, and opens the editor. For any other
     * id, or an empty name, it sets state 2 so retry reruns prepareFontsAndOpen.
     */
    public void onFontNotFound(String fontName) {
        if (ActivityUtils.isContextAlive(this)) {
            if (!fontName.isEmpty()) {
                String message = "Font Not Found : Json_id : " + jsonId + " URL : " + fontName;
                ActivityUtils.logException(new Throwable(message));
                if (jsonId == 0) {
                    FontListResponse2 fontData = ResourceManager.getInstance().getFontResponse();
                    ArrayList<FontFamily2> fontFamilies = new ArrayList<>();
                    if (fontData != null && fontData.getData() != null && fontData.getData().getFontFamily() != null && MiscUtils.fontFamilyCount(fontData) > 0) {
                        fontFamilies.addAll(fontData.getData().getFontFamily());
                    }
                    ArrayList<FontInfo2> notFoundFonts = new ArrayList<>();
                    // When there is no project, or it has no images, jsonId 0 leads to state 1.
                    if (videoData != null && videoData.getImageSequence().size() > 0) {
                        for (int index = 0; index < videoData.getImageSequence().size(); index++) {
                            ArrayList<TextData> textList = videoData.getImageSequence().get(index).getTextJson();
                            if (textList != null && textList.size() > 0) {
                                textLoop:
                                for (TextData textInfo : textList) {
                                    if (textInfo.getFontName() != null && !textInfo.getFontName().isEmpty()) {
                                        // Same normalisation as in prepareFontsAndOpen: the path
                                        // is dropped and the extension is lower-cased.
                                        String fontFileName = textInfo.getFontName().substring(textInfo.getFontName().lastIndexOf("/") + 1);
                                        String fontExtension = fontFileName.substring(fontFileName.lastIndexOf(".") + 1);
                                        String fontNameWithoutExtension;
                                        if (fontFileName.length() > 0 && fontFileName.contains(".")) {
                                            fontNameWithoutExtension = fontFileName.substring(0, fontFileName.lastIndexOf("."));
                                        } else {
                                            fontNameWithoutExtension = fontFileName;
                                        }
                                        if (fontExtension != null && !fontExtension.isEmpty() && fontNameWithoutExtension != null && !fontNameWithoutExtension.isEmpty()) {
                                            fontFileName = fontNameWithoutExtension + "." + fontExtension.toLowerCase();
                                        }

                                        for (FontFamily2 familyGroup : fontFamilies) {
                                            for (FontInfo2 font : familyGroup.getFontList()) {
                                                // A catalogue font matches when its file name equals
                                                // the name, contains it, or contains it with "ttf"
                                                // changed to "TTF" or "otf" to "OTF"; e.g.
                                                // "Lato.ttf" also matches a file containing
                                                // "Lato.TTF". The first match supplies the font URL
                                                // and the loop moves to the next text.
                                                if (!font.getFontFile().equals(fontFileName) && !font.getFontFile().contains(fontFileName) && !font.getFontFile().contains(fontFileName.replace("ttf", "TTF")) && !font.getFontFile().contains(fontFileName.replace("otf", "OTF"))) {
                                                    continue;
                                                }
                                                textInfo.setFontName(font.getFontUrl());
                                                continue textLoop;
                                            }
                                        }
                                        // No catalogue font matches: use the bundled default font.
                                        textInfo.setFontName("fonts/Chivo-Light.ttf");
                                    }
                                }
                            }
                        }
                        if (notFoundFonts.size() > 0) {
                            ResourceManager.getInstance().downloadFonts(removeDuplicateFonts(notFoundFonts), this);
                        } else {
                            openVideoEditor();
                        }
                    } else {
                        setDownloadState(1);
                    }
                } else if (ActivityUtils.isContextAlive(this)) {
                    setDownloadState(2);
                }
            } else if (ActivityUtils.isContextAlive(this)) {
                setDownloadState(2);
            }
        }
    }

    /**
     * Keeps the first entry for each font file name in the original order, e.g. a.ttf, b.ttf,
     * a.ttf gives a.ttf, b.ttf. The nested scan is quadratic in the list size.
     */
    public final ArrayList<FontInfo2> removeDuplicateFonts(ArrayList<FontInfo2> fontList) {
        ArrayList<FontInfo2> uniqueFontList = new ArrayList<>();
        for (FontInfo2 font : fontList) {
            boolean isDuplicate = false;
            String fontUrl = font.getFontFile();
            for (FontInfo2 uniqueFont : uniqueFontList) {
                if (uniqueFont != null && uniqueFont.getFontFile() != null && uniqueFont.getFontFile().equals(fontUrl)) {
                    isDuplicate = true;
                    break;
                }
            }
            if (!isDuplicate) {
                uniqueFontList.add(font);
            }
        }
        return uniqueFontList;
    }

    /**
     * Resolves every text font in the project against the cached catalogue. A match rewrites the
     * text's font name to the catalogue URL, and a miss queues a download from FONT_BASE_URL. With
     * misses, downloadFonts gets the deduplicated list and this activity; without any, row 0 is
     * refreshed and the editor opens. A missing project or empty sequence sets state 1.
     */
    public final void prepareFontsAndOpen() {
        FontListResponse2 fontData = ResourceManager.getInstance().getFontResponse();
        ArrayList<FontFamily2> fontFamilies = new ArrayList<>();
        if (fontData != null && fontData.getData() != null && fontData.getData().getFontFamily() != null && MiscUtils.fontFamilyCount(fontData) > 0) {
            fontFamilies.addAll(fontData.getData().getFontFamily());
        }
        ArrayList<FontInfo2> notFoundFonts = new ArrayList<>();
        if (videoData != null && videoData.getImageSequence().size() > 0) {
            for (int index = 0; index < videoData.getImageSequence().size(); index++) {
                ArrayList<TextData> textList = videoData.getImageSequence().get(index).getTextJson();
                if (textList != null && textList.size() > 0) {
                    textLoop:
                    for (TextData textInfo : textList) {
                        if (textInfo.getFontName() != null && !textInfo.getFontName().isEmpty()) {
                            // Example: "fonts/Lato-Bold.TTF" keeps "Lato-Bold.TTF" after the last
                            // slash, splits off "TTF", and becomes "Lato-Bold.ttf", the form
                            // compared with catalogue file names.
                            String fontFileName = textInfo.getFontName().substring(textInfo.getFontName().lastIndexOf("/") + 1);
                            String fontExtension = fontFileName.substring(fontFileName.lastIndexOf(".") + 1);
                            String fontNameWithoutExtension;
                            if (fontFileName.length() > 0 && fontFileName.contains(".")) {
                                fontNameWithoutExtension = fontFileName.substring(0, fontFileName.lastIndexOf("."));
                            } else {
                                fontNameWithoutExtension = fontFileName;
                            }
                            if (fontExtension != null && !fontExtension.isEmpty() && fontNameWithoutExtension != null && !fontNameWithoutExtension.isEmpty()) {
                                fontFileName = fontNameWithoutExtension + "." + fontExtension.toLowerCase();
                            }

                            for (FontFamily2 familyGroup : fontFamilies) {
                                for (FontInfo2 font : familyGroup.getFontList()) {
                                    // Only exact equality counts here; the looser matching is in
                                    // onFontNotFound.
                                    if (fontFileName != null && !fontFileName.isEmpty() && font.getFontFile() != null && !font.getFontFile().isEmpty() && font.getFontFile().equals(fontFileName)) {
                                        font.getFontUrl();
                                        textInfo.setFontName(font.getFontUrl());
                                        continue textLoop;
                                    }
                                }
                            }
                            // The download entry uses the normalised file name both as the file
                            // and as the suffix of FONT_BASE_URL, with the fixed display name
                            // "Text".
                            FontInfo2 fontInfo = new FontInfo2();
                            fontInfo.setFontUrl(ApiConfig.FONT_BASE_URL + fontFileName);
                            fontInfo.setFontFile(fontFileName);
                            fontInfo.setFontName("Text");
                            notFoundFonts.add(fontInfo);
                        }
                    }
                }
            }
            if (notFoundFonts.size() > 0) {
                // Several texts that use one missing font each add an entry, so the list is
                // deduplicated by file name before the download.
                ResourceManager.getInstance().downloadFonts(removeDuplicateFonts(notFoundFonts), this);
            } else {
                // All fonts are available: refresh the stored project in row 0 before opening the editor.
                if (dataAccess != null && dataAccess.existsWithValue(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, "id", (long) 0)) {
                    String json = getGson().toJson(videoData, SlideShowJson.class);
                    Uri uri = BusinessCardContentProvider.CONTENT_URI_RE_EDIT;
                    // The update goes straight through dbHelper's resolver, and observers of the
                    // re-edit URI are notified afterwards.
                    ContentResolver contentResolver = dbHelper.resolver;
                    if (contentResolver != null && uri != null) {
                        ContentValues values = new ContentValues();
                        values.put("json_data", json);
                        contentResolver.update(uri, values, "id =?", new String[]{String.valueOf(0)});
                        dbHelper.resolver.notifyChange(BusinessCardContentProvider.CONTENT_URI_RE_EDIT, null);
                    }
                }
                openVideoEditor();
            }
        } else {
            setDownloadState(1);
        }
    }

    /**
     * Extracts a downloaded resource zip beside itself on a background thread and returns the
     * project JSON that JsonUnzipCallback found. On the UI thread that JSON is parsed into
     * videoData and font preparation continues. A null or empty result, or a parse failure, sets
     * state 1.
     */
    public class UnzipJsonTask extends AsyncTask<String, Integer, String> {
        public String zipPath = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Switches the still-open download dialog to the extraction message and back to
            // indeterminate mode.
            if (ActivityUtils.isContextAlive(EditActivity.this)) {
                String message = getString(R.string.msg_after_zip_download);
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.setMessage(message);
                }
                updateDownloadProgress(0);
                downloadStartTime = System.currentTimeMillis();
            }
        }

        @Override
        public String doInBackground(String... strings) {
            // Filled in by the unzip callback with the extracted json.
            String[] tempPath = {""};
            // strings[0] is the zip path and strings[1] the folder name, in the order
            // downloadResourceZip passes them.
            zipPath = strings[0];
            final String fileName = strings[1];
            String result;
            if (zipPath != null && zipPath.length() != 0) {
                // The extraction target is the zip's parent folder, so the extracted files land
                // beside the downloaded zip.
                String destinationPath = FileUtils2.getFile(zipPath).getParentFile().getAbsolutePath();
                try {
                    // JsonUnzipCallback gets this task, the folder name and the one-element array,
                    // and whatever it stores in tempPath[0] becomes the result. Exceptions are
                    // logged and leave the array at "", which onPostExecute treats as a failure.
                    ZipExtractor.unzip(zipPath, destinationPath, new JsonUnzipCallback(this, fileName, tempPath));
                } catch (RuntimeException e) {
                    ActivityUtils.logException(new Throwable("EditActivity:doInBackground() RuntimeException-> " + e));
                } catch (IOException e) {
                    ActivityUtils.logException(new Throwable("EditActivity:doInBackground() IOException-> " + e));
                } catch (Throwable th) {
                    ActivityUtils.logException(new Throwable("EditActivity:doInBackground() Throwable-> " + th));
                }
                result = tempPath[0];
            } else {
                result = null;
            }
            return result;
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
            super.onProgressUpdate(numArr);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // Nothing is done once the activity is destroyed.
            if (!isDestroyed()) {
                dismissDialogs();
                downloadEndTime = System.currentTimeMillis();
                long timeTakenInSeconds = (downloadEndTime - downloadStartTime) / 1000;
                try {
                    if (result != null && result.length() > 0) {
                        // fromJson throws on malformed JSON, and the catch below turns that into
                        // state 1 as well.
                        SlideShowJson videoInfo = getGson().fromJson(result, SlideShowJson.class);
                        videoInfo.toString();
                        videoData = videoInfo;
                        showLoadingDialog();
                        prepareFontsAndOpen();
                    } else {
                        setDownloadState(1);
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    setDownloadState(1);
                }
            }
        }
    }

    /**
     * Extracts the sample video zip beside itself with VideoUnzipCallback; success is judged
     * afterwards by whether the extracted mp4 is on disk.
     */
    public class UnzipVideoTask extends AsyncTask<String, Integer, String> {
        public String zipPath = "";

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Only records a start time; unlike UnzipJsonTask, it leaves the download dialog's
            // message as it was.
            downloadStartTime = System.currentTimeMillis();
        }

        @Override
        public String doInBackground(String... strings) {
            String tempPath = "";
            zipPath = strings[0];
            final String fileName = strings[1];
            String result;
            if (zipPath != null && zipPath.length() != 0) {
                // Files are extracted into the zip's own folder, where onPostExecute looks for the
                // mp4.
                String destinationPath = FileUtils2.getFile(zipPath).getParentFile().getAbsolutePath();
                try {
                    // Exceptions are only printed or logged; a failed extraction shows up
                    // afterwards as a missing mp4.
                    ZipExtractor.unzip(zipPath, destinationPath, new VideoUnzipCallback(this));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Throwable th) {
                    ActivityUtils.logException(new Throwable("EditActivity:doInBackground()" + th));
                }
                result = tempPath;
            } else {
                result = null;
            }
            return result;
        }

        @Override
        public void onProgressUpdate(Integer... numArr) {
            super.onProgressUpdate(numArr);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            // The preview is rebuilt only while the activity is alive and the video was extracted;
            // otherwise the retry layout is shown for a video-zip retry.
            if (!isDestroyed()) {
                // The extracted video sits next to the zip as "<name>.mp4" (VideoUnzipCallback).
                File extractedVideo = new File(FileUtils2.getFile(zipPath).getParentFile(), FileUtils2.getFileTitle(zipPath) + ".mp4");
                if (extractedVideo.exists()) {
                    // The extracted path becomes localVideoPath, which loadPreview plays when
                    // there is no project.
                    localVideoPath = extractedVideo.getAbsolutePath();
                } else {
                    setDownloadState(0);
                    return;
                }
                progressBar.setVisibility(View.GONE);
                updateCardAspectRatio();
                loadPreview();
            }
        }
    }

    // ---- read by TaskHolder kind 5 (a download listener of another editor version, built nowhere) ----

    /** The editor's shown page; this editor has a single page (0). */
    public static int currentPage;

    /**
     * Writes the static field, so the value is shared by every instance and outlives this
     * activity.
     */
    public void setPage(int page) {
        currentPage = page;
    }
}
