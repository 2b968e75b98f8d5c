/*
 * Holds one in-house ad record that Gson fills from the ads server answer and that the local ad
 * store writes back out as JSON, so every annotated field survives a round trip through both. Only
 * the id and the two cache flags have setters. The ads sync sets a cache flag to 1 once Glide has
 * fetched the logo or banner, then saves the ad again.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One in-house ad ("advertise"): another app promoted with its name, description, logo and
 * banner, from the in-house ads sync (SyncResponse link_list). The Application also calls it
 * NativeAdItem.
 */
public class AdApp implements Serializable {
    /**
     * Primary key of the local store; saveAdvertise skips an ad whose id is null, and the stored
     * ids are what a sync request sends back to the server.
     */
    @SerializedName("adv_id")
    @Expose
    private Integer adsId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("app_description")
    @Expose
    private String appDescription;
    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("app_logo_thumbnail_img")
    @Expose
    private String appLogoThumbnailImg;
    @SerializedName("feature_graphic_gif")
    @Expose
    private String featureGraphicGif;
    @SerializedName("fg_compressed_img")
    @Expose
    private String fgCompressedImg;
    @SerializedName("content_type")
    @Expose
    private Integer contentType;
    /**
     * Starts at 0 so a freshly parsed ad counts as not cached; the sync treats only the value 1 as
     * cached, so 0, null or any other number makes it fetch the banner again.
     */
    @SerializedName("is_banner_cache")
    @Expose
    private Integer isBannerCache = 0;
    /**
     * Same rule as the banner flag, for the logo thumbnail.
     */
    @SerializedName("is_logo_cache")
    @Expose
    private Integer isLogoCache = 0;

    public Integer getAdsId() {
        return adsId;
    }

    public void setAdsId(Integer adsId) {
        this.adsId = adsId;
    }

    public String getName() {
        return name;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public String getUrl() {
        return url;
    }

    public String getAppLogoThumbnailImg() {
        return appLogoThumbnailImg;
    }

    public String getFeatureGraphicGif() {
        return featureGraphicGif;
    }

    public String getFgCompressedImg() {
        return fgCompressedImg;
    }

    public Integer getContentType() {
        return contentType;
    }

    public Integer getIsBannerCache() {
        return isBannerCache;
    }

    public void setIsBannerCache(Integer isBannerCache) {
        this.isBannerCache = isBannerCache;
    }

    public Integer getIsLogoCache() {
        return isLogoCache;
    }

    public void setIsLogoCache(Integer isLogoCache) {
        this.isLogoCache = isLogoCache;
    }

    @Override
    public String toString() {
        // Leaves out the description, image links and cache flags, so log lines show only which ad
        // it is.
        return "AdApp{adsId=" + adsId + ", name='" + name + "', url='" + url + "'}";
    }
}
