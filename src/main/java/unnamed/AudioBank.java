package unnamed;

import android.app.Activity;
import android.content.ClipDescription;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseArray;
import android.view.Choreographer;
import android.view.KeyEvent;
import android.view.Surface;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;
import androidx.core.graphics.PaintCompat;
import androidx.core.util.Pools;
import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.EmojiSpan;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.work.Constraints;
import androidx.work.OverwritingInputMerger;
import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifierAccess;
import com.core.database.providers.BusinessCardContentProvider;
import com.coremedia.iso.boxes.Container;
import com.digitalmarketing.slideshowmaker.R;
import com.mp4parser.iso14496.part12.SampleAuxiliaryInformationOffsetsBox;
import com.mp4parser.iso14496.part12.SampleAuxiliaryInformationSizesBox;
import com.ui.MarketingVideoMakerApplication;
import com.ui.activity.EditActivity;
import com.ui.audiovideoeditor.activity.FilterVideoActivity;
import com.downloader.OnDownloadListener;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

/**
 * Every interface method here reads its collaborators from the slots rather than from parameters,
 * so the right constructor must be used before the instance is handed out as a listener, pool,
 * transcoder or runnable. Methods that switch on kind pair the same values across families: 20, 21
 * and the default for image data, 4 and the default for audio copy callbacks, and 25, 26 and the
 * default for downloads.
 */
public final class AudioBank implements ExportRunnable, DialogClickListener7, ScanListener, ResourceTranscoder, ResultCallback5, Pools.Pool, ThumbnailRequest.Listener, OnDownloadListener {
    /**
     * Written once under lock by getInstance; volatile so that a thread reading it outside the
     * lock sees a fully constructed object.
     */
    public static volatile AudioBank instance;
    /**
     * Monitor for getInstance's second null check, so two racing first calls create only one
     * instance.
     */
    public static final Object lock;

    /**
     * Selects the branch in every switch below; the switches test 1, 4, 8, 14, 20, 21, 25 and 26,
     * and any other value takes the default branch of the method called.
     */
    public int kind;
    /**
     * First slot, whose type depends on kind: for example the ContentResolver for kind 8, the
     * EGLDisplay for kind 14, or the ByteBuffer, InputStreamRewinder or ArrayPool for the image
     * readers.
     */
    public Object source;
    /**
     * Second slot: for example the StorageHelper for kind 8, the EGLContext for kind 14, the
     * reused Measure for kind 5, or the list of copied paths filled by onScanned and the image
     * copy flows.
     */
    public Object target;
    /**
     * Third slot, usually the screen or task that callbacks report to; for kind 14 it holds the
     * chosen EGLConfig, and for the pool wrapper the backing pool.
     */
    public Object owner;

    static {
        lock = new Object();
    }

    /**
     * Kind 8 prepares the video record store read by loadVideosByType, updateVideo and
     * insertVideo. Any other kind prepares the startup registry, with target collecting
     * Initializer classes and source caching their created results.
     */
    public AudioBank(Context context, int k) {
        this(k);
        kind = k;
        switch (k) {
            case 8:
                // Kind 8 keeps the caller's context itself, because loadVideosByType passes it to
                // the activity validity check before sending file-deleted notices.
                this.owner = context;
                ContentResolver resolver = context.getContentResolver();
                this.source = resolver;
                this.target = new StorageHelper(context);
                break;
            default:
                // The application context is stored instead of the given one, so the singleton
                // made by getInstance holds no reference to a caller's shorter-lived context;
                // discoverInitializers and initializeComponent read it from owner.
                this.owner = context.getApplicationContext();
                this.target = new HashSet();
                this.source = new HashMap();
                return;
        }
    }

    /**
     * Sets only kind and leaves all three slots null; every other constructor chains here first
     * and then fills the slots it needs.
     */
    public AudioBank(int k) {
        this.kind = k;
    }

    /**
     * Kind 14 holder: source becomes the EGL display, target an OpenGL ES 2 context and owner the
     * EGLConfig the context was made with. Failures are logged rather than thrown, so an instance
     * can come back with its display or context still holding an EGL no-value marker, and users
     * must check before drawing.
     */
    public AudioBank() {
        this(14);
        EGLDisplay display = EGL14.EGL_NO_DISPLAY;
        this.source = display;
        this.target = EGL14.EGL_NO_CONTEXT;
        EGLConfig config = null;
        this.owner = null;
        try {
            EGLDisplay noDisplay = EGL14.EGL_NO_DISPLAY;
            // Either way source ends as the display that eglGetDisplay returns; when that is
            // EGL_NO_DISPLAY the setup below is skipped, and target and owner keep their empty
            // values.
            if (display != noDisplay) {
                this.source = noDisplay;
                this.source = EGL14.eglGetDisplay(0);
            } else {
                this.source = EGL14.eglGetDisplay(0);
            }
            EGLContext sharedContext = EGL14.EGL_NO_CONTEXT;
            EGLDisplay currentDisplay = (EGLDisplay) this.source;
            if (currentDisplay != EGL14.EGL_NO_DISPLAY) {
                // eglInitialize writes the major version at index 0 and the minor version at index
                // 1 of this one array.
                int[] version = new int[2];
                if (EGL14.eglInitialize(currentDisplay, version, 0, version, 1)) {
                    // A context is created only while target still holds EGL_NO_CONTEXT.
                    if (this.target == EGL14.EGL_NO_CONTEXT) {
                        int[] attributes = {12324, 8, 12323, 8, 12322, 8, 12321, 8, 12352, 4, 12344, 0, 12344};
                        // Only one config is requested; numConfigs receives how many matched, and
                        // config stays null when the call fails or leaves the slot empty.
                        EGLConfig[] configs = new EGLConfig[1];
                        int[] numConfigs = new int[1];
                        if (EGL14.eglChooseConfig((EGLDisplay) this.source, attributes, 0, configs, 0, 1, numConfigs, 0)) {
                            config = configs[0];
                        }
                        // Without a config no context is made, so target stays EGL_NO_CONTEXT and
                        // owner stays null.
                        if (config == null) {
                            ActivityUtils.logError(new Throwable("EglCore:- EglCore(1,1):- Unable to find a suitable EGLConfig."));
                        } else {
                            // The attribute list asks for client version 2, and sharedContext is
                            // EGL_NO_CONTEXT, so the new context shares objects with no other
                            // context.
                            EGLContext eglContext = EGL14.eglCreateContext((EGLDisplay) this.source, config, sharedContext, new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
                            checkEglError2();
                            // owner keeps the config because createWindowSurface3 creates surfaces
                            // with the same config that made the context.
                            this.owner = config;
                            this.target = eglContext;
                        }
                    }
                    // The queried value goes into a throwaway array and is not kept.
                    EGL14.eglQueryContext((EGLDisplay) this.source, (EGLContext) this.target, 12440, new int[1], 0);
                } else {
                    // A display that fails to initialize leaves source as null rather than
                    // EGL_NO_DISPLAY, and no context is made.
                    this.source = null;
                    ActivityUtils.logError(new Throwable("EglCore:- EglCore(1,1):- Unable to initialize EGL14."));
                }
            }
        } catch (RuntimeException e) {
            // Exceptions are printed or logged, not rethrown, so construction completes with
            // whatever the slots held when the failure happened.
            e.printStackTrace();
        } catch (Throwable th) {
            ActivityUtils.logError(new Throwable(StringUtils.concat("EglCore:- EglCore(1,1):- ", String.valueOf(th))));
            th.printStackTrace();
        }
    }

    /**
     * Generic constructor that stores the three objects in source, target, owner order; the
     * generic constructor below uses owner, source, target order instead, so the choice of
     * constructor decides which slot each argument lands in.
     */
    public AudioBank(Object obj, Object obj2, Object obj3, int k, boolean z) {
        this(k);
        this.source = obj;
        this.target = obj2;
        this.owner = obj3;
    }

    /**
     * Stores the arguments as owner, source, target, unlike the constructor above.
     */
    public AudioBank(Object obj, int k, Object obj2, Object obj3) {
        this(k);
        this.kind = k;
        this.owner = obj;
        this.source = obj2;
        this.target = obj3;
    }

    /**
     * Kind 18: the file is opened for reading and writing, and created if absent. owner keeps the
     * RandomAccessFile, target its descriptor, and source a buffered stream writing through that
     * same descriptor. The stream and the RandomAccessFile share one file position, and bytes
     * written to source reach the file only once the buffer fills or is flushed.
     */
    public AudioBank(File file) throws IOException {
        this(18);
        RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
        this.owner = randomAccessFile;
        this.target = randomAccessFile.getFD();
        this.source = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
    }

    /**
     * Kind 5: source is the list that collectConstrainedWidgets refills, target the single Measure
     * reused by measureWidget, and owner the container that applyLayoutBounds lays out.
     */
    public AudioBank(ConstraintWidgetContainer yf) {
        this(5);
        this.kind = 5;
        this.source = new ArrayList();
        this.target = new BasicMeasure.Measure();
        this.owner = yf;
    }

    /**
     * Double-checked creation of a kind 0 instance that serves as the startup registry. The
     * context matters only on the call that creates it; later calls return the same instance and
     * ignore their argument.
     */
    public static AudioBank getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                // Second check inside the lock, so a thread that waited while another created the
                // instance does not make a new one.
                if (instance == null) {
                    instance = new AudioBank(context, 0);
                }
            }
        }
        return instance;
    }

    /**
     * Reads EGL's error code for the current thread, which per EGL also resets it, and reads once
     * more when the code was not EGL_SUCCESS. Nothing is returned. Only a RuntimeException from
     * the EGL call is logged, together with the last code read, which is 0 if the first read
     * threw.
     */
    public static void checkEglError2() {
        int eglError = 0;
        try {
            eglError = EGL14.eglGetError();
            if (eglError != EGL14.EGL_SUCCESS) {
                EGL14.eglGetError();
            }
        } catch (RuntimeException e) {
            ActivityUtils.logError(new Throwable("EGLCore:- checkEglError() e:-" + e));
            ActivityUtils.logError(new Throwable("EGLCore:- checkEglError() error:-" + eglError));
            e.printStackTrace();
        }
    }

    /**
     * Maps a VideoItem onto the provider's column names for insertVideo. No id is written, so the
     * provider assigns one, and both created_time and updated_time get the current timestamp.
     */
    public static ContentValues toContentValues(VideoItem videoItem) {
        Objects.toString(videoItem);
        ContentValues contentValues = new ContentValues();
        contentValues.put("key_video_type", Integer.valueOf(videoItem.getVideoType()));
        contentValues.put("key_video_path", videoItem.getVideoPath());
        contentValues.put("video_title", videoItem.getVideoTitle());
        contentValues.put("video_duration", videoItem.getVideoDuration());
        contentValues.put("video_size", videoItem.getVideoSize());
        contentValues.put("created_time", ContentHelper.currentTimestamp());
        contentValues.put("updated_time", ContentHelper.currentTimestamp());
        return contentValues;
    }

    /**
     * Only acts when no modifier keys are held and the cursor is collapsed. Deletes the whole
     * first EmojiSpan that the cursor is strictly inside, at the start of for forward delete, or at
     * the end of for backward delete. Example: with a span over 3..7 and the cursor at 7, backward
     * delete removes chars 3 to 6 and returns true; with the cursor at 3 it leaves that span.
     * Returns false when nothing was removed.
     */
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent keyEvent, boolean forwardDelete) {
        if (!KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
            return false;
        }
        // Selection reports -1 when the editable has no selection, and the check below also
        // requires a collapsed cursor.
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            EmojiSpan[] spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
            if (spans != null && spans.length > 0) {
                // Spans are tried in the order getSpans returns them and only the first match is
                // deleted, so one key press removes at most one emoji.
                for (EmojiSpan span : spans) {
                    int spanStart = editable.getSpanStart(span);
                    int spanEnd = editable.getSpanEnd(span);
                    if ((forwardDelete && spanStart == selectionStart) || ((!forwardDelete && spanEnd == selectionStart) || (selectionStart > spanStart && selectionStart < spanEnd))) {
                        editable.delete(spanStart, spanEnd);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void noOp() {
    }

    private void noOpPlaceholder() {
    }

    /**
     * Kind 1 body of exportToMediaStore. source holds the picked image paths or content URIs,
     * target collects usable local paths, and owner is the EditImageFragment whose image list and
     * slideshow JSON are rebuilt. Pictures are copied in, the old list is trimmed to entries still
     * selected, new pictures are appended once each, and the fragment is told through
     * onImagesProcessed.
     */
    private void processSelectedImages() {
        ArrayList<String> paths = (ArrayList) this.source;
        EditImageFragment editImageFragment = (EditImageFragment) this.owner;
        try {
            // Temporary unique ids are assigned before any list is changed; this call runs first
            // on every path through the method.
            EditImageFragment.assignTempUniqueIds(editImageFragment);
            for (int i = 0; i < paths.size(); i++) {
                ArrayList<String> copiedPaths = (ArrayList) this.target;
                String path = paths.get(i);
                // A path already inside the fragment's storage is kept as it is; anything else is
                // copied into the sample image folder.
                if (!FileUtils2.isInStorage(path, editImageFragment.storage)) {
                    // The copy gets a unique sample_image name with the source's extension; for a
                    // content URI the extension is taken from the resolved file name. For example,
                    // a picked path ending in photo.png gives a new file in the sample image
                    // folder whose name ends in .png.
                    String destPath = FileUtils2.getFolderPath(editImageFragment.activity, MarketingVideoMakerApplication.templateSampleImageFolder) + File.separator + FileUtils2.getUniqueFileName("sample_image") + "." + FileUtils2.getExtension(path.startsWith("content://") ? FileUtils2.getFileNameFromUri(editImageFragment.activity, Uri.parse(path)) : path);
                    Activity activity = editImageFragment.activity;
                    // Content URIs go to copyFile unchanged, while plain paths are normalized
                    // first.
                    if (!path.startsWith("content://")) {
                        path = FileUtils2.normalizePath(path);
                    }
                    // A failed copy adds nothing, so target can end up shorter than source, and
                    // positions in the two lists need not line up.
                    if (FileUtils2.copyFile(activity, path, FileUtils2.normalizePath(destPath))) {
                        copiedPaths.add(FileUtils2.normalizePath(destPath));
                    }
                } else {
                    copiedPaths.add(path);
                }
            }
            ArrayList<String> copiedPaths = (ArrayList) this.target;
            // When no picture was usable, the method returns before the fragment's lists or JSON
            // are touched and before onImagesProcessed.
            if (copiedPaths == null || copiedPaths.size() <= 0) {
                return;
            }
            // The create-your-own flag is cleared here, so the aspect setup runs once. For a
            // custom size the aspect comes from the first usable picture, decoded through
            // decodeSampledBitmapFromPath with 1080 and 1080, and a ratio string of the form X:Y
            // is split at the colon, so "9:16" gives multiX 9 and multiY 16. Otherwise the
            // fragment's current multipliers are copied into the JSON.
            if (editImageFragment.isComeFromCYO) {
                editImageFragment.isComeFromCYO = false;
                if (editImageFragment.isComeFromCustomSize) {
                    Bitmap sampleBitmap = EditImageFragment.decodeSampledBitmapFromPath(FileUtils2.getRealPath(copiedPaths.get(0)), 1080, 1080);
                    editImageFragment.sample_width = sampleBitmap.getWidth();
                    editImageFragment.sample_height = sampleBitmap.getHeight();
                    String ratio = FileUtils2.getAspectRatio((int) Math.ceil(editImageFragment.sample_width), (int) Math.ceil(editImageFragment.sample_height));
                    editImageFragment.multiX = Float.parseFloat(ratio.substring(0, ratio.indexOf(":")));
                    editImageFragment.multiY = Float.parseFloat(ratio.substring(ratio.indexOf(":") + 1, ratio.length()));
                    editImageFragment.slideShowJson.setVideoAspectX(editImageFragment.multiX);
                    editImageFragment.slideShowJson.setVideoAspectY(editImageFragment.multiY);
                } else {
                    editImageFragment.slideShowJson.setVideoAspectX(editImageFragment.multiX);
                    editImageFragment.slideShowJson.setVideoAspectY(editImageFragment.multiY);
                }
                float aspectX = editImageFragment.multiX;
                float aspectY = editImageFragment.multiY;
            }
            // Trims editedImageList: the entry at position index stays only if selectedImageList
            // has an element at that position equal to some usable path. index counts original
            // positions, including removed ones. For example, with selected [a, b] and usable
            // paths [b], entry 0 is removed and entry 1 is kept; any entry past the end of
            // selectedImageList is removed.
            Iterator<DesignJson> it = editImageFragment.editedImageList.iterator();
            int index = 0;
            while (it.hasNext()) {
                it.next();
                boolean selected = false;
                for (int i = 0; i < copiedPaths.size(); i++) {
                    String copiedPath = copiedPaths.get(i);
                    ArrayList<String> selectedImageList = editImageFragment.selectedImageList;
                    if (selectedImageList != null && selectedImageList.size() > 0 && index < editImageFragment.selectedImageList.size() && editImageFragment.selectedImageList.get(index).equals(copiedPath)) {
                        selected = true;
                    }
                }
                if (!selected) {
                    it.remove();
                }
                index++;
            }
            // Appends a design for each usable path that no entry already uses as its sample
            // image. Before comparing, a tagged file name has everything from its last
            // IMAGE_NAME_TAG onward replaced by a dot and its extension.
            Iterator<String> pathIterator = copiedPaths.iterator();
            while (pathIterator.hasNext()) {
                String next = pathIterator.next();
                if (FileUtils2.isTaggedFile(next) && next.contains(ApiUrls.IMAGE_NAME_TAG)) {
                    next = next.substring(0, next.lastIndexOf(ApiUrls.IMAGE_NAME_TAG)) + "." + FileUtils2.getExtension(next);
                }
                boolean alreadyAdded = false;
                Iterator<DesignJson> imageIterator = editImageFragment.editedImageList.iterator();
                while (imageIterator.hasNext()) {
                    DesignJson imageJson = imageIterator.next();
                    if (imageJson.getSampleImg() != null && imageJson.getSampleImg().length() > 0 && imageJson.getSampleImg().equals(next)) {
                        alreadyAdded = true;
                    }
                }
                if (!alreadyAdded) {
                    // The new design takes the JSON's current aspect values, which the
                    // create-your-own step above may just have set.
                    editImageFragment.editedImageList.add(DesignJson.createJsonFromBgImage(FileUtils2.normalizePath(next), editImageFragment.slideShowJson.getVideoAspectX().floatValue(), editImageFragment.slideShowJson.getVideoAspectY().floatValue()));
                    editImageFragment.editedImageList.size();
                    // With both aspect values present, the slideshow JSON is rebuilt around the
                    // new image list while keeping its other settings. Missing values fall back to
                    // empty strings, 0 durations, effect id 0, effect type 2, 2 second delay and
                    // transition times, and 22 frames per second. This rebuild happens once per
                    // appended picture.
                    if (editImageFragment.slideShowJson.getVideoAspectX() != null && editImageFragment.slideShowJson.getVideoAspectY() != null) {
                        editImageFragment.slideShowJson.getVideoAspectX();
                        editImageFragment.slideShowJson.getVideoAspectY();
                        editImageFragment.x = editImageFragment.slideShowJson.getVideoAspectX();
                        editImageFragment.y = editImageFragment.slideShowJson.getVideoAspectY();
                        String sampleVideo = (editImageFragment.slideShowJson.getSampleVideo() == null || editImageFragment.slideShowJson.getSampleVideo().length() <= 0) ? "" : editImageFragment.slideShowJson.getSampleVideo();
                        editImageFragment.slideShowJson.getSampleVideo();
                        String uniqueId = (editImageFragment.slideShowJson.getUniqueId() == null || editImageFragment.slideShowJson.getUniqueId().length() <= 0) ? "" : editImageFragment.slideShowJson.getUniqueId();
                        editImageFragment.slideShowJson.getUniqueId();
                        String videoDuration = (editImageFragment.slideShowJson.getVideoDuration() == null || editImageFragment.slideShowJson.getVideoDuration().length() <= 0) ? "" : editImageFragment.slideShowJson.getVideoDuration();
                        editImageFragment.slideShowJson.getVideoDuration();
                        long longValue = editImageFragment.slideShowJson.getVideoDurationInMillis() != null ? editImageFragment.slideShowJson.getVideoDurationInMillis().longValue() : 0L;
                        editImageFragment.slideShowJson.getVideoDurationInMillis();
                        String frameFilePath = (editImageFragment.slideShowJson.getFrameFilePath() == null || editImageFragment.slideShowJson.getFrameFilePath().length() <= 0) ? "" : editImageFragment.slideShowJson.getFrameFilePath();
                        editImageFragment.slideShowJson.getFrameFilePath();
                        String musicFilePath = (editImageFragment.slideShowJson.getMusicFilePath() == null || editImageFragment.slideShowJson.getMusicFilePath().length() <= 0) ? "" : editImageFragment.slideShowJson.getMusicFilePath();
                        editImageFragment.slideShowJson.getMusicFilePath();
                        float musicDuration = editImageFragment.slideShowJson.getMusicDurationInSec() != null ? editImageFragment.slideShowJson.getMusicDurationInSec().floatValue() : 0.0f;
                        editImageFragment.slideShowJson.getMusicDurationInSec();
                        int effectId = editImageFragment.slideShowJson.getEffectId() != null ? editImageFragment.slideShowJson.getEffectId().intValue() : 0;
                        editImageFragment.slideShowJson.getEffectId();
                        int effectType = editImageFragment.slideShowJson.getEffectType() != null ? editImageFragment.slideShowJson.getEffectType().intValue() : 2;
                        editImageFragment.slideShowJson.getEffectType();
                        String effectName = editImageFragment.slideShowJson.getEffectName() != null ? editImageFragment.slideShowJson.getEffectName() : "";
                        editImageFragment.slideShowJson.getEffectName();
                        float delayTime = editImageFragment.slideShowJson.getDelayTimeInSec() != null ? editImageFragment.slideShowJson.getDelayTimeInSec().floatValue() : 2.0f;
                        editImageFragment.slideShowJson.getDelayTimeInSec();
                        float transitionTime = editImageFragment.slideShowJson.getTransitionTimeInSec() != null ? editImageFragment.slideShowJson.getTransitionTimeInSec().floatValue() : 2.0f;
                        editImageFragment.slideShowJson.getTransitionTimeInSec();
                        float framesPerSecond = editImageFragment.slideShowJson.getNoOfFramesPerSecond() != null ? editImageFragment.slideShowJson.getNoOfFramesPerSecond().floatValue() : 22.0f;
                        editImageFragment.slideShowJson.getNoOfFramesPerSecond();
                        int currZoomType = editImageFragment.slideShowJson.getCurrZoomType() != 0 ? editImageFragment.slideShowJson.getCurrZoomType() : editImageFragment.slideShowJson.getCurrZoomType();
                        boolean isZoomChecked = editImageFragment.slideShowJson.isZoomChecked();
                        float zoomValue = editImageFragment.slideShowJson.getZoomValue();
                        // A selected theme id other than -1 is written into the current JSON as
                        // effect type 3 with that id and an empty name, and the selection is reset
                        // to -1 before the rebuild.
                        if (editImageFragment.slideShowJson.getSelectedThemeId() != -1) {
                            editImageFragment.slideShowJson.setEffectType(3);
                            editImageFragment.slideShowJson.setEffectId(editImageFragment.slideShowJson.getSelectedThemeId());
                            editImageFragment.slideShowJson.setEffectName("");
                            editImageFragment.slideShowJson.setSelectedThemeId(-1);
                        }
                        // The rebuild passes the fragment's x, y and reEdit_Id together with the
                        // values read above and the current selected ratio id.
                        editImageFragment.slideShowJson = SlideShowJson.createVideoJsonFromImages(editImageFragment.editedImageList, editImageFragment.x, editImageFragment.y, musicFilePath, musicDuration, editImageFragment.reEdit_Id, sampleVideo, uniqueId, videoDuration, longValue, frameFilePath, effectId, effectType, effectName, delayTime, transitionTime, framesPerSecond, isZoomChecked, zoomValue, currZoomType, editImageFragment.slideShowJson.getSelectedRatioId());
                    } else {
                        // Without aspect values, the JSON is built from the images alone.
                        editImageFragment.slideShowJson = SlideShowJson.createVideoJsonFromImages(editImageFragment.editedImageList);
                    }
                }
            }
            // The final list becomes the image sequence, and then onImagesProcessed hands control
            // back to the fragment.
            editImageFragment.slideShowJson.setImageSequence(editImageFragment.editedImageList);
            editImageFragment.onImagesProcessed();
        } catch (Throwable th) {
            // Any failure, including a failed cast or copy, hides the progress bar and prints the
            // trace; the fragment is then not notified.
            editImageFragment.hideProgressBar();
            th.printStackTrace();
        }
    }

    /**
     * Reads the image type from the wrapped data, with slot roles that differ by kind. Kind 20
     * rewinds the ByteBuffer in source and asks the parser list in target. Kind 21 rewinds the
     * stream in source and uses the parsers in owner with the pool in target. Any other kind uses
     * the descriptor rewinder in owner, the pool in source and the parsers in target.
     */
    public ImageHeaderParser.ImageType getImageType() throws IOException {
        switch (this.kind) {
            case 20:
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.source);
                return ImageHeaderParserUtils.getType((List) this.target, buffer);
            case 21:
                InputStream stream = ((InputStreamRewinder) this.source).rewindAndGet();
                stream.reset();
                return ImageHeaderParserUtils.getType((List) this.owner, stream, (ArrayPool) this.target);
            default:
                com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.owner;
                ArrayPool arrayPool = (ArrayPool) this.source;
                List parsers = (List) this.target;
                // Each parser gets a new stream over the same descriptor. The stream is released
                // and rewinder.rewindAndGet() is called after every attempt, including one that throws,
                // before the error is rethrown.
                for (int i = 0; i < parsers.size(); i++) {
                    RecyclableBufferedInputStream parserStream = null;
                    try {
                        parserStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                        ImageHeaderParser.ImageType type = ((ImageHeaderParser) parsers.get(i)).getType(parserStream);
                        parserStream.release();
                        rewinder.rewindAndGet();
                        // Parsers are tried in list order and the first that reports a type other
                        // than UNKNOWN wins; if none does, UNKNOWN is returned.
                        if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                            return type;
                        }
                    } catch (Throwable th) {
                        if (parserStream != null) {
                            parserStream.release();
                        }
                        rewinder.rewindAndGet();
                        throw th;
                    }
                }
                return ImageHeaderParser.ImageType.UNKNOWN;
        }
    }

    /**
     * Looks up the method named in target, using the parameter type array in owner. It returns
     * null when the name is null, when no such method is found, when the method's modifiers lack
     * bit 1, or when source holds a class that cannot take the method's return type. For example,
     * with source String.class a method returning String is kept and one returning Object gives
     * null; with source null any return type passes.
     */
    public Method findPublicMethod(Class cls) {
        Method method = null;
        String methodName = (String) this.target;
        if (methodName == null) {
            return null;
        }
        try {
            // getMethod also finds public methods inherited from superclasses; a missing method is
            // swallowed below and leaves method null.
            method = cls.getMethod(methodName, (Class[]) this.owner);
            if ((method.getModifiers() & 1) == 0) {
                method = null;
            }
        } catch (NoSuchMethodException ignored) {
        }
        if (method != null) {
            Class<?> returnType = method.getReturnType();
            Class expectedType = (Class) this.source;
            if (expectedType != null && !expectedType.isAssignableFrom(returnType)) {
                return null;
            }
        }
        return method;
    }

    /**
     * Returns the stored items of one type, most recently updated first, after pruning stale rows.
     * Each row's path is matched by extension to a public copy: mp3 under the music directory, gif
     * under pictures and mp4 under movies, each in an app-named folder with the same file name. A
     * row is returned only when both its own file and that public copy exist; otherwise the row
     * and its file are deleted. An empty or absent result gives an empty list.
     */
    public ArrayList loadVideosByType(int videoType) {
        ArrayList videos = new ArrayList();
        String[] selectionArgs = {String.valueOf(videoType)};
        ContentResolver contentResolver = (ContentResolver) this.source;
        Cursor query = contentResolver.query(BusinessCardContentProvider.VIDEO_CONTENT_URI, null, "key_video_type = ?", selectionArgs, "updated_time DESC");
        if (query != null && query.getCount() > 0 && query.moveToFirst()) {
            try {
                if (query.moveToFirst()) {
                    while (true) {
                        VideoItem videoItem = new VideoItem();
                        String string = query.getString(query.getColumnIndex("key_video_path"));
                        int type = -1;
                        String extension = FileUtils2.getExtension(string);
                        // The hash switch is followed by equals, so only the exact lower-case
                        // extensions gif, mp3 and mp4 select a type; anything else leaves type at
                        // -1.
                        switch (extension.hashCode()) {
                            case 102340:
                                if (extension.equals("gif")) {
                                    type = 1;
                                }
                                break;
                            case 108272:
                                if (extension.equals("mp3")) {
                                    type = 0;
                                }
                                break;
                            case 108273:
                                if (extension.equals("mp4")) {
                                    type = 2;
                                }
                                break;
                        }
                        StorageHelper storageHelper = (StorageHelper) this.target;
                        // With type -1, publicPath stays empty, and a File for the empty path does
                        // not exist, so rows with any other extension are deleted below.
                        String publicPath = "";
                        if (type == 0) {
                            storageHelper.getClass();
                            publicPath = StorageHelper.getRootPath() + File.separator + Environment.DIRECTORY_MUSIC + File.separator + MarketingVideoMakerApplication.appName + File.separator + FileUtils2.getFileName(string);
                        } else if (type == 1) {
                            storageHelper.getClass();
                            publicPath = StorageHelper.getRootPath() + File.separator + Environment.DIRECTORY_PICTURES + File.separator + MarketingVideoMakerApplication.appName + File.separator + FileUtils2.getFileName(string);
                        } else if (type == 2) {
                            storageHelper.getClass();
                            publicPath = StorageHelper.getRootPath() + File.separator + Environment.DIRECTORY_MOVIES + File.separator + MarketingVideoMakerApplication.appName + File.separator + FileUtils2.getFileName(string);
                        }
                        File file = new File(string);
                        File publicFile = new File(publicPath);
                        // If either copy is missing, the provider row is deleted by id and the
                        // private file is deleted; when the context is still valid, the deleted
                        // path is also reported.
                        if (!file.exists() || !publicFile.exists()) {
                            videoItem.setId(query.getInt(query.getColumnIndex("id")));
                            videoItem.setVideoPath(string);
                            contentResolver.delete(BusinessCardContentProvider.VIDEO_CONTENT_URI, "id = " + videoItem.getId(), null);
                            FileUtils2.deleteFile(videoItem.getVideoPath());
                            Context context = (Context) this.owner;
                            if (ActivityUtils.isActivityValid(context)) {
                                ActivityUtils.notifyFileDeleted(context, videoItem.getVideoPath());
                            }
                        } else {
                            // Only rows whose files both exist are read fully and added, in query
                            // order.
                            videoItem.setId(query.getInt(query.getColumnIndex("id")));
                            videoItem.setVideoType(query.getInt(query.getColumnIndex("key_video_type")));
                            videoItem.setVideoPath(query.getString(query.getColumnIndex("key_video_path")));
                            videoItem.setVideoDuration(query.getString(query.getColumnIndex("video_duration")));
                            videoItem.setVideoSize(query.getString(query.getColumnIndex("video_size")));
                            videoItem.setVideoCreate(query.getString(query.getColumnIndex("created_time")));
                            videoItem.setVideoUpdate(query.getString(query.getColumnIndex("updated_time")));
                            videoItem.setVideoTitle(query.getString(query.getColumnIndex("video_title")));
                            videoItem.toString();
                            videos.add(videoItem);
                        }
                        if (!query.moveToNext()) {
                            break;
                        }
                    }
                }
                query.close();
            } catch (Throwable th) {
                // The cursor is closed before the failure is rethrown unchecked, so callers see
                // the original throwable.
                query.close();
                throw sneakyThrow(th);
            }
        } else if (query != null) {
            query.close();
        }
        String.valueOf(videos.size());
        videos.toString();
        return videos;
    }

    /**
     * The low two bits of metadata.cache hold the result: 0 not yet checked, 1 absent, 2 present.
     * The 4 bit survives the update and any higher bits are dropped. The check runs once per metadata;
     * later calls only read the cache. Example: cache = 4 with a passing check becomes 6 and returns
     * true; cache = 5 returns false without checking.
     */
    public boolean updateGlyphFlags(CharSequence charSequence, int start, int end, EmojiGlyph metadata) {
        if ((metadata.cache & 3) == 0) {
            EmojiCompat.GlyphChecker glyphChecker = (EmojiCompat.GlyphChecker) this.owner;
            EmojiGlyph.Item metadataItem = metadata.getMetadataItem();
            int offset = metadataItem.offset(8);
            if (offset != 0) {
                metadataItem.buffer.getShort(offset + metadataItem.position);
            }
            EmojiGlyphChecker defaultChecker = (EmojiGlyphChecker) glyphChecker;
            defaultChecker.getClass();
            // The builder comes from a per-thread slot and is cleared before use, so scans on
            // different threads do not share text; it then receives the chars from start up to
            // end.
            ThreadLocal threadLocal = EmojiGlyphChecker.STRING_BUILDER;
            if (threadLocal.get() == null) {
                threadLocal.set(new StringBuilder());
            }
            StringBuilder builder = (StringBuilder) threadLocal.get();
            builder.setLength(0);
            while (start < end) {
                builder.append(charSequence.charAt(start));
                start++;
            }
            TextPaint paint = defaultChecker.textPaint;
            // The glyph test runs on the paint held by the checker in owner, so the answer depends
            // on that paint's typeface.
            boolean hasGlyph = PaintCompat.hasGlyph(paint, builder.toString());
            int flags = metadata.cache & 4;
            metadata.cache = hasGlyph ? flags | 2 : flags | 1;
        }
        return (metadata.cache & 3) == 2;
    }

    /**
     * Calls the method found by findPublicMethod on obj and returns its result. A missing method
     * throws an AssertionError naming the method, and an IllegalAccessException is wrapped in an
     * AssertionError. An InvocationTargetException is rethrown unchecked as the wrapper itself,
     * not as the exception it carries.
     */
    public Object callMethod(Object obj, Object... args) {
        Method publicMethod = findPublicMethod(obj.getClass());
        if (publicMethod == null) {
            throw new AssertionError("Method " + ((String) this.target) + " not supported for object " + obj);
        }
        try {
            return publicMethod.invoke(obj, args);
        } catch (IllegalAccessException e) {
            AssertionError assertionError = new AssertionError("Unexpectedly could not call: " + publicMethod);
            assertionError.initCause(e);
            throw assertionError;
        } catch (InvocationTargetException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Chooses the sample auxiliary sizes box into target and the matching offsets box into owner,
     * from the container in source. Both slots are cleared first, so with no boxes they stay null.
     * In each list, the first box with no aux info type is taken while nothing is chosen yet, a
     * box typed cenc replaces the choice, and any other box throws. For example, types [none,
     * cenc] choose the cenc box, and [none, none] throws on the second box.
     */
    public void findSampleAuxBoxes() {
        Container container = (Container) this.source;
        List sizesBoxes = container.getBoxes(SampleAuxiliaryInformationSizesBox.class);
        List offsetsBoxes = container.getBoxes(SampleAuxiliaryInformationOffsetsBox.class);
        this.target = null;
        this.owner = null;
        // The offsets list is read at the same index as the sizes list, so it must hold at least
        // as many boxes.
        for (int i = 0; i < sizesBoxes.size(); i++) {
            if (((SampleAuxiliaryInformationSizesBox) this.target) == null && ((SampleAuxiliaryInformationSizesBox) sizesBoxes.get(i)).getAuxInfoType() == null) {
                this.target = (SampleAuxiliaryInformationSizesBox) sizesBoxes.get(i);
            } else if ("cenc".equals(((SampleAuxiliaryInformationSizesBox) sizesBoxes.get(i)).getAuxInfoType())) {
                this.target = (SampleAuxiliaryInformationSizesBox) sizesBoxes.get(i);
            } else if (((SampleAuxiliaryInformationSizesBox) this.target) == null || ((SampleAuxiliaryInformationSizesBox) this.target).getAuxInfoType() != null || !"cenc".equals(((SampleAuxiliaryInformationSizesBox) sizesBoxes.get(i)).getAuxInfoType())) {
                throw new RuntimeException("Are there two cenc labeled saiz?");
            } else {
                this.target = (SampleAuxiliaryInformationSizesBox) sizesBoxes.get(i);
            }
            if (((SampleAuxiliaryInformationOffsetsBox) this.owner) == null && ((SampleAuxiliaryInformationOffsetsBox) offsetsBoxes.get(i)).getAuxInfoType() == null) {
                this.owner = (SampleAuxiliaryInformationOffsetsBox) offsetsBoxes.get(i);
            } else if ("cenc".equals(((SampleAuxiliaryInformationOffsetsBox) offsetsBoxes.get(i)).getAuxInfoType())) {
                this.owner = (SampleAuxiliaryInformationOffsetsBox) offsetsBoxes.get(i);
            } else if (((SampleAuxiliaryInformationOffsetsBox) this.owner) == null || ((SampleAuxiliaryInformationOffsetsBox) this.owner).getAuxInfoType() != null || !"cenc".equals(((SampleAuxiliaryInformationOffsetsBox) offsetsBoxes.get(i)).getAuxInfoType())) {
                throw new RuntimeException("Are there two cenc labeled saio?");
            } else {
                this.owner = (SampleAuxiliaryInformationOffsetsBox) offsetsBoxes.get(i);
            }
        }
    }

    /**
     * Like callMethod, but returns quietly when the method is missing or cannot be accessed. An
     * exception thrown by the invoked method is unwrapped: a RuntimeException is rethrown as it
     * is, and any other throwable, checked or Error, is wrapped in an AssertionError with it as
     * the cause.
     */
    public void callMethodIgnoringResult(Object obj, Object... args) {
        Method publicMethod = findPublicMethod(obj.getClass());
        if (publicMethod == null) {
            return;
        }
        try {
            publicMethod.invoke(obj, args);
        } catch (IllegalAccessException ignored) {
        } catch (InvocationTargetException e) {
            Throwable targetException = e.getTargetException();
            if (!(targetException instanceof RuntimeException)) {
                AssertionError assertionError = new AssertionError("Unexpected exception");
                assertionError.initCause(targetException);
                throw assertionError;
            }
            throw ((RuntimeException) targetException);
        }
    }

    /**
     * Copies the widget's two dimension behaviours and sizes into the measure object, passes it to
     * measurer.measure, then writes measuredWidth, measuredHeight, measuredHasBaseline and
     * measuredBaseline back to the widget. target is a single reused object, so calls must not
     * overlap. measure.measuredNeedsSolverPass is cleared before the call and returned after it;
     * measure.measureStrategy holds the strategy only during the call.
     */
    public boolean measureWidget(int measureStrategy, BasicMeasure.Measurer measurer, ConstraintWidget widget) {
        BasicMeasure.Measure measure = (BasicMeasure.Measure) this.target;
        measure.horizontalBehavior = widget.mListDimensionBehaviors[0];
        measure.verticalBehavior = widget.mListDimensionBehaviors[1];
        measure.horizontalDimension = widget.getWidth();
        measure.verticalDimension = widget.getHeight();
        measure.measuredNeedsSolverPass = false;
        measure.measureStrategy = measureStrategy;
        ConstraintWidget.DimensionBehaviour horizontalBehaviour = measure.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = horizontalBehaviour == matchConstraint;
        boolean verticalMatch = measure.verticalBehavior == matchConstraint;
        boolean horizontalRatio = horizontalMatch && widget.mDimensionRatio > 0.0f;
        boolean verticalRatio = verticalMatch && widget.mDimensionRatio > 0.0f;
        int[] resolvedMatchConstraints = widget.mResolvedMatchConstraintDefault;
        // A match-constraint dimension with a positive mDimensionRatio whose resolved value is 4 is handed over
        // as FIXED.
        if (horizontalRatio && resolvedMatchConstraints[0] == 4) {
            measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && resolvedMatchConstraints[1] == 4) {
            measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        measurer.measure(widget, measure);
        widget.setWidth(measure.measuredWidth);
        widget.setHeight(measure.measuredHeight);
        widget.setHasBaseline(measure.measuredHasBaseline);
        widget.setBaselineDistance(measure.measuredBaseline);
        measure.measureStrategy = 0;
        return measure.measuredNeedsSolverPass;
    }

    /**
     * Walks the text from start to end through the emoji trie in target, reports each matched
     * emoji span to callback, and returns callback.getResult(). At most maxEmojiCount emojis are
     * reported, and the walk stops early when handleEmoji returns false. With processAll false, an
     * emoji is reported only when updateGlyphFlags says the font lacks its glyph, and skipped
     * emojis do not count toward the limit.
     */
    public Object iterateGraphemes(CharSequence charSequence, int start, int end, int maxEmojiCount, boolean processAll, EmojiScanCallback callback) {
        EmojiScanState state = new EmojiScanState(((EmojiTrie) this.target).rootNode, false, null);
        // The first code point is read before the loop, so start must be a valid index into the
        // text.
        int codePoint = Character.codePointAt(charSequence, start);
        int emojiCount = 0;
        boolean keepGoing = true;
        // currentOffset marks where the current candidate began; it moves only on a reset or a
        // completed match.
        int currentOffset = start;
        while (start < end && emojiCount < maxEmojiCount && keepGoing) {
            SparseArray children = state.currentNode.children;
            EmojiTrie.Node node;
            if (children == null) {
                node = null;
            } else {
                node = (EmojiTrie.Node) children.get(codePoint);
            }
            // 1: reset, 2: advance inside a sequence, 3: a whole emoji was matched
            int action;
            // A sequence is open only while state.state is 2. Outside one, a code point with no
            // child node starts nothing and the scan resets.
            if (state.state != 2) {
                if (node == null) {
                    state.reset();
                    action = 1;
                } else {
                    state.state = 2;
                    state.currentNode = node;
                    state.currentDepth = 1;
                    action = 2;
                }
            } else if (node != null) {
                state.currentNode = node;
                state.currentDepth++;
                action = 2;
            } else if (codePoint == 65038) {
                // Inside an open sequence, code point 65038 with no matching child drops the
                // candidate.
                state.reset();
                action = 1;
            } else if (codePoint != 65039) {
                // Any other code point closes the open sequence. It is a match only if
                // current.glyph is non-null; a sequence of a single code point also needs
                // state.shouldUseEmojiPresentationStyleForSingleCodepoint() to pass. The
                // closing code point is not consumed and is read again as the first of the next
                // candidate.
                EmojiTrie.Node current = state.currentNode;
                if (current.glyph != null) {
                    if (state.currentDepth == 1) {
                        if (!state.shouldUseEmojiPresentationStyleForSingleCodepoint()) {
                            state.reset();
                            action = 1;
                        } else {
                            state.flushNode = state.currentNode;
                            state.reset();
                            action = 3;
                        }
                    } else {
                        state.flushNode = current;
                        state.reset();
                        action = 3;
                    }
                } else {
                    state.reset();
                    action = 1;
                }
            } else {
                // Inside an open sequence, code point 65039 with no matching child is stepped over
                // without changing the node or the depth, so the sequence stays open.
                action = 2;
            }
            // Every examined code point is recorded in lastCodepoint, including ones that reset or
            // close a candidate.
            state.lastCodepoint = codePoint;
            if (action != 1) {
                if (action == 2) {
                    // An advance moves start past the code point and continues without touching
                    // currentOffset, so a growing candidate keeps its first position.
                    start = Character.charCount(codePoint) + start;
                    if (start < end) {
                        codePoint = Character.codePointAt(charSequence, start);
                    }
                    continue;
                }
                if (action != 3) {
                    continue;
                }
                // A completed match covers currentOffset up to start. start still points at the
                // closing code point, which becomes the first code point of the next candidate
                // once currentOffset moves there.
                if (processAll || !updateGlyphFlags(charSequence, currentOffset, start, state.flushNode.glyph)) {
                    keepGoing = callback.handleEmoji(charSequence, currentOffset, start, state.flushNode.glyph);
                    emojiCount++;
                }
            } else {
                // A reset restarts one code point after where the failed candidate began, not
                // after the code point that failed it. For example, if the trie holds A B C and no
                // emoji ends at A B, scanning A B X opens at A, advances over B, resets on X and
                // resumes at B.
                start = Character.charCount(Character.codePointAt(charSequence, currentOffset)) + currentOffset;
                if (start < end) {
                    codePoint = Character.codePointAt(charSequence, start);
                }
            }
            currentOffset = start;
        }
        // A sequence still open when the loop stops is reported under the same glyph, depth and
        // limit rules as a closed one; the callback's return value is not checked after this last
        // report.
        if (state.state == 2 && state.currentNode.glyph != null && (state.currentDepth > 1 || state.shouldUseEmojiPresentationStyleForSingleCodepoint()) && emojiCount < maxEmojiCount && keepGoing
                && (processAll || !updateGlyphFlags(charSequence, currentOffset, start, state.currentNode.glyph))) {
            callback.handleEmoji(charSequence, currentOffset, start, state.currentNode.glyph);
        }
        return callback.getResult();
    }

    /**
     * Unbinds any current context from this thread, destroys the context, releases the thread's
     * EGL state and terminates the display, in that order. The slots are then reset, so a later
     * call only resets them again and finalize skips the release.
     */
    public void releaseEgl() {
        if (((EGLDisplay) this.source) != EGL14.EGL_NO_DISPLAY) {
            EGLDisplay eglDisplay = (EGLDisplay) this.source;
            EGLSurface eglSurface = EGL14.EGL_NO_SURFACE;
            EGL14.eglMakeCurrent(eglDisplay, eglSurface, eglSurface, EGL14.EGL_NO_CONTEXT);
            EGL14.eglDestroyContext((EGLDisplay) this.source, (EGLContext) this.target);
            EGL14.eglReleaseThread();
            EGL14.eglTerminate((EGLDisplay) this.source);
        }
        this.source = EGL14.EGL_NO_DISPLAY;
        this.target = EGL14.EGL_NO_CONTEXT;
        this.owner = null;
    }

    /**
     * The minimum width and height are zeroed while setWidth and setHeight apply the new width and
     * height, then restored, with a negative saved value restored as 0. owner's setOptimizationLevel
     * takes the optimization level before layout() runs.
     */
    public void applyLayoutBounds(ConstraintWidgetContainer yf, int optimizationLevel, int width, int height) {
        int minWidth = yf.getMinWidth();
        int minHeight = yf.getMinHeight();
        yf.setMinWidth(0);
        yf.setMinHeight(0);
        yf.setWidth(width);
        yf.setHeight(height);
        if (minWidth < 0) {
            yf.setMinWidth(0);
        } else {
            yf.setMinWidth(minWidth);
        }
        if (minHeight < 0) {
            yf.setMinHeight(0);
        } else {
            yf.setMinHeight(minHeight);
        }
        // The new size goes to yf, while the optimization level and layout() go to the container
        // in owner.
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) this.owner;
        container.setOptimizationLevel(optimizationLevel);
        container.layout();
    }

    /**
     * Only kind 21 acts here, fixing the stream's mark limit (fixMarkLimits) while holding its lock.
     */
    public void resetBufferLimit() {
        switch (this.kind) {
            case 20:
                break;
            case 21:
                InputStreamRewinder stream = (InputStreamRewinder) this.source;
                synchronized (stream) {
                    stream.fixMarkLimits();
                }
                return;
            default:
                return;
        }
    }

    /**
     * Refills source with the direct children that are MATCH_CONSTRAINT in either dimension. The
     * list is cleared first; yf's dependency graph is invalidated even when no child matches.
     */
    public void collectConstrainedWidgets(ConstraintWidgetContainer yf) {
        ArrayList widgets = (ArrayList) this.source;
        widgets.clear();
        int size = yf.mChildren.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget widget = yf.mChildren.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviours = widget.mListDimensionBehaviors;
            ConstraintWidget.DimensionBehaviour horizontalBehaviour = behaviours[0];
            ConstraintWidget.DimensionBehaviour matchConstraint = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
            if (horizontalBehaviour == matchConstraint || behaviours[1] == matchConstraint) {
                widgets.add(widget);
            }
        }
        yf.invalidateGraph();
    }

    /**
     * Writes all fields of videoItem into the row with the given id, resetting both created_time
     * and updated_time to now. It then notifies observers of the video URI so that open queries
     * can reload.
     */
    public void updateVideo(VideoItem videoItem, int id) {
        Objects.toString(videoItem);
        Uri uri = BusinessCardContentProvider.VIDEO_CONTENT_URI;
        ContentValues contentValues = new ContentValues();
        contentValues.put("key_video_type", Integer.valueOf(videoItem.getVideoType()));
        contentValues.put("key_video_path", videoItem.getVideoPath());
        contentValues.put("video_title", videoItem.getVideoTitle());
        contentValues.put("video_duration", videoItem.getVideoDuration());
        contentValues.put("video_size", videoItem.getVideoSize());
        contentValues.put("created_time", ContentHelper.currentTimestamp());
        contentValues.put("updated_time", ContentHelper.currentTimestamp());
        String[] selectionArgs = {String.valueOf(id)};
        ContentResolver contentResolver = (ContentResolver) this.source;
        contentResolver.update(uri, contentValues, "id =?", selectionArgs);
        contentResolver.notifyChange(BusinessCardContentProvider.VIDEO_CONTENT_URI, null);
    }

    /**
     * Hands the code to the task's activity, posting a TaskRunnable of kind 3 built on this
     * instance so that it runs on the UI thread.
     */
    @Override
    public void onCode(int code) {
        ((EditLoadTask) this.owner).activity.runOnUiThread(new TaskRunnable(code, 3, this));
    }

    /**
     * Takes an object from the owner pool and creates one through source when the pool is empty. A
     * Poolable gets its verifier's recycled flag set to false here and to true in release.
     */
    @Override
    public Object acquire() {
        Object acquired = ((Pools.Pool) this.owner).acquire();
        if (acquired == null) {
            acquired = ((FactoryPools.Factory) this.source).create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                acquired.getClass().toString();
            }
        }
        if (acquired instanceof FactoryPools.Poolable) {
            StateVerifierAccess.setRecycled(((FactoryPools.Poolable) acquired).getVerifier(), false);
        }
        return acquired;
    }

    public Uri getContentUri() {
        return (Uri) this.source;
    }

    /**
     * Runs after a copy step has filled target with local paths. Kind 4 hides the audio
     * converter's progress and, when a path exists, makes the first path the song, reads its
     * bitrate and sets the player on the UI thread. Other kinds serve the mix screen: the copy
     * flag is cleared, the first path or two go into the static mix slots, and playback starts
     * when the activity is valid and the fragment is added. An empty list only hides progress.
     */
    @Override
    public void onComplete() {
        switch (this.kind) {
            case 4:
                AudioConverterFragment audioConverterFragment = (AudioConverterFragment) this.owner;
                audioConverterFragment.hideProgressBar();
                ArrayList songPaths = (ArrayList) this.target;
                Objects.toString(songPaths);
                if (songPaths == null || songPaths.size() <= 0) {
                    return;
                }
                audioConverterFragment.songUrl = (String) songPaths.get(0);
                int bitrate = AudioConverterFragment.getBitrate2(audioConverterFragment.songUrl);
                // A bitrate of 0 keeps the previous value; otherwise the bitrate is stored divided
                // by 1000 with integer division, so 128000 becomes 128.
                if (bitrate != 0) {
                    audioConverterFragment.bitrate = bitrate / 1000;
                    int kbps = audioConverterFragment.bitrate;
                }
                audioConverterFragment.baseActivity.runOnUiThread(() -> audioConverterFragment.setPlayerUri(Uri.parse(FileUtils2.normalizePath(audioConverterFragment.songUrl))));
                return;
            default:
                MixAudioFragment mixAudioFragment = (MixAudioFragment) this.owner;
                mixAudioFragment.isCopyProcessStart = false;
                mixAudioFragment.hideProgressBar();
                ArrayList copiedPaths = (ArrayList) this.target;
                if (copiedPaths == null || copiedPaths.size() <= 0) {
                    return;
                }
                // isFrom 0 fills the second mix slot, 1 fills the first, and 2 fills the first
                // and, when a second path exists, the second; any other value fills neither, but
                // playback still starts.
                int from = mixAudioFragment.isFrom;
                if (from == 0) {
                    MixAudioFragment.mixSongPath2 = (String) copiedPaths.get(0);
                } else if (from != 1) {
                    if (from == 2) {
                        MixAudioFragment.mixSongPath1 = (String) copiedPaths.get(0);
                        if (copiedPaths.size() > 1) {
                            MixAudioFragment.mixSongPath2 = (String) copiedPaths.get(1);
                        }
                    }
                } else {
                    MixAudioFragment.mixSongPath1 = (String) copiedPaths.get(0);
                }
                if (!ActivityUtils.isActivityValid(mixAudioFragment.baseActivity) || !mixAudioFragment.isAdded()) {
                    return;
                }
                mixAudioFragment.baseActivity.runOnUiThread(mixAudioFragment::startMixPlayback);
                return;
        }
    }

    public void requestPermission() {
    }

    public Uri getLinkUri() {
        return (Uri) this.owner;
    }

    /**
     * Copies a scanned content URI into the temp audio folder and adds the copy's absolute path to
     * target for onComplete. The extension is the part of s after its last dot, or all of s when
     * there is no dot, so song.mp3 gives mp3. Only the media type audio leads to a copy. A null or
     * empty media type hides progress and posts an error while the screen is shown, and read
     * failures are printed.
     */
    @Override
    public void onScanned(String s, Uri uri) {
        String folderPath = "";
        String fileName;
        switch (this.kind) {
            case 4:
                AudioConverterFragment audioConverterFragment = (AudioConverterFragment) this.owner;
                Objects.toString(uri);
                if (uri != null) {
                    Activity activity = (Activity) this.source;
                    if (ActivityUtils.isActivityValid(activity)) {
                        try (ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(uri, "r")) {
                            if (descriptor != null) {
                                FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor());
                                String extension = s.substring(s.lastIndexOf(".") + 1);
                                String mediaType = FileUtils2.getMediaType(extension);
                                if (mediaType != null && !mediaType.isEmpty()) {
                                    // The hash test is followed by equals, so only the exact
                                    // string audio counts.
                                    if (mediaType.hashCode() == 93166550 && mediaType.equals("audio")) {
                                        folderPath = FileUtils2.getFolderPath(activity, MarketingVideoMakerApplication.tempAudioFolder);
                                        fileName = FileUtils2.getUniqueFileName("temp_audio") + "." + extension;
                                    } else {
                                        fileName = "";
                                    }
                                } else {
                                    audioConverterFragment.hideDefaultProgressBar();
                                    if (ActivityUtils.isActivityValid(activity) && audioConverterFragment.isAdded()) {
                                        activity.runOnUiThread(() -> audioConverterFragment.showErrorDialog(audioConverterFragment.getString(R.string.err_audio_not_found), audioConverterFragment.getString(R.string.alert)));
                                        return;
                                    }
                                    fileName = "";
                                }
                                // A copy needs both a folder and a name; any other media type
                                // leaves the name empty and nothing is copied.
                                if (!folderPath.isEmpty() && !fileName.isEmpty()) {
                                    File file = new File(folderPath + File.separator + fileName);
                                    file.toString();
                                    // An existing file with the generated name is neither
                                    // overwritten nor added to target.
                                    if (!file.exists()) {
                                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                                            android.os.FileUtils.copy(fileInputStream, outputStream);
                                        }
                                        ((ArrayList) this.target).add(file.getAbsolutePath());
                                    }
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                    }
                }
                break;
            default:
                // Same flow for the mix screen; here the descriptor and its input stream are both
                // closed by the try block.
                MixAudioFragment mixAudioFragment = (MixAudioFragment) this.owner;
                Objects.toString(uri);
                if (uri != null) {
                    Activity activity = (Activity) this.source;
                    if (ActivityUtils.isActivityValid(activity)) {
                        try (ParcelFileDescriptor descriptor = activity.getContentResolver().openFileDescriptor(uri, "r");
                             FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                            String extension = s.substring(s.lastIndexOf(".") + 1);
                            String mediaType = FileUtils2.getMediaType(extension);
                            if (mediaType != null && !mediaType.isEmpty()) {
                                if (mediaType.hashCode() == 93166550 && mediaType.equals("audio")) {
                                    folderPath = FileUtils2.getFolderPath(activity, MarketingVideoMakerApplication.tempAudioFolder);
                                    fileName = FileUtils2.getUniqueFileName("temp_audio") + "." + extension;
                                } else {
                                    fileName = "";
                                }
                            } else {
                                mixAudioFragment.hideProgressBar();
                                if (ActivityUtils.isActivityValid(activity) && mixAudioFragment.isAdded()) {
                                    activity.runOnUiThread(() -> mixAudioFragment.showAlert(mixAudioFragment.getString(R.string.err_audio_not_found), mixAudioFragment.getString(R.string.alert)));
                                    return;
                                }
                                fileName = "";
                            }
                            if (!folderPath.isEmpty() && !fileName.isEmpty()) {
                                File file = new File(folderPath + File.separator + fileName);
                                file.toString();
                                if (!file.exists()) {
                                    try (FileOutputStream outputStream = new FileOutputStream(file)) {
                                        android.os.FileUtils.copy(fileInputStream, outputStream);
                                    }
                                    ((ArrayList) this.target).add(file.getAbsolutePath());
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            e.getMessage();
                        }
                    }
                }
                break;
        }
    }

    /**
     * For kind 14 this releases EGL if a display is still held; the finally block runs
     * super.finalize even if the release throws.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.kind) {
            case 14:
                try {
                    if (((EGLDisplay) this.source) != EGL14.EGL_NO_DISPLAY) {
                        releaseEgl();
                    }
                    return;
                } finally {
                    super.finalize();
                }
            default:
                super.finalize();
                return;
        }
    }

    /**
     * The negative button dismisses the dialog, the positive button starts a mix, and any other
     * button does nothing. The song name comes from source and the output path from target; an
     * empty name or one starting with a dot shows an alert instead.
     */
    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which, Object obj) {
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                MixAudioFragment mixAudioFragment = (MixAudioFragment) this.owner;
                mixAudioFragment.songname = (String) this.source;
                if (mixAudioFragment.songname.length() <= 0) {
                    mixAudioFragment.showAlert(mixAudioFragment.getString(R.string.please_select_songs), mixAudioFragment.getString(R.string.alert));
                } else if (mixAudioFragment.songname.charAt(0) != '.') {
                    String[] command = new String[0];
                    MixAudioFragment.checkMemoryAvailable(mixAudioFragment);
                    // Millisecond positions become whole seconds by truncation, so 12900 becomes
                    // 12.
                    int endTime1Sec = (int) (mixAudioFragment.end_time_value1 / 1000.0d);
                    int endTime2Sec = (int) (mixAudioFragment.end_time_value2 / 1000.0d);
                    int startTime1Sec = (int) (mixAudioFragment.start_time_value1 / 1000.0d);
                    int startTime2Sec = (int) (mixAudioFragment.start_time_value2 / 1000.0d);
                    try {
                        // Volumes are percent strings scaled to a fraction and rounded by
                        // roundFormate, so "80" gives about 0.8; if either string fails to parse,
                        // both volumes fall back to 0.5.
                        mixAudioFragment.firstsongvolume = Float.parseFloat(mixAudioFragment.firstvalume);
                        mixAudioFragment.secondsongvolume = Float.parseFloat(mixAudioFragment.secondvalume);
                        mixAudioFragment.firstsongvolume = MixAudioFragment.roundFormate(mixAudioFragment.firstsongvolume / 100.0f);
                        mixAudioFragment.secondsongvolume = MixAudioFragment.roundFormate(mixAudioFragment.secondsongvolume / 100.0f);
                    } catch (Throwable ignored) {
                        mixAudioFragment.firstsongvolume = 0.5f;
                        mixAudioFragment.secondsongvolume = 0.5f;
                    }
                    String firstSongPath = MixAudioFragment.mixSongPath1;
                    String secondSongPath = MixAudioFragment.mixSongPath2;
                    float firstVolume = mixAudioFragment.firstsongvolume;
                    float secondVolume = mixAudioFragment.secondsongvolume;
                    mixAudioFragment.mix_according_duration.equalsIgnoreCase("longest");
                    String outputPath = (String) this.target;
                    // The filter graph trims each input to its start and end seconds, scales it by
                    // its volume, and mixes the two, ending at the longest or the shortest input
                    // as chosen. The output is encoded with libmp3lame in two channels, and -y
                    // allows overwriting. Any other mode leaves the command as an empty array,
                    // which is still passed on.
                    if (mixAudioFragment.mix_according_duration.equalsIgnoreCase("longest")) {
                        command = new String[]{"-i", firstSongPath, "-i", secondSongPath, "-filter_complex", "[0:a]atrim=" + startTime1Sec + ":" + endTime1Sec + "[aud1];[1:a]atrim=" + startTime2Sec + ":" + endTime2Sec + "[aud2];[aud1]volume=" + firstVolume + "[a0];[aud2]volume=" + secondVolume + "[a1];[a0][a1]amix=inputs=2:duration=longest[out]", "-map", "[out]", "-acodec", "libmp3lame", "-ac", "2", "-y", outputPath};
                    } else if (mixAudioFragment.mix_according_duration.equalsIgnoreCase("shortest")) {
                        command = new String[]{"-i", firstSongPath, "-i", secondSongPath, "-filter_complex", "[0:a]atrim=" + startTime1Sec + ":" + endTime1Sec + "[aud1];[1:a]atrim=" + startTime2Sec + ":" + endTime2Sec + "[aud2];[aud1]volume=" + firstVolume + "[a0];[aud2]volume=" + secondVolume + "[a1];[a0][a1]amix=inputs=2:duration=shortest[out]", "-map", "[out]", "-acodec", "libmp3lame", "-ac", "2", "-y", outputPath};
                    }
                    Arrays.toString(command);
                    MixAudioFragment.startMixProcess(mixAudioFragment, command, outputPath, MixAudioFragment.getTotalTime(mixAudioFragment));
                } else {
                    mixAudioFragment.showAlert(mixAudioFragment.getString(R.string.filename_special_char_alert), mixAudioFragment.getString(R.string.error));
                }
            }
        } else {
            dialogInterface.dismiss();
        }
    }

    public ClipDescription getDescription() {
        return (ClipDescription) this.target;
    }

    /**
     * An IllegalStateException whose localized message equals the add-track error string, ignoring
     * case, shows that message. Every other failure, including one with a null message, shows the
     * generic processing error. Each path first dismisses the export dialog, on the UI thread.
     */
    @Override
    public void onFailed(Exception exc) {
        FilterVideoActivity filterVideoActivity = (FilterVideoActivity) this.owner;
        if (exc instanceof IllegalStateException) {
            if (exc.getLocalizedMessage() != null) {
                if (exc.getLocalizedMessage().equalsIgnoreCase(filterVideoActivity.getString(R.string.err_filter_video_add_track))) {
                    filterVideoActivity.runOnUiThread(() -> { filterVideoActivity.dismissExportDialog(); FilterVideoActivity.saveImage(filterVideoActivity, filterVideoActivity.getString(R.string.err_filter_video_add_track), filterVideoActivity.getString(R.string.error)); });
                    return;
                } else {
                    filterVideoActivity.runOnUiThread(() -> { filterVideoActivity.dismissExportDialog(); FilterVideoActivity.saveImage(filterVideoActivity, filterVideoActivity.getString(R.string.err_process_video), filterVideoActivity.getString(R.string.error)); });
                    return;
                }
            }
            filterVideoActivity.runOnUiThread(() -> { filterVideoActivity.dismissExportDialog(); FilterVideoActivity.saveImage(filterVideoActivity, filterVideoActivity.getString(R.string.err_process_video), filterVideoActivity.getString(R.string.error)); });
            return;
        }
        filterVideoActivity.runOnUiThread(() -> { filterVideoActivity.dismissExportDialog(); FilterVideoActivity.saveImage(filterVideoActivity, filterVideoActivity.getString(R.string.err_process_video), filterVideoActivity.getString(R.string.error)); });
    }

    /** ThumbnailRequest.Listener: a cancelled filter export closes the export dialog. */
    @Override
    public void onCanceled() {
        ((FilterVideoActivity) this.owner).runOnUiThread(((FilterVideoActivity) this.owner)::dismissExportDialog);
    }

    /**
     * progress is treated as a fraction and truncated to a whole percent, so 0.456 becomes 45,
     * before the update is posted to the UI thread.
     */
    @Override
    public void onProgress(double progress) {
        Runnable progressRunnable = () -> FilterVideoActivity.updateExportProgress((FilterVideoActivity) this.owner, (int) (progress * 100));
        ((FilterVideoActivity) this.owner).runOnUiThread(progressRunnable);
    }

    public Object getInputContentInfo() {
        return null;
    }

    /**
     * Kind 1 delegates to processSelectedImages. The default branch runs the same copy, trim and
     * append steps for the home fragment without the create-your-own aspect step, and builds each
     * design with an extra 0 argument. On failure it hides the default progress bar instead.
     */
    @Override
    public void exportToMediaStore() {
        switch (this.kind) {
            case 1:
                processSelectedImages();
                return;
            default:
                ArrayList<String> paths = (ArrayList) this.source;
                EditImageFragment homeFragment = (EditImageFragment) this.owner;
                try {
                    EditImageFragment.assignTempUniqueIds(homeFragment);
                    for (int i = 0; i < paths.size(); i++) {
                        ArrayList<String> copiedPaths = (ArrayList) this.target;
                        String path = paths.get(i);
                        if (!FileUtils2.isInStorage(path, homeFragment.storage)) {
                            String destPath = FileUtils2.getFolderPath(homeFragment.activity, MarketingVideoMakerApplication.templateSampleImageFolder) + File.separator + FileUtils2.getUniqueFileName("sample_image") + "." + FileUtils2.getExtension(path.startsWith("content://") ? FileUtils2.getFileNameFromUri(homeFragment.activity, Uri.parse(path)) : path);
                            Activity activity = homeFragment.activity;
                            if (!path.startsWith("content://")) {
                                path = FileUtils2.normalizePath(path);
                            }
                            if (FileUtils2.copyFile(activity, path, FileUtils2.normalizePath(destPath))) {
                                copiedPaths.add(FileUtils2.normalizePath(destPath));
                            }
                        } else {
                            copiedPaths.add(path);
                        }
                    }
                    ArrayList<String> copiedPaths = (ArrayList) this.target;
                    // The lists and the JSON are touched only when at least one picture was
                    // usable; otherwise the method ends without notifying the fragment.
                    if (copiedPaths != null && copiedPaths.size() > 0) {
                        ArrayList editedImageList = homeFragment.editedImageList;
                        Iterator it = editedImageList.iterator();
                        int index = 0;
                        while (it.hasNext()) {
                            it.next();
                            boolean selected = false;
                            for (int i = 0; i < copiedPaths.size(); i++) {
                                String copiedPath = copiedPaths.get(i);
                                ArrayList selectedImageList = homeFragment.selectedImageList;
                                if (selectedImageList != null && selectedImageList.size() > 0 && index < selectedImageList.size() && ((String) selectedImageList.get(index)).equals(copiedPath)) {
                                    selected = true;
                                }
                            }
                            if (!selected) {
                                it.remove();
                            }
                            index++;
                        }
                        Iterator<String> pathIterator = copiedPaths.iterator();
                        while (pathIterator.hasNext()) {
                            String next = pathIterator.next();
                            if (FileUtils2.isTaggedFile(next) && next.contains(ApiUrls.IMAGE_NAME_TAG)) {
                                next = next.substring(0, next.lastIndexOf(ApiUrls.IMAGE_NAME_TAG)) + "." + FileUtils2.getExtension(next);
                            }
                            boolean alreadyAdded = false;
                            Iterator imageIterator = editedImageList.iterator();
                            while (imageIterator.hasNext()) {
                                DesignJson imageJson = (DesignJson) imageIterator.next();
                                if (imageJson.getSampleImg() != null && imageJson.getSampleImg().length() > 0 && imageJson.getSampleImg().equals(next)) {
                                    alreadyAdded = true;
                                }
                            }
                            if (!alreadyAdded) {
                                editedImageList.add(DesignJson.createJsonFromBgImage(FileUtils2.normalizePath(next), homeFragment.slideShowJson.getVideoAspectX().floatValue(), homeFragment.slideShowJson.getVideoAspectY().floatValue(), 0));
                                editedImageList.size();
                                if (homeFragment.slideShowJson.getVideoAspectX() == null || homeFragment.slideShowJson.getVideoAspectY() == null) {
                                    homeFragment.slideShowJson = SlideShowJson.createVideoJsonFromImages(editedImageList);
                                } else {
                                    homeFragment.slideShowJson.getVideoAspectX();
                                    homeFragment.slideShowJson.getVideoAspectY();
                                    homeFragment.x = homeFragment.slideShowJson.getVideoAspectX();
                                    homeFragment.y = homeFragment.slideShowJson.getVideoAspectY();
                                    String sampleVideo = (homeFragment.slideShowJson.getSampleVideo() == null || homeFragment.slideShowJson.getSampleVideo().length() <= 0) ? "" : homeFragment.slideShowJson.getSampleVideo();
                                    homeFragment.slideShowJson.getSampleVideo();
                                    String uniqueId = (homeFragment.slideShowJson.getUniqueId() == null || homeFragment.slideShowJson.getUniqueId().length() <= 0) ? "" : homeFragment.slideShowJson.getUniqueId();
                                    homeFragment.slideShowJson.getUniqueId();
                                    String videoDuration = (homeFragment.slideShowJson.getVideoDuration() == null || homeFragment.slideShowJson.getVideoDuration().length() <= 0) ? "" : homeFragment.slideShowJson.getVideoDuration();
                                    homeFragment.slideShowJson.getVideoDuration();
                                    long longValue = homeFragment.slideShowJson.getVideoDurationInMillis() != null ? homeFragment.slideShowJson.getVideoDurationInMillis().longValue() : 0L;
                                    homeFragment.slideShowJson.getVideoDurationInMillis();
                                    String frameFilePath = (homeFragment.slideShowJson.getFrameFilePath() == null || homeFragment.slideShowJson.getFrameFilePath().length() <= 0) ? "" : homeFragment.slideShowJson.getFrameFilePath();
                                    homeFragment.slideShowJson.getFrameFilePath();
                                    String musicFilePath = (homeFragment.slideShowJson.getMusicFilePath() == null || homeFragment.slideShowJson.getMusicFilePath().length() <= 0) ? "" : homeFragment.slideShowJson.getMusicFilePath();
                                    homeFragment.slideShowJson.getMusicFilePath();
                                    float musicDuration = homeFragment.slideShowJson.getMusicDurationInSec() != null ? homeFragment.slideShowJson.getMusicDurationInSec().floatValue() : 0.0f;
                                    homeFragment.slideShowJson.getMusicDurationInSec();
                                    int effectId = homeFragment.slideShowJson.getEffectId() != null ? homeFragment.slideShowJson.getEffectId().intValue() : 0;
                                    homeFragment.slideShowJson.getEffectId();
                                    int effectType = homeFragment.slideShowJson.getEffectType() != null ? homeFragment.slideShowJson.getEffectType().intValue() : 2;
                                    homeFragment.slideShowJson.getEffectType();
                                    String effectName = homeFragment.slideShowJson.getEffectName() != null ? homeFragment.slideShowJson.getEffectName() : "";
                                    homeFragment.slideShowJson.getEffectName();
                                    float delayTime = homeFragment.slideShowJson.getDelayTimeInSec() != null ? homeFragment.slideShowJson.getDelayTimeInSec().floatValue() : 2.0f;
                                    homeFragment.slideShowJson.getDelayTimeInSec();
                                    float transitionTime = homeFragment.slideShowJson.getTransitionTimeInSec() != null ? homeFragment.slideShowJson.getTransitionTimeInSec().floatValue() : 2.0f;
                                    homeFragment.slideShowJson.getTransitionTimeInSec();
                                    float framesPerSecond = homeFragment.slideShowJson.getNoOfFramesPerSecond() != null ? homeFragment.slideShowJson.getNoOfFramesPerSecond().floatValue() : 22.0f;
                                    homeFragment.slideShowJson.getNoOfFramesPerSecond();
                                    int currZoomType = homeFragment.slideShowJson.getCurrZoomType() != 0 ? homeFragment.slideShowJson.getCurrZoomType() : homeFragment.slideShowJson.getCurrZoomType();
                                    boolean isZoomChecked = homeFragment.slideShowJson.isZoomChecked();
                                    float zoomValue = homeFragment.slideShowJson.getZoomValue();
                                    if (homeFragment.slideShowJson.getSelectedThemeId() != -1) {
                                        homeFragment.slideShowJson.setEffectType(3);
                                        SlideShowJson slideShowJson = homeFragment.slideShowJson;
                                        slideShowJson.setEffectId(slideShowJson.getSelectedThemeId());
                                        homeFragment.slideShowJson.setEffectName("");
                                        homeFragment.slideShowJson.setSelectedThemeId(-1);
                                    }
                                    homeFragment.slideShowJson = SlideShowJson.createVideoJsonFromImages(editedImageList, homeFragment.x, homeFragment.y, musicFilePath, musicDuration, homeFragment.reEdit_Id, sampleVideo, uniqueId, videoDuration, longValue, frameFilePath, effectId, effectType, effectName, delayTime, transitionTime, framesPerSecond, isZoomChecked, zoomValue, currZoomType, homeFragment.slideShowJson.getSelectedRatioId());
                                }
                            }
                        }
                        homeFragment.slideShowJson.setImageSequence(editedImageList);
                        homeFragment.onImagesProcessed();
                    }
                } catch (Throwable th) {
                    homeFragment.hideDefaultProgressBar();
                    th.printStackTrace();
                }
                return;
        }
    }

    /**
     * Handles a finished download of the folder in source plus the file name in target: kind 25
     * for the font catalog, 26 for the audio list, and anything else for font search. Each screen
     * is updated only while its activity is valid and the fragment is added. The file at
     * folder/name is checked and handled by StorageHelper, and the download state is set to true.
     */
    @Override
    public void onDownloadComplete() {
        switch (this.kind) {
            case 25:
                FontCatalogFragment fontCatalogFragment = (FontCatalogFragment) this.owner;
                if (ActivityUtils3.isActivityValid(fontCatalogFragment.activity) && fontCatalogFragment.isAdded()) {
                    String folder = (String) this.source;
                    String fileName = (String) this.target;
                    ActivityUtils3.checkPath(folder + "/" + fileName);
                    ScreenUtils2.getLogTag();
                    StorageHelper storageHelper = fontCatalogFragment.storage;
                    String filePath = folder + "/" + fileName;
                    storageHelper.getClass();
                    StorageHelper.handleDownloadedFile(filePath);
                    ScreenUtils2.getLogTag();
                    fontCatalogFragment.updateDownloadState(true);
                }
                return;
            case 26:
                AudioListFragment audioListFragment = (AudioListFragment) this.owner;
                if (ActivityUtils3.isActivityValid(audioListFragment.activity) && audioListFragment.isAdded()) {
                    String folder = (String) this.source;
                    String fileName = (String) this.target;
                    ActivityUtils3.checkPath(folder + "/" + fileName);
                    ScreenUtils2.getLogTag();
                    StorageHelper storageHelper = audioListFragment.storage;
                    String filePath = folder + "/" + fileName;
                    storageHelper.getClass();
                    StorageHelper.handleDownloadedFile(filePath);
                    ScreenUtils2.getLogTag();
                    audioListFragment.updateDownloadState(true);
                }
                return;
            default:
                FontSearchFragment fontSearchFragment = (FontSearchFragment) this.owner;
                if (ActivityUtils3.isActivityValid(fontSearchFragment.activity) && fontSearchFragment.isAdded()) {
                    String folder = (String) this.source;
                    String fileName = (String) this.target;
                    ActivityUtils3.checkPath(folder + "/" + fileName);
                    FontSearchFragment.access$1000();
                    ScreenUtils2.getLogTag();
                    FontSearchFragment.access$1000();
                    StorageHelper storageHelper = fontSearchFragment.storage;
                    String filePath = folder + "/" + fileName;
                    storageHelper.getClass();
                    StorageHelper.handleDownloadedFile(filePath);
                    ScreenUtils2.getLogTag();
                    fontSearchFragment.updateDownloadState(true);
                }
                return;
        }
    }

    /**
     * A BitmapDrawable's bitmap goes through BitmapResource.obtain and then target; a GifDrawable goes unchanged
     * to owner. Any other drawable gives null.
     */
    @Override
    public Resource transcode(Resource resource, Options options) {
        Drawable drawable = (Drawable) resource.get();
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapResource bitmapResource = BitmapResource.obtain(bitmap, (BitmapPool) this.source);
            return ((ResourceTranscoder) this.target).transcode(bitmapResource, options);
        }
        if (drawable instanceof GifDrawable) {
            return ((ResourceTranscoder) this.owner).transcode(resource, options);
        }
        return null;
    }

    /**
     * Mirrors onDownloadComplete: the screen's download state is set to false, then a connection
     * error or a server error gets its own message, and any other error shows nothing more. The
     * font search screen uses a snackbar instead of showErrorMessage.
     */
    @Override
    public void onError(com.downloader.Error uo) {
        switch (this.kind) {
            case 25:
                FontCatalogFragment fontCatalogFragment = (FontCatalogFragment) this.owner;
                if (ActivityUtils3.isActivityValid(fontCatalogFragment.activity) && fontCatalogFragment.isAdded()) {
                    fontCatalogFragment.updateDownloadState(false);
                    if (uo.isConnectionError()) {
                        ScreenUtils2.getLogTag();
                        fontCatalogFragment.showErrorMessage(fontCatalogFragment.getString(ObFontStrings.ob_font_err_internet));
                    } else if (uo.isServerError()) {
                        ScreenUtils2.getLogTag();
                        fontCatalogFragment.showErrorMessage(fontCatalogFragment.getString(ObFontStrings.ob_font_err_server));
                    }
                }
                return;
            case 26:
                AudioListFragment audioListFragment = (AudioListFragment) this.owner;
                if (ActivityUtils3.isActivityValid(audioListFragment.activity) && audioListFragment.isAdded()) {
                    audioListFragment.updateDownloadState(false);
                    if (uo.isConnectionError()) {
                        ScreenUtils2.getLogTag();
                        audioListFragment.showErrorMessage(audioListFragment.getString(ObFontStrings.ob_font_err_internet));
                    } else if (uo.isServerError()) {
                        ScreenUtils2.getLogTag();
                        audioListFragment.showErrorMessage(audioListFragment.getString(ObFontStrings.ob_font_err_server));
                    }
                }
                return;
            default:
                FontSearchFragment fontSearchFragment = (FontSearchFragment) this.owner;
                if (ActivityUtils3.isActivityValid(fontSearchFragment.activity) && fontSearchFragment.isAdded()) {
                    fontSearchFragment.updateDownloadState(false);
                    if (uo.isConnectionError()) {
                        FontSearchFragment.access$1000();
                        ScreenUtils2.getLogTag();
                        ActivityUtils3.showSnackbar(fontSearchFragment.baseActivity, fontSearchFragment.btnSearchFont, fontSearchFragment.anchorView, fontSearchFragment.getString(ObFontStrings.ob_font_err_internet));
                    } else if (uo.isServerError()) {
                        FontSearchFragment.access$1000();
                        ScreenUtils2.getLogTag();
                        ActivityUtils3.showSnackbar(fontSearchFragment.baseActivity, fontSearchFragment.btnSearchFont, fontSearchFragment.anchorView, fontSearchFragment.getString(ObFontStrings.ob_font_err_server));
                    }
                }
                return;
        }
    }

    /**
     * Completes a template download for the EditLoadTask in owner. source names the folder inside
     * the unpacked path, and target is a one-element array that receives the rewritten JSON. A
     * UI-thread runnable is posted first, whatever the outcome. An empty folder or a folder with
     * no JSON file shows an error and leaves target unchanged.
     */
    @Override
    public void onMessage(String path) {
        EditLoadTask editLoadTask = (EditLoadTask) this.owner;
        editLoadTask.activity.runOnUiThread(new SwitchRunnable2(this, 23));
        // A null or empty path stops here, after the runnable has been posted.
        if (path == null || path.length() <= 0) {
            return;
        }
        long unzipEndTime = System.currentTimeMillis();
        EditActivity editActivity = editLoadTask.activity;
        long endTime = unzipEndTime;
        long startTime = editActivity.downloadStartTime;
        // Any archive at the path plus .zip is deleted before the folder is read.
        if (FileUtils2.exists(path.concat(".zip"))) {
            FileUtils2.deleteFile(path.concat(".zip"));
        }
        String folderPath = path.concat(File.separator).concat((String) this.source);
        ArrayList files = FileUtils2.listFiles(folderPath);
        if (files == null || files.size() <= 0) {
            if (ActivityUtils.isActivityValid(editLoadTask.activity)) {
                EditActivity activity = editLoadTask.activity;
                activity.showErrorMessage(activity.getString(R.string.unable_to_process_error), editLoadTask.activity.getString(R.string.error));
            }
            return;
        }
        // The first file in listing order whose name ends in .json is used.
        Iterator it = files.iterator();
        String jsonPath;
        while (true) {
            if (!it.hasNext()) {
                jsonPath = null;
                break;
            }
            File file = (File) it.next();
            if (file.getName().endsWith(".json")) {
                jsonPath = file.getAbsolutePath();
                break;
            }
        }
        if (jsonPath == null) {
            if (ActivityUtils.isActivityValid(editLoadTask.activity)) {
                EditActivity activity = editLoadTask.activity;
                activity.showErrorMessage(activity.getString(R.string.invalid_template), editLoadTask.activity.getString(R.string.error));
            }
            return;
        }
        String json = null;
        try {
            File jsonFile = FileUtils2.getFile(jsonPath);
            try (FileInputStream fileInputStream = new FileInputStream(jsonFile)) {
                StringBuilder builder = new StringBuilder();
                // ISO-8859-1 maps every byte to one char, so decoding cannot fail on any input;
                // each line is rebuilt with a trailing newline.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream, "ISO-8859-1"));
                while (true) {
                    String readLine = bufferedReader.readLine();
                    if (readLine == null) {
                        break;
                    }
                    builder.append(readLine);
                    builder.append("\n");
                }
                bufferedReader.close();
                json = builder.toString();
            }
        } catch (IOException e) {
            // A read failure is printed and json stays null, so target is not written.
            e.toString();
            e.printStackTrace();
        }
        if (json != null && json.length() > 0) {
            SlideShowJson slideShowJson = editLoadTask.activity.getGson().fromJson(json, SlideShowJson.class);
            slideShowJson.toStringForDisplay();
            // The unique id becomes the folder's name, an existing re-edit id is reset to -1, the
            // sample video is set, and image resources are rewritten to point inside the folder
            // before serialization.
            slideShowJson.setUniqueId(FileUtils2.getFile(folderPath).getName());
            if (slideShowJson.getReEdit_Id() != null && slideShowJson.getReEdit_Id().intValue() != -1) {
                slideShowJson.setReEdit_Id(-1);
            }
            slideShowJson.setSampleVideo(editLoadTask.activity.sampleVideoFile);
            SlideShowJson.manipulateJsonImgResources(slideShowJson, FileUtils2.normalizePath(folderPath) + File.separator, path);
            String result = editLoadTask.activity.getGson().toJson(slideShowJson, SlideShowJson.class);
            ((String[]) this.target)[0] = result;
        }
    }

    /**
     * Runs the activity's background task on the UI thread once filtering completes.
     */
    @Override
    public void onCompleted() {
        Runnable completedRunnable = () -> FilterVideoActivity.runBackgroundTask((FilterVideoActivity) this.owner);
        ((FilterVideoActivity) this.owner).runOnUiThread(completedRunnable);
    }

    /**
     * Kind 4 only hides the converter's progress; other kinds also clear the mix screen's copy
     * flag before hiding progress.
     */
    @Override
    public void onError() {
        switch (this.kind) {
            case 4:
                ((AudioConverterFragment) this.owner).hideProgressBar();
                break;
            default:
                MixAudioFragment mixAudioFragment = (MixAudioFragment) this.owner;
                mixAudioFragment.isCopyProcessStart = false;
                mixAudioFragment.hideProgressBar();
                break;
        }
    }

    /**
     * Inserts the item and returns the last segment of the new row's URI, so a returned URI ending
     * in /12 gives "12". Any failure, including a null URI from insert, returns "-1".
     */
    public String insertVideo(VideoItem videoItem) {
        try {
            Uri insert = ((ContentResolver) this.source).insert(BusinessCardContentProvider.VIDEO_CONTENT_URI, toContentValues(videoItem));
            Objects.toString(insert);
            insert.getLastPathSegment();
            return insert.getLastPathSegment();
        } catch (Throwable th) {
            th.printStackTrace();
            return "-1";
        }
    }

    /**
     * Kind 28: returns a WorkRequest built from the current id, spec and tags, then readies the
     * builder for another build.
     */
    public WorkRequest buildEnqueuedRequest() {
        UUID id = (UUID) this.source;
        WorkSpec workSpec = (WorkSpec) this.owner;
        HashSet tags = (HashSet) this.target;
        WorkRequest mt = new WorkRequest(id, workSpec, tags) { };
        Constraints j = workSpec.constraints;
        // An expedited spec is rejected when any of these constraint fields is set. The check
        // runs before the copy, so a throw leaves the builder unchanged.
        boolean hasOtherConstraints = j.hasContentUriTriggers() || j.requiresBatteryNotLow() || j.requiresCharging() || j.requiresDeviceIdle();
        if (((WorkSpec) this.owner).expedited && hasOtherConstraints) {
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
        }
        // A fresh id and a copy of the spec under that id replace the slots. The returned request
        // therefore keeps the old spec object, and a later build gets a different id.
        this.source = UUID.randomUUID();
        WorkSpec previous = (WorkSpec) this.owner;
        WorkSpec copy = new WorkSpec(((UUID) this.source).toString(), previous);
        this.owner = copy;
        return mt;
    }

    /**
     * Marks a Poolable recycled and passes the object to target's reset before handing it back to the owner pool.
     */
    @Override
    public boolean release(Object obj) {
        if (obj instanceof FactoryPools.Poolable) {
            StateVerifierAccess.setRecycled(((FactoryPools.Poolable) obj).getVerifier(), true);
        }
        ((FactoryPools.Resetter) this.target).reset(obj);
        return ((Pools.Pool) this.owner).release(obj);
    }

    /**
     * Creates a window surface on the display in source with the config in owner. An argument that
     * is neither a Surface nor a SurfaceTexture is only logged and still passed on; a null result
     * is logged and returned.
     */
    public EGLSurface createWindowSurface3(Object obj) {
        if (!(obj instanceof Surface) && !(obj instanceof SurfaceTexture)) {
            ActivityUtils.logError(new Throwable("EglCore:- createWindowSurface() invalid surface:- " + obj));
        }
        EGLSurface eglSurface = EGL14.eglCreateWindowSurface((EGLDisplay) this.source, (EGLConfig) this.owner, obj, new int[]{EGL14.EGL_NONE}, 0);
        checkEglError2();
        if (eglSurface == null) {
            ActivityUtils.logError(new Throwable("EglCore:- createWindowSurface() surface was null:- "));
        }
        return eglSurface;
    }

    /**
     * Decodes from the wrapped data with the same slot roles as getImageType. Kind 20 wraps the
     * rewound ByteBuffer as a stream, kind 21 rewinds and resets the stream, and other kinds
     * rewind the descriptor and decode from it directly. options are passed through, so a
     * bounds-only decode returns null as BitmapFactory does.
     */
    public Bitmap decodeBitmap(BitmapFactory.Options options) throws IOException {
        switch (this.kind) {
            case 20:
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.source);
                return BitmapFactory.decodeStream(ByteBufferUtil.toStream(buffer), null, options);
            case 21:
                InputStream stream = ((InputStreamRewinder) this.source).rewindAndGet();
                stream.reset();
                return BitmapFactory.decodeStream(stream, null, options);
            default:
                return BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.owner).rewindAndGet().getFileDescriptor(), null, options);
        }
    }

    /**
     * Every bundle key whose string value equals the string resource is loaded as a class, and
     * only Initializer subclasses are kept. All collected classes are then initialized. Because target only
     * grows, this includes classes from earlier calls, and those already in the map come from the
     * cache. A null bundle does nothing, and an unknown class name throws StartupException.
     */
    public void discoverInitializers(Bundle bundle) {
        String string = ((Context) this.owner).getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                HashSet initializing = new HashSet();
                for (String key : bundle.keySet()) {
                    if (string.equals(bundle.getString(key, null))) {
                        Class cls = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(cls)) {
                            ((HashSet) this.target).add(cls);
                        }
                    }
                }
                Iterator it = ((HashSet) this.target).iterator();
                while (it.hasNext()) {
                    initializeComponent((Class) it.next(), initializing);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    /**
     * Creates cls through its no-argument constructor after its dependencies, caching each result
     * in source so that a class, once created, is not created again by this registry. set holds
     * the classes still being built in this chain, and meeting one again means a cycle. For
     * example, if A depends on B, A enters set, B is created and cached, and then A is created,
     * removed from set and cached; if B also depended on A, B's call would find A in set and
     * throw.
     */
    public Object initializeComponent(Class cls, HashSet set) {
        Object result;
        if (ActivityUtils3.isTraceEnabled()) {
            Trace.beginSection(cls.getSimpleName());
        }
        try {
            if (set.contains(cls)) {
                StringBuilder builder = new StringBuilder();
                builder.append("Cannot initialize " + cls.getName() + ". Cycle detected.");
                throw new IllegalStateException(builder.toString());
            }
            HashMap initialized = (HashMap) this.source;
            if (!initialized.containsKey(cls)) {
                set.add(cls);
                try {
                    // Initializer classes need a no-argument constructor. Any failure from here on
                    // is wrapped in StartupException, including a cycle found deeper in the recursion; only a
                    // cycle detected at the outermost call propagates unwrapped.
                    Initializer initializer = (Initializer) cls.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initializeComponent(dependency, set);
                            }
                        }
                    }
                    result = initializer.create((Context) this.owner);
                    set.remove(cls);
                    initialized.put(cls, result);
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            } else {
                // An already created class returns its cached result without touching set.
                result = initialized.get(cls);
            }
            Trace.endSection();
            return result;
        } catch (Throwable th) {
            Trace.endSection();
            throw sneakyThrow(th);
        }
    }

    /**
     * Returns the first orientation other than -1 that a parser reports, or -1 if none does. Kind
     * 20 uses the parsers in target with the pool in owner and returns -1 for a null buffer. Kind
     * 21 uses the parsers in owner with the pool in target. Other kinds follow getImageType's
     * descriptor loop.
     */
    public int getOrientation() throws IOException {
        switch (this.kind) {
            case 20:
                ByteBuffer buffer = ByteBufferUtil.rewind((ByteBuffer) this.source);
                ArrayPool arrayPool = (ArrayPool) this.owner;
                if (buffer == null) {
                    return -1;
                }
                List<ImageHeaderParser> parsers = (List) this.target;
                for (ImageHeaderParser parser : parsers) {
                    int orientation;
                    try {
                        orientation = parser.getOrientation(buffer, arrayPool);
                    } finally {
                        // The buffer is rewound after every parser, even one that throws, so the
                        // next parser starts at the beginning.
                        ByteBufferUtil.rewind(buffer);
                    }
                    if (orientation != -1) {
                        return orientation;
                    }
                }
                return -1;
            case 21:
                InputStream stream = ((InputStreamRewinder) this.source).rewindAndGet();
                stream.reset();
                return ImageHeaderParserUtils.getOrientation((List) this.owner, stream, (ArrayPool) this.target);
            default:
                com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder) this.owner;
                ArrayPool pool = (ArrayPool) this.source;
                List parserList = (List) this.target;
                for (int i = 0; i < parserList.size(); i++) {
                    RecyclableBufferedInputStream parserStream = null;
                    try {
                        parserStream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                        int orientation = ((ImageHeaderParser) parserList.get(i)).getOrientation(parserStream, pool);
                        parserStream.release();
                        rewinder.rewindAndGet();
                        if (orientation != -1) {
                            return orientation;
                        }
                    } catch (Throwable th) {
                        if (parserStream != null) {
                            parserStream.release();
                        }
                        rewinder.rewindAndGet();
                        throw th;
                    }
                }
                return -1;
        }
    }

    /**
     * Kind 28 builder for a worker class: a random id, a spec naming the class, the class name as
     * a tag, and an overwriting input merger.
     */
    public AudioBank(Class cls) {
        this(28);
        this.target = new HashSet<>();
        this.source = UUID.randomUUID();
        this.owner = new WorkSpec(((UUID) this.source).toString(), cls.getName());
        String name = cls.getName();
        ((HashSet) this.target).add(name);
        ((WorkSpec) this.owner).inputMergerClassName = OverwritingInputMerger.class.getName();
    }

    /**
     * Kind 15 scanner. The slots are set before the loop because iterateGraphemes reads the trie
     * from target. Each code-point sequence in the set is scanned once with processAll true and a
     * limit of one, so updateGlyphFlags is never consulted and the exclusion callback sees at most
     * the first emoji in the sequence.
     */
    public AudioBank(EmojiTrie metadataRepo, Object spanFactory, EmojiGlyphChecker glyphChecker, Set set) {
        this(15);
        this.source = spanFactory;
        this.target = metadataRepo;
        this.owner = glyphChecker;
        if (!set.isEmpty()) {
            for (int[] codePoints : (Set<int[]>) set) {
                String s = new String(codePoints, 0, codePoints.length);
                EmojiScanCallback exclusionCallback = new EmojiExclusionCallback(s);
                iterateGraphemes(s, 0, s.length(), 1, true, exclusionCallback);
            }
        }
    }

    /**
     * Kind 21: both arguments are null-checked before any slot is set, and source wraps the stream
     * with the pool so that it can be rewound between reads.
     */
    public AudioBank(InputStream stream, List list, ArrayPool arrayPool) {
        this(21);
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.target = arrayPool;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.owner = list;
        this.source = new InputStreamRewinder(stream, arrayPool);
    }

    /**
     * Kind 3: target is the calling thread's Choreographer, so this must be built on a thread with
     * a Looper. owner is a frame callback that passes each frame time in nanoseconds to the
     * handler in source.
     */
    public AudioBank(AnimationFrameDispatcher handler) {
        this(3);
        this.kind = 3;
        this.source = handler;
        this.target = Choreographer.getInstance();
        this.owner = (Choreographer.FrameCallback) frameTimeNanos -> handler.onAnimationFrame(frameTimeNanos);
    }

    /**
     * Kind 7: only the container is stored; findSampleAuxBoxes fills target and owner.
     */
    public AudioBank(Container container) {
        this(7);
        this.source = container;
    }

    /**
     * Kind 22: pool in source, parser list in target and a descriptor rewinder in owner, matching
     * the default branches of the image readers.
     */
    public AudioBank(ParcelFileDescriptor descriptor, List list, ArrayPool arrayPool) {
        this(22);
        Preconditions.checkNotNull(arrayPool, "Argument must not be null");
        this.source = arrayPool;
        Preconditions.checkNotNull(list, "Argument must not be null");
        this.target = list;
        this.owner = new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor);
    }

    /**
     * Kind 16 transcoder: the gif transcoder in owner, the bitmap transcoder in target and the
     * pool in source, as transcode reads them.
     */
    public AudioBank(ResourceTranscoder gifTranscoder, ResourceTranscoder bitmapTranscoder, BitmapPool bitmapPool) {
        this(16);
        this.owner = gifTranscoder;
        this.target = bitmapTranscoder;
        this.source = bitmapPool;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(th); the method
        // never returns.
        throw (T) thrown;
    }
}
