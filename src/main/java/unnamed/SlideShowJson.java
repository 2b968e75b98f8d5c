/*
 * Describes a whole slideshow video as a Gson-mapped, Java-serializable value: effect and timing
 * settings, aspect ratio, music and frame paths, zoom and ratio choices, and the ordered list of
 * DesignJson slides. The createVideoJsonFromImages overloads build instances from either
 * caller-supplied or fixed default settings, and manipulateJsonImgResources rewrites every
 * resource path in the tree, including each slide's stickers and image stickers, to sit under one
 * folder. copy makes an independent deep copy by a Gson round trip, and toStringForDisplay prints
 * the settings without the slides.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class SlideShowJson implements Serializable , Cloneable{


    /**
     * Gson uses the public no-argument constructor when parsing, so keys absent from the JSON keep
     * the initial values written on these fields, such as 22 frames per second, isFree 1 and an
     * empty zipFolderPath.
     */
    @SerializedName("unique_id")
    @Expose
    private String uniqueId;

    @SerializedName("reedit_Id")
    @Expose
    private Integer reEdit_Id;

    @SerializedName("effect_name")
    @Expose
    private String effectName;

    @SerializedName("effect_id")
    @Expose
    private Integer effectId;

    /**
     * Starts as true; its setter is named setPreviewOriginall.
     */
    @SerializedName("is_preview_original")
    @Expose
    private Boolean isPreviewOriginal = true;

    @SerializedName("video_aspect_x")
    @Expose
    private Float videoAspectX;

    @SerializedName("video_aspect_y")
    @Expose
    private Float videoAspectY;

    /**
     * The full factory method copies this from the caller, the others set it to an empty string,
     * which manipulateJsonImgResources then leaves unchanged.
     */
    @SerializedName("music_file_path")
    @Expose
    private String musicFilePath;

    @SerializedName("music_duration_in_sec")
    @Expose
    private Float musicDurationInSec;

    @SerializedName("music_file_title")
    @Expose
    private String musicFileTitle;

    /**
     * Top-level frame path, rewritten by manipulateJsonImgResources alongside each slide's own
     * frame image.
     */
    @SerializedName("frame_file_path")
    @Expose
    private String frameFilePath;

    /**
     * Defaults to 22; every createVideoJsonFromImages overload except the full one sets it to 22
     * again, and the full one takes it from the caller.
     */
    @SerializedName("no_of_frames_per_second")
    @Expose
    private Float noOfFramesPerSecond=22.0f;

    @SerializedName("transition_time_in_sec")
    @Expose
    private Float transitionTimeInSec;

    @SerializedName("delay_time_in_sec")
    @Expose
    private Float delayTimeInSec;

    /**
     * Stays null until set; the no-argument and aspect-only factory methods leave it null, and
     * manipulateJsonImgResources skips a null or empty list.
     */
    @SerializedName("image_sequence")
    @Expose
    private ArrayList<DesignJson> imageSequence = null;

    @SerializedName("sample_video")
    @Expose
    private String sampleVideo;

    @SerializedName("effect_type")
    @Expose
    private Integer effectType;

    @SerializedName("video_duration_in_millis")
    @Expose
    private Long videoDurationInMillis;

    @SerializedName("video_duration")
    @Expose
    private String videoDuration;

    /**
     * isFree starts at 1 and isOffline at 0; every factory method sets isOffline to 0 again and
     * none touches isFree.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree=1;

    @SerializedName("is_offline")
    @Expose
    private Integer isOffline=0;

    /**
     * Empty by default; manipulateJsonImgResources replaces it with NewPath when oldPath is
     * non-empty.
     */
    @SerializedName("zipFolderPath")
    @Expose
    private String zipFolderPath="";

    /**
     * The JSON key is audio_on_repeat_mode, not the field name; it defaults to true and no factory
     * method changes it.
     */
    @SerializedName("audio_on_repeat_mode")
    @Expose
    private boolean isAudioRepeat=true;

    /**
     * Zoom fields start at 1, false and 0, the same values the aspect-only factory method sets
     * explicitly.
     */
    @SerializedName("zoomValue")
    @Expose
    private Float zoomValue=1f;

    @SerializedName("isZoomChecked")
    @Expose
    private Boolean isZoomChecked=false;

    @SerializedName("currZoomType")
    @Expose
    private Integer currZoomType=0;

    @SerializedName("selected_ratio_id")
    @Expose
    private Integer selectedRatioId=0;

    @SerializedName("json_id")
    @Expose
    private Integer jsonId;

    /**
     * Primitive floats, so they read 0 until set, and no factory method sets them.
     */
    @SerializedName("width")
    @Expose
    private float width;

    @SerializedName("height")
    @Expose
    private float height;

    /**
     * Has no SerializedName or Expose, yet plain Gson still writes and reads it under the key
     * selectedThemeId because it is not transient; only a Gson built to require Expose would skip
     * it. It defaults to -1.
     */
    private int selectedThemeId=-1;

    public SlideShowJson() {
    }

    /**
     * Sets only jsonId; every other field keeps its initial value.
     */
    public SlideShowJson(int jsonId) {
        this.jsonId = jsonId;
    }







    //region for saving music frames and sample images to zip folder

    public static void manipulateJsonImgResources(SlideShowJson videoJson, String oldPath, String NewPath) {
        // Does nothing for a null videoJson. Each non-empty path is replaced by oldPath followed
        // directly by the name StorageUtils.getFileName returns, with no separator added, so
        // oldPath must already end in one; for example, with oldPath dir/ and a name of clip.mp4
        // the result is dir/clip.mp4.
        if (videoJson!=null){
            if (videoJson.getSampleVideo() != null && videoJson.getSampleVideo().length() > 0) {
                String sampleVideoName = StorageUtils.getFileName(videoJson.getSampleVideo());
                videoJson.setSampleVideo(new StringBuilder().append(oldPath).append(sampleVideoName).toString());

            }


            if (videoJson.getMusicFilePath() != null && videoJson.getMusicFilePath().length() > 0) {
                String musicFileName = StorageUtils.getFileName(videoJson.getMusicFilePath());
                videoJson.setMusicFilePath(new StringBuilder().append(oldPath).append(musicFileName).toString());
            }


            if (videoJson.getFrameFilePath() != null && videoJson.getFrameFilePath().length() > 0) {
                String frameFileName = StorageUtils.getFileName(videoJson.getFrameFilePath());
                videoJson.setFrameFilePath(new StringBuilder().append(oldPath).append(frameFileName).toString());
            }
            // zipFolderPath switches to NewPath only when oldPath is non-null and non-empty; the
            // resource paths above are rewritten either way.
            if (oldPath != null && !oldPath.isEmpty())
                videoJson.setZipFolderPath(NewPath);

            if (videoJson.getImageSequence() != null && videoJson.getImageSequence().size() > 0) {

                // Null slides are skipped, but for each non-null slide the sticker and image
                // sticker lists are iterated directly, so those lists must not be null.
                for (DesignJson designjson : videoJson.getImageSequence()) {

                    if (designjson!=null){
                        if (designjson.getSampleImg() != null && designjson.getSampleImg().length() > 0) {
                            String sampleImageName = StorageUtils.getFileName(designjson.getSampleImg());
                            designjson.setSampleImg(new StringBuilder().append(oldPath).append(sampleImageName).toString());
                        }
                        // Background and frame paths are rewritten only when their holder object
                        // exists and the path is non-empty.
                        if (designjson.getBackgroundJson() != null && designjson.getBackgroundJson().getBackgroundImage() != null && designjson.getBackgroundJson().getBackgroundImage().length() > 0) {

                            String backgroundName = StorageUtils.getFileName(designjson.getBackgroundJson().getBackgroundImage());
                            designjson.getBackgroundJson().setBackgroundImage(new StringBuilder().append(oldPath).append(backgroundName).toString());
                        }
                        if (designjson.getFrameJson() != null && designjson.getFrameJson().getFrameImage() != null && designjson.getFrameJson().getFrameImage().length() > 0) {
                            String frameName = StorageUtils.getFileName(designjson.getFrameJson().getFrameImage());
                            designjson.getFrameJson().setFrameImage(new StringBuilder().append(oldPath).append(frameName).toString());
                        }
                        // Null entries and empty sticker paths are left as they are.
                        for (StickerJson stickerJson : designjson.getStickerJson()) {
                            if (stickerJson!=null && stickerJson.getStickerImage() != null && stickerJson.getStickerImage().length() > 0) {
                                String stickerName = StorageUtils.getFileName(stickerJson.getStickerImage());
                                stickerJson.setStickerImage(new StringBuilder().append(oldPath).append(stickerName).toString());
                            }
                        }
                        for (ImageStickerJson imageStickerJson : designjson.getImageStickerJson()) {
                            if (imageStickerJson!=null && imageStickerJson.getImageStickerImage() != null && imageStickerJson.getImageStickerImage().length() > 0) {
                                String imageStickerName = StorageUtils.getFileName(imageStickerJson.getImageStickerImage());
                                imageStickerJson.setImageStickerImage(new StringBuilder().append(oldPath).append(imageStickerName).toString());
                            }
                        }
                    }

                }

            }

        }
    }




    //endregion




//region Getters
    public int getCurrZoomType() {
        // Unboxes the Integer field, so a null from JSON throws NullPointerException here; the
        // same holds for getSelectedRatioId, isZoomChecked and getZoomValue.
        return currZoomType;
    }

    public Float getDelayTimeInSec() {
        return delayTimeInSec;
    }

    public Integer getEffectId() {
        return effectId;
    }

    public String getEffectName() {
        return effectName;
    }

    public Integer getEffectType() {
        return effectType;
    }

    public String getFrameFilePath() {
        return frameFilePath;
    }

    public float getHeight() {
        return height;
    }

    public ArrayList<DesignJson> getImageSequence() {
        return imageSequence;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public Integer getIsOffline() {
        return isOffline;
    }

    public Integer getJsonId() {
        return jsonId;
    }

    public Float getMusicDurationInSec() {
        return musicDurationInSec;
    }

    public String getMusicFilePath() {
        return musicFilePath;
    }

    public String getMusicFileTitle() {
        return musicFileTitle;
    }

    public Float getNoOfFramesPerSecond() {
        return noOfFramesPerSecond;
    }

    public Boolean getPreviewOriginal() {
        return isPreviewOriginal;
    }

    public Integer getReEdit_Id() {
        return reEdit_Id;
    }

    public String getSampleVideo() {
        return sampleVideo;
    }

    public int getSelectedRatioId() {
        return selectedRatioId;
    }

    public int getSelectedThemeId() {
        return selectedThemeId;
    }

    public Float getTransitionTimeInSec() {
        return transitionTimeInSec;
    }

    public String getUniqueId() {
        return uniqueId;
    }

    public Float getVideoAspectX() {
        return videoAspectX;
    }

    public Float getVideoAspectY() {
        return videoAspectY;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public Long getVideoDurationInMillis() {
        return videoDurationInMillis;
    }

    public float getWidth() {
        return width;
    }

    public String getZipFolderPath() {
        return zipFolderPath;
    }

    public boolean isZoomChecked() {
        return isZoomChecked;
    }

    public float getZoomValue() {
        return zoomValue;
    }

    public boolean isAudioRepeat() {
        return isAudioRepeat;
    }

//endregion

    //region Setters
    public void setAudioRepeat(boolean audioRepeat) {
        isAudioRepeat = audioRepeat;
   }

   public void setCurrZoomType(int carrZoomType) {
        this.currZoomType = carrZoomType;
   }

    public void setDelayTimeInSec(Float delayTimeInSec) {
        this.delayTimeInSec = delayTimeInSec;
    }

    public void setEffectId(Integer effectId) {
        this.effectId = effectId;
    }

    public void setEffectName(String effectName) {
        this.effectName = effectName;
    }

    public void setEffectType(Integer effectType) {
        this.effectType = effectType;
    }

    public void setFrameFilePath(String frameFilePath) {
        this.frameFilePath = frameFilePath;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setImageSequence(ArrayList<DesignJson> imageSequence) {
        this.imageSequence = imageSequence;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public void setIsOffline(Integer isOffline) {
        this.isOffline = isOffline;
    }

    public void setJsonId(Integer jsonId) {
        this.jsonId = jsonId;
    }

    public void setMusicDurationInSec(Float musicDurationInSec) {
        this.musicDurationInSec = musicDurationInSec;
    }

    public void setMusicFilePath(String musicFilePath) {
        this.musicFilePath = musicFilePath;
    }

    public void setMusicFileTitle(String musicFileTitle) {
        this.musicFileTitle = musicFileTitle;
    }

    public void setNoOfFramesPerSecond(Float noOfFramesPerSecond) {
        this.noOfFramesPerSecond = noOfFramesPerSecond;
    }

    public void setPreviewOriginall(Boolean previewOriginal) {
        isPreviewOriginal = previewOriginal;
    }

    public void setReEdit_Id(Integer reEdit_Id) {
        this.reEdit_Id = reEdit_Id;
    }

    public void setSampleVideo(String sampleVideo) {
        this.sampleVideo = sampleVideo;
    }

    public void setSelectedRatioId(int selectedRatioId) {
        this.selectedRatioId = selectedRatioId;
    }

    public void setSelectedThemeId(int sThemeId) {
        this.selectedThemeId = sThemeId;
    }

    public void setTransitionTimeInSec(Float transitionTimeInSec) {
        this.transitionTimeInSec = transitionTimeInSec;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setVideoAspectX(Float videoAspectX) {
        this.videoAspectX = videoAspectX;
    }

    public void setVideoAspectY(Float videoAspectY) {
        this.videoAspectY = videoAspectY;
    }

    public void setVideoDuration(String videoDuration) {
        this.videoDuration = videoDuration;
    }

    public void setVideoDurationInMillis(Long videoDurationInMillis) {
        this.videoDurationInMillis = videoDurationInMillis;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setZipFolderPath(String zipFolderPath) {
        this.zipFolderPath = zipFolderPath;
    }

    public void setZoomChecked(boolean zoomChecked) {
        isZoomChecked = zoomChecked;
    }

    public void setZoomValue(float zoomValue) {
        this.zoomValue = zoomValue;
    }

    //endregion

//region save methods according to config case

    public static SlideShowJson createVideoJsonFromImages(ArrayList<DesignJson> imageList,float videoAspectX,float videoAspectY,String musicFilePath,float musicDurationInSec,int reEdit_Id,String sampleVideo,String uniqueId,String videoDuration,long videoDurationInMillis,String frameFilePath
    ,int effectId,int effectType,String effectName,float delayTimeInSec,float transitonTimeInSec,float noOfFramesPerSecond,boolean isZoomChecked,float zoomValue,int currzoomType,int ratioId){


        Objects.toString(imageList);
        // Copies every argument into a fresh instance and forces isOffline to 0; width, height,
        // isFree, jsonId, musicFileTitle, zipFolderPath and the other unlisted fields keep their
        // initial values. The fields filled from primitive parameters are boxed and so cannot end
        // up null through this method.
        SlideShowJson slideShowJson=new SlideShowJson();
        slideShowJson.setImageSequence(imageList);
        slideShowJson.setEffectType(effectType);
        slideShowJson.setEffectId(effectId);
        slideShowJson.setVideoAspectX(videoAspectX);
        slideShowJson.setVideoAspectY(videoAspectY);
        slideShowJson.setNoOfFramesPerSecond(noOfFramesPerSecond);
        slideShowJson.setMusicFilePath(musicFilePath);
        slideShowJson.setMusicDurationInSec(musicDurationInSec);
        slideShowJson.setFrameFilePath(frameFilePath);
        slideShowJson.setTransitionTimeInSec(transitonTimeInSec);
        slideShowJson.setDelayTimeInSec(delayTimeInSec);
        slideShowJson.setIsOffline(0);
        slideShowJson.setReEdit_Id(reEdit_Id);
        slideShowJson.setSampleVideo(sampleVideo);
        slideShowJson.setUniqueId(uniqueId);
        slideShowJson.setVideoDuration(videoDuration);
        slideShowJson.setVideoDurationInMillis(videoDurationInMillis);
        slideShowJson.setEffectName(effectName);
        slideShowJson.setZoomChecked(isZoomChecked);
        slideShowJson.setZoomValue(zoomValue);
        slideShowJson.setCurrZoomType(currzoomType);
        slideShowJson.setSelectedRatioId(ratioId);

        return slideShowJson;
    }

    public static SlideShowJson createVideoJsonFromImages(ArrayList<DesignJson> imageList){
        // Uses fixed defaults: effect type 2, effect id 0, a 16 by 9 aspect, 22 frames per second,
        // empty music and frame paths, and 2-second transition and delay times. Zoom fields are
        // not touched and keep their initial values.
        SlideShowJson slideShowJson=new SlideShowJson();
        slideShowJson.setImageSequence(imageList);
        slideShowJson.setEffectType(2);
        slideShowJson.setEffectId(0);
        slideShowJson.setVideoAspectX(16f);
        slideShowJson.setVideoAspectY(9f);
        slideShowJson.setNoOfFramesPerSecond(22.0f);
        slideShowJson.setMusicFilePath("");
        slideShowJson.setFrameFilePath("");
        slideShowJson.setTransitionTimeInSec(2f);
        slideShowJson.setDelayTimeInSec(2f);
        slideShowJson.setIsOffline(0);
        return slideShowJson;
   }

    public static SlideShowJson createVideoJsonFromImages(){
        // Same fixed defaults as the overload above, but with no slide list, so imageSequence
        // stays null until setImageSequence is called.
        SlideShowJson slideShowJson=new SlideShowJson();
        slideShowJson.setEffectType(2);
        slideShowJson.setEffectId(0);
        slideShowJson.setVideoAspectX(16f);
        slideShowJson.setVideoAspectY(9f);
        slideShowJson.setNoOfFramesPerSecond(22.0f);
        slideShowJson.setMusicFilePath("");
        slideShowJson.setFrameFilePath("");
        slideShowJson.setTransitionTimeInSec(2f);
        slideShowJson.setDelayTimeInSec(2f);
        slideShowJson.setIsOffline(0);
        return slideShowJson;
   }

    public static SlideShowJson createVideoJsonFromImages(float videoAspectX,float videoAspectY){
        // Uses the caller's aspect values with the same fixed defaults, and also sets the zoom
        // type, flag and value to 0, false and 1 explicitly rather than relying on the field
        // initializers.
        SlideShowJson slideShowJson=new SlideShowJson();

        slideShowJson.setEffectType(2);
        slideShowJson.setEffectId(0);
        slideShowJson.setVideoAspectX(videoAspectX);
        slideShowJson.setVideoAspectY(videoAspectY);
        slideShowJson.setNoOfFramesPerSecond(22.0f);
        slideShowJson.setMusicFilePath("");
        slideShowJson.setFrameFilePath("");
        slideShowJson.setTransitionTimeInSec(2f);
        slideShowJson.setDelayTimeInSec(2f);
        slideShowJson.setIsOffline(0);
        slideShowJson.setCurrZoomType(0);
        slideShowJson.setZoomChecked(false);
        slideShowJson.setZoomValue(1f);
        return slideShowJson;
   }


//endregion




//region Cloning Methods

    public SlideShowJson copy() {
        // Makes a deep copy by writing this object to JSON and parsing it back, so the copy shares
        // no object reachable through serialized fields with this one. Plain Gson ignores Expose,
        // so every non-transient field, selectedThemeId included, is carried over, while transient
        // fields anywhere in the tree come back at their initializer values or null. Plain Gson
        // also rejects NaN and infinite float and double values, so toJson throws if any reachable
        // field holds one.
        Gson gson = new Gson();
        String savedJson = gson.toJson(this);
        Gson gsonMake = new Gson();
        return gsonMake.fromJson(savedJson, SlideShowJson.class);
    }


    public String toStringForDisplay() {
        // Lists only scalar settings; imageSequence, musicDurationInSec, musicFileTitle,
        // noOfFramesPerSecond, effectName, isFree, zipFolderPath, jsonId, width, height,
        // selectedThemeId and isPreviewOriginal are left out, so the output does not grow with the
        // number of slides.
        return "SlideShowJson{" +
               "uniqueId='" + uniqueId +
                ", effectType=" + effectType +
                ", effectId=" + effectId +
                ", videoAspectX=" + videoAspectX +
                ", videoAspectY=" + videoAspectY +
                ", musicFilePath='" + musicFilePath + '\'' +
                ", frameFilePath='" + frameFilePath + '\'' +
                ", transitionTimeInSec=" + transitionTimeInSec +
                ", delayTimeInSec=" + delayTimeInSec +
                ", sampleVideo='" + sampleVideo + '\'' +
                ", videoDurationInMillis=" + videoDurationInMillis +
                ", videoDuration='" + videoDuration + '\'' +
                ", isOffline=" + isOffline +
                ", reEdit_Id=" + reEdit_Id +
                ", isAudioRepeat=" + isAudioRepeat +
                ", currZoomType=" + currZoomType +
                ", isZoomChecked=" + isZoomChecked +
                ", zoomValue=" + zoomValue +
                ", selectedRatioId=" + selectedRatioId +
                '}';
    }


//endregion

}
