package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ui.view.sticker.StickerView;
import java.util.Collections;

/**
 * Editor fragment that routes panel, player and editor callbacks to three sticker views: one for
 * text, one for images and a general one.
 */
public class EditorFragment2 extends BaseFragment implements
        View.OnClickListener,
        EditorActionListener,
        PlayerControls, EditorPanelListener {

    public final int textStickerType;
    public final int imageStickerType;
    public Bitmap artBitmap, secondBitmap, thirdBitmap, fourthBitmap;
    public int selectedStickerType;

    public int canvasWidth, canvasHeight;

    public Activity activity;

    public Gson gson;
    public FrameLayout frameContainer;
    public LinearLayoutCompat colorOptionsLayout, textTool, backgroundTool, frameTool;

    public int currentTab;
    public boolean autoFinish;
    public boolean canEditStickers;
    public boolean positionLocked = false, tooltipShown, stickerChanged = false;

    public Sticker selectedSticker = null;

    public StickerView imageStickerView, textStickerView, stickerView;

    /**
     * Marks the stickers changed even when no text sticker is selected. It rebuilds the sticker
     * from its text data and swaps it in rather than editing it in place.
     */
    @Override
    public final void applyTextStyle() {
        stickerChanged = true;

        if (null != textStickerView) {
            Sticker currentSticker = textStickerView.getCurrentSticker();
            if (null != currentSticker && currentSticker instanceof TextSticker) {

                TextSticker textSticker = (TextSticker) currentSticker;
                TextData textData = textSticker.getTextData(currentSticker.getTag());
                textData.setTextStyle(3);
                TextSticker newSticker = buildTextSticker(textData);
                textStickerView.replace(newSticker);
            }
        }
    }

    public final DesignJson findItemById(SlideShowJson d, int p) {
        DesignJson data = null;
        try {
            // Returns null when the json or its sequence is null or empty, when p is -1, or when
            // nothing matches.
            if (null != d && null != d.getImageSequence() && d.getImageSequence().size() > 0 && p != -1) {
                // Sorts the caller's list in place, so its order changes for every later reader.
                Collections.sort(d.getImageSequence(), new ItemComparator(14));

                DesignJson key = new DesignJson(p, 0);
                canvasWidth = Collections.binarySearch(d.getImageSequence(), key, new ItemComparator(15));
                // binarySearch gives a negative value when no item matches.
                if (canvasWidth >= 0 && d.getImageSequence().size() > canvasWidth)
                    data = d.getImageSequence().get(canvasWidth);
            }
        } catch (Throwable th) {
            th.printStackTrace();
            if (FirebaseCrashlytics.getInstance() != null) {
                FirebaseCrashlytics.getInstance().log("NEWEditorFragmentMarketing Video Maker: jsonListObject return null from FindJson ID function.");
                FirebaseCrashlytics.getInstance().recordException(th);
            }
        }
        return data;
    }

    @Override
    public final void saveTextStickerState() {
        stickerChanged = true;
        if (textStickerView != null) {
            Sticker currentSticker = textStickerView.getCurrentSticker();
            if (null != currentSticker && currentSticker instanceof TextSticker) {
                saveHistoryState(11, currentSticker);
            }
        }
    }

    /**
     * Handles the position slider change event
     *
     * @param progress slider progress
     */
    @Override
    public final void onPositionSliderChanged(float progress) {

        /**
         * Move the sticker when lock position is unchecked
         */
        if (!positionLocked) {
            // Clears the flag so the next drag while locked shows the tooltip again.
            tooltipShown = false;
            Sticker sticker = selectedSticker;
            if (null != sticker && sticker instanceof TextSticker && selectedStickerType == textStickerType) {
                textStickerView.moveSticker(progress);
            } else if (null != sticker && sticker instanceof ImageSticker && selectedStickerType == imageStickerType) {
                imageStickerView.moveSticker(progress);
            } else {
                // Falls back to the general view when no sticker is selected or the sticker does
                // not match the selected type.
                stickerView.moveSticker(progress);
            }
        } else {
            /**
             * Show a tooltip to uncheck lock position when the position
             * slider is moved while lock position is checked
             */
            if (!tooltipShown) {
                // getString needs the fragment attached to an activity.
                if (ActivityUtils.isValid(activity) && isAdded()) {
                    showTooltip(
                            getString(com.digitalmarketing.slideshowmaker.R.string.tooltip_for_unlock_position));
                }
                // Set even when the tooltip was skipped, so it is not retried during this locked
                // drag.
                tooltipShown = true;
            }
        }
    }

    public final Gson getGson() {
        if (gson == null) {
            // Only @Expose fields are written, and NaN or infinite floats are written instead of
            // failing.
            gson = new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .serializeSpecialFloatingPointValues()
                    .create();
        }
        return gson;
    }

    public final void hideToolbar() {

        // Reset before the visibility check, so it happens even when the toolbar is already
        // hidden.
        PremiumFlow.currentFeature = "";
        currentTab = -1;
        try {
            if (frameContainer.getVisibility() == View.VISIBLE) {

                Animation animation;
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    // In portrait
                    animation = AnimationUtils.loadAnimation(activity,
                            com.digitalmarketing.slideshowmaker.R.anim.top_to_bottom_exit_anim);
                } else {
                    // In landscape
                    animation = AnimationUtils.loadAnimation(activity,
                            com.digitalmarketing.slideshowmaker.R.anim.left_to_right_exit_anim);
                }

                frameContainer.startAnimation(animation);
                // Layout hides the container at once and does not wait for the exit animation.
                frameContainer.setVisibility(View.GONE);
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void disableStickerEditing() {
        canEditStickers = false;
    }
}
