package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Editor screen that wires the card canvas, its three sticker layers, the toolbars and the layer
 * list. It also keeps currentProject as the working snapshot, which edits replace rather than
 * mutate.
 */
public class EditorFragment2 extends BaseFragment implements View.OnClickListener, EditorActionListener, PlayerControls, EditorPanelListener {

    /**
     * Static, so every instance shares the screen density last read in onViewCreated.
     */
    public static float defaultScale;

    public MyCardViewNew cardView;
    public ImageView sampleImageView;

    public FrameLayout frameContainer;
    public ImageView frameImageView;
    public StickerView stickerView;
    public StickerView textStickerView;
    public StickerView imageStickerView;
    public ImageView overlayView;
    public ImageView backgroundView;
    public ImageView copyButton;
    public LinearLayout bottomToolbar;
    public LinearLayout bottomPanel;
    public ImageView closeLayerButton;
    public RecyclerView layerListView;
    public DragItemTouchHelper itemTouchHelper;
    public MultiListAdapter layerAdapter;
    public TextView messageTextView;
    public ImageView alignLeftButton;
    public ImageView actionButton;
    public ImageView clickView;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView layerButton;
    public LinearLayoutCompat backgroundTool;
    public LinearLayoutCompat addTextButton;
    public LinearLayoutCompat addImageButton;
    public LinearLayoutCompat colorTool;
    public LinearLayoutCompat alignTool;
    public LinearLayoutCompat opacityTool;
    public LinearLayoutCompat textTool;
    public LinearLayoutCompat backgroundButton;
    public LinearLayoutCompat colorOptionsLayout;
    public LinearLayoutCompat frameTool;
    public LinearLayoutCompat artTool;
    public ImageView bgTransparentView;
    public DesignJson templateData;
    public ContentHelper dbCursorManager;
    public Activity activity;
    public SlideShowJson aspectSource;
    public DesignJson currentProject;
    public BusinessCardDao assetCache;
    public boolean positionLocked = false;
    public int reEditId = -1;
    public int customDesign = -1;
    public boolean stickerChanged = false;

    public Sticker selectedSticker = null;

    public final int imageStickerType;
    public final int textStickerType;

    public int selectedStickerType = 0;

    public ArrayList colorList;
    public boolean autoFinish;
    public Bitmap originalBitmap;
    public Bitmap processedBitmap;
    public Bitmap previewBitmap;
    public Bitmap thumbnailBitmap;
    public int canvasWidth;
    public int canvasHeight;

    /**
     * Drops listeners and view references so the detached hierarchy is not kept alive by this
     * fragment. Every field cleared here is null afterwards, so any later callback that touches
     * one must check for null first.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (overlayView != null) {
            overlayView.setOnClickListener(null);
            overlayView = null;
        }
        if (copyButton != null) {
            copyButton.setOnClickListener(null);
            copyButton = null;
        }
        if (clickView != null) {
            clickView.setOnClickListener(null);
            clickView = null;
        }
        if (alignLeftButton != null) {
            alignLeftButton.setOnClickListener(null);
            alignLeftButton = null;
        }
        if (layerButton != null) {
            layerButton.setOnClickListener(null);
            layerButton = null;
        }
        if (undoButton != null) {
            undoButton.setOnClickListener(null);
            undoButton = null;
        }
        if (redoButton != null) {
            redoButton.setOnClickListener(null);
            redoButton = null;
        }
        if (actionButton != null) {
            actionButton.setOnClickListener(null);
            actionButton = null;
        }
        if (messageTextView != null) {
            messageTextView.setOnClickListener(null);
            messageTextView = null;
        }
        if (backgroundView != null) {
            backgroundView.setOnClickListener(null);
            backgroundView = null;
        }
        if (bgTransparentView != null) {
            bgTransparentView.setOnClickListener(null);
            bgTransparentView = null;
        }
        if (frameImageView != null) {
            frameImageView.setOnClickListener(null);
            frameImageView = null;
        }
        if (sampleImageView != null) {
            sampleImageView.setOnClickListener(null);
            sampleImageView = null;
        }
        if (closeLayerButton != null) {
            closeLayerButton.setOnClickListener(null);
            closeLayerButton = null;
        }
        // The sticker views get release() rather than a listener reset, because they hold their
        // own sticker state.
        if (imageStickerView != null) {
            imageStickerView.release();
            imageStickerView = null;
        }
        if (textStickerView != null) {
            textStickerView.release();
            textStickerView = null;
        }
        if (stickerView != null) {
            stickerView.release();
            stickerView = null;
        }
        if (cardView != null) {
            cardView.removeAllViews();
            cardView = null;
        }
        if (frameContainer != null) {
            frameContainer.removeAllViews();
            frameContainer = null;
        }
        if (layerListView != null) {
            layerListView.setAdapter(null);
            layerListView = null;
        }
        if (bottomPanel != null) {
            bottomPanel.removeAllViews();
            bottomPanel = null;
        }
        if (bottomToolbar != null) {
            bottomToolbar.removeAllViews();
            bottomToolbar = null;
        }
        if (addTextButton != null) {
            addTextButton.removeAllViews();
            addTextButton = null;
        }
        if (colorTool != null) {
            colorTool.removeAllViews();
            colorTool = null;
        }
        if (addImageButton != null) {
            addImageButton.removeAllViews();
            addImageButton = null;
        }
        if (alignTool != null) {
            alignTool.removeAllViews();
            alignTool = null;
        }
        if (opacityTool != null) {
            opacityTool.removeAllViews();
            opacityTool = null;
        }
        if (textTool != null) {
            textTool.removeAllViews();
            textTool = null;
        }
        if (backgroundButton != null) {
            backgroundButton.removeAllViews();
            backgroundButton = null;
        }
        if (backgroundTool != null) {
            backgroundTool.removeAllViews();
            backgroundTool = null;
        }
        if (colorOptionsLayout != null) {
            colorOptionsLayout.removeAllViews();
            colorOptionsLayout = null;
        }
        if (artTool != null) {
            artTool.removeAllViews();
            artTool = null;
        }
        if (frameTool != null) {
            frameTool.removeAllViews();
            frameTool = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        releaseResources();
    }

    /**
     * autoFinish is true only between onResume and onPause.
     */
    @Override
    public final void onPause() {
        super.onPause();
        autoFinish = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        autoFinish = true;
        setCardHardwareLayer(true);
        updateToolbarVisibility();
        // Handler() binds to the calling thread's looper, here the main thread, so the runnable
        // runs there 250 ms after resume.
        new Handler().postDelayed(new EditorRunnable(this, 3), 250);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 0 means the install state has not been recorded yet. It is written once, as 1 when
        // "is_first_time" is still true (its default when absent), otherwise as 2. After that this
        // block is skipped.
        int freshInstall = AppPreferences.getInstance().getFreshAppInstall();
        if (freshInstall == 0) {
            boolean firstApp = ((SharedPreferences) AppPreferences.getInstance().preferences).getBoolean("is_first_time", true);

            if (firstApp) {
                AppPreferences loader = AppPreferences.getInstance();
                ((SharedPreferences.Editor) loader.editor).putInt("is_fresh_app_install", 1);
                ((SharedPreferences.Editor) loader.editor).apply();
            } else {
                AppPreferences loader = AppPreferences.getInstance();
                ((SharedPreferences.Editor) loader.editor).putInt("is_fresh_app_install", 2);
                ((SharedPreferences.Editor) loader.editor).apply();
            }
        }
        if (ActivityUtils.isActivityValid(activity)) {

            DisplayMetrics displayMetrics = new DisplayMetrics();
            MiscUtils.getDisplayMetrics(activity, displayMetrics);
            // Density is kept statically, so a later instance overwrites it; if the activity is
            // invalid the previous value stays.
            defaultScale = displayMetrics.density;

        }

        updateToolbarVisibility();
        copyButton.setOnClickListener(this);
        overlayView.setOnClickListener(this);
        messageTextView.setOnClickListener(this);
        alignLeftButton.setOnClickListener(this);
        layerButton.setOnClickListener(this);
        bottomToolbar.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        closeLayerButton.setOnClickListener(this);
        redoButton.setOnClickListener(this);
        undoButton.setOnClickListener(this);
        addTextButton.setOnClickListener(this);
        addImageButton.setOnClickListener(this);
        colorTool.setOnClickListener(this);
        alignTool.setOnClickListener(this);
        opacityTool.setOnClickListener(this);
        backgroundTool.setOnClickListener(this);
        colorOptionsLayout.setOnClickListener(this);
        artTool.setOnClickListener(this);
        frameTool.setOnClickListener(this);
        textTool.setOnClickListener(this);

        if (alignLeftButton != null)
            alignLeftButton.setEnabled(false);
        if (copyButton != null)
            copyButton.setEnabled(false);

        ClickCallback gestureTouchListener = new ClickCallback(this, 3);
        view.findViewById(R.id.clickView)
                .setOnTouchListener(new GestureTouchListener(gestureTouchListener, 1));
        clickView.setOnTouchListener(new OverlayTouchListener(this, 2));

        // The template is applied before the sticker listeners below are attached.
        applyTemplate(templateData);

        textStickerView.stickerListener = new PermissionDialogListener(this);
        imageStickerView.stickerListener = new EditorActionHandler(this, 2);

        stickerView.stickerListener = new EditorListener(this);

        // Fragment.getString throws when the fragment is not attached, hence the isAdded check.
        // Boolean.parseBoolean does not throw: any value other than "true" (any case) hides the
        // button.
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            try {
                if (Boolean.parseBoolean(getString(R.string.is_allow_add_bg_color))) {
                    backgroundButton.setVisibility(View.VISIBLE);
                } else {
                    backgroundButton.setVisibility(View.GONE);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        // A custom design (1) gets the delayed runnable instead of the lock-position tooltip.
        if (customDesign == 1) {
            new Handler().postDelayed(new EditorRunnable(this, 5), 500);
        } else {
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                showTooltip(getString(R.string.tooltip_for_lock_position));
            }
        }

        // Layer list shows the stickers topmost first
        colorList.clear();
        colorList.addAll(stickerView.getAllSticker());
        Collections.reverse(colorList);
        colorList.size();
        // The adapter takes colorList itself as its items, so later changes to that list show up
        // in the layer view once the adapter is notified.
        layerListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        layerAdapter = new MultiListAdapter(1);
        layerAdapter.items = colorList;
        layerAdapter.listener = new EditorListener(this);

        layerAdapter.filteredItems = new PermissionDialogListener(this);

        layerListView.setAdapter(layerAdapter);

        // Drag support is attached after the adapter is set, so the callback sees the same adapter
        // instance.
        SwipeDragCallback callback = new SwipeDragCallback(layerAdapter, 1);
        itemTouchHelper = new DragItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(layerListView);

        updateLayerButton();

        if (ActivityUtils.isActivityValid(activity)) {
            MultiCallback.getInstance().loadAssetJson(activity,
                    "obColorPickerGradientColors.json",
                    new PermissionCallbacks(22));

            MultiCallback.getInstance().loadAssetJson(activity,
                    "colors.json",
                    new PermissionCallbacks(23));

        }
    }

    @Override
    public final void showErrorDialog() {
        // Same attachment guard as in onViewCreated; getString would throw otherwise. Any failure
        // while building the dialog is only printed, and no dialog is shown.
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            try {
                AlertDialogFragment newFragment =
                        AlertDialogFragment.newInstance(
                                getString(R.string.oops_text),
                                getString(R.string.something_went_wrong_text),
                                getString(R.string.label_ok),
                                "");

                newFragment.listener = new EditorListener(this);

                Dialog dialog = newFragment.buildDialog(this.activity);
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Limits the unlock tooltip to one showing per locked streak; an unlocked call clears it.
     */
    public boolean tooltipShown;

    @Override
    public final void onControlTop() {
        try {
            if (!positionLocked) {
                tooltipShown = false;
                if (selectedSticker != null && selectedSticker instanceof TextSticker && selectedStickerType == imageStickerType) {
                    textStickerView.reset();
                } else if (selectedSticker != null && selectedSticker instanceof ImageSticker && selectedStickerType == textStickerType) {
                    imageStickerView.reset();
                } else {
                    stickerView.reset();
                }
            } else {
                if (!tooltipShown && ActivityUtils.isActivityValid(activity) && isAdded()) {
                    showTooltip(getString(R.string.tooltip_for_unlock_position));
                    tooltipShown = true;
                }
            }
        } catch (Throwable e) {
            ActivityUtils.logException(new Throwable(CacheManager.concat("NEWEditorFragment: OnControlTop ", e)));
        }
    }

    /**
     * Builds the next snapshot from a clone of currentProject and swaps it in only at the end. If
     * currentProject is null or the clone fails, nothing changes. The changed* fields are cleared
     * on the copy so no earlier change carries into the new snapshot. An action type without a
     * case still replaces the snapshot with that cleaned copy.
     */
    public final void applyChangeToSnapshot(int actionType, DesignJson changeItem) {
        try {
            if (currentProject == null) {
                return;
            }

            DesignJson currentData = null;
            try {
                currentData = currentProject.clone();
            } catch (Throwable e) {
                e.toString();
            }

            if (currentData == null) {
                return;
            }


            currentData.setChangedImageStickerJson(null);
            currentData.setChangedStickerJson(null);
            currentData.setChangedTextJson(null);
            currentData.setChangedBackgroundJson(null);
            currentData.setChangedLayerJson(null);
            currentData.setChangedFrameJson(null);


            // 0-3: image stickers, 4-7: stickers, 8-11: texts, 12: background, 14: layer order, 15: frame
            switch (actionType) {
                case 0:
                    if (currentData.getImageStickerJson() != null)
                        currentData.getImageStickerJson().add(changeItem.getChangedImageStickerJson());
                    break;
                case 1:
                case 3:
                    if (currentData.getImageStickerJson() != null && currentData.getImageStickerJson().size() > 0) {
                        for (ImageStickerJson sticker : currentData.getImageStickerJson()) {
                            // Matching is done by id; only the first match is updated.
                            if (sticker != null && sticker.getId() != null && changeItem.getChangedImageStickerJson() != null)
                                if (sticker.getId() == changeItem.getChangedImageStickerJson().getId()) {
                                    sticker.setAllValues(changeItem.getChangedImageStickerJson());
                                    break;
                                }
                        }
                    }
                    break;
                case 2:
                    if (currentData.getImageStickerJson() != null && currentData.getImageStickerJson().size() > 0) {
                        for (ImageStickerJson sticker : currentData.getImageStickerJson()) {
                            if (sticker != null && sticker.getId() != null && changeItem.getChangedImageStickerJson() != null)
                                if (sticker.getId() == changeItem.getChangedImageStickerJson().getId()) {
                                    currentData.getImageStickerJson().remove(sticker);
                                    break;
                                }
                        }
                    }
                    break;
                case 4:
                    if (currentData.getStickerJson() != null)
                        currentData.getStickerJson().add(changeItem.getChangedStickerJson());
                    break;
                case 5:
                case 7:
                    if (currentData.getStickerJson() != null && currentData.getStickerJson().size() > 0) {
                        for (StickerJson sticker : currentData.getStickerJson()) {
                            if (sticker != null && sticker.getId() != null && changeItem.getChangedStickerJson() != null)
                                if (sticker.getId() == changeItem.getChangedStickerJson().getId()) {
                                    sticker.setAllValues(changeItem.getChangedStickerJson());
                                    break;
                                }
                        }
                    }
                    break;
                case 6:
                    if (currentData.getStickerJson() != null && currentData.getStickerJson().size() > 0) {
                        for (StickerJson sticker : currentData.getStickerJson()) {
                            if (sticker != null && sticker.getId() != null && changeItem.getChangedStickerJson() != null)
                                if (sticker.getId() == changeItem.getChangedStickerJson().getId()) {
                                    currentData.getStickerJson().remove(sticker);
                                    break;
                                }
                        }
                    }
                    break;
                case 8:
                    if (currentData.getTextJson() != null)
                        currentData.getTextJson().add(changeItem.getChangedTextJson());
                    break;
                case 9:
                case 11:
                    if (currentData.getTextJson() != null && currentData.getTextJson().size() > 0) {
                        for (TextJson text : currentData.getTextJson()) {
                            if (text != null && text.getId() != null && changeItem.getChangedTextJson() != null)
                                if (text.getId() == changeItem.getChangedTextJson().getId()) {
                                    // Here the changed text is cloned before its values are
                                    // applied; the image and sticker cases pass the change object
                                    // directly.
                                    text.setAllValues(changeItem.getChangedTextJson().clone());
                                    break;
                                }
                        }
                    }
                    break;
                case 10:
                    if (currentData.getTextJson() != null && currentData.getTextJson().size() > 0) {
                        for (TextJson text : currentData.getTextJson()) {
                            if (text != null && text.getId() != null && changeItem.getChangedTextJson() != null)
                                if (text.getId() == changeItem.getChangedTextJson().getId()) {
                                    currentData.getTextJson().remove(text);
                                    break;
                                }
                        }
                    }
                    break;

                case 12:
                    if (currentData.getBackgroundJson() != null) {
                        currentData.getBackgroundJson().setAllValues(changeItem.getChangedBackgroundJson());
                    }
                    break;

                // Layer order swaps two entries of the sticker list only. The non-empty position
                // list is just a gate; the swap uses fromPosition and toPosition. Collections.swap
                // throws IndexOutOfBoundsException for an index equal to size, and that is caught
                // by the outer handler, which leaves currentProject unchanged.
                case 14:
                    if (currentData.getStickerJson() != null && changeItem.getChangedLayerJson() != null
                            && changeItem.getChangedLayerJson().getLayerPositionList() != null
                            && changeItem.getChangedLayerJson().getLayerPositionList().size() != 0) {
                        ArrayList<StickerJson> stickers = currentData.getStickerJson();
                        int formPosition = changeItem.getChangedLayerJson().getFromPosition();
                        int toPosition = changeItem.getChangedLayerJson().getToPosition();

                        if (stickers.size() >= formPosition && stickers.size() >= toPosition)
                            Collections.swap(stickers, formPosition, toPosition);
                        currentData.setStickerJson(stickers);
                    }
                    break;

                case 15:
                    if (currentData.getFrameJson() != null) {
                        currentData.getFrameJson().setAllValues(changeItem.getChangedFrameJson());
                    }
                    break;
            }


            // Replacing the reference, rather than editing in place, keeps any earlier snapshot
            // object unmodified.
            currentProject = currentData;
            applySampleImage("");


        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Copies keepInstance into one entry of the image sequence and persists the whole sequence as
     * JSON. canvasWidth serves as the entry index here, and -1 skips everything.
     */
    public final void saveEditorState(DesignJson keepInstance) {
        try {
            if (aspectSource != null) {
                if (aspectSource.getImageSequence() != null && !aspectSource.getImageSequence().isEmpty()) {
                    // A non-negative canvasWidth past the end of the sequence makes get() throw;
                    // the catch below swallows it.
                    if (canvasWidth != -1) {
                        ((DesignJson) aspectSource.getImageSequence().get(canvasWidth)).setAllValue(keepInstance);
                        int lastReEdit_id = reEditId;
                        // Without both helpers the sequence entry is still updated in memory but
                        // nothing is written.
                        if (dbCursorManager != null && assetCache != null) {
                            // reEditId -1 means no stored row yet; a stale id whose row no longer
                            // exists also leads to an insert.
                            if (lastReEdit_id != -1) {
                                if (dbCursorManager.existsWithValue(BusinessCardContentProvider.CONTENT_URI,
                                        "id", (long) lastReEdit_id)) {
                                    // An existing row is only rewritten when keepInstance is not
                                    // null.
                                    if (keepInstance != null) {
                                        assetCache.updateCard(reEditId, getGson().toJson(aspectSource));
                                    }
                                } else {
                                    // The insert result must parse as an int. Otherwise
                                    // NumberFormatException is caught below and reEditId keeps its
                                    // old value.
                                    reEditId = Integer.parseInt(assetCache.insertCard(getGson().toJson(aspectSource)));
                                    // The new id is also stored in the sequence object, but the
                                    // JSON just written does not contain it yet.
                                    aspectSource.setReEdit_Id(reEditId);
                                }
                            } else {
                                reEditId = Integer.parseInt(assetCache.insertCard((getGson().toJson(aspectSource))));
                                aspectSource.setReEdit_Id(reEditId);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFontChanged(String font, Typeface typeface) {

        ArgChecks.fontName = font;
        stickerChanged = true;

        try {
            if (textStickerView != null) {
                Sticker currentSticker = textStickerView.getCurrentSticker();
                if (currentSticker != null && currentSticker instanceof TextSticker) {
                    TextSticker textSticker = ((TextSticker) currentSticker);
                    // Typeface and name are both set before refresh(), so the sticker is redrawn
                    // with the new font.
                    textSticker.textPaint.setTypeface(typeface);
                    textSticker.fontName = font;
                    ((TextSticker) currentSticker).refresh();
                    // postInvalidate only schedules a redraw, so the repaint happens on the next
                    // frame, after the history entry is saved.
                    textStickerView.postInvalidate();
                    saveHistoryState(11, currentSticker);
                    refreshLayerList();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
