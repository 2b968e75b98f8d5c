package unnamed;

/** The media file TaskHolder.setDataSource opens: its uri (file path or content uri). */
public class DataSourceRequest {
    public String uri;

    public DataSourceRequest(String uri) {
        this.uri = uri;
    }
}
