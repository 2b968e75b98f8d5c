/*
 * Holds one sticker's saved state for Gson and Java serialization. Each JSON key maps to a private
 * field that is read and written through plain accessors, and the field initialisers give the
 * defaults that a JSON object without that key keeps. The drawable exists only in memory, because
 * transient fields are skipped by both serializers. setAllValues and clone both give copies with a
 * separate values array but a shared drawable, so an undo/redo snapshot's array can be edited
 * without touching the original's.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Gson model of one graphic/logo sticker of a design (sticker_json): image, box (design units, the
 * unrotated top-left xPos/yPos, width, height), angle, opacity, optional tint colour ("#RRGGBB" or ""),
 * visibility and lock. status marks the change kind in undo/redo snapshots (1 added, 2 changed, 3 removed).
 */
public class StickerJson implements Serializable, Cloneable {
    /**
     * Boxed with no initialiser, so it stays null until set or read from JSON; this is why callers
     * check getId() for null before using it as the layer id.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * In design units; when this is null, StickerCallback's redo constructor treats it as 0.
     */
    @SerializedName("xPos")
    @Expose
    private Float xPos;

    @SerializedName("yPos")
    @Expose
    private Float yPos;

    @SerializedName("sticker_image")
    @Expose
    private String stickerImage;

    /**
     * Stays 0.0 when the JSON has no angle key.
     */
    @SerializedName("angle")
    @Expose
    private Double angle = 0.0;

    @SerializedName("height")
    @Expose
    private Float height;

    @SerializedName("width")
    @Expose
    private Float width;

    /**
     * Stays 100 when absent, and the load callbacks pass it straight to
     * DrawableSticker.setOpacity.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity = 100;

    /**
     * An empty string means no tint, and both load callbacks parse a colour only when it is
     * non-empty.
     */
    @SerializedName("color")
    @Expose
    private String color = "";

    @SerializedName("is_sticker_color_change")
    @Expose
    private Boolean stickerColorChange = false;

    @SerializedName("is_sticker_visible")
    @Expose
    private Boolean stickerVisible = true;

    @SerializedName("is_sticker_lock")
    @Expose
    private Boolean stickerLock = false;

    @SerializedName("isReEdited")
    @Expose
    private Boolean isReEdited = false;

    /**
     * Has no default, so a snapshot that was never marked keeps null here.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Nine floats by default. getValues returns this same array and setValues keeps the caller's
     * array, so a change made through either one is seen by this item.
     */
    @SerializedName("values")
    @Expose
    private float[] values = new float[9];

    /** The loaded image of a copy in progress; not part of the saved JSON. */
    private transient Drawable drawable;

    public StickerJson() {
    }

    public StickerJson(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Float getXPos() {
        return xPos;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public String getStickerImage() {
        return stickerImage;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Boolean getStickerColorChange() {
        return stickerColorChange;
    }

    public void setStickerColorChange(Boolean stickerColorChange) {
        this.stickerColorChange = stickerColorChange;
    }

    public Boolean getStickerVisible() {
        return stickerVisible;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        this.stickerVisible = stickerVisible;
    }

    public Boolean getStickerLock() {
        return stickerLock;
    }

    public void setStickerLock(Boolean stickerLock) {
        this.stickerLock = stickerLock;
    }

    public Boolean getReEdited() {
        return isReEdited;
    }

    public void setReEdited(Boolean isReEdited) {
        this.isReEdited = isReEdited;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public float[] getValues() {
        return values;
    }

    public void setValues(float[] values) {
        this.values = values;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /** Copies every value of source into this item. */
    public void setAllValues(StickerJson source) {
        this.id = source.id;
        this.xPos = source.xPos;
        this.yPos = source.yPos;
        this.stickerImage = source.stickerImage;
        this.angle = source.angle;
        this.height = source.height;
        this.width = source.width;
        this.opacity = source.opacity;
        this.color = source.color;
        this.stickerColorChange = source.stickerColorChange;
        this.stickerVisible = source.stickerVisible;
        this.stickerLock = source.stickerLock;
        this.isReEdited = source.isReEdited;
        this.status = source.status;
        // The array is cloned, so later edits to either item's values leave the other alone; a
        // null array stays null.
        this.values = source.values == null ? null : source.values.clone();
        // The drawable is shared by reference, not copied.
        this.drawable = source.drawable;
    }

    @Override
    public StickerJson clone() throws CloneNotSupportedException {
        // Object.clone copies every field shallowly. Integer, Float, Double, Boolean and String
        // are immutable, so only the array needs its own copy, and the drawable stays shared.
        StickerJson copy = (StickerJson) super.clone();
        copy.values = values == null ? null : values.clone();
        return copy;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the nine values themselves rather than the array's identity; the
        // drawable is left out.
        return "StickerJson{id=" + id + ", xPos=" + xPos + ", yPos=" + yPos + ", stickerImage=" + stickerImage + ", angle=" + angle + ", height=" + height + ", width=" + width + ", opacity=" + opacity + ", color=" + color + ", stickerColorChange=" + stickerColorChange + ", stickerVisible=" + stickerVisible + ", stickerLock=" + stickerLock + ", isReEdited=" + isReEdited + ", status=" + status + ", values=" + Arrays.toString(values) + "}";
    }
}
