/*
 * Holds one design as a Gson-mapped model: each exposed field maps to the JSON key in its
 * @SerializedName, and the frame, background, text, sticker and image-sticker data sit in their
 * own types. There are three ways to duplicate a design, and they differ in depth. copy() and
 * setAllValue() move the same fifteen fields by plain assignment, so lists and nested objects end
 * up shared. clone() rebuilds the nested objects and lists. createJsonFromBgImage builds a new
 * design around one image placed as a centred sticker, and deleteResourcesFromStorage removes the
 * files that a design's image references point to.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Main Json Design Class
 */

public class DesignJson  implements Serializable, Cloneable {
    @SerializedName("sample_image")
    @Expose
    private String sampleImg;

    @SerializedName("search_text")
    @Expose
    private Double searchText;

    /**
     * Starts as true for every instance built through a constructor; copy() and setAllValue()
     * carry it over.
     */
    @SerializedName("is_preview_original")
    @Expose
    private Boolean isPreviewOriginal = true;

    @SerializedName("is_featured")
    @Expose
    private Integer isFeatured;

    /**
     * Defaults to 0 on construction; createJsonFromBgImage sets it to 1.
     */
    @SerializedName("is_offline")
    @Expose
    private Integer isOffline = 0;

    /**
     * Leaves every field at its declared default (isPreviewOriginal true, isOffline 0, isFree 1,
     * width and height 0); copy() and createJsonFromBgImage start from this constructor.
     */
    public DesignJson() {
    }

    public DesignJson(Integer jsonId) {
        this.jsonId = jsonId;
    }

    // the second argument only selects this overload
    public DesignJson(Integer temp_unique_Id, Integer ignored) {
        this.temp_unique_Id = temp_unique_Id;
    }

    public DesignJson(Integer jsonId, String name) {
        this.jsonId = jsonId;
        this.name = name;
    }

    public DesignJson(String sampleImg, Integer jsonId) {
        this.sampleImg = sampleImg;
        this.jsonId = jsonId;
    }

    /**
     * Sets only these five fields; all others keep their declared defaults.
     */
    public DesignJson(String sampleImg, Integer isFeatured, Integer isOffline, Integer jsonId, Integer isFree) {
        this.sampleImg = sampleImg;
        this.isFeatured = isFeatured;
        this.isOffline = isOffline;
        this.jsonId = jsonId;
        this.isFree = isFree;
    }

    public String getSampleImg() {
        return sampleImg;
    }

    public void setSampleImg(String sampleImage) {
        this.sampleImg = sampleImage;
    }

    public Boolean getPreviewOriginal() {
        return isPreviewOriginal;
    }

    public void setPreviewOriginall(Boolean original) {
        isPreviewOriginal = original;
    }

    public Integer getIsFeatured() {
        return isFeatured;
    }

    public void setIsFeatured(Integer featured) {
        isFeatured = featured;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public void setIsOffline(Integer offline) {
        isOffline = offline;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public Integer getTemp_unique_Id() {
        return temp_unique_Id;
    }

    /**
     * Returns this so the call can be chained, as in new DesignJson(id).setTemp_unique_Id(x).
     */
    public DesignJson setTemp_unique_Id(Integer temp_unique_Id) {
        this.temp_unique_Id = temp_unique_Id;
        return this;
    }

    public Integer getIsPortrait() {
        return isPortrait;
    }

    public void setIsPortrait(Integer portrait) {
        isPortrait = portrait;
    }

    @SerializedName("json_id")
    @Expose
    private Integer jsonId;

    @SerializedName("is_portrait")
    @Expose
    private Integer isPortrait;

    @SerializedName("video_file")
    @Expose
    private String videoFile;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("frame_json")
    @Expose
    private FrameJson frameJson;

    public FrameJson getFrameJson() {
        return frameJson;
    }

    public void setFrameJson(FrameJson frameJson) {
        this.frameJson = frameJson;
    }

    public void setSearchText(Double searchText) {
        this.searchText = searchText;
    }

    public Double getSearchText() {
        return searchText;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    @SerializedName("background_json")
    @Expose
    private BackgroundJson backgroundJson;

    public BackgroundJson getBackgroundJson() {
        return backgroundJson;
    }

    public void setBackgroundJson(BackgroundJson backgroundJson) {
        this.backgroundJson = backgroundJson;
    }

    public String getZipFile() {
        return zipFile;
    }

    public void setZipFile(String zipFile) {
        this.zipFile = zipFile;
    }

    /**
     * Carried over by clone() through super.clone(), but not by copy() or setAllValue().
     */
    @SerializedName("zip_file")
    @Expose

    private String zipFile;

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    /**
     * Stays 0 until set; createJsonFromBgImage fixes width at 1080 and derives height from the
     * image ratio.
     */
    @SerializedName("height")
    @Expose
    private float height = 0;

    @SerializedName("width")
    @Expose
    private float width = 0;

    @SerializedName("image_sticker_json")
    @Expose
    private ArrayList<ImageStickerJson> imageStickerJson = null;


    @SerializedName("text_json")
    @Expose
    private ArrayList<TextData> textJson = null;

    @SerializedName("sticker_json")
    @Expose
    private ArrayList<StickerJson> stickerJson = null;

    /**
     * Defaults to 1; createJsonFromBgImage also sets it to 1 explicitly.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree = 1;

    public ArrayList<ImageStickerJson> getImageStickerJson() {
        return imageStickerJson;
    }

    public void setImageStickerJson(ArrayList<ImageStickerJson> imageStickerJson) {
        this.imageStickerJson = imageStickerJson;
    }

    public ArrayList<TextData> getTextJson() {
        return textJson;
    }

    public void setTextJson(ArrayList<TextData> textJson) {
        this.textJson = textJson;
    }

    public ArrayList<StickerJson> getStickerJson() {
        return stickerJson;
    }

    public void setStickerJson(ArrayList<StickerJson> stickerJson) {
        this.stickerJson = stickerJson;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer free) {
        isFree = free;
    }

    /**
     * Prints only sampleImg, reEdit_Id and temp_unique_Id under the label JsonListObj, so two
     * designs that differ in any other field print the same.
     */
    @Override
    public String toString() {
        return "JsonListObj{" + "sampleImg='" + sampleImg + '\'' + ", reEdit_Id=" + reEdit_Id + ", temp_unique_Id=" + temp_unique_Id + '}';
    }


    @SerializedName("reEdit_Id")
    @Expose
    private Integer reEdit_Id;

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public Integer getReEdit_Id() {
        return reEdit_Id;
    }


    /**
     * Set by the two-Integer constructor; carried by clone() through super.clone(), but dropped by
     * copy() and setAllValue().
     */
    @SerializedName("temp_unique_Id")
    @Expose
    private Integer temp_unique_Id;


    @SerializedName("changed_text_json")
    @Expose
    private TextData changedTextJson = null;

    public TextData getChangedTextJson() {
        return changedTextJson;
    }

    public void setChangedTextJson(TextData changedTextJson) {
        this.changedTextJson = changedTextJson;
    }

    public ImageStickerJson getChangedImageStickerJson() {
        return changedImageStickerJson;
    }

    public void setChangedImageStickerJson(ImageStickerJson changedImageStickerJson) {
        this.changedImageStickerJson = changedImageStickerJson;
    }

    @SerializedName("changed_image_sticker_json")
    @Expose
    private ImageStickerJson changedImageStickerJson = null;

    public StickerJson getChangedStickerJson() {
        return changedStickerJson;
    }

    public void setChangedStickerJson(StickerJson changedStickerJson) {
        this.changedStickerJson = changedStickerJson;
    }

    @SerializedName("changed_sticker_json")
    @Expose
    private StickerJson changedStickerJson = null;


    /**
     * The only field without Gson annotations. copy() and setAllValue() do not move it, while
     * clone() keeps it through super.clone().
     */
    private boolean isSelected = false;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    /**
     * Builds a new instance through the no-arg constructor and assigns fifteen fields. Fields left
     * out (name, videoFile, zipFile, searchText, temp_unique_Id, isSelected and every changed*
     * field) keep their defaults. The lists, frameJson and backgroundJson are the same objects as
     * in this, so adding a sticker to one design's list also changes the copy.
     */
    public DesignJson copy() {
        DesignJson mainJsonLayers = new DesignJson();
        mainJsonLayers.setSampleImg(sampleImg);
        mainJsonLayers.setPreviewOriginall(isPreviewOriginal);
        mainJsonLayers.setIsFeatured(isFeatured);
        mainJsonLayers.setHeight(height);
        mainJsonLayers.setIsFree(isFree);
        mainJsonLayers.setIsOffline(isOffline);
        mainJsonLayers.setJsonId(jsonId);
        mainJsonLayers.setIsPortrait(isPortrait);
        mainJsonLayers.setFrameJson(frameJson);
        mainJsonLayers.setBackgroundJson(backgroundJson);
        mainJsonLayers.setWidth(width);
        mainJsonLayers.setImageStickerJson(imageStickerJson);
        mainJsonLayers.setTextJson(textJson);
        mainJsonLayers.setStickerJson(stickerJson);
        mainJsonLayers.setReEdit_Id(reEdit_Id);
        return mainJsonLayers;
    }

    /**
     * Mirrors copy() into this design from the argument, with the same fifteen fields, all
     * assigned by reference. Every field outside that set keeps its current value in this.
     */
    public void setAllValue(DesignJson mainJsonLayers) {
        setSampleImg(mainJsonLayers.getSampleImg());
        setPreviewOriginall(mainJsonLayers.getPreviewOriginal());
        setIsFeatured(mainJsonLayers.getIsFeatured());
        setHeight(mainJsonLayers.getHeight());
        setIsFree(mainJsonLayers.getIsFree());
        setIsOffline(mainJsonLayers.getIsOffline());
        setJsonId(mainJsonLayers.getJsonId());
        setIsPortrait(mainJsonLayers.getIsPortrait());
        setFrameJson(mainJsonLayers.getFrameJson());
        setBackgroundJson(mainJsonLayers.getBackgroundJson());
        setWidth(mainJsonLayers.getWidth());
        setImageStickerJson(mainJsonLayers.getImageStickerJson());
        setTextJson(mainJsonLayers.getTextJson());
        setStickerJson(mainJsonLayers.getStickerJson());
        setReEdit_Id(mainJsonLayers.getReEdit_Id());
    }


    @Expose
    @SerializedName("changed_frame_json")
    private FrameJson changedFrameJson = null;


    public FrameJson getChangedFrameJson() {
        return changedFrameJson;
    }

    public void setChangedFrameJson(FrameJson changedFrameJson) {
        this.changedFrameJson = changedFrameJson;
    }


    @Expose
    @SerializedName("changed_background_json")
    private BackgroundJson changedBackgroundJson = null;


    public BackgroundJson getChangedBackgroundJson() {
        return changedBackgroundJson;
    }


    public void setChangedBackgroundJson(BackgroundJson changedBackgroundJson) {
        this.changedBackgroundJson = changedBackgroundJson;
    }


    @Expose
    @SerializedName("changed_layer_json")
    private LayerJson changedLayerJson;


    public LayerJson getChangedLayerJson() {
        return changedLayerJson;
    }

    public void setChangedLayerJson(LayerJson changedLayerJson) {
        this.changedLayerJson = changedLayerJson;
    }

    /**
     * Delegates to the three-argument version, which leaves jsonId null, then sets jsonId.
     */
    public static DesignJson createJsonFromBgImage(final String fileUrl, float originalWidth, float originalHeight, Integer jsonId) {
        DesignJson mainJsonLayers = createJsonFromBgImage(fileUrl, originalWidth, originalHeight);
        mainJsonLayers.setJsonId(jsonId);
        return mainJsonLayers;
    }

    /**
     * Creates a canvas 1080 units wide with a #E8E8E8 background, empty frame, text and
     * image-sticker data, and a single sticker showing the image, scaled to fit and centred.
     */
    public static DesignJson createJsonFromBgImage(final String fileUrl, float originalWidth, float originalHeight) {
        float jsonWidth = 1080F;
        // Keeps the original aspect ratio and rounds up. Example: a 1920x1080 original gives
        // ceil(1080 / 1920 * 1080) = ceil(607.5) = 608.
        float bgImageHeight = (float) Math.ceil(originalHeight / originalWidth * jsonWidth);
        DesignJson mainJsonLayers = new DesignJson();
        mainJsonLayers.setWidth(jsonWidth);
        mainJsonLayers.setHeight(bgImageHeight);
        BackgroundJson backgroundJson = new BackgroundJson();
        backgroundJson.setBackgroundColor("#E8E8E8");
        mainJsonLayers.setBackgroundJson(backgroundJson);
        mainJsonLayers.setSampleImg(FileUtils2.toImagePath(fileUrl));

        // The sticker size comes from the decoded bitmap, not from originalWidth and
        // originalHeight. Decoding uses the raw fileUrl, while sampleImg and the sticker image use
        // FileUtils2.toImagePath(fileUrl).
        Bitmap imageBitmap = ActivityUtils.decodeBitmap(fileUrl);

        int selectedImageWidth;
        int selectedImageHeight;
        if (imageBitmap != null) {
            selectedImageWidth = imageBitmap.getWidth();
            selectedImageHeight = imageBitmap.getHeight();
        } else {
            // With a 0x0 size, neither fit branch nor clamp runs, so the sticker is 0x0 and the
            // centring places it at x 540, y bgImageHeight / 2.
            selectedImageWidth = 0;
            selectedImageHeight = 0;
        }

        // Marks the new design as offline and free, replacing the isOffline default of 0.
        mainJsonLayers.setIsOffline(1);
        mainJsonLayers.setIsFree(1);
        //frame json
        mainJsonLayers.setFrameJson(new FrameJson());
        //text json
        mainJsonLayers.setTextJson(new ArrayList<>());
        //image json
        mainJsonLayers.setImageStickerJson(new ArrayList<>());
        //sticker json
        StickerJson stickerJson = new StickerJson();
        stickerJson.setStickerImage(FileUtils2.toImagePath(fileUrl));
        float foundWidth = selectedImageWidth;
        float foundHeight = selectedImageHeight;
        // A wider-than-tall image is fitted to the canvas width. Any other image with a positive
        // height, squares included, is fitted to the canvas height. Example: a 500x500 bitmap on a
        // 540-high canvas goes to the second branch and becomes 500 * 540 / 500 = 540 wide and 540
        // high.
        if (foundWidth > foundHeight) {
            float ww = (foundHeight * jsonWidth) / foundWidth;
            foundHeight = ww;
            foundWidth = jsonWidth;
        } else if (foundHeight > 0) {
            foundWidth = (foundWidth * bgImageHeight) / foundHeight;
            foundHeight = bgImageHeight;
        }

        // These clamps handle results of the first fit that overflow the other side, keeping the
        // ratio. Example: canvas height 2000 and a 900x1000 bitmap become 1800x2000 after the
        // first fit. Clamping the width then gives 1080 wide and 2000 * 1080 / 1800 = 1200 high,
        // which already fits the 2000 height.
        if (foundWidth > jsonWidth) {
            float hh = (foundHeight * jsonWidth) / foundWidth;
            foundHeight = hh;
            foundWidth = jsonWidth;
        }

        if (foundHeight > bgImageHeight) {
            float ww = (foundWidth * bgImageHeight) / foundHeight;
            foundHeight = bgImageHeight;
            foundWidth = ww;
        }

        stickerJson.setWidth(foundWidth);
        stickerJson.setHeight(foundHeight);
        // Centres the sticker by halving the free space on each axis, and a negative gap becomes
        // 0. Example: a 540-wide sticker gets xPos (1080 - 540) / 2 = 270.
        float xPos = jsonWidth - foundWidth;
        float yPos = bgImageHeight - foundHeight;
        if (yPos > 0) {
            yPos = yPos / 2;
        } else {
            yPos = 0;
        }
        if (xPos > 0) {
            xPos = xPos / 2;
        } else {
            xPos = 0;
        }

        stickerJson.setXPos(xPos);
        stickerJson.setYPos(yPos);
        stickerJson.setAngle(0.0);

        ArrayList<StickerJson> stickerJsonArrayList = new ArrayList<>();
        stickerJsonArrayList.add(stickerJson);
        mainJsonLayers.setStickerJson(stickerJsonArrayList);


        return mainJsonLayers;
    }

    @Override
    public DesignJson clone() throws CloneNotSupportedException {
        // super.clone() first copies every field by reference. The lines that follow replace
        // nested objects and lists with clones. Fields not reassigned here (name, videoFile,
        // zipFile, searchText, temp_unique_Id, isSelected and changedFrameJson) keep the values
        // super.clone() copied, so object fields among them stay shared with the source.
        DesignJson cloned = (DesignJson) super.clone();
        cloned.sampleImg = this.sampleImg;
        cloned.isPreviewOriginal = this.isPreviewOriginal;
        cloned.isFeatured = this.isFeatured;
        cloned.isOffline = this.isOffline;
        cloned.jsonId = this.jsonId;
        cloned.isPortrait = this.isPortrait;
        // Each nested object is cloned only when non-null. A CloneNotSupportedException thrown
        // here propagates out of clone(), unlike the list elements below.
        if (frameJson != null)
            cloned.frameJson = this.frameJson.clone();
        else
            cloned.frameJson = null;
        if (backgroundJson != null)
            cloned.backgroundJson = this.backgroundJson.clone();
        else
            cloned.backgroundJson = null;
        cloned.height = this.height;
        cloned.width = this.width;
        // Each cloned list is always non-null and is empty when the source list is null. An
        // element whose clone throws is printed and left out, so the cloned list can be shorter
        // than the source.
        ArrayList<ImageStickerJson> clonedImageStickerJson = new ArrayList<>();
        ArrayList<ImageStickerJson> imageStickerJson1 = this.imageStickerJson;
        if (imageStickerJson1 != null) {
            for (ImageStickerJson stickerJson : imageStickerJson1) {
                try {
                    clonedImageStickerJson.add(stickerJson.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        cloned.imageStickerJson = clonedImageStickerJson;

        ArrayList<TextData> clonedTextJsonList = new ArrayList<>();
        ArrayList<TextData> textJsonList1 = this.textJson;
        if (textJsonList1 != null) {
            for (TextData stickerJson : textJsonList1) {
                try {
                    clonedTextJsonList.add(stickerJson.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        cloned.textJson = clonedTextJsonList;

        ArrayList<StickerJson> clonedStickerlist = new ArrayList<>();
        ArrayList<StickerJson> stickerList1 = this.stickerJson;
        if (stickerList1 != null) {
            for (StickerJson stickerJson : stickerList1) {
                try {
                    clonedStickerlist.add(stickerJson.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
            }
        }
        cloned.stickerJson = clonedStickerlist;
        cloned.isFree = this.isFree;
        cloned.reEdit_Id = this.reEdit_Id;
        // The changed text, image-sticker, sticker, background and layer objects each get their
        // own clone when present.
        if (changedTextJson != null)
            cloned.changedTextJson = changedTextJson.clone();
        else
            cloned.changedTextJson = null;
        if (changedImageStickerJson != null)
            cloned.changedImageStickerJson = changedImageStickerJson.clone();
        else
            cloned.changedImageStickerJson = null;
        if (changedStickerJson != null)
            cloned.changedStickerJson = changedStickerJson.clone();
        else
            cloned.changedStickerJson = null;
        if (changedBackgroundJson != null)
            cloned.changedBackgroundJson = changedBackgroundJson.clone();
        else
            cloned.changedBackgroundJson = null;
        if (changedLayerJson != null)
            cloned.changedLayerJson = changedLayerJson.clone();
        else
            cloned.changedLayerJson = null;
        return cloned;
    }

    /**
     * First deletes the path that FileUtils2.resolveFolder returns for downloadPath. It then
     * deletes downloadPath plus the file name of each background, frame, sticker and image-sticker
     * image reference. The changed* fields are not consulted.
     */
    public void deleteResourcesFromStorage(String downloadPath) {

        FileUtils2.deleteFile(FileUtils2.resolveFolder(downloadPath) + "");

        // Null or empty references are skipped, so a design without a background image deletes
        // nothing for it.
        if (backgroundJson != null && backgroundJson.getBackgroundImage() != null && (backgroundJson.getBackgroundImage().length() > 0))
            FileUtils2.deleteFile(StringUtils.newBuilder(downloadPath).append(FileUtils2.getFileName(backgroundJson.getBackgroundImage())).toString());

        if (frameJson != null && frameJson.getFrameImage() != null && (frameJson.getFrameImage().length() > 0))
            FileUtils2.deleteFile(StringUtils.newBuilder(downloadPath).append(FileUtils2.getFileName(frameJson.getFrameImage())).toString());

        // Null entries in the lists are skipped along with null or empty image references.
        if (stickerJson != null) {
            for (StickerJson stickerImg : stickerJson) {
                if (stickerImg != null && stickerImg.getStickerImage() != null && (stickerImg.getStickerImage().length() > 0))
                    FileUtils2.deleteFile(StringUtils.newBuilder(downloadPath).append(FileUtils2.getFileName(stickerImg.getStickerImage())).toString());
            }
        }

        if (imageStickerJson != null) {
            for (ImageStickerJson stickerImg : imageStickerJson) {
                if (stickerImg != null && stickerImg.getImageStickerImage() != null && (stickerImg.getImageStickerImage().length() > 0))
                     FileUtils2.deleteFile(StringUtils.newBuilder(downloadPath).append(FileUtils2.getFileName(stickerImg.getImageStickerImage())).toString());

            }
        }

    }


}
