package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;
import com.ui.view.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

/**
 * Editor screen that holds three sticker layers (image, text and general) over a background view.
 * It reacts to edit callbacks by updating the selected sticker and recording history states.
 */
public class EditorFragment2 extends BaseFragment implements View.OnClickListener, OnLoadListener, OnRenderListener, OnEditListener {

    public Activity activity;

    public ImageView backgroundView;

    public FrameLayout frameContainer;
    public DesignJson templateData;
    public boolean tooltipShown = false;
    public StickerView imageStickerView;
    public StickerView textStickerView;
    public StickerView stickerView;
    public ArrayList undoStack;
    public ArrayList redoStack;

    public Sticker selectedSticker = null;
    public int selectedStickerType;
    public final int imageStickerType;
    public final int textStickerType;


    public TextView messageTextView;
    public ImageView selectPhotoView;

    public ImageView layerButton;
    public ImageView undoButton;
    public ImageView redoButton;

    public String currentFilePath;
    public int currentTab;

    /**
     * When true, flip and layer actions are blocked and a tooltip is shown instead.
     */
    public boolean positionLocked = false;

    public BackgroundJson backgroundSettings;

    public int canvasHeight;
    public Bitmap artBitmap;
    public DesignJson currentProject;
    public SlideShowJson aspectSource;
    public int imageTab;
    /**
     * Empty string means no background image is set.
     */
    public String backgroundImagePath = "";
    public DesignJson defaultTemplate;
    /**
     * Set by every edit handler here to mark the design as modified.
     */
    public boolean stickerChanged = false;
    public final void onImagePicked(String filePath) {
        String extension = FileUtils2.getFileExtension(filePath);
        if (extension.equals("jpg") || extension.equals("png") || extension.equals("jpeg")) {
            if (filePath != null) {
                // 15728640 bytes is 15 × 1024 × 1024, so files over 15 MiB are rejected before
                // cropping.
                if (new File(filePath).length() > 15728640L) {
                    hideDefaultProgressBar();
                    if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                        showErrorDialog(getString(R.string.err_img_too_large), getString(R.string.alert));
                    }
                    FileUtils2.deleteFile(currentFilePath);
                    return;
                }

                currentFilePath = filePath;
                stickerChanged = true;
                cropSelectedImage();
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    // The follow-up runs on the UI thread and is posted only while the fragment is
                    // still attached.
                    activity.runOnUiThread(new EditorRunnable(this, 2));
                }
            } else {
                hideDefaultProgressBar();
                if (ActivityUtils.isActivityAvailable(activity))
                    Toast.makeText(activity, R.string.err_failed_to_pick_img, Toast.LENGTH_SHORT).show();
            }
        } else {
            hideDefaultProgressBar();
            if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                showErrorDialog(getString(R.string.plz_select_valid_file), getString(R.string.alert));
            }
        }

    }

    /**
     * The progress bar is hidden before anything else so it does not stay up if the crop never
     * starts. Errors are printed and swallowed.
     */
    public final void cropSelectedImage() {
        hideDefaultProgressBar();
        try {
            if (currentFilePath != null && !currentFilePath.isEmpty()) {
                Uri sourceUri;
                // Web addresses are encoded and parsed as is. Anything else is treated as a local
                // path and turned into a file URI.
                if (currentFilePath.startsWith("https://") || currentFilePath.startsWith("http://"))
                    sourceUri = Uri.parse(ActivityUtils.encodeUrl(currentFilePath));
                else
                    sourceUri = Uri.parse(FileUtils2.toFileUriString(currentFilePath));

                AppSession session = AppSession.instance;
                String targetDir = FileUtils2.getDirectoryPath(activity, MarketingVideoMakerApplication.imageFolder);
                // The current time in the name gives each crop its own output file.
                String pathMaker = "U_Crop_Image_" + System.currentTimeMillis();
                Uri destinationUri = Uri.fromFile(new File(targetDir, pathMaker + ".png"));
                if (sourceUri != null && destinationUri != null) {
                    // The cropped result is capped at 1024 × 1024 pixels.
                    UCrop uCrop = UCrop.of(sourceUri, destinationUri)
                            .withMaxResultSize(1024, 1024);
                    uCrop = applyCropOptions(uCrop);
                    uCrop.start(activity);
                }
            }
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Every failure here is printed and ignored, so a failing step never propagates to the caller.
     */
    public final void openFragment(BaseFragment fragment) {
        try {
            if (ActivityUtils.isActivityAvailable(getActivity()) && isAdded()) {
                // Errors in this preceding step are caught on their own so the new fragment is
                // still added.
                try {
                    androidx.fragment.app.FragmentManager fragmentManager = getFragmentManager();
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStackImmediate();
                    } else
                        getChildFragmentManager().getBackStackEntryCount();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setCustomAnimations(R.anim.bottom_to_top_enter_anim, R.anim.bottom_to_top_exit_anim);
                    transaction.addToBackStack(fragment.getClass().getName());
                    transaction.replace(R.id.layoutTextFragment, fragment, fragment.getClass().getName());
                    transaction.commitAllowingStateLoss();
                    try {
                        // The container is animated only when it was hidden, so opening another
                        // fragment over a visible one does not replay the slide. Portrait slides
                        // from the bottom, landscape from the right.
                        if (frameContainer.getVisibility() != View.VISIBLE) {
                            Animation anim;
                            final int orientation = getResources().getConfiguration().orientation;
                            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                                anim = AnimationUtils.loadAnimation(activity, R.anim.bottom_to_top_enter_anim);
                            } else {
                                anim = AnimationUtils.loadAnimation(activity, R.anim.right_to_left_enter_anim);
                            }
                            frameContainer.setVisibility(View.VISIBLE);
                            frameContainer.startAnimation(anim);
                        }
                    } catch (Throwable throwable) {
                        throwable.printStackTrace();
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFlipHorizontal() {
        if (!positionLocked) {
            tooltipShown = false;
            // Text sticker view is used only when the selection is a TextSticker and the type
            // matches textStickerType. The image view is used only for an ImageSticker with
            // imageStickerType. Anything else, including no selection, goes to stickerView.
            if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == textStickerType) {
                textStickerView.flipHorizontal();
            } else if (selectedSticker != null && selectedSticker instanceof ImageSticker && selectedStickerType == imageStickerType) {
                imageStickerView.flipHorizontal();
            } else {
                stickerView.flipHorizontal();
            }
        } else {
            // While the position is locked, the unlock tooltip appears once. It shows again only
            // after an unlocked action resets tooltipShown.
            if (!tooltipShown) {
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                }
                tooltipShown = true;
            }
        }
    }

    @Override
    public final void onFlipVertical() {
        if (!positionLocked) {
            tooltipShown = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == textStickerType) {
                textStickerView.flipVertical();
            } else if (selectedSticker != null && selectedSticker instanceof ImageSticker && selectedStickerType == imageStickerType) {
                imageStickerView.flipVertical();
            } else {
                stickerView.flipVertical();
            }
        } else {
            if (!tooltipShown) {
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                }
                tooltipShown = true;
            }
        }
    }

    @Override
    public final void onLayerDown() {
        if (!positionLocked) {
            tooltipShown = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == textStickerType) {
                textStickerView.layerDown();
            } else if (selectedSticker != null && selectedSticker instanceof ImageSticker && selectedStickerType == imageStickerType) {
                imageStickerView.layerDown();
            } else {
                stickerView.layerDown();
            }
        } else {
            if (!tooltipShown) {
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                }
                tooltipShown = true;
            }
        }
    }

    @Override
    public final void onLayerUp() {
        if (!positionLocked) {
            tooltipShown = false;
            if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == textStickerType) {
                textStickerView.layerUp();
            } else if (selectedSticker != null && selectedSticker instanceof ImageSticker && selectedStickerType == imageStickerType) {
                imageStickerView.layerUp();
            } else {
                stickerView.layerUp();
            }
        } else {
            // Unlike the other handlers, the flag is set here only when the tooltip was actually
            // shown. If the activity was unavailable, a later call tries again.
            if (!tooltipShown) {
                if (ActivityUtils.isActivityAvailable(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                    tooltipShown = true;
                }
            }
        }
    }

    @Override
    public final void onRemoveSelection() {
        // Removing a selection opens the picker dialog with argument 0.
        showPickerDialog(0);
    }

    @Override
    public final void onClearSelectedIndex() {
        // -1 marks that no tab is selected.
        currentTab = -1;
    }

    @Override
    public final void onTextColorChanged(final int color) {
        // The colour is kept in ArgChecks as well as on the sticker.
        ArgChecks.textColor = color;
        stickerChanged = true;
        if (textStickerView != null) {
            Sticker sticker = textStickerView.getCurrentSticker();
            if (sticker != null && sticker instanceof TextSticker) {
                ((TextSticker) sticker).setTextColor(color);
                ((TextSticker) sticker).refresh();
                textStickerView.postInvalidate();
                // History code 11 is recorded only when a text sticker was actually changed.
                saveHistoryState(11, sticker);
            }
        }

        androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {

            // After a colour change, any open BackgroundColorFragment2 is closed. Both the one
            // found by class-name tag and the pager's current page are handled.
            AccessibilityFragment textFragment = (AccessibilityFragment) fragmentManager.findFragmentByTag(AccessibilityFragment.class.getName());
            if (textFragment != null) {
                try {
                    if (ActivityUtils.isActivityAvailable(textFragment.getActivity())) {
                        final androidx.fragment.app.FragmentManager mFragmentManager = textFragment.getActivity().getSupportFragmentManager();
                        TabPagerAdapter4 adapter = textFragment.pagerAdapter;
                        final androidx.fragment.app.Fragment rootView = adapter != null ? adapter.currentFragment : null;

                        BackgroundColorFragment2 colorFragment = (BackgroundColorFragment2) mFragmentManager.findFragmentByTag(BackgroundColorFragment2.class.getName());
                        if (colorFragment != null) {
                            colorFragment.closeFragment();
                        }
                        if (textFragment.pagerAdapter != null && rootView != null && rootView instanceof BackgroundColorFragment2) {
                            ((BackgroundColorFragment2) rootView).closeFragment();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onBackgroundColorChanged(final int color) {
        ArgChecks.backgroundColor = color;
        stickerChanged = true;


        // The background image is cleared first so the stored settings hold only the new colour.
        backgroundSettings.setBackgroundImage("");
        backgroundImagePath = "";
        if (color == 0) {
            backgroundSettings.setBackgroundColor("#00000000");
        } else {
            // Only the RGB part is kept, so alpha is dropped: 0x80336699 is stored as "#336699". A
            // colour of 0 is stored instead as "#00000000", which keeps it fully transparent.
            backgroundSettings.setBackgroundColor(String.format("#%06X", 0xFFFFFF & color));
        }
        // The bitmap is removed so the plain colour set next is what shows.
        backgroundView.setImageBitmap(null);
        backgroundView.setBackgroundColor(color);
        // History code 12 is saved with no sticker because only the background changed.
        saveHistoryState(12, null);


    }

    @Override
    public final void onStickerOpacityChanged(int opacity) {
        // The value is stored as a colour in ArgChecks and on the sticker, and hasColor marks it
        // as set.
        ArgChecks.stickerColor = opacity;
        stickerChanged = true;
        if (stickerView != null) {
            Sticker sticker = stickerView.getCurrentSticker();
            if (sticker != null && sticker instanceof ImageSticker) {
                ((ImageSticker) sticker).hasColor = true;
                ((ImageSticker) sticker).color = opacity;
                stickerView.setStickerColor(opacity, sticker);
                stickerView.postInvalidate();
                // History code 7 and the layer list refresh run only when the current sticker is
                // an ImageSticker.
                saveHistoryState(7, sticker);
                refreshLayerList();
            }
        }

        androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {
            // Open colour pickers under LogoEditFragment are closed, both the tagged one and the
            // pager's current page.
            LogoEditFragment logoFragment = (LogoEditFragment) fragmentManager.findFragmentByTag(LogoEditFragment.class.getName());
            if (logoFragment != null) {
                try {
                    if (ActivityUtils.isActivityAvailable(logoFragment.getActivity())) {
                        final androidx.fragment.app.FragmentManager mFragmentManager = logoFragment.getActivity().getSupportFragmentManager();
                        androidx.fragment.app.Fragment rootView = null;
                        if (logoFragment.pagerAdapter != null) {
                            rootView = logoFragment.pagerAdapter.currentFragment;
                        }
                        BackgroundColorFragment colorFragment = (BackgroundColorFragment) mFragmentManager.findFragmentByTag(BackgroundColorFragment.class.getName());
                        if (colorFragment != null) {
                            colorFragment.closeFragment();
                        }
                        if (logoFragment.pagerAdapter != null && rootView != null && rootView instanceof BackgroundColorFragment) {
                            ((BackgroundColorFragment) rootView).closeFragment();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public final void updateUndoRedoButtons() {
        if (undoButton != null) {
            // Undo is enabled only with two or more entries, so a single entry leaves it disabled.
            // Redo needs just one entry.
            if (undoStack != null && undoStack.size() > 1) {
                undoButton.setEnabled(true);
                undoButton.setImageResource(R.drawable.ic_editor_undo_arrow);
            } else {
                undoButton.setEnabled(false);
                undoButton.setImageResource(R.drawable.ic_editor_undo_arrow_disable);
            }
        }
        if (redoButton != null) {
            if (redoStack != null && redoStack.size() > 0) {
                redoButton.setEnabled(true);
                redoButton.setImageResource(R.drawable.ic_editor_redo_arrow);
            } else {
                redoButton.setEnabled(false);
                redoButton.setImageResource(R.drawable.ic_editor_redo_arrow_disable);
            }
        }
    }

    /**
     * Copies style values from the given sticker data into ArgChecks, then passes the data on.
     * When isFromAdapter is true, it goes through updateFromBundle. Otherwise it is assigned
     * straight to the fragment's field.
     */
    public final void applyStickerStyles(TextData textStickerData, StickerJson logoStickerData, boolean isFromAdapter) {
        if (ActivityUtils.isActivityAvailable(getActivity()) && isAdded() && textStickerData != null) {

            // Missing values fall back to defaults: shadow 0, empty font, white text, opacity 100,
            // no spacing, angle 360 and no underline. Size is always reset to 15.
            ArgChecks.shadowDistance = textStickerData.getShadowDistance() != null ? textStickerData.getShadowDistance() : 0;
            ArgChecks.fontName = textStickerData.getFontName() != null ? textStickerData.getFontName() : "";
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            ArgChecks.textColor = textStickerData.getColor() != null ? Color.parseColor(textStickerData.getColor()) : Color.parseColor("#FFFFFF");
            ArgChecks.opacity = textStickerData.getOpacity() != null ? textStickerData.getOpacity() : 100.0f;
            ArgChecks.letterSpacing = textStickerData.getLatter_spacing() != null ? textStickerData.getLatter_spacing() : 0.0f;
            ArgChecks.lineSpacing = textStickerData.getLine_spacing() != null ? textStickerData.getLine_spacing() : 0.0f;
            ArgChecks.angle = textStickerData.getAngle() != null ? textStickerData.getAngle() : 360.0f;
            ArgChecks.stickerSize = 15.0f;
            ArgChecks.isUnderline = textStickerData.getUnderline() != null ? textStickerData.getUnderline() : false;

            if (textStickerData.getTextStyle() != null) {
                textStickerData.getTextStyle().getClass();
            }

            textStickerData.toString();
            if (isFromAdapter) {
                Bundle returnBundle = new Bundle();
                // The bundle gets the data only while the activity is available. Otherwise the
                // reader gets null back.
                if (ActivityUtils.isActivityAvailable(activity)) {
                    returnBundle.putSerializable("text_sticker", textStickerData);
                }
                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    AccessibilityFragment fragment = (AccessibilityFragment) fragmentManager.findFragmentByTag(AccessibilityFragment.class.getName());
                    if (fragment != null) {
                        fragment.updateFromBundle(returnBundle);
                    }
                }
            } else {
                Bundle returnBundle = new Bundle();
                if (ActivityUtils.isActivityAvailable(activity)) {
                    returnBundle.putSerializable("text_sticker", textStickerData);
                }

                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    AccessibilityFragment fragment = (AccessibilityFragment) fragmentManager.findFragmentByTag(AccessibilityFragment.class.getName());
                    if (fragment != null) {

                        fragment.textSticker = (TextData) returnBundle.getSerializable("text_sticker");
                        fragment.textSticker.toString();
                    }
                }
            }
        }

        if (ActivityUtils.isActivityAvailable(getActivity()) && isAdded() && logoStickerData != null) {

            // Null or empty colour and image values fall back to white and "". Size is always 15.
            ArgChecks.stickerColor = logoStickerData.getColor() != null && !logoStickerData.getColor().isEmpty() ? Color.parseColor(logoStickerData.getColor()) : Color.parseColor("#FFFFFF");
            ArgChecks.opacity = logoStickerData.getOpacity() != null ? logoStickerData.getOpacity() : 100.0f;
            ArgChecks.angle = logoStickerData.getAngle() != null ? logoStickerData.getAngle() : 360.0f;
            ArgChecks.stickerSize = 15.0f;
            ArgChecks.stickerImage = logoStickerData.getStickerImage() != null && !logoStickerData.getStickerImage().isEmpty() ? logoStickerData.getStickerImage() : "";

            logoStickerData.toString();
            if (isFromAdapter) {
                Bundle returnBundle = new Bundle();
                if (ActivityUtils.isActivityAvailable(activity)) {
                    returnBundle.putSerializable("logo_sticker", logoStickerData);
                }
                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    LogoEditFragment fragment = (LogoEditFragment) fragmentManager.findFragmentByTag(LogoEditFragment.class.getName());
                    if (fragment != null) {
                        fragment.updateFromBundle(returnBundle);
                    }
                }
            } else {
                Bundle returnBundle = new Bundle();
                if (ActivityUtils.isActivityAvailable(activity)) {
                    returnBundle.putSerializable("logo_sticker", logoStickerData);
                }

                androidx.fragment.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                if (fragmentManager != null) {
                    LogoEditFragment fragment = (LogoEditFragment) fragmentManager.findFragmentByTag(LogoEditFragment.class.getName());
                    if (fragment != null) {
                        fragment.logoSticker = (StickerJson) returnBundle.getSerializable("logo_sticker");
                    }
                }
            }
        }
    }

    public final void playShakeAnimation() {
        try {
            // Both the text and general sticker layers shake together. Any failure is printed so
            // the call never throws.
            YoYo.with(Techniques.Shake).duration(700).repeat(2).playOn(textStickerView);
            YoYo.with(Techniques.Shake).duration(700).repeat(2).playOn(stickerView);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

}
