/*
 * Gson model for one music track from a JSON feed, plus a local downloaded flag. Fields carry
 * @SerializedName keys and @Expose. When Gson is set to honour @Expose, it skips isDownloaded,
 * which has neither annotation. Getters and setters expose each JSON field one by one.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MusicList implements Serializable {
    @SerializedName("audio_file") @Expose private String audioFile;
    @SerializedName("bit_rate") @Expose private String bitRate;
    @SerializedName("content_type") @Expose private Integer contentType;
    @SerializedName("credit_note") @Expose private CreditNote creditNote;
    @SerializedName("duration") @Expose private String duration;
    @SerializedName("format_name") @Expose private String formatName;
    @SerializedName("genre") @Expose private String genre;
    @SerializedName("img_id") @Expose private Integer imgId;
    /**
     * is_featured is a string, while is_free, is_json_data and is_portrait are integer flags.
     */
    @SerializedName("is_featured") @Expose private String isFeatured;
    /**
     * The default of 1 applies to objects made with the constructor. The class has no no-arg
     * constructor, so Gson creates instances without running field initialisers, and a missing
     * is_free then reads as null.
     */
    @SerializedName("is_free") @Expose private Integer isFree = 1;
    @SerializedName("is_json_data") @Expose private Integer isJsonData;
    @SerializedName("is_portrait") @Expose private Integer isPortrait;
    /**
     * size is a Double, while duration and bit rate arrive as strings.
     */
    @SerializedName("size") @Expose private Double size;
    @SerializedName("tag") @Expose private String tag;
    @SerializedName("title") @Expose private String title;

    // Not from JSON directly but app-managed
    private boolean isDownloaded = false;

    /**
     * The int argument is ignored: every field starts null except isFree, which is 1, and
     * isDownloaded, which is false.
     */
    public MusicList(int mi) {}

    // Getters
    public String getAudioFile() { return audioFile; }
    public String getBitRate() { return bitRate; }
    public Integer getContentType() { return contentType; }
    public CreditNote getCreditNote() { return creditNote; }
    public String getDuration() { return duration; }
    public String getFormatName() { return formatName; }
    public String getGenre() { return genre; }
    public Integer getImgId() { return imgId; }
    public String getIsFeatured() { return isFeatured; }
    public Integer getIsFree() { return isFree; }
    public Integer getIsJsonData() { return isJsonData; }
    public Integer getIsPortrait() { return isPortrait; }
    public Double getSize() { return size; }
    public String getTag() { return tag; }
    public String getTitle() { return title; }

    // Setters
    public void setAudioFile(String audioFile) { this.audioFile = audioFile; }
    public void setBitRate(String bitRate) { this.bitRate = bitRate; }
    public void setContentType(Integer contentType) { this.contentType = contentType; }
    public void setCreditNote(CreditNote creditNote) { this.creditNote = creditNote; }
    public void setDuration(String duration) { this.duration = duration; }
    public void setFormatName(String formatName) { this.formatName = formatName; }
    public void setGenre(String genre) { this.genre = genre; }
    public void setImgId(Integer imgId) { this.imgId = imgId; }
    public void setIsFeatured(String isFeatured) { this.isFeatured = isFeatured; }
    public void setIsFree(Integer isFree) { this.isFree = isFree; }
    public void setIsJsonData(Integer isJsonData) { this.isJsonData = isJsonData; }
    public void setIsPortrait(Integer isPortrait) { this.isPortrait = isPortrait; }
    public void setSize(Double size) { this.size = size; }
    public void setTag(String tag) { this.tag = tag; }
    public void setTitle(String title) { this.title = title; }

    public boolean isDownloaded() { return isDownloaded; }
    /**
     * Returns this, so the call can be chained.
     */
    public MusicList setDownloaded(boolean downloaded) { isDownloaded = downloaded; return this; }

    @Override
    public String toString() {
        // Only some fields appear: bit rate, genre, credit note and the integer flags are left
        // out. size is printed inside quotes even though it is a number, and null fields print as
        // null.
        return "MusicList{" +
                "imgId=" + imgId +
                ", audioFile='" + audioFile + '\'' +
                ", duration='" + duration + '\'' +
                ", size='" + size + '\'' +
                ", title='" + title + '\'' +
                ", tag='" + tag + '\'' +
                ", isDownloaded=" + isDownloaded +
                '}';
    }
}
