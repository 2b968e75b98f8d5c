/*
 * Holds one converted audio entry as a Serializable bean. Gson reads and writes its fields under
 * the JSON keys given in @SerializedName, and @Expose marks each field for inclusion when Gson is
 * set to honour that annotation. Every setter returns the same object, so calls can be chained,
 * and toString prints all eight fields.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConvertedAudio implements Serializable {

    /**
     * Integer rather than int, so a missing id stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * A primitive int, so an absent AudioType reads as 0.
     */
    @Expose
    @SerializedName("AudioType")
    private int audioType;
    @Expose
    @SerializedName("Audio_path")
    private String audioPath;
    /**
     * Duration, size and the two time fields are kept as text exactly as received; nothing here
     * parses them.
     */
    @Expose
    @SerializedName("Audio_duration")
    private String audioDuration;
    @Expose
    @SerializedName("Audio_size")
    private String audioSize;
    @Expose
    @SerializedName("Audio_title")
    private String audioTitle;
    @Expose
    @SerializedName("Audio_create")
    private String audioCreate;
    @Expose
    @SerializedName("Audio_update")
    private String audioUpdate;

    public String getAudioCreate() {
        return audioCreate;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public String getAudioSize() {
        return audioSize;
    }

    public String getAudioTitle() {
        return audioTitle;
    }

    public int getAudioType() {
        return audioType;
    }

    public String getAudioUpdate() {
        return audioUpdate;
    }

    public Integer getId() {
        return id;
    }

    /**
     * Each setter assigns one field and returns this, e.g. new
     * ConvertedAudio().setId(3).setAudioTitle("a") builds an entry in one expression.
     */
    public ConvertedAudio setAudioCreate(String audioCreate) {
        this.audioCreate = audioCreate;
        return this;
    }

    public ConvertedAudio setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
        return this;
    }

    public ConvertedAudio setAudioPath(String audioPath) {
        this.audioPath = audioPath;
        return this;
    }

    public ConvertedAudio setAudioSize(String audioSize) {
        this.audioSize = audioSize;
        return this;
    }

    public ConvertedAudio setAudioTitle(String audioTitle) {
        this.audioTitle = audioTitle;
        return this;
    }

    public ConvertedAudio setAudioType(int audioType) {
        this.audioType = audioType;
        return this;
    }

    public ConvertedAudio setAudioUpdate(String audioUpdate) {
        this.audioUpdate = audioUpdate;
        return this;
    }

    public ConvertedAudio setId(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * String fields are wrapped in single quotes; a null field prints as null.
     */
    @Override
    public String toString() {
        return "ConvertedAudio{" +
                "id=" + id +
                ", audioType=" + audioType +
                ", audioPath='" + audioPath + '\'' +
                ", audioDuration='" + audioDuration + '\'' +
                ", audioSize='" + audioSize + '\'' +
                ", audioTitle='" + audioTitle + '\'' +
                ", audioCreate='" + audioCreate + '\'' +
                ", audioUpdate='" + audioUpdate + '\'' +
                '}';
    }

}
