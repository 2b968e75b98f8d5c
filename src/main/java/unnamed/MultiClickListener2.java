/*
 * Packs several unrelated callbacks into one class. kind picks the branch inside the dialog
 * methods and toString, and payload holds what that branch acts on: a fragment, activity, array,
 * compress format or cached transition. flags carries its integer, such as a request code, list
 * position, mode, quality or bit set. The constructor used fixes kind and what payload must hold,
 * and each branch casts payload on that assumption. The dialog branches open app settings, save or
 * discard a recording, and delete images. onStart, onComplete, onPositionChanged, build,
 * setElement and transcode ignore kind and read payload and flags directly.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

/**
 * Multi-purpose callback whose behaviour is selected by the {@code kind} field.
 */
public final class MultiClickListener2
        implements DialogClickListener7,
                   LoadCallback,
                   TransitionFactory,
                   ErrorCallback2,
                   ResultCallback8,
                   ResourceTranscoder {

    /** Primary payload for the listener. */
    public Object payload;

    /** Integer state that varies by usage (request code, index, mode, bit set, etc.). */
    public int flags;

    /** Identifies which variant this instance represents. */
    public final int kind;

    // ---- Constructors ----

    public MultiClickListener2(int flags, int kind, Object target) {
        // General constructor that takes kind and payload as given. flags holds the
        // branch-specific integer, for example the value kind 10 passes to retryWithRequestCode or
        // the list position kind 4 removes.
        this.kind = kind;
        this.payload = target;
        this.flags = flags;
    }

    /**
     * Same as the general constructor with flags left at 0. For kind 6 that 0 selects request code
     * 123 in onDialogClick.
     */
    public MultiClickListener2(Object target, int kind) {
        this.kind = kind;
        this.payload = target;
        this.flags = 0;
    }

    /**
     * Kind 5 variant that carries a font array as payload and the starting mode in flags.
     */
    public MultiClickListener2(int initialMode, FontInfo2[] fonts) {
        this.kind = 5;
        this.flags = initialMode;
        this.payload = fonts;
    }

    /**
     * Kind 14 fixes flags at 1617, which onDialogButtonClick passes as the request code when it
     * opens the app details settings from the video list.
     */
    public MultiClickListener2(VideoListFragment target) {
        this.kind = 14;
        this.payload = target;
        this.flags = 1617;
    }

    /**
     * Kind 12 fixes flags at 1102, which onDialogButtonClick uses as the request code for the
     * settings screen it opens from MyMusicFragment.
     */
    public MultiClickListener2(MyMusicFragment target) {
        this.kind = 12;
        this.payload = target;
        this.flags = 1102;
    }

    /**
     * Kind 11 fixes flags at 1002, which onDialogButtonClick uses as the request code for the
     * settings screen it opens from AudioFragment.
     */
    public MultiClickListener2(AudioFragment target) {
        this.kind = 11;
        this.payload = target;
        this.flags = 1002;
    }

    /**
     * Kind 3 stores only a position in flags, and payload stays null.
     */
    public MultiClickListener2(int position) {
        this.kind = 3;
        this.flags = position;
    }

    /**
     * The byte argument only selects this overload. Kind 2 leaves payload null so a char array can
     * be assigned later, and kind 17 allocates ten int slots for setElement and resolveFlagValue.
     * Every other kind prepares transcode with JPEG at quality 100.
     */
    public MultiClickListener2(int kind, byte unused) {
        this.kind = kind;
        switch (kind) {
            case 2:
                break;
            case 17:
                this.payload = new int[10];
                break;
            default:
                this.payload = Bitmap.CompressFormat.JPEG;
                this.flags = 100;
                break;
        }
    }

    // ---- Getters ----

    public int resolveFlagValue() {
        // setElement(7, ...) sets bit 7 of flags, so the bit tells whether slot 7 has been
        // written. For example, after setElement(7, 42) flags contains 128 and this returns 42.
        if ((flags & 128) != 0) {
            int[] data = (int[]) payload;
            return data[7];
        }
        // When slot 7 was never written, 65535 is returned instead of the array's default 0.
        return 65535;
    }

    // ---- Implementations of interfaces ----

    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        // Only the positive and negative buttons act. Any other which value passes through each
        // branch without cancelling the dialog.
        switch (kind) {
            case 10:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    debugHook();
                    dialog.cancel();
                    // For kind 10, a positive click hands flags back to the owner's retry method,
                    // while a negative click only cancels.
                    PermissionDialogOwner frag = (PermissionDialogOwner) payload;
                    frag.retryWithRequestCode(flags);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    debugHook();
                    dialog.cancel();
                }
                break;
            // Kinds 11 to 14 share one pattern. After cancelling, they open this app's details
            // page in system settings with flags as the request code, but only while the
            // fragment's context is valid and the fragment is attached.
            case 11:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    debugHook();
                    dialog.cancel();
                    AudioFragment frag = (AudioFragment) payload;
                    if (ActivityUtils.isContextValid(frag.activity) && frag.isAdded()) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI built from the app's own package name selects which
                        // app's details screen opens.
                        intent.setData(Uri.fromParts("package", frag.activity.getPackageName(), null));
                        frag.startActivityForResult(intent, flags);
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    debugHook();
                    dialog.cancel();
                }
                break;
            case 12:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    debugHook();
                    dialog.cancel();
                    MyMusicFragment frag = (MyMusicFragment) payload;
                    if (ActivityUtils.isContextValid(frag.hostActivity) && frag.isAdded()) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", frag.hostActivity.getPackageName(), null));
                        frag.startActivityForResult(intent, flags);
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    debugHook();
                    dialog.cancel();
                }
                break;
            case 13:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    debugHook();
                    dialog.cancel();
                    RecordingListFragment frag = (RecordingListFragment) payload;
                    if (ActivityUtils.isContextValid(frag.activity) && frag.isAdded()) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", frag.activity.getPackageName(), null));
                        frag.startActivityForResult(intent, flags);
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    debugHook();
                    dialog.cancel();
                }
                break;
            case 14:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    debugHook();
                    dialog.cancel();
                    VideoListFragment frag = (VideoListFragment) payload;
                    if (ActivityUtils.isContextValid(frag.activity) && frag.isAdded()) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", frag.activity.getPackageName(), null));
                        frag.startActivityForResult(intent, flags);
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    debugHook();
                    dialog.cancel();
                }
                break;
            // Any kind not listed above, such as 1, 3 or 5, lands here. On a positive click
            // payload is cast to PermissionDialogOwner2.
            default:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    debugHook();
                    dialog.cancel();
                    PermissionDialogOwner2 frag = (PermissionDialogOwner2) payload;
                    frag.retryWithRequestCode(flags);
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    debugHook();
                    dialog.cancel();
                }
                break;
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object extra) {
        // Only kinds 0, 4, 6 and 7 have their own branches here. Every other kind goes to the
        // image-deletion default.
        switch (kind) {
            case 0:
            {
                AudioRecorderFragment rec = (AudioRecorderFragment) payload;
                // A negative click discards the recording: it resets the record flag, button and
                // chronometer, then deletes the output file if a path was set.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    rec.isRecordStart = false;
                    dialog.dismiss();
                    rec.dismissAllowingStateLoss();
                    rec.btnPlayPause.setImageResource(R.drawable.obaudiopicker_ic_record_start);
                    rec.chronometer.setBase(SystemClock.elapsedRealtime());
                    rec.chronometer.stop();
                    if (rec.outFilePath != null && !rec.outFilePath.isEmpty()) {
                        FileUtils2.deleteFile(rec.outFilePath);
                    }
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    // A positive click saves only when the host activity is valid, the fragment is
                    // attached and a recording path exists. Otherwise it does nothing.
                    if (ActivityUtils.isActivityValid(rec.baseActivity) && rec.isAdded()
                            && rec.outFilePath != null && !rec.outFilePath.isEmpty()) {

                        String fileName = "AudioRecorderFragment";
                        String contentUri = FileUtils2.resolveOutputPath(rec.baseActivity, rec.outFilePath, fileName);
                        if (contentUri != null && !contentUri.isEmpty() && contentUri.startsWith("content://")) {
                            FileUtils2.notifyMediaUri(rec.baseActivity, Uri.parse(contentUri));
                        }

                        rec.isRecordStart = false;
                        // Metadata is filled only if a convertedAudio record exists, and the row
                        // is inserted only when both databaseUtils and the DAO are present.
                        if (rec.convertedAudio != null) {
                            rec.convertedAudio.setAudioPath(rec.outFilePath);
                            rec.convertedAudio.setAudioType(6);
                            String dur = FileUtils2.formatDuration(rec.time1);
                            rec.convertedAudio.setAudioDuration(dur);
                            String title = FileUtils2.getFileName(rec.outFilePath);
                            rec.convertedAudio.setAudioTitle(title);
                            File outf = FileUtils2.getFile(rec.outFilePath);
                            // The size is set only for an existing, non-empty file.
                            if (outf != null && outf.length() > 0L) {
                                String sz = FileUtils2.formatFileSize(outf.length());
                                rec.convertedAudio.setAudioSize(sz);
                            }
                            if (rec.databaseUtils != null && rec.convertAudioDAO != null) {
                                rec.convertAudioDAO.insertAudio(rec.convertedAudio);
                            }
                        }
                        rec.dismissAllowingStateLoss();
                        rec.btnPlayPause.setImageResource(R.drawable.obaudiopicker_ic_record_start);
                        rec.chronometer.setBase(SystemClock.elapsedRealtime());
                        rec.chronometer.stop();
                        // A flags value of 2 continues with onNext, and any other value opens the
                        // converted audio.
                        if (flags != 2) {
                            rec.openConvertedAudio();
                        } else {
                            rec.onNext();
                        }
                    }
                }
                break;
            }
            case 4:
            {
                // flags is the position of the image to remove. An out-of-range position skips the
                // removal but still refreshes visibility and re-saves the JSON.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    int position = flags;
                    EditImageFragment frag = (EditImageFragment) payload;
                    if (position >= 0 && frag.editedImageList.size() > position) {
                        String imgPath = frag.editedImageList.get(position).getSampleImg();
                        DesignJson deleteJson = frag.editedImageList.remove(position);
                        if (frag.slideShowJson.getUniqueId() != null
                                && frag.slideShowJson.getUniqueId().length() > 0) {
                            frag.slideShowJson.getUniqueId();
                            // Stored resources are deleted only when the slideshow has a non-empty
                            // unique id and the path does not contain /storage/emulated/0. Files
                            // under that path are left in place.
                            if (!imgPath.contains("/storage/emulated/0")) {
                                deleteJson.deleteResourcesFromStorage(imgPath);
                            }
                        }
                        if (frag.editImageAdapter != null) {
                            frag.editImageAdapter.notifyDataSetChanged();
                        }
                    }
                    frag.updateListVisibility();
                    // The sequence is written back and saved after every positive click, which
                    // keeps the stored JSON in step with editedImageList.
                    frag.slideShowJson.setImageSequence(frag.editedImageList);
                    frag.saveReEditJson();
                }
                break;
            }
            case 6:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    // This branch null-checks dialog before cancelling it.
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (dialog != null) {
                        dialog.cancel();
                    }
                    AudioVideoToolsFragment tool = (AudioVideoToolsFragment) payload;
                    // flags picks the request code: 1 uses 456 and 0 uses 123. Any other value
                    // only cancels the dialog.
                    if (flags == 1) {
                        if (ActivityUtils.isActivityValid(tool.activity)) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", tool.activity.getPackageName(), null));
                            tool.startActivityForResult(intent, 456);
                        }
                    } else if (flags == 0) {
                        if (ActivityUtils.isActivityValid(tool.activity)) {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", tool.activity.getPackageName(), null));
                            tool.startActivityForResult(intent, 123);
                        }
                    }
                }
                break;
            case 7:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    dialog.cancel();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    dialog.cancel();
                    CategoryMusicFragment2 v = (CategoryMusicFragment2) payload;
                    // Opening settings is left to CategoryMusicFragment2, with flags passed along.
                    CategoryMusicFragment2.openAppSettings(v, flags);
                }
                break;
            default:
            {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    // Here payload is a ClickDispatcher2 whose target is the MyArtFragment, and
                    // flags is the index into imageItems.
                    ClickDispatcher2 disp = (ClickDispatcher2) payload;
                    MyArtFragment frag = (MyArtFragment) disp.target;
                    // Runs only when an adapter exists and flags is positive.
                    if (frag.adapter != null && flags > 0) {
                        String filePath = "";
                        if (frag.imageItems.get(flags) != null) {
                            filePath = ((java.io.File) ((MyArtFragment) disp.target).imageItems.get(flags))
                                    .getAbsolutePath();
                        }
                        // An empty path means the entry at that index was null, so an error
                        // message is shown instead of deleting.
                        if (filePath.isEmpty()) {
                            ((MyArtFragment) disp.target).showMessage(
                                    ((MyArtFragment) disp.target).getString(R.string.fail_to_delete_image),
                                    ((MyArtFragment) disp.target).getString(R.string.error));
                        } else {
                            MyArtFragment f = (MyArtFragment) disp.target;
                            f.getFileManager();
                            // The list entry and view are updated only after the file is actually
                            // deleted. A failed delete shows the same error message.
                            if (new File(filePath).delete()) {
                                ((MyArtFragment) disp.target).imageItems.remove(flags);
                                ((MyArtFragment) disp.target).adapter.notifyDataSetChanged();
                                ((MyArtFragment) disp.target).updateEmptyView();
                            } else {
                                ((MyArtFragment) disp.target).showMessage(
                                        ((MyArtFragment) disp.target).getString(R.string.fail_to_delete_image),
                                        ((MyArtFragment) disp.target).getString(R.string.error));
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onError() {
    }

    /**
     * Syncs the preview to the stored ratio. playbackRatio scales the editor's durationMs for the
     * seek bar and labels, and the player's own duration for the seek target. Returns early if
     * seekBar or timeText2 is missing.
     */
    @Override
    public void onStart() {
        int state = VideoEditorNewTransitionActivity.selectedIndex;
        VideoEditorNewTransitionActivity c =
                (VideoEditorNewTransitionActivity) payload;
        if (c.seekBar == null || c.timeText2 == null) {
            return;
        }
        VideoPreviewManager e = VideoPreviewManager.Holder.instance;
        // Playback is stopped before seeking. onComplete runs the same steps without this stop.
        e.stopPlayback();

        // Example: a ratio of 0.5 with durationMs 90000 gives 45000 ms, which shows as 00:45 in
        // both labels.
        long newTime = (long)(c.playbackRatio * c.durationMs);
        long frame = (long)(e.getDuration() * c.playbackRatio);

        e.seekTo(frame);
        c.thumbnailList.scrollToPosition(c.thumbnailList.currentPosition);
        c.seekBar.setProgress((int) newTime);

        VideoEditorNewTransitionActivity.sPlaybackPositionMs = newTime;
        // minutes is not reduced mod 60, so 65 minutes shows as 65:00.
        long minutes = newTime / 60000L;
        long seconds = newTime / 1000L % 60L;
        c.timeText2.setText(String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes,
                seconds));
        c.currentTimeText.setText(String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes,
                seconds));
        // flags goes to applyTransition2 before the preview is reset.
        c.applyTransition2(flags);
        c.resetAndPreview();
    }

    /**
     * Performs the same position sync as onStart, except that playback is not stopped first.
     */
    @Override
    public void onComplete() {
        int state = VideoEditorNewTransitionActivity.selectedIndex;
        VideoEditorNewTransitionActivity c =
                (VideoEditorNewTransitionActivity) payload;
        if (c.seekBar == null || c.timeText2 == null) {
            return;
        }

        long newTime = (long)(c.playbackRatio * c.durationMs);
        VideoPreviewManager e = VideoPreviewManager.Holder.instance;
        long frame = (long)(e.getDuration() * c.playbackRatio);

        e.seekTo(frame);
        c.thumbnailList.scrollToPosition(c.thumbnailList.currentPosition);
        c.seekBar.setProgress((int) newTime);

        VideoEditorNewTransitionActivity.sPlaybackPositionMs = newTime;
        long minutes = newTime / 60000L;
        long seconds = newTime / 1000L % 60L;
        c.timeText2.setText(String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes,
                seconds));
        c.currentTimeText.setText(String.format(
                Locale.getDefault(),
                "%02d:%02d",
                minutes,
                seconds));
        c.applyTransition2(flags);
        c.resetAndPreview();
    }

    @Override
    public void onPositionChanged(int pos) {
        EditorFragment2 editorTextSticker = (EditorFragment2) payload;
        // flags picks the property: 0 is background color, 1 is text color and 2 is sticker
        // opacity. Any other value ignores pos.
        switch (flags) {
            case 0:
                editorTextSticker.onBackgroundColorChanged(pos);
                break;
            case 1:
                editorTextSticker.onTextColorChanged(pos);
                break;
            case 2:
                editorTextSticker.onStickerOpacityChanged(pos);
                break;
        }
    }

    @Override
    public Transition build(DataSource source, boolean isFirstResource) {
        // Memory-cache loads always get the shared NoTransition. Other sources share one
        // DrawableCrossFadeTransition, built on first use from flags and then kept in payload.
        if (source == DataSource.MEMORY_CACHE) {
            return NoTransition.get();
        }
        if ((DrawableCrossFadeTransition) payload == null) {
            // flags is the cross-fade duration in milliseconds, and cross-fading from the previous
            // drawable is turned off.
            payload = new DrawableCrossFadeTransition(flags, false);
        }
        return (DrawableCrossFadeTransition) payload;
    }

    public void setElement(int index, int value) {
        // Out-of-range indexes are ignored. Otherwise the slot's bit in flags is set, so
        // resolveFlagValue can tell a written slot from an untouched zero. payload must be an int
        // array, such as the ten-slot one that kind 17's constructor creates.
        if (index < 0 || index >= ((int[]) payload).length) {
            return;
        }
        flags = flags | (1 << index);
        ((int[]) payload)[index] = value;
    }

    @Override
    public Resource transcode(Resource orig, Options options) {
        // payload supplies the compress format and flags the quality; the byte constructor's
        // default branch sets them to JPEG and 100. The source resource is recycled once its bytes
        // are copied out.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        Bitmap bmp = (Bitmap) orig.get();
        bmp.compress((Bitmap.CompressFormat) payload, flags, o);
        orig.recycle();
        return new BytesResource(o.toByteArray());
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2:
                // Kind 2 expects payload to hold a char array and flags to give how many chars,
                // from index 0, make up the string.
                char[] v = (char[]) payload;
                return new String(v, 0, flags);
            default:
                return super.toString();
        }
    }

    /**
     * Called before each cancel in onDialogButtonClick.
     */
    private static void debugHook() {
        Logger3.logEvent();
    }
}
