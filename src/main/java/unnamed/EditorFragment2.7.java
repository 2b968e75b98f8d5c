package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.view.sticker.StickerView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

/**
 * Editor screen that owns three sticker views and an undo/redo history of project snapshots, and
 * drives the save, camera-options and preview dialogs.
 */
public class EditorFragment2 extends BaseProgressFragment implements View.OnClickListener,
        EditorActionListener, PlayerControls, EditorPanelListener {

    public MultiListAdapter layerAdapter;
    public StickerView imageStickerView;
    public StickerView textStickerView;
    public StickerView stickerView;
    public LinearLayout bottomPanel;
    public ImageLoader imageLoader;
    public PresetAdapter colorAdapter;
    public String currentFilePath;
    public SlideShowJson aspectSource;
    public Gson gson;
    public Activity activity;
    public DesignJson templateData;
    public AlertDialog saveDialog;
    public ImageView overlayImageView;
    public DesignJson currentProject;
    public ImageView bgTransparentView;
    public int displayMode = 1;
    public boolean positionLocked = false;
    public int dialogType = 1;
    public boolean stickerChanged = false;
    public Sticker selectedSticker = null;
    public final int textStickerType;
    public final int imageStickerType;
    public int selectedStickerType;
    public ArrayList undoStack;
    public ArrayList redoStack;
    public BackgroundJson backgroundSettings;
    public final FrameJson frameSettings;
    public ArrayList layerStickers;
    public boolean isCropping;
    public LayerJson layerPositionJson;
    public boolean tooltipShown;
    public Bitmap artBitmap;
    public int canvasWidth;
    public int canvasHeight;

    @Override
    public final void onImageStickerChanged() {
        stickerChanged = true;
        if (stickerView != null) {
            Sticker currentStickerV = stickerView.getCurrentSticker();
            if (currentStickerV != null) {
                if (currentStickerV instanceof ImageSticker) {
                    // Records code 7, which searches the getStickerJson() list for this sticker's
                    // id. Image stickers that are not the current sticker of stickerView are not
                    // recorded.
                    saveHistoryState(7,currentStickerV);
                }
            }
        }
    }

    public final void showSaveOptions() {
        // Only dialog types 1, 2 and 3 are handled; any other value does nothing.
        switch (dialogType) {
            case 1:
                // With no template loaded, case 1 shows nothing at all.
                if (templateData != null) {
                    // A template with width or height of 2048 or more gets the confirm dialog
                    // instead of the quality picker. Width is checked first and both branches
                    // build the same dialog, so 2048 × 1000 and 1000 × 2048 behave alike.
                    if (templateData.getWidth() >= 2048) {
                        try {
                            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                                AlertDialogFragment confirmDialog = AlertDialogFragment.newInstance(getString(R.string.dialog_confirm), getString(R.string.save_dialog), getString(R.string.yes), getString(R.string.no));
                                confirmDialog.listener = new EditorActionHandler(this, 0);
                                Dialog dialog = confirmDialog.createDialog(activity);
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else if (templateData.getHeight() >= 2048) {
                        try {
                            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                                AlertDialogFragment confirmDialog = AlertDialogFragment.newInstance(getString(R.string.dialog_confirm), getString(R.string.save_dialog), getString(R.string.yes), getString(R.string.no));
                                confirmDialog.listener = new EditorActionHandler(this, 0);
                                Dialog dialog = confirmDialog.createDialog(activity);
                                if (dialog != null) {
                                    dialog.show();
                                }
                            }
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    } else {
                        try {
                            View dialogView = getLayoutInflater().inflate(R.layout.dialog_save, null);
                            LinearLayout linearLayImg = dialogView.findViewById(R.id.linearLayImage);
                            LinearLayout linearLayVideo = dialogView.findViewById(R.id.linearLayVideo);
                            linearLayImg.setVisibility(View.VISIBLE);
                            linearLayVideo.setVisibility(View.GONE);
                            ImageView btnClose = dialogView.findViewById(R.id.btnClose);
                            ImageView proLabelFullHD = (ImageView) dialogView.findViewById(R.id.proLabelFullHDImage);
                            if (!AppPreferences.getInstance().isPremium()) {
                                proLabelFullHD.setVisibility(View.VISIBLE);
                            }

                            CardView cardFullHD = dialogView.findViewById(R.id.cardFullHDImage);
                            CardView cardOriginal = (CardView) dialogView.findViewById(R.id.cardOriginImage);

                            TextView fullHD = (TextView) dialogView.findViewById(R.id.txtFullHDImage);
                            TextView original = (TextView) dialogView.findViewById(R.id.txtOriginImage);
                            // The HD entry shows twice the template size and the original entry
                            // shows it unchanged, e.g. 1080 × 1920 shows 2160 × 3840 and 1080 ×
                            // 1920.
                            fullHD.setText(getString(R.string.hd_quality) + " (" + ((int) (templateData.getWidth() * 2) + " × " + (int) (templateData.getHeight() * 2) + ")"));
                            original.setText(getString(R.string.original_quality) + " (" + ((int) (templateData.getWidth() * 1) + " × " + (int) (templateData.getHeight() * 1) + ")"));
                            // Listener codes tell the handler which control was used: 0 close, 1
                            // HD card, 2 original card.
                            btnClose.setOnClickListener(new SaveOptionClickListener(this, 0));
                            cardFullHD.setOnClickListener(new SaveOptionClickListener(this, 1));
                            cardOriginal.setOnClickListener(new SaveOptionClickListener(this, 2));
                            // Built on hostActivity, while the confirm dialogs above are created
                            // from activity.
                            AlertDialog.Builder builder = new AlertDialog.Builder(hostActivity, R.style.CustomSaveAlertDialogStyle);
                            builder.setView(dialogView);
                            saveDialog = builder.create();
                            // Touching outside does not dismiss the dialog, so it closes only
                            // through the close button or one of the cards.
                            saveDialog.setCanceledOnTouchOutside(false);
                            saveDialog.show();
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                }
                break;

            case 2:
                if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                    ArrayList<String> optionList = new ArrayList<>();
                    optionList.add(getString(R.string.camera_capture_image));
                    optionList.add(getString(R.string.camera_choose_image));

                    OptionsDialog optionsDialog = OptionsDialog.newInstance(optionList, getString(R.string.camera_options_title));
                    optionsDialog.clickListener = new EditorActionHandler(this, 1);
                    Dialog dialog = optionsDialog.createDialog(activity);
                    if (dialog != null) {
                        dialog.show();
                    }
                }

                break;

            case 3:
                // The overlay is hidden only when both views exist. The runnable is posted either
                // way.
                if (overlayImageView != null && bgTransparentView != null) {
                    overlayImageView.setVisibility(View.GONE);
                    if (bgTransparentView != null) {
                        bgTransparentView.setVisibility(View.GONE);
                    }
                }
                // new Handler() binds to the calling thread's looper. Posting defers the runnable
                // until after the current message, so the views hidden above are already gone when
                // it runs.
                Handler handler = new Handler();
                handler.post(new EditorRunnable(this, 1));
                break;
        }
    }

    @Override
    public final void setTextUnderline(boolean isUnderline) {
        stickerChanged = true;
        // The default changes even when no text sticker is current.
        StickerDefaults.underlineText = isUnderline;
        if (textStickerView != null) {
            Sticker currentStickerV = textStickerView.getCurrentSticker();
            if (currentStickerV != null) {
                if (currentStickerV instanceof TextSticker) {
                    TextSticker currentTextSticker = ((TextSticker) currentStickerV);
                    currentTextSticker.textView.setUnderlineText(isUnderline);
                    currentTextSticker.underline = isUnderline;
                    currentTextSticker.refreshText();
                    textStickerView.postInvalidate();
                   // Code 11 records the sticker as changed (status 2) after its underline flag
                   // and text have been refreshed.
                   saveHistoryState(11, currentStickerV);
                }
            }
        }
    }

    @Override
    public final void setStickerOpacity(float opacity) {
        // The default is stored even when no image sticker is selected, so later stickers can pick
        // it up.
        StickerDefaults.opacity = opacity;
        stickerChanged = true;
        if (stickerView != null) {
            Sticker currentStickerV = stickerView.getCurrentSticker();
            if (currentStickerV != null) {
                if (currentStickerV instanceof ImageSticker) {
                    // The float is truncated to int, e.g. 127.9 becomes 127. No undo entry is
                    // recorded for an opacity change.
                    currentStickerV.setAlpha((int) opacity);
                    stickerView.postInvalidate();
                }
            }
        }
    }

    /**
     * The list is refreshed and isCropping is set before the 700 ms slide starts, so the animation
     * listener sees the new state. repeat(0) plays the slide once.
     */
    public final void slideLayerPanel(final boolean cropping) {
        try {
            refreshLayerList();
            isCropping = cropping;
            if (cropping) {
                YoYo.with(Techniques.SlideInLeft).duration(700).repeat(0).withListener(new SlideAnimationListener(this, 0)).playOn(bottomPanel);
            } else {
                YoYo.with(Techniques.SlideOutLeft).duration(700).repeat(0).withListener(new SlideAnimationListener(this, 1)).playOn(bottomPanel);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Stores a copy of the current project, marked with the change of the given kind, on the undo stack.
    public final void saveHistoryState(int i, Sticker sticker) {
        FrameJson frame = frameSettings;
        try {
            // Without a project or a live activity, nothing is changed, not even the redo stack.
            if (currentProject == null || !ActivityUtils.isActivityValid(activity)) {
                return;
            }
            // The redo stack is emptied before the clone is tried, so any call that gets past the
            // project and activity check drops redo history, even when no undo entry is added
            // afterwards.
            redoStack.clear();
            DesignJson s = currentProject;
            DesignJson rbDuplicate;
            try {
                // Later edits go to this clone, never to currentProject. A failed clone leaves
                // rbDuplicate null, and the method returns without an undo entry.
                rbDuplicate = s.clone();
            } catch (Throwable e3) {
                e3.toString();
                rbDuplicate = null;
            }
            if (rbDuplicate == null) {
                return;
            }
            // Change codes are 0–3 for image stickers, 4–7 for stickers, 8–11 for text, 12 for
            // background, 14 for layer order and 15 for frame. Statuses are 1 for codes 0/4/8, 2
            // for 1/3/5/7/9/11 and 3 for 2/6/10. Code 13 and unknown codes fall through, and the
            // snapshot is pushed with whatever changed parts the clone carried.
            switch (i) {
                // Unlike the id-matched cases, this one only needs the list to exist and records
                // the sticker with status 1 without looking it up.
                case 0:
                    if (rbDuplicate.getImageStickerJson() != null) {
                        ImageStickerJson imageStickerJson = imageStickerView.toImageStickerJson(sticker);
                        imageStickerJson.setStatus(1);
                        imageStickerJson.toString();
                        rbDuplicate.setChangedImageStickerJson(imageStickerJson);
                        applyChangeToSnapshot(0, rbDuplicate);

                    }
                    // Every case clears the changed parts of the other kinds, so a pushed snapshot
                    // holds at most one changed part, the one for its own code.
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 1:
                    if (rbDuplicate.getImageStickerJson() != null) {
                        Iterator<ImageStickerJson> it = rbDuplicate.getImageStickerJson().iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            ImageStickerJson imageStickerJson2 = it.next();
                            // Entries are matched by comparing the boxed id's intValue with
                            // sticker.stickerId, and null entries or null ids are skipped. If
                            // nothing matches, no changed part is set, but the snapshot is still
                            // pushed.
                            if (imageStickerJson2 == null || imageStickerJson2.getId() == null || imageStickerJson2.getId().intValue() !=  sticker.stickerId) {
                            } else {
                                ImageStickerJson imageStickerJson3 = imageStickerView.toChangedImageStickerJson(sticker);
                                imageStickerJson3.setStatus(2);
                                imageStickerJson3.toString();
                                rbDuplicate.setChangedImageStickerJson(imageStickerJson3);
                                applyChangeToSnapshot(1, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 2:
                    if (rbDuplicate.getImageStickerJson() != null) {
                        Iterator<ImageStickerJson> it2 = rbDuplicate.getImageStickerJson().iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            ImageStickerJson imageStickerJson4 = it2.next();
                            if (imageStickerJson4 == null || imageStickerJson4.getId() == null || imageStickerJson4.getId().intValue() !=  sticker.stickerId) {
                            } else {
                                ImageStickerJson imageStickerJson5 = imageStickerView.toImageStickerJson(sticker);
                                imageStickerJson5.setStatus(3);
                                imageStickerJson5.toString();
                                rbDuplicate.setChangedImageStickerJson(imageStickerJson5);
                                applyChangeToSnapshot(2, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 3:
                    // getClass() on a null sticker throws at once. The outer catch then skips both
                    // the undo push and the UI refresh, rather than failing partway through the id
                    // search.
                    sticker.getClass();
                    if (rbDuplicate.getImageStickerJson() != null) {
                        Iterator<ImageStickerJson> it3 = rbDuplicate.getImageStickerJson().iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            ImageStickerJson imageStickerJson6 = it3.next();
                            if (imageStickerJson6 == null || imageStickerJson6.getId() == null || imageStickerJson6.getId().intValue() !=  sticker.stickerId) {
                            } else {
                                ImageStickerJson imageStickerJson7 = imageStickerView.toChangedImageStickerJson(sticker);
                                imageStickerJson7.setStatus(2);
                                imageStickerJson7.toString();
                                rbDuplicate.setChangedImageStickerJson(imageStickerJson7);
                                applyChangeToSnapshot(3, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 4:
                    if (rbDuplicate.getStickerJson() != null) {
                        StickerJson stickerJson = stickerView.toStickerJson(sticker);
                        stickerJson.setStatus(1);
                        stickerJson.toString();
                        rbDuplicate.setChangedStickerJson(stickerJson);
                        applyStickerStyles(null, stickerJson, false);
                        applyChangeToSnapshot(4, rbDuplicate);
                    }
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 5:
                    if (rbDuplicate.getStickerJson() != null) {
                        Iterator<StickerJson> it4 = rbDuplicate.getStickerJson().iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            StickerJson stickerJson2 = it4.next();
                            if (stickerJson2 == null || stickerJson2.getId() == null || stickerJson2.getId().intValue() !=  sticker.stickerId) {
                            } else {
                                StickerJson stickerJson3 = stickerView.toChangedStickerJson(sticker);
                                stickerJson3.setStatus(2);
                                stickerJson3.toString();
                                rbDuplicate.setChangedStickerJson(stickerJson3);
                                applyStickerStyles(null, stickerJson3, false);
                                applyChangeToSnapshot(5, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 6:
                    if (rbDuplicate.getStickerJson() != null) {
                        Iterator<StickerJson> it5 = rbDuplicate.getStickerJson().iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                break;
                            }
                            StickerJson stickerJson4 = it5.next();
                            if (stickerJson4 == null || stickerJson4.getId() == null || stickerJson4.getId().intValue() !=  sticker.stickerId) {
                            } else {
                                StickerJson stickerJson5 = stickerView.toStickerJson(sticker);
                                stickerJson5.setStatus(3);
                                stickerJson5.toString();
                                rbDuplicate.setChangedStickerJson(stickerJson5);
                                applyStickerStyles(null, stickerJson5, false);
                                applyChangeToSnapshot(6, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 7:
                    sticker.getClass();
                    if (rbDuplicate.getStickerJson() != null) {
                        Iterator<StickerJson> it6 = rbDuplicate.getStickerJson().iterator();
                        while (true) {
                            if (!it6.hasNext()) {
                                break;
                            }
                            StickerJson stickerJson6 = it6.next();
                            if (stickerJson6 == null || stickerJson6.getId() == null || stickerJson6.getId().intValue() !=  sticker.stickerId) {
                            } else {
                                StickerJson stickerJson7 = stickerView.toChangedStickerJson(sticker);
                                stickerJson7.setStatus(2);
                                stickerJson7.toString();
                                rbDuplicate.setChangedStickerJson(stickerJson7);
                                applyStickerStyles(null, stickerJson7, false);
                                applyChangeToSnapshot(7, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 8:
                    if (rbDuplicate.getTextJson() != null) {
                        // Requires the sticker to be a TextSticker; toJson() is read from it after
                        // the cast.
                        TextJson textJson = ((TextSticker) sticker).toJson();
                        textJson.setStatus(1);
                        textJson.toString();
                        rbDuplicate.setChangedTextJson(textJson);
                        applyStickerStyles(textJson, null, false);
                        applyChangeToSnapshot(8, rbDuplicate);
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;

                case 9:
                    if (rbDuplicate.getTextJson() != null) {
                        Iterator<TextJson> it7 = rbDuplicate.getTextJson().iterator();
                        while (true) {
                            if (!it7.hasNext()) {
                                break;
                            }
                            TextJson textJson2 = it7.next();
                            if (textJson2 == null || textJson2.getId() == null || textJson2.getId().intValue() !=  ((TextSticker) sticker).stickerId) {
                            } else {
                                TextJson changedTextJson = ((TextSticker) sticker).toJson();
                                changedTextJson.setStatus(2);
                                changedTextJson.toString();
                                rbDuplicate.setChangedTextJson(changedTextJson);
                                applyStickerStyles(changedTextJson, null, false);
                                applyChangeToSnapshot(9, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 10:
                    if (rbDuplicate.getTextJson() != null) {
                        Iterator<TextJson> it8 = rbDuplicate.getTextJson().iterator();
                        while (true) {
                            if (!it8.hasNext()) {
                                break;
                            }
                            TextJson textJson4 = it8.next();
                            if (textJson4 == null || textJson4.getId() == null || textJson4.getId().intValue() !=  ((TextSticker) sticker).stickerId) {
                            } else {
                                TextJson removedTextJson = ((TextSticker) sticker).toJson();
                                removedTextJson.setStatus(3);
                                removedTextJson.toString();
                                rbDuplicate.setChangedTextJson(removedTextJson);
                                applyStickerStyles(removedTextJson, null, false);
                                applyChangeToSnapshot(10, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 11:
                    ((TextSticker) sticker).getClass();
                    if (rbDuplicate.getTextJson() != null) {
                        Iterator<TextJson> it9 = rbDuplicate.getTextJson().iterator();
                        while (true) {
                            if (!it9.hasNext()) {
                                break;
                            }
                            TextJson textJson5 = it9.next();
                            if (textJson5 == null || textJson5.getId() == null || textJson5.getId().intValue() !=  ((TextSticker) sticker).stickerId) {
                            } else {
                                TextJson textJson6 = ((TextSticker) sticker).toJson();
                                textJson6.setStatus(2);
                                textJson6.toString();
                                rbDuplicate.setChangedTextJson(textJson6);
                                applyStickerStyles(textJson6, null, false);
                                applyChangeToSnapshot(11, rbDuplicate);
                                break;
                            }
                        }
                    }
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 12:
                    // Requires backgroundSettings to be set. This case does not read the sticker,
                    // so it may be null.
                    String imagePath = backgroundSettings.getBackgroundImage();
                    String colorCode = backgroundSettings.getBackgroundColor();
                    BackgroundJson backGroundJson = new BackgroundJson();
                    backGroundJson.setBackgroundColor(colorCode);
                    backGroundJson.setBackgroundImage(imagePath);
                    backGroundJson.toString();
                    rbDuplicate.setChangedBackgroundJson(backGroundJson);
                    applyChangeToSnapshot(12, rbDuplicate);
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;
                case 14:
                    // Requires layerPositionJson to have been filled before code 14 is passed. The
                    // position list is handed over as the same ArrayList reference.
                    Integer fromPosition = layerPositionJson.getFromPosition();
                    Integer toPosition = layerPositionJson.getToPosition();
                    ArrayList<LayerJson> layerList = layerPositionJson.getLayerPositionList();
                    LayerJson layerJson = new LayerJson();
                    layerJson.setFromPosition(fromPosition);
                    layerJson.setToPosition(toPosition);
                    layerJson.setLayerPositionList(layerList);
                    layerJson.toString();
                    rbDuplicate.setChangedLayerJson(layerJson);
                    applyChangeToSnapshot(14, rbDuplicate);
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    rbDuplicate.setChangedFrameJson(null);
                    break;


                case 15:
                    // Reads from frameSettings through the local alias. The sticker argument is
                    // not used here either.
                    String framesImage = frame.getFrameImage();
                    String colorCode2 = frame.getFrameColor();
                    FrameJson frameJson = new FrameJson();
                    frameJson.setFrameColor(colorCode2);
                    frameJson.setFrameImage(framesImage);
                    rbDuplicate.setChangedFrameJson(frameJson);
                    applyChangeToSnapshot(15, rbDuplicate);
                    rbDuplicate.setChangedStickerJson(null);
                    rbDuplicate.setChangedTextJson(null);
                    rbDuplicate.setChangedImageStickerJson(null);
                    rbDuplicate.setChangedLayerJson(null);
                    rbDuplicate.setChangedBackgroundJson(null);
                    break;
            }
            // The JSON string is discarded, but if serialization throws, the catch below skips the
            // push. A snapshot that Gson cannot serialize never reaches the undo stack.
            new Gson().toJson(rbDuplicate);
            undoStack.add(rbDuplicate);
            undoStack.size();
        } catch (Throwable e4) {
            e4.printStackTrace();
            return;
        }
        try {
            // The refresh runs on the UI thread and is posted only while the fragment is attached.
            // Errors from posting are dropped.
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                activity.runOnUiThread(new EditorRunnable(this, 0));
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void onPositionLockClicked() {
        // While positions are locked, a click only shows the unlock tooltip, once. The next click
        // made while unlocked re-arms it.
        if (!positionLocked) {
            tooltipShown = false;
            // The lock goes to the view that matches both the selected sticker's class and the
            // recorded selection type. Anything else falls back to stickerView.
            if (selectedSticker != null && selectedSticker instanceof  TextSticker && selectedStickerType == textStickerType) {
                textStickerView.toggleCurrentStickerLock();
            }
            else if (selectedSticker  != null && selectedSticker instanceof  ImageSticker && selectedStickerType == imageStickerType) {
                imageStickerView.toggleCurrentStickerLock();
            } else  {
                stickerView.toggleCurrentStickerLock();
            }
        } else if (!tooltipShown) {
            if (ActivityUtils.isActivityValid(activity) && isAdded()) {
                showTooltip(getString(R.string.tooltip_for_unlock_position));
            }
            tooltipShown = true;
        }
    }

    public final void refreshLayerList() {
        if (layerStickers != null) {
            layerStickers.clear();
            layerStickers.addAll(stickerView.getAllSticker());
            // The layer list shows getAllSticker() in reverse, so the last sticker there comes
            // first.
            Collections.reverse(layerStickers);
            layerStickers.size();
        }
        // The adapter and layer button are refreshed even when layerStickers is null.
        if (layerAdapter != null) {
            layerAdapter.notifyDataSetChanged();
        }
        updateLayerButton();
    }

}
