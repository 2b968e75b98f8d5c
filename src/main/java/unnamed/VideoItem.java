/*
 * Carries a video in one of two roles with separate field groups: a picked clip (thumbnail, path,
 * millisecond duration, selected flag) or a saved output row. The fields are public and also have
 * accessors, so code may read or write either way. No method links the two groups: path and
 * videoPath are independent.
 */
package unnamed;

import java.io.Serializable;

/**
 * A video the tools work on. As a picked clip (merge list): thumbnail path, file path, duration
 * in ms and the selected flag. As a saved output (converted-videos table): row id, type, path,
 * title, duration, size and the create/update times.
 */
public class VideoItem implements Serializable {
    public String thumbnail;
    public String path;
    /**
     * duration is boxed and starts at 0L. The four-argument constructor can still store null,
     * which getDuration then turns into 0.
     */
    public Long duration = 0L;
    public boolean selected;

    /**
     * id is a primitive int, so an item that was never saved reads 0 here, not null as in
     * VideoInfo.
     */
    public int id;
    public int videoType;
    public String videoPath;
    public String videoTitle;
    public String videoDuration;
    public String videoSize;
    public String videoCreate;
    public String videoUpdate;

    /**
     * Leaves every field at its default so a saved output can be filled in through the setters.
     */
    public VideoItem() {
    }

    /**
     * Sets only the picked-clip fields; the saved-output fields stay null or 0.
     */
    public VideoItem(String thumbnail, String path, Long duration, boolean selected) {
        this.thumbnail = thumbnail;
        this.path = path;
        this.duration = duration;
        this.selected = selected;
    }

    public String getThumbnail() {
        return this.thumbnail;
    }

    public String getPath() {
        return this.path;
    }

    /**
     * Returns 0 for a null duration instead of failing on unboxing. For example, new VideoItem(t,
     * p, null, false).getDuration() gives 0.
     */
    public long getDuration() {
        return this.duration == null ? 0L : this.duration;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getVideoType() {
        return this.videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public String getVideoPath() {
        return this.videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public String getVideoTitle() {
        return this.videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoDuration() {
        return this.videoDuration;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getVideoSize() {
        return this.videoSize;
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoCreate(String videoCreate) {
        this.videoCreate = videoCreate;
    }

    public void setVideoUpdate(String videoUpdate) {
        this.videoUpdate = videoUpdate;
    }

    @Override
    public String toString() {
        // toString shows the clip fields plus videoPath only, so ids and titles do not appear in
        // logs.
        return "VideoItem{path='" + this.path + "', duration=" + this.duration + ", thumbnail='" + this.thumbnail
                + "', selected=" + this.selected + ", videoPath='" + this.videoPath + "'}";
    }
}
