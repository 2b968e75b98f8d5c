/*
 * Holds one image sticker's position, size, rotation, opacity, shape flag, status and a nine-float
 * values array as a Gson-mapped and Java-serializable value. Callers fill it through its setters
 * or through setAllValues from another sticker, and clone gives a copy with its own values array.
 * The Drawable is transient, so Java serialization and Gson with default settings both leave it
 * out, and it has to be set again after loading.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class ImageStickerJson implements Serializable , Cloneable{


    /**
     * Because a public no-argument constructor exists, Gson runs it when parsing, so any key
     * missing from the JSON keeps the initial value given in these declarations, or null for
     * fields that have none.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("xPos")
    @Expose
    private Float xPos;

    @SerializedName("yPos")
    @Expose
    private Float yPos;

    @SerializedName("image_sticker_image")
    @Expose
    private String imageStickerImage;

    /**
     * Starts at 0.0, so a sticker built by either constructor has a non-null angle that
     * setAllValues can unbox when this sticker is used as its source.
     */
    @SerializedName("angle")
    @Expose
    private Double angle=0.0;

    @SerializedName("is_round")
    @Expose
    private Integer isRound;

    @SerializedName("height")
    @Expose
    private Float height;

    @SerializedName("width")
    @Expose
    private Float width;

    /**
     * Starts at 100 for a new sticker or for one parsed from JSON without an opacity key.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity=100;

    @SerializedName("field_type")
    @Expose
    private Integer fieldType=-1;

    @SerializedName("isReEdited")
    @Expose
    private Boolean isReEdited=false;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("isModified")
    @Expose
    private boolean isModified=false;

    /**
     * Nine floats, all zero at first; setValues stores the caller's array itself rather than a
     * copy, so later writes to that array show up here.
     */
    @SerializedName("values")
    @Expose
    private float [] values=new float[9];


    /**
     * The transient modifier, not the Expose annotation, is what keeps this field out: Gson by
     * default excludes transient fields whatever their annotations.
     */
    @SerializedName("drawable")
    @Expose
    private transient Drawable drawable;

//Getters


    public Double getAngle() {
        return angle;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public Integer getFieldType() {
        return fieldType;
    }

    public Float getHeight() {
        return height;
    }

    public Integer getId() {
        return id;
    }

    public String getImageStickerImage() {
        return imageStickerImage;
    }

    public Integer getIsRound() {
        return isRound;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public float[] getValues() {
        return values;
    }

    public Float getWidth() {
        return width;
    }

    public Float getXPos() {
        return xPos;
    }

    public Float getYPos() {
        return yPos;
    }


    //Setter


    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setFieldType(Integer fieldType) {
        this.fieldType = fieldType;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImageStickerImage(String imageStickerImage) {
        this.imageStickerImage = imageStickerImage;
    }

    public void setIsRound(Integer isRound) {
        this.isRound = isRound;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public void setReEdited(Boolean reEdited) {
        isReEdited = reEdited;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public boolean isModified() {
        return isModified;
    }

    public void setModified(boolean modified) {
        isModified = modified;
    }

    public ImageStickerJson(){}

    public ImageStickerJson(Integer id){
        this.id=id;
    }


//region set all values by other sticker
    public void setAllValues(ImageStickerJson imageStickerJson) {
        // Copies each field from the given sticker by reference, so afterwards both share the same
        // Drawable and the same values array; unlike clone, a write into one sticker's values
        // array changes the other.
        this.setId(imageStickerJson.getId());
        this.setXPos(imageStickerJson.getXPos());
        this.setYPos(imageStickerJson.getYPos());
        this.setImageStickerImage(imageStickerJson.getImageStickerImage());

        // The source angle is unboxed here, so it must be non-null; a source angle of NaN is
        // stored as 0.0, while 45.0 passes through unchanged.
        double angle1=imageStickerJson.getAngle();
        if (Double.isNaN(angle1)){
            angle1=0.0;
        }

        this.setAngle(angle1);
        this.setIsRound(imageStickerJson.getIsRound());
        this.setHeight(imageStickerJson.getHeight());
        this.setWidth(imageStickerJson.getWidth());
        this.setOpacity(imageStickerJson.getOpacity());
        this.setFieldType(imageStickerJson.getFieldType());
        this.setReEdited(imageStickerJson.getReEdited());
        this.setStatus(imageStickerJson.getStatus());
        this.setModified(imageStickerJson.isModified());
        this.setDrawable(imageStickerJson.getDrawable());
        this.setValues(imageStickerJson.getValues());
    }

//endregion



    @Override
    public ImageStickerJson clone() throws CloneNotSupportedException {
        // Object.clone makes a field-for-field copy; the boxed numbers, the strings and the
        // Drawable stay shared with this sticker.
        ImageStickerJson imageStickerJson=(ImageStickerJson) super.clone();
        imageStickerJson.id=this.id;
        imageStickerJson.xPos=this.xPos;
        imageStickerJson.yPos=this.yPos;
        imageStickerJson.imageStickerImage=this.imageStickerImage;
        imageStickerJson.angle=this.angle;
        imageStickerJson.isRound=this.isRound;
        imageStickerJson.height=this.height;
        imageStickerJson.width=this.width;
        imageStickerJson.opacity=this.opacity;
        imageStickerJson.fieldType=this.fieldType;
        imageStickerJson.isReEdited=this.isReEdited;
        imageStickerJson.status=this.status;
        imageStickerJson.isModified=this.isModified;
        // The values array gets its own copy, so writing into the clone's array leaves this
        // sticker's array untouched; values must not be null here or the array clone throws
        // NullPointerException.
        imageStickerJson.values=this.values.clone();
        imageStickerJson.drawable=this.drawable;
        return imageStickerJson;
    }

    @Override
    public String toString() {
        // Prints the contents of values through Arrays.toString rather than the array's identity,
        // and includes the drawable's own toString.
        return "ImageStickerJson{" +
                "id=" + id +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", imageStickerImage='" + imageStickerImage + '\'' +
                ", angle=" + angle +
                ", isRound=" + isRound +
                ", height=" + height +
                ", width=" + width +
                ", opacity=" + opacity +
                ", fieldType=" + fieldType +
                ", isReEdited=" + isReEdited +
                ", status=" + status +
                ", isModified=" + isModified +
                ", values=" + Arrays.toString(values) +
                ", drawable=" + drawable +
                '}';
    }
}
