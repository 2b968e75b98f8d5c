/*
 * Plain mutable holder with no checks: fields start null, or 0 for id, until their setters run,
 * and duration is kept as text, so any reader must parse or format it.
 */
package unnamed;

/** A downloaded song as stored in AUDIO_TABLE (TaskHolder kind 2): title, artist, path, duration, url, row id. */
public class MusicRecord {
    /**
     * Stays 0 until setId runs, so a record read before that reports row id 0.
     */
    private long id;
    private String title;
    private String album_name;
    private String data;
    private String duration;
    private String url;

    public long getId() { return id; }

    public void setId(long id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getAlbum_name() { return album_name; }

    public void setAlbum_name(String albumName) { this.album_name = albumName; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }

    public String getDuration() { return duration; }

    public void setDuration(String duration) { this.duration = duration; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }
}
