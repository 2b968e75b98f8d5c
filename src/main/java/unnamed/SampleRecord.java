/*
 * Gson model for one sample entry. Each field is bound to a snake_case JSON key by @SerializedName
 * and marked @Expose, so it is kept even when Gson is set to skip unannotated fields. The getters
 * and setters read and write the fields directly, with no checks.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SampleRecord {
    /**
     * The numbers are boxed, so a key missing from the JSON leaves its field null rather than 0.
     */
    @SerializedName("height")
    @Expose
    private Integer height;
    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;
    /**
     * Gson builds the object through the implicit no-arg constructor, so this initializer runs and
     * a missing is_free key leaves the value at 1.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree = 1;
    @SerializedName("is_portrait")
    @Expose
    private Integer isPortrait;
    @SerializedName("json_id")
    @Expose
    private Integer jsonId;
    @SerializedName("sample_image")
    @Expose
    private String sampleImage;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("video_file")
    @Expose
    private String videoFile;
    @SerializedName("width")
    @Expose
    private Integer width;
    @SerializedName("zip_file")
    @Expose
    private String zipFile;

    public Integer getHeight() {
        return this.height;
    }

    public Integer getIsFeatured() {
        return this.isFeatured;
    }

    public Integer getIsFree() {
        return this.isFree;
    }

    public Integer getIsPortrait() {
        return this.isPortrait;
    }

    public Integer getJsonId() {
        return this.jsonId;
    }

    public String getSampleImage() {
        return this.sampleImage;
    }

    public String getUpdatedAt() {
        return this.updatedAt;
    }

    public String getVideoFile() {
        return this.videoFile;
    }

    public Integer getWidth() {
        return this.width;
    }

    public String getZipFile() {
        return this.zipFile;
    }

    public void setHeight(Integer num) {
        this.height = num;
    }

    public void setIsFeatured(Integer num) {
        this.isFeatured = num;
    }

    public void setIsFree(Integer num) {
        this.isFree = num;
    }

    public void setIsPortrait(Integer num) {
        this.isPortrait = num;
    }

    public void setJsonId(Integer num) {
        this.jsonId = num;
    }

    public void setSampleImage(String str) {
        this.sampleImage = str;
    }

    public void setUpdatedAt(String str) {
        this.updatedAt = str;
    }

    public void setVideoFile(String str) {
        this.videoFile = str;
    }

    public void setWidth(Integer num) {
        this.width = num;
    }

    public void setZipFile(String str) {
        this.zipFile = str;
    }
}
