/*
 * Collects static Android helpers for a slideshow editor, plus a few instance methods for view
 * alpha and view flags. The largest method, saveEditedImages, reads the selected theme from
 * ProjectConfig, loads and composes each image pair, and renders numbered transition frames into a
 * folder. It then publishes the written paths as ProjectConfig's frame list. The other helpers
 * cover reuse of a pooled bitmap during decoding, time and hex formatting, trace checks, URL and
 * path strings, and delegation to the saved-state library. Static fields cache reflection lookups
 * and API availability, so that state is shared by every caller, and several alias methods forward
 * to the same few helpers.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLES20;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.os.Trace;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.SavedStateHandlesVM;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.savedstate.SavedStateRegistryOwner;

import com.digitalmarketing.slideshowmaker.R;
import com.google.android.material.snackbar.Snackbar;
import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;
import com.ui.videoeditor.activity.VideoEditorActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * The class is abstract, and getViewAlpha, setViewAlpha and setViewFlagsBits are instance methods,
 * so callers need a subclass instance for those; everything else is static.
 */
public abstract class ActivityUtils3 {

    public static final int DEFAULT_FLAGS = 0;

    public static String defaultName = "";
    public static String defaultPath = "";
    public static String defaultText = "";
    public static String defaultLabel = "";
    /**
     * Starts true and is flipped to false the first time the transition-alpha API throws
     * NoSuchMethodError; being static, that switch then applies to every instance.
     */
    public static boolean canUseAlphaApi = true;

    public static final SharedHelper helper = new SharedHelper();

    // Keys looked up in the creation extras when building a saved state handle
    public static final CreationExtras.Key SAVED_STATE_REGISTRY_OWNER_KEY = SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY;
    public static final CreationExtras.Key VIEW_MODEL_STORE_OWNER_KEY = SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY;
    public static final CreationExtras.Key DEFAULT_ARGS_KEY = SavedStateHandleSupport.DEFAULT_ARGS_KEY;

    /**
     * Holds the reflected View field once setViewFlagsBits has looked it up; it stays null if the
     * lookup failed.
     */
    public static Field viewFlagsField;
    /**
     * Set after the first lookup attempt, whether or not it succeeded, so the reflection lookup
     * runs at most once per process.
     */
    public static boolean viewFlagsFieldReady;

    /**
     * Filled together with traceTagApp on the reflection path of isTracingEnabled; once non-null,
     * later calls skip the direct Trace.isEnabled attempt.
     */
    public static Method isTagEnabledMethod;
    public static long traceTagApp;

    // Picks a pooled mutable bitmap large enough to be reused as inBitmap for the decode
    public static void configureInBitmap(
            final BitmapFactory.Options options,
            final PickerHolder pickerHolder) {

        // Set before the null check, so every decode configured here asks for a mutable result,
        // even when there is no pool to draw from.
        options.inMutable = true;

        if (pickerHolder == null) return;

        Bitmap bitmap = null;

        if (pickerHolder.target != null && !pickerHolder.target.isEmpty()) {
            // The pool collection itself is the lock, held while entries are iterated and removed.
            synchronized (pickerHolder.target) {
                Iterator<SoftReference<Bitmap>> iterator =
                        pickerHolder.target.iterator();
                while (iterator.hasNext()) {
                    // A cleared soft reference or an immutable bitmap is dropped from the pool in
                    // the else branch, so scanning also prunes entries that can never be reused.
                    Bitmap candidate = iterator.next().get();
                    if (candidate != null && candidate.isMutable()) {
                        // The needed size comes from the decode target, so outWidth, outHeight and
                        // a nonzero inSampleSize must already be set. For example, a 4000x3000
                        // source with inSampleSize 4 gives 1000x750 = 750000 pixels.
                        int width = options.outWidth / options.inSampleSize;
                        int height = options.outHeight / options.inSampleSize;
                        int pixels = width * height;
                        Bitmap.Config config = candidate.getConfig();
                        int bytesPerPixel;
                        // Bytes per pixel follow the candidate's own config, not the requested
                        // one, and any other config counts as 1. So the 750000-pixel target needs
                        // 3000000 bytes from an ARGB_8888 candidate.
                        if (config == Bitmap.Config.ARGB_8888) {
                            bytesPerPixel = 4;
                        } else if (config == Bitmap.Config.RGB_565 ||
                                config == Bitmap.Config.ARGB_4444) {
                            bytesPerPixel = 2;
                        } else {
                            bytesPerPixel = 1;
                        }
                        // The first candidate whose allocation is large enough is taken and
                        // removed from the pool, so no other decode can claim the same bitmap.
                        if (pixels * bytesPerPixel <= candidate.getAllocationByteCount()) {
                            iterator.remove();
                            bitmap = candidate;
                            break;
                        }
                    } else {
                        iterator.remove();
                    }
                }
            }
        }

        // When no candidate fits, inBitmap is left as it was and the decoder allocates a new
        // bitmap.
        if (bitmap != null) {
            options.inBitmap = bitmap;
        }
    }

    public static void addSuppressed(Throwable t, Throwable exception) {
        NullChecks.checkNotNullParameter(t, "<this>");
        NullChecks.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when given the same object, so
        // self-suppression is skipped.
        if (t != exception) {
            t.addSuppressed(exception);
        }
    }

    public static void checkGlError(String str) {
        // Reads and clears one pending error flag of the GL context current on the calling thread,
        // so this must run on that thread.
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(str + ": glError " + error);
        }
    }

    /**
     * Input is in seconds. 75 gives "01:15". 3725 gives 62 minutes, which becomes 1 hour, 2
     * minutes and 3725 - 3720 = 5 seconds, so "01:02:05". From 100 hours up (360000 seconds) it
     * returns the cap "99:59:59".
     */
    public static String formatDuration(long durationSeconds) {
        // Zero and negative durations both display as "00:00".
        if (durationSeconds <= 0) return "00:00";

        int totalSeconds = (int) durationSeconds;
        int minutes = totalSeconds / 60;
        if (minutes < 60) {
            return padTwoDigits(minutes) + ":" + padTwoDigits(totalSeconds % 60);
        }

        int hours = minutes / 60;
        if (hours > 99) return "99:59:59";

        minutes %= 60;
        // The seconds are taken from the original long after removing whole hours and minutes.
        // Within int range this equals totalSeconds % 60.
        int seconds = (int) (durationSeconds - (hours * 3600L + minutes * 60L));
        return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    /**
     * Glide's registry for glide (decoders, encoders, model loaders, transcoders, then the
     * annotation-generated module's components). The body was Glide 4.16's internal
     * RegistryFactory inlined by R8; the served Glide builds the same registry lazily behind its
     * public getter, so it is folded back into that call.
     */
    public static com.bumptech.glide.Registry buildGlideRegistry(
            com.bumptech.glide.Glide glideBuilder,
            List list,
            com.bumptech.glide.module.AppGlideModule diskCache) {
        // Hands back the registry that the given Glide instance already holds.
        return glideBuilder.getRegistry();
    }

    // Renders the transition frames between consecutive images into outDirPath
    public static void saveEditedImages(
            VideoEditorActivity activity,
            String outDirPath,
            ArrayList images,
            boolean cancelled) {

        int imageCount = images.size();
        // An empty list returns before anything is touched, so the earlier frames and the output
        // folder stay as they were.
        if (imageCount == 0) return;

        String parentPath = ProjectConfig.tempFolderPath;
        // Regular files in the output folder are deleted before rendering and subfolders are kept;
        // listFiles returns null when the folder is missing, which skips the loop.
        File[] listFiles = new File(outDirPath).listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File file : listFiles) {
                if (!file.isDirectory()) {
                    file.delete();
                }
            }
        }

        ProjectConfig appDirs = ProjectConfig.getInstance();
        // The shared frame list is emptied here, so on the early return below, or when nothing
        // renders, callers see an empty list.
        appDirs.frames = new ArrayList();

        ArrayList arrayList = new ArrayList();

        System.currentTimeMillis();

        int canvasWidth = ProjectConfig.canvasWidth;
        int canvasHeight = ProjectConfig.canvasHeight;

        ThemeType themeType = ProjectConfig.getInstance().selectedLayer;
        // Without a selected layer nothing is rendered, even though the folder has already been
        // cleared.
        if (themeType == null) return;

        // A type of -1 pairs each image with itself and renders every image. Any other type pairs
        // image i with i+1, so 4 images give 3 transitions.
        int size = themeType.getType();
        // The same flag picks both the name format and the compression format, which keeps file
        // names and file content in step.
        boolean useJpg = ProjectConfig.scaleFactor == 1;
        String nameFormat = useJpg
                ? activity.getString(R.string.temp_image_save_format_jpg)
                : activity.getString(R.string.temp_image_save_format);

        int saveCount = 0;

        // cancelled is a parameter and is not reassigned here, so it only matters as passed in. If
        // it is true on entry, no frames are written and the frame list ends up empty.
        for (int i = 0; i < (size == -1 ? imageCount : imageCount - 1) && !cancelled; i++) {
            try {
                String str4 = (String) images.get(i);
                String str5 = size == -1 ? str4 : (String) images.get(i + 1);

                // A pair with an empty path or a missing file is skipped without touching
                // saveCount, so the numbering of later frames stays contiguous.
                if (str4 == null || str4.length() <= 0
                        || FileUtils2.getFile(str4) == null
                        || !FileUtils2.getFile(str4).exists()
                        || str5 == null || str5.length() <= 0
                        || FileUtils2.getFile(str5) == null
                        || !FileUtils2.getFile(str5).exists()) {
                    continue;
                }

                String str6 = FileUtils2.getFile(str4).getAbsolutePath();
                String str7 = FileUtils2.getFile(str5).getAbsolutePath();

                Bitmap fromBitmap;
                Bitmap toBitmap;
                // Composed bitmaps are prepared only for transition types; the still-image branch
                // later loads its own bitmap.
                if (size != -1) {
                    // On the first pair, the source frame is composed only when
                    // ActivityUtils.isActivityValid(activity) is true. Otherwise it stays null and
                    // the transition starts from an empty canvas.
                    if (i == 0) {
                        Bitmap bitmapQ = BitmapUtils.loadBitmap(str6);
                        if (bitmapQ != null) {
                            Bitmap bitmapU = BitmapUtils.scaleToSize(bitmapQ, canvasWidth, canvasHeight);
                            if (ActivityUtils.isActivityValid(activity)) {
                                Bitmap processed;
                                if (bitmapU != null
                                        && (processed = BitmapUtils.processBitmap(bitmapU, activity)) != null) {
                                    fromBitmap = BitmapUtils.composeBitmaps(bitmapQ, processed,
                                            canvasWidth, canvasHeight);
                                } else {
                                    fromBitmap = null;
                                }
                                if (bitmapU != null && !bitmapU.isRecycled()) {
                                    bitmapU.recycle();
                                }
                                if (!bitmapQ.isRecycled()) {
                                    bitmapQ.recycle();
                                }
                                System.gc();
                                toBitmap = null;
                            } else {
                                toBitmap = null;
                                fromBitmap = null;
                            }
                        } else {
                            toBitmap = null;
                            fromBitmap = null;
                        }
                    } else {
                        // For later pairs, the composed source image is also used as the default
                        // target, so if the next image fails to load, the transition runs from
                        // this image to itself.
                        Bitmap bitmapQ2 = BitmapUtils.loadBitmap(str6);
                        Bitmap bitmapU2;
                        if (bitmapQ2 != null
                                && (bitmapU2 = BitmapUtils.scaleToSize(bitmapQ2, canvasWidth, canvasHeight)) != null) {
                            Bitmap processed = BitmapUtils.processBitmap(bitmapU2, activity);
                            if (processed != null) {
                                fromBitmap = BitmapUtils.composeBitmaps(bitmapQ2, processed,
                                        canvasWidth, canvasHeight);
                            } else {
                                fromBitmap = null;
                            }
                            if (!bitmapU2.isRecycled()) {
                                bitmapU2.recycle();
                            }
                            if (!bitmapQ2.isRecycled()) {
                                bitmapQ2.recycle();
                            }
                        } else {
                            fromBitmap = null;
                        }
                        toBitmap = fromBitmap;
                    }

                    // The target image goes through the same load, scale, process and compose
                    // steps. Its intermediates are recycled right away, and only the composed
                    // result is kept.
                    Bitmap bitmapQ3 = BitmapUtils.loadBitmap(str7);
                    if (bitmapQ3 != null) {
                        Bitmap bitmapU3 = BitmapUtils.scaleToSize(bitmapQ3, canvasWidth, canvasHeight);
                        Bitmap bitmapL = BitmapUtils.processBitmap(bitmapU3, activity);
                        if (bitmapL != null) {
                            toBitmap = BitmapUtils.composeBitmaps(bitmapQ3, bitmapL,
                                    canvasWidth, canvasHeight);
                        }
                        if (!bitmapU3.isRecycled()) {
                            bitmapU3.recycle();
                        }
                        if (!bitmapQ3.isRecycled()) {
                            bitmapQ3.recycle();
                        }
                        System.gc();
                    }
                } else {
                    toBitmap = null;
                    fromBitmap = null;
                }

                // Each type value picks one theme list below; a value outside -1 to 2 writes no
                // frames for the pair.
                int type = themeType.getType();
                if (type == -1) {
                    // A single image is written out as a fixed number of still frames
                    Bitmap stillBitmap = BitmapUtils.loadScaledBitmap(str6, canvasWidth, canvasHeight, activity);
                    for (int frame = 0; frame < 11 && !cancelled; frame++) {
                        // saveCount advances even when the write fails, so a failed file leaves a
                        // gap in the numbering and is not added to the path list.
                        File file1 = new File(outDirPath, String.format(nameFormat, saveCount++));
                        file1.getAbsolutePath();
                        try {
                            if (file1.exists()) {
                                file1.delete();
                            }
                            OutputStream fileOutputStream = new FileOutputStream(file1);
                            if (stillBitmap != null) {
                                stillBitmap.compress(
                                        useJpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                                        ApiUrls.IMAGE_QUALITY, fileOutputStream);
                            }
                            fileOutputStream.close();
                            arrayList.add(file1.getAbsolutePath());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                    if (stillBitmap != null && !stillBitmap.isRecycled()) {
                        stillBitmap.recycle();
                    }
                    System.gc();
                } else if (type == 0) {
                    // Themes cycle by pair index: with 3 themes, pair 4 uses theme 4 % 3 = 1.
                    int themeSize = themeType.getThemes().getTheme().size();
                    ShapeMaskTransition shapeTransition =
                            (ShapeMaskTransition) themeType.getThemes().getTheme().get(i % themeSize);
                    // Each of the 22 steps draws the source frame, then erases it through the
                    // step's mask with DST_OUT, which clears the source where the mask is opaque.
                    // The result is drawn over the target image, so the cleared areas show the
                    // target.
                    for (int i2 = 0; i2 < 22 && !cancelled; i2++) {
                        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight,
                                Bitmap.Config.ARGB_8888);
                        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
                        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                        Canvas canvas2 = new Canvas(bitmapCreateBitmap);
                        if (fromBitmap != null) {
                            canvas2.drawBitmap(fromBitmap, 0.0f, 0.0f, (Paint) null);
                        }
                        canvas2.drawBitmap(shapeTransition.getMask(canvasWidth, canvasHeight, i2),
                                0.0f, 0.0f, paint2);
                        Bitmap bitmapCreateBitmap2 = Bitmap.createBitmap(canvasWidth,
                                canvasHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas3 = new Canvas(bitmapCreateBitmap2);
                        if (toBitmap != null) {
                            canvas3.drawBitmap(toBitmap, 0.0f, 0.0f, (Paint) null);
                        }
                        canvas3.drawBitmap(bitmapCreateBitmap, 0.0f, 0.0f, new Paint());
                        File file2 = new File(outDirPath, String.format(nameFormat, saveCount++));
                        file2.getAbsolutePath();
                        try {
                            if (file2.exists()) {
                                file2.delete();
                            }
                            OutputStream fileOutputStream = new FileOutputStream(file2);
                            bitmapCreateBitmap2.compress(
                                    useJpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                                    ApiUrls.IMAGE_QUALITY, fileOutputStream);
                            fileOutputStream.close();
                            arrayList.add(file2.getAbsolutePath());
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                } else if (type == 1) {
                    int themeSize2 = themeType.getThemes3D().getTheme().size();
                    MaskTransition transition =
                            (MaskTransition) themeType.getThemes3D().getTheme().get(i % themeSize2);
                    // The transition is given both bitmaps before the loop, and getMask then
                    // returns the finished frame for each step index from 0 to 21.
                    transition.initBitmaps(fromBitmap, toBitmap);
                    for (int i3 = 0; i3 < 22 && !cancelled; i3++) {
                        Bitmap mask = transition.getMask(fromBitmap, toBitmap, i3);
                        File file3 = new File(outDirPath, String.format(nameFormat, saveCount++));
                        file3.getAbsolutePath();
                        try {
                            if (file3.exists()) {
                                file3.delete();
                            }
                            OutputStream fileOutputStream2 = new FileOutputStream(file3);
                            mask.compress(
                                    useJpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                                    ApiUrls.IMAGE_QUALITY, fileOutputStream2);
                            fileOutputStream2.close();
                            arrayList.add(file3.getAbsolutePath());
                        } catch (FileNotFoundException e3) {
                            e3.printStackTrace();
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                } else if (type == 2) {
                    // Uses the same flow as type 1, drawing its transitions from the getThemenone
                    // list.
                    int themeSize3 = themeType.getThemenone().getTheme().size();
                    MaskTransition transition2 =
                            (MaskTransition) themeType.getThemenone().getTheme().get(i % themeSize3);
                    transition2.initBitmaps(fromBitmap, toBitmap);
                    for (int i4 = 0; i4 < 22 && !cancelled; i4++) {
                        Bitmap mask2 = transition2.getMask(fromBitmap, toBitmap, i4);
                        File file4 = new File(outDirPath, String.format(nameFormat, saveCount++));
                        file4.getAbsolutePath();
                        try {
                            if (file4.exists()) {
                                file4.delete();
                            }
                            OutputStream fileOutputStream3 = new FileOutputStream(file4);
                            mask2.compress(
                                    useJpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG,
                                    ApiUrls.IMAGE_QUALITY, fileOutputStream3);
                            fileOutputStream3.close();
                            arrayList.add(file4.getAbsolutePath());
                        } catch (FileNotFoundException e5) {
                            e5.printStackTrace();
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        }
                    }
                }
            } catch (Throwable th) {
                // Any throwable ends only the current pair, and rendering continues with the next
                // pair.
                th.printStackTrace();
            }
        }

        System.currentTimeMillis();
        // Publishes the written paths in write order, replacing the empty list set at the start.
        ProjectConfig.getInstance().frames = arrayList;
    }

    /**
     * lifecycle-viewmodel-savedstate's createSavedStateHandle() (inlined by R8; its provider and
     * view-model internals are the served library's), folded back into the public call.
     */
    public static final SavedStateHandle createSavedStateHandle2(CreationExtras oi) {
        // The library needs the extras to carry values for the registry-owner and store-owner keys
        // held in the fields above.
        return SavedStateHandleSupport.createSavedStateHandle(oi);
    }

    public static int dpToPx(Context context, float f) {
        // Rounds to the nearest pixel: 10dp at density 2.625 is 26.25, which gives 26.
        return Math.round(f * context.getResources().getDisplayMetrics().density);
    }

    /** The served enableSavedStateHandles() (inlined by R8), folded back into the public call. */
    public static final <T extends SavedStateRegistryOwner & ViewModelStoreOwner> void enableSavedStateHandles2(T owner) {
        NullChecks.checkNotNullParameter(owner, "<this>");
        // The library accepts this call only while the owner's lifecycle is INITIALIZED or
        // CREATED, so it belongs in construction or onCreate.
        SavedStateHandleSupport.enableSavedStateHandles(owner);
    }

    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
            'A', 'B', 'C', 'D', 'E', 'F'};

    // Hex-encodes bytes, inserting '-' before every groupSize-th byte when groupSize > 0
    public static String bytesToHex(int groupSize, byte[] bytes) {
        int length = bytes.length;
        // Two characters per byte, plus one dash between groups. For example, 5 bytes with
        // groupSize 2 give 10 + 2 = 12 characters, "AABB-CCDD-EE". A groupSize of 0 or less gives
        // no dashes.
        char[] chars = new char[(length << 1) + (groupSize > 0 && length > 0 ? (length - 1) / groupSize : 0)];
        int writePos = 0;
        for (int i = 0; i < length; i++) {
            // The writePos check keeps a dash from being written before the first byte.
            if (groupSize > 0 && i % groupSize == 0 && writePos > 0) {
                chars[writePos++] = '-';
            }
            int pos = writePos + 1;
            // The high nibble is masked before the shift so a negative byte cannot carry sign bits
            // into the index. For example, byte 0x3C is written as '3' and then 'C'.
            chars[writePos] = HEX_DIGITS[(bytes[i] & 0xf0) >>> 4];
            writePos = pos + 1;
            chars[pos] = HEX_DIGITS[bytes[i] & 15];
        }
        return new String(chars);
    }

    /** The owner's SavedStateHandlesVM (served library; the inlined ViewModelProvider lookup folded back). */
    public static final SavedStateHandlesVM getSavedStateHandlesModel(ViewModelStoreOwner storeOwner) {
        NullChecks.checkNotNullParameter(storeOwner, "<this>");
        // Hands back the saved-state view model from the owner's store, through the library's
        // lookup.
        return SavedStateHandleSupport.getSavedStateHandlesVM(storeOwner);
    }

    public static void hideKeyboard(Activity activity) {
        // Passes the decor view's window token with no flags, so the activity must already have a
        // window.
        Logger3.logTrace();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(
                        activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * Calls Trace.isEnabled directly until a reflection fallback has been cached. On platforms
     * without that method, the error leads to a one-time reflective lookup of isTagEnabled and the
     * app trace tag.
     */
    public static boolean isTracingEnabled() {
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError ignored) {
            // Trace.isEnabled unavailable, fall back to reflection
        }
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                isTagEnabledMethod = Trace.class.getMethod("isTagEnabled", Long.TYPE);
            }
            // An exception thrown inside isTagEnabled is rethrown unchecked; any other reflection
            // failure means tracing counts as disabled.
            return (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e2) {
            if (e2 instanceof InvocationTargetException) {
                Throwable cause = e2.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                throw new RuntimeException(cause);
            }
            return false;
        }
    }

    public static boolean isFloatNear(float a, float b, float tolerance) {
        // The exact comparison comes first because equal infinities subtract to NaN, which would
        // fail the tolerance test; Float.compare also treats NaN as equal to NaN.
        return Float.compare(a, b) == 0 || Math.abs(a - b) <= tolerance;
    }

    public static boolean isActivityAlive(Context context) {
        // A null context is never alive, while a non-Activity context, such as the application
        // context, always counts as alive.
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return (activity.isDestroyed() || activity.isFinishing()) ? false : true;
        }
        return true;
    }

    public static List singletonListOf(Object obj) {
        List list = Collections.singletonList(obj);
        NullChecks.checkNotNullExpressionValue(list, "singletonList(element)");
        return list;
    }

    public static String readAssetText(Context context, String fileName) {
        String str;
        try {
            InputStream inputStreamOpen = context.getAssets().open(fileName);
            // The buffer is sized from available() and filled by one read, then decoded as UTF-8;
            // any failure returns an empty string.
            byte[] buffer = new byte[inputStreamOpen.available()];
            inputStreamOpen.read(buffer);
            inputStreamOpen.close();
            return new String(buffer, "UTF-8");
        } catch (Throwable th) {
            th.printStackTrace();
            str = "";
        }
        return str;
    }

    public static void openUrlInCustomTab(ObFontBaseFragmentActivity activity, String url) {
        try {
            // Nothing opens for a finishing or destroyed activity. A missing handler shows a
            // toast, and any other error is only printed.
            if (isActivityAlive(activity)) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setShowTitle(false);
                int colorBg = -16777216 | ContextCompat.getColor(activity, R.color.black);
                builder.setToolbarColor(colorBg);

                CustomTabsIntent customTabsIntent = builder.build();
                Objects.toString(Uri.parse(url));

                PackageManager packageManager = activity.getPackageManager();
                // Stays false when the named browser package is not installed; when it is
                // installed and enabled, the intent is pinned to it, and otherwise the default
                // handler opens the link.
                boolean chromeAvailable = false;
                try {
                    chromeAvailable = packageManager.getApplicationInfo("com.android.chrome", 0).enabled;
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                if (chromeAvailable) {
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(activity, Uri.parse(url));
                } else {
                    customTabsIntent.launchUrl(activity, Uri.parse(url));
                }
            }
        } catch (ActivityNotFoundException unused) {
            Toast.makeText(activity, R.string.ob_font_err_no_app_found, Toast.LENGTH_LONG).show();
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static void showSnackbar(Activity activity, ImageView imageView, LinearLayout linearLayout, String message) {
        try {
            // All views must be non-null and the message non-empty; anchoring to the layout places
            // the snackbar above it instead of at the screen's bottom edge.
            if (isActivityAlive(activity) && imageView != null && linearLayout != null
                    && message != null && !message.isEmpty()) {
                Logger3.logTrace();
                Snackbar make = Snackbar.make(imageView, message, Snackbar.LENGTH_LONG);
                make.setAnchorView(linearLayout);
                make.show();
            } else {
                Logger3.logTrace();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    public static String padTwoDigits(int i) {
        // Only 0 to 9 get a leading zero: 7 gives "07", 42 gives "42", and -3 stays "-3".
        return (i < 0 || i >= 10) ? i + "" : "0" + Integer.toString(i);
    }

    public static String toFileUri(String uri) {
        return (uri == null || uri.startsWith("file://")) ? uri : "file://".concat(uri);
    }

    public float getViewAlpha(View view) {
        // The transition alpha is tried first; once it throws NoSuchMethodError, this call and
        // every later one use plain alpha.
        if (canUseAlphaApi) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError unused) {
                canUseAlphaApi = false;
            }
        }
        return view.getAlpha();
    }

    public void setViewAlpha(View view, float alpha) {
        // Follows the same fallback as getViewAlpha and shares the same static switch.
        if (canUseAlphaApi) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError unused) {
                canUseAlphaApi = false;
            }
        }
        view.setAlpha(alpha);
    }

    // Replaces the visibility bits of View.mViewFlags through reflection
    public void setViewFlagsBits(View view, int bits) {
        // A failed lookup still marks the lookup as done, leaving the field null, so every later
        // call does nothing.
        if (!viewFlagsFieldReady) {
            try {
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
            }
            viewFlagsFieldReady = true;
        }
        Field field = viewFlagsField;
        if (field != null) {
            try {
                int viewFlagsValue = field.getInt(view);
                // Only the two bits in 0xc are replaced and the others are kept: flags 0x1C with
                // bits 0x4 give (0x1C & ~0xC) | 0x4 = 0x14.
                viewFlagsField.setInt(view, bits | (viewFlagsValue & ~0xc));
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    // ---- other names of the helpers above that callers use (the R8-merged static classes) ----

    public static int defaultFlags = DEFAULT_FLAGS;

    /**
     * Forwards to isActivityAlive, as do the four aliases that follow, so they all share its null
     * and non-Activity rules.
     */
    public static boolean isActivityValid(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isAlive(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isActive(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isActivityAvailable(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isValidActivity(Context context) {
        return isActivityAlive(context);
    }

    public static boolean isTraceEnabled() {
        // Alias for isTracingEnabled, including its cached reflection fallback.
        return isTracingEnabled();
    }

    /** Percent-encodes what a URL may not carry as is (spaces, non-ASCII ...), keeping its separators. */
    public static String encodeUrl(String url) {
        // The listed characters and letters and digits stay as they are; keeping '%' stops
        // existing escapes from being encoded twice. "a b" becomes "a%20b", and non-ASCII text
        // becomes percent-encoded UTF-8 bytes.
        return url == null ? null : android.net.Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
    }

    /** A local path as a file:// URL. */
    public static String toUrl(String path) {
        // Follows the toFileUri rules, so null stays null and a prefixed path is returned
        // unchanged.
        return toFileUri(path);
    }

    /** Logs the path a caller is about to use (trace point). */
    public static void checkPath(String path) {
        Logger3.log("ActivityUtils3", "path: " + path);
    }

    public static boolean deleteFile(String path) {
        // Returns false for null or empty paths, for a missing file, or when deletion fails;
        // File.delete removes a folder only when it is empty.
        if (path == null || path.isEmpty()) {
            return false;
        }
        java.io.File file = new java.io.File(path);
        return file.exists() && file.delete();
    }
}
