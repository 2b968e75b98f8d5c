/*
 * Gson-mapped record for one template sample, serializable, with each field exposed under its
 * snake_case JSON key and plain getters and setters. The flags and sizes are boxed Integers. An
 * object built through either constructor starts with zipFile empty, isFree at 1, isOffline at 0,
 * and every other field except the ones that constructor sets at null. The transient message field
 * is skipped by Java serialization and, being transient, by Gson's default exclusion as well.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SampleJson implements Serializable {

    /**
     * Boxed, so a getter returns null rather than 0 when the field was never set. This holds for
     * every Integer field here, so callers that unbox getHeight or getWidth must expect null.
     */
    @Expose
    @SerializedName("json_id")
    private Integer jsonId;
    @Expose
    @SerializedName("sample_image")
    private String sampleImage;
    @Expose
    @SerializedName("video_file")
    private String videoFile;
    @Expose
    @SerializedName("zip_file")
    private String zipFile = "";
    /**
     * Starts at 1 for constructed objects, unlike isFeatured and isPortrait, which start at null.
     */
    @Expose
    @SerializedName("is_free")
    private Integer isFree = 1;
    @Expose
    @SerializedName("is_featured")
    private Integer isFeatured;
    @Expose
    @SerializedName("is_portrait")
    private Integer isPortrait;
    @Expose
    @SerializedName("height")
    private Integer height;
    @Expose
    @SerializedName("width")
    private Integer width;

    @Expose
    @SerializedName("updated_at")
    private String updatedAt;

    /**
     * Starts at 0 for constructed objects.
     */
    @Expose
    @SerializedName("is_offline")
    private Integer isOffline = 0;

    /**
     * Sets only the id. The id is autoboxed from the int, so this object's jsonId is never null
     * until setJsonId is passed null.
     */
    public SampleJson(int json_id){
        this.jsonId = json_id;
    }

    public Integer getHeight() {

        return height;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public Integer getIsPortrait() {
        return isPortrait;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public Integer getWidth() {
        return width;
    }

    public String getZipFile() {
        return zipFile;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIsFeatured(Integer isFeatured) {
        this.isFeatured = isFeatured;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setIsPortrait(Integer isPortrait) {
        this.isPortrait = isPortrait;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public void setSampleImage(String sampleImage) {
        this.sampleImage = sampleImage;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    @Override
    public String toString() {
        // Prints every mapped field in declaration order but not message. String fields are
        // wrapped in single quotes, and null values print as the word null.
        return "SampleJson{" +
                "jsonId=" + jsonId +
                ", sampleImage='" + sampleImage + '\'' +
                ", videoFile='" + videoFile + '\'' +
                ", zipFile='" + zipFile + '\'' +
                ", isFree=" + isFree +
                ", isFeatured=" + isFeatured +
                ", isPortrait=" + isPortrait +
                ", height=" + height +
                ", width=" + width +
                ", updatedAt='" + updatedAt + '\'' +
                ", isOffline=" + isOffline +
                '}';
    }

    // ---- search screen ----

    /**
     * A server message row of a result list (HomeFeaturedSearchActivity: json id -20 carries the
     * answer's message). The message is not part of the template's JSON.
     */
    public transient String message;

    /**
     * Builds a message row. Only jsonId and message are set, and the other fields keep the initial
     * values described above.
     */
    public SampleJson(String message, Integer json_id) {
        this.jsonId = json_id;
        this.message = message;
    }

    /**
     * Same result as getSampleImage.
     */
    public String getSampleImg() {
        return getSampleImage();
    }
}
