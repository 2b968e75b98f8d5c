package unnamed;

import java.io.Serializable;

/**
 * One song of the audio picker's local lists (device music from MediaStore, downloaded tracks):
 * title, album (or artist/tag), file path (data), duration text and, for a downloaded track, the
 * server file it came from (url). Written from its callers (AudioPickerFragment, MyMusicFragment,
 * MultiListAdapter, CategoryMusicFragment(2)).
 */
public class AudioFileInfo implements Serializable {
    private String title;
    private String album_name;
    private String data;
    private String duration;
    private String url;
    private String audioFile;
    private boolean downloaded;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlbum_name() {
        return album_name;
    }

    public void setAlbum_name(String album_name) {
        this.album_name = album_name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAudioFile() {
        return audioFile != null ? audioFile : url;
    }

    public void setAudioFile(String audioFile) {
        this.audioFile = audioFile;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public AudioFileInfo setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
        return this;
    }

    @Override
    public String toString() {
        return "AudioFileInfo{title='" + title + "', data='" + data + "', duration='" + duration + "'}";
    }

    // ---- the AUDIO_TABLE row id (AudioRepository.loadAudioFiles, ComplexColor's delete) ----
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
