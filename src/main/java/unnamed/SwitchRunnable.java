/*
 * Runs one of many unrelated deferred actions, chosen by the kind fixed at construction, against
 * the target object it was given; as a Runnable it can be handed to a handler, a view or
 * runOnUiThread. Each kind needs its own target type, because the matching case casts target and a
 * mismatch throws ClassCastException. Kinds 0 to 22 have their own cases; they set flags, show or
 * hide dialogs and progress bars, start playback, or re-run data binding. Kind 14 builds and
 * starts the final export encode, and every other kind value runs the billing timeout branch.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Menu;
import android.view.Surface;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ToolbarActionBarAccess;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerAccess;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.exoplayer2.Player;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;
import com.ui.audiovideoeditor.activity.PlayerPreparedListener;
import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;
import com.ui.videotrim.widget.VideoTrimmerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public final class SwitchRunnable implements Runnable {
    /**
     * Selects the branch of run; 0 to 22 have dedicated cases and any other value, negative ones
     * included, runs the default.
     */
    public final int kind;
    /**
     * The object the chosen branch casts and acts on; its required type depends on kind, e.g. kind
     * 1 needs a Toolbar and kind 22 a ViewPager.
     */
    public final Object target;

    /**
     * Stores both values without checks, so a wrong target type only shows up when run casts it.
     */
    public SwitchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // Every case returns right after its work, so no case falls through into the next one.
        switch (this.kind) {
            // Only sets the host's showFontName flag; nothing is redrawn here, so whatever reads
            // the flag picks it up on its own next pass.
            case 0:
                ((DelayedItemClickListener) this.target).host.showFontName = true;
                return;
            // Opens the toolbar's overflow menu.
            case 1:
                ((Toolbar) this.target).showOverflowMenu();
                return;
            case 2: {
                // appcompat ToolbarActionBar's menu invalidator (R8 had inlined its populateOptionsMenu
                // body here): item-change dispatch paused, menu cleared and refilled through the window
                // callback's onCreatePanelMenu/onPreparePanel for the options panel (feature 0), cleared
                // again if either declines.
                ToolbarActionBarAccess.populateOptionsMenu((ActionBar) this.target);
                return;
            }
            case 3:
                // The anchor may have been hidden or detached by the time this runs; isShown is
                // false then, and the popup is simply not shown.
                DialogHolder dialogHolder = (DialogHolder) this.target;
                if (dialogHolder.anchorView.isShown()) {
                    dialogHolder.popupWindow.showAsDropDown(dialogHolder.anchorView);
                }
                return;
            // Only sets the adapter's showMoreItem flag; the click dispatcher's owner must be a
            // ThemeAdapter.
            case 4:
                ((ThemeAdapter) ((ClickDispatcher) this.target).owner).showMoreItem = true;
                return;
            case 5:
                // Ticks the editor's play-time seek bar.
                ActivityCountdownTimer timer = (ActivityCountdownTimer) this.target;
                try {
                    // The first slot of timer.counter is incremented before use, so the seek bar
                    // gets the new count: a counter at 4 becomes 5 and progress is set to 5.
                    int tick = ++timer.counter[0];
                    timer.activity.sbPlayTime.setProgress(tick);
                    VideoEditorActivity activity = timer.activity;
                    // The remaining per-tick work is handed to the activity's UI thread.
                    activity.runOnUiThread(new ProgressTickRunnable(activity));
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                return;
            // Kinds 6 and 7 do the same thing: they tell the task's editor activity that
            // processing has finished.
            case 6:
                VideoEditorActivity activity6 = ((VideoEditorTask) this.target).activity;
                activity6.onProcessingFinished();
                return;
            case 7:
                VideoEditorActivity activity7 = ((VideoEditorTask) this.target).activity;
                activity7.onProcessingFinished();
                return;
            // The Encoder's activity must be a VideoEditorNewTransitionActivity for the static
            // dismiss helper.
            case 8:
                VideoEditorNewTransitionActivity.dismissExport((VideoEditorNewTransitionActivity) ((Encoder) this.target).activity);
                return;
            case 9:
                // Starts playback of the filter screen's video on the renderer's SurfaceTexture.
                SurfaceRenderer helper = (SurfaceRenderer) this.target;
                SurfaceCallback command = helper.host;
                // Without a host there is no activity to play into, so nothing happens.
                if (command != null) {
                    SurfaceTexture surfaceTexture = helper.surfaceTexture;
                    FilterVideoActivity activity9 = command.activity;
                    // The new player replaces the activity's field before setup, so if any later
                    // step throws, the field keeps this unprepared player.
                    activity9.mediaPlayer = new MediaPlayer();
                    try {
                        activity9.mediaPlayer.setDataSource(activity9.videoPath);
                        // The Surface is only a wrapper that lets setSurface accept the
                        // SurfaceTexture, and this local wrapper is released right after the
                        // hand-off.
                        Surface surface = new Surface(surfaceTexture);
                        activity9.mediaPlayer.setSurface(surface);
                        surface.release();
                        activity9.mediaPlayer.setLooping(false);
                        // The prepared listener is set before prepare(), which blocks until the
                        // player is ready, so onPlayerReady runs only after preparation has
                        // completed.
                        activity9.mediaPlayer.setOnPreparedListener(new PlayerPreparedListener(activity9, 0));
                        activity9.mediaPlayer.prepare();
                        activity9.onPlayerReady();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return;
            case 10:
                VideoMergeCallbacks exportHelper = (VideoMergeCallbacks) this.target;
                // The merge screen's copy step is over (kind 11 showed the loading dialog).
                exportHelper.activity.dismissLoadingDialog();
                return;
            // Shows the merge screen's loading dialog; kind 10 dismisses it.
            case 11:
                VideoMergeExporter exporter = (VideoMergeExporter) this.target;
                exporter.activity.showLoadingDialog();
                return;
            case 12:
                ((PlayerListener) this.target).scheduleProgressUpdate();
                return;
            // Calls the stored callback with its stored argument; both come from the CallbackTask,
            // so this case only delays the call.
            case 13:
                CallbackTask renderer = (CallbackTask) this.target;
                renderer.callback.invoke(renderer.argument);
                return;
            case 14:
                // Post-processes the encoder's outputFile. The target's inner object must be a
                // VideoEncoder whose callback is an Encoder with a TransitionExportHost activity.
                // Nothing happens when there is no callback or the encoded file is missing.
                VideoEncoder videoEncoder = (VideoEncoder) ((MediaThread) this.target).target;
                Encoder callbacks = videoEncoder.callback;
                if (callbacks != null) {
                    File output = videoEncoder.outputFile;
                    TransitionExportHost activity14 = (TransitionExportHost) callbacks.activity;
                    boolean isExporting = activity14.isExporting;
                    // The final name is the exporting-folder string resource followed by the
                    // current time in milliseconds, e.g. resource "Export" at 12345 ms gives
                    // outputDir/Export12345.mp4, so each run writes a new file.
                    String exportingName = activity14.getString(R.string.app_exporting_folder_name) + System.currentTimeMillis();
                    StringBuilder sb = new StringBuilder();
                    sb.append(ProjectConfig.getOutputDirectory(activity14));
                    sb.append(File.separator);
                    sb.append(exportingName);
                    sb.append(".mp4");
                    String outputPath = sb.toString();
                    if (output != null && output.exists()) {
                        // On cancel the progress display is stopped, the exporting flag is
                        // cleared, the temp folder is deleted and the export UI is dismissed; no
                        // encode is started.
                        if (activity14.isExportCancelled) {
                            activity14.stopExportProgress();
                            activity14.isExporting = false;
                            FileUtils2.delete(ProjectConfig.tempFolderPath);
                            TransitionExportHost.dismissExport(activity14);
                        } else if (activity14.isExporting) {
                            // A filtered re-encode is needed when there is music, an overlay,
                            // zoom, or the export is not marked direct; otherwise the plain
                            // argument list in the else branch is used.
                            if (activity14.musicPath != null && !activity14.musicPath.isEmpty() || activity14.overlayPath != null && !activity14.overlayPath.isEmpty() || activity14.isZoomEnabled || !activity14.isDirectExport) {
                                ArrayList arrayList = activity14.imageList;
                                // With no images there are no slides to time zoom against, so no
                                // command runs and the encoded file is left as it is.
                                if (arrayList != null && !arrayList.isEmpty()) {
                                    int size = activity14.imageList.size();
                                    // The rate is fixed at 25 here and feeds zoomStep, every zoom
                                    // expression, the zoompan fps and the -r input option.
                                    activity14.frameRate = 25.0f;
                                    SlideShowJson slideShowJson = activity14.slideShowJson;
                                    float aspectX;
                                    float aspectY;
                                    // A missing slideShowJson or either missing aspect value
                                    // leaves both at 0, which later matches the equal-aspect
                                    // branch and gives 1080x1080.
                                    if (slideShowJson != null && slideShowJson.getVideoAspectX() != null && activity14.slideShowJson.getVideoAspectY() != null) {
                                        aspectX = activity14.slideShowJson.getVideoAspectX().floatValue();
                                        aspectY = activity14.slideShowJson.getVideoAspectY().floatValue();
                                    } else {
                                        aspectX = 0.0f;
                                        aspectY = 0.0f;
                                    }
                                    int videoWidth;
                                    int videoHeight;
                                    // Known ratios map to fixed sizes: 9:16 to 720x1280, 16:9 to
                                    // 1920x1080, square to 1080x1080, 4:5 to 1080x1350 and 2:3 to
                                    // 1080x1620.
                                    if (aspectX == 9.0f && aspectY == 16.0f) {
                                        videoWidth = 720;
                                        videoHeight = 1280;
                                    } else if (aspectX == 16.0f && aspectY == 9.0f) {
                                        videoWidth = 1920;
                                        videoHeight = 1080;
                                    } else if (aspectX == aspectY) {
                                        videoWidth = 1080;
                                        videoHeight = 1080;
                                    } else if (aspectX == 4.0f && aspectY == 5.0f) {
                                        videoWidth = 1080;
                                        videoHeight = 1350;
                                    } else if (aspectX == 2.0f && aspectY == 3.0f) {
                                        videoWidth = 1080;
                                        videoHeight = 1620;
                                    } else if (aspectX > aspectY) {
                                        videoWidth = 1080;
                                        videoHeight = Math.round((aspectY / aspectX) * 1080.0f);
                                    } else {
                                        videoWidth = Math.round((aspectX / aspectY) * 1080.0f);
                                        videoHeight = 1080;
                                    }
                                    // Each dimension is forced even by dropping one from an odd
                                    // value, since the yuv420p output format needs even sizes.
                                    if (videoWidth % 2 != 0) videoWidth--;
                                    if (videoHeight % 2 != 0) videoHeight--;
                                    String audioFilePath = FileUtils2.toPath(ProjectConfig.getAudioFile(activity14).getAbsolutePath());
                                    String imageFile = FileUtils2.toPath(ProjectConfig.getTempImageFile(activity14).getAbsolutePath());
                                    String imageInput = "";
                                    // The second input is added only when the temp image file
                                    // exists, and it becomes " -i path" so it can be appended
                                    // straight after the first input.
                                    if (imageFile != null && !imageFile.isEmpty() && FileUtils2.toFile(imageFile).exists()) {
                                        imageInput = MiscUtils.concatThree(" -i ", imageFile, "");
                                    }
                                    // Zoom added per frame so that one slide plus its transition
                                    // moves from 1 to maxZoom, e.g. maxZoom 1.5, slide 3 s,
                                    // transition 1 s at 25 fps gives 0.5/(4*25) = 0.005.
                                    float zoomStep = (activity14.maxZoom - 1.0f) / ((activity14.slideDuration + activity14.transitionDuration) * activity14.frameRate);
                                    String zoomExpression = "";
                                    if (activity14.isZoomEnabled) {
                                        // zoompan expression with one nested condition per slide
                                        switch (activity14.zoomType) {
                                            // Zoom in: each slide window from offset*25 to
                                            // (offset+slide+transition)*25 frames grows pzoom by
                                            // zoomStep per frame, capped at maxZoom. Each slide's
                                            // expression follows the previous slide's min(...)
                                            // after a comma, so a later slide is evaluated only
                                            // where an earlier window does not apply.
                                            case 1: {
                                                float offset = 0.0f;
                                                for (int index = 0; index < size; index++) {
                                                    zoomExpression = zoomExpression + "if(gt(in,round(" + offset + "*" + activity14.frameRate + ")),if(lt(in,round("
                                                            + (activity14.slideDuration + activity14.transitionDuration + offset) + "*" + activity14.frameRate + ")),min(pzoom+"
                                                            + zoomStep + "," + activity14.maxZoom + ")";
                                                    // Each slide leaves its two if( calls open, so the
                                                    // last slide closes them all at once, e.g. 3 slides
                                                    // get 6 closing parentheses.
                                                    if (index != size - 1) zoomExpression = zoomExpression + ",";
                                                    else for (int j = 0; j < size * 2; j++) zoomExpression = zoomExpression + ")";
                                                    offset += activity14.slideDuration + activity14.transitionDuration;
                                                }
                                                break;
                                            }
                                            // Zoom out: inside each window the zoom starts at
                                            // maxZoom and drops by zoomStep for every frame since
                                            // the window began, built from the input frame number
                                            // rather than from pzoom.
                                            case 2: {
                                                float offset = 0.0f;
                                                for (int index = 0; index < size; index++) {
                                                    zoomExpression = zoomExpression + "if(gt(in," + offset + "*" + activity14.frameRate + "),if(lt(in,"
                                                            + (activity14.slideDuration + activity14.transitionDuration + offset) + "*" + activity14.frameRate + "),"
                                                            + activity14.maxZoom + "-((in-(" + offset + "*" + activity14.frameRate + "))*" + zoomStep + ")";
                                                    if (index != size - 1) zoomExpression = zoomExpression + ",";
                                                    else for (int j = 0; j < size * 2; j++) zoomExpression = zoomExpression + ")";
                                                    offset += activity14.slideDuration + activity14.transitionDuration;
                                                }
                                                break;
                                            }
                                            // Alternates per slide: even-indexed slides zoom in
                                            // and odd-indexed slides zoom out. Unlike cases 1 and
                                            // 2, the window bounds use gte/lte and are not
                                            // rounded.
                                            case 3: {
                                                float offset = 0.0f;
                                                for (int index = 0; index < size; index++) {
                                                    if (index % 2 == 0) {
                                                        zoomExpression = zoomExpression + "if(gte(in," + offset + "*" + activity14.frameRate + "),if(lte(in,"
                                                                + (activity14.slideDuration + activity14.transitionDuration + offset) + "*" + activity14.frameRate + "),min(pzoom+"
                                                                + zoomStep + "," + activity14.maxZoom + ")";
                                                        if (index != size - 1) zoomExpression = zoomExpression + ",";
                                                        else for (int j = 0; j < size * 2; j++) zoomExpression = zoomExpression + ")";
                                                    } else {
                                                        zoomExpression = zoomExpression + "if(gte(in," + offset + "*" + activity14.frameRate + "),if(lte(in,"
                                                                + (activity14.slideDuration + activity14.transitionDuration + offset) + "*" + activity14.frameRate + "),"
                                                                + activity14.maxZoom + "-((in-(" + offset + "*" + activity14.frameRate + "))*" + zoomStep + ")";
                                                        if (index != size - 1) zoomExpression = zoomExpression + ",";
                                                        else for (int j = 0; j < size * 2; j++) zoomExpression = zoomExpression + ")";
                                                    }
                                                    offset += activity14.slideDuration + activity14.transitionDuration;
                                                }
                                                break;
                                            }
                                            // The same alternation as case 3 in reverse:
                                            // even-indexed slides zoom out and odd-indexed slides
                                            // zoom in.
                                            case 4: {
                                                float offset = 0.0f;
                                                for (int index = 0; index < size; index++) {
                                                    if (index % 2 == 0) {
                                                        zoomExpression = zoomExpression + "if(gte(in," + offset + "*" + activity14.frameRate + "),if(lte(in,"
                                                                + (activity14.slideDuration + activity14.transitionDuration + offset) + "*" + activity14.frameRate + "),"
                                                                + activity14.maxZoom + "-((in-(" + offset + "*" + activity14.frameRate + "))*" + zoomStep + ")";
                                                        if (index != size - 1) zoomExpression = zoomExpression + ",";
                                                        else for (int j = 0; j < size * 2; j++) zoomExpression = zoomExpression + ")";
                                                    } else {
                                                        zoomExpression = zoomExpression + "if(gte(in," + offset + "*" + activity14.frameRate + "),if(lte(in,"
                                                                + (activity14.slideDuration + activity14.transitionDuration + offset) + "*" + activity14.frameRate + "),min(pzoom+"
                                                                + zoomStep + "," + activity14.maxZoom + ")";
                                                        if (index != size - 1) zoomExpression = zoomExpression + ",";
                                                        else for (int j = 0; j < size * 2; j++) zoomExpression = zoomExpression + ")";
                                                    }
                                                    offset += activity14.slideDuration + activity14.transitionDuration;
                                                }
                                                break;
                                            }
                                            // Any other zoomType leaves zoomExpression empty.
                                            default:
                                                break;
                                        }
                                    }
                                    // The filter graph has four shapes: overlay only, zoom then
                                    // overlay, zoom only, or none at all when there is neither
                                    // image nor zoom.
                                    String filterArgs = "";
                                    if (!imageInput.isEmpty()) {
                                        StringBuilder overlayBuilder = new StringBuilder();
                                        if (!activity14.isZoomEnabled) {
                                            // Scales the image input to the video size and lays it
                                            // over the video at the top-left corner; trunc(n/2)*2
                                            // keeps both sizes even.
                                            filterArgs = " -filter_complex \" [1:v]scale=trunc(" + videoWidth + "/2)*2:trunc(" + videoHeight + "/2)*2[img];[0:v][img]overlay=0:0 \"";
                                        } else {
                                            // The video is first scaled and run through zoompan at
                                            // the chosen size and rate, labelled [video], then the
                                            // scaled image is overlaid on it.
                                            overlayBuilder.append(" -filter_complex \" [0:v]scale=trunc(" + videoWidth + "/2)*2:trunc(" + videoHeight + "/2)*2,zoompan=z='").append(zoomExpression).append("':d=0:fps=").append(activity14.frameRate).append(":s=").append(videoWidth).append("x");
                                            overlayBuilder.append(videoHeight).append("[video];[1:v]scale=trunc(").append(videoWidth).append("/2)*2:trunc(").append(videoHeight).append("/2)*2[img];[video][img]overlay=0:0 \"");
                                            filterArgs = overlayBuilder.toString();
                                        }
                                    } else if (activity14.isZoomEnabled) {
                                        // Zoom without an image applies only the scale and zoompan
                                        // chain to the first input.
                                        StringBuilder sb2 = new StringBuilder();
                                        sb2.append(" -filter_complex \"[0:v]scale=trunc(" + videoWidth + "/2)*2:trunc(" + videoHeight + "/2)*2,zoompan=z='").append(zoomExpression).append("':d=0:fps=").append(activity14.frameRate).append(":s=").append(videoWidth).append("x");
                                        sb2.append(videoHeight).append("\"");
                                        filterArgs = sb2.toString();
                                    }
                                    // Inputs are numbered in command order, video first, so the
                                    // audio list becomes input 1, or input 2 when the image input
                                    // sits in between.
                                    int audioInputIndex = imageInput.isEmpty() ? 1 : 2;
                                    String audioMapping = "";
                                    if (activity14.musicPath != null && !activity14.musicPath.isEmpty()) {
                                        // Music is read through the concat demuxer from the audio
                                        // list file, and only the video of input 0 and the audio
                                        // of the list input are mapped into the output.
                                        audioMapping = " -f concat -safe 0 -i " + audioFilePath + " -map 0:v -map " + audioInputIndex + ":a";
                                    }
                                    // The -s output size comes from the encoder callback and can
                                    // differ from videoWidth and videoHeight, which only size the
                                    // filters.
                                    int outputWidth = callbacks.width;
                                    int outputHeight = callbacks.height;
                                    StringBuilder dimsBuilder = new StringBuilder();
                                    dimsBuilder.append(outputWidth);
                                    dimsBuilder.append("x");
                                    dimsBuilder.append(outputHeight);
                                    String dimsStr = dimsBuilder.toString();
                                    String ffmpegCommand;
                                    // Without slideShowJson the command stays empty.
                                    if (activity14.slideShowJson != null) {
                                        output.getAbsolutePath();
                                        activity14.slideShowJson.isAudioRepeat();
                                        output.getAbsolutePath();
                                        if (activity14.slideShowJson.isAudioRepeat()) {
                                            // Order matters to the encoder: -r placed before -i
                                            // applies 25 fps to the encoded input, then come the
                                            // extra inputs, audio mapping, filters, bitrate, the
                                            // veryfast preset, yuv420p pixel format, output size
                                            // and faststart, which moves the index to the front of
                                            // the MP4.
                                            StringBuilder cmdBuilder = new StringBuilder();
                                            cmdBuilder.append("-hide_banner -r ").append(activity14.frameRate).append(" -i ");
                                            cmdBuilder.append(output.getAbsolutePath());
                                            cmdBuilder.append(imageInput);
                                            cmdBuilder.append(audioMapping);
                                            cmdBuilder.append(filterArgs);
                                            cmdBuilder.append(" -b:v ");
                                            cmdBuilder.append(activity14.videoBitrate);
                                            cmdBuilder.append(" -preset veryfast -pix_fmt yuv420p -s ");
                                            cmdBuilder.append(dimsStr);
                                            cmdBuilder.append(" -movflags faststart -strict experimental ");
                                            cmdBuilder.append(outputPath);
                                            ffmpegCommand = cmdBuilder.toString();
                                        } else {
                                            StringBuilder cmdBuilder = new StringBuilder();
                                            cmdBuilder.append("-hide_banner -r ").append(activity14.frameRate).append(" -i ");
                                            cmdBuilder.append(output.getAbsolutePath());
                                            cmdBuilder.append(imageInput);
                                            cmdBuilder.append(audioMapping);
                                            cmdBuilder.append(filterArgs);
                                            cmdBuilder.append(" -b:v ");
                                            cmdBuilder.append(activity14.videoBitrate);
                                            cmdBuilder.append(" -preset veryfast -pix_fmt yuv420p -s ");
                                            cmdBuilder.append(dimsStr);
                                            cmdBuilder.append(" -movflags faststart -strict experimental ");
                                            cmdBuilder.append(outputPath);
                                            ffmpegCommand = cmdBuilder.toString();
                                        }
                                    } else ffmpegCommand = "";
                                    // The command string is split on single spaces into the
                                    // argument array, so each appended part starts with a space to
                                    // mark its token boundary.
                                    String[] split = ffmpegCommand.split(" ");
                                    if (split.length != 0) {
                                        // The host receives the arguments together with the
                                        // encoded input path, the output size and the final path.
                                        activity14.runFfmpegCommand(split, output.getAbsolutePath(), outputWidth, outputHeight, outputPath);
                                    }
                                }
                            } else {
                                // plain re-encode without music, overlay or zoom
                                String[] args = new String[16];
                                // A plain re-encode: map only the first input's video, so any
                                // audio in the encoded file is dropped, then set bitrate, the
                                // callback's output size, faststart and the veryfast preset, with
                                // the output path as the last argument.
                                args[0] = "-i";
                                args[1] = output.getAbsolutePath();
                                args[2] = "-hide_banner";
                                args[3] = "-map";
                                args[4] = "0:v";
                                args[5] = "-b";
                                args[6] = activity14.videoBitrate;
                                args[7] = "-s";
                                args[8] = callbacks.width + "x" + callbacks.height;
                                args[9] = "-movflags";
                                args[10] = "faststart";
                                args[11] = "-strict";
                                args[12] = "experimental";
                                args[13] = "-preset";
                                args[14] = "veryfast";
                                args[15] = outputPath;
                                Arrays.toString(args);
                                ((TransitionExportHost) callbacks.activity).runFfmpegCommand(args, output.getAbsolutePath(), callbacks.width, callbacks.height, outputPath);
                            }
                        } else {
                            // When the export is neither cancelled nor running, the encoded file
                            // is deleted and nothing else happens.
                            FileUtils2.delete(output.getAbsolutePath());
                        }
                    }
                }
                return;
            case 15:
                // Hides the dialog fragment's progress bar.
                DialogController listener = (DialogController) this.target;
                listener.fragment.hideProgressBar();
                return;
            case 16:
                // Shows the tools fragment's progress bar without the automatic hide; the
                // navigator's target must be a VideoToolsFragment.
                Navigator controller = (Navigator) this.target;
                ((VideoToolsFragment) controller.target).showProgressBarWithoutHide();
                return;
            case 17:
                // The progress bar is hidden before playback is restarted.
                VideoToolsFragment video = (VideoToolsFragment) this.target;
                video.hideProgressBar();
                VideoToolsFragment.restartPlayback(video);
                return;
            case 18:
                // Checks how far trimmed-preview playback has got; nothing happens when there is
                // no player holder or player.
                VideoTrimmerView trimmer = (VideoTrimmerView) this.target;
                if (trimmer.playerHolder != null) {
                    Player controller1 = trimmer.playerHolder.player;
                    if (controller1 != null) {
                        // Once the position reaches rangeEnd, the start time returns to
                        // selectedStart and the playhead is stopped and reset; otherwise
                        // progressRunnable is posted to uiHandler again, so the check keeps
                        // repeating until the range end is reached.
                        if (controller1.getCurrentPosition() >= trimmer.rangeEnd) {
                            trimmer.playStartTime = trimmer.selectedStart;
                            trimmer.stopPlayhead();
                            trimmer.resetToStart();
                        } else {
                            trimmer.uiHandler.post(trimmer.progressRunnable);
                        }
                    }
                }
                return;
            case 19:
                // Marks the payload state as done; the listener's payload must be a StateHolder.
                ParOkHttpListener parisHolder = (ParOkHttpListener) this.target;
                StateHolder holder19 = (StateHolder) parisHolder.payload;
                holder19.done = true;
                return;
            case 20:
                // Clears pendingRebind first, under a lock on this runnable itself rather than on
                // the binding.
                synchronized (this) {
                    ((DataBindingHolder) this.target).pendingRebind = false;
                }
                // Drains every queued reference and discards them; the loop stops only when poll
                // returns null.
                while (DataBindingHolder.REFERENCE_QUEUE.poll() != null) {
                }
                if (((DataBindingHolder) this.target).root.isAttachedToWindow()) {
                    DataBindingHolder holder21 = (DataBindingHolder) this.target;
                    // If bindings are already executing, another rebind is requested instead of
                    // running them nested inside the current pass.
                    if (holder21.isExecutingPendingBindings) {
                        holder21.requestRebind();
                    } else {
                        LayoutBindingImpl binding = (LayoutBindingImpl) holder21;
                        synchronized (binding) {
                            // With no dirty flags there is nothing to rebind, so run returns here.
                            if (binding.dirtyFlags == 0L) {
                                return;
                            }
                        }
                        // dirtyFlags is reset to 0 under the binding's lock while
                        // isExecutingPendingBindings is true; no binding expressions are evaluated
                        // in this step.
                        holder21.isExecutingPendingBindings = true;
                        synchronized (binding) {
                            binding.dirtyFlags = 0L;
                        }
                        holder21.isExecutingPendingBindings = false;
                    }
                } else {
                    // A detached root is not bound in this run; instead the shared reattach
                    // listener is put on the root view.
                    View view = ((DataBindingHolder) this.target).root;
                    // Removing before adding keeps ROOT_REATTACHED_LISTENER registered exactly
                    // once, however often this runs.
                    View.OnAttachStateChangeListener runOnAttachListener = DataBindingHolder.ROOT_REATTACHED_LISTENER;
                    view.removeOnAttachStateChangeListener(runOnAttachListener);
                    ((DataBindingHolder) this.target).root.addOnAttachStateChangeListener(runOnAttachListener);
                }
                return;
            case 21:
                ((IndexedAction) this.target).run(0);
                return;
            case 22:
                // Sets the pager's scroll state to 0, the idle state, before populate, so pages
                // are laid out with the pager already marked idle.
                ViewPager pager = (ViewPager) this.target;
                ViewPagerAccess.setScrollState(pager, 0);
                ViewPagerAccess.populate(pager);
                return;
            default:
                // Billing setup timed out: the connection is reset to state 0 and the service
                // reference is dropped before anything is reported, so listeners see an already
                // disconnected holder.
                BillingServiceConnection holder = (BillingServiceConnection) this.target;
                holder.connectionState = 0;
                holder.service = null;
                BillingResult response = BillingEvents.SERVICE_TIMEOUT;
                // The same SERVICE_TIMEOUT result is logged with codes 24 and 6 and then passed to
                // onSetupFinished.
                holder.logEvent(LogEventFactory.create(24, 6, response));
                holder.onSetupFinished(response);
                return;
        }
    }
}
