/*
 * Builds the shape-crop editor. onCreate reads the shape URL and picture path (falling back to the
 * session's imagePath), starts loading the first page of shapes for the bottom strip, loads the
 * shape mask with Glide, and either asks for the storage permission or loads the picture at once.
 * A URL picture comes through Glide; a file has its bounds read on a worker thread, then is
 * decoded on the main thread with a power-of-two sample size, and either way it is placed on
 * stickerView scaled to cover the shape. Colour, pattern and gradient choices all set the
 * background of backgroundView, which is the preview itself. Adjust and Background toggle the crop
 * panel and the colour row so at most one is shown; Save renders, writes a PNG and finishes.
 */
package com.talrono.obshapecrop.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.Dexter;
import com.talrono.obshapecrop.ui.view.sticker.ObCShapeStickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.FileUtils2;
import unnamed.ActivityUtils;
import unnamed.AppConfig;
import unnamed.AppPreferences;
import unnamed.AppSessionConfig;
import unnamed.ConfirmDialogFragment2;
import unnamed.CropActionListener;
import unnamed.CropTabsFragment;
import unnamed.DelayedAction;
import unnamed.DrawableSticker;
import unnamed.GradientInfo;
import unnamed.ImageItem;
import unnamed.Navigator;
import unnamed.OptionAction;
import unnamed.PermissionCallbacks;
import unnamed.PermissionResultDispatcher;
import unnamed.PremiumHandler;
import unnamed.ShapeCropCallbacks;
import unnamed.ShapeListLoader;
import unnamed.ShapeListener;
import unnamed.StockImageAdapter;
import unnamed.StringUtils;

/**
 * Shape crop, step 2: the picture (EXTRA_IMAGE_PATH, a file or a URL) seen through the chosen
 * shape (EXTRA_SHAPE_URL, the shape's mask image). The picture is dragged and pinched on the
 * preview, or turned and scaled with the Adjust panel (CropTabsFragment: rotate and size pages);
 * Background fills the shape behind it with a colour (or a gradient); the strip below changes the
 * shape. Save writes the cut (PNG, transparent outside the shape) to the shape-crop folder and
 * answers RESULT_SHAPE_CROP with its path in "CSHAPE_PATH".
 */
public class ObCShapeMainActivity extends AppCompatActivity implements CropActionListener, ShapeListener,
        PremiumHandler, ShapeListLoader.Callback, View.OnClickListener {
    /** Dexter request of the storage permission (the answer is PermissionResultDispatcher kind 15). */
    public static int requestCode = 15;
    /** Screens opened in this process (log only). */
    public static int instanceCounter;

    /** The picture being cut. */
    public String selectedImagePath;
    /** The chosen shape's mask image URL. */
    public String shapeUrl;
    /** Set while a Save is running (cleared by DelayedAction kind 7), so a double tap saves once. */
    public boolean clickLocked;
    /** Whether the discard dialog is up (ShapeCropCallbacks clears it). */
    public boolean isDialogShowing;
    /** The background tool chosen (-1 none; the Adjust panel's cancel resets it). */
    public int selectedPosition = -1;
    /** A tiled pattern background (BitmapLoadCallback kind 1 sets it on backgroundView). */
    public BitmapDrawable backgroundDrawable;
    /** The view whose background fills the shape: the preview itself. */
    public View backgroundView;
    public ObCShapeStickerView stickerView;
    public ProgressBar progressBar;
    public RecyclerView shapeList;
    public StockImageAdapter shapeAdapter;
    public final ArrayList<Object> shapes = new ArrayList<>();
    public LinearLayout colorRow;
    /**
     * Non-null exactly while the Adjust panel is attached; showCropFragment and onBackPressed use
     * it as the toggle state.
     */
    public CropTabsFragment cropFragment;
    /** The gradient chosen last (ShapeCropCallbacks.onShapeChosen). */
    public GradientInfo selectedGradient;
    /**
     * Kept so clearing a pattern can restore the last swatch colour.
     */
    public int backgroundColor = Color.TRANSPARENT;
    /**
     * Path of the PNG written by the last successful saveCrop.
     */
    public String savedPath;

    /**
     * The swatch palette in row order; an entry's index is the position passed to
     * onColorItemSelected, and the transparent entry means no fill.
     */
    private static final int[] BACKGROUND_COLORS = {Color.TRANSPARENT, Color.WHITE, Color.BLACK,
            0xFFE91E63, 0xFFFFC107, 0xFF4CAF50, 0xFF2196F3, 0xFF9C27B0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instanceCounter++;
        setContentView(R.layout.ob_cs_activity_main);
        stickerView = findViewById(R.id.stickerView);
        // The fill goes on the preview view itself, so it is drawn behind the picture inside the
        // preview.
        backgroundView = stickerView;
        progressBar = findViewById(R.id.progressBar);
        shapeList = findViewById(R.id.listShapes);
        colorRow = findViewById(R.id.layColors);
        findViewById(R.id.btnBack).setOnClickListener(this);
        findViewById(R.id.btnSave).setOnClickListener(this);
        findViewById(R.id.btnAdjust).setOnClickListener(this);
        findViewById(R.id.btnBackground).setOnClickListener(this);
        buildColorRow();

        shapeAdapter = new StockImageAdapter(this, shapes);
        shapeAdapter.shapeListener = this;
        shapeAdapter.purchaseListener = this;
        shapeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        shapeList.setAdapter(shapeAdapter);

        Intent intent = getIntent();
        shapeUrl = intent.getStringExtra(ObCShapeListActivity.EXTRA_SHAPE_URL);
        selectedImagePath = intent.getStringExtra(ObCShapeListActivity.EXTRA_IMAGE_PATH);
        // A missing or empty extra falls back to the session's picture.
        if (selectedImagePath == null || selectedImagePath.isEmpty()) {
            selectedImagePath = AppSessionConfig.getInstance().imagePath;
        }
        // The strip starts at page 1; onShapePage adds the results.
        new ShapeListLoader(this, this).loadPage(1);
        // The mask and the picture load independently; placePicture reads the shape rect whenever
        // the picture arrives.
        applyShape();
        // Without the permission, loading waits for the Dexter answer; otherwise it starts now.
        if (needsStoragePermission(selectedImagePath)) {
            requestStoragePermission();
        } else {
            loadImage(selectedImagePath);
        }
    }

    // ------------------------------------------------------------------ the picture

    /** A file outside the app's own folders needs the media permission. */
    private boolean needsStoragePermission(String path) {
        // URLs need no permission; null also returns false and goes on to loadImage, which closes
        // the screen.
        if (path == null || path.startsWith("http://") || path.startsWith("https://")) {
            return false;
        }
        String local = path.startsWith("file://") ? FileUtils2.normalizePath(path) : path;
        File file = new File(local == null ? path : local);
        String own = getFilesDir().getParent();
        File external = getExternalFilesDir(null);
        // Files under the app's data dir (parent of the files dir), under the parent of the
        // external files dir or in the cache dir are read without asking.
        if (own != null && file.getAbsolutePath().startsWith(own)
                || external != null && file.getAbsolutePath().startsWith(external.getParent())
                || file.getAbsolutePath().startsWith(getCacheDir().getAbsolutePath())) {
            return false;
        }
        // Android 13 (TIRAMISU) and later use READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE;
        return ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED;
    }

    private void requestStoragePermission() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? "android.permission.READ_MEDIA_IMAGES" : Manifest.permission.READ_EXTERNAL_STORAGE);
        // onSameThread delivers the answer on the calling thread; errors during the request go to
        // PermissionCallbacks(26).
        Dexter.withContext(this).withPermissions(permissions).withListener(new PermissionResultDispatcher(this, requestCode))
                .withErrorListener(new PermissionCallbacks(26)).onSameThread().check();
    }

    /**
     * Opens the picture: a URL through Glide; a file has its size read off the main thread, then
     * onImageSizeFound (TaskRunnable3 kinds 23/22 are the tree's other version of this step).
     */
    public void loadImage(String picture) {
        // The editor gives its pictures as "file://" URIs (FileUtils2.toPath); the file itself is read here.
        final String path = picture != null && picture.startsWith("file://") ? FileUtils2.normalizePath(picture) : picture;
        // Nothing left to open after normalising closes the screen with the crop-failed toast.
        if (path == null || path.isEmpty()) {
            handleError();
            return;
        }
        // The spinner stays until setPicture or handleError hides it.
        progressBar.setVisibility(View.VISIBLE);
        if (path.startsWith("http://") || path.startsWith("https://")) {
            // Glide delivers the bitmap on the main thread; a failed load closes the screen.
            Glide.with(this).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    setPicture(resource, path);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    handleError();
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            });
            return;
        }
        // Results are posted to the main looper because the decode and the views must be used
        // there.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            // The bounds only (no pixels) off the main thread; each side is capped at 1920.
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            // A file BitmapFactory cannot read reports no positive size, which leads to
            // onImageSizeMissing and then handleError.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                main.post(this::onImageSizeMissing);
                return;
            }
            // Capped target: 4000x3000 gives 1920x1920, 1200x800 stays as is; height goes first to
            // match onImageSizeFound's parameters.
            int height = bounds.outHeight > 1920 ? 1920 : bounds.outHeight;
            int width = bounds.outWidth > 1920 ? 1920 : bounds.outWidth;
            main.post(() -> onImageSizeFound(height, width, path));
        }, "ObCShapeImageSize").start();
    }

    /** The picture's size is known (each side capped at 1920): decode it at about that size. */
    public void onImageSizeFound(int height, int width, String path) {
        // The screen may have closed while the worker ran.
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        // The bounds are read again because only the capped size was passed over.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles the sample while halving once more still leaves both sides at or above the
        // target. Example: 8000x6000 with target 1920x1920 stops at 2 (4000x3000), since at 4 the
        // height would be 1500; 4000x3000 stays at 1. The last test stops the loop if the width
        // would reach zero.
        while (bounds.outWidth / (options.inSampleSize * 2) >= width && bounds.outHeight / (options.inSampleSize * 2) >= height
                && bounds.outWidth / (options.inSampleSize * 2) > 0) {
            options.inSampleSize *= 2;
        }
        // A null decode closes the screen like any other load failure.
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            handleError();
            return;
        }
        setPicture(bitmap, path);
    }

    /** The picture's size could not be read. */
    public void onImageSizeMissing() {
        handleError();
    }

    /** The picture could not be opened: say so and close. */
    public void handleError() {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        Toast.makeText(this, R.string.design_crop_failed, Toast.LENGTH_LONG).show();
        finish();
    }

    /** Puts the picture on the preview, centred, covering the shape. */
    private void setPicture(Bitmap bitmap, String path) {
        progressBar.setVisibility(View.GONE);
        DrawableSticker picture = new DrawableSticker(new BitmapDrawable(getResources(), bitmap));
        picture.setImagePath(path);
        // Before the first layout the view has no width and no shape rect, so placing is posted to
        // run later.
        if (stickerView.getWidth() > 0) {
            placePicture(picture);
        } else {
            stickerView.post(() -> placePicture(picture));
        }
    }

    private void placePicture(DrawableSticker picture) {
        // Earlier pictures are dropped so a single picture sticker is on the preview.
        stickerView.stickers.clear();
        stickerView.addSticker(picture, 1, 1);
        android.graphics.RectF shape = stickerView.getShapeRect();
        // Cover scale is the larger ratio, so both sides fill the shape. Example: shape rect
        // (0,0,600,600), picture 1200x800: ratios 0.5 and 0.75, scale 0.75 gives 900x600, moved by
        // (300 - 450, 300 - 300) = (-150, 0).
        float cover = Math.max(shape.width() / picture.getWidth(), shape.height() / picture.getHeight());
        android.graphics.Matrix placement = new android.graphics.Matrix();
        placement.postScale(cover, cover);
        placement.postTranslate(shape.centerX() - picture.getWidth() * cover / 2.0F, shape.centerY() - picture.getHeight() * cover / 2.0F);
        picture.setMatrix(placement);
        // The automatic placement is not a user edit, so back does not ask to discard it.
        stickerView.modified = false;
        stickerView.invalidate();
    }

    // ------------------------------------------------------------------ the shape

    /** Loads the chosen shape's mask onto the preview. */
    public void applyShape() {
        // Without a URL the preview keeps its current mask.
        if (shapeUrl == null || shapeUrl.isEmpty()) {
            return;
        }
        Glide.with(this).asBitmap().load(shapeUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The mask may arrive after the screen has closed; a failed load keeps the
                // previous mask.
                if (ActivityUtils.isActivityValid(ObCShapeMainActivity.this)) {
                    stickerView.setShape(resource);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void onShapeSelected(String url, int position) {
        // A tap in the strip replaces the mask; the picture is not reloaded.
        shapeUrl = url;
        applyShape();
    }

    @Override
    public void onShapePage(int page, ArrayList<ImageItem> items, boolean hasNextPage) {
        if (!ActivityUtils.isActivityValid(this)) {
            return;
        }
        // hasNextPage is not passed on, so no loading row is asked for.
        shapeAdapter.nextPage = page + 1;
        shapeAdapter.addPage(items, false);
        // Highlights the shape in use by matching its original image URL; with several matches the
        // last wins, and with none selectedIndex is left as it was.
        for (int i = 0; i < shapes.size(); i++) {
            Object item = shapes.get(i);
            if (item instanceof ImageItem && shapeUrl != null && shapeUrl.equals(((ImageItem) item).getOriginalImg())) {
                shapeAdapter.selectedIndex = i;
            }
        }
        shapeAdapter.notifyDataSetChanged();
    }

    /**
     * A failed page leaves the strip as it is; the preview works without it.
     */
    @Override
    public void onShapePageFailed(int page, String message) {
    }

    @Override
    public void launchPremium(android.app.Activity host) {
        // The crop panel launches its Pro screen only while attached; otherwise the app's Pro
        // sheet opens with come_from "crop_to_shape".
        PremiumHandler cropPanel = AppSessionConfig.getInstance().config;
        if (cropPanel != null && ((Fragment) cropPanel).isAdded()) {
            cropPanel.launchPremium(host);
        } else if (ActivityUtils.isActivityValid(this)) {
            Navigator.getInstance().showBottomExportSheet(this, StringUtils.newBundleWith("come_from", "crop_to_shape"), new OptionAction(21));
        }
    }

    // ------------------------------------------------------------------ background

    private void buildColorRow() {
        float density = getResources().getDisplayMetrics().density;
        // One 36dp swatch per palette entry with a 6dp left and top margin.
        for (int i = 0; i < BACKGROUND_COLORS.length; i++) {
            // A final copy of the index for the click lambda.
            final int position = i;
            View swatch = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (36 * density), (int) (36 * density));
            params.setMargins((int) (6 * density), (int) (6 * density), 0, 0);
            swatch.setLayoutParams(params);
            if (BACKGROUND_COLORS[i] == Color.TRANSPARENT) {
                swatch.setBackgroundResource(R.drawable.ob_cs_ic_cs_trans);
            } else {
                swatch.setBackgroundColor(BACKGROUND_COLORS[i]);
            }
            swatch.setOnClickListener(view -> {
                // Pattern and gradient are cleared before the colour is applied.
                onColorPicked();
                onColorItemSelected(null, position, BACKGROUND_COLORS[position]);
            });
            colorRow.addView(swatch);
        }
    }

    /** A colour swatch was tapped: the colour replaces a pattern or gradient. */
    public void onColorPicked() {
        backgroundDrawable = null;
        selectedGradient = null;
    }

    /** Fills the shape behind the picture with color (transparent = none). */
    public void onColorItemSelected(RecyclerView list, int position, int color) {
        // The list argument is not read; the swatches pass null.
        selectedPosition = position;
        backgroundColor = color;
        // Transparent removes the background rather than painting a transparent colour.
        if (color == Color.TRANSPARENT) {
            backgroundView.setBackground(null);
        } else {
            backgroundView.setBackgroundColor(color);
        }
        refreshPreview(this);
    }

    /** A pattern tile was chosen; a negative position (-3) clears the pattern. */
    public void onPatternItemSelected(int position) {
        // Only a negative position is handled: the pattern goes and the last swatch colour comes
        // back, or no fill if that colour was transparent.
        if (position < 0) {
            backgroundDrawable = null;
            backgroundView.setBackground(backgroundColor == Color.TRANSPARENT ? null : new android.graphics.drawable.ColorDrawable(backgroundColor));
            refreshPreview(this);
        }
    }

    /** A gradient fills the shape behind the picture (ShapeCropCallbacks.onShapeChosen). */
    public void updateShape(Object unused, int position, GradientInfo gradient) {
        // The choice is recorded before the colour check, so an empty gradient updates the
        // selection but keeps the current fill.
        selectedGradient = gradient;
        selectedPosition = position;
        int[] colorList = gradient == null ? null : gradient.getColorList();
        if (colorList == null || colorList.length == 0) {
            return;
        }
        // A single colour is doubled, giving a flat two-stop gradient.
        int[] colors = colorList.length == 1 ? new int[]{colorList[0], colorList[0]} : colorList;
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        Integer type = gradient.getGradientType();
        // Radial uses the stored radius, at least 1 px (null counts as 1); other types stay linear
        // from top to bottom.
        if (type != null && type == GradientDrawable.RADIAL_GRADIENT) {
            drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
            Float radius = gradient.getGradientRadius();
            drawable.setGradientRadius(Math.max(1.0F, radius == null ? 1.0F : radius));
        }
        backgroundView.setBackground(drawable);
    }

    /**
     * Redraws the preview of the given screen if it has been built.
     */
    public static void refreshPreview(ObCShapeMainActivity activity) {
        if (activity.stickerView != null) {
            activity.stickerView.invalidate();
        }
    }

    // ------------------------------------------------------------------ the adjust panel

    @Override
    public ObCShapeStickerView getShapeStickerView() {
        // The Adjust panel turns and scales the picture on this view.
        return stickerView;
    }

    private void showCropFragment() {
        // A second Adjust tap closes the panel.
        if (cropFragment != null) {
            removeCropFragment();
            return;
        }
        cropFragment = new CropTabsFragment();
        cropFragment.listener = this;
        // commitAllowingStateLoss lets the tap work even after state was saved; the panel may then
        // not be restored.
        getSupportFragmentManager().beginTransaction().replace(R.id.layCropFragment, cropFragment, CropTabsFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void removeCropFragment() {
        // cropFragment is cleared even when finishing, so the toggle state stays consistent.
        if (cropFragment != null && !isFinishing()) {
            getSupportFragmentManager().beginTransaction().remove(cropFragment).commitAllowingStateLoss();
        }
        cropFragment = null;
    }

    // ------------------------------------------------------------------ save and leave

    /** Writes the cut and answers with its path; null if there is nothing to cut yet. */
    public String saveCrop() {
        // Null from renderCrop means nothing to cut, and no file is written.
        Bitmap crop = stickerView.renderCrop();
        if (crop == null) {
            return null;
        }
        // AppConfig.baseFolder when set, else image_crop_to_shape in the app's private files dir.
        File folder = new File(AppConfig.baseFolder == null || AppConfig.baseFolder.isEmpty()
                ? new File(getFilesDir(), "image_crop_to_shape").getAbsolutePath() : AppConfig.baseFolder);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        // The millisecond timestamp gives each save its own name.
        File out = new File(folder, "shape_crop_" + System.currentTimeMillis() + ".png");
        try (OutputStream stream = new FileOutputStream(out)) {
            // PNG keeps the transparency outside the shape; the quality value does not affect PNG.
            crop.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        savedPath = out.getAbsolutePath();
        Intent result = new Intent();
        result.putExtra(ObCShapeListActivity.EXTRA_SHAPE_PATH, savedPath);
        setResult(ObCShapeListActivity.RESULT_SHAPE_CROP, result);
        finish();
        return savedPath;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnBack) {
            onBackPressed();
        } else if (id == R.id.btnSave) {
            if (clickLocked) {
                return;
            }
            // Locked before saving; DelayedAction unlocks after 600 ms, so repeated taps within
            // that window are dropped.
            clickLocked = true;
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedAction(this, 7), 600);
            if (saveCrop() == null) {
                // Null from saveCrop (nothing rendered, folder or write failure) leaves the screen
                // open with a toast.
                Toast.makeText(this, R.string.design_crop_failed, Toast.LENGTH_SHORT).show();
            }
        } else if (id == R.id.btnAdjust) {
            colorRow.setVisibility(View.GONE);
            showCropFragment();
        } else if (id == R.id.btnBackground) {
            removeCropFragment();
            // Background closes the Adjust panel and toggles the colour row.
            colorRow.setVisibility(colorRow.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }

    /** Leaving with a moved picture asks first (ShapeCropCallbacks answers the dialog). */
    @Override
    public void onBackPressed() {
        // Back first closes an open Adjust panel.
        if (cropFragment != null) {
            removeCropFragment();
            return;
        }
        // Only a user-moved picture asks; isDialogShowing keeps a second dialog from opening.
        if (stickerView != null && stickerView.modified && !isDialogShowing) {
            ConfirmDialogFragment2 dialog = ConfirmDialogFragment2.newInstance(getString(R.string.design_crop_exit_title),
                    getString(R.string.design_crop_exit_msg), getString(R.string.design_crop_discard), getString(R.string.design_crop_keep));
            dialog.listener = new ShapeCropCallbacks(this);
            android.app.Dialog shown = dialog.createDialog(this);
            // If no dialog could be built, back goes on and closes the screen.
            if (shown != null) {
                isDialogShowing = true;
                shown.show();
                return;
            }
        }
        super.onBackPressed();
    }

    /** Public: the Pro sheet calls it after a purchase, so locked shapes open at once. */
    @Override
    public void onResume() {
        super.onResume();
        // A change in the stored purchase flag updates the session copy and redraws the strip so
        // the locks match.
        boolean purchased = AppPreferences.getInstance().isPurchased();
        if (purchased != AppSessionConfig.getInstance().isPurchased) {
            AppSessionConfig.getInstance().isPurchased = purchased;
            if (shapeAdapter != null) {
                shapeAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (stickerView != null) {
            // After the activity is destroyed the preview is told to release what it holds.
            stickerView.release();
        }
    }
}
