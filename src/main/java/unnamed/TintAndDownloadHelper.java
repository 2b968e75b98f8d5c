/*
 * Serves two roles through six shared Object fields, with the role chosen by the constructor. The
 * no-argument constructor fills the fields with int arrays of appcompat drawable ids for tint
 * lookup. In that role, resolveTintList maps a drawable id to a ColorStateList, and static helpers
 * build button tint lists and a star rating drawable and apply a colour filter. The six-argument
 * constructor makes a ScanListener for an AudioPickerFragment3. In that role, copyUriToCache
 * copies an audio Uri into the app's audio folder and records the path, onComplete hands the first
 * recorded path to the fragment, and onError hides its progress bar.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.ui.MarketingVideoMakerApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public final class TintAndDownloadHelper implements ScanListener {
    /**
     * Typed as Object and Serializable so each slot can hold an id array in the tint role, or the
     * fragment, activity, path list or a string in the download role. Each role casts the fields
     * to its own types, so calling a method of the other role throws ClassCastException.
     */
    public final Object fragment;
    public final Object activity;
    public final Object downloadedPaths;
    public final Serializable label;
    public final Serializable url;
    public final Serializable mimeType;

    /**
     * Which array goes into which field matters: resolveTintList searches downloadedPaths for
     * colorControlNormal tinting, mimeType for the default tint list and fragment for the
     * checkable button tint.
     */
    public TintAndDownloadHelper() {
        this.activity = new int[]{
            DrawableIds.abc_textfield_search_default_mtrl_alpha,
            DrawableIds.abc_textfield_default_mtrl_alpha,
            DrawableIds.abc_ab_share_pack_mtrl_alpha
        };
        this.downloadedPaths = new int[]{
            DrawableIds.abc_ic_commit_search_api_mtrl_alpha,
            DrawableIds.abc_seekbar_tick_mark_material,
            DrawableIds.abc_ic_menu_share_mtrl_alpha,
            DrawableIds.abc_ic_menu_copy_mtrl_am_alpha,
            DrawableIds.abc_ic_menu_cut_mtrl_alpha,
            DrawableIds.abc_ic_menu_selectall_mtrl_alpha,
            DrawableIds.abc_ic_menu_paste_mtrl_am_alpha
        };
        this.label = new int[]{
            DrawableIds.abc_textfield_activated_mtrl_alpha,
            DrawableIds.abc_textfield_search_activated_mtrl_alpha,
            DrawableIds.abc_cab_background_top_mtrl_alpha,
            DrawableIds.abc_text_cursor_material,
            DrawableIds.abc_text_select_handle_left_mtrl,
            DrawableIds.abc_text_select_handle_middle_mtrl,
            DrawableIds.abc_text_select_handle_right_mtrl
        };
        this.url = new int[]{
            DrawableIds.abc_popup_background_mtrl_mult,
            DrawableIds.abc_cab_background_internal_bg,
            DrawableIds.abc_menu_hardkey_panel_mtrl_mult
        };
        this.mimeType = new int[]{
            DrawableIds.abc_tab_indicator_material,
            DrawableIds.abc_textfield_search_material
        };
        this.fragment = new int[]{
            DrawableIds.abc_btn_check_material,
            DrawableIds.abc_btn_radio_material,
            DrawableIds.abc_btn_check_material_anim,
            DrawableIds.abc_btn_radio_material_anim
        };
    }

    /**
     * Linear scan that returns at the first match; an empty array gives false.
     */
    public static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) return true;
        }
        return false;
    }

    /**
     * ColorStateList takes the first state set that matches, so disabled wins over pressed and
     * focused. The empty set at the end catches every other state with the given colour. Pressed
     * and focused share one composite of the theme highlight and the given colour. resolveTintList
     * passes colorButtonNormal for the default button, 0 for the borderless one and colorAccent
     * for the coloured one.
     */
    public static ColorStateList createButtonTint(Context context, int color) {
        int colorControlHighlight = ThemeColorUtils.getThemeColor(context, AttrIds.colorControlHighlight);
        return new ColorStateList(
            new int[][] { 
                ThemeColorUtils.STATE_DISABLED,
                ThemeColorUtils.STATE_PRESSED, 
                ThemeColorUtils.STATE_FOCUSED, 
                ThemeColorUtils.EMPTY_STATE 
            },
            new int[] { 
                ThemeColorUtils.getDisabledColor(context, AttrIds.colorButtonNormal),
                ColorMath.compositeColors(colorControlHighlight, color), 
                ColorMath.compositeColors(colorControlHighlight, color), 
                color 
            }
        );
    }

    /**
     * Returns a layer drawable with background, secondaryProgress and progress layers, in that
     * order, built from a full star and a half star. Each layer is size x size pixels, with size
     * taken from the given dimension resource. A drawable from the manager is reused only when it
     * is already a bitmap of exactly that size. Otherwise it is drawn onto a new transparent
     * bitmap of that size.
     */
    public static LayerDrawable createRatingDrawable(ResourceDrawableManager manager, Context context, int sizeRes) {
        int size = context.getResources().getDimensionPixelSize(sizeRes);
        Drawable star = manager.getDrawable(context, DrawableIds.abc_star_black_48dp);
        Drawable halfStar = manager.getDrawable(context, DrawableIds.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;

        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            // A separate drawable over the same bitmap, so the REPEAT tiling set below changes
            // only the progress layer and not the background.
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }
        // Horizontal repeat makes a progress layer wider than one star show a row of stars, for
        // example five stars across bounds five times size wide.
        progress.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable secondary;
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size && halfStar.getIntrinsicHeight() == size) {
            secondary = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondary = new BitmapDrawable(bitmap);
        }

        LayerDrawable ld = new LayerDrawable(new Drawable[]{background, secondary, progress});
        ld.setId(0, android.R.id.background);
        ld.setId(1, android.R.id.secondaryProgress);
        ld.setId(2, android.R.id.progress);
        return ld;
    }

    /**
     * Mutates the drawable first so the colour filter stays on this drawable instead of reaching
     * others that share its constant state. A null mode falls back to TintManager.DEFAULT_MODE.
     */
    public static void applyTint(Drawable drawable, int color, PorterDuff.Mode mode) {
        PorterDuff.Mode finalMode = mode != null ? mode : TintManager.DEFAULT_MODE;
        drawable.mutate().setColorFilter(TintManager.createColorFilter(color, finalMode));
    }

    /**
     * Always hides the progress bar first. If at least one path was recorded, it stores the first
     * path as the fragment's searchQuery. Then, if the activity is alive and the fragment
     * attached, it runs MergeDialogTask mode 1 on the UI thread. A null or empty list only hides
     * the bar.
     */
    @Override
    public void onComplete() {
        AudioPickerFragment3 fragment = (AudioPickerFragment3) this.fragment;
        fragment.hideDefaultProgressBar();
        
        ArrayList<String> paths = (ArrayList<String>) downloadedPaths;
        if (paths != null && paths.size() > 0) {
            fragment.searchQuery = paths.get(0);
            if (ActivityUtils.isActivityAlive(fragment.hostActivity) && fragment.isAdded()) {
                fragment.hostActivity.runOnUiThread(new MergeDialogTask(this, 1));
            }
        }
    }

    /**
     * Matches the id against single ids first, then against the id arrays in downloadedPaths,
     * mimeType and fragment, and returns null when nothing matches. The first hit wins, so an id
     * listed in two places takes the earlier branch.
     */
    public ColorStateList resolveTintList(Context context, int resId) {
        if (resId == DrawableIds.abc_edit_text_material) {
            return ContextResources.getColorStateList(context, ColorIds.abc_tint_edittext);
        } else if (resId == DrawableIds.abc_switch_track_mtrl_alpha) {
            return ContextResources.getColorStateList(context, ColorIds.abc_tint_switch_track);
        } else if (resId == DrawableIds.abc_switch_thumb_material) {
            // The switch thumb gets three states in this order: disabled, checked with
            // colorControlActivated, and everything else.
            int[][] stateList = new int[3][];
            int[] colorList = new int[3];
            int attr = AttrIds.colorSwitchThumbNormal;
            ColorStateList baseList = ThemeColorUtils.getThemeColorStateList(context, attr);
            // A missing or stateless theme list cannot give a per-state colour, so disabled comes
            // from getDisabledColor and the rest from the attribute's plain colour. A stateful
            // list supplies its own disabled and default colours, and its disabled lookup falls
            // back to 0.
            if (baseList == null || !baseList.isStateful()) {
                stateList[0] = ThemeColorUtils.STATE_DISABLED;
                colorList[0] = ThemeColorUtils.getDisabledColor(context, attr);
                stateList[1] = ThemeColorUtils.STATE_CHECKED;
                colorList[1] = ThemeColorUtils.getThemeColor(context, AttrIds.colorControlActivated);
                stateList[2] = ThemeColorUtils.EMPTY_STATE;
                colorList[2] = ThemeColorUtils.getThemeColor(context, attr);
            } else {
                stateList[0] = ThemeColorUtils.STATE_DISABLED;
                colorList[0] = baseList.getColorForState(stateList[0], 0);
                stateList[1] = ThemeColorUtils.STATE_CHECKED;
                colorList[1] = ThemeColorUtils.getThemeColor(context, AttrIds.colorControlActivated);
                stateList[2] = ThemeColorUtils.EMPTY_STATE;
                colorList[2] = baseList.getDefaultColor();
            }
            return new ColorStateList(stateList, colorList);
        } else if (resId == DrawableIds.abc_btn_default_mtrl_shape) {
            return createButtonTint(context, ThemeColorUtils.getThemeColor(context, AttrIds.colorButtonNormal));
        } else if (resId == DrawableIds.abc_btn_borderless_material) {
            return createButtonTint(context, 0);
        } else if (resId == DrawableIds.abc_btn_colored_material) {
            return createButtonTint(context, ThemeColorUtils.getThemeColor(context, AttrIds.colorAccent));
        } else if (resId == DrawableIds.abc_spinner_mtrl_am_alpha || resId == DrawableIds.abc_spinner_textfield_background_material) {
            return ContextResources.getColorStateList(context, ColorIds.abc_tint_spinner);
        } else if (contains((int[])downloadedPaths, resId)) {
            return ThemeColorUtils.getThemeColorStateList(context, AttrIds.colorControlNormal);
        } else if (contains((int[])mimeType, resId)) {
            return ContextResources.getColorStateList(context, ColorIds.abc_tint_default);
        } else if (contains((int[])fragment, resId)) {
            return ContextResources.getColorStateList(context, ColorIds.abc_tint_btn_checkable);
        } else {
            return resId == DrawableIds.abc_seekbar_thumb_material ? ContextResources.getColorStateList(context, ColorIds.abc_tint_seek_thumb) : null;
        }
    }

    /**
     * Copies the Uri's content into the app's audio folder under a generated temp_audio name that
     * keeps the source extension, then appends the absolute path to downloadedPaths for
     * onComplete. A null Uri or dead activity makes it return at once without touching the
     * progress bar.
     */
    @Override
    public void copyUriToCache(String filename, Uri uri) {
        AudioPickerFragment3 fragment = (AudioPickerFragment3) this.fragment;
        Objects.toString(uri);
        
        if (uri != null) {
            Activity activity = (Activity) this.activity;
            if (ActivityUtils.isActivityAlive(activity)) {
                try (ParcelFileDescriptor pfd = activity.getContentResolver().openFileDescriptor(uri, "r");
                     FileInputStream fis = new FileInputStream(pfd.getFileDescriptor())) {
                    // Takes everything after the last dot: song.mp3 gives mp3. A name without a
                    // dot gives the whole name, since lastIndexOf returns -1 and the substring
                    // starts at 0.
                    String ext = filename.substring(filename.lastIndexOf(".") + 1);
                    String fileType = FileUtils2.getMediaType(ext);
                    
                    // An unrecognised type hides the progress bar instead of copying. While the
                    // screen is still usable, it also runs MergeDialogTask mode 0 on the UI
                    // thread.
                    if (fileType == null || fileType.isEmpty()) {
                        fragment.hideDefaultProgressBar();
                        if (ActivityUtils.isActivityAlive(activity) && fragment.isAdded()) {
                            activity.runOnUiThread(new MergeDialogTask(this, 0));
                        }
                        return;
                    }

                    String targetDir = "";
                    String targetName = "";

                    // Only a type equal to "audio" gets a target folder and name; any other type
                    // leaves both empty, and the method returns below without copying.
                    if (fileType.hashCode() != 93166550 || !fileType.equals("audio")) {
                        targetName = "";
                    } else {
                        ProjectConfig config = ProjectConfig.instance;
                        targetDir = FileUtils2.getStoragePath(activity, MarketingVideoMakerApplication.audioFolder);
                        targetName = FileUtils2.createFileName("temp_audio") + "." + ext;
                    }

                    // Also stops when the storage path comes back empty. In both cases the
                    // progress bar is left as it is and nothing is recorded.
                    if (targetDir.isEmpty() || targetName.isEmpty()) {
                        return;
                    }

                    File outputFile = new File(targetDir + File.separator + targetName);
                    outputFile.toString();
                    
                    // An existing file is neither overwritten nor recorded, so only newly written
                    // files reach downloadedPaths.
                    if (!outputFile.exists()) {
                        try {
                            FileOutputStream fos = new FileOutputStream(outputFile);
                            Logger3.copyStream(fis, fos);
                        } catch (IOException e) {
                            // A failed copy removes the partial file, then rethrows so the outer
                            // catch reports it through onError.
                            outputFile.delete();
                            throw e;
                        }
                        ((ArrayList<String>) downloadedPaths).add(outputFile.getAbsolutePath());
                    }
                } catch (IOException ioe) {
                    // Catches failures in opening the Uri as well as in copying; either way,
                    // onError hides the progress bar.
                    ioe.printStackTrace();
                    ioe.getMessage();
                    onError();
                }
            }
        }
    }

    @Override
    public void onError() {
        ((AudioPickerFragment3) this.fragment).hideDefaultProgressBar();
    }

    /**
     * Download-role constructor. onComplete and onError call into the fragment without a null
     * check, and copyUriToCache appends to downloadedPaths, which onComplete later reads.
     */
    public TintAndDownloadHelper(AudioPickerFragment3 fragment, Activity activity, ArrayList<String> downloadedPaths, String label, String url, String mimeType) {
        this.fragment = fragment;
        this.activity = activity;
        this.downloadedPaths = downloadedPaths;
        this.label = label;
        this.url = url;
        this.mimeType = mimeType;
    }
}
