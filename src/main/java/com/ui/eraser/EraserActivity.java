/*
 * Shows the decoded image in a custom view where finger strokes clear pixels on a mutable copy,
 * with Cancel and OK buttons below it. The copy is the only bitmap that gets edited. The view
 * draws it through a fit-and-centre matrix and maps each touch back through the inverse matrix, so
 * strokes land on image pixels. Save passes that copy to FileUtils2.saveBitmap and turns the
 * returned path into the activity result.
 */
package com.ui.eraser;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ui.MarketingVideoMakerApplication;

import unnamed.BaseActivity;
import unnamed.FileUtils2;

/**
 * The design editor's eraser (request 1422): shows the sticker image given as "img_path" and
 * erases (makes transparent) what the finger draws over; Save writes the result as a PNG into the
 * eraser folder and returns its path as "img_path" (RESULT_OK); Cancel returns nothing.
 */
public class EraserActivity extends BaseActivity {
    /** Request code the editor starts this screen with. */
    public static final int TAG = 1422;

    private EraseView eraseView;

    /** Public, as the premium sheet refreshes its host screen after a purchase. */
    @Override
    public void onResume() {
        super.onResume();
    }

    /** Undo/redo state of the eraser page (EditorFragment, through EraserTask). */
    public int undoCount;
    public int redoCount;
    public float undoAlpha = 0.5F;
    public float redoAlpha = 0.5F;

    public void updateUndoRedoCount(int undoCount, int redoCount) {
        this.undoCount = undoCount;
        this.redoCount = redoCount;
        // Rebuilds the options menu so it can show the new counts; the alpha setters below only
        // store their value and do not do this.
        supportInvalidateOptionsMenu();
    }

    public void setUndoAlpha(float alpha) {
        undoAlpha = alpha;
    }

    public void setRedoAlpha(float alpha) {
        redoAlpha = alpha;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("img_path");
        Bitmap source = path == null ? null : BitmapFactory.decodeFile(FileUtils2.toPath(path).replace("file://", ""));
        if (source == null) {
            // With nothing to edit, the screen closes as cancelled; the return stops the layout
            // from being built around a null bitmap.
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        eraseView = new EraseView(this, source);
        // Height 0 with weight 1 gives the eraser all the height the button row does not take.
        root.addView(eraseView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(view -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(view -> saveAndFinish());
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        buttons.addView(save, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        root.addView(buttons);
        setContentView(root);
    }

    private void saveAndFinish() {
        // The name carries the current time in milliseconds so repeated saves get distinct names;
        // PNG keeps the cleared pixels transparent.
        String saved = FileUtils2.saveBitmap(this, eraseView.result, MarketingVideoMakerApplication.imageEraserFolder,
                "erased_" + System.currentTimeMillis(), Bitmap.CompressFormat.PNG);
        if (saved == null || saved.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            data.putExtra("img_path", saved);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    /** The image, fitted into the view; finger strokes clear the pixels under them. */
    static final class EraseView extends View {
        final Bitmap result;
        private final Canvas resultCanvas;
        private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path stroke = new Path();
        private final Matrix toView = new Matrix();
        private final Matrix toImage = new Matrix();

        EraseView(Context context, Bitmap source) {
            super(context);
            // A mutable ARGB_8888 copy is needed because CLEAR writes transparent pixels, which
            // needs an alpha channel, and decodeFile returns an immutable bitmap by default.
            result = source.copy(Bitmap.Config.ARGB_8888, true);
            resultCanvas = new Canvas(result);
            erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            erasePaint.setStyle(Paint.Style.STROKE);
            erasePaint.setStrokeCap(Paint.Cap.ROUND);
            erasePaint.setStrokeJoin(Paint.Join.ROUND);
            // The width is in image pixels, a twentieth of the shorter side but at least 8: a 400
            // x 600 image erases 20 px wide, a 100 x 100 image 8 px.
            erasePaint.setStrokeWidth(Math.max(8.0F, Math.min(source.getWidth(), source.getHeight()) / 20.0F));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Scales the whole image to fit and centres it: a 1000 x 500 image in a 500 x 500 view
            // is drawn at 500 x 250, starting 125 px down.
            toView.setRectToRect(new RectF(0, 0, result.getWidth(), result.getHeight()), new RectF(0, 0, w, h), Matrix.ScaleToFit.CENTER);
            // In that example the inverse sends a touch at view point (250, 250) back to image
            // pixel (500, 250).
            toView.invert(toImage);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(result, toView, null);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] point = {event.getX(), event.getY()};
            toImage.mapPoints(point);
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    stroke.reset();
                    stroke.moveTo(point[0], point[1]);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    // Move and up both extend the one path begun on down and redraw it whole;
                    // clearing pixels that are already clear changes nothing, so repeating earlier
                    // segments is harmless.
                    stroke.lineTo(point[0], point[1]);
                    resultCanvas.drawPath(stroke, erasePaint);
                    invalidate();
                    break;
                default:
                    break;
            }
            // Returning true for every event keeps the move and up events of a gesture coming to
            // this view.
            return true;
        }
    }
}
