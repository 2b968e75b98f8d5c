package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.ui.eraser.EraserActivity;

import java.util.ArrayList;
import java.util.Vector;

/**
 * The eraser screen's editing page (the tree names it EditorFragment; the design editor's page is
 * EditorFragment2): state EraserTask works on. editBitmap is the working copy shown in imageView,
 * originalBitmap the untouched source (undo puts its pixels back), fullSizeBitmap the source at
 * full resolution when the page works on a scaled copy. A flood erase (EraserTask mode 0) clears
 * the pixels of the touched colour and records them as history entry type 6; a save (modes 1
 * and 2) builds resultBitmap and writes it as a PNG, then onImageSaved hands its path back.
 */
public class EditorFragment extends Fragment {
    /** History entry type of a flood erase (its cleared points are in undoPointSets). */
    public static final int TYPE_FLOOD_ERASE = 6;
    /** Set while a save runs; the options menu reads it (FragmentRunnable kind 1 clears it). */
    public static boolean isSaving;
    /** A menu refresh is pending (FragmentRunnable kind 1 clears it before refreshing). */
    public static boolean menuUpdatePending;

    public EraserActivity activity;
    public ImageView imageView;
    public View progressView;

    public Bitmap originalBitmap;
    public Bitmap editBitmap;
    public Bitmap fullSizeBitmap;
    public Bitmap resultBitmap;
    public Canvas editCanvas;
    public boolean hasFullSizeImage;

    /** 1 = brush, 2 = flood erase (the canvas is rebuilt before a save). */
    public int eraseMode = 1;
    /** Largest per-channel difference that still counts as the touched colour. */
    public int colorTolerance = 30;
    public int touchX;
    public int touchY;
    public boolean hasErased = true;
    /** Erasing again at once replaces the last flood erase instead of stacking a new one. */
    public boolean isRepeatErase;
    public Vector<Point> erasedPoints = new Vector<>();

    public ArrayList<Object> undoList = new ArrayList<>();
    public ArrayList<Integer> undoTypes = new ArrayList<>();
    public ArrayList<Vector<Point>> undoPointSets = new ArrayList<>();
    public ArrayList<Object> undoPaths = new ArrayList<>();
    public ArrayList<Object> redoList = new ArrayList<>();

    public String fileName = "";
    public boolean isSaved;
    public String savedPath;

    /** Bitmap to show once the page is ready (FragmentRunnable kind 0). */
    public Object pendingState;
    public boolean isReady;
    public boolean needsRefresh;

    // Names another version of this page uses (ObjectHandler kind 7 reset dialog,
    // ImageLoadCallback4): the source, the shown working copy and the canvas on it.
    public Bitmap sourceBitmap;
    public Bitmap previewBitmap;
    public Canvas canvas;
    public View drawingView;
    public View loadingView;
    public boolean isEdited;
    public boolean isLoading;

    @Override
    public void onAttach(android.content.Context context) {
        super.onAttach(context);
        if (context instanceof EraserActivity) {
            activity = (EraserActivity) context;
        }
    }

    public void showProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
    }

    /** Same colour within colorTolerance on every channel (alpha included). */
    public boolean isSameColor(int color, int target) {
        return Math.abs(Color.alpha(color) - Color.alpha(target)) <= colorTolerance
                && Math.abs(Color.red(color) - Color.red(target)) <= colorTolerance
                && Math.abs(Color.green(color) - Color.green(target)) <= colorTolerance
                && Math.abs(Color.blue(color) - Color.blue(target)) <= colorTolerance;
    }

    /** Points editCanvas at editBitmap (a new canvas when reset is asked or none exists yet). */
    public void prepareCanvas(boolean reset) {
        if (editBitmap != null && (reset || editCanvas == null)) {
            editCanvas = new Canvas(editBitmap);
        }
    }

    /** A cleared canvas on the working copy (the reset dialog then draws the source on it). */
    public void resetCanvas() {
        prepareCanvas(true);
        canvas = editCanvas;
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, android.graphics.PorterDuff.Mode.CLEAR);
        }
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        if (loadingView != null) {
            loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }

    /** The image has loaded (or failed): the page is ready and shows what it has. */
    public void finishImageLoad() {
        setLoading(false);
        isReady = true;
        refresh(true);
    }

    /** Records the points of the last flood erase as one undo entry and starts a new set. */
    public void saveEraseHistory() {
        undoList.add(TYPE_FLOOD_ERASE);
        undoTypes.add(TYPE_FLOOD_ERASE);
        undoPointSets.add(erasedPoints);
        undoPaths.add(null);
        redoList.clear();
        erasedPoints = new Vector<>();
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            activity.updateUndoRedoCount(undoList.size(), redoList.size());
        }
    }

    /** Shows editBitmap again after it changed. */
    public void refreshImage() {
        if (imageView != null && editBitmap != null) {
            imageView.setImageBitmap(editBitmap);
            imageView.invalidate();
        }
    }

    public void refresh(boolean showImage) {
        if (showImage) {
            refreshImage();
        }
    }

    /** A Bitmap state becomes the source and a fresh working copy; history starts over. */
    public static void applyPendingState(EditorFragment fragment, Object state) {
        if (fragment == null || !(state instanceof Bitmap)) {
            return;
        }
        Bitmap source = (Bitmap) state;
        fragment.originalBitmap = source;
        fragment.sourceBitmap = source;
        fragment.editBitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        fragment.previewBitmap = fragment.editBitmap;
        fragment.prepareCanvas(true);
        fragment.canvas = fragment.editCanvas;
        fragment.undoList.clear();
        fragment.undoTypes.clear();
        fragment.undoPointSets.clear();
        fragment.undoPaths.clear();
        fragment.redoList.clear();
        fragment.pendingState = null;
        fragment.isReady = true;
        fragment.needsRefresh = true;
    }

    /** The saved PNG goes back to the screen that opened the eraser (RESULT_OK, img_path). */
    public static void onImageSaved(EditorFragment fragment, String path) {
        isSaving = false;
        if (fragment == null || !ActivityUtils.isActivityValid(fragment.activity) || !fragment.isAdded()) {
            return;
        }
        if (path == null || path.isEmpty()) {
            fragment.activity.setResult(Activity.RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("img_path", path);
            fragment.activity.setResult(Activity.RESULT_OK, data);
        }
        fragment.activity.finish();
    }
}
