/*
 * Shows the result of a video compression: a preview, the output path, size labels, a bar
 * comparing compressed and original sizes, and share, rate, back and home actions with ads.
 * onCreate reads paths and size strings from the intent. When "is_from_video" is 0 it also stores
 * the video's metadata in a database. A runnable posted after layout sizes the comparison bar,
 * since widths are known only then. Navigation clicks store pendingAction and backAction, then
 * navigateWithAd either runs handleAction at once for ad-free users or shows an interstitial whose
 * close or not-loaded callback runs handleAction with the stored code. onResume counts visits in
 * preferences and may show a rating dialog.
 */
package com.ui.audiovideoeditor.activity;

import android.annotation.TargetApi;
import unnamed.AdDisplayMode;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.core.database.providers.BusinessCardContentProvider;
import com.digitalmarketing.slideshowmaker.R;
import com.google.android.gms.ads.LoadAdError;
import com.ui.activity.FullScreenActivity;
import com.ui.activity.NEWBusinessCardMainActivity;
import com.ui.view.AspectRatioImageView;

import java.io.File;
import java.util.Locale;

import unnamed.AdsManager;
import unnamed.AppConstants;
import unnamed.AppPreferences;
import unnamed.AdPlacement;
import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.ContentHelper;
import unnamed.FileUtils2;
import unnamed.GlideImageLoader;
import unnamed.ImageLoadCallback3;
import unnamed.ImageLoader;
import unnamed.InterstitialAdCallback;
import unnamed.ProjectConfig;
import unnamed.RatingDialog;
import unnamed.VideoDbHelper;
import unnamed.VideoInfo;
import unnamed.ActivityUtils;

public class CompressShareActivity extends BaseActivity implements View.OnClickListener, InterstitialAdCallback
{
    public CardView shareButton;
    public AspectRatioImageView previewImage;
    public ImageView backButton;
    public ImageView homeButton;
    public ImageView rateUsButton;
    public TextView filePathText;
    public TextView fileInfoText;
    public TextView originalSizeText;
    public TextView compressSizeText;
    public ImageView progressImage;
    public ImageView bgColorImage;
    public FrameLayout bannerAdLayout;

    public ImageLoader imageLoader;

    /**
     * imgPath is the file that is previewed, measured, stored and shared; imgPath1 is only shown
     * in the path label and forwarded to FullScreenActivity.
     */
    public String imgPath = "";
    public String imgPath1 = "";
    /**
     * compressedSizeValue and compressVideoSize supply the numbers parsed for the size math, while
     * isComSize and isOriginalSize supply the unit text that is searched for MB or GB.
     */
    public String compressedSizeValue = "";
    public String compressVideoSize = "";
    public String isComSize = "";
    public String isOriginalSize = "";
    /**
     * -1 means no database row has been created yet; it is set from the insert result in onCreate.
     */
    public int videoRecordId = -1;
    public long videoDuration = 0;
    public int orientation;
    public int videoType;
    public ProgressDialog progressDialog;
    /**
     * 16:9 defaults, overwritten from the shared settings in onCreate.
     */
    public float aspectX = 16.0f,
            aspectY = 9.0f;
    public int isFromVideo;
    public ProjectConfig appSettings;

    /**
     * Action codes shared by pendingAction and backAction; pendingActionExit is 0, the same as
     * backAction's initial value.
     */
    private final static int pendingActionExit = 0;
    private final static int pendingActionHome = 1;
    private final static int pendingNavigateFrag = 2;
    /**
     * Must be set before navigateWithAd, because the ad callbacks read it later to decide what
     * handleAction does.
     */
    public int pendingAction = -1;
    /**
     * For an exit action, selects between restarting the main screen and just finishing.
     */
    public int backAction = 0;
    public VideoDbHelper dbHelper;
    public VideoInfo videoInfo;
    public ContentHelper contentHelper;
    public RatingDialog ratingDialog;
    /**
     * Width in pixels of the compressed-size label, used as the full length of the comparison bar.
     */
    public int previewWidth = 0;
    public String sizeUnit = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // init runs before getInstance so that the shared settings exist when read.
        ProjectConfig.init();
        appSettings = ProjectConfig.getInstance();
        imageLoader = new GlideImageLoader(getApplicationContext());
        dbHelper = new VideoDbHelper(this);
        contentHelper = new ContentHelper(this);
        videoInfo = new VideoInfo();

        // The layout must be set before the findViewById lookups below.
        setContentView(R.layout.activity_share_compress_video);
        // Get Reference to UI Elements

        fileInfoText = (TextView) findViewById(R.id.valueFileInfo);
        // Every clickable view shares this activity's onClick, which dispatches by view id.
        filePathText = (TextView) findViewById(R.id.valueFilePath);
        originalSizeText = (TextView) findViewById(R.id.txt_original_size);
        compressSizeText = (TextView) findViewById(R.id.compress_size);
        progressImage = (ImageView) findViewById(R.id.img_progress);
        bgColorImage = (ImageView) findViewById(R.id.bg_color);
        shareButton = findViewById(R.id.btnShareNEW);
        previewImage = (AspectRatioImageView) findViewById(R.id.imageViewTest);
        backButton = findViewById(R.id.btnBack);
        homeButton = findViewById(R.id.menu_home);
        rateUsButton = findViewById(R.id.rate_us);
        bannerAdLayout = findViewById(R.id.bannerAdView);

        previewImage.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        rateUsButton.setOnClickListener(this);

        Intent intent = getIntent();
        if (intent != null)
        {
            imgPath = intent.getStringExtra("img_path");
            imgPath1 = intent.getStringExtra("img_path1");
            compressVideoSize = intent.getStringExtra("compress_video_size");
            isOriginalSize = intent.getStringExtra("is_origional_size");
            isComSize = intent.getStringExtra("is_com_size");
            compressedSizeValue = intent.getStringExtra("is_compress_video_size");
            // Defaults to 1, but when the extra is missing the value is recomputed from the aspect
            // ratio below.
            orientation = intent.getIntExtra("orientation", 1);

            videoDuration = intent.getLongExtra("video_duration", 0);
            videoType = intent.getIntExtra("video_type", 0);
            isFromVideo = intent.getIntExtra("is_from_video", 0);
            // Only when "is_from_video" is 0 is videoInfo filled here and later written to the
            // database; other values only feed the labels.
            if (isFromVideo == 0)
            {
                videoInfo.setVideoPath(imgPath);
                videoInfo.setVideoType(videoType);
                videoInfo.setVideoTitle(FileUtils2.getFileName(imgPath));
            }

            // The ratio is read from the shared settings without changing them.
            aspectX = appSettings.aspectWidth;
            aspectY = appSettings.aspectHeight;

            // The orientation and the preview ratio use getAspectRatio, which is separate from the
            // aspectX and aspectY fields just set.
            float aspectWidth = ProjectConfig.getInstance().getAspectRatio().x;
            float aspectHeight = ProjectConfig.getInstance().getAspectRatio().y;
            // Without an "orientation" extra, width greater than height gives 0, otherwise
            // ORIENTATION_VERTICAL, so a square ratio counts as vertical.
            if (!intent.hasExtra("orientation"))
                orientation = aspectWidth - aspectHeight > 0 ? 0 : AppConstants.ORIENTATION_VERTICAL;
            // Vertical previews use height over width, e.g. a 9 by 16 ratio gives 16 / 9 ≈ 1.78.
            // Any side equal to 1 forces a square preview. Horizontal previews keep the view's own
            // ratio.
            if (orientation == AppConstants.ORIENTATION_VERTICAL)
            {
                if (aspectHeight != 1 && aspectWidth != 1)
                {
                    previewImage.setAspectRatio(aspectHeight / aspectWidth);
                }
                else
                {
                    previewImage.setAspectRatio(1);
                }
            }
            try
            {
                if (isFromVideo == 0)
                {

                    if (imgPath != null)
                    {
                        try
                        {
                            // Only a positive duration is formatted and stored; the length is
                            // recorded only if the file resolves and exists.
                            long duration = FileUtils2.getVideoDuration(CompressShareActivity.this, Uri.parse(imgPath));
                            if (duration > 0)
                            {
                                String stringDuration = FileUtils2.formatDuration(duration);
                                // Update video duration

                                if (videoInfo != null)
                                    videoInfo.setVideoDuration(stringDuration);

                            }
                            File videoFile = FileUtils2.getFile(imgPath);
                            if (videoFile != null && videoFile.exists())
                            {
                                long size = videoFile.length();
                                String stringSize = FileUtils2.formatFileSize(size);

                                if (videoInfo != null)
                                    videoInfo.setVideoSize(stringSize);
                            }
                        }
                        catch (Throwable e)
                        {
                            // The inner catch lets the preview load and the database write go
                            // ahead even if reading the metadata fails.
                            e.printStackTrace();
                        }
                        ((GlideImageLoader) imageLoader).loadImage(previewImage,
                                FileUtils2.toFileUri(imgPath),
                                new ImageLoadCallback3(this, 0));

                        // On a new instance videoRecordId is still -1, so the insert branch runs
                        // and the returned id string is parsed into it. The update branch applies
                        // only when an id is already set and that row still exists. A non-numeric
                        // id makes parseInt throw, which the outer catch absorbs.
                        if (contentHelper != null && dbHelper != null)
                        {
                            if (videoRecordId != -1)
                            {

                                if (contentHelper.existsWithValue(BusinessCardContentProvider.VIDEO_CONTENT_URI,
                                        "id",
                                        (long) videoRecordId))
                                {
                                    // Update this Info into Database
                                    dbHelper.update(videoInfo, videoRecordId);
                                }
                            }
                            else
                            {
                                videoRecordId = Integer.parseInt(dbHelper.insert(videoInfo));
                            }
                        }
                    }
                    else
                    {
                        // A null path shows the placeholder drawable instead of a preview.
                        previewImage.setImageResource(R.drawable.app_img_loader);
                    }
                }
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }

            try
            {
                // The labels are filled only when both size strings and all three text views are
                // present; otherwise they keep their layout text.
                if (originalSizeText != null && filePathText != null)
                {
                    if (isOriginalSize != null && !isOriginalSize.isEmpty() &&
                            compressedSizeValue != null && !compressedSizeValue.isEmpty() &&
                            fileInfoText != null
                    )
                    {
                        originalSizeText.setText(isOriginalSize);
                        String filePathText1 = (getString(R.string.path) + imgPath1);
                        filePathText.setText(filePathText1);

                        // matches() needs the whole extracted text to be digits, a dot and digits,
                        // so "12.50" parses but "12" stays 0.
                        String compressedNumOfVideoSize = FileUtils2.extractNumber(compressVideoSize);
                        String numOfSize = FileUtils2.extractNumber(compressedSizeValue);

                        float originalSize = 0, compressedSizeFloat = 0;

                        if (compressedNumOfVideoSize.matches("^\\d+\\.\\d+"))
                        {
                            originalSize = Float.parseFloat(compressedNumOfVideoSize);
                        }

                        if (numOfSize.matches("^\\d+\\.\\d+"))
                        {
                            compressedSizeFloat = Float.parseFloat(numOfSize);
                        }

                        // Both sizes are brought to KB: MB is multiplied by 1024, GB by 1024 ×
                        // 1024, and any other unit text is taken as already KB, e.g. 2.50 MB
                        // becomes 2560.
                        if (isOriginalSize.contains("MB") || isOriginalSize.contains("mb"))
                        {
                            originalSize = originalSize * 1024;
                        }
                        else if (isOriginalSize.contains("GB") || isOriginalSize.contains("gb"))
                        {
                            originalSize = originalSize * 1024 * 1024;
                        }

                        // isK records that the compressed size was not in MB or GB, which keeps
                        // the saved amount in KB rather than converting it to MB.
                        boolean isK = false;
                        if (isComSize.contains("MB") || isComSize.contains("mb"))
                        {
                            compressedSizeFloat = compressedSizeFloat * 1024;
                        }
                        else if (isComSize.contains("GB") || isComSize.contains("gb"))
                        {
                            compressedSizeFloat = compressedSizeFloat * 1024 * 1024;
                        }
                        else
                        {
                            isK = true;
                        }

                        // The label shows the real file length at imgPath: over 1 MiB it is
                        // divided down to MB, over 1 KiB to KB, otherwise it stays in bytes, e.g.
                        // 3145728 bytes gives "3.00". The unit text appended follows this
                        // scaling.
                        File file = new File(imgPath);
                        float fileSize = 0;
                        String fileUnit = "B";
                        if (file.isFile())
                        {
                            fileSize = file.length();
                            if (fileSize > 1024 * 1024)
                            {
                                fileSize = fileSize / (1024 * 1024);
                                fileUnit = "MB";
                            }
                            else if (fileSize > 1024)
                            {
                                fileSize = fileSize / 1024;
                                fileUnit = "KB";
                            }
                        }
                        String num2 = String.format(Locale.US, "%.2f", fileSize);

                        // The saving in KB is rounded to two decimals by formatting and
                        // re-parsing. For example, 2560 KB original minus 1228.8 KB compressed is
                        // 1331.20, and with isK false it becomes 1331.20 / 1024 = 1.30 MB.
                        float result = Float.parseFloat(String.format(Locale.US, "%.2f", originalSize - compressedSizeFloat));
                        if (isK)
                        {
                            sizeUnit = "KB";
                        }
                        else
                        {
                            result = result / 1024;
                            sizeUnit = "MB";
                        }
                        // This label shows the measured file size from disk, not the size passed
                        // in the intent.
                        compressSizeText.setText(num2.concat(" " + fileUnit));
                        float newMinusOldSize;

                        // If Loss Compress (Bigger than new updated value)
                        if (result < 0)
                        {
                            // A negative saving, when the output is larger than the input, is
                            // shown as 0.
                            newMinusOldSize = 0;
                        }
                        else
                        {
                            newMinusOldSize = result;
                        }

                        StringBuilder informationString = new StringBuilder();

                        // Set the Video Duration
                        if (videoDuration > 0)
                        {

                            // A duration passed in the intent replaces any duration read from the
                            // file earlier, both in videoInfo and in the label.
                            String duration = FileUtils2.formatDuration(videoDuration);

                            if (videoInfo != null)
                                videoInfo.setVideoDuration(duration);

                            informationString.append(duration);
                        }

                        // The saving is appended in parentheses with no space before the unit,
                        // e.g. " (1.30MB)".
                        num2 = String.format(Locale.US, "%.2f", newMinusOldSize) + sizeUnit;
                        informationString.append(" (").append(num2).append(")");
                        fileInfoText.setText(informationString.toString());
                    }
                }

            }
            catch (NumberFormatException e)
            {
                e.printStackTrace();
            }
            catch (Throwable e)
            {
                e.printStackTrace();
            }
        }

        // Ad-free users get neither the banner nor the interstitial preload; otherwise the SAVE
        // interstitial is requested early so it may be ready when navigation happens.
        if (!AppPreferences.getInstance().isAdFree())
        {
            if (bannerAdLayout != null)
                AdsManager.getInstance().loadBannerAd(bannerAdLayout, this, false,
                        AdDisplayMode.TOP, null);

            if (AdsManager.getInstance() != null)
                AdsManager.getInstance().requestNewInterstitialAd(AdPlacement.SAVE);
        }


        // Posting defers the work until after the first layout pass, when the label has a real
        // width; a width of 0 still skips the sizing.
        compressSizeText.post(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if (progressImage != null && compressVideoSize != null &&
                            !compressVideoSize.isEmpty() &&
                            compressedSizeValue != null &&
                            !compressedSizeValue.isEmpty() &&
                            compressSizeText != null &&
                            compressSizeText.getWidth() != 0
                            && isOriginalSize != null &&
                            !isOriginalSize.isEmpty()
                            && isComSize != null &&
                            !isComSize.isEmpty()
                    )
                    {
                        previewWidth = compressSizeText.getWidth();

                        String compressedNumOfVideoSize = FileUtils2.extractNumber(compressVideoSize);
                        String numOfSize = FileUtils2.extractNumber(compressedSizeValue);

                        float originalSize = 0, compressedSizeFloat = 0;
                        if (compressedNumOfVideoSize.matches("^\\d+\\.\\d+"))
                        {
                            originalSize = Float.parseFloat(compressedNumOfVideoSize);
                        }
                        if (numOfSize.matches("^\\d+\\.\\d+"))
                        {
                            compressedSizeFloat = Float.parseFloat(numOfSize);
                        }

                        if (isOriginalSize.contains("MB") || isOriginalSize.contains("mb"))
                        {
                            originalSize = originalSize * 1024;
                        }
                        else if (isOriginalSize.contains("GB") || isOriginalSize.contains("gb"))
                        {
                            originalSize = originalSize * 1024 * 1024;
                        }
                        if (isComSize.contains("MB") || isComSize.contains("mb"))
                        {
                            compressedSizeFloat = compressedSizeFloat * 1024;
                        }
                        else if (isComSize.contains("GB") || isComSize.contains("gb"))
                        {
                            compressedSizeFloat = compressedSizeFloat * 1024 * 1024;
                        }

                        // The bar is the compressed share of the label width, e.g. 1228.8 / 2560 ×
                        // 500 px = 240 px. The background takes the full width, and both take the
                        // label's height. An original size of 0 skips this to avoid dividing by
                        // zero.
                        if (originalSize != 0)
                        {
                            int size = (int) (compressedSizeFloat * previewWidth / originalSize);
                            progressImage.getLayoutParams().width = size;
                            progressImage.getLayoutParams().height = compressSizeText.getHeight();
                            progressImage.requestLayout();
                            bgColorImage.getLayoutParams().width = compressSizeText.getWidth();
                            bgColorImage.getLayoutParams().height = compressSizeText.getHeight();
                            bgColorImage.requestLayout();
                        }
                    }
                }
                catch (NumberFormatException e)
                {
                    e.printStackTrace();
                }
                catch (Throwable e)
                {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The caller sets pendingAction first. Ad-free users go straight to handleAction. Otherwise
     * the interstitial is shown, and onAdClosed or notLoadedYetGoAhead later runs handleAction
     * with pendingAction. If the activity is no longer alive, nothing happens.
     */
    public final void navigateWithAd(final int actionCode)
    {
        final AppPreferences appPreferences = AppPreferences.getInstance();

        if (appPreferences.isAdFree())
        {
            handleAction(actionCode);
        }
        else
        {
            boolean isAddLoad = false;

            // Exit passes false and the home or navigate codes pass true as the last
            // showInterstitialAd argument; any other code keeps false.
            if (actionCode == pendingActionExit)
            {
                isAddLoad = false;
            }
            else
            {
                if (actionCode == pendingActionHome || actionCode == pendingNavigateFrag)
                {
                    isAddLoad = true;
                }
            }

            if (ActivityUtils.isContextAlive(this))
            {
                AdsManager.getInstance().showInterstitialAd(this,
                        this,
                        AdPlacement.SAVE, isAddLoad);

            }
        }
    }

    // Method to handle the ratings
    public final void showRatingDialog()
    {
        try
        {
            // A one-element array lets the rating-change listener store the latest star value
            // where the feedback listener can read it.
            final float[] ratingValue = new float[1];
            final RatingDialog.Builder ratingDialogBuilder = new RatingDialog.Builder(this);
            ratingDialogBuilder.icon = ContextCompat.getDrawable(this, R.drawable.app_logo_five_star_rateus);
            // With a threshold of 4, the dialog's listeners are told whether the chosen rating
            // cleared 4 stars.
            ratingDialogBuilder.threshold = 4.0f;
            ratingDialogBuilder.title = getString(R.string.rating_dialog_experience);
            // The color fields take resource ids, not resolved color values.
            ratingDialogBuilder.titleTextColor = R.color.black;
            ratingDialogBuilder.positiveButtonText = getString(R.string.rating_dialog_not_now);
            ratingDialogBuilder.negativeButtonText = getString(R.string.rating_dialog_never);
            ratingDialogBuilder.positiveButtonTextColor = R.color.colorPrimary;
            ratingDialogBuilder.negativeButtonTextColor = R.color.grey_500;
            ratingDialogBuilder.formTitleTextColor = R.color.black;
            ratingDialogBuilder.formTitle = getString(R.string.rating_dialog_feedback_title);
            ratingDialogBuilder.formHint = getString(R.string.rating_dialog_hint_text);
            ratingDialogBuilder.formSubmitText = getString(R.string.rating_dialog_submit);
            ratingDialogBuilder.formCancelText = getString(R.string.rating_dialog_cancel);
            ratingDialogBuilder.darkTheme = Boolean.TRUE;
            ratingDialogBuilder.starColor = R.color.colorPrimary;
            ratingDialogBuilder.playStoreUrl = "http://play.google.com/store/apps/details?id=" + getPackageName();
            ratingDialogBuilder.onRateListener = new RatingDialog.Builder.OnRateListener()
            {
                @Override
                public void onRate(RatingDialog ratingDialog, float rate, boolean thresholdCleared)
                {
                    try
                    {
                        // Open the store page
                        ActivityUtils.openCustomTab(CompressShareActivity.this,
                                "http://play.google.com/store/apps/details?id=" +
                                        getPackageName());
                    }
                    catch (Exception e)
                    {
                        Toast.makeText(CompressShareActivity.this,
                                getString(R.string.err_no_app_found),
                                Toast.LENGTH_SHORT)
                                .show();
                        e.printStackTrace();
                    }
                    AppPreferences.getInstance().setFeedbackGiven(true);
                    ratingDialog.dismiss();

                }
            };
            ratingDialogBuilder.onRatingChangedListener = new RatingDialog.Builder.OnRatingChangedListener()
            {
                @Override
                public void onRatingChanged(float rating, boolean thresholdCleared)
                {
                    ratingValue[0] = rating;
                }
            };
            ratingDialogBuilder.onFeedbackListener = new RatingDialog.Builder.OnFeedbackListener()
            {
                @Override
                public void onFeedback(String feedback)
                {
                    // Sends the typed feedback with the last recorded star rating and marks
                    // feedback as given, which stops onResume from offering the dialog again.
                    String toEmail = "feedback@app.example";
                    String emailSubject = "FeedBack (" + getString(com.karumi.dexter.R.string.app_name) + ")";
                    String emailBody = feedback;
                    ActivityUtils.sendFeedbackEmail(CompressShareActivity.this,
                            emailSubject,
                            emailBody,
                            ratingValue[0]);
                    AppPreferences.getInstance().setFeedbackGiven(true);
                }
            };

            ratingDialog = ratingDialogBuilder.build();
            // The dialog is built in any case but shown only while the activity is alive; any
            // failure while building it is caught and logged.
            if (ActivityUtils.isContextAlive(this))
                ratingDialog.show();
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {

            // Share Action
            case R.id.btnShareNEW:

                // Logs a Firebase Analytics "btnShare" event tagged with this class as source
                // before sharing imgPath.
                Bundle params = new Bundle();
                params.putString("source", CompressShareActivity.class.getName());
                Analytics.getInstance().firebaseAnalytics.logEvent("btnShare", params);

                if (imgPath != null)
                    ActivityUtils.shareImage(this, imgPath, "");
                break;

            // Tapping the preview opens the full-screen player through pendingActionHome, after a
            // possible interstitial.
            case R.id.imageViewTest:
                pendingAction = pendingActionHome;
                navigateWithAd(pendingActionHome);
                break;

            case R.id.btnBack:
                // Back and home both use the exit code; backAction then decides between finish
                // (pendingNavigateFrag) and restarting the main screen (pendingActionHome).
                pendingAction = pendingActionExit;
                backAction = pendingNavigateFrag;
                navigateWithAd(pendingActionExit);
                break;

            case R.id.menu_home:
                pendingAction = pendingActionExit;
                backAction = pendingActionHome;
                navigateWithAd(pendingActionExit);
                break;

            case R.id.rate_us:
                showRatingDialog();
                break;
            default:
                break;

        }
    }

    /**
     * Runs the deferred navigation; a code matching no case, such as the initial -1, does nothing.
     */
    public final void handleAction(int actionCode)
    {
        switch (actionCode)
        {
            case pendingActionExit:
                // Clearing the task makes the main screen the only activity left. Its extras tell
                // it to show a dialog and that it came from this share screen.
                if (backAction == pendingActionHome)
                {
                    Intent firstActivity = new Intent(this, NEWBusinessCardMainActivity.class);
                    firstActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                    firstActivity.putExtra("showDialog", 1);
                    firstActivity.putExtra("selected_from_share_screen",true);
                    startActivity(firstActivity);
                }
                else if (backAction == pendingNavigateFrag)
                {
                    finish();
                }

                break;

            case pendingActionHome:

                // Passes the orientation and both paths on, plus a flag marking that the player
                // was opened from this screen.
                Intent videoEditIntent = new Intent(this, FullScreenActivity.class);
                videoEditIntent.putExtra("orientation", orientation);
                videoEditIntent.putExtra("img_path", imgPath);
                videoEditIntent.putExtra("img_path1", imgPath1);

                videoEditIntent.putExtra("video_to_mp3_screen", true);
                startActivity(videoEditIntent);
                break;
        }
    }

    /**
     * Navigation does not continue from here; only onAdClosed and notLoadedYetGoAhead call
     * handleAction.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError)
    {

    }

    @Override
    public void notLoadedYetGoAhead()
    {
        // Called when no ad is ready, so navigation still completes with the stored action.
        handleAction(pendingAction);
    }

    @Override
    public void onAdClosed()
    {
        handleAction(pendingAction);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the share menu on the action bar.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_share, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The action bar's up and home items mirror the back and home buttons in onClick; the
        // event still reaches super afterwards.
        switch (item.getItemId()) {
            case android.R.id.home:
                pendingAction = pendingActionExit;
                backAction = pendingNavigateFrag;
                navigateWithAd(pendingActionExit);
                break;
            case R.id.menu_home:
                pendingAction = pendingActionExit;
                backAction = pendingActionHome;
                navigateWithAd(pendingActionExit);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Releases the shared ad manager after this screen is torn down.
        if (AdsManager.getInstance() != null)
            AdsManager.getInstance().destroy();
    }

    @Override
    public void showProgressDialog()
    {
        // A single dialog is created lazily and reused: the first call shows it, and later calls
        // update the message and show it again if it was dismissed.
        String message = getString(R.string.loading_ad);
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(this, R.style.RoundedProgressDialog);
            progressDialog.setMessage(message);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        else if (progressDialog.isShowing())
        {
            progressDialog.setMessage(message);
        }
        else if (!progressDialog.isShowing())
        {
            progressDialog.setMessage(message);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog()
    {
        // Dismiss keeps the instance, so the next showProgressDialog reuses it.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();

        // Ads are paused while the screen is in the background and resumed in onResume.
        if (AdsManager.getInstance() != null)
            AdsManager.getInstance().pause();
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Checked on every resume, so a banner loaded earlier is hidden once the user has become
        // ad-free.
        if (AppPreferences.getInstance().isAdFree())
        {
            if (bannerAdLayout != null)
                bannerAdLayout.setVisibility(View.GONE);
        }

        if (AdsManager.getInstance() != null)
            AdsManager.getInstance().resume();


        // Count how many times this screen has been shown
        int counter = AppPreferences.getInstance().prefs.getInt("feedback_counter_share", 0);
        AppPreferences preferences = AppPreferences.getInstance();
        // The stored value is incremented, but the check below uses the value read before that.
        // Visits 1, 4, 7 and so on see 0, 3, 6 and can show the dialog.
        preferences.editor.putInt("feedback_counter_share", counter + 1);
        preferences.editor.commit();
        // Show the rating popup every third time
        if (counter % 3 == 0)
        {
            // Check if the user has already given feedback or not.
            if (!AppPreferences.getInstance().getFeedbackGiven())
            {
                // The Handler is created on the main thread and runs showRatingDialog after 1000
                // ms.
                new Handler().postDelayed(
                        new Runnable()
                        {
                            @Override
                            @TargetApi(16)
                            public void run()
                            {
                                showRatingDialog();
                            }
                        },
                        1000L);
            }
        }
    }
}
