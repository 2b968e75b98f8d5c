/*
 * Process-wide settings holder for the audio picker. getInstance lazily creates one instance with
 * defaults, and callers set fields on it before open launches the picker activity for result with
 * request code 111. getSelectedAudios fills an empty selection from selectedJson using a Gson
 * created on first need. getTrimTitle falls back to a string resource. The static instance keeps a
 * Context, which is why the lint suppressions are present.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrono.audiopicker.ui.activity.ObAudioPickerMainActivity;

import java.util.ArrayList;

public final class AudioPickerConfig {
    /**
     * Only getInstance assigns this, so settings persist across picker launches until a caller
     * overwrites them.
     */
    @SuppressLint("StaticFieldLeak")
    public static AudioPickerConfig instance;

    /**
     * getTrimTitle resolves its default title from this context, or from AppPreferences2's context
     * when it is null.
     */
    @SuppressLint("StaticFieldLeak")
    public Context context;
    /**
     * Null by default. getSelectedAudios creates it on demand.
     */
    public ArrayList<AdApp> selectedAudios;

    public int maxSelection;
    public int maxDuration;
    public boolean isMono;
    public String outputDir;
    public String outputName;
    public String tempDir;
    public String trimTitle;
    public int sampleRate;
    public int bitRate;
    public int channelCount;
    public boolean isMultiSelect;

    /**
     * JSON of an audio that is added to the selection when the list is empty
     */
    public String selectedJson;

    public boolean isTrimMode;
    public boolean isPreviewEnabled;

    /**
     * Defaults to MP3 in getInstance.
     */
    public AudioFormat outputFormat;

    public boolean isAutoPlay;

    public boolean isShowDuration;

    public boolean isShowWaveform;

    public boolean isShowTitle;

    public boolean isShowFileSize;
    public boolean isShowAlbumArt;

    public Boolean isFavorite;
    public Boolean isEditable;

    public Boolean isRecordable;
    public Boolean isSilentAllowed;

    public Boolean isNormalized;

    public String pickTitle;

    public String doneText;

    public String cancelText;

    /**
     * Created on first use in getSelectedAudios with serialization of NaN and infinite floats
     * enabled.
     */
    public Gson gson;

    public AudioFilter audioFilter;

    /**
     * Options the Tools tab sets before opening the picker (AudioVideoToolsFragment
     * .openChangeMusicScreen): screen title, one item as JSON, the tools offered, the stored music
     * list, where the picker was opened from, the purchase state, and the result flags reset to
     * FALSE. listener receives the in-house-ads and purchase callbacks.
     */
    public String title = "";
    public String itemJson = "";
    public boolean isTrimEnabled;
    public boolean isMixEnabled;
    public boolean isSplitEnabled;
    public boolean isConvertEnabled;
    public boolean isRecordEnabled;
    public boolean isMergeEnabled;
    public String audioListJson = "";
    public boolean isFromTools;
    public boolean isShareEnabled;
    public boolean isPurchased;
    public boolean isFromEditor;
    public Boolean isTrimmed = Boolean.FALSE;
    public Boolean isMixed = Boolean.FALSE;
    public Boolean isMerged = Boolean.FALSE;
    public AdsCallback listener;

    /**
     * Defaults are applied only when the instance is first created. Later calls return it
     * unchanged, including every field callers have modified.
     */
    public static AudioPickerConfig getInstance() {

        if (instance == null) {

            instance = new AudioPickerConfig();

            // default configuration
            instance.selectedAudios = null;
            instance.maxSelection = 0;
            instance.maxDuration = 0;
            instance.isMono = true;
            instance.trimTitle = "";
            instance.sampleRate = 0;
            instance.bitRate = 0;
            instance.channelCount = 0;
            instance.isMultiSelect = true;
            new ArrayList<>();
            instance.selectedJson = "";
            instance.isTrimMode = false;
            instance.isPreviewEnabled = false;
            instance.outputFormat = AudioFormat.MP3;
            instance.isAutoPlay = false;
            instance.isShowDuration = false;
            instance.isShowWaveform = false;
            instance.isShowTitle = true;
            instance.isShowFileSize = false;
            instance.isShowAlbumArt = false;
            instance.isFavorite = true;
            instance.isEditable = false;
            instance.isRecordable = false;
            instance.isSilentAllowed = false;
            instance.isNormalized = false;

            instance.pickTitle = "";
            instance.doneText = "";
            instance.cancelText = "";
        }

        return instance;
    }


    /**
     * Same behaviour as openAudioPicker.
     */
    public static void open(Activity activity, Fragment fragment) {
        openAudioPicker(activity, fragment);
    }

    /*
     * Opens the audio picker screen with request code 111, from the activity if given,
     * otherwise from the fragment.
     * */
    public static void openAudioPicker(Activity activity, Fragment fragment) {

        // If both arguments are null, or the fragment has no activity, nothing is started. Any
        // exception during launch is printed and swallowed, so the caller gets no failure signal.
        // When launched from a fragment, the result goes to that fragment's onActivityResult.
        try {
            Intent intent = new Intent();
            if (activity != null) {
                intent.setClass(activity, ObAudioPickerMainActivity.class);
                activity.startActivityForResult(intent, 111);
            } else if (fragment != null && fragment.getActivity() != null) {
                intent.setClass(fragment.getActivity(), ObAudioPickerMainActivity.class);
                fragment.startActivityForResult(intent, 111);
            }


        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy. When the list is null or empty, it is created if needed
     * and seeded with at most one entry parsed from selectedJson. Example: an empty list with one
     * audio object in selectedJson yields size 1, and later calls return it without parsing again.
     * If parsing gives null, the list stays empty. Malformed JSON throws from Gson.
     */
    public final ArrayList<AdApp> getSelectedAudios() {

        if (this.selectedAudios == null || this.selectedAudios.size() == 0) {

            String sJson = selectedJson;

            if (selectedAudios == null) {
                selectedAudios = new ArrayList<>();
            }

            if (sJson != null && (!sJson.isEmpty())) {
                if (gson == null) {
                    gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
                }
                AdApp obAudio = gson.fromJson(sJson, AdApp.class);

                if (obAudio != null) {
                    obAudio.toString();
                    selectedAudios.add(obAudio);
                }
            }
        }

        return selectedAudios;
    }

    public final String getTrimTitle() {

        // Uses the trim_audio string when trimTitle is null or empty, and returns trimTitle
        // otherwise.
        return trimTitle == null || trimTitle.isEmpty() || !(trimTitle.length() > 0) ? (context != null ? context : AppPreferences2.getInstance().context).getString(com.digitalmarketing.slideshowmaker.R.string.trim_audio) : this.trimTitle;

    }

    // ---- audio picker: the host's purchase screen for paid picker features ----

    /** Opens the app's purchase screen for a paid picker feature (e.g. "import_music"). */
    public interface PurchaseScreenCallback {
        /**
         * from names the feature that triggered the purchase screen.
         */
        void openPurchaseScreenCallback(Activity activity, String from);
    }

    /**
     * Null until the host assigns it.
     */
    public PurchaseScreenCallback purchaseCallback;
}
