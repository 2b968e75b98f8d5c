/*
 * Plain font record that Gson fills from JSON. Each annotated field maps a snake_case key such as
 * font_id, font_url or temp_id to a getter and setter pair. The ids are boxed Integers, so a key
 * missing from the JSON leaves them null rather than 0, and callers that unbox them must check
 * first. Only typeface has no JSON mapping; it is filled solely through setTypeface.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FontInfo2 implements Serializable {
    @SerializedName("font_id")
    @Expose
    private Integer fontId;
    @SerializedName("catalog_id")
    @Expose
    private Integer catalogId;
    @SerializedName("font_name")
    @Expose
    private String fontName;
    @SerializedName("font_file")
    @Expose
    private String fontFile;
    @SerializedName("font_url")
    @Expose
    private String fontUrl;
    @SerializedName("ios_font_name")
    @Expose
    private String iosFontName;

    /**
     * Carries no SerializedName or Expose annotation, so it does not correspond to any JSON key
     * and stays null until setTypeface is called.
     */
    private Typeface typeface;
    @SerializedName("temp_id")
    @Expose
    private Integer tempId;

    public Integer getCatalogId() {
        return catalogId;
    }

    public String getFontFile() {
        return fontFile;
    }

    public Integer getFontId() {
        return fontId;
    }

    public String getFontName() {
        return fontName;
    }

    public String getFontUrl() {
        return fontUrl;
    }

    public String getIosFontName() {
        return iosFontName;
    }

    public Integer getTempId() {
        return tempId;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public void setFontFile(String fontFile) {
        this.fontFile = fontFile;
    }

    public void setFontId(Integer fontId) {
        this.fontId = fontId;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public void setFontUrl(String fontUrl) {
        this.fontUrl = fontUrl;
    }

    public void setIosFontName(String iosFontName) {
        this.iosFontName = iosFontName;
    }

    public void setTempId(Integer tempId) {
        this.tempId = tempId;
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Prints every field, typeface included, for logging; the label in the output is ObFont, not
     * the class name, so searches in logs must use that text.
     */
    @Override
    public String toString() {
        return "ObFont{" +
                "fontId=" + fontId +
                ", catalogId=" + catalogId +
                ", fontName='" + fontName + '\'' +
                ", fontFile='" + fontFile + '\'' +
                ", fontUrl='" + fontUrl + '\'' +
                ", iosFontName='" + iosFontName + '\'' +
                ", typeface=" + typeface +
                ", tempId=" + tempId +
                '}';
    }
}
