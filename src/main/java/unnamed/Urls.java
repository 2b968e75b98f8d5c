package unnamed;

/**
 * Prefixes of the relative frame, background and sticker image paths in online templates.
 */
public class Urls {
    public static String baseUrl = ApiUrls.resourceUrl;

    public static String imageBaseUrl = ApiUrls.resourceUrl;

    public static String prefix = ServerConfig.bucketName;
}
