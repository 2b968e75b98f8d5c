package unnamed;

/** Result of a finished DownloadTask: the downloaded file. */
public class RequestResult {
    public java.io.File file;
}
