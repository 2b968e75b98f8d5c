package unnamed;

/**
 * A media folder/item row of the audio picker (MultiClickListener kind 19): id, path (data),
 * title, and create/update times.
 */
public class ItemData {
    private long id;
    private String data;
    private String title;
    private long createTime;
    private long updateTime;

    public ItemData(long id, String data, String title, long createTime, long updateTime) {
        this.id = id;
        this.data = data;
        this.title = title;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public long getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
