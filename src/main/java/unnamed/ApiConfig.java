package unnamed;

/**
 * Settings of the audio picker's guest login and of template font downloads.
 */
public class ApiConfig {
    public static String guestLoginPath = ApiUrls.GUEST_LOGIN;

    /** Initial request timeout in milliseconds. */
    public static Integer connectTimeoutMs = ApiUrls.TIMEOUT;

    /** Font files of templates; a font file name is appended. */
    public static String FONT_BASE_URL = ServerConfig.fontBucketName;
}
