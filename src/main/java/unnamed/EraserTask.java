/*
 * Runs one of three background jobs on an EditorFragment, selected by mode. Mode 0 flood-erases
 * the touched color region of editBitmap. Mode 1 builds resultBitmap, scaling the erased areas
 * onto the full-size image when there is one, and then starts a mode 2 task. Mode 2 saves that
 * bitmap as a PNG and hands the path back. The shared static EditorFragment.isSaving and the
 * options menu are updated around the save jobs, and each callback checks that the activity is
 * valid and the fragment added before touching it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Handler;

import com.ui.MarketingVideoMakerApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Vector;

public final class EraserTask extends AsyncTask {
    /**
     * 0 is the flood erase, 1 builds the result bitmap, and any other value saves the bitmap
     * passed to execute.
     */
    public final int mode;
    public final EditorFragment owner;

    public EraserTask(EditorFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.owner = fragment;
    }

    @Override
    public final void onPreExecute() {
        // Mode 0 shows progress and may first undo the previous flood erase. Mode 1 only flags
        // saving. Mode 2 shows progress and flags saving if mode 1 has not already done so.
        switch (mode) {
            case 0:
                super.onPreExecute();
                EditorFragment ef = owner;
                ef.showProgress();
                if (ef.isRepeatErase) {
                    // Index of the newest history entry; undoList, undoTypes, undoPointSets and
                    // undoPaths are indexed in parallel.
                    int count = ef.undoList.size() - 1;
                    int undoneId = ef.undoTypes.get(count).intValue();
                    // history entry 6 holds the points cleared by a flood erase; put their pixels back
                    if (undoneId == 6) {
                        Vector vector = (Vector) ef.undoPointSets.get(count);
                        for (int i = 0; i < vector.size(); i++) {
                            Point point = (Point) vector.get(i);
                            ef.editBitmap.setPixel(point.x, point.y, ef.originalBitmap.getPixel(point.x, point.y));
                        }
                        // All four parallel history lists drop their newest entry together so they
                        // stay the same length.
                        ef.undoPointSets.remove(count);
                        ef.undoList.remove(count);
                        ef.undoTypes.remove(count);
                        ef.undoPaths.remove(count);
                        boolean activityValid = ActivityUtils.isActivityValid(ef.activity);
                        if (activityValid && ef.isAdded()) {
                            ef.activity.updateUndoRedoCount(ef.undoList.size(), ef.redoList.size());
                        }
                    }
                }
                break;
            case 1:
                super.onPreExecute();
                // Set before the background work starts, so the menu can be rebuilt to reflect
                // that a save is in progress.
                EditorFragment.isSaving = true;
                EditorFragment fragment = owner;
                if (ActivityUtils.isActivityValid(fragment.activity) && fragment.isAdded()) {
                    fragment.activity.supportInvalidateOptionsMenu();
                }
                break;
            default:
                super.onPreExecute();
                EditorFragment editor = owner;
                editor.showProgress();
                // Raised only if it is not already set, which is the case when this task was
                // started by a mode 1 task.
                if (!EditorFragment.isSaving) {
                    EditorFragment.isSaving = true;
                    if (ActivityUtils.isActivityValid(editor.activity) && editor.isAdded()) {
                        editor.activity.supportInvalidateOptionsMenu();
                    }
                }
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] objects) {
        switch (mode) {
            case 0:
                // The fill runs in place on editBitmap and appends every cleared pixel to
                // owner.erasedPoints.
                Point point = new Point(owner.touchX, owner.touchY);
                if (owner.editBitmap != null) {
                    // color at the touched point; transparent means there is nothing to erase
                    int targetColor = owner.editBitmap.getPixel(owner.touchX, owner.touchY);
                    Bitmap currentBitmap = owner.editBitmap;
                    if (targetColor == 0x00000000) {
                        // A fully transparent touch leaves the bitmap untouched and clears
                        // hasErased.
                        owner.hasErased = false;
                    } else {
                        try {
                            // The fill is scanline based: each polled point is widened into a
                            // horizontal run of matching pixels, and the pixels above and below
                            // that run are queued.
                            LinkedList<Point> pixelStack = new LinkedList<>();
                            pixelStack.add(point);
                            while (pixelStack.size() > 0) {
                                Point mPoint = pixelStack.poll();
                                int currentPixelColor = currentBitmap.getPixel(mPoint.x, mPoint.y);
                                // Points enter the queue without being marked, so another run may
                                // clear one before it is polled; its current color is tested again
                                // here.
                                if (owner.isSameColor(currentPixelColor, targetColor)) {
                                    Point point2 = new Point(mPoint.x + 1, mPoint.y);
                                    // point3 is the polled point itself, so decrementing point3.x
                                    // moves that point left. north holds the same x and is the
                                    // value used for the bounds and color test.
                                    Point point3 = mPoint;
                                    int north = point3.x;
                                    while (north >= 0 && owner.isSameColor(currentBitmap.getPixel(north, point3.y), targetColor)) {
                                        currentBitmap.setPixel(point3.x, point3.y, Color.TRANSPARENT);
                                        owner.erasedPoints.add(new Point(point3.x, point3.y));
                                        boolean north2 = north >= 0;
                                        boolean northE2 = false;
                                        boolean west2 = point3.y > 0;
                                        boolean aboveMatches;
                                        if (west2) {
                                            int pixelColor = currentBitmap.getPixel(point3.x, point3.y - 1);
                                            aboveMatches = owner.isSameColor(pixelColor, targetColor);
                                        } else {
                                            aboveMatches = false;
                                        }
                                        // A pixel above is queued only when it is inside the
                                        // bitmap and still matches the target color; the check
                                        // below works the same way against the bitmap height.
                                        if (north2 && aboveMatches) {
                                            pixelStack.add(new Point(point3.x, point3.y - 1));
                                        }
                                        boolean south2 = point3.y < currentBitmap.getHeight() - 1;
                                        if (south2) {
                                            int pixelColor = currentBitmap.getPixel(point3.x, point3.y + 1);
                                            northE2 = owner.isSameColor(pixelColor, targetColor);
                                        }
                                        if (south2 && northE2) {
                                            pixelStack.add(new Point(point3.x, point3.y + 1));
                                        }
                                        point3.x--;
                                        north--;
                                    }
                                    // The right-hand walk starts one pixel past the polled point.
                                    // Touching x=5 on a row whose matching run is x=3..7 clears 5,
                                    // 4 and 3 going left and 6 and 7 going right.
                                    int south = point2.x;
                                    while (south < currentBitmap.getWidth() && owner.isSameColor(currentBitmap.getPixel(south, point2.y), targetColor)) {
                                        currentBitmap.setPixel(point2.x, point2.y, Color.TRANSPARENT);
                                        owner.erasedPoints.add(new Point(point2.x, point2.y));
                                        boolean northE4 = point2.y > 0;
                                        boolean aboveMatches;
                                        if (northE4) {
                                            int pixelColor = currentBitmap.getPixel(point2.x, point2.y - 1);
                                            aboveMatches = owner.isSameColor(pixelColor, targetColor);
                                        } else {
                                            aboveMatches = false;
                                        }
                                        if (northE4 && aboveMatches) {
                                            pixelStack.add(new Point(point2.x, point2.y - 1));
                                        }
                                        boolean southE = point2.y < currentBitmap.getHeight() - 1;
                                        boolean belowMatches = false;
                                        if (southE) {
                                            int pixelColor = currentBitmap.getPixel(point2.x, point2.y + 1);
                                            belowMatches = owner.isSameColor(pixelColor, targetColor);
                                        }
                                        if (southE && belowMatches) {
                                            pixelStack.add(new Point(point2.x, point2.y + 1));
                                        }
                                        point2.x++;
                                        south++;
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            // Any failure ends the fill early, keeping the pixels already cleared
                            // and the points already recorded.
                            t.printStackTrace();
                        }
                    }
                }
                break;
            case 1:
                Bitmap copyBitmap;
                if (owner.editBitmap != null) {
                    try {
                        // After the original is drawn, the whole canvas is cleared, so what
                        // remains is the copy of editBitmap taken just before.
                        if (owner.eraseMode == 2) {
                            owner.prepareCanvas(true);
                            copyBitmap = owner.editBitmap.copy(owner.editBitmap.getConfig(), false);
                            owner.editCanvas.drawBitmap(owner.originalBitmap, 0.0f, 0.0f, null);
                            owner.editCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            owner.editCanvas.drawBitmap(copyBitmap, 0.0f, 0.0f, null);
                        }
                        if (owner.hasFullSizeImage) {
                            try {
                                // A full-size mask is built: a white rectangle with editBitmap
                                // drawn over it using DST_OUT and stretched to full size, so the
                                // mask stays opaque only where editBitmap is transparent. With a
                                // 500-pixel-wide edit image and a 2000-pixel-wide original, each
                                // edit pixel covers a 4 by 4 block.
                                Bitmap bitmap = Bitmap.createBitmap(owner.fullSizeBitmap.getWidth(), owner.fullSizeBitmap.getHeight(), owner.fullSizeBitmap.getConfig());
                                Canvas canvas = new Canvas(bitmap);
                                Paint paint = new Paint();
                                paint.setColor(Color.argb(255, 255, 255, 255));
                                Rect src = new Rect(0, 0, owner.editBitmap.getWidth(), owner.editBitmap.getHeight());
                                Rect dst = new Rect(0, 0, owner.fullSizeBitmap.getWidth(), owner.fullSizeBitmap.getHeight());
                                canvas.drawRect(dst, paint);
                                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                canvas.drawBitmap(owner.editBitmap, src, dst, paint);

                                owner.resultBitmap = null;
                                owner.resultBitmap = Bitmap.createBitmap(owner.fullSizeBitmap.getWidth(), owner.fullSizeBitmap.getHeight(), owner.fullSizeBitmap.getConfig());
                                Canvas canvas2 = new Canvas(owner.resultBitmap);
                                canvas2.drawBitmap(owner.fullSizeBitmap, 0.0f, 0.0f, null);

                                Paint paint2 = new Paint();
                                paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                                // DST_OUT with the mask removes full-size pixels wherever the mask
                                // is opaque, carrying the erasures over at full resolution.
                                canvas2.drawBitmap(bitmap, 0.0f, 0.0f, paint2);
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        } else {
                            owner.resultBitmap = null;
                            // Without a full-size image, a mutable copy of the edit bitmap becomes
                            // the result.
                            owner.resultBitmap = owner.editBitmap.copy(owner.editBitmap.getConfig(), true);
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
                break;
            default:
                // The bitmap is the first argument given to execute, which mode 1 supplies as
                // resultBitmap.
                Bitmap bmp = ((Bitmap[]) objects)[0];
                String dateTime = new SimpleDateFormat("ddMMyyyy_HHmmss", Locale.getDefault()).format(new Date());
                // A name is generated only when none was set, from the app prefix and the current
                // day and time, so a repeated save reuses the earlier name.
                if (owner.fileName == null || owner.fileName.length() == 0) {
                    owner.fileName = StringUtils.appendAllAndToString(new StringBuilder(), MarketingVideoMakerApplication.fileNamePrefix, "", dateTime);
                }
                String folder = FileUtils2.getFolderPath(owner.activity, MarketingVideoMakerApplication.imageEraserFolder);
                // Writes the PNG into the image eraser folder and returns its path for
                // onPostExecute.
                return FileUtils2.getFilePath(FileUtils2.saveBitmap(owner.activity, bmp, new java.io.File(folder, owner.fileName + ".png"), Bitmap.CompressFormat.PNG));
        }
        return null;
    }

    @Override
    public void onCancelled(Object obj) {
        switch (mode) {
            case 0:
                // Both branches only forward to the base class.
                super.onCancelled((Void) obj);
                break;
            default:
                super.onCancelled(obj);
        }
    }

    @Override
    public final void onProgressUpdate(Object[] values) {
        switch (mode) {
            case 0:
                super.onProgressUpdate((Integer[]) values);
                break;
            default:
                super.onProgressUpdate(values);
        }
    }

    @Override
    public final void onPostExecute(Object o) {
        switch (mode) {
            case 0:
                super.onPostExecute((Void) o);
                EditorFragment ef = owner;
                // History and undo/redo controls are updated only when the erase flagged a change;
                // the progress view is hidden in every case.
                if (ef.hasErased) {
                    ef.saveEraseHistory();
                    ef.refreshImage();
                    boolean activityValid = ActivityUtils.isActivityValid(ef.activity);
                    if (activityValid && ef.isAdded()) {
                        ef.activity.setUndoAlpha(1.0f);
                        ef.activity.setRedoAlpha(0.5f);
                    }
                }
                ef.hideProgress();
                break;
            case 1:
                super.onPostExecute((Void) o);
                // With no result to save, the saving flag is cleared and the menu rebuilt, which
                // ends the save here.
                if (owner.resultBitmap == null) {
                    EditorFragment.isSaving = false;
                    if (ActivityUtils.isActivityValid(owner.activity) && owner.isAdded()) {
                        owner.activity.supportInvalidateOptionsMenu();
                    }
                    break;
                }
                // Chains a mode 2 task so that the file is written in its own background step.
                new EraserTask(owner, 2).execute(new Bitmap[]{owner.resultBitmap});
                break;
            default:
                String str = (String) o;
                super.onPostExecute(str);
                EditorFragment target = owner;
                target.hideProgress();
                // The follow-up runnable is posted after 500 ms; the saved flag and path are set
                // right away, before onImageSaved is called.
                new Handler().postDelayed(new FragmentRunnable(target, 1), 500L);
                target.isSaved = true;
                target.savedPath = str;
                EditorFragment.onImageSaved(target, str);
                break;
        }
    }
}
