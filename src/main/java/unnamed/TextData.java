/*
 * Values arrive from Gson reading text_json and from TextSticker.toTextData writing a sticker
 * back. Because the class has a no-arg constructor, Gson keeps the field defaults below for keys
 * the JSON lacks. Renaming a Java field is harmless, but changing a SerializedName key stops saved
 * designs from reading that value. setAllValues and clone both produce copies with a separate
 * values array; every other field is a String, a wrapper or null, so sharing them is harmless.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Gson model of one text item of a design (text_json): the text, its style and where it stands: xPos/yPos
 * (design units, the unrotated top-left) with angle, or, when those are absent, the 3x3 view matrix in
 * values. status marks the change kind in undo/redo snapshots (1 added, 2 changed, 3 removed).
 */
public class TextData implements Serializable, Cloneable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("xPos")
    @Expose
    private Float xPos;

    @SerializedName("yPos")
    @Expose
    private Float yPos;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("font_name")
    @Expose
    private String fontName;

    /**
     * Holds the same number as TextSticker.textSize, the stored scaled size, not the paint's pixel
     * size.
     */
    @SerializedName("size")
    @Expose
    private Float size;

    /**
     * toTextData writes the colour as #RRGGBB with the alpha dropped, so 0x80FF0000 becomes
     * #FF0000; transparency travels in opacity instead.
     */
    @SerializedName("color")
    @Expose
    private String color;

    /**
     * The default 2 is centre, matching TextSticker.alignment (1 left, 2 centre, 3 right).
     */
    @SerializedName("text_align")
    @Expose
    private Integer textAlign = 2;

    /**
     * toTextData stores the sticker's current angle, writing NaN as 0.
     */
    @SerializedName("angle")
    @Expose
    private Double angle = 0.0;

    /**
     * A percent from 0 to 100, where 100 is fully opaque; TextSticker.setOpacity clamps into this
     * range.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity = 100;

    @SerializedName("shadow_color")
    @Expose
    private String shadowColor;

    @SerializedName("shadow_distance")
    @Expose
    private Float shadowDistance;

    /**
     * The key keeps this spelling. TextSticker gives the paint 0.02 em per unit, so a value of 10
     * means 0.2 em.
     */
    @SerializedName("latter_spacing")
    @Expose
    private Float latter_spacing;

    @SerializedName("line_spacing")
    @Expose
    private Float line_spacing;

    @SerializedName("underline")
    @Expose
    private Boolean underline = false;

    /**
     * 0 keeps the text as typed, 1 is upper case, 2 lower case and 3 title case, as in
     * TextSticker.textStyle.
     */
    @SerializedName("text_style")
    @Expose
    private Integer textStyle = 0;

    /**
     * toTextData sets this to TRUE for every item it builds.
     */
    @SerializedName("isReEdited")
    @Expose
    private Boolean isReEdited = false;

    /**
     * Stays null unless set, as it is outside undo/redo snapshots.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * toTextData fills it from the sticker matrix's getValues, so the nine floats are the 3x3
     * matrix in row-major order; the default is nine zeros.
     */
    @SerializedName("values")
    @Expose
    private float[] values = new float[9];

    public TextData() {
    }

    /**
     * Sets only the id; every other field keeps its default.
     */
    public TextData(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Gson maps fields, not accessors, so these getter names do not affect the JSON keys.
     */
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

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Integer textAlign) {
        this.textAlign = textAlign;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public Float getShadowDistance() {
        return shadowDistance;
    }

    public void setShadowDistance(Float shadowDistance) {
        this.shadowDistance = shadowDistance;
    }

    public Float getLatter_spacing() {
        return latter_spacing;
    }

    public void setLatter_spacing(Float latter_spacing) {
        this.latter_spacing = latter_spacing;
    }

    public Float getLine_spacing() {
        return line_spacing;
    }

    public void setLine_spacing(Float line_spacing) {
        this.line_spacing = line_spacing;
    }

    public Boolean getUnderline() {
        return underline;
    }

    public void setUnderline(Boolean underline) {
        this.underline = underline;
    }

    public Integer getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(Integer textStyle) {
        this.textStyle = textStyle;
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

    /** Copies every value of source into this item. */
    public void setAllValues(TextData source) {
        // source must be non-null. The id is copied too, so this item takes over the source's
        // identity, not only its style.
        this.id = source.id;
        this.xPos = source.xPos;
        this.yPos = source.yPos;
        this.text = source.text;
        this.fontName = source.fontName;
        this.size = source.size;
        this.color = source.color;
        this.textAlign = source.textAlign;
        this.angle = source.angle;
        this.opacity = source.opacity;
        this.shadowColor = source.shadowColor;
        this.shadowDistance = source.shadowDistance;
        this.latter_spacing = source.latter_spacing;
        this.line_spacing = source.line_spacing;
        this.underline = source.underline;
        this.textStyle = source.textStyle;
        this.isReEdited = source.isReEdited;
        this.status = source.status;
        // Cloned so that later edits to one item's matrix do not move the other; a null array
        // stays null.
        this.values = source.values == null ? null : source.values.clone();
    }

    @Override
    public TextData clone() throws CloneNotSupportedException {
        // Object.clone makes a shallow field copy; since the class implements Cloneable, it does
        // not throw here.
        TextData copy = (TextData) super.clone();
        copy.values = values == null ? null : values.clone();
        return copy;
    }

    @Override
    public String toString() {
        // The matrix is printed through Arrays.toString, for example [1.0, 0.0, 0.0, ...], rather
        // than as an array reference.
        return "TextData{id=" + id + ", xPos=" + xPos + ", yPos=" + yPos + ", text=" + text + ", fontName=" + fontName + ", size=" + size + ", color=" + color + ", textAlign=" + textAlign + ", angle=" + angle + ", opacity=" + opacity + ", shadowColor=" + shadowColor + ", shadowDistance=" + shadowDistance + ", latter_spacing=" + latter_spacing + ", line_spacing=" + line_spacing + ", underline=" + underline + ", textStyle=" + textStyle + ", isReEdited=" + isReEdited + ", status=" + status + ", values=" + Arrays.toString(values) + "}";
    }
}
