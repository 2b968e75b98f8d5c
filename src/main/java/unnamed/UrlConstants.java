package unnamed;

/**
 * Prefix of the relative image paths in online templates.
 */
public class UrlConstants {
    public static String BASE_URL = ApiUrls.resourceUrl;
}
