/*
 * Renders a slideshow into numbered image files. generate decodes each input image once through
 * decodeFitted, then for every slide writes one still. Between neighbouring slides it writes a run
 * of transition frames drawn by drawTransition. All frames are drawn on one reused canvas-sized
 * bitmap. The frame list held by ProjectConfig is cleared and refilled in play order, and the
 * target folder is emptied first so frames from an earlier run are gone. Only slides that decode
 * count, so an unreadable image shifts later frame numbers instead of leaving a gap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.ui.videoeditor.activity.VideoEditorActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Frame engine of the classic editor. For the selected theme (ProjectConfig.selectedLayer) it
 * writes, into the images folder, one still frame per slide and ProjectConfig.maxCount (21)
 * transition frames between two slides, at the canvas size (ProjectConfig.canvasWidth x
 * canvasHeight), and lists their paths in ProjectConfig.getFrames() in play order. So frame i is a
 * still when i % 22 == 0, which is what the preview player and the export's concat list rely on.
 * Frames are JPEG on black while ProjectConfig.compressedToJpg is 1, otherwise PNG with a
 * transparent background (the export lays the chosen background image under them). 3D themes
 * (FilterTheme) draw the slide inset on the background and turn it in 3D.
 */
public final class FrameGenerator {
    private FrameGenerator() {
    }

    public static void generate(VideoEditorActivity activity, String folderPath, ArrayList<String> images, boolean cancelled) {
        ProjectConfig config = ProjectConfig.getInstance();
        // A null config, folder or image list, or a cancelled run, leaves the frame list and the
        // folder untouched.
        if (config == null || folderPath == null || images == null || cancelled) {
            return;
        }
        // Cleared before any file work, so callers never see paths from the previous run mixed
        // with new ones.
        ArrayList frames = config.getFrames();
        frames.clear();
        File folder = new File(folderPath);
        folder.mkdirs();
        File[] old = folder.listFiles();
        if (old != null) {
            for (File file : old) {
                file.delete();
            }
        }
        // At least 2 x 2 so createBitmap and the fit scale in decodeFitted never get a zero size.
        int width = Math.max(2, ProjectConfig.canvasWidth);
        int height = Math.max(2, ProjectConfig.canvasHeight);
        // JPEG has no alpha, so the format choice also decides the background colour that clear
        // uses.
        boolean jpg = ProjectConfig.compressedToJpg == 1;
        ThemeType theme = config.selectedLayer;
        // Only a 3D theme type shrinks slides to 84% of the canvas, leaving room around the
        // turning slide.
        boolean inset = theme != null && theme.getType() == ThemeType.CONST_TYPE_3D;

        ArrayList<Bitmap> slides = new ArrayList<>();
        for (String path : images) {
            Bitmap slide = decodeFitted(path, width, height, inset);
            if (slide != null) {
                slides.add(slide);
            }
        }
        // Example with 21 steps and three decoded slides: 3 stills plus 2 x 21 transitions make 45
        // frames, with the stills at indices 0, 22 and 44.
        int steps = ProjectConfig.maxCount;
        int frameIndex = 0;
        // One bitmap is drawn, written and redrawn for every frame, so each draw must start with
        // clear.
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        for (int i = 0; i < slides.size(); i++) {
            clear(canvas, jpg);
            drawCentered(canvas, slides.get(i), 1.0F, 0.0F, 255);
            frames.add(write(frame, folder, frameIndex++, jpg));
            if (i < slides.size() - 1) {
                for (int step = 1; step <= steps; step++) {
                    // Divides by steps + 1 so progress stays strictly between 0 and 1. With 21
                    // steps it runs from 1/22 ≈ 0.045 to 21/22 ≈ 0.955, so no transition frame
                    // repeats either still.
                    float progress = step / (float) (steps + 1);
                    clear(canvas, jpg);
                    drawTransition(canvas, theme, slides.get(i), slides.get(i + 1), progress);
                    frames.add(write(frame, folder, frameIndex++, jpg));
                }
            }
        }
        // One failed write empties the whole list, so readers get either a complete sequence or
        // none.
        if (frames.contains(null)) {
            frames.clear();
        }
        // Slides and the work bitmap are freed only after the last write, since every frame reads
        // from them.
        for (Bitmap slide : slides) {
            slide.recycle();
        }
        frame.recycle();
    }

    private static void clear(Canvas canvas, boolean jpg) {
        // SRC mode replaces pixels including alpha; the default source-over blend with a
        // transparent colour would leave the previous frame in place.
        canvas.drawColor(jpg ? Color.BLACK : Color.TRANSPARENT, android.graphics.PorterDuff.Mode.SRC);
    }

    /** Draws the step between two slides for the theme; progress runs from 0 (from) to 1 (to). */
    static void drawTransition(Canvas canvas, ThemeType theme, Bitmap from, Bitmap to, float progress) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // A missing theme ends in the hard cut at the bottom. So does a 2D or 3D type whose effect
        // enum is null, or an unmatched enum value.
        int type = theme != null ? theme.getType() : ThemeType.CONST_TYPE_NONE;
        if (type == ThemeType.CONST_TYPE_2D && theme.getThemes() != null) {
            switch (theme.getThemes()) {
                case ZOOM_IN:
                    drawCentered(canvas, from, 1.0F, 0.0F, 255);
                    // Example at progress 0.5: the next slide is drawn at half size with alpha 127
                    // over the full previous one.
                    drawCentered(canvas, to, progress, 0.0F, (int) (255 * progress));
                    return;
                case ZOOM_OUT:
                    drawCentered(canvas, to, 1.0F, 0.0F, 255);
                    // The old slide grows from 1x toward 2x while fading out over the next one,
                    // which stays flat underneath.
                    drawCentered(canvas, from, 1.0F + progress, 0.0F, (int) (255 * (1.0F - progress)));
                    return;
                case FADE:
                    drawCentered(canvas, from, 1.0F, 0.0F, (int) (255 * (1.0F - progress)));
                    drawCentered(canvas, to, 1.0F, 0.0F, (int) (255 * progress));
                    return;
                case SLIDE_LEFT:
                    // With a 720-pixel canvas at progress 0.5, the old slide sits 360 pixels left
                    // of centre and the new one 360 pixels right, so they move as one strip.
                    drawShifted(canvas, from, -progress * width, 0);
                    drawShifted(canvas, to, (1.0F - progress) * width, 0);
                    return;
                case SLIDE_RIGHT:
                    // Mirror of SLIDE_LEFT: the old slide leaves to the right and the new one
                    // enters from the left.
                    drawShifted(canvas, from, progress * width, 0);
                    drawShifted(canvas, to, -(1.0F - progress) * width, 0);
                    return;
                default:
                    break;
            }
        } else if (type == ThemeType.CONST_TYPE_3D && theme.getThemes3D() != null) {
            switch (theme.getThemes3D()) {
                case CUBE_3D:
                    // The old slide turns from 0 toward -90 degrees while moving right by up to
                    // half the canvas. The new one turns from 90 toward 0 degrees coming in from
                    // the left, so the two meet like cube faces.
                    drawTurned(canvas, from, -90.0F * progress, width / 2.0F * progress);
                    drawTurned(canvas, to, 90.0F * (1.0F - progress), -width / 2.0F * (1.0F - progress));
                    return;
                case FLIP_3D:
                    // Each half shows one slide. The old one turns from 0 toward -90 degrees until
                    // progress 0.5, then the new one turns from 90 toward 0, so the change happens
                    // while the slide is edge-on.
                    if (progress < 0.5F) {
                        drawTurned(canvas, from, -180.0F * progress, 0.0F);
                    } else {
                        drawTurned(canvas, to, 180.0F * (1.0F - progress), 0.0F);
                    }
                    return;
                case ROTATE_3D:
                    // The old slide shrinks, spins a full turn and fades, while the new one grows
                    // from nothing, spinning back to upright.
                    drawCentered(canvas, from, 1.0F - progress, -360.0F * progress, (int) (255 * (1.0F - progress)));
                    drawCentered(canvas, to, progress, 360.0F * (1.0F - progress), (int) (255 * progress));
                    return;
                case DOOR_3D:
                    // The new slide lies flat underneath while the old one swings about the
                    // vertical centre line up to -90 degrees, uncovering it.
                    drawCentered(canvas, to, 1.0F, 0.0F, 255);
                    drawTurned(canvas, from, -90.0F * progress, 0.0F);
                    return;
                default:
                    break;
            }
        }
        // No theme: the slide changes half way.
        drawCentered(canvas, progress < 0.5F ? from : to, 1.0F, 0.0F, 255);
    }

    private static void drawCentered(Canvas canvas, Bitmap bitmap, float scale, float degrees, int alpha) {
        // A zero scale or alpha would draw nothing, so the call returns before building the
        // matrix.
        if (scale <= 0.0F || alpha <= 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // The order matters. The bitmap centre is moved to the origin first, so scaling and
        // rotation happen about the centre; only then is it moved to the canvas centre.
        matrix.postTranslate(-bitmap.getWidth() / 2.0F, -bitmap.getHeight() / 2.0F);
        matrix.postScale(scale, scale);
        matrix.postRotate(degrees);
        matrix.postTranslate(canvas.getWidth() / 2.0F, canvas.getHeight() / 2.0F);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        paint.setAlpha(Math.min(255, alpha));
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    private static void drawShifted(Canvas canvas, Bitmap bitmap, float dx, float dy) {
        float left = (canvas.getWidth() - bitmap.getWidth()) / 2.0F + dx;
        float top = (canvas.getHeight() - bitmap.getHeight()) / 2.0F + dy;
        canvas.drawBitmap(bitmap, left, top, new Paint(Paint.FILTER_BITMAP_FLAG));
    }

    /** Turns the slide around the vertical axis through the canvas centre, shifted by dx. */
    private static void drawTurned(Canvas canvas, Bitmap bitmap, float degrees, float dx) {
        Camera camera = new Camera();
        Matrix matrix = new Matrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // preTranslate applies before the camera's perspective turn, putting the bitmap centre on
        // the turn axis. postTranslate then moves that axis to the canvas centre plus dx.
        matrix.preTranslate(-bitmap.getWidth() / 2.0F, -bitmap.getHeight() / 2.0F);
        matrix.postTranslate(canvas.getWidth() / 2.0F + dx, canvas.getHeight() / 2.0F);
        canvas.drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
    }

    /** Decodes the image to fit the canvas (the 3D themes leave an 8% margin for the background). */
    static Bitmap decodeFitted(String path, int width, int height, boolean inset) {
        if (path == null || !new File(path).exists()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This first pass reads only the dimensions, so the sample size is chosen without
        // allocating the full image.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // Doubles the sample while the image, halved once more, still covers the canvas both ways.
        // Example: a 4000 x 3000 photo for a 720 x 1280 canvas stops at sample 2, since 3000/4 =
        // 750 < 1280.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return null;
        }
        float box = inset ? 0.84F : 1.0F;
        // Fits inside the box keeping the aspect ratio. The 2000 x 1500 decode gets min(720/2000,
        // 1280/1500) = 0.36 and becomes 720 x 540; with the 3D inset the factor is 0.3024, giving
        // 605 x 454.
        float scale = Math.min(width * box / source.getWidth(), height * box / source.getHeight());
        int w = Math.max(1, Math.round(source.getWidth() * scale));
        int h = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap fitted = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(fitted).drawBitmap(source, new Rect(0, 0, source.getWidth(), source.getHeight()),
                new RectF(0, 0, w, h), new Paint(Paint.FILTER_BITMAP_FLAG));
        source.recycle();
        return fitted;
    }

    private static String write(Bitmap frame, File folder, int index, boolean jpg) {
        // Zero-padded five-digit names with US digits keep file-name order equal to frame order,
        // which the player's Builder relies on when it sorts the folder.
        File file = new File(folder, String.format(java.util.Locale.US, "frame_%05d.%s", index, jpg ? "jpg" : "png"));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 matters for JPEG only, since PNG is lossless. A false result or any
            // exception yields null, which makes generate empty the list.
            if (!frame.compress(jpg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 90, out)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
