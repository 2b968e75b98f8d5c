/*
 * Plain holder for one saved recording, with a getter and setter per field and no checks; fields
 * keep their defaults, 0 or null, until set.
 */
package unnamed;

/** A saved voice recording (a row of Recording_table: ID, TITLE, PATH, DURATION, CREATE_TIME). */
public class Recording {
    private int id;
    private String title;
    private String data;
    /**
     * duration and createTime are stored as text; no format is parsed or checked here.
     */
    private String duration;
    private String createTime;

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }

    public String getDuration() { return duration; }

    public void setDuration(String duration) { this.duration = duration; }

    public String getCreateTime() { return createTime; }

    public void setCreateTime(String createTime) { this.createTime = createTime; }

    @Override
    public String toString() {
        // Unset string fields print as 'null' inside the quotes.
        return "Recording{id=" + id + ", title='" + title + "', data='" + data + "', duration='" + duration + "', createTime='" + createTime + "'}";
    }
}
