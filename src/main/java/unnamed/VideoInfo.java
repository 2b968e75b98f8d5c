/*
 * Holds one saved video record as a Serializable bean whose fields Gson maps to and from the JSON
 * keys given in @SerializedName. Each field has a plain getter and setter, and no method checks or
 * changes a value.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One converted video (a row of convert_video_table): its tool type (the VideoToolsFragment
 * option that made it), path, title, and duration and size as display strings.
 */
public class VideoInfo implements Serializable {
    /**
     * id is a boxed Integer, so it stays null until it is set. videoType is a primitive int and
     * reads 0 when the JSON has no "VideoType" key.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("VideoType")
    private int videoType;
    @Expose
    @SerializedName("Video_path")
    private String videoPath;
    /**
     * Duration and size are kept as ready-formatted display strings, so nothing here can do
     * arithmetic on them.
     */
    @Expose
    @SerializedName("Video_duration")
    private String videoDuration;
    @Expose
    @SerializedName("Video_size")
    private String videoSize;
    @Expose
    @SerializedName("Video_title")
    private String videoTitle;
    /**
     * The create and update times are also plain strings, and no format is enforced on them.
     */
    @Expose
    @SerializedName("Video_create")
    private String videoCreate;
    @Expose
    @SerializedName("Video_update")
    private String videoUpdate;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoSize() {
        return videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoCreate() {
        return videoCreate;
    }

    public void setVideoCreate(String videoCreate) {
        this.videoCreate = videoCreate;
    }

    public String getVideoUpdate() {
        return videoUpdate;
    }

    public void setVideoUpdate(String videoUpdate) {
        this.videoUpdate = videoUpdate;
    }

    @Override
    public String toString() {
        // toString leaves out videoCreate and videoUpdate, so logged output does not show the
        // times.
        return "VideoInfo{id=" + id + ", videoType=" + videoType + ", videoPath='" + videoPath + "', videoTitle='"
                + videoTitle + "', videoDuration='" + videoDuration + "', videoSize='" + videoSize + "'}";
    }
}
