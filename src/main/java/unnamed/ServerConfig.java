package unnamed;

/**
 * Server settings filled in MarketingVideoMakerApplication.onCreate from the native library
 * server_config. baseUrl is serviceName followed by the library's base path. The initial values
 * are the library's defaults (the local stand-in server on port 8765), so the URL holders still
 * get usable values if they are read before onCreate.
 */
public class ServerConfig {
    public static String serviceName = "http://127.0.0.1:8765/";

    public static String baseUrl = "http://127.0.0.1:8765/api/";

    /** Root of the static files; responses return the same value as prefix_url. */
    public static String bucketName = "http://127.0.0.1:8765/";

    public static String imageBucketName = "http://127.0.0.1:8765/resource/";

    public static String videoBucketName = "http://127.0.0.1:8765/video/";

    public static String advBaseUrl = "http://127.0.0.1:8765/ads/";

    public static String tutorialVideoUrl = "http://127.0.0.1:8765/tutorial/index.html";

    public static String fontBucketName = "http://127.0.0.1:8765/fonts/";

    /** Endpoint under baseUrl, for example api("templates") gives ".../api/templates". */
    public static String api(String path) {
        return baseUrl + path;
    }
}
