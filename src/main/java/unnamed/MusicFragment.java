/*
 * Lets the user pick, display and remove one background music track. Arguments seed the path,
 * title and duration, and the duration is read from the file when it is missing. updateAudioUI
 * switches between the music card and the empty view. Tapping the list button or empty view either
 * fetches the library folder path from the server or opens the audio picker directly. The picker's
 * result returns through onActivityResult, which stores the trimmed file and calls onMusicSelected
 * on the host activity. Removal clears the fields and calls onMusicRemoved.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.android.volley.DefaultRetryPolicy;
import com.digitalmarketing.slideshowmaker.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;

public class MusicFragment extends BaseProgressFragment implements View.OnClickListener, AdsCallback, AudioFilter {
    public RelativeLayout emptyView;
    public LinearLayout listButton;
    public CardView musicCard;
    public TextView musicDuration, musicTitle;
    public CardView removeButton1;
    /**
     * An empty path means no track is selected; updateAudioUI treats null the same way.
     */
    public String strAudioPath = "";
    public String strAudioTitle = "";
    /**
     * Held in seconds: it is formatted as mm:ss, and values read from the file are divided by
     * 1000.
     */
    public float audioDuration = 0.0f;
    /**
     * Debounce flag for taps on the list button and empty view. The first tap clears it and it is
     * set back one second later, so taps before that reset are ignored.
     */
    public boolean firstOpen = true;
    public Gson gson;
    public BackgroundListener listener;

    @Override
    public final void openInHouseAdsLibraryCallback() {
    }

    @Override
    public final void openPurchaseScreenCallback(BaseActivity activity, String comeFrom) {
        // Opens the export sheet, tagged with where the request came from, only while the activity
        // is valid and the fragment is attached.
        if (ActivityUtils.isActivityValid(activity) && isAdded()) {
            Bundle bundle = StringUtils.newBundleWith("come_from", comeFrom);
            Navigator.getInstance().showBottomExportSheet(activity, bundle, null);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.strAudioPath = arguments.getString("music_path");
            this.strAudioTitle = arguments.getString("music_title");
            // getFloat yields 0 when the key is absent, which triggers the fallback below of
            // reading the duration from the file.
            this.audioDuration = arguments.getFloat("music_duration");
            if (this.audioDuration == 0.0f && this.strAudioPath != null && this.strAudioPath.length() > 0) {
                String extractDuration = extractDuration(this.strAudioPath);
                if (extractDuration != null && !extractDuration.isEmpty()) {
                    // The extracted string is divided by 1000 to give seconds, so "185000" becomes
                    // 185.0.
                    this.audioDuration = Float.parseFloat(extractDuration) / 1000.0f;
                }
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_video_music, viewGroup, false);
        this.emptyView = (RelativeLayout) inflate.findViewById(R.id.emptyView);
        this.musicCard = (CardView) inflate.findViewById(R.id.layMusicView);
        this.removeButton1 = (CardView) inflate.findViewById(R.id.btnRemove);
        this.listButton = (LinearLayout) inflate.findViewById(R.id.btnList);
        this.musicDuration = (TextView) inflate.findViewById(R.id.valueMusicDuration);
        this.musicTitle = (TextView) inflate.findViewById(R.id.valueMusicTitle);
        return inflate;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs once the views exist, so a selection supplied through the arguments appears
        // straight away.
        updateAudioUI();
        this.emptyView.setOnClickListener(this);
        this.listButton.setOnClickListener(this);
        this.removeButton1.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnList || id == R.id.emptyView) {
            String libMusicFolderPathFromPref;
            if (this.firstOpen) {
                this.firstOpen = false;
                libMusicFolderPathFromPref = AppPreferences.getInstance().getLibMusicFolderPath();
                // With no stored folder path, the path is requested from the music library
                // endpoint and the reply is handled by MusicPathResponseListener or
                // MusicPathErrorListener. With a stored path, the picker opens immediately.
                if (libMusicFolderPathFromPref == null || libMusicFolderPathFromPref.length() <= 0) {
                    showDefaultProgressBar();
                    ApiRequest apiRequest = new ApiRequest(ApiUrls.musicLibraryUrl, "{}", ApiResponse.class, null, new MusicPathResponseListener(this), new MusicPathErrorListener(this));
                    if (ActivityUtils.isActivityValid(this.hostActivity) && isAdded()) {
                        // Depending on the cache check, the request either uses the cache or has
                        // its cache entry invalidated without full expiry.
                        if (StringUtils.setShouldCacheAndCheck(apiRequest, false)) {
                            apiRequest.enableCache();
                        } else {
                            CacheManager.getCache(this.hostActivity).invalidate(apiRequest.getCacheKey(), false);
                        }
                        // Allows one retry with a backoff multiplier of 1.0, so the retry uses the
                        // same timeout.
                        apiRequest.setRetryPolicy(new DefaultRetryPolicy(ApiUrls.requestTimeout.intValue(), 1, 1.0f));
                        TaggedHolder.getInstance(this.hostActivity).addRequest(apiRequest);
                    }
                } else {
                    openEditor(libMusicFolderPathFromPref);
                }
            }
            // Posted on every list or empty-view tap, including ignored ones, and restores
            // firstOpen after 1000 ms.
            new Handler().postDelayed(() -> this.firstOpen = true, 1000);
        } else if (id == R.id.btnRemove && ActivityUtils.isActivityValid(this.hostActivity)) {
            AlertDialogFragment alertDialog = AlertDialogFragment.newInstance(getString(R.string.delete), getString(R.string.stop_editing_dialog), getString(R.string.yes), getString(R.string.no));
            alertDialog.listener = (dialog1, which, data) -> {
                // Only a which value of -1 clears the selection; any other button leaves it
                // unchanged.
                if (which == -1) {
                    resetSelection();
                }
            };
            Dialog dialog = alertDialog.createDialog(this.hostActivity);
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * Writes settings onto the shared AudioPickerConfig singleton and then opens the picker. The
     * argument becomes the picker's output directory.
     */
    public final void openEditor(final String str) {
        if (ActivityUtils.isActivityValid(this.hostActivity)) {
            hideDefaultProgressBar();
            ArrayList list = ObAdsManager.getInstance().getItems();
            String str2 = "";
            // When ad items exist, the returned list is shuffled and its first element is
            // serialised, so each opening passes a random item. With no items, an empty string is
            // passed.
            if (list.size() > 0) {
                Collections.shuffle(list);
                // Gson is built on first use and then reused. Only @Expose fields are written, and
                // NaN or infinite floats are accepted instead of rejected.
                if (this.gson == null) {
                    this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
                }
                str2 = this.gson.toJson(list.get(0));
            }
            AudioPickerConfig instance = AudioPickerConfig.getInstance();
            instance.trimTitle = "";
            instance.selectedJson = str2;
            instance.isAutoPlay = true;
            instance.isShowDuration = true;
            instance.isShowWaveform = true;
            instance.isShowTitle = true;
            instance.isTrimMode = true;
            instance.isShowFileSize = true;
            instance.outputDir = str;
            instance.isMono = true;
            instance.isShowAlbumArt = true;
            instance.isMultiSelect = AppPreferences.getInstance().isMultiSelect();
            instance.isPreviewEnabled = false;
            Boolean valueOf = Boolean.valueOf(false);
            instance.isRecordable = valueOf;
            instance.isSilentAllowed = valueOf;
            instance.isNormalized = valueOf;
            // The fragment itself serves as the picker's audio filter.
            instance.audioFilter = this;
            AudioPickerConfig.getInstance().openAudioPicker(this.hostActivity, null);
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Only request code 111 is handled. Result 33333 clears the selection and 44444 carries a
        // trimmed file. 66666 empties the stored library folder path, so the next tap fetches it
        // again.
        if (i == 111) {
            switch (i2) {
                case 33333:
                    resetSelection();
                    break;
                case 44444:
                    if (intent != null && intent.hasExtra("TRIM_FILE_PATH")) {
                        String stringExtra = intent.getStringExtra("TRIM_FILE_PATH");
                        // A missing duration extra yields 0, which triggers the same file-based
                        // lookup as onCreate. Here parsing failures are logged instead of
                        // propagating.
                        int intExtra = intent.hasExtra("TRIM_FILE_DURATION") ? intent.getIntExtra("TRIM_FILE_DURATION", 0) : 0;
                        this.strAudioTitle = FileUtils2.getFileName(stringExtra);
                        this.audioDuration = (float) intExtra;
                        this.strAudioPath = stringExtra;
                        if (this.audioDuration == 0.0f && this.strAudioPath != null && this.strAudioPath.length() > 0) {
                            try {
                                String extractDuration = extractDuration(this.strAudioPath);
                                if (extractDuration != null && !extractDuration.isEmpty()) {
                                    this.audioDuration = Float.parseFloat(extractDuration) / 1000.0f;
                                }
                            } catch (NumberFormatException e) {
                                ActivityUtils.logException(new Throwable("MusicFragment: OnActivityResult() " + e));
                            } catch (Throwable th) {
                                ActivityUtils.logException(new Throwable("MusicFragment: OnActivityResult() " + th));
                            }
                        }
                        // The UI is refreshed, with the title taken from the file name, before the
                        // listener is told about the new track.
                        updateAudioUI();
                        if (this.listener != null) {
                            this.listener.onMusicSelected(stringExtra, this.strAudioTitle, this.audioDuration, true);
                        }
                    }
                    break;
                default:
                    if (i2 == 66666) {
                        AppPreferences.getInstance().setLibMusicFolderPath("");
                    }
                    break;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement
        // BackgroundListener.
        this.listener = (BackgroundListener) context;
    }

    /**
     * Reads the value through MediaMetadataRetriever and returns an empty string on any exception.
     * The retriever is released in every case, and release failures are only printed. A null
     * metadata value is returned as null, which the callers check together with empty.
     */
    public final String extractDuration(String str) {
        String str2 = "";
        MediaMetadataRetriever mediaMetadataRetriever = null;
        try {
            mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(this.hostActivity, Uri.parse(str));
            str = mediaMetadataRetriever.extractMetadata(9);
        } catch (IllegalArgumentException e) {
            str = str2;
            e.printStackTrace();
            return str;
        } catch (Throwable th) {
            str = str2;
            th.printStackTrace();
            return str;
        } finally {
            if (mediaMetadataRetriever != null) {
                try {
                    mediaMetadataRetriever.release();
                } catch (Throwable releaseError) {
                    releaseError.printStackTrace();
                }
            }
        }
        return str;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops view references and detaches click listeners so the released views no longer point
        // back at this fragment.
        ActivityUtils.dismissDialog();
        if (this.gson != null) {
            this.gson = null;
        }
        if (this.musicTitle != null) {
            this.musicTitle = null;
        }
        if (this.musicDuration != null) {
            this.musicDuration = null;
        }
        if (this.removeButton1 != null) {
            this.removeButton1.setOnClickListener(null);
            this.removeButton1 = null;
        }
        if (this.listButton != null) {
            this.listButton.setOnClickListener(null);
            this.listButton = null;
        }
        if (this.musicCard != null) {
            this.musicCard = null;
        }
        if (this.emptyView != null) {
            this.emptyView.setOnClickListener(null);
            this.emptyView = null;
        }
    }

    public final void updateAudioUI() {
        // A missing view or an empty path shows the empty state when both the card and empty view
        // exist; otherwise nothing changes.
        if (this.musicTitle == null || this.musicDuration == null || this.strAudioPath == null || this.strAudioPath.length() <= 0 || this.musicCard == null || this.emptyView == null) {
            if (this.musicCard != null && this.emptyView != null) {
                this.musicCard.setVisibility(View.GONE);
                this.emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        this.musicTitle.setText(this.strAudioTitle);
        float duration = this.audioDuration;
        // Duration is shown as mm:ss
        NumberFormat format = new DecimalFormat("00");
        // Example: 185.7 s gives (int)(185.7/60) = 3 and (int)(185.7%60) = 5, printed as "03:05".
        // Minutes above 99 print in full, so 6000 s shows "100:00".
        this.musicDuration.setText(format.format((int) (duration / 60.0f)) + ":" + format.format((int) (duration % 60.0f)));
        this.musicCard.setVisibility(View.VISIBLE);
        this.emptyView.setVisibility(View.GONE);
    }

    /**
     * Called from the delete confirmation and from result 33333. It clears the selection, shows
     * the empty state, and calls onMusicRemoved on the listener.
     */
    public final void resetSelection() {
        this.strAudioPath = "";
        this.strAudioTitle = "";
        this.audioDuration = 0.0f;
        if (this.musicCard != null) {
            this.musicCard.setVisibility(View.GONE);
        }
        if (this.emptyView != null) {
            this.emptyView.setVisibility(View.VISIBLE);
        }
        if (this.listener != null) {
            this.listener.onMusicRemoved();
        }
    }
}
