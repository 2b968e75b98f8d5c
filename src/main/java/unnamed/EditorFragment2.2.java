package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.ui.MarketingVideoMakerApplication;
import com.ui.view.MyCardViewNew;
import com.ui.view.sticker.StickerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Editor screen state. The views, loaders, helpers and bitmaps it holds are all dropped in
 * releaseResources, so none of them can be relied on after that call.
 */
public class EditorFragment2 extends BaseFragment implements View.OnClickListener, EditorActionListener, PlayerControls, EditorPanelListener {
    public ImageView frameView;
    public MultiListAdapter layerAdapter;
    public ImageView sampleImageView;
    public ImageView closeLayerButton;
    public TextRequestTask cropHelper;
    public StickerView imageStickerView;
    public StickerView textStickerView;
    public StickerView stickerView;
    public MyCardViewNew cardView;
    public LinearLayout bottomPanel;
    public LinearLayout bottomToolbar;
    public LinearLayoutCompat addTextButton;
    public LinearLayoutCompat colorTool;
    public LinearLayoutCompat addImageButton;
    public LinearLayoutCompat alignTool;
    public LinearLayoutCompat boldButton;
    public LinearLayoutCompat italicButton;
    public LinearLayoutCompat opacityTool;
    public LinearLayoutCompat backgroundButton;
    public LinearLayoutCompat fontTool;
    public LinearLayoutCompat backgroundTool;
    public LinearLayoutCompat artTool;
    public ImageLoader imageLoader;
    public LoadAssetsTask primaryLoadTask;
    public LoadAssetsTask secondaryLoadTask;
    public ActivityRequestHandler eraserHelper;
    public Gson gson;
    public Activity activity;
    public EditorHelper editorHelper;
    public DesignJson templateData;
    public ImageView overlayView;
    public AlertDialog alertDialog;
    public ImageView copyButton;
    public BusinessCardDao assetCache;
    public ImageView clickView;
    public ContentHelper dbCursorManager;
    public ImageView alignLeftButton;
    public ImageView layerButton;
    public ImageView undoButton;
    public ImageView redoButton;
    public ImageView removeColorButton;
    public TextView messageTextView;
    public DesignJson currentProject;
    public ImageView backgroundView;
    public boolean stickerChanged = false;
    public Sticker selectedSticker = null;
    public ArrayList undoStack;
    public ArrayList redoStack;
    public FrameHorizontalAdapter frameAdapter;
    public ArrayList colorList;
    public LayerJson selectedLayer;
    public ArrayList frameList;
    public boolean layerEnabled;
    public Bitmap backgroundBitmap;
    public Bitmap frameBitmap;
    public Bitmap artBitmap;
    public Bitmap overlayBitmap;
    public Bitmap stickerBitmap;
    public Bitmap textBitmap;
    public Bitmap imageBitmap;
    public Bitmap previewBitmap;
    public Bitmap thumbnailBitmap;
    public Bitmap maskBitmap;
    public Bitmap tempBitmap;
    public Bitmap outputBitmap;
    public boolean autoFinish;

    public final String getMediaPath(String str) {
        String outputFilePath = str;
        if (!outputFilePath.startsWith("file://") && !outputFilePath.startsWith("http://") && !outputFilePath.startsWith("https://")) {
            if (templateData.getIsOffline().intValue() == 1) {
                // Offline template: copy the bundled asset into local storage and use that file
                Context context = this.activity;
                // For "img/bg.png" the target is <app folder>/img/bg.png, so the same relative
                // path names both the asset and the copy.
                File file = new File(MiscUtils.appendTwoStrings(new StringBuilder().append(StorageUtils.getFolderPath(context, MarketingVideoMakerApplication.appFolderName)), File.separator, outputFilePath));
                // Any earlier copy is deleted, so the asset is written afresh on every call.
                if (file.exists()) {
                    file.exists();
                    file.delete();
                    file.exists();
                }
                InputStream inputStream = null;
                try {
                    inputStream = context.getAssets().open(outputFilePath);
                    OutputStream outputStream = new FileOutputStream(file.getAbsoluteFile());
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int read = inputStream.read(buffer);
                        // read returns -1 at end of stream, which ends the copy.
                        if (read <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, read);
                    }
                    inputStream.close();
                    outputStream.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                return StorageUtils.toFileUri(file.getAbsolutePath());
            }
            // For online templates, "img/bg.png" becomes BASE_URL followed directly by
            // "img/bg.png", with no separator added here.
            outputFilePath = MiscUtils.appendTwoStrings(new StringBuilder(), UrlConstants.BASE_URL, outputFilePath);
        }
        return outputFilePath;
    }

    /**
     * Tear-down for the fragment. Both loaders are cancelled first, with interruption, so
     * AsyncTask delivers onCancelled rather than onPostExecute for them. Only then are the
     * references cleared. Calling this again is harmless, since every step is a null check, a
     * plain assignment or a repeat cancel.
     */
    public final void releaseResources() {
        AsyncTask loadTask = this.primaryLoadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        AsyncTask secondTask = this.secondaryLoadTask;
        if (secondTask != null) {
            secondTask.cancel(true);
        }
        if (this.activity != null) {
            this.activity = null;
        }
        if (this.imageLoader != null) {
            this.imageLoader = null;
        }
        if (this.gson != null) {
            this.gson = null;
        }
        if (this.layerAdapter != null) {
            this.layerAdapter = null;
        }
        loadTask = this.primaryLoadTask;
        if (loadTask != null) {
            loadTask.cancel(true);
        }
        secondTask = this.secondaryLoadTask;
        if (secondTask != null) {
            secondTask.cancel(true);
        }
        if (this.assetCache != null) {
            this.assetCache = null;
        }
        if (this.dbCursorManager != null) {
            this.dbCursorManager = null;
        }
        this.templateData = null;
        this.overlayView = null;
        this.copyButton = null;
        this.clickView = null;
        this.alignLeftButton = null;
        this.layerButton = null;
        this.undoButton = null;
        this.redoButton = null;
        this.removeColorButton = null;
        this.messageTextView = null;
        this.backgroundView = null;
        this.frameView = null;
        this.sampleImageView = null;
        this.closeLayerButton = null;
        this.imageStickerView = null;
        this.textStickerView = null;
        this.stickerView = null;
        this.cardView = null;
        this.bottomPanel = null;
        this.bottomToolbar = null;
        this.addTextButton = null;
        this.colorTool = null;
        this.addImageButton = null;
        this.alignTool = null;
        this.boldButton = null;
        this.italicButton = null;
        this.opacityTool = null;
        this.backgroundButton = null;
        this.fontTool = null;
        this.backgroundTool = null;
        this.artTool = null;
        this.eraserHelper = null;
        this.editorHelper = null;
        this.assetCache = null;
        this.dbCursorManager = null;
        this.selectedSticker = null;
        this.undoStack = null;
        this.redoStack = null;
        this.currentProject = null;
        this.frameAdapter = null;
        this.colorList = null;
        this.cropHelper = null;
        this.selectedLayer = null;
        this.frameList = null;
        // recycle frees the pixel memory at once. These bitmaps must no longer be shown or drawn,
        // because a recycled bitmap throws when used.
        if (this.backgroundBitmap != null) {
            this.backgroundBitmap.recycle();
            this.backgroundBitmap = null;
        }
        if (this.frameBitmap != null) {
            this.frameBitmap.recycle();
            this.frameBitmap = null;
        }
        if (this.artBitmap != null) {
            this.artBitmap.recycle();
            this.artBitmap = null;
        }
        if (this.overlayBitmap != null) {
            this.overlayBitmap.recycle();
            this.overlayBitmap = null;
        }
        if (this.stickerBitmap != null) {
            this.stickerBitmap.recycle();
            this.stickerBitmap = null;
        }
        if (this.textBitmap != null) {
            this.textBitmap.recycle();
            this.textBitmap = null;
        }
        if (this.imageBitmap != null) {
            this.imageBitmap.recycle();
            this.imageBitmap = null;
        }
        if (this.previewBitmap != null) {
            this.previewBitmap.recycle();
            this.previewBitmap = null;
        }
        if (this.thumbnailBitmap != null) {
            this.thumbnailBitmap.recycle();
            this.thumbnailBitmap = null;
        }
        if (this.maskBitmap != null) {
            this.maskBitmap.recycle();
            this.maskBitmap = null;
        }
        if (this.tempBitmap != null) {
            this.tempBitmap.recycle();
            this.tempBitmap = null;
        }
        if (this.outputBitmap != null) {
            this.outputBitmap.recycle();
            this.outputBitmap = null;
        }
        ArrayList undoTemp = this.undoStack;
        if (undoTemp != null) {
            undoTemp.clear();
        }
        undoTemp = this.redoStack;
        if (undoTemp != null) {
            undoTemp.clear();
        }
        if (this.templateData != null) {
            this.templateData = null;
        }
        if (this.currentProject != null) {
            this.currentProject = null;
        }
        if (this.eraserHelper != null) {
            this.eraserHelper = null;
        }
        if (this.frameAdapter != null) {
            this.frameAdapter = null;
        }
        if (this.layerAdapter != null) {
            this.layerAdapter = null;
        }
        if (this.colorList != null) {
            this.colorList.clear();
            this.colorList = null;
        }
        if (this.editorHelper != null) {
            this.editorHelper = null;
        }
        if (this.cropHelper != null) {
            this.cropHelper = null;
        }
        if (this.selectedLayer != null) {
            this.selectedLayer = null;
        }
        if (this.frameList != null) {
            this.frameList = null;
        }
    }

    /**
     * Shows the exit confirmation unless one is already on screen, so repeated calls never stack
     * dialogs. designJson is passed to the confirm button's listener.
     */
    public final void showExitConfirmDialog(DesignJson designJson) {
        try {
            if (this.alertDialog == null || !this.alertDialog.isShowing()) {
                View inflate = LayoutInflater.from(this.baseActivity).inflate(R.layout.dialog_confirm_custom, null);
                TextView textView = inflate.findViewById(R.id.dialogTitle);
                TextView textView2 = inflate.findViewById(R.id.dialogMessage);
                RelativeLayout positiveButtonLayout = inflate.findViewById(R.id.positive_button_layout);
                RelativeLayout negativeButtonLayout = inflate.findViewById(R.id.negative_button_layout);
                TextView positiveButton = inflate.findViewById(R.id.btnPositiveDisable);
                TextView negativeButton = inflate.findViewById(R.id.btnNegativeDisable);
                positiveButtonLayout.setVisibility(View.GONE);
                negativeButtonLayout.setVisibility(View.VISIBLE);
                textView.setText(getString(R.string.exit_editor));
                textView2.setText(getString(R.string.dialog_exit_msg));
                positiveButton.setText(getString(R.string.dialog_exit_yes_btn));
                negativeButton.setText(getString(R.string.dialog_exit_no_btn));
                positiveButton.setOnClickListener(new PayloadClickListener(13, this, designJson));
                negativeButton.setOnClickListener(new EditorFragmentClickListener(this, 3));
                AlertDialog.Builder builder = new AlertDialog.Builder(this.baseActivity, R.style.CustomAlertDialogStyle);
                builder.setView(inflate);
                // Together with setCanceledOnTouchOutside(false), this keeps the dialog open until
                // one of its buttons is tapped. Back presses and outside taps do nothing.
                builder.setCancelable(false);
                this.alertDialog = builder.create();
                this.alertDialog.setCanceledOnTouchOutside(false);
                this.alertDialog.show();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void refreshTextSticker() {
        this.stickerChanged = true;
        StickerView stickerView = this.textStickerView;
        if (stickerView != null) {
            Sticker currentSticker = stickerView.getCurrentSticker();
            if (currentSticker != null && (currentSticker instanceof TextSticker)) {
                TextData textData = ((TextSticker) currentSticker).toTextData(currentSticker.getConfig());
                // Style 2 is forced on every refresh, replacing whatever style the sticker had.
                textData.setTextStyle(2);
                TextSticker textSticker = buildTextSticker(textData);
                this.textStickerView.replaceSticker(textSticker);
            }
        }
    }
}
